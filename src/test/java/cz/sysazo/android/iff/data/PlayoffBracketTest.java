package cz.sysazo.android.iff.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.Tournament;

/**
 * The bracket of a finished playoff (U19 Division B): the semi-finals are found through the final's
 * prev1/prev2 links.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayoffBracketTest {

    @Before
    public void server() throws Exception {
        Host.resetSettings();
        Host.startServer();
    }

    @Test
    public void semiFinalsAreTheFinalsPreviousMatches() throws Exception {
        PlayoffBracket bracket = PlayoffBracket.create(RuntimeEnvironment.getApplication(), Tournament.U19_B, null);
        PlayoffMatch[] m = bracket.getMatches();
        assertEquals("Final game", m[0].phaseName);
        assertEquals(m[0].prev1MatchId.longValue(), m[2].getMatchId());
        assertEquals(m[0].prev2MatchId.longValue(), m[3].getMatchId());
        // the semi-finals' winners meet in the final and their losers in the bronze game
        assertEquals(winner(m[2], true).getTeamId(), m[0].getHomeTeam().getTeamId());
        assertEquals(winner(m[3], true).getTeamId(), m[0].getAwayTeam().getTeamId());
        assertEquals(winner(m[2], false).getTeamId(), m[1].getHomeTeam().getTeamId());
        assertSame(winner(m[0], true), bracket.getSlots()[0]);
    }

    private static MatchTeam winner(PlayoffMatch match, boolean win) {
        return match.isHomeWin() == win ? match.getHomeTeam() : match.getAwayTeam();
    }
}
