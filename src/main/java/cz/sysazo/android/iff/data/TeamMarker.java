package cz.sysazo.android.iff.data;

/**
 * Only a parameter type for Team's package constructor; callers pass null.
 */
class TeamMarker {
}
