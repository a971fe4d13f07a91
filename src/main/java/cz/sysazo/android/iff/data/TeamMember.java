/*
 * Holds one roster entry filled by MemberParser and orders entries by line, then by position.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

public class TeamMember implements Serializable, Comparable {
    long playerId;
    String lastName;
    int line;
    int number;
    String position;

    TeamMember( TeamMemberMarker marker ) {
    }

    private TeamMember() {
    }

    public long getPlayerId() {
        return playerId;
    }

    public String getLastName() {
        return lastName;
    }

    public int getLine() {
        return line;
    }

    public int getNumber() {
        return number;
    }

    public String getPosition() {
        return position;
    }

    @Override
    public int compareTo( Object o ) {
        TeamMember other = (TeamMember) o;
        // Lower line numbers sort first; within a line, positions compare as strings, so entries
        // with equal line and position compare as 0 whoever the player is.
        if (line < other.line) return -1;
        if (line > other.line) return +1;
        return position.compareTo( other.position );
    }
}
