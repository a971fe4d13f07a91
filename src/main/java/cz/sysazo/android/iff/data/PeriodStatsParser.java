/*
 * Reads one per-period statistics object into the ten slots of a PeriodStats. Goal counts are
 * required, while saves and penalty minutes are optional, so slots 6 to 9 may be null.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class PeriodStatsParser implements ItemParser {
    public PeriodStatsParser() {
    }

    @Override
    public Object[] createArray( int length ) {
        return new PeriodStats[length];
    }

    @Override
    public Object parse( ResponseReader jsonObject ) throws ResponseException {
        PeriodStats r = new PeriodStats( null );
        // Optional; a null id sorts after all numbered periods in PeriodStats.compareTo.
        r.periodId = jsonObject.getInt( "period_id", false );
        // Slots alternate home then away: goals, power-play goals, short-handed goals, saves,
        // penalty minutes. PeriodStats.getValue relies on this order.
        int slot = 0;
        // Ten reads fill the ten-element array exactly, so adding a statistic means enlarging the
        // array in PeriodStats as well.
        r.values[slot++] = jsonObject.getInt( "h_goals", true );
        r.values[slot++] = jsonObject.getInt( "a_goals", true );
        r.values[slot++] = jsonObject.getInt( "h_goals_pp", true );
        r.values[slot++] = jsonObject.getInt( "a_goals_pp", true );
        r.values[slot++] = jsonObject.getInt( "h_goals_sh", true );
        r.values[slot++] = jsonObject.getInt( "a_goals_sh", true );
        r.values[slot++] = jsonObject.getInt( "h_saves", false );
        r.values[slot++] = jsonObject.getInt( "a_saves", false );
        r.values[slot++] = jsonObject.getInt( "h_penalty_min", false );
        r.values[slot++] = jsonObject.getInt( "a_penalty_min", false );
        return r;
    }
}
