/*
 * Empty type used only as TeamMember's constructor parameter; MemberParser passes null.
 */
package cz.sysazo.android.iff.data;

class TeamMemberMarker {
}
