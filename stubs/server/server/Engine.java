/*
 * Part of the stand-in for the floorball app's web service (stats.example/app/mobile), which can't
 * be had here. The computations, all made at one moment "now": match states from the clock, scores,
 * period and player statistics from the events, group standings, playoff sides from earlier
 * results, and the tipsters' leaderboard from the stored guesses. One Engine serves one request.
 */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Data.Event;
import server.Data.Ev;
import server.Data.Group;
import server.Data.Match;
import server.Data.Player;
import server.Data.Team;

final class Engine {
    static final int UPCOMING = 1, LIVE = 2, FINISHED = 4;
    /** Player stat columns. */
    static final int MATCHES = 0, GOALS = 1, ASSISTS = 2, PIM = 3, SAVES = 4, PASSED = 5;
    /** Period stat columns, [home, away] pairs. */
    static final int P_GOALS = 0, P_PP = 2, P_SH = 4, P_SAVES = 6, P_PIM = 8;

    final Data data;
    final long now;
    final Map<String, Map<Long, int[]>> tips; // md_id -> match id -> {home, away}
    private final Map<Long, Snap> snaps = new HashMap<>();
    private final Map<Group, List<Row>> standings = new HashMap<>();
    private final Map<Event, Map<Long, int[]>> eventStats = new HashMap<>();

    Engine(Data data, long now, Map<String, Map<Long, int[]>> tips) {
        this.data = data;
        this.now = now;
        this.tips = tips;
    }

    /** One side of a match: the team, or while it is not known yet a placeholder name. */
    static final class Side {
        Team team;
        String shortName, name, origin; // origin: the group phase the side comes from
    }

    /** A match as it stands now. vis: seconds of play shown so far (-1 before the start). */
    final class Snap {
        final Match m;
        final int state, vis, playtime;
        final Side[] side;
        final List<Ev> events = new ArrayList<>();
        final int[] goals = new int[2], ps = new int[2];
        final Map<Long, int[]> players = new HashMap<>();
        final int[][] periods = new int[6][10]; // [0 total, 1..3, 4 overtime, 5 shootout][column]
        final int[] penalties = new int[2];

        Snap(Match m) {
            this.m = m;
            side = new Side[] { resolve(m, m.homeRef), resolve(m, m.awayRef) };
            long el = Math.floorDiv(now - m.start, 1000L);
            state = el < 0 ? UPCOMING : el < m.end ? LIVE : FINISHED;
            vis = state == UPCOMING ? -1 : (int) Math.min(el, m.end);
            for (Ev e : m.timeline) if (e.t <= vis) events.add(e);
            for (Ev e : events) if (e.isGoal()) (e.t >= Data.SHOOTOUT ? ps : goals)[e.side]++;
            if (state == FINISHED && m.end > Data.SHOOTOUT) goals[ps[0] > ps[1] ? 0 : 1]++; // the shootout's winning goal
            playtime = state == UPCOMING ? 0 : state == LIVE ? vis / 60
                    : m.end <= Data.REG ? 60 : m.end > Data.SHOOTOUT ? 70 : (m.end + 59) / 60;
            if (state != UPCOMING) count();
        }

        Side winner(boolean win) {
            return side[(goals[0] > goals[1]) == win ? 0 : 1];
        }

        boolean has(Team t) {
            return side[0].team == t || side[1].team == t;
        }

        int[] stat(int s, int no) {
            return players.computeIfAbsent(side[s].team.players.get(no).id, k -> new int[6]);
        }

        /** Player and period statistics from the events shown so far. */
        private void count() {
            for (int s = 0; s < 2; s++)
                for (Player p : side[s].team.players.values()) if (!p.gk()) stat(s, p.number)[MATCHES] = 1;
            for (Ev e : events) {
                int p = e.t < Data.REG ? e.t / 1200 + 1 : e.t < Data.SHOOTOUT ? 4 : 5;
                if (e.isGoal()) {
                    periods[p][P_GOALS + e.side]++;
                    if (e.situation == 1) periods[p][P_PP + e.side]++;
                    if (e.situation == 2 || e.situation == 3) periods[p][P_SH + e.side]++;
                    if (p < 5 && e.situation != 17) {
                        stat(e.side, e.num)[GOALS]++;
                        if (e.assist > 0) stat(e.side, e.assist)[ASSISTS]++;
                    }
                } else if (e.kind == Data.PENALTY) {
                    periods[p][P_PIM + e.side] += e.length;
                    penalties[e.side]++;
                    stat(e.side, e.num)[PIM] += e.length;
                }
            }
            for (int s = 0; s < 2; s++) goalkeepers(s);
            for (int c = 0; c < 10; c++) for (int p = 1; p < 6; p++) periods[0][c] += periods[p][c];
            periods[0][P_GOALS] = goals[0];
            periods[0][P_GOALS + 1] = goals[1];
        }

        /**
         * The goalkeepers of side s: #1 starts, a "goalkeeper in" event changes them. The other
         * side's shots on goal of a period are spread evenly over it; saves = shots faced while in
         * goal - goals against (empty-net goals don't count against a goalkeeper).
         */
        private void goalkeepers(int s) {
            int limit = Math.min(vis + 1, Math.min(m.end, Data.SHOOTOUT)), cur = 1, from = 0;
            List<int[]> spells = new ArrayList<>();
            for (Ev e : events)
                if (e.kind == Data.GK_IN && e.side == s && e.t < limit) {
                    if (e.t > from) spells.add(new int[] { cur, from, e.t });
                    cur = e.num;
                    from = e.t;
                }
            if (limit > from) spells.add(new int[] { cur, from, limit });
            for (int[] sp : spells) {
                int[] st = stat(s, sp[0]);
                st[MATCHES] = 1;
                for (int p = 1; p <= 4; p++) {
                    int ps = p <= 3 ? (p - 1) * 1200 : Data.REG, pe = p <= 3 ? p * 1200 : Data.SHOOTOUT;
                    int lo = Math.max(sp[1], ps), hi = Math.min(sp[2], pe);
                    if (hi <= lo) continue;
                    int against = 0;
                    for (Ev e : events) if (e.isGoal() && e.side != s && e.t >= lo && e.t < hi && e.situation != 19) against++;
                    int saves = Math.max(0, (int) Math.round(m.shots[1 - s][p - 1] * (hi - lo) / (double) (pe - ps)) - against);
                    st[SAVES] += saves;
                    st[PASSED] += against;
                    periods[p][P_SAVES + s] += saves;
                }
            }
        }
    }

    Snap snap(Match m) {
        Snap s = snaps.get(m.id);
        if (s == null) {
            s = new Snap(m);
            snaps.put(m.id, s);
        }
        return s;
    }

    /** A team id, "2B" (2nd of a group), "W5013" / "L5013" (winner / loser of a match). */
    Side resolve(Match m, String ref) {
        Side side = new Side();
        if (ref.matches("[WL]\\d+")) {
            Snap src = snap(data.matches.get(Long.parseLong(ref.substring(1))));
            boolean win = ref.charAt(0) == 'W';
            side.origin = src.side[0].origin;
            if (src.state == FINISHED) side.team = src.winner(win).team;
            else {
                side.shortName = ref.charAt(0) + " " + src.m.phase.replaceAll("(\\w)\\w*[- ]?", "$1").toUpperCase();
                side.name = (win ? "Winner of " : "Loser of ") + src.m.phase;
            }
        } else if (ref.matches("\\d+[A-Za-z]+")) {
            Group g = Data.group(m.event, ref.replaceAll("\\d", ""));
            int rank = Integer.parseInt(ref.replaceAll("\\D", ""));
            side.origin = g.name;
            boolean complete = true;
            for (Match gm : g.matches) complete &= snap(gm).state == FINISHED;
            if (complete) side.team = standings(g).get(rank - 1).team;
            else {
                side.shortName = rank + g.code;
                side.name = rank + (rank == 1 ? "st " : rank == 2 ? "nd " : rank == 3 ? "rd " : "th ") + g.name;
            }
        } else {
            side.team = data.teams.get(Long.parseLong(ref));
            side.origin = side.team.group.name;
        }
        if (side.team != null) {
            side.shortName = side.team.shortName;
            side.name = side.team.name;
        }
        return side;
    }

    /** A group standings row; q: qualify_to_wfc ("y", "n" or "?"). */
    static final class Row {
        Team team;
        int m, w, d, l, gf, ga, pts, left;
        String q;
    }

    /** 2 points a win, 1 a draw; ordered by points, goal difference, goals scored. */
    List<Row> standings(Group g) {
        List<Row> rows = standings.get(g);
        if (rows != null) return rows;
        rows = new ArrayList<>();
        Map<Team, Row> byTeam = new HashMap<>();
        for (Team t : g.teams) {
            Row r = new Row();
            r.team = t;
            rows.add(r);
            byTeam.put(t, r);
        }
        for (Match gm : g.matches) {
            Snap s = snap(gm);
            for (int i = 0; i < 2; i++) {
                Row r = byTeam.get(s.side[i].team);
                if (s.state != FINISHED) {
                    r.left++;
                    continue;
                }
                int f = s.goals[i], a = s.goals[1 - i];
                r.m++;
                r.gf += f;
                r.ga += a;
                if (f > a) r.w++;
                else if (f == a) r.d++;
                else r.l++;
                r.pts = 2 * r.w + r.d;
            }
        }
        rows.sort(Comparator.comparingInt((Row r) -> -r.pts).thenComparingInt(r -> r.ga - r.gf)
                .thenComparingInt(r -> -r.gf).thenComparing(r -> r.team.shortName));
        boolean played = rows.stream().allMatch(r -> r.left == 0); // no game left: the final order decides
        for (Row r : rows) {
            if (played) {
                r.q = rows.indexOf(r) < g.places ? "y" : "n";
                continue;
            }
            int canReach = 0, surelyAbove = 0; // other teams that may still reach / already passed r
            for (Row o : rows) {
                if (o == r) continue;
                if (o.pts + 2 * o.left >= r.pts) canReach++;
                if (o.pts > r.pts + 2 * r.left) surelyAbove++;
            }
            r.q = canReach < g.places ? "y" : surelyAbove >= g.places ? "n" : "?";
        }
        standings.put(g, rows);
        return rows;
    }

    /** Each player's totals over the event's matches played so far (live ones included). */
    Map<Long, int[]> playerTotals(Event e) {
        Map<Long, int[]> totals = eventStats.get(e);
        if (totals != null) return totals;
        totals = new HashMap<>();
        for (Match m : e.matches)
            for (Map.Entry<Long, int[]> en : snap(m).players.entrySet()) {
                int[] t = totals.computeIfAbsent(en.getKey(), k -> new int[6]);
                for (int i = 0; i < 6; i++) t[i] += en.getValue()[i];
            }
        eventStats.put(e, totals);
        return totals;
    }

    int[] totals(Player p) {
        int[] t = playerTotals(p.team.event).get(p.id);
        return t == null ? new int[6] : t;
    }

    /** Win tips of a match: a guess counts for each side it does not lose with. */
    int[] winTips(Match m) {
        int[] w = new int[2];
        for (Map<Long, int[]> g : tips.values()) {
            int[] t = g.get(m.id);
            if (t == null) continue;
            if (t[0] >= t[1]) w[0]++;
            if (t[0] <= t[1]) w[1]++;
        }
        return w;
    }

    /** A tipster row: placement (row number), from (shared rank), points and [unused, 1, 2, 3]-point counts. */
    static final class Tipster {
        String md;
        int placement, from, points;
        final int[] got = new int[4];
    }

    /** 3 points for the exact result, 2 for the goal difference, 1 for the winner (finished matches). */
    List<Tipster> leaderboard(Event e) {
        List<Tipster> list = new ArrayList<>();
        for (Map.Entry<String, Map<Long, int[]>> en : tips.entrySet()) {
            Tipster t = null;
            for (Match m : e.matches) {
                int[] g = en.getValue().get(m.id);
                if (g == null) continue;
                if (t == null) {
                    t = new Tipster();
                    t.md = en.getKey();
                    list.add(t);
                }
                Snap s = snap(m);
                if (s.state != FINISHED) continue;
                int h = s.goals[0], a = s.goals[1];
                int pts = h == g[0] && a == g[1] ? 3 : h - a == g[0] - g[1] ? 2 : Integer.signum(h - a) == Integer.signum(g[0] - g[1]) ? 1 : 0;
                t.points += pts;
                t.got[pts]++;
            }
        }
        list.sort(Comparator.comparingInt((Tipster t) -> -t.points).thenComparingInt(t -> -t.got[3]).thenComparingInt(t -> -t.got[2]));
        for (int i = 0; i < list.size(); i++) {
            Tipster t = list.get(i);
            t.placement = i + 1;
            t.from = i > 0 && list.get(i - 1).points == t.points ? list.get(i - 1).from : i + 1;
        }
        return list;
    }
}
