/*
 * Stand-in for the app's content server, which can't be had here: a JDK HTTP server on the loopback
 * address and port that helper.AppConfig.SERVER_URL names. It answers from the JSON files in
 * stubs/data (read again at each start) and the request's params; what users change (logins,
 * praise, comments, collections) lives in memory until the next start.
 *
 * Wire contract
 * - Requests: GET with a query or POST with a form, to the path of SERVER_URL. Every request names
 *   model and method; "model/method" picks the endpoint. Files under /img/ are served from
 *   stubs/data/img. In data files "{server}" stands for this server's http://host:port.
 * - Answer, always HTTP 200 and JSON:
 *   {"results":{"ret":100,"msg":"ok","body":...}} on success; ret is a JSON number. Other rets:
 *   404 unknown model/method or id, 400 a missing or wrong param (msg tells which), 401 wrong login.
 * - Paged lists: params page (from 1) and pageSize (default 10); body is the page's array, and
 *   results also carry totalCount (all rows) and totalPage.
 * - Endpoints (params -> body):
 *   customer/login        username, loginType (0: password; other: thirdToken of that type)
 *                         -> {customerId, customerName, customerImg}; 401 on a wrong login
 *   customer/unreadMessage customerId -> {count}
 *   mobile/mobileMessage  version, ratio, mft, net, mobileModel (recorded) -> {}
 *   common/checkUpdate    sign -> {versionCode, versionName, updateInfo, downloadUrl}
 *   common/showMall       -> {showMall: "1" shows the mall block, "0" hides it}
 *   common/commonLog      logStr, logLevel (recorded) -> {}
 *   common/pageView       pageCode (recorded) -> {}
 *   component/info        componentId -> {componentName, viewStyle, showAdbar, channelStyle, platformUrl}
 *   subject/list, imageTextLive/liveList, liveVideo/liveList (typeId: one channel's)
 *                         paged rows {programId, programType, programName, programImg, path}; path is
 *                         the app page the row opens, e.g. "subjectDetailPage?subjectId=s1"
 *   subject/detail        subjectId -> {subjectId, subjectTitle, subjectType ("pic": picture header; else a
 *                         video header), subjectImg, videoUrl, videoImg, description, platformUrl, isUsedImg
 *                         ("1": shared with its picture), shareContent, list [{recomId, recomTitle, viewStyle}]
 *                         (its recommendation groups, items by subject/recomList)}; 404 unknown
 *   liveVideo/channelList -> [{typeId, typeName}]
 *   search/hotWords       -> [{hotWords, grade}]; grade is the word's heat, a number (higher is hotter)
 *   circel/detail         circelId -> {circelId, circelName, circelImg, circleDescription,
 *                         customerPublish ("1": users may add topics), isUsedImg, platformUrl}; 404 unknown
 *   topic/list            circelId -> paged topics of the circle {topicId, circelId, topicTitle,
 *                         contentText, createTime, customerName, customerImg, replyCount, praiseCount,
 *                         isTop, topicImgs}
 *   customer/checkPermission customerId, type ("topic") -> {result: true when the customer may,
 *                         message: why not}; 404 unknown customer
 *   snap/detail           snapId -> {snapId, snapTitle, subTitle, snapImg, summary, snapContent (HTML),
 *                         shareContent, platformUrl, isUsedImg, startDate, endDate, worksNum}
 *   snap/worksList        snapId, type (hot: most praised first; new: latest first), paged
 *                         -> [{snapWorks: [{id, snapTitle, snapImg, contentType (1 picture, 2 video),
 *                         customerName, praiseCount, createTime, summary}]}] (one page of works)
 *   snap/check            snapId -> {result: true while the campaign runs, else false with message}
 *   snap/worksDetail      worksId -> one work as in snap/worksList
 *   liveVideo/detail      liveVideoId (or componentId: its first channel), customerId -> {liveVideoId,
 *                         liveVideoName, channelId, flagImg, isUsedImg, platformUrl, isShow, collectId,
 *                         SDUrl, HDUrl, SuperHDUrl}
 *   liveVideo/broadcast   liveVideoId, dayTime (yyyy-MM-dd), programType (liveAudio: a radio channel's)
 *                         -> [{programId (channel-yyyyMMddHHmm), programName, startTime, endTime (HH:mm)}]
 *   liveVideo/playUrl     liveVideoId: a channel, or a programme id (its recording) -> {SDUrl, HDUrl, SuperHDUrl}
 *   video/detail, categoryVideo/detail   videoId / categoryVideoId, customerId -> {videoId, videoName,
 *                         videoImg, columnId, channelId, showPv, playCount, containsQkMall, isGrouping,
 *                         isUsedImg, monthTime, platformUrl, collectId, SDUrl, HDUrl, SuperHDUrl}
 *   video/nextDetail, categoryVideo/nextDetail   same params -> the next one of the list (after the last: the first)
 *   video/playUrl, categoryVideo/playUrl   videoId / categoryVideoId -> {SDUrl, HDUrl, SuperHDUrl}
 *   video/columnList, categoryVideo/columnList   columnId -> [{videoId, videoName, videoImg, columnId}]
 *   liveAudio/detail      liveAudioId, customerId -> {liveVideoId, liveVideoName, channelId, flagImg,
 *                         isUsedImg, platformUrl, isShow, collectId}
 *   liveAudio/playUrl     liveAudioId -> {SDUrl}
 *   audio/detail          audioId, customerId -> {audioId, audioName, audioImg, channelName, columnId,
 *                         showPv, playCount, isUsedImg, monthTime, platformUrl, collectId}
 *   audio/playUrl         audioId -> {SDUrl}
 *   audio/columnList      columnId -> [{audioId, videoId (the same), videoName, videoImg, columnId}]
 *   GET /media/NAME.m3u8  HLS playlist of a stream: live (no #EXT-X-ENDLIST) for a TV or radio channel
 *                         or a broadcast on air, on demand for a video, a subject's video, an audio, a
 *                         replay or a begun programme; 404 otherwise
 *   comment/list          programId, programType, paged -> newest first [{commentId, customerId,
 *                         customerName, customerImg, commentContent, commentTime, praiseCount, replyName}]
 *   comment/add           programId, programType, customerId, content, replyId (optional) -> {commentId};
 *                         401 without a customer
 *   comment/delete        commentId, customerId (the writer's) -> {}; 403 for another's
 *   comment/praise        commentId, customerId -> {praiseCount}; 210 when praised before
 *   collection/add        programId, programType, customerId -> {collectId}
 *   collection/remove     collectId, customerId -> {}
 *   common/programView    programId, programType (liveVideo, video, categoryVideo, audio), pageName
 *                         -> {playCount} (counted)
 *   index/template        -> the home template {themeBar {themeColor, headerColor, appId}, titleBar {style,
 *                         title, logo, showSearch}, recomNavBar {bottomNavbarList [{moduleCode, componentId,
 *                         navName, icon, selectIcon}]}, adBar {position, style, widthheight, time, singleAd},
 *                         subGroups [{recomId, recomTitle, viewStyle}]}
 *   ad/adList             position -> [{programName, programImg, path}]
 *   subject/recomList     recomId -> paged rows of the group, with mallUrl for programType "goods"
 *   video/videoList, categoryVideo/videoList, integration/list, campaign/list, lottery/list,
 *   news/list, discovery/list (snaps), circle/list
 *                         paged rows as subject/list
 *   circle/hotCircleList  -> paged circles {circelId, circelName, circelImg}
 *   campaign/detail       activityId -> {activityId, type, title, flagImg, isUsedImg, shareContent,
 *                         platformUrl (none when the campaign has no page), content}; 404 unknown
 *   GET /h5/campaign?activityId=ID or /h5/campaign/ID   the campaign's page (HTML); 404 when it has none
 *   modern/detail         modernId -> {modernId, modernTitle, modernImg, smallImg, modernStatus (noStart,
 *                         processing, end, playBack), videoId (the replay shown by playBack), showPv, numType
 *                         (playNum or visitNum), playNum, visitNum, praiseNum, isPraise, isUsedImg, platformUrl,
 *                         shareContent, modernStartTime, modernEndTime, content, detailContent (HTML), containsQkMall}
 *   modern/playUrl, modernVideo/playUrl   modernId / modernVideoId (a replay) -> {SDUrl, HDUrl, SuperHDUrl};
 *                         the stream of a broadcast is live while it is "processing"
 *   modern/playBackList   modernId, paged -> its replays [{videoId, videoName, modernImg}]
 *   modern/playBackNextVideo  modernId, videoId -> the replay after it; 404 after the last
 *   imageTextLive/liveItemsList  itLiveId, orderType (desc: newest first; asc), paged -> pinned first
 *                         [{createTime (yyyy-MM-dd HH:mm), heaerName, heaerIcon, content, isTop ("1" pinned),
 *                         contentImg, videoImg (comma-joined urls), videoId (one per videoImg)}]
 *   imageTextLive/itemsCount  itLiveId, refreshTime (yyyyMMddHHmmss) -> {itemsCount: items posted after it,
 *                         latestTime: the newest one's time, else refreshTime}
 *   praise/add            programId, programType ("modern") -> {praiseCount}; 210 when praised before
 *   qkMall/goodsList      programId, programType -> the goods recommended with it [{programId, programName,
 *                         programImg, mallUrl}]
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContentServer {

    /** One model/method of the server. */
    public interface Endpoint {
        JsonObject answer(Map<String, String> params);
    }

    private static final Map<String, Endpoint> ENDPOINTS = new HashMap<String, Endpoint>();
    private static final Map<String, List<Map<String, String>>> RECEIVED = new HashMap<String, List<Map<String, String>>>();
    private static final Map<String, JsonObject> DATA = new HashMap<String, JsonObject>();
    private static final Path DATA_DIR = Paths.get(System.getProperty("backend.data", "stubs/data"));
    private static final String RUNNING = "contentServer.running";
    private static HttpServer server;
    private static String base;

    static {
        CustomerEndpoints.register();
        CommonEndpoints.register();
        ListEndpoints.register();
        SearchEndpoints.register();
        CircleEndpoints.register();
        SnapEndpoints.register();
        VideoEndpoints.register();
        CommentEndpoints.register();
        HomeEndpoints.register();
        CampaignEndpoints.register();
        LiveAudioEndpoints.register();
        LiveBroadEndpoints.register();
    }

    public static void register(String modelMethod, Endpoint endpoint) {
        ENDPOINTS.put(modelMethod, endpoint);
    }

    /**
     * Starts the server at the address of the app's setting; a running server stays as it is. (One
     * that another copy of this class started, as a test sandbox of its own loads one, is stopped.)
     */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        stop();
        URI uri = URI.create(com.ixtalor.qingkcloud.helper.AppConfig.SERVER_URL);
        base = uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort();
        DATA.clear();
        RECEIVED.clear();
        try {
            server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen at " + base, e);
        }
        server.createContext(uri.getPath(), ContentServer::handleApi);
        server.createContext("/img/", ContentServer::handleImage);
        server.createContext("/media/", VideoEndpoints::handleMedia);
        server.createContext("/h5/campaign", CampaignEndpoints::handlePage);
        server.start();
        System.getProperties().put(RUNNING, server);
    }

    public static synchronized void stop() {
        Object running = System.getProperties().remove(RUNNING);
        if (running != null) {
            ((HttpServer) running).stop(0);
        }
        server = null;
    }

    /** The params of every request this start received for model/method, oldest first. */
    public static synchronized List<Map<String, String>> received(String modelMethod) {
        List<Map<String, String>> list = RECEIVED.get(modelMethod);
        return list == null ? Collections.<Map<String, String>>emptyList() : new ArrayList<Map<String, String>>(list);
    }

    /** The data file stubs/data/NAME.json, read once per start; endpoints may change it. */
    public static synchronized JsonObject data(String name) {
        JsonObject data = DATA.get(name);
        if (data == null) {
            try {
                String text = new String(Files.readAllBytes(DATA_DIR.resolve(name + ".json")), StandardCharsets.UTF_8);
                data = JsonParser.parseString(text.replace("{server}", base)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("no data file " + name, e);
            }
            DATA.put(name, data);
        }
        return data;
    }

    // ------------------------------------------------------------------ answers

    public static JsonObject ok(JsonElement body) {
        JsonObject results = new JsonObject();
        results.addProperty("ret", 100);
        results.addProperty("msg", "ok");
        results.add("body", body == null ? new JsonObject() : body);
        return results;
    }

    public static JsonObject fail(int ret, String msg) {
        JsonObject results = new JsonObject();
        results.addProperty("ret", ret);
        results.addProperty("msg", msg);
        return results;
    }

    /** One page of rows, as the params page and pageSize ask. */
    public static JsonObject page(JsonArray rows, Map<String, String> params) {
        int pageSize = intParam(params, "pageSize", 10);
        int page = intParam(params, "page", 1);
        JsonArray body = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < rows.size() && i < page * pageSize; i++) {
            body.add(rows.get(i));
        }
        JsonObject results = ok(body);
        results.addProperty("totalCount", rows.size());
        results.addProperty("totalPage", (rows.size() + pageSize - 1) / pageSize);
        return results;
    }

    /** The first row of rows whose key equals value, or null. */
    public static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            JsonElement v = row.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    public static int intParam(Map<String, String> params, String key, int def) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ------------------------------------------------------------------ HTTP

    private static void handleApi(HttpExchange exchange) throws IOException {
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parseQuery(readAll(exchange.getRequestBody())));
        }
        String key = params.get("model") + "/" + params.get("method");
        JsonObject results;
        synchronized (ContentServer.class) {
            List<Map<String, String>> list = RECEIVED.get(key);
            if (list == null) {
                RECEIVED.put(key, list = new ArrayList<Map<String, String>>());
            }
            list.add(params);
            Endpoint endpoint = ENDPOINTS.get(key);
            try {
                results = endpoint == null ? fail(404, "no such method: " + key) : endpoint.answer(params);
            } catch (RuntimeException e) {
                results = fail(400, "bad request: " + e);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void handleImage(HttpExchange exchange) throws IOException {
        Path file = DATA_DIR.resolve("img").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseQuery(String query) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
