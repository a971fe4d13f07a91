/*
 * Empty type used only as PeriodStats' constructor parameter; the parser passes null.
 */
package cz.sysazo.android.iff.data;

class PeriodStatsMarker {
}
