/*
 * Part of the stand-in for the floorball app's web service (stats.example/app/mobile), which can't
 * be had here. This file holds the tournament model and reads it from the plain-text data file
 * (stubs/server/data.txt; its header describes the format). Players are generated per team.
 */
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a pipe-separated data file, line by line, into an in-memory tournament model of events,
 * groups, teams with generated players, matches with scripted timelines and videos, and news,
 * tweet, Instagram, tipster and tip records. All times in the file are offsets that become
 * absolute milliseconds by adding t0. The file must be ordered so that each record follows what it
 * refers to: the event before its groups, a group (which creates its teams) before the team lines,
 * the name pools before any team, and a match before its shots, ev and video lines. After reading,
 * each match timeline is prepared, and then the playoff references are checked against the finish
 * times that preparation computed.
 */
final class Data {
    /** Seconds of play: end of regular time, start of the shootout (overtime lies between). */
    static final int REG = 3600, SHOOTOUT = 4200;
    /**
     * Event kinds stored in Ev.kind; PENALTY_END is never parsed and is only added by prepare.
     */
    static final int GOAL = 1, PENALTY = 2, PENALTY_END = 3, GK_IN = 4;
    /**
     * The position of a code in this list is the situation number stored in Ev.situation; 0 means
     * none. "mps" sits at index 14, the value that isGoal excludes.
     */
    static final List<String> SITUATIONS = Arrays.asList(null, "pp", "sh", "esh", "sd", null, "wg", null, null,
            null, null, null, null, "ps", "mps", null, null, "og", "dp", "en");

    static final class Event {
        int id;
        long titleId, seasonId;
        String title;
        final List<Group> groups = new ArrayList<>();
        final List<Team> teams = new ArrayList<>();
        final List<Match> matches = new ArrayList<>();
    }

    static final class Group {
        Event event;
        String name, code;
        int places;
        final List<Team> teams = new ArrayList<>();
        final List<Match> matches = new ArrayList<>();
    }

    static final class Team {
        long id;
        int logo;
        String shortName, name;
        Event event;
        Group group;
        final Map<Integer, Player> players = new LinkedHashMap<>();
    }

    static final class Player {
        long id;
        Team team;
        int number, line, height;
        String first, last, position, grip, born, club, origClub;

        boolean gk() {
            return line == 0;
        }
    }

    static final class Match {
        long id;
        Event event;
        Group group; // null for a playoff match
        String phase, place, homeRef, awayRef;
        long start; // ms
        int end; // seconds of play until the final whistle
        /**
         * A shots line with fewer than four values leaves the rest at 0.
         */
        int[][] shots = new int[2][4]; // [home/away][period 1..3, overtime]
        final List<Ev> timeline = new ArrayList<>(); // the script plus the computed penalty ends
        final List<Video> videos = new ArrayList<>();
    }

    /** One match event; side 0 = home, 1 = away. runH/runA: score after a goal (shootout tally from 70:00). */
    static final class Ev {
        int t, side, kind, num, assist, situation, reason, length, runH, runA;

        boolean isGoal() {
            return kind == GOAL && situation != 14;
        }
    }

    static final class Video {
        int t, duration;
        String name, url, description;
    }

    /** A news item, tweet or Instagram post: its time and the remaining fields of its line. */
    static final class Item {
        long time;
        String[] f;
    }

    final long t0;
    /**
     * The insertion-ordered maps keep events and matches in file order.
     */
    final Map<Integer, Event> events = new LinkedHashMap<>();
    final Map<Long, Team> teams = new HashMap<>();
    final Map<Long, Player> players = new HashMap<>();
    final Map<Long, Match> matches = new LinkedHashMap<>();
    final List<Item> news = new ArrayList<>(), tweets = new ArrayList<>(), instas = new ArrayList<>();
    final List<String[]> tipsters = new ArrayList<>(), tips = new ArrayList<>();

    /**
     * Name pools, keyed "first-<kind>", "last" and "club".
     */
    private final Map<String, String[]> pools = new HashMap<>();
    /**
     * For each event id: the people kind (which selects the first-name pool, and "women" changes
     * heights) and the birth-year range "y0-y1".
     */
    private final Map<Integer, String[]> eventPeople = new HashMap<>();

    Data(Path file, long t0) throws IOException {
        this.t0 = t0;
        int n = 0;
        // Blank and comment lines are counted too, so the reported number matches the line in the
        // file.
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            n++;
            if (line.isBlank() || line.startsWith("#")) continue;
            try {
                // The limit -1 keeps trailing empty fields, so field indices stay fixed when the
                // last fields are blank.
                read(line.split("\\|", -1));
            } catch (RuntimeException e) {
                // Parse errors such as NumberFormatException or a missing field are rethrown with
                // the file, the line number and the line itself.
                throw new IllegalArgumentException(file + ":" + n + ": " + e.getMessage() + ": " + line, e);
            }
        }
        // Preparation must finish for every match first, because checkRef compares start times
        // against each source's end.
        for (Match m : matches.values()) prepare(m);
        for (Match m : matches.values()) {
            checkRef(m, m.homeRef);
            checkRef(m, m.awayRef);
        }
    }

    private void read(String[] f) {
        // rest is the record without its tag.
        String[] rest = Arrays.copyOfRange(f, 1, f.length);
        switch (f[0]) {
            // For example, "first|x|A|B" stores {"A","B"} under "first-x".
            case "first": pools.put("first-" + f[1], Arrays.copyOfRange(f, 2, f.length)); break;
            case "last": case "club": pools.put(f[0], rest); break;
            case "event": {
                Event e = new Event();
                e.id = Integer.parseInt(f[1]);
                e.titleId = Long.parseLong(f[2]);
                e.seasonId = Long.parseLong(f[3]);
                e.title = f[4];
                eventPeople.put(e.id, new String[] { f[5], f[6] });
                events.put(e.id, e);
                break;
            }
            case "group": {
                Group g = new Group();
                g.event = event(f[1]);
                g.name = f[2];
                // "Group B" gives code "B". Any other name gives its first word.
                g.code = g.name.startsWith("Group ") ? g.name.substring(6) : g.name.split(" ")[0];
                g.places = Integer.parseInt(f[3]);
                // The group line creates the Team objects, and a later team line fills them in.
                for (String id : f[4].split(",")) {
                    Team t = new Team();
                    t.id = Long.parseLong(id.trim());
                    t.event = g.event;
                    t.group = g;
                    g.teams.add(t);
                    g.event.teams.add(t);
                    teams.put(t.id, t);
                }
                g.event.groups.add(g);
                break;
            }
            case "team": {
                Team t = teams.get(Long.parseLong(f[1]));
                if (t == null) throw new IllegalArgumentException("team not in a group");
                t.logo = Integer.parseInt(f[2]);
                t.shortName = f[3];
                t.name = f[4];
                // Players need this event's eventPeople entry and all three pools to be loaded by
                // now.
                generatePlayers(t);
                break;
            }
            case "match": {
                Match m = new Match();
                m.id = Long.parseLong(f[1]);
                m.event = event(f[2]);
                m.phase = f[3];
                m.homeRef = f[4];
                m.awayRef = f[5];
                m.start = t0 + offset(f[6]);
                m.place = f[7];
                // A phase that names no group of the event makes this a playoff match (group stays
                // null), unless the phase looks like a group name.
                for (Group g : m.event.groups) if (g.name.equals(m.phase)) m.group = g;
                if (m.group == null && (m.phase.startsWith("Group") || m.phase.endsWith("Group")))
                    throw new IllegalArgumentException("unknown group");
                if (m.group != null) m.group.matches.add(m);
                m.event.matches.add(m);
                matches.put(m.id, m);
                break;
            }
            case "shots": {
                Match m = match(f[1]);
                for (int s = 0; s < 2; s++) {
                    String[] v = f[2 + s].split(",");
                    for (int p = 0; p < v.length; p++) m.shots[s][p] = Integer.parseInt(v[p].trim());
                }
                break;
            }
            case "ev": {
                Match m = match(f[1]);
                // Tokens are separated by ';' and words by whitespace. Several ev lines for one
                // match add up, because prepare sorts the timeline later.
                for (String token : f[2].split(";")) if (!token.isBlank()) m.timeline.add(parseEvent(m, token.trim().split("\\s+")));
                break;
            }
            case "video": {
                Video v = new Video();
                v.t = clock(f[2]);
                v.name = f[3];
                v.url = f[4];
                v.description = f[5];
                v.duration = Integer.parseInt(f[6]);
                match(f[1]).videos.add(v);
                break;
            }
            case "news": case "tweet": case "insta": {
                Item item = new Item();
                item.time = t0 + offset(f[1]);
                item.f = Arrays.copyOfRange(f, 2, f.length);
                (f[0].equals("news") ? news : f[0].equals("tweet") ? tweets : instas).add(item);
                break;
            }
            case "tipster": tipsters.add(rest); break;
            case "tip": tips.add(rest); break;
            default: throw new IllegalArgumentException("unknown record");
        }
    }

    private Event event(String id) {
        Event e = events.get(Integer.parseInt(id));
        if (e == null) throw new IllegalArgumentException("unknown event " + id);
        return e;
    }

    private Match match(String id) {
        Match m = matches.get(Long.parseLong(id));
        if (m == null) throw new IllegalArgumentException("unknown match " + id);
        return m;
    }

    /** "-1d4h30m", "+45m", "-2h": milliseconds from the server's start. */
    static long offset(String s) {
        long sign = s.startsWith("-") ? -1 : 1, total = 0, num = 0;
        for (char c : s.replaceFirst("^[+-]", "").toCharArray()) {
            if (Character.isDigit(c)) num = num * 10 + (c - '0');
            else {
                total += num * (c == 'd' ? 1440 : c == 'h' ? 60 : c == 'm' ? 1 : fail("bad offset " + s));
                num = 0;
            }
        }
        return sign * total * 60_000L;
    }

    /**
     * Declared as int so that it can stand inside a conditional expression. It always throws.
     */
    private static int fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Minutes may go past 59. For example, "63:20" is 3800 s, in overtime.
     */
    static int clock(String mmss) {
        String[] p = mmss.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** "mm:ss h g10/7 pp", "mm:ss a p8 209 2", "mm:ss h k30". */
    private static Ev parseEvent(Match m, String[] w) {
        Ev e = new Ev();
        e.t = clock(w[0]);
        e.side = w[1].equals("h") ? 0 : w[1].equals("a") ? 1 : fail("side must be h or a");
        String action = w[2];
        char c = action.charAt(0);
        String[] nums = action.substring(1).split("/");
        e.num = shirt(nums[0]);
        if (c == 'g') {
            e.kind = GOAL;
            e.assist = nums.length > 1 ? shirt(nums[1]) : 0;
            e.situation = w.length > 3 ? SITUATIONS.indexOf(w[3]) : 0;
            if (e.situation < 0) fail("unknown situation " + w[3]);
        } else if (c == 'p') {
            e.kind = PENALTY;
            e.reason = Integer.parseInt(w[3]);
            e.length = Integer.parseInt(w[4]);
        } else if (c == 'k') {
            e.kind = GK_IN;
        } else fail("unknown action " + action);
        return e;
    }

    private static int shirt(String s) {
        int no = Integer.parseInt(s);
        // These are the same shirt numbers that generatePlayers creates: 1 to 15 and 30.
        return no >= 1 && no <= 15 || no == 30 ? no : fail("no player #" + no);
    }

    /** A playoff side must be known before the match starts: its source ends before. */
    private void checkRef(Match m, String ref) {
        List<Match> sources = new ArrayList<>();
        if (ref.matches("[WL]\\d+")) sources.add(match(ref.substring(1)));
        else if (ref.matches("\\d+[A-Za-z]+")) {
            Group g = group(m.event, ref.replaceAll("\\d", ""));
            if (g == null || Integer.parseInt(ref.replaceAll("\\D", "")) > g.teams.size()) fail("no " + ref);
            sources.addAll(g.matches);
        } else if (teams.get(Long.parseLong(ref)) == null || teams.get(Long.parseLong(ref)).event != m.event) fail("no team " + ref);
        for (Match s : sources)
            if (s.start + s.end * 1000L > m.start) fail("match " + m.id + " starts before " + s.id + " ends");
    }

    static Group group(Event e, String code) {
        // Returns the first group with that code, or null.
        for (Group g : e.groups) if (g.code.equals(code)) return g;
        return null;
    }

    /** Sorts the script, checks it, finds the final whistle and adds the end of each penalty. */
    private static void prepare(Match m) {
        List<Ev> tl = m.timeline;
        // Later checks and the running score depend on time order.
        tl.sort((a, b) -> a.t - b.t);
        int[] reg = new int[2];
        Ev ot = null;
        for (Ev e : tl) {
            if (e.isGoal() && e.t < REG) reg[e.side]++;
            if (e.isGoal() && e.t >= REG && e.t < SHOOTOUT && ot == null) ot = e;
        }
        Ev last = tl.isEmpty() ? null : tl.get(tl.size() - 1);
        // Group matches, and playoff matches decided in regulation, end at 60:00, so any event
        // from 60:00 on throws below. Otherwise the first overtime goal ends the match: with 2:2
        // and a goal at 3800, the end is 3801. Failing that, the last shootout event ends it.
        if (m.group != null || reg[0] != reg[1]) m.end = REG;
        else if (ot != null) m.end = ot.t + 1;
        else if (last != null && last.t >= SHOOTOUT) m.end = last.t + 1;
        else throw new IllegalArgumentException("playoff match " + m.id + " has no winner");
        // Play and shootout are tallied separately, and runH/runA are set only on GOAL events.
        int[] run = new int[2], ps = new int[2];
        for (Ev e : tl) {
            if (e.t >= m.end) throw new IllegalArgumentException("match " + m.id + ": event after the end " + e.t);
            if (e.kind == GOAL) { // a missed penalty shot (situation 14) shows the score as it stands
                int[] r = e.t >= SHOOTOUT ? ps : run;
                if (e.isGoal()) r[e.side]++;
                e.runH = r[0];
                e.runA = r[1];
            }
        }
        if (m.end > SHOOTOUT && ps[0] == ps[1]) throw new IllegalArgumentException("shootout of " + m.id + " undecided");
        List<Ev> ends = new ArrayList<>();
        for (Ev p : tl) {
            if (p.kind != PENALTY) continue;
            int end = p.t + p.length * 60;
            // Only two-minute penalties are cut short. A penalty at 600 s would end at 720, but an
            // opposing goal at 660 ends it at 660.
            if (p.length == 2) // a minor penalty ends with the other side's goal
                for (Ev g : tl) if (g.isGoal() && g.side != p.side && g.t > p.t && g.t < end && g.t < SHOOTOUT) { end = g.t; break; }
            // A penalty still running at the final whistle gets no end event.
            if (end < m.end) {
                Ev e = new Ev();
                e.t = end;
                e.side = p.side;
                e.num = p.num;
                e.kind = PENALTY_END;
                ends.add(e);
            }
        }
        // Ends are collected apart and added after the loop, since changing tl while iterating
        // over it would fail. List.sort is stable, so an end at the same second as its goal stays
        // after that goal.
        tl.addAll(ends);
        tl.sort((a, b) -> a.t - b.t);
    }

    /** Goalkeepers #1 and #30, skaters #2..#15 in lines of 5, 5 and 4; names etc. from the pools. */
    private void generatePlayers(Team t) {
        String[] people = eventPeople.get(t.event.id), firsts = pools.get("first-" + people[0]), lasts = pools.get("last"),
                clubs = pools.get("club");
        String[] years = people[1].split("-");
        int y0 = Integer.parseInt(years[0]), y1 = Integer.parseInt(years[1]);
        boolean women = people[0].equals("women");
        // The number goes 1 to 15, then jumps to 30, and the next step (31) stops the loop: 16
        // players in all.
        for (int no = 1; no <= 30; no = no == 15 ? 30 : no + 1) {
            Player p = new Player();
            // For example, team 5005 gives player #7 the id 500507.
            p.id = t.id * 100 + no;
            p.team = t;
            p.number = no;
            // A multiplicative hash of the id. Shifting, then masking to 31 bits, makes the int
            // non-negative, so every modulo index below is valid.
            int h = (int) ((p.id * 2654435761L) >>> 7 & 0x7fffffff);
            p.first = firsts[h % firsts.length];
            p.last = lasts[(int) ((t.id * 7 + no) % lasts.length)];
            int i = no - 2;
            p.line = no == 1 || no == 30 ? 0 : i / 5 + 1;
            p.position = p.line == 0 ? "Goalkeeper" : i % 5 < 2 ? "Defender" : i % 5 == 2 ? "Centre" : "Forward";
            p.height = (women ? 158 : 170) + h % (women ? 22 : 26);
            p.grip = (h >> 5) % 2 == 0 ? "Left" : "Right";
            // Day 1 to 28 and month 1 to 12, so every date exists. The year falls within y0..y1
            // inclusive.
            p.born = (1 + (h >> 3) % 28) + "." + (1 + (h >> 9) % 12) + "." + (y0 + (h >> 13) % (y1 - y0 + 1));
            p.club = clubs[(h >> 4) % clubs.length];
            p.origClub = clubs[(h >> 11) % clubs.length];
            t.players.put(no, p);
            players.put(p.id, p);
        }
    }
}
