/*
 * Fetches a tournament's scored matches through ResponseReader and shapes them into a playoff
 * bracket chosen by the tournament's playoff type. The games are indexed twice, by phase name and
 * by match id, so a named game can be found directly and the games that fed it can be reached
 * through its prev1MatchId and prev2MatchId. Each type fills the matches array with games to draw
 * and the slots array with teams, mostly the winner and loser of placement games. The reader's
 * from-cache flag goes into every bracket built.
 */
package cz.sysazo.android.iff.data;

import android.content.Context;

import cz.sysazo.android.iff.Tournament;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

import java.util.HashMap;
import java.util.Map;

/**
 * Both arrays are sized and indexed differently per playoff type, and positions a type does not
 * fill stay null, so callers of getMatches and getSlots must check each entry.
 */
public class PlayoffBracket extends PlayoffBase {

	/**
	 * Entry 0 is set in every type, from the first named phase or from the phase named Final game;
	 * in most types entries 2 and 3 are the games entry 0's prev1MatchId and prev2MatchId point
	 * to.
	 */
	private PlayoffMatch[] matches;
	/**
	 * Mostly filled in pairs, an even index holding a placement game's winner and the next odd
	 * index its loser; a slot taken from a game stays null when that game is missing, unfinished
	 * or drawn.
	 */
	private MatchTeam[] slots;
	
	/**
	 * Throws ResponseException when no tournament is given or its playoff type is outside 1 to 12.
	 * Types 2, 5, 9 and 10 read four comma-separated phase names and types 4, 6, 7, 8, 11 and 12
	 * at least two; types 1, 2, 4, 6, 7, 8, 11 and 12 read their first game's feeder ids at once,
	 * so that game must be found.
	 */
	public static PlayoffBracket create(Context context, Tournament tournament, String organisationCode) throws ResponseException {
		if (tournament == null) throw new ResponseException("Event not selected");
		// For title id 12 and season id 5 this yields
		// tournamentscorematches.php?ttitle_id=12&tseason_id=5.
		StringBuilder sb = new StringBuilder("tournamentscorematches.php?ttitle_id=");
		sb.append(tournament.getTitleId());
		sb.append("&tseason_id=");
		sb.append(tournament.getSeasonId());
		ResponseReader responseReader = ResponseReader.open(context, sb.toString());
		PlayoffMatch[] data = (PlayoffMatch[]) responseReader.parseArray("score", true, new MatchMapper());
		HashMap<String,PlayoffMatch> phases = new HashMap<>();
		HashMap<Long,PlayoffMatch> matchIds = new HashMap<>();
		
		String[] regularPhases = tournament.getRegularPhases(organisationCode);
		// equalsIgnoreCase lets "aofc" count as well, and a null organisation code counts as not
		// AOFC.
		boolean isAofc = "AOFC".equalsIgnoreCase(organisationCode);
		boolean twoProPhases = tournament.getPlayoffType() == 10 && isAofc;
		boolean proPlayoffs = tournament.getPlayoffType() == 10;
		if (twoProPhases) {
			for (PlayoffMatch m : data) {
				if ("Play-off 1".equals(m.phaseName)) ;
				else if ("Play-off 2".equals(m.phaseName)) ;
			}
		}
		for (PlayoffMatch m : data) {
			// keep only matches following one of the regular phases
			if (proPlayoffs && !isAofc) {
				String prev = m.prev1Phase;
				// In pro playoffs outside AOFC, a game with no previous phase, or whose previous
				// phase matches no regular phase exactly, is left out of both indexes.
				if (prev == null) continue;
				boolean contains = false;
				for (String s : regularPhases) if (prev.equals(s)) {
					contains = true;
					break;
				}
				if (! contains) continue;	
			}
			// Plain puts, so when two games share a phase name the later one in the response is
			// the one found by name; match ids are keyed the same way.
			phases.put(m.phaseName, m);
			matchIds.put(m.matchId, m);
		}
		
		switch (tournament.getPlayoffType()) {
		// Two named games at 0 and 1, the first one's feeders at 2 and 3, and eight slots from the
		// four named phases in name order.
		case 2: {
			boolean fromCache = responseReader.getFromCache();
			String[] phaseNames = tournament.getPlayoffPhaseNames().split(",");
			PlayoffBracket b = new PlayoffBracket(fromCache);
			b.matches = new PlayoffMatch[4];
			b.matches[0] = phases.get(phaseNames[0]);
			b.matches[1] = phases.get(phaseNames[1]);
			b.matches[2] = matchIds.get(b.matches[0].prev1MatchId);
			b.matches[3] = matchIds.get(b.matches[0].prev2MatchId);
			b.slots = new MatchTeam[8];
			b.slots[0] = winnerSlot(phases.get(phaseNames[0]));
			b.slots[1] = loserSlot(phases.get(phaseNames[0]));
			b.slots[2] = winnerSlot(phases.get(phaseNames[1]));
			b.slots[3] = loserSlot(phases.get(phaseNames[1]));
			b.slots[4] = winnerSlot(phases.get(phaseNames[2]));
			b.slots[5] = loserSlot(phases.get(phaseNames[2]));
			b.slots[6] = winnerSlot(phases.get(phaseNames[3]));
			b.slots[7] = loserSlot(phases.get(phaseNames[3]));
			return b;
		}
		// The four named games fill the matches array in name order, but only the first two decide
		// slots.
		case 9: {
			boolean fromCache = responseReader.getFromCache();
			String[] phaseNames = tournament.getPlayoffPhaseNames().split(",");
			PlayoffMatch one = phases.get(phaseNames[0]);
			PlayoffMatch two = phases.get(phaseNames[1]);
			PlayoffMatch three = phases.get(phaseNames[2]);
			PlayoffMatch four = phases.get(phaseNames[3]);
			PlayoffBracket b = new PlayoffBracket(fromCache);
			b.matches = new PlayoffMatch[4];
			b.matches[0] = one;
			b.matches[1] = two;
			b.matches[2] = three;
			b.matches[3] = four;
			b.slots = new MatchTeam[4];
			b.slots[0] = winnerSlot(one);
			b.slots[1] = loserSlot(one);
			b.slots[2] = winnerSlot(two);
			b.slots[3] = loserSlot(two);
			return b;
		}
		// Like type 9, except all four named games decide slots, giving eight.
		case 10: {
			boolean fromCache = responseReader.getFromCache();
			String[] phaseNames = tournament.getPlayoffPhaseNames().split(",");
			PlayoffMatch one = phases.get(phaseNames[0]);
			PlayoffMatch two = phases.get(phaseNames[1]);
			PlayoffMatch three = phases.get(phaseNames[2]);
			PlayoffMatch four = phases.get(phaseNames[3]);
			PlayoffBracket b = new PlayoffBracket(fromCache);
			b.matches = new PlayoffMatch[4];
			b.matches[0] = one;
			b.matches[1] = two;
			b.matches[2] = three;
			b.matches[3] = four;
			b.slots = new MatchTeam[8];
			b.slots[0] = winnerSlot(one);
			b.slots[1] = loserSlot(one);
			b.slots[2] = winnerSlot(two);
			b.slots[3] = loserSlot(two);
			b.slots[4] = winnerSlot(three);
			b.slots[5] = loserSlot(three);
			b.slots[6] = winnerSlot(four);
			b.slots[7] = loserSlot(four);
			return b;
		}
		// Entry 1 stays empty here; slots 2 and 3 are the final pair's opponents in the feeder
		// games, and slots 4 and 5 come from group standings fetched with the same title and
		// season ids.
		case 3: {
			boolean fromCache = responseReader.getFromCache();
			TournamentScores ts = TournamentScores.fetch(context, tournament.getTitleId(), tournament.getSeasonId());
			PlayoffMatch final_ = phases.get("Final game");
			PlayoffMatch wm = null;
			PlayoffMatch lm = null;
			if (final_ != null) {
				wm = matchIds.get(final_.prev1MatchId);
				lm = matchIds.get(final_.prev2MatchId);
			}
			PlayoffBracket b = new PlayoffBracket(fromCache);
			b.matches = new PlayoffMatch[4];
			b.matches[0] = final_;
			b.matches[2] = wm;
			b.matches[3] = lm;
			b.slots = new MatchTeam[6];
			b.slots[0] = winnerSlot(final_);
			b.slots[1] = loserSlot(final_);
			if (final_ != null && wm != null && lm != null && b.slots[0] != null && b.slots[1] != null) {
				// semifinal opponents of the final's winner and loser
				long sw = b.slots[0].teamId;
				long sl = b.slots[1].teamId;
				// Example: team 7 beats team 9 in the final; if wm is 7 v 3, slot 2 becomes 3 and
				// wm switches to lm so team 9's opponent is read there; if 7 is on neither side of
				// wm, its opponent comes from lm and wm stays for team 9.
				if (wm.homeTeam.teamId == sw) {
					b.slots[2] = wm.awayTeam;
					wm = lm;
				} else if (wm.awayTeam.teamId == sw) {
					b.slots[2] = wm.homeTeam;
					wm = lm;
				} else {
					b.slots[2] = lm.homeTeam.teamId == sw ? lm.awayTeam : lm.homeTeam;
				}
				b.slots[3] = wm.homeTeam.teamId == sl ? wm.awayTeam : wm.homeTeam;
			}
			// Without a decided final there is no champion's group to look for, so slots 4 and 5
			// stay null.
			if (b.slots[0] == null) return b;
			TeamStanding groupThird;
			boolean championInGroupA = false;
			// A champion whose team id is absent from Group A is handled as a Group B team.
			for (TeamStanding s : ts.filterByGroup("Group A")) if (s.teamId == b.slots[0].teamId) {
				championInGroupA = true;
				break;
			}
			// Slot 4 takes the third entry of the champion's group and slot 5 the other group's
			// third entry, so each group needs at least three rows.
			if (championInGroupA) {
				groupThird = ts.filterByGroup("Group A")[2];
				b.slots[4] = PlayoffBracket.slotFromStanding(groupThird);
				groupThird = ts.filterByGroup("Group B")[2];
				b.slots[5] = PlayoffBracket.slotFromStanding(groupThird);
			} else {
				groupThird = ts.filterByGroup("Group B")[2];
				b.slots[4] = PlayoffBracket.slotFromStanding(groupThird);
				groupThird = ts.filterByGroup("Group A")[2];
				b.slots[5] = PlayoffBracket.slotFromStanding(groupThird);
			}
			return b;
		}
		// Entries 4 to 7 are the feeders of entries 2 and 3, skipped when that game was not found;
		// slots 6 and 7 are not read from a placement game but derived below from the 5th place
		// game's feeders.
		case 1: {
			boolean fromCache = responseReader.getFromCache();
			PlayoffBracket b = new PlayoffBracket(fromCache);
			b.matches = new PlayoffMatch[8];
			b.matches[0] = phases.get("Final game");
			b.matches[1] = phases.get("Bronze game");
			b.matches[2] = matchIds.get(b.matches[0].prev1MatchId);
			b.matches[3] = matchIds.get(b.matches[0].prev2MatchId);
			if (b.matches[2] != null) {
				b.matches[4] = matchIds.get(b.matches[2].prev1MatchId);
				b.matches[5] = matchIds.get(b.matches[2].prev2MatchId);
			}
			if (b.matches[3] != null) {
				b.matches[6] = matchIds.get(b.matches[3].prev1MatchId);
				b.matches[7] = matchIds.get(b.matches[3].prev2MatchId);
			}
			b.slots = new MatchTeam[16];
			b.slots[0]  = winnerSlot(phases.get("Final game"));
			b.slots[1]  = loserSlot(phases.get("Final game"));
			b.slots[2]  = winnerSlot(phases.get("Bronze game"));
			b.slots[3]  = loserSlot(phases.get("Bronze game"));
			b.slots[4]  = winnerSlot(phases.get("5th place"));
			b.slots[5]  = loserSlot(phases.get("5th place"));
			b.slots[8]  = winnerSlot(phases.get("9th place"));
			b.slots[9]  = loserSlot(phases.get("9th place"));
			b.slots[10] = winnerSlot(phases.get("11th place"));
			b.slots[11] = loserSlot(phases.get("11th place"));
			b.slots[12] = winnerSlot(phases.get("13th place"));
			b.slots[13] = loserSlot(phases.get("13th place"));
			b.slots[14] = winnerSlot(phases.get("15th place"));
			b.slots[15] = loserSlot(phases.get("15th place"));
			PlayoffMatch f5 = phases.get("5th place");
			if (f5 != null && b.slots[4] != null && b.slots[5] != null) {
				// previous opponents of the 5th place finalists
				PlayoffMatch b1 = matchIds.get(f5.prev1MatchId);
				PlayoffMatch b2 = matchIds.get(f5.prev2MatchId);
				long w = b.slots[4].teamId;
				long l = b.slots[5].teamId;
				if (b1 != null && b2 != null) {
					// Example: team 4 beats team 8 for 5th place; if b1 did not include team 4,
					// slot 6 is its opponent in b2 and slot 7 is team 8's opponent in b1;
					// otherwise b1 gives slot 6 and b2 gives slot 7.
					if (b1.homeTeam.teamId == w) {
						b.slots[6] = b1.awayTeam;
						b1 = b2;
					} else if (b1.awayTeam.teamId == w) {
						b.slots[6] = b1.homeTeam;
						b1 = b2;
					} else {
						b.slots[6] = b2.homeTeam.teamId == w ? b2.awayTeam : b2.homeTeam;
					}
					b.slots[7] = b1.homeTeam.teamId == l ? b1.awayTeam : b1.homeTeam;
				}
			}
			return b;
		}
		// Types 6 and 8 differ only in which named game's feeders fill entries 2 and 3: the first
		// for type 6, the second for type 8.
		case 6: {	
			boolean fromCache = responseReader.getFromCache();
			return buildFromNames(fromCache, tournament, phases, matchIds, true);
		}
		case 8: {	
			boolean fromCache = responseReader.getFromCache();
			return buildFromNames(fromCache, tournament, phases, matchIds, false);
		}
		// When the first two names find no game, the phases named Final game and Bronze match are
		// used instead; feeders are followed two rounds deep from entry 0, with deeper entries
		// null wherever a feeder is missing.
		case 4: {
			boolean fromCache = responseReader.getFromCache();
			String[] phaseNames = tournament.getPlayoffPhaseNames().split(",");
			PlayoffBracket b = new PlayoffBracket(fromCache);
			b.matches = new PlayoffMatch[8];
			b.matches[0] = phases.get(phaseNames[0]);
			b.matches[0] = b.matches[0] != null ? b.matches[0] : phases.get("Final game");
			b.matches[1] = phases.get(phaseNames[1]);
			b.matches[1] = b.matches[1] != null ? b.matches[1] : phases.get("Bronze match");
			b.matches[2] = matchIds.get(b.matches[0].prev1MatchId);
			b.matches[3] = matchIds.get(b.matches[0].prev2MatchId);
			b.matches[4] = b.matches[2] == null ? null : matchIds.get(b.matches[2].prev1MatchId);
			b.matches[5] = b.matches[2] == null ? null : matchIds.get(b.matches[2].prev2MatchId);
			b.matches[6] = b.matches[3] == null ? null : matchIds.get(b.matches[3].prev1MatchId);
			b.matches[7] = b.matches[3] == null ? null : matchIds.get(b.matches[3].prev2MatchId);
			b.slots = new MatchTeam[16];
			b.slots[0] = winnerSlot(b.matches[0]);
			b.slots[1] = loserSlot(b.matches[0]);
			b.slots[2] = winnerSlot(b.matches[1]);
			b.slots[3] = loserSlot(b.matches[1]);
			b.slots[4] = winnerSlot(phases.get("5th place"));
			b.slots[5] = loserSlot(phases.get("5th place"));
			b.slots[6] = winnerSlot(phases.get("7th place"));
			b.slots[7] = loserSlot(phases.get("7th place"));
			b.slots[8] = winnerSlot(phases.get("9th place"));
			b.slots[9] = loserSlot(phases.get("9th place"));
			b.slots[10] = winnerSlot(phases.get("11th place"));
			b.slots[11] = loserSlot(phases.get("11th place"));
			b.slots[12] = winnerSlot(phases.get("13th place"));
			b.slots[13] = loserSlot(phases.get("13th place"));
			b.slots[14] = winnerSlot(phases.get("15th place"));
			b.slots[15] = loserSlot(phases.get("15th place"));
			return b;
		}
		// Same game layout as type 4, with twelve slots ending at the 11th place game.
		case 11: {
			boolean fromCache = responseReader.getFromCache();
			String[] phaseNames = tournament.getPlayoffPhaseNames().split(",");
			PlayoffBracket b = new PlayoffBracket(fromCache);
			b.matches = new PlayoffMatch[8];
			b.matches[0] = phases.get(phaseNames[0]);
			b.matches[0] = b.matches[0] != null ? b.matches[0] : phases.get("Final game");
			b.matches[1] = phases.get(phaseNames[1]);
			b.matches[1] = b.matches[1] != null ? b.matches[1] : phases.get("Bronze match");
			b.matches[2] = matchIds.get(b.matches[0].prev1MatchId);
			b.matches[3] = matchIds.get(b.matches[0].prev2MatchId);
			b.matches[4] = b.matches[2] == null ? null : matchIds.get(b.matches[2].prev1MatchId);
			b.matches[5] = b.matches[2] == null ? null : matchIds.get(b.matches[2].prev2MatchId);
			b.matches[6] = b.matches[3] == null ? null : matchIds.get(b.matches[3].prev1MatchId);
			b.matches[7] = b.matches[3] == null ? null : matchIds.get(b.matches[3].prev2MatchId);
			b.slots = new MatchTeam[12];
			b.slots[0] = winnerSlot(b.matches[0]);
			b.slots[1] = loserSlot(b.matches[0]);
			b.slots[2] = winnerSlot(b.matches[1]);
			b.slots[3] = loserSlot(b.matches[1]);
			b.slots[4] = winnerSlot(phases.get("5th place"));
			b.slots[5] = loserSlot(phases.get("5th place"));
			b.slots[6] = winnerSlot(phases.get("7th place"));
			b.slots[7] = loserSlot(phases.get("7th place"));
			b.slots[8] = winnerSlot(phases.get("9th place"));
			b.slots[9] = loserSlot(phases.get("9th place"));
			b.slots[10] = winnerSlot(phases.get("11th place"));
			b.slots[11] = loserSlot(phases.get("11th place"));
			return b;
		}
		// Same game layout as type 4; eight slots, the last pair from the phase named 8th place.
		case 12: {
			boolean fromCache = responseReader.getFromCache();
			String[] phaseNames = tournament.getPlayoffPhaseNames().split(",");
			PlayoffBracket b = new PlayoffBracket(fromCache);
			b.matches = new PlayoffMatch[8];
			b.matches[0] = phases.get(phaseNames[0]);
			b.matches[0] = b.matches[0] != null ? b.matches[0] : phases.get("Final game");
			b.matches[1] = phases.get(phaseNames[1]);
			b.matches[1] = b.matches[1] != null ? b.matches[1] : phases.get("Bronze match");
			b.matches[2] = matchIds.get(b.matches[0].prev1MatchId);
			b.matches[3] = matchIds.get(b.matches[0].prev2MatchId);
			b.matches[4] = b.matches[2] == null ? null : matchIds.get(b.matches[2].prev1MatchId);
			b.matches[5] = b.matches[2] == null ? null : matchIds.get(b.matches[2].prev2MatchId);
			b.matches[6] = b.matches[3] == null ? null : matchIds.get(b.matches[3].prev1MatchId);
			b.matches[7] = b.matches[3] == null ? null : matchIds.get(b.matches[3].prev2MatchId);
			b.slots = new MatchTeam[8];
			b.slots[0] = winnerSlot(b.matches[0]);
			b.slots[1] = loserSlot(b.matches[0]);
			b.slots[2] = winnerSlot(b.matches[1]);
			b.slots[3] = loserSlot(b.matches[1]);
			b.slots[4] = winnerSlot(phases.get("5th place"));
			b.slots[5] = loserSlot(phases.get("5th place"));
			b.slots[6] = winnerSlot(phases.get("8th place"));
			b.slots[7] = loserSlot(phases.get("8th place"));
			return b;
		}
		// Entry 4, the second feeder of entry 2, and slots 4 and 5 are filled only when a third
		// name exists; entry 5 is never set.
		case 7: {
			boolean fromCache = responseReader.getFromCache();
			String[] phaseNames = tournament.getPlayoffPhaseNames().split(",");
			PlayoffBracket b = new PlayoffBracket(fromCache);
			b.matches = new PlayoffMatch[6];
			b.matches[0] = phases.get(phaseNames[0]);
			b.matches[1] = phases.get(phaseNames[1]);
			b.matches[2] = matchIds.get(b.matches[0].prev1MatchId);
			b.matches[3] = matchIds.get(b.matches[0].prev2MatchId);
			b.slots = new MatchTeam[6];
			b.slots[0] = winnerSlot(phases.get(phaseNames[0]));
			b.slots[1] = loserSlot(phases.get(phaseNames[0]));
			b.slots[2] = winnerSlot(phases.get(phaseNames[1]));
			b.slots[3] = loserSlot(phases.get(phaseNames[1]));
			if (phaseNames.length > 2) {
				b.matches[4] = matchIds.get(b.matches[2].prev2MatchId);
				b.slots[4] = winnerSlot(phases.get(phaseNames[2]));
				b.slots[5] = loserSlot(phases.get(phaseNames[2]));
			}
			return b;
		}
		// Named games two and three sit at entries 5 and 7; slots 0 to 3 use the same
		// final-and-feeder tracing as type 3, and slots 4 and 5 come from the fourth named game
		// when it exists.
		case 5: {	
			boolean fromCache = responseReader.getFromCache();
			String[] phaseNames = tournament.getPlayoffPhaseNames().split(",");
			PlayoffMatch v = phases.get(phaseNames[0]);
			PlayoffMatch wm = null;
			PlayoffMatch lm = null;
			if (v != null) {
				wm = matchIds.get(v.prev1MatchId);
				lm = matchIds.get(v.prev2MatchId);
			}
			PlayoffBracket b = new PlayoffBracket(fromCache);
			b.matches = new PlayoffMatch[8];
			b.matches[0] = v;
			b.matches[2] = wm;
			b.matches[3] = lm;
			b.matches[5] = phases.get(phaseNames[1]);
			b.matches[7] = phases.get(phaseNames[2]);
			b.slots = new MatchTeam[6];
			b.slots[0] = winnerSlot(v);
			b.slots[1] = loserSlot(v);
			if (v != null && wm != null && lm != null && b.slots[0] != null && b.slots[1] != null) {
				// semifinal opponents of the final's winner and loser
				long sw = b.slots[0].teamId;
				long sl = b.slots[1].teamId;
				if (wm.homeTeam.teamId == sw) {
					b.slots[2] = wm.awayTeam;
					wm = lm;
				} else if (wm.awayTeam.teamId == sw) {
					b.slots[2] = wm.homeTeam;
					wm = lm;
				} else {
					b.slots[2] = lm.homeTeam.teamId == sw ? lm.awayTeam : lm.homeTeam;
				}
				b.slots[3] = wm.homeTeam.teamId == sl ? wm.awayTeam : wm.homeTeam;
			}
			PlayoffMatch w = phases.get(phaseNames[3]);
			if (w != null) {
				b.slots[4] = winnerSlot(w);
				b.slots[5] = loserSlot(w);
			}
			return b;
		}		
		default: throw new ResponseException("Invalid playoff type");
		}
	}

	/**
	 * The flag handed up is the reader's from-cache state.
	 */
	private PlayoffBracket(boolean fromCache) {
		super(fromCache);
	}

	public PlayoffMatch[] getMatches() {
		return matches;
	}
	
	public MatchTeam[] getSlots() {
		return slots;
	}

	/**
	 * Null for a missing, unfinished or tied game, or one lacking a team; otherwise the lower
	 * scorer, so home 3 away 5 gives the home team, returned as the game's own MatchTeam object.
	 */
	private static MatchTeam loserSlot(PlayoffMatch m) {
		if (m == null) return null;
		MatchTeam h = m.homeTeam;
		MatchTeam a = m.awayTeam;
		if (! m.isFinished()) return null;
		if (h == null || a == null) return null;
		return h.score == a.score ? null : (h.score < a.score ? h : a);
	}
	
	/**
	 * Builds a slot from a standings row's team id, short name and logo id, with the fixed
	 * arguments true and 0; used for type 3's group slots.
	 */
	private static MatchTeam slotFromStanding(TeamStanding s) {
		return new MatchTeam(s.teamId, s.teamShortName, s.logoId, true, 0);
	}

	/**
	 * Mirror of loserSlot returning the higher scorer, so home 3 away 5 gives the away team.
	 */
	private static MatchTeam winnerSlot(PlayoffMatch m) {
		if (m == null) return null;
		MatchTeam h = m.homeTeam;
		MatchTeam a = m.awayTeam;
		if (! m.isFinished()) return null;
		if (h == null || a == null) return null;
		return h.score == a.score ? null : (h.score > a.score ? h : a);
		
	}
	
	/**
	 * order1v2 picks whether the first or second named game supplies the feeders at entries 2 and
	 * 3. A third name adds entry 4 and slots 4 and 5, a fourth adds entry 7 and slots 6 and 7; a
	 * list of three names thus leaves slots 6 and 7 null, and entries 5 and 6 are never set.
	 */
	private static PlayoffBracket buildFromNames(boolean fromCache, Tournament t, Map<String,PlayoffMatch> phases, Map<Long,PlayoffMatch> matchIds, boolean order1v2) {
		String[] phaseNames = t.getPlayoffPhaseNames().split(",");
		PlayoffBracket b = new PlayoffBracket(fromCache);
		b.matches = new PlayoffMatch[8];
		b.matches[0] = phases.get(phaseNames[0]);
		b.matches[1] = phases.get(phaseNames[1]);
		b.matches[2] = matchIds.get(b.matches[order1v2 ? 0 : 1].prev1MatchId);
		b.matches[3] = matchIds.get(b.matches[order1v2 ? 0 : 1].prev2MatchId);
		b.slots = new MatchTeam[8];
		b.slots[0] = winnerSlot(phases.get(phaseNames[0]));
		b.slots[1] = loserSlot(phases.get(phaseNames[0]));
		b.slots[2] = winnerSlot(phases.get(phaseNames[1]));
		b.slots[3] = loserSlot(phases.get(phaseNames[1]));
		if (phaseNames.length > 2) {
			b.matches[4] = matchIds.get(b.matches[2].prev2MatchId);
			b.slots[4] = winnerSlot(phases.get(phaseNames[2]));
			b.slots[5] = loserSlot(phases.get(phaseNames[2]));
		}
		if (phaseNames.length > 3) {
			b.matches[7] = matchIds.get(b.matches[3].prev2MatchId);
			b.slots[6] = winnerSlot(phases.get(phaseNames[3]));
			b.slots[7] = loserSlot(phases.get(phaseNames[3]));
		}
		return b;
	}
	
}
