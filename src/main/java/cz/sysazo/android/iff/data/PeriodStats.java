/*
 * Holds one period's paired home and away statistics in a flat array and sorts periods by id.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

public class PeriodStats implements Serializable, Comparable {
    /**
     * Period identifier; null or 0 sorts after all other periods
     */
    Integer periodId;

    Integer[] values = new Integer[10];

    PeriodStats( PeriodStatsMarker marker ) {
    }

    private PeriodStats() {
    }

    public Integer getPeriodId() {
        return periodId;
    }

    /**
     * Slot idx * 2 holds the home value and the next slot the away value, so idx 1 with home false
     * reads values[3]; idx runs from 0 to 4 and a value may be null.
     */
    public Integer getValue( int idx, boolean home ) {
        return values[idx * 2 + ( home ? 0 : 1 )];
    }

    @Override
    public int compareTo( Object o ) {
        PeriodStats other = (PeriodStats) o;
        // Because null and 0 map to 100, ids 1, 2, 3 and 0 sort as 1, 2, 3, 0; this holds only
        // while real ids stay below 100.
        return ( ( periodId == null || periodId == 0 ) ? 100 : periodId ) - ( ( other.periodId == null || other.periodId == 0 ) ? 100 : other.periodId );
    }
}
