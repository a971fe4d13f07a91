package cz.sysazo.android.okcommon.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

/**
 * ListView that keeps a separate header view showing the section of the first visible row.
 * provider is set only when the adapter implements HeaderAdapter.
 */
public class ListView extends android.widget.ListView {
	HeaderAdapter provider;
	Object stickyItemId;
	View header;
	View headerAnchor;
	int headerHeight;
	Bitmap headerSnapshot;

	public ListView(Context context, AttributeSet attributes) {
		super(context, attributes);
		setOnScrollListener(new StickyHeaderScrollListener(this));
	}

	/**
	 * Rebinds only when the section id changes, not on every scroll callback.
	 */
	static void updateHeader(ListView listView, int firstVisiblePosition) {
		if (!listView.provider.getHeaderId(firstVisiblePosition).equals(listView.stickyItemId)) {
			listView.stickyItemId = listView.provider.bindHeaderView(firstVisiblePosition, listView.header);
		}
	}

	/**
	 * The drawing cache is copied because it is released once caching is disabled.
	 */
	static void captureHeaderBitmap(ListView listView) {
		listView.header.setDrawingCacheEnabled(true);
		listView.headerSnapshot = Bitmap.createBitmap(listView.header.getDrawingCache());
		listView.header.setDrawingCacheEnabled(false);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (headerSnapshot != null) {
			int top = headerAnchor.getTop();
			// The snapshot sits just above the anchor, the next section's header, so it is pushed
			// up as that header scrolls in.
			canvas.drawBitmap(headerSnapshot, 0.0f, top - headerHeight, null);
		}
	}

	@Override
	protected void handleDataChanged() {
		super.handleDataChanged();
		if (header != null) {
			if (getCount() > 0) {
				header.setVisibility(View.VISIBLE);
				// Clamps if the data shrank. Count 3 with first visible 5 binds position 2.
				int position = Math.min(getFirstVisiblePosition(), getCount() - 1);
				stickyItemId = provider.bindHeaderView(position, header);
			} else {
				header.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	public void setHeaderView(View v) {
		header = v;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		if (adapter instanceof HeaderAdapter) {
			provider = (HeaderAdapter) adapter;
		}
	}
}
