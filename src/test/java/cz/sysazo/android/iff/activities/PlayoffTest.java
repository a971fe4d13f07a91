package cz.sysazo.android.iff.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cz.sysazo.android.iff.Host;
import cz.sysazo.android.iff.R;

/**
 * The playoff of the U19 Division A (which=3): semi-finals played, the final still to come.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayoffTest {

    @Before
    public void u19EventIsCurrent() throws Exception {
        Host.startServer();
        Host.chooseEvent(53);
    }

    @Test
    public void bracketRankingTeamAndGroups() throws Exception {
        PlayoffActivity playoff = Host.openScreen(3);

        // the bracket: the final with the two semi-final winners, flags and its date; the semi-finals with their scores
        ViewGroup chart = playoff.findViewById(R.id.playoff_chart);
        View finalBox = chart.getChildAt(0);
        List<String> finalTexts = Host.texts(finalBox);
        assertEquals(3, finalTexts.size());
        assertTrue(finalTexts.get(2), finalTexts.get(2).matches("\\d+(st|nd|rd|th)\\s[A-Z]{3}"));
        assertNotNull(((ImageView) finalBox.findViewById(R.id.item_playoff_home_flag)).getDrawable());
        for (int semi = 2; semi <= 3; semi++) {
            List<String> semiTexts = Host.texts(chart.getChildAt(semi));
            assertEquals(4, semiTexts.size());
            String winner = Integer.parseInt(semiTexts.get(1)) > Integer.parseInt(semiTexts.get(3)) ? semiTexts.get(0) : semiTexts.get(2);
            assertEquals(winner, finalTexts.get(semi - 2));
        }

        // the final ranking: medals for the places still to be played; the teams of the 7th place game played
        ListView ranking = playoff.findViewById(R.id.playoff_list);
        View first = ranking.getChildAt(1);
        assertEquals("", ((TextView) first.findViewById(R.id.item_rank_position)).getText());
        assertNotNull(((ImageView) first.findViewById(R.id.item_rank_medal)).getDrawable());
        View seventh = ranking.getChildAt(7);
        assertEquals("7", ((TextView) seventh.findViewById(R.id.item_rank_position)).getText());
        assertEquals(3, ((TextView) seventh.findViewById(R.id.item_rank_name)).getText().length());

        // a tap on a ranked team opens it
        ranking.performItemClick(seventh, 7, 7);
        Intent team = Host.nextStarted();
        assertEquals(TeamActivity.class.getName(), team.getComponent().getClassName());
        assertTrue(team.getLongExtra("id", 0) > 0);

        // the groups image goes back to the standings
        Host.click(playoff.findViewById(R.id.imgGroups));
        Intent groups = Host.nextStarted();
        assertEquals(GroupStandingsActivity.class.getName(), groups.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, groups.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
