package cz.sysazo.android.okcommon.views;

import android.view.View;

/**
 * getView2 binds convertView for the section of position and returns that section's id, comparable
 * with getItemId2.
 */
public interface HeaderAdapter {
	Object getItemId2(int position);

	Object getView2(int position, View convertView);

	boolean isHeader(int position);
	
}
