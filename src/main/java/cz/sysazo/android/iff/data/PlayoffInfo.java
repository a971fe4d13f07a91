/*
 * Holds the two optional previous-match ids that MatchDetail exposes for a playoff match.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

class PlayoffInfo implements Serializable {
    Long prev1MatchId;
    Long prev2MatchId;

    PlayoffInfo( PlayoffInfoMarker marker ) {
    }

    private PlayoffInfo() {
    }
}
