/*
 * Empty type that serves as the parameter type of PlayerProfile's package constructor.
 */
package cz.sysazo.android.iff.data;

class PlayerProfileMarker {}
