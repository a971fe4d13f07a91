/*
 * Empty class whose type TeamSlot's constructor takes as its last parameter.
 */
package cz.sysazo.android.iff.views;

class TeamSlotMarker { }
