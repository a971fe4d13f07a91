package cz.sysazo.android.okcommon.views;

/**
 * Row of a BaseHeaderAdapter. headerPosition is the index of its section header, set by addItem.
 */
public abstract class ListItem {
	private int headerPosition;

	public abstract boolean isHeader();

	public int getHeaderPosition() {
		return headerPosition;
	}

	public void setHeaderPosition(int headerPosition) {
		this.headerPosition = headerPosition;
	}
}
