/*
 * Checks MatchesFilterPredicate directly against matches loaded from the stub server, without
 * going through the list view. open stores Sweden as a favourite team, chooses the event and
 * launches MatchesActivity as root. accepted then sets the activity's selectedFilter, builds a
 * predicate from the activity and the app settings, and collects the sorted ids of the loaded
 * matches it accepts. Names starting with $ are built-in filters, while the others are phases or
 * qualification zones.
 */
package cz.sysazo.android.iff.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.data.Match;
import cz.sysazo.android.iff.data.MatchList;

/**
 * The filter rules on the server's matches: built-in filters, group and playoff phases, and the
 * zones of the qualification (event type 10), whose filter takes the zone's group and the play-offs.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchesFilterPredicateTest {

    @Before
    public void fresh() throws Exception {
        Host.resetSettings();
        Host.startServer();
    }

    @Test
    public void eachFilterAcceptsItsMatches() throws Exception {
        MatchesActivity men = open(50);
        assertEquals(18, accepted(men, "$ALL").size());
        assertEquals("[5007, 5008, 5009, 5010, 5011, 5012]", accepted(men, "Group B").toString());
        assertEquals("[5013, 5014, 5015, 5016, 5017, 5018]", accepted(men, "Play-off").toString());
        // Only team 101 is a favourite, so $FAVORITES accepting 5001, 5003 and 5005 means these
        // are the matches Sweden plays in.
        assertEquals("[5001, 5003, 5005]", accepted(men, "$FAVORITES").toString());
        // The expected $TODAY ids come from each match's start time in the device's time zone, so
        // the check holds on whatever day the test runs.
        List<Long> today = new ArrayList<>();
        for (Match match : ((MatchList) men.data).getMatches())
            if (Instant.ofEpochMilli(match.getStartTime().getTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDate()
                    .equals(LocalDate.now()))
                today.add(match.getMatchId());
        today.sort(null);
        assertEquals(today, accepted(men, "$TODAY"));

        MatchesActivity qualification = open(52);
        // Each zone takes its own group matches plus the shared play-offs 5211 to 5216.
        assertEquals("[5201, 5202, 5203, 5204, 5205, 5206, 5211, 5212, 5213, 5214, 5215, 5216]",
                accepted(qualification, "EUR").toString());
        assertEquals("[5209, 5210, 5211, 5212, 5213, 5214, 5215, 5216]", accepted(qualification, "AOFC").toString());
    }

    /** Matches of event eventId with Sweden (101) a favourite team. */
    private static MatchesActivity open(int eventId) throws Exception {
        // Sweden is made a favourite before launch so that $FAVORITES has matches to accept.
        Host.settings().edit().putInt("favTeams.101", 1).commit();
        Host.chooseEvent(eventId);
        return Host.launch(MatchesActivity.class, new Intent().putExtra("isRoot", true));
    }

    /** Ids, by match id, of the loaded matches that the filter accepts. */
    private static List<Long> accepted(MatchesActivity matches, String filter) {
        // The filter goes into the activity's field before the predicate is built from that
        // activity.
        matches.selectedFilter = filter;
        MatchesFilterPredicate predicate = new MatchesFilterPredicate(matches, AppSettings.getInstance(matches));
        List<Long> result = new ArrayList<>();
        for (Match match : ((MatchList) matches.data).getMatches())
            if (predicate.accept(match))
                result.add(match.getMatchId());
        // Natural order makes the result comparable to fixed lists, whatever order the server sent
        // the matches in.
        result.sort(null);
        return result;
    }
}
