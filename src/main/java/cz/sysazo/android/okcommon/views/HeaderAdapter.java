package cz.sysazo.android.okcommon.views;

import android.view.View;

/**
 * bindHeaderView binds convertView for the section of position and returns that section's id,
 * comparable with getHeaderId.
 */
public interface HeaderAdapter {
	Object getHeaderId(int position);

	Object bindHeaderView(int position, View convertView);

	boolean isHeader(int position);
	
}
