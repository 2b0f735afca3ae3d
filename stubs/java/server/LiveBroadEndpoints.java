/*
 * Stand-in content server (see ContentServer): the live broadcasts of stubs/data/moderns.json,
 * mixed ("mixLive") and spot ("modern") ones: their details, play addresses, replays, image-text
 * feed items, praise and the mall goods recommended with them (rows of home.json). A broadcast on
 * air ("processing") streams live under /media/<modernId>; a replay is on demand for its duration.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class LiveBroadEndpoints {

    static void register() {
        ContentServer.register("modern/detail", p -> {
            JsonObject modern = modern(p.get("modernId"));
            return modern == null ? ContentServer.fail(404, "no such broadcast") : ContentServer.ok(modern);
        });
        ContentServer.register("modern/playUrl", p -> playUrl(modern(p.get("modernId")), p.get("modernId")));
        ContentServer.register("modernVideo/playUrl", p -> playUrl(replay(p.get("modernVideoId")), p.get("modernVideoId")));
        ContentServer.register("modern/playBackList", p -> ContentServer.page(replays(p.get("modernId")), p));
        ContentServer.register("modern/playBackNextVideo", LiveBroadEndpoints::nextReplay);
        ContentServer.register("imageTextLive/liveItemsList", LiveBroadEndpoints::items);
        ContentServer.register("imageTextLive/itemsCount", LiveBroadEndpoints::itemsCount);
        ContentServer.register("praise/add", LiveBroadEndpoints::praise);
        ContentServer.register("qkMall/goodsList", LiveBroadEndpoints::goods);
    }

    private static JsonObject data() {
        return ContentServer.data("moderns");
    }

    private static JsonObject modern(String id) {
        return ContentServer.find(data().getAsJsonArray("moderns"), "modernId", String.valueOf(id));
    }

    /** The replay videoId, or null. */
    static JsonObject replay(String videoId) {
        return ContentServer.find(data().getAsJsonArray("replays"), "videoId", String.valueOf(videoId));
    }

    /** A live stream {onAir: true} for a broadcast on air, or null. */
    static JsonObject liveStream(String modernId) {
        JsonObject modern = modern(modernId);
        if (modern == null || !"processing".equals(modern.get("modernStatus").getAsString())) {
            return null;
        }
        JsonObject stream = new JsonObject();
        stream.addProperty("onAir", true);
        return stream;
    }

    /** The streams of a broadcast or a replay (program) by its id. */
    private static JsonObject playUrl(JsonObject program, String id) {
        if (program == null) {
            return ContentServer.fail(404, "no such program");
        }
        String base = ContentServer.data("livevideos").get("catchupUrl").getAsString().replace("{programId}", id);
        JsonObject body = new JsonObject();
        body.addProperty("SDUrl", base);
        body.addProperty("HDUrl", base.replace(".m3u8", "_hd.m3u8"));
        body.addProperty("SuperHDUrl", base.replace(".m3u8", "_super.m3u8"));
        return ContentServer.ok(body);
    }

    /** The replays of a broadcast: {videoId, videoName, modernImg}. */
    private static JsonArray replays(String modernId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("replays")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("modernId").getAsString().equals(modernId)) {
                JsonObject row = new JsonObject();
                row.add("videoId", r.get("videoId"));
                row.add("videoName", r.get("videoName"));
                row.add("modernImg", r.get("modernImg"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The replay after videoId in its broadcast; 404 after the last one or for an unknown one. */
    private static JsonObject nextReplay(Map<String, String> p) {
        JsonArray rows = replays(p.get("modernId"));
        for (int i = 0; i + 1 < rows.size(); i++) {
            if (rows.get(i).getAsJsonObject().get("videoId").getAsString().equals(p.get("videoId"))) {
                return ContentServer.ok(rows.get(i + 1));
            }
        }
        return ContentServer.fail(404, "no next replay");
    }

    /** The feed of a broadcast: pinned items first, then by time as orderType asks, paged. */
    private static JsonObject items(Map<String, String> p) {
        final String order = p.get("orderType");
        if (!"asc".equals(order) && !"desc".equals(order)) {
            return ContentServer.fail(400, "orderType wanted as asc or desc");
        }
        List<JsonObject> list = feed(p.get("itLiveId"));
        Collections.sort(list, (a, b) -> {
            int top = b.get("isTop").getAsString().compareTo(a.get("isTop").getAsString());
            int time = a.get("createTime").getAsString().compareTo(b.get("createTime").getAsString());
            return top != 0 ? top : "asc".equals(order) ? time : -time;
        });
        JsonArray rows = new JsonArray();
        for (JsonObject item : list) {
            rows.add(item);
        }
        return ContentServer.page(rows, p);
    }

    private static List<JsonObject> feed(String liveId) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : data().getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("itLiveId").getAsString().equals(liveId)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /**
     * The number of feed items posted after refreshTime (yyyyMMddHHmmss), and latestTime: the
     * time of the newest of them, or refreshTime when there is none.
     */
    private static JsonObject itemsCount(Map<String, String> p) {
        SimpleDateFormat wire = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat shown = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long latest;
        try {
            latest = wire.parse(String.valueOf(p.get("refreshTime"))).getTime();
        } catch (ParseException e) {
            return ContentServer.fail(400, "refreshTime wanted as yyyyMMddHHmmss");
        }
        long since = latest;
        int count = 0;
        for (JsonObject item : feed(p.get("itLiveId"))) {
            try {
                long time = shown.parse(item.get("createTime").getAsString()).getTime();
                if (time > since) {
                    count++;
                    latest = Math.max(latest, time);
                }
            } catch (ParseException e) {
                throw new IllegalStateException("bad createTime in moderns.json", e);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("itemsCount", String.valueOf(count));
        body.addProperty("latestTime", wire.format(latest));
        return ContentServer.ok(body);
    }

    /** Praises a broadcast once: {praiseCount}; 210 when it was praised before. */
    private static JsonObject praise(Map<String, String> p) {
        JsonObject modern = "modern".equals(p.get("programType")) ? modern(p.get("programId")) : null;
        if (modern == null) {
            return ContentServer.fail(404, "no such program");
        }
        if ("true".equals(modern.get("isPraise").getAsString())) {
            return ContentServer.fail(210, "已经赞过了");
        }
        String count = String.valueOf(modern.get("praiseNum").getAsInt() + 1);
        modern.addProperty("praiseNum", count);
        modern.addProperty("isPraise", "true");
        JsonObject body = new JsonObject();
        body.addProperty("praiseCount", count);
        return ContentServer.ok(body);
    }

    /** The mall goods recommended with a program (rows of home.json). */
    private static JsonObject goods(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        JsonObject byType = data().getAsJsonObject("goods").getAsJsonObject(String.valueOf(p.get("programType")));
        JsonElement ids = byType == null ? null : byType.get(String.valueOf(p.get("programId")));
        if (ids != null) {
            for (JsonElement id : ids.getAsJsonArray()) {
                rows.add(ContentServer.find(ContentServer.data("home").getAsJsonArray("recomItems"), "programId", id.getAsString()));
            }
        }
        return ContentServer.ok(rows);
    }
}
