/*
 * Runs the app's ResponseReader against the server started by Host: a matches request parsed into
 * Match objects, an unknown event that fails as soon as the reader is opened, and a guess for a
 * match that has started, which the server refuses.
 */
package cz.sysazo.android.iff.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    @Test
    public void theAppReadsTheMatchesOfAnEventFromTheServer() throws Exception {
        Host.startServer();
        ResponseReader reader = ResponseReader.open(RuntimeEnvironment.getApplication(), "matches.php?ttitle_id=1001&tseason_id=2026");
        Match[] matches = (Match[]) reader.parseArray("matches", true, new MatchDetailParser());
        // False means the array was read from the server's response rather than from a cached
        // copy.
        assertFalse(reader.getFromCache());
        assertEquals(18, matches.length);
        assertEquals("Group A", matches[0].getTournamentPhaseName());
    }

    @Test(expected = ResponseException.class)
    public void anUnknownEventIsAnError() throws Exception {
        Host.startServer();
        // Opening alone is expected to throw, so no array is parsed.
        ResponseReader.open(RuntimeEnvironment.getApplication(), "matches.php?ttitle_id=999&tseason_id=2026");
    }

    @Test
    public void aGuessForAMatchThatHasStartedIsRefused() throws Exception {
        Host.startServer();
        // A success value of 0 in the JSON reply marks the guess as refused, since match 5001 has
        // already started by the server's clock.
        assertTrue(ResponseReader.fetchJson("tips.php?match_id=5001&md_id=test&homeGoals=1&awayGoals=0").getInt("success") == 0);
    }
}
