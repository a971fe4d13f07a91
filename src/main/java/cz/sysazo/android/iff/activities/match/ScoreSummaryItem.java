/*
 * One player row in a match statistics list. The constructor takes a snapshot of a PlayerStats as
 * a label and seven stat strings. bindView writes these into a reused StatRowHolder and sets the
 * row background.
 */
package cz.sysazo.android.iff.activities.match;

import android.graphics.drawable.Drawable;
import android.view.View;

import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.MatchAdapters.BaseRow;
import cz.sysazo.android.iff.activities.MatchAdapters.MatchStatsAdapter;
import cz.sysazo.android.iff.activities.MatchAdapters.StatRowHolder;
import cz.sysazo.android.iff.data.PlayerStats;

public class ScoreSummaryItem extends BaseRow {
    String label;
    String[] values;
    /**
     * Holds a reference to a shared static array in MatchStatsAdapter, not a copy, so changing its
     * contents would affect every row.
     */
    int[] columns;

    Long playerId;

    /**
     * Every row carries all seven statistics; goalie only chooses which column array is
     * used.
     */
    public ScoreSummaryItem(PlayerStats ps, boolean goalie) {
        super(R.layout.match_stat_summary_score_item, 0);

        label = ps.getFullName();

        // The order is fixed: goals, assists, goal contributions, played minutes, saves, passed,
        // save percentage. Any index into this array must follow it.
        values = new String[] {
                Integer.toString(ps.getGoals()), Integer.toString(ps.getAssists()), Integer.toString(ps.getGoalContributions()), Integer.toString(ps.getPlayedMinutes()), Integer.toString(ps.getSaves()),
                Integer.toString(ps.getPassed()), Integer.toString(ps.getSavePercentage())
        };

        columns = goalie? MatchStatsAdapter.goalieColumns : MatchStatsAdapter.skaterColumns;
        playerId = ps.getPersonId();
    }

    @Override
    public void bindView(View view, Drawable background, boolean alternative) {
        StatRowHolder vh;

        // The first bind creates the holder and caches it in the view tag, so a recycled view
        // reuses it instead of building a new one.
        if (view.getTag() == null) {
            vh = new StatRowHolder(view);
            view.setTag(vh);
        } else {
            vh = (StatRowHolder) view.getTag();
        }
        view.setBackgroundDrawable(background);


        vh.bindStats(label, columns, values);
    }
}
