/*
 * Builds plain-text ACTION_SEND intents for sharing a goal, a guess, a kickoff or a result. Each
 * public method formats a message and a query string, and buildShareIntent turns them into one
 * intent. The message becomes the subject, and the text is the message followed by an app credit,
 * a fixed link and the query string.
 */
package cz.sysazo.android.iff;

import android.content.Context;
import android.content.Intent;

import cz.sysazo.android.iff.data.Match;
import cz.sysazo.android.iff.data.MatchEvent;

import java.util.Locale;

public class ShareIntents {

	/**
	 * The question is appended directly to the link, so it must start with "?".
	 */
	private static Intent buildShareIntent(String message, String question) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_TEXT, message + " Via Sample Events app\nhttps://share.example/events/mobile/share.php" + question);
		i.putExtra(Intent.EXTRA_SUBJECT, message);
		return i;
	}

	/**
	 * The t parameter tells the share type: 4 here, 1 for guesses, 2 for kickoffs, 3 for results.
	 * The message shows the match's current goals, while s carries the score stored on the goal
	 * event.
	 */
	public static Intent goalShareIntent(Match m, MatchEvent e) {
		// Locale.US keeps number formatting the same on every device locale.
		String message =
			String.format(Locale.US, "%s just scored a goal! %s - %s %d:%d.", e.getPlayerLastName(), m.getHomeTeam().getTeamName(), m.getAwayTeam().getTeamName(), m.getHomeGoals(), m.getAwayGoals());
		String question =
			String.format(Locale.US, "?m=%d&t=4&p=%d&s=%d:%d", m.getMatchId(), e.getPlayerId(), e.getHomeGoals(), e.getAwayGoals());
		return buildShareIntent(message, question);
	}

	/**
	 * The score shared here is the one passed in, not a stored Guess.
	 */
	public static Intent guessShareIntent(Match m, int goalsH, int goalsA) {
		String message =
			String.format(Locale.US, "I guessed the result for the match %s - %s %d:%d.", m.getHomeTeam().getTeamName(), m.getAwayTeam().getTeamName(), goalsH, goalsA);
		String question = 
			String.format(Locale.US, "?m=%d&t=1&s=%d:%d", m.getMatchId(), goalsH, goalsA);
		return buildShareIntent(message, question);
	}

	/**
	 * The date and time texts come from the match start time, and only the time text uses the
	 * context.
	 */
	public static Intent kickoffShareIntent(Context context, Match m) {
		String message =
			String.format(Locale.US, "%s at %s the match %s - %s will begin. Cheer with me!", m.getStartTime().getFullDate(), m.getStartTime().getTimeText(context), m.getHomeTeam().getTeamName(), m.getAwayTeam().getTeamName());
		String question =
			String.format(Locale.US, "?m=%d&t=2", m.getMatchId());
		return buildShareIntent(message, question);
	}

	public static Intent resultShareIntent(Match m) {
		String message =
			String.format(Locale.US, "The match %s - %s ended with result %d:%d.", m.getHomeTeam().getTeamName(), m.getAwayTeam().getTeamName(), m.getHomeGoals(), m.getAwayGoals());
		String question =
			String.format(Locale.US, "?m=%d&t=3", m.getMatchId());
		return buildShareIntent(message, question);
	}

}
