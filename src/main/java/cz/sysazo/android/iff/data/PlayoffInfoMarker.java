/*
 * Empty type used only as PlayoffInfo's constructor parameter; callers pass null.
 */
package cz.sysazo.android.iff.data;

class PlayoffInfoMarker {
}
