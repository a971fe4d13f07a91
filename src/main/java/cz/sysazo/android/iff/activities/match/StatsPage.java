/*
 * Inflates a page layout into container and adds it to the pager, so subclass constructors can
 * look up views in container right after super().
 */
package cz.sysazo.android.iff.activities.match;

import android.view.LayoutInflater;
import android.view.ViewGroup;

class StatsPage {
   protected ViewGroup container;

   protected StatsPage(SummaryPagerAdapter tabs, LayoutInflater inflater, ViewGroup pager, int containerLayoutId) {
      pager.addView(this.container = (ViewGroup)inflater.inflate(containerLayoutId, pager, false));
   }
}
