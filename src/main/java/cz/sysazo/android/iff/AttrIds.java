package cz.sysazo.android.iff;

/**
 * Constant int arrays grouped by the kind named in each field, in ascending order. Ids that the
 * app declares stand under their R.attr names; the others are used exactly as listed.
 */
public final class AttrIds {
	public static final int[] themeAttrs = {2130968640, 2130968641, 2130968642, 2130968692, 2130968693, 2130968694,
			2130968695, 2130968696, 2130968697, 2130968699, 2130968704, 2130968705, 2130968725,
			R.attr.actionbarFavoriteActiveIcon, R.attr.actionbarFavoriteIcon, 2130968755, 2130968756,
			R.attr.actionbarHideDivider, 2130968758, 2130968759, 2130968767, 2130968772, 2130968777, 2130968802,
			2130968857, R.attr.actionbarNotifyActiveIcon, R.attr.actionbarNotifyIcon, 2130968884, 2130968887,
			2130968888, R.attr.actionbarRefreshIcon, R.attr.actionbarRefreshIconActive, 2130968920, 2130968923,
			R.attr.actionbarTitle, R.attr.actionbarTitlePadding, 2130968966};
	public static final int[] layoutAttrs = {R.attr.itemHighlightBackground, R.attr.itemLiveBackground,
			R.attr.itemNormalBackground, R.attr.itemFavoriteActiveIcon, R.attr.itemFavoriteIcon,
			R.attr.itemNotifyActiveIcon, R.attr.itemNotifyIcon};
	public static final int[] colorAttrs = {R.attr.summaryTextColor};
	public static final int[] playoffAttrs = {R.attr.playoffBackgrounds};
}
