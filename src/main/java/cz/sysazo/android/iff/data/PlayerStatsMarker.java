/*
 * Empty type used as the parameter of PlayerStats' package-private constructor.
 */
package cz.sysazo.android.iff.data;

class PlayerStatsMarker {
}
