package cz.sysazo.android.okcommon.views;

/**
 * Row of a BaseHeaderAdapter. position is the index of its section header, set by addItem.
 */
public abstract class ListItem {
	private int position;

	public abstract boolean isHeader();

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
