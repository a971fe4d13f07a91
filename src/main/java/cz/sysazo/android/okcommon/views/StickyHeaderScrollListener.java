package cz.sysazo.android.okcommon.views;

import android.view.View;
import android.widget.AbsListView;

class StickyHeaderScrollListener implements AbsListView.OnScrollListener {
	final ListView listView;

	StickyHeaderScrollListener(ListView listView) {
		this.listView = listView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (listView.provider!=null) {
			if (listView.header!=null) {
				// The height is read until it is nonzero. Before layout it is 0 and is retried.
				if (listView.headerHeight==0) {
					listView.headerHeight = listView.header.getHeight();
				}

				int nextViewPosition = firstVisibleItem+1;
				if (totalItemCount>nextViewPosition) {

					if (listView.provider.isHeader(nextViewPosition)) {

						// Child 1 is the row at nextViewPosition, because child 0 is
						// firstVisibleItem.
						View secondView = view.getChildAt(1);
						if (secondView==null) {
							//layout pending
							return;
						}
						
						// The next header has reached the sticky header. The current header is
						// frozen as a bitmap that rides above the next header, and the live view
						// is hidden.
						if (secondView.getTop() < listView.headerHeight && listView.header.getVisibility()==View.VISIBLE) {
							//make bitmap of current previous view
							listView.stickyItemId = listView.provider.bindHeaderView(firstVisibleItem, listView.header);
							ListView.captureHeaderBitmap(listView);
							listView.header.setVisibility(View.INVISIBLE);
							listView.headerAnchor = secondView;
						} else if (secondView.getTop() > listView.headerHeight && listView.header.getVisibility()!=View.VISIBLE) {
							listView.headerSnapshot = null;
							listView.stickyItemId = listView.provider.bindHeaderView(firstVisibleItem, listView.header);
							listView.header.setVisibility(View.VISIBLE);
						} else {
							ListView.updateHeader(listView, firstVisibleItem);
						}
					} else {
						if (listView.header.getVisibility()==View.VISIBLE) {
							ListView.updateHeader(listView, firstVisibleItem);
						} else {
							listView.headerSnapshot = null;
							listView.stickyItemId = listView.provider.bindHeaderView(firstVisibleItem, listView.header);
							listView.header.setVisibility(View.VISIBLE);
						}
					}

				}
			}			
		}
	}
}
