/*
 * Orders a team's matches as a raw Comparator over Match objects, so any other element type throws
 * ClassCastException.
 */
package cz.sysazo.android.iff.activities;

import cz.sysazo.android.iff.data.Match;

import java.util.Comparator;

class TeamComparator implements Comparator {

    TeamComparator(TeamActivity activity) {
    }

    // Matches in progress first, then upcoming ones, then the rest
    private int rank(Match match) {
        return match.isInProgress() ? 0 : (match.isUpcoming() ? 1 : 2);
    }

    @Override
    public int compare(Object first, Object second) {
        Match firstMatch = (Match)first;
        Match secondMatch = (Match)second;
        // For example, in progress against upcoming gives 0 - 1 = -1, so the match in progress
        // comes first; equal ranks fall back to start time.
        int difference = this.rank(firstMatch) - this.rank(secondMatch);
        return difference == 0 ? firstMatch.compareByStartTime(secondMatch) : difference;
    }
}
