/*
 * A stand-in for the floorball app's web service (stats.example/app/mobile, the news feed and the
 * photo service), which can't be had here. JDK only. It answers the app's resources from the data
 * file (stubs/server/data.txt, or the file named by the system property "iff.server.data") and from
 * what the app stores (guesses, tipster names, notification flags; kept in memory). Everything is
 * computed at the moment of the request, with match times counted from the server's start.
 *
 * Start: java -cp <classes> server.StatsServer [port]   (default 8642; prints the base URL), then
 * run the app with -Diff.server=<base URL>.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import server.Data.Event;
import server.Data.Ev;
import server.Data.Item;
import server.Data.Match;
import server.Data.Player;
import server.Data.Team;
import server.Data.Video;
import server.Engine.Row;
import server.Engine.Side;
import server.Engine.Snap;
import server.Engine.Tipster;

/**
 * Serves the app's requests over an HTTP server bound to the loopback address, run by four daemon
 * threads. handle sends GET paths under /app/mobile/ to resource, builds an RSS feed for /feed,
 * and returns one generated grey PNG for any photo request with a numeric id; other requests get
 * 404, and non-GET requests get 405. Each resource call holds the server's lock while it builds a
 * fresh Engine from the loaded data, the current time and the stored guesses, so the guess, name
 * and notification maps change only under that lock. A Refused exception becomes an error object
 * in the JSON reply, and any other runtime exception becomes a 500.
 */
public final class StatsServer {
    /** A request the service refuses: unknown id, missing or bad parameter, guess too late. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String message) {
            super(message);
        }
    }

    private final Data data;
    private final byte[] photo = placeholderPng();
    private final Map<String, Map<Long, int[]>> tips = new LinkedHashMap<>(); // md_id -> match -> guess
    private final Map<String, String> names = new HashMap<>(); // md_id -> tipster name
    private final Map<String, int[]> notifications = new HashMap<>(); // "match:<id>:<md_id>" / "team:..." -> flags

    private StatsServer(Data data) {
        this.data = data;
        for (String[] t : data.tipsters) names.put(t[0], t[1]);
        for (String[] t : data.tips) {
            if (!data.matches.containsKey(Long.parseLong(t[1]))) throw new IllegalArgumentException("tip for unknown match " + t[1]);
            tips.computeIfAbsent(t[0], k -> new LinkedHashMap<>()).put(Long.parseLong(t[1]),
                    new int[] { Integer.parseInt(t[2]), Integer.parseInt(t[3]) });
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8642);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Reads the data, starts the server on the port (0: any free one) and returns it; the clock starts now. */
    public static HttpServer start(int port) throws IOException {
        long t0 = System.currentTimeMillis() / 60_000 * 60_000;
        StatsServer s = new StatsServer(new Data(Paths.get(System.getProperty("iff.server.data", "stubs/server/data.txt")), t0));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", s::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stats-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return http;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            if (!ex.getRequestMethod().equals("GET")) send(ex, 405, "text/plain", "GET only");
            else if (path.startsWith("/app/mobile/")) resource(ex, path.substring(12), q, base);
            else if (path.equals("/feed/") || path.equals("/feed")) send(ex, 200, "application/rss+xml; charset=utf-8", rss(base));
            else if (path.equals("/iff/pics/annaKuva.php") && q.containsKey("tyyppi") && q.getOrDefault("id", "").matches("\\d+")) {
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, photo.length);
                ex.getResponseBody().write(photo);
            } else send(ex, 404, "text/plain", "not found");
        } catch (RuntimeException e) { // a bug: tell the client
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e));
            } catch (IOException | RuntimeException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** Envelope resources answer {"version":"1.0","responses":{..}}, or {"version":"1.0","error":..}. */
    private void resource(HttpExchange ex, String name, Map<String, String> q, String base) throws IOException {
        boolean plain = name.equals("tips.php") || name.equals("tipstername.php") || name.startsWith("notif");
        Object answer;
        try {
            synchronized (this) {
                Engine en = new Engine(data, System.currentTimeMillis(), tips);
                answer = plain ? store(name, q, en) : responses(name, q, en, base);
            }
            if (!plain && answer != null) answer = Json.obj("version", "1.0", "responses", answer);
        } catch (Refused e) {
            answer = plain ? Json.obj("success", 0, "error", e.getMessage()) : Json.obj("version", "1.0", "error", e.getMessage());
        }
        send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8",
                Json.write(answer != null ? answer : Json.obj("version", "1.0", "error", "unknown resource " + name)));
    }

    private Map<String, Object> responses(String name, Map<String, String> q, Engine en, String base) {
        switch (name) {
            case "matches.php": {
                List<Object> list = new ArrayList<>();
                for (Match m : byStart(event(q).matches)) list.add(match(en, en.snap(m)));
                return Json.obj("matches", list);
            }
            case "matchdetail.php": return matchDetail(q, en, base);
            case "teamdetail.php": return teamDetail(q, en);
            case "tournamentteams.php": {
                List<Object> list = new ArrayList<>();
                for (Team t : event(q).teams)
                    list.add(Json.obj("team_id", t.id, "team_name", t.name, "team_short_name", t.shortName, "team_logo_id", t.logo));
                return Json.obj("teams", list);
            }
            case "tournamentscoreall.php": {
                List<Object> list = new ArrayList<>();
                for (Data.Group g : event(q).groups)
                    for (Row r : en.standings(g))
                        list.add(Json.obj("team_id", r.team.id, "phase_name", g.name, "team_short_name", r.team.shortName,
                                "team_logo_id", r.team.logo, "matches_all", r.m, "matches_won", r.w, "matches_lost", r.l,
                                "matches_draw", r.d, "goals_scored", r.gf, "goals_received", r.ga, "points", r.pts, "qualify_to_wfc", r.q));
                return Json.obj("score", list);
            }
            case "tournamentscorematches.php": {
                List<Object> list = new ArrayList<>();
                for (Match m : event(q).matches) {
                    if (m.group != null) continue;
                    Snap s = en.snap(m);
                    Map<String, Object> o = Json.obj("match_id", m.id, "phase_name", m.phase);
                    for (int i = 0; i < 2; i++) {
                        String p = i == 0 ? "home_" : "away_";
                        Side sd = s.side[i];
                        o.putAll(Json.obj(p + "team_id", sd.team == null ? 0 : sd.team.id, p + "short_name", sd.shortName,
                                p + "logo_id", sd.team == null ? null : sd.team.logo, p + "real", sd.team == null ? 0 : 1, p + "scored", s.goals[i]));
                    }
                    o.putAll(Json.obj("prev1_match_id", source(m.homeRef), "prev2_match_id", source(m.awayRef), "prev1_phase",
                            s.side[0].origin, "match_state", s.state, "start_time_timestamp", m.start / 1000));
                    list.add(o);
                }
                return Json.obj("score", list);
            }
            case "tournamentstats.php": return tournamentStats(q, en);
            case "playertournamentdetail.php": {
                Event e = event(q);
                Player p = data.players.get(number(q, "person_id"));
                if (p == null || p.team.event != e) throw new Refused("unknown person_id in this event");
                int[] t = en.totals(p);
                return Json.obj("player_detail", Json.obj("first_name", p.first, "last_name", p.last, "cur_player_nr", p.number,
                        "cur_position", p.position, "grip", p.grip, "height", p.height, "born", p.born, "country_of_birth", p.team.name,
                        "cur_club", p.club, "orig_club", p.origClub, "matches", t[0], "goals", t[1], "assists", t[2], "p_mins", t[3],
                        "saves", t[4], "passed", t[5], "team_id", p.team.id));
            }
            case "tipsterList.php": return tipsterList(q, en);
            case "twitter.php": {
                List<Object> list = new ArrayList<>();
                for (Item i : published(data.tweets, en.now))
                    list.add(Json.obj("created_at", format("EEE MMM dd HH:mm:ss Z yyyy", i.time), "user",
                            Json.obj("screen_name", i.f[1], "profile_image_url", base + "/iff/pics/annaKuva.php?tyyppi=avatar&id=" + (data.tweets.indexOf(i) + 1)),
                            "text", i.f[2], "id", i.f[0]));
                return Json.obj("twitter", list);
            }
            case "instagram.php": {
                List<Object> list = new ArrayList<>();
                for (Item i : published(data.instas, en.now)) {
                    String pic = base + "/iff/pics/annaKuva.php?tyyppi=", n = "&id=" + (data.instas.indexOf(i) + 1);
                    list.add(Json.obj("node", Json.obj("created_time", i.time / 1000, "owner", Json.obj("username", i.f[1], "profile_pic_url",
                            pic + "avatar" + n), "shortcode", i.f[0], "thumbnail_src", pic + "instagram" + n, "edge_media_to_caption",
                            Json.obj("edges", List.of(Json.obj("node", Json.obj("text", i.f[2])))))));
                }
                return Json.obj("instagram", list);
            }
            default: return null;
        }
    }

    private Map<String, Object> match(Engine en, Snap s) {
        Match m = s.m;
        int[] wins = en.winTips(m);
        Map<String, Object> o = Json.obj("match_id", m.id, "tournament_phase_name", m.phase, "match_place", m.place, "home_goals",
                s.goals[0], "away_goals", s.goals[1], "home_ps", s.ps[0], "away_ps", s.ps[1], "start_time_timestamp", m.start / 1000,
                "match_state", s.state, "playtime", s.playtime);
        for (int i = 0; i < 2; i++) {
            String p = i == 0 ? "home_team_" : "away_team_";
            Side sd = s.side[i];
            o.putAll(Json.obj(p + "id", sd.team == null ? 0 : sd.team.id, p + "name", sd.name, p + "short_name", sd.shortName,
                    p + "real", sd.team == null ? 0 : 1, p + "logo_id", sd.team == null ? null : sd.team.logo));
            o.put(i == 0 ? "home_win_tips" : "away_win_tips", wins[i]);
        }
        return o;
    }

    private Map<String, Object> matchDetail(Map<String, String> q, Engine en, String base) {
        Event e = event(q);
        Match m = data.matches.get(number(q, "match_id"));
        if (m == null || m.event != e) throw new Refused("unknown match_id in this event");
        Snap s = en.snap(m);
        Map<String, Object> r = Json.obj("match_detail", match(en, s));
        for (int i = 0; i < 2; i++) {
            List<Object> members = new ArrayList<>(), stats = new ArrayList<>();
            Team t = s.side[i].team;
            if (t != null)
                for (Player p : t.players.values()) {
                    members.add(Json.obj("player_id", p.id, "line", p.line, "player_number", p.number, "last_name", p.last, "position", p.position));
                    stats.add(playerStats(p, s.players.getOrDefault(p.id, new int[6])));
                }
            r.put(i == 0 ? "home_team_members" : "away_team_members", members);
            r.put(i == 0 ? "home_team_players_stat" : "away_team_players_stat", stats);
        }
        List<Object> events = new ArrayList<>();
        for (Ev ev : s.events) {
            Team t = s.side[ev.side].team;
            Player p = t.players.get(ev.num);
            Map<String, Object> o = Json.obj("min", ev.t / 60, "sec", ev.t % 60, "player_id", p.id, "player_last_name", p.last,
                    "player_number", p.number, "type", ev.kind);
            if (ev.kind == Data.GOAL)
                o.putAll(Json.obj("home_goals", ev.runH, "away_goals", ev.runA, "situation", ev.situation, "assist_last_name",
                        ev.assist > 0 ? t.players.get(ev.assist).last : null, "assist_number", ev.assist));
            if (ev.kind == Data.PENALTY) o.putAll(Json.obj("reason", ev.reason, "length", ev.length));
            o.putAll(Json.obj("team_logo_id", t.logo, "team_short_name", t.shortName));
            events.add(o);
        }
        r.put("match_events", events);
        List<Object> periods = new ArrayList<>(); // the total (0) goes without a period_id
        for (int p = 0; p <= 5 && s.state != Engine.UPCOMING; p++) {
            boolean shown = p <= 3 ? (p - 1) * 1200 <= s.vis // the total, the periods begun
                    : p == 4 ? m.end > Data.REG && s.vis >= Data.REG : m.end > Data.SHOOTOUT && s.vis >= Data.SHOOTOUT;
            int[] c = s.periods[p];
            if (shown)
                periods.add(Json.obj("period_id", p == 0 ? null : p, "h_goals", c[0], "a_goals", c[1], "h_goals_pp", c[2], "a_goals_pp", c[3], "h_goals_sh",
                        c[4], "a_goals_sh", c[5], "h_saves", c[6], "a_saves", c[7], "h_penalty_min", c[8], "a_penalty_min", c[9]));
        }
        r.put("match_stats", periods);
        if (source(m.homeRef) != null || source(m.awayRef) != null)
            r.put("playoff_matches", Json.obj("prev1_match_id", source(m.homeRef), "prev2_match_id", source(m.awayRef)));
        List<Object> videos = new ArrayList<>();
        for (Video v : m.videos)
            if (v.t <= s.vis)
                videos.add(Json.obj("video_name", v.name, "video_url", v.url, "video_description", v.description, "video_thumbnail",
                        base + "/iff/pics/annaKuva.php?tyyppi=video&id=" + (m.id * 10 + m.videos.indexOf(v)), "game_time",
                        String.format("%02d:%02d", v.t / 60, v.t % 60), "video_duration", String.valueOf(v.duration)));
        r.put("videos", videos);
        return r;
    }

    private Map<String, Object> teamDetail(Map<String, String> q, Engine en) {
        Event e = event(q);
        Team t = data.teams.get(number(q, "team_id"));
        if (t == null || t.event != e) throw new Refused("unknown team_id in this event");
        int[] c = new int[8]; // matches, won, lost, draw, scored, received, penalties, penalty minutes
        List<Object> matches = new ArrayList<>();
        for (Match m : byStart(e.matches)) {
            Snap s = en.snap(m);
            if (!s.has(t)) continue;
            matches.add(match(en, s));
            int i = s.side[0].team == t ? 0 : 1;
            if (s.state != Engine.FINISHED) continue;
            int f = s.goals[i], a = s.goals[1 - i];
            c[0]++;
            c[f > a ? 1 : f < a ? 2 : 3]++;
            c[4] += f;
            c[5] += a;
            c[6] += s.penalties[i];
            c[7] += s.periods[0][Engine.P_PIM + i];
        }
        List<Object> players = new ArrayList<>();
        for (Player p : t.players.values()) players.add(playerStats(p, en.totals(p)));
        return Json.obj("stats", Json.obj("team_id", t.id, "name", t.name, "matches_all", c[0], "matches_won", c[1], "matches_lost", c[2],
                "matches_draw", c[3], "goals_scored", c[4], "goals_received", c[5], "penalty_nums", c[6], "penalty_mins", c[7], "logo_id", t.logo),
                "matches", matches, "player_stats", players);
    }

    private static Map<String, Object> playerStats(Player p, int[] s) {
        return Json.obj("person_id", p.id, "goalkeeper", p.gk() ? 1 : 0, "first_name", p.first, "last_name", p.last, "matches", s[0],
                "goals", s[1], "assists", s[2], "p_mins", s[3], "saves", s[4], "passed", s[5], "cur_player_nr", p.number);
    }

    /** Scorers by points, goals, fewer matches; goalkeepers by save percentage, saves. */
    private Map<String, Object> tournamentStats(Map<String, String> q, Engine en) {
        Event e = event(q);
        int max = (int) number(q, "top_max");
        List<Player> skaters = new ArrayList<>(), keepers = new ArrayList<>();
        for (Team t : e.teams)
            for (Player p : t.players.values()) {
                int[] s = en.totals(p);
                if (p.gk() && s[0] > 0) keepers.add(p);
                if (!p.gk() && s[1] + s[2] > 0) skaters.add(p);
            }
        skaters.sort(Comparator.comparingInt((Player p) -> -en.totals(p)[1] - en.totals(p)[2]).thenComparingInt(p -> -en.totals(p)[1])
                .thenComparingInt(p -> en.totals(p)[0]).thenComparing(p -> p.last));
        keepers.sort(Comparator.comparingDouble((Player p) -> -en.totals(p)[4] / (double) Math.max(1, en.totals(p)[4] + en.totals(p)[5]))
                .thenComparingInt(p -> -en.totals(p)[4]));
        List<Object> shooters = new ArrayList<>(), savers = new ArrayList<>();
        for (Player p : skaters.subList(0, Math.min(max, skaters.size()))) {
            int[] s = en.totals(p);
            shooters.add(Json.obj("person_id", p.id, "first_name", p.first, "last_name", p.last, "team_short_name", p.team.shortName,
                    "team_logo_id", p.team.logo, "m", s[0], "g", s[1], "a", s[2], "pts", s[1] + s[2], "pim", s[3]));
        }
        for (Player p : keepers.subList(0, Math.min(max, keepers.size()))) {
            int[] s = en.totals(p);
            savers.add(Json.obj("person_id", p.id, "first_name", p.first, "last_name", p.last, "team_short_name", p.team.shortName,
                    "team_logo_id", p.team.logo, "m", s[0], "s", s[4], "p", s[5]));
        }
        return Json.obj("shooters", shooters, "savers", savers);
    }

    /** The top rows, the asker's row with n_others rows either side (md_id_flag 1 marks it; placement_from only on a shared rank), the count. */
    private Map<String, Object> tipsterList(Map<String, String> q, Engine en) {
        List<Tipster> list = en.leaderboard(event(q));
        int max = (int) number(q, "top_max"), others = (int) number(q, "n_others");
        String md = param(q, "md_id");
        List<Object> top = new ArrayList<>(), mine = new ArrayList<>();
        int me = -1;
        for (int i = 0; i < list.size(); i++) if (list.get(i).md.equals(md)) me = i;
        for (int i = 0; i < list.size(); i++) {
            Tipster t = list.get(i);
            Map<String, Object> o = Json.obj("placement", t.placement, "md_id_flag", i == me ? 1 : 0, "name", names.get(t.md), "points",
                    t.points, "placement_from", t.from == t.placement ? null : t.from, "guessed_1", t.got[1], "guessed_2", t.got[2], "guessed_3", t.got[3]);
            if (i < max) top.add(o);
            if (me >= 0 && Math.abs(i - me) <= others) mine.add(o);
        }
        return Json.obj("TopNTipsters", top.isEmpty() ? null : top, "TipsterByMdId", mine.isEmpty() ? null : mine, "Tipsters",
                Json.obj("tipsters", list.size()));
    }

    /** tips.php, tipstername.php, notifmatch.php, notifteam.php: {"success":1}. */
    private Object store(String name, Map<String, String> q, Engine en) {
        String md = param(q, "md_id");
        if (md.isBlank()) throw new Refused("empty md_id");
        switch (name) {
            case "tips.php": {
                Match m = data.matches.get(number(q, "match_id"));
                if (m == null) throw new Refused("unknown match_id");
                int h = (int) number(q, "homeGoals"), a = (int) number(q, "awayGoals");
                Snap s = en.snap(m);
                if (s.state != Engine.UPCOMING) throw new Refused("match " + m.id + " has started");
                if (s.side[0].team == null || s.side[1].team == null) throw new Refused("the teams of match " + m.id + " are not known yet");
                if (h > 99 || a > 99) throw new Refused("bad guess");
                tips.computeIfAbsent(md, k -> new LinkedHashMap<>()).put(m.id, new int[] { h, a });
                break;
            }
            case "tipstername.php": {
                String n = param(q, "tipster_name").trim();
                if (n.isEmpty() || n.length() > 50) throw new Refused("bad tipster_name");
                names.put(md, n);
                break;
            }
            case "notifmatch.php": case "notifteam.php": {
                boolean match = name.equals("notifmatch.php");
                long id = number(q, match ? "match_id" : "team_id");
                if (match ? !data.matches.containsKey(id) : !data.teams.containsKey(id)) throw new Refused("unknown " + (match ? "match_id" : "team_id"));
                number(q, "os_id");
                String[] keys = match ? new String[] { "a", "b", "c", "d" } : new String[] { "a", "b", "c" };
                int[] flags = new int[keys.length];
                for (int i = 0; i < keys.length; i++)
                    if ((flags[i] = (int) number(q, keys[i])) > 1) throw new Refused("flag " + keys[i] + " must be 0 or 1");
                notifications.put((match ? "match:" : "team:") + id + ":" + md, flags);
                break;
            }
            default: return null;
        }
        return Json.obj("success", 1);
    }

    private String rss(String base) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>"
                + "<title>Floorball news</title><link>" + base + "/feed/</link><description>News of the championships</description>\n");
        for (Item i : published(data.news, System.currentTimeMillis()))
            sb.append("<item><title>").append(xml(i.f[0])).append("</title><link>").append(xml(i.f[1])).append("</link><guid>")
                    .append(xml(i.f[1])).append("</guid><pubDate>").append(format("EEE, dd MMM yyyy HH:mm:ss zzz", i.time))
                    .append("</pubDate></item>\n");
        return sb.append("</channel></rss>\n").toString();
    }

    // ---- helpers

    private Event event(Map<String, String> q) {
        long title = number(q, "ttitle_id"), season = number(q, "tseason_id");
        for (Event e : data.events.values()) if (e.titleId == title && e.seasonId == season) return e;
        throw new Refused("unknown ttitle_id/tseason_id " + title + "/" + season);
    }

    private static String param(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null) throw new Refused("missing parameter " + name);
        return v;
    }

    private static long number(Map<String, String> q, String name) {
        String v = param(q, name);
        if (!v.matches("\\d{1,18}")) throw new Refused("bad parameter " + name + "=" + v);
        return Long.parseLong(v);
    }

    /** The match whose result decides a playoff side ("W5013" -> 5013), or null. */
    private static Long source(String ref) {
        return ref.matches("[WL]\\d+") ? Long.valueOf(ref.substring(1)) : null;
    }

    private static List<Match> byStart(List<Match> matches) {
        List<Match> list = new ArrayList<>(matches);
        list.sort(Comparator.comparingLong((Match m) -> m.start).thenComparingLong(m -> m.id));
        return list;
    }

    /** The items whose time has come, newest first. */
    private static List<Item> published(List<Item> items, long now) {
        List<Item> list = new ArrayList<>();
        for (Item i : items) if (i.time <= now) list.add(i);
        list.sort(Comparator.comparingLong((Item i) -> -i.time));
        return list;
    }

    private static String format(String pattern, long time) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(time));
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) q.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A grey head-and-shoulders silhouette, 120x160, for every photo and thumbnail. */
    private static byte[] placeholderPng() {
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 160; y++)
            for (int x = 0; x < 120; x++) {
                double head = Math.pow((x - 60) / 26.0, 2) + Math.pow((y - 58) / 30.0, 2);
                double body = Math.pow((x - 60) / 50.0, 2) + Math.pow((y - 160) / 60.0, 2);
                img.setRGB(x, y, head <= 1 || body <= 1 ? 0x9a9a9a : 0xdedede);
            }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
