/*
 * Empty type whose only use is as MatchEvent's constructor parameter, passed as null.
 */
package cz.sysazo.android.iff.data;

class MatchEventMarker {
}
