package cz.sysazo.android.okcommon.views;

import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item stores the index of its section header, and row ids and header views come from that
 * header.
 */
public abstract class BaseHeaderAdapter extends BaseAdapter implements HeaderAdapter {
	protected List<ListItem> items = new ArrayList<ListItem>();
	private int currentHeaderPosition;

	@Override
	public Object bindHeaderView(int position, View convertView) {
		// Binds the header of the section containing position, not the row itself.
		ListItem item = getListItem(items.get(position).getHeaderPosition());
		bindView(item, convertView);
		return getHeaderId(position);
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public boolean isHeader(int position) {
		return items.get(position).isHeader();
	}

	public void addItem(ListItem item) {
		items.add(item);
		if (item.isHeader()) {
			// A header points at itself. Items added before any header point at 0.
			currentHeaderPosition = items.size() - 1;
		}
		item.setHeaderPosition(currentHeaderPosition);
	}

	public void clearItems() {
		currentHeaderPosition = 0;
		items.clear();
	}
	
	public ListItem getListItem(int i) {
		return items.get(i);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	public abstract void bindView(ListItem item, View convertView);
	
	@Override
	public Long getHeaderId(int position) {
		// Rows in one section share their header's id, so the sticky header changes only between
		// sections.
		return getItemId(items.get(position).getHeaderPosition());
	}	
}
