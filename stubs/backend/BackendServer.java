/*
 * Stand-in for the app's backend: a small HTTP server on a free localhost port that answers every path
 * com.solvenia.ct.http.HttpApi declares, in the app's HttpResponse shape {"code", "msg", "data"}, from its own small
 * data: a catalog of four songs, each with a music file, a music video, LRC lyrics and a cover (all made at start: a
 * WAV in Java, MP3 and MP4 with /usr/bin/ffmpeg, PNG covers in Java), an app info, login by SMS code, and event logs
 * kept in memory. The paywall stays in force: membership is never granted and an order is never paid.
 * Use: String base = BackendServer.start(); then System.setProperty("ct.baseUrl", base) before NetManager's first
 * request; or run it alone with `java -cp <classes:gson.jar> backend.BackendServer`.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * All state is static, so one server serves the whole class loader: handle routes each exchange,
 * answer builds JSON maps with m, ok and err, and GSON writes them out.
 */
public final class BackendServer {
    /** Answer codes: OK for success, NOT_FREE (-1) when a feature needs membership, ERROR for any other refusal. */
    public static final int OK = 200, NOT_FREE = -1, ERROR = 500;
    /** Page size of searches and recommendations when the request names none. */
    public static final int PAGE = 15;

    /** A catalog song: its music file (wav or mp3), its music video (mp4), cover colour and lyric lines. */
    record Song(String id, String name, String singer, int seconds, int hz, int rgb, String audio, String... lines) {}

    /**
     * Each id names the song's files in the temp directory (s1.png, s1.mp4, then s1.wav or s1.mp3
     * from audio), and the list order is the order searches and recommendations page through.
     */
    static final List<Song> SONGS = List.of(
            new Song("s1", "晨光", "示例乐队", 3, 440, 0xE57373, "wav", "晨光照进小窗", "风把窗帘吹起", "新的一天开始"),
            new Song("s2", "夜航", "示例乐队", 4, 523, 0x64B5F6, "mp3", "夜色里的航线", "灯塔一闪一闪", "我们慢慢靠岸", "天就要亮了"),
            new Song("s3", "海风", "林小样", 3, 587, 0x81C784, "mp3", "海风吹过沙滩", "浪花轻轻回答", "我在这里等你"),
            new Song("s4", "归途", "林小样", 4, 659, 0xFFB74D, "mp3", "路灯一盏一盏", "照着回家的路", "行李不再沉重", "有人在等我"));
    /** The songs /parse/vivoMusic hands to a new install. */
    static final List<String> STARTERS = List.of("s1", "s2");
    /** The free-trial video: /parse/experience hands out its link and /parse/freeVideo parses only that link. */
    static final String SAMPLE = "s3";
    /**
     * The ids here are what /auto/azssfy/apppay matches against paymentId; only a1 is an
     * auto-renewing plan, and m1 is the one marked defaultshow 1.
     */
    static final List<Map<String, Object>> PLANS = List.of(
            plan("m1", "月度会员", "18", "0", false, 1, 30),
            plan("y1", "年度会员", "98", "0", false, 0, 365),
            plan("a1", "连续包月", "12", "1", true, 0, 30));

    /**
     * serializeNulls keeps "data": null in error answers, unescaped HTML keeps '=' and '&' in the
     * pay string as written, and LONG_OR_DOUBLE makes the dictionary's "isads": 1 parse as Long 1
     * rather than Double 1.0.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();               // phone -> SMS code
    private static final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>(); // token -> user
    /**
     * One map per recorded request, appended from handler threads; the copy-on-write list lets
     * tests read it while requests are still arriving.
     */
    private static final List<Map<String, String>> received = new CopyOnWriteArrayList<>();
    /**
     * The same live map is returned by dataDictionary() and serialized by /start/up at answer
     * time, so a test's change shows up on the next request.
     */
    private static final Map<String, Object> dictionary = new ConcurrentHashMap<>();
    /**
     * Exact request paths without the query, e.g. "/parse/video"; checked only after the request
     * is recorded.
     */
    private static final Set<String> failing = ConcurrentHashMap.newKeySet();
    private static final Random random = new Random();
    private static HttpServer server;
    private static String base;
    private static Path dir;
    /**
     * New users take ids from here, 10001 first; reset leaves the counter where it is.
     */
    private static int nextUserId = 10001;

    private BackendServer() {}

    /** Starts the server once per class loader (later calls return the same address); returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server != null) return base;
        dir = Files.createTempDirectory("ct-backend");
        // A local copy pins the shutdown hook to this directory even if a later start after stop
        // reassigns dir; the hook deletes only the files directly inside, then the directory.
        Path made = dir;
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try (var files = Files.list(made)) {
                files.forEach(f -> f.toFile().delete());
            } catch (IOException ignored) {
            }
            made.toFile().delete();
        }));
        // Media is made before the server starts, so no request can ask for a file that is still
        // being written.
        makeMedia();
        // Port 0 lets the system pick a free port on the loopback address, and backlog 0 takes the
        // system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", BackendServer::handle);
        // Daemon threads do not keep the JVM alive, which is why main has to block on its own.
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        base = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
        // Must follow the line above: resetDictionary substitutes base into the URLs, and before
        // this point they would read "null/web/...".
        resetDictionary();
        System.out.println("[backend] stand-in serving on " + base);
        return base;
    }

    public static synchronized void stop() {
        // Nulling server lets a later start run fully again, with a new temp directory, fresh
        // media and a new port.
        if (server != null) server.stop(0);
        server = null;
    }

    /** Forgets users, codes and received requests and restores the app info. */
    public static void reset() {
        codes.clear();
        users.clear();
        received.clear();
        // Failing paths are cleared as well, so a fail() lasts only until the next reset.
        failing.clear();
        resetDictionary();
    }

    /** Makes this path answer HTTP 500, as a failing server does, until reset. */
    public static void fail(String path) {
        failing.add(path);
    }

    /** The SMS code last sent to this phone (also written to stdout), or null. */
    public static String codeFor(String phone) {
        return codes.get(phone);
    }

    /** What the server was sent at this path, oldest first: the query parameters plus "body" and "token". */
    public static List<Map<String, String>> received(String path) {
        // Filters on the exact path; a query parameter named path, body or token is overwritten by
        // the recorded value of that name.
        return received.stream().filter(r -> path.equals(r.get("path"))).collect(Collectors.toList());
    }

    /** The dataDictionary that /start/up answers with; tests may change its values. */
    public static Map<String, Object> dataDictionary() {
        return dictionary;
    }

    public static void main(String[] args) throws Exception {
        start();
        // Joining its own thread never returns, which keeps the process running while the daemon
        // server threads answer.
        Thread.currentThread().join();
    }

    private static void resetDictionary() {
        dictionary.clear();
        // The placeholder is replaced before parsing, and String.valueOf turns a missing base into
        // the text "null".
        dictionary.putAll(GSON.fromJson("""
                {"userAgree": "{base}/web/userAgree.html", "privateAgree": "{base}/web/privateAgree.html",
                 "paymentAgree": "{base}/web/paymentAgree.html", "autoAgree": "{base}/web/autoAgree.html",
                 "useHelp": "{base}/web/usehelp.html", "syjc": "{base}/web/syjc.html", "appDomainUrl": "{base}/",
                 "memberlock": "{base}/web/memberlock.html", "hqurl": "",
                 "shareTitle": "音乐提取", "shareContent": "从视频里提取音乐", "shareUrl": "{base}/web/share.html",
                 "showad": true, "isads": 1, "type": "vip", "mode": "", "prelogin": true, "wxpay": true,
                 "alipay": true, "autotips": true, "searchword": "晨光", "searchdesc": "搜索歌名或歌手",
                 "showhomesearch": true, "showspjc": false, "tjmk": true, "ycgg": false}
                """.replace("{base}", String.valueOf(base)), Map.class));
    }

    /**
     * Order matters: media and images, then share pages, then web pages are served before anything
     * is recorded, so those paths never show in received() and fail() has no effect on them.
     */
    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/") || path.startsWith("/img/")) {
                // Only the last path segment is used, so "/img/s1.png" serves s1.png from the temp
                // directory.
                file(ex, dir.resolve(path.substring(path.lastIndexOf('/') + 1)));
                return;
            }
            if (path.startsWith("/share/")) { // a share link is a web page, not a video: /parse/video finds its video
                // substring(7) drops "/share/", so "/share/s3" shows a page titled "s3".
                send(ex, 200, ("<html><body><h3>" + path.substring(7) + "</h3></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                return;
            }
            if (path.startsWith("/web/")) {
                send(ex, 200, ("<html><body><h3>" + path.substring(5) + "</h3><p>Page of the backend stand-in.</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                return;
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String token = ex.getRequestHeaders().getFirst("token");
            // The token header is read first, with u_token as the fallback name.
            if (token == null) token = ex.getRequestHeaders().getFirst("u_token");
            Map<String, String> rec = new LinkedHashMap<>(q);
            rec.put("path", path);
            // The body is read in full and kept as UTF-8 text, even for a GET with an empty body.
            rec.put("body", new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            rec.put("token", token);
            // Recorded before the failing check, so tests also see requests that were answered
            // with HTTP 500.
            received.add(rec);
            if (failing.contains(path)) {
                send(ex, 500, "failing".getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            send(ex, 200, GSON.toJson(answer(path, q, token)).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            // Any runtime fault in routing, decoding or building an answer comes back as HTTP 500
            // with the exception text; an IOException goes up to the HttpServer.
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> answer(String path, Map<String, String> q, String token) {
        // A token that no login issued counts the same as no token: user is null.
        Map<String, Object> user = token == null ? null : users.get(token);
        switch (path) {
            case "/start/up":
                return ok(m("dataDictionary", dictionary, "startPopPage", true, "branners", m("brand", "", "array",
                        List.of(m("img", base + "/img/banner.png", "name", "音乐提取", "type", "url", "target", base + "/web/share.html")))));
            case "/parse/vivoMusic":
                // Only the songs in STARTERS, with total in milliseconds, e.g. s1's 3 seconds give
                // 3000.
                return ok(SONGS.stream().filter(s -> STARTERS.contains(s.id)).map(s -> m("songName", s.name, "singerName", s.singer,
                        "musicUrl", base + "/media/" + s.id + "." + s.audio, "total", s.seconds * 1000L, "coverUrl", cover(s))).toList());
            case "/parse/songSearch":
            case "/parse/freeSongSearch": {
                String kw = q.getOrDefault("keyword", "").trim();
                // isFree is true only on the free search with type absent or "2"; type "1" or the
                // paid search give false.
                boolean free = path.equals("/parse/freeSongSearch") && "2".equals(q.getOrDefault("type", "2"));
                int from = number(q.get("cursor"), 0);
                // A blank keyword matches every song, since every string contains ""; cursor
                // skips, count limits, and both clamp negatives to 0.
                List<Object> page = SONGS.stream().filter(s -> s.name.contains(kw) || s.singer.contains(kw))
                        .skip(from).limit(number(q.get("count"), PAGE))
                        .map(s -> (Object) m("cover", cover(s), "videoUrl", video(s), "title", s.name + " - " + s.singer + " MV",
                                "duration", duration(s), "timesdesc", "1024次播放", "songName", s.name, "singerName", s.singer,
                                "total", s.seconds * 1000L, "isFree", free)).toList();
                // An empty first page is still success with []; only past the first page does
                // emptiness mean the end, e.g. keyword "" with cursor 4 gives the error while
                // cursor 3 gives s4 alone.
                return from > 0 && page.isEmpty() ? err(ERROR, "没有更多歌曲了") : ok(page); // the end of the pages, as for recommendations
            }
            case "/parse/video":
            case "/parse/freeVideo": {
                String url = q.get("url");
                // A song is recognised when the link contains "/share/" plus its id, first match
                // in catalog order; the link's host does not matter.
                Song s = url == null ? null : SONGS.stream().filter(x -> url.contains("/share/" + x.id)).findFirst().orElse(null);
                // The free parse accepts only the SAMPLE song's link; any other recognised song is
                // refused with its own message, and an unrecognised link falls through to the
                // generic refusal.
                if (s != null && path.equals("/parse/freeVideo") && !s.id.equals(SAMPLE)) return err(ERROR, "免费解析仅限体验链接");
                if (s == null) return err(ERROR, "无法解析该链接，请检查后重试");
                return ok(m("image", cover(s), "videoUrl", video(s), "title", s.name + " - " + s.singer, "imgs", List.of(cover(s))));
            }
            case "/parse/experience": {
                // song() throws when the id is missing, which handle turns into HTTP 500.
                Song s = song(SAMPLE);
                return ok(m("songName", s.name, "singerName", s.singer, "experienceurl", base + "/share/" + s.id));
            }
            case "/parse/Lyrics": {
                // Lyrics need the exact song name, case ignored, and the singer only when artist
                // is given.
                Song s = find(q.get("title"), q.get("artist"));
                return s == null ? err(ERROR, "暂无歌词") : ok(lrc(s));
            }
            case "/parse/musicCover": { // a named song's cover, else empty; asked with no name (the app's
                String name = q.get("songName"); // new songs and lists), any cover of the catalog
                // A blank name picks a random catalog song; a name that matches nothing answers an
                // empty string rather than an error.
                Song s = name == null || name.isBlank() ? SONGS.get(random.nextInt(SONGS.size())) : find(name, q.get("singerName"));
                return ok(s == null ? "" : cover(s));
            }
            case "/parse/recommendedSong": {
                int from = number(q.get("cursor"), 0);
                // Cursor 0 always succeeds; with four songs, cursor 4 or more is the end, while
                // cursor 2 returns s3 and s4.
                if (from > 0 && from >= SONGS.size()) return err(ERROR, "没有更多视频了");
                List<Object> page = SONGS.stream().skip(from).limit(number(q.get("count"), PAGE)).map(s -> (Object) m(
                        "id", s.id, "cover", cover(s), "videoUrl", video(s), "title", s.name + " - " + s.singer + " MV",
                        "duration", duration(s), "timesdesc", "2048次播放", "total", String.valueOf(s.seconds * 1000L),
                        "createTime", "2024-01-01 10:00", "songName", s.name, "singerName", s.singer)).toList();
                // The next cursor is the old one plus the page size, sent as a string, e.g. cursor
                // 2 with two songs gives "4".
                return ok(m("cursor", String.valueOf(from + page.size()), "songs", page));
            }
            case "/parse/free": // membership is never granted here, so every caller is a non-member
                // Success only for a logged-in user whose memberStatus is true; every other caller
                // gets NOT_FREE.
                return user != null && Boolean.TRUE.equals(user.get("memberStatus")) ? ok("") : err(NOT_FREE, "开通会员后即可使用该功能");
            case "/user/vcode": {
                String phone = phone(q.get("p"));
                if (phone == null) return err(ERROR, "请输入正确的手机号");
                // A four-digit code padded with zeros, e.g. 42 gives "0042"; asking again replaces
                // the earlier code for that phone.
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(phone, code);
                System.out.println("[backend] SMS code for " + phone + ": " + code);
                return ok("");
            }
            case "/user/vlogin": {
                String phone = phone(q.get("p"));
                // The phone is normalised the same way as for /user/vcode, so plain and Base64
                // forms of one number share a code.
                if (phone == null || !Objects.equals(codes.get(phone), q.get("code"))) return err(ERROR, "验证码错误");
                // Removing the code makes it single-use.
                codes.remove(phone);
                // A phone that logged in before keeps its user map and userId; a new phone gets
                // the next id and a name ending with the phone's last four digits.
                Map<String, Object> u = users.values().stream().filter(x -> phone.equals(x.get("phone"))).findFirst()
                        .orElseGet(() -> m("headImage", base + "/img/avatar.png", "memberStatus", false, "udid", q.getOrDefault("udid", ""),
                                "userId", String.valueOf(nextUserId++), "userName", "用户" + phone.substring(phone.length() - 4),
                                "pop", false, "popAmount", "", "inviteCode", "", "phone", phone));
                // The user's previous token entry is dropped, so each login issues a fresh token
                // and the old one stops resolving.
                users.values().remove(u);
                u.put("token", UUID.randomUUID().toString());
                users.put((String) u.get("token"), u);
                return ok(u);
            }
            case "/user/myInfo":
                // memberStatus is always false here; without a valid token "user" is serialized as
                // null.
                return ok(m("memberStatus", false, "expireDate", "", "numberDesc", "", "amountDesc", "", "balance", 0, "lockBalance", 0,
                        "dynamicList", List.of(m("useWord", "使用帮助", "wordUrl", base + "/web/usehelp.html")), "user", user));
            case "/user/cancel":
                if (user == null) return err(ERROR, "请先登录");
                // Only this token's entry goes, so a later login with the same phone builds a new
                // user with a new userId.
                users.remove(token);
                return ok("");
            case "/user/oneclick":
            case "/user/wxlogin":
            case "/user/qqlogin": // no sign-in provider can issue a token here
                return err(ERROR, "该登录方式暂不可用，请使用手机号登录");
            case "/paylist/android":
                return ok(m("memberList", PLANS));
            case "/auto/azssfy/apppay": {
                // A missing paymentId never equals a plan id, so it yields the not-found error.
                Map<String, Object> p = PLANS.stream().filter(x -> x.get("id").equals(q.get("paymentId"))).findFirst().orElse(null);
                if (p == null) return err(ERROR, "套餐不存在");
                // The order string carries the plan's money and name as they are, without URL
                // encoding; nothing here marks an order paid.
                return ok("app_id=backend-stand-in&method=alipay.trade.app.pay&out_trade_no=" + UUID.randomUUID()
                        + "&total_amount=" + p.get("money") + "&subject=" + p.get("name"));
            }
            case "/event/save":
            case "/parse/save":
            case "/lmessage/leaveMessage":
            case "/start/umengpid":
                // These requests are accepted with an empty success and otherwise only show up in
                // received().
                return ok("");
            default:
                // An unknown path still gets HTTP 200; the refusal sits in the JSON code 500.
                return err(ERROR, "unknown path " + path);
        }
    }

    private static Map<String, Object> ok(Object data) {
        return m("code", OK, "msg", "success", "data", data);
    }

    private static Map<String, Object> err(int code, String msg) {
        return m("code", code, "msg", msg, "data", null);
    }

    /**
     * Takes alternating key and value arguments with string keys; the LinkedHashMap keeps
     * insertion order for the JSON and stays mutable, which /user/vlogin needs to add the token.
     */
    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static Map<String, Object> plan(String id, String name, String money, String trial, boolean auto, int show, int days) {
        // describ is filled only for auto-renewing plans, joining the trial amount into a
        // first-month text; apppay mirrors auto and period is the plan's days.
        return m("id", id, "name", name, "attr", "", "message", "", "describ", auto ? "首月" + trial + "元" : "", "money", money,
                "trialAmount", trial, "strmoney", money + "元", "subsbutton", "立即订阅", "button", "立即开通",
                "apppay", auto, "defaultshow", show, "period", days);
    }

    private static Song song(String id) {
        return SONGS.stream().filter(s -> s.id.equals(id)).findFirst().orElseThrow();
    }

    /** The song of this name, and of this singer when one is given. */
    private static Song find(String name, String singer) {
        if (name == null || name.isBlank()) return null;
        // Names and singers are trimmed and compared ignoring case; a blank or missing singer is
        // not checked.
        return SONGS.stream().filter(s -> s.name.equalsIgnoreCase(name.trim())
                && (singer == null || singer.isBlank() || s.singer.equalsIgnoreCase(singer.trim()))).findFirst().orElse(null);
    }

    private static String cover(Song s) {
        return base + "/img/" + s.id + ".png";
    }

    private static String video(Song s) {
        return base + "/media/" + s.id + ".mp4";
    }

    private static String duration(Song s) {
        // Minutes and seconds with two digits each, e.g. 4 seconds give "00:04".
        return String.format("%02d:%02d", s.seconds / 60, s.seconds % 60);
    }

    private static String lrc(Song s) {
        StringBuilder b = new StringBuilder("[ti:" + s.name + "]\n[ar:" + s.singer + "]\n");
        // Lines are spread evenly with whole-second stamps: s2 has 4 lines over 4 seconds, giving
        // [00:00.00] through [00:03.00]; the catalog's short songs keep every stamp under a
        // minute.
        for (int i = 0; i < s.lines.length; i++) b.append(String.format("[00:%02d.00]%s\n", i * s.seconds / s.lines.length, s.lines[i]));
        return b.toString();
    }

    private static int number(String s, int otherwise) {
        try {
            // Negatives clamp to 0, e.g. "-5" gives 0; null or non-numeric text falls back to
            // otherwise through the caught exception.
            return Math.max(0, Integer.parseInt(s.trim()));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The phone as digits: sent plain or Base64-encoded (with the trailing newline of Android's Base64.DEFAULT). */
    private static String phone(String p) {
        if (p == null) return null;
        // URLDecoder turns an unencoded '+' into a space, so spaces are turned back before Base64
        // is tried.
        p = p.trim().replace(' ', '+');
        // Plain numbers of 5 to 15 digits pass as they are; anything else is decoded with the MIME
        // decoder, which skips line breaks such as the trailing newline.
        if (!p.matches("\\d{5,15}")) {
            try {
                p = new String(Base64.getMimeDecoder().decode(p), StandardCharsets.UTF_8).trim();
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        // The decoded text must also be 5 to 15 digits, otherwise the phone counts as invalid.
        return p.matches("\\d{5,15}") ? p : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            // A key without '=' gets an empty value, empty pieces from "a=1&&b=2" are skipped, and
            // a repeated key keeps its last value.
            if (!kv.isEmpty()) q.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        // A malformed percent escape throws IllegalArgumentException, which handle answers with
        // HTTP 500.
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void file(HttpExchange ex, Path f) throws IOException {
        // A missing file gets 404 with no body.
        if (!Files.isRegularFile(f)) {
            send(ex, 404, new byte[0], "text/plain");
            return;
        }
        String n = f.getFileName().toString();
        // The type follows the extension, and anything not png, mp4 or mp3 is sent as audio/wav.
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".mp3") ? "audio/mpeg" : "audio/wav";
        byte[] all = Files.readAllBytes(f);
        int from = 0, to = all.length - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        // Only one range of the form bytes=N- or bytes=N-M is honoured; suffix or multiple ranges
        // fall back to the whole file with 200.
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] r = range.substring(6).split("-", -1);
            // Both ends are clamped to the last byte: for a 1000-byte file "bytes=200-" gives
            // bytes 200-999/1000 with 206, and "bytes=5000-" gives byte 999 alone.
            from = Math.min(Integer.parseInt(r[0]), to);
            if (!r[1].isEmpty()) to = Math.min(to, Integer.parseInt(r[1]));
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
        }
        // Advertised on every file answer, so media players know they may seek with ranges.
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(ex, status, Arrays.copyOfRange(all, from, to + 1), type);
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // For HEAD the length is set by hand and -1 tells HttpServer no body follows; a GET with
        // an empty body also sends -1.
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Covers as one-colour PNGs, the first song's music as a WAV written here, the rest with ffmpeg. */
    private static void makeMedia() throws IOException {
        // ffmpeg jobs run in parallel and are awaited below; a failure is only logged, so the
        // server still starts and the missing file is answered with 404.
        List<Process> jobs = new ArrayList<>();
        png("avatar.png", 0x9E9E9E);
        png("banner.png", 0x55B881);
        for (Song s : SONGS) {
            png(s.id + ".png", s.rgb);
            // One sine source feeds both the mp3 and the mp4's audio track, so a song's music and
            // video sound alike.
            String sine = "sine=frequency=" + s.hz + ":duration=" + s.seconds;
            if (s.audio.equals("wav")) wav(dir.resolve(s.id + ".wav"), s.hz, s.seconds);
            else jobs.add(ffmpeg("-f", "lavfi", "-i", sine, "-ac", "1", "-b:a", "64k", s.id + ".mp3"));
            // The video is a flat frame in the cover colour at 160x120 and 10 fps, and -shortest
            // ends it with the audio.
            jobs.add(ffmpeg("-f", "lavfi", "-i", String.format("color=c=0x%06X:s=160x120:r=10:d=%d", s.rgb, s.seconds), "-f", "lavfi",
                    "-i", sine, "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", s.id + ".mp4"));
        }
        for (Process p : jobs) {
            try {
                if (p.waitFor() != 0) System.out.println("[backend] ffmpeg failed: " + p.info().arguments().map(Arrays::toString).orElse(""));
            } catch (InterruptedException e) {
                // Restoring the interrupt flag makes each remaining waitFor throw at once, so the
                // loop stops waiting for the other jobs.
                Thread.currentThread().interrupt();
            }
        }
    }

    private static Process ffmpeg(String... args) throws IOException {
        // -y overwrites files left from an earlier run, and error-only logging keeps the output
        // small.
        List<String> cmd = new ArrayList<>(List.of("/usr/bin/ffmpeg", "-hide_banner", "-loglevel", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        // The last argument is the output name and is replaced by its full path in the temp
        // directory.
        cmd.set(cmd.size() - 1, dir.resolve(args[args.length - 1]).toString());
        // The output is discarded rather than piped, so a full pipe buffer cannot block ffmpeg.
        return new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    }

    private static void png(String name, int rgb) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ImageIO.write(img, "png", dir.resolve(name).toFile());
    }

    private static void wav(Path f, int hz, int seconds) throws IOException {
        // Mono 16-bit PCM at 8000 samples per second: s1's 3 seconds give 24000 samples, 48000
        // data bytes and a 48044-byte file.
        int rate = 8000, n = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        // The 44-byte header holds the RIFF size (36 plus data bytes), a 16-byte fmt chunk with
        // PCM format 1, one channel, the rate, byte rate 2 * rate, block align 2 and 16 bits, then
        // the data size.
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * n);
        // Each sample is the sine at time i / rate scaled to a peak of 8000, well inside the
        // 16-bit range.
        for (int i = 0; i < n; i++) b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        Files.write(f, b.array());
    }
}
