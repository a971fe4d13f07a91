/*
 * Empty type used only as a constructor parameter of Match and TeamInfo; callers pass null.
 */
package cz.sysazo.android.iff.data;

class MatchMarker {
}
