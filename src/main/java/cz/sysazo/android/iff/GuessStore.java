/*
 * Keeps guesses keyed by match id, loads them from preference keys shaped "prefix.<digits>" and
 * writes them back under the same keys as strings. AppSettings reads and adds guesses through it
 * and passes it the editor when saving.
 */
package cz.sysazo.android.iff;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GuessStore {

	private Map<Long, Guess> guesses = new HashMap<Long, Guess>();

	public GuessStore(SharedPreferences storage, String prefix) {
		// Only keys made of the prefix, a dot and digits match, so with prefix "guess" the key
		// "guess.1234" loads match 1234.
		Pattern p = Pattern.compile("^" + prefix + "\\.(\\d+)$");
		for (Map.Entry<String, ?> entry : storage.getAll().entrySet()) {
			Matcher m = p.matcher(entry.getKey());
			if (m.matches()) {
				Guess guess = null;
				String val = (String) entry.getValue();
				try {
					// stored as "stage:home,away"; the stage part is optional
					int i, j, scoreH = 0, scoreA = 0, stage = -1;
					i = val.indexOf(':');
					if (i >= 0) {
						stage = Integer.parseInt(val.substring(0, i));
						val = val.substring(i + 1);
					}
					j = val.indexOf(',');
					if (j >= 0) {
						scoreH = Integer.parseInt(val.substring(0, j));
						scoreA = Integer.parseInt(val.substring(j + 1));
						guess = new Guess(scoreH, scoreA, stage);
					}
				} catch (NumberFormatException e) {
				}
				if (guess != null) {
					guesses.put(Long.valueOf(m.group(1)), guess);
				}
			}
		}
	}

	Guess getGuess(long matchId) {
		return guesses.get(matchId);
	}

	/**
	 * Linear scan over all guesses; AppSettings uses tournament ids as stages.
	 */
	boolean hasStage(int stage) {
		for (Guess g : guesses.values())
			if (g.stage == stage)
				return true;
		return false;
	}

	Guess addGuess(long matchId, int goalsH, int goalsA, int stage) {
		Guess guess = new Guess(goalsH, goalsA, stage);
		guesses.put(matchId, guess);
		return guess;
	}

	public void save(SharedPreferences.Editor editor, String prefix) {
		for (Map.Entry<Long, Guess> entry : guesses.entrySet()) {
			String key = prefix + "." + entry.getKey();
			editor.putString(key, entry.getValue().toStorageString());
		}
	}
}
