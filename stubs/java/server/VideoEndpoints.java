/*
 * Stand-in content server (see ContentServer): details, schedules and play addresses of the live
 * channels (stubs/data/livevideos.json) and of the videos and category videos (videos.json), and
 * the streams under /media/ that the addresses name (those of the radio channels and audios of
 * liveaudios.json and of the broadcasts and replays of moderns.json too). A stream is an HLS
 * playlist: a channel or broadcast on air is live (no end), a video (or a subject's header video),
 * an audio, a replay or a programme of today that has begun is on demand and lasts its length. Any other name, e.g. a channel off air, answers 404.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

class VideoEndpoints {

    static void register() {
        ContentServer.register("liveVideo/detail", VideoEndpoints::liveDetail);
        ContentServer.register("liveVideo/broadcast", VideoEndpoints::broadcast);
        ContentServer.register("liveVideo/playUrl", VideoEndpoints::livePlayUrl);
        for (final String model : new String[]{"video", "categoryVideo"}) {
            ContentServer.register(model + "/detail", p -> videoDetail(model, p, 0));
            ContentServer.register(model + "/nextDetail", p -> videoDetail(model, p, 1));
            ContentServer.register(model + "/playUrl", p -> videoPlayUrl(model, p));
            ContentServer.register(model + "/columnList", p -> columnList(model, p));
        }
    }

    static JsonArray channels() {
        return ContentServer.data("livevideos").getAsJsonArray("liveVideos");
    }

    static JsonArray videos(String model) {
        return ContentServer.data("videos").getAsJsonArray("video".equals(model) ? "videos" : "categoryVideos");
    }

    private static JsonObject liveDetail(Map<String, String> p) {
        String id = p.get("liveVideoId");
        JsonObject channel = id == null || id.isEmpty()
                ? ContentServer.find(channels(), "componentId", String.valueOf(p.get("componentId")))
                : ContentServer.find(channels(), "liveVideoId", id);
        if (channel == null) {
            return ContentServer.fail(404, "no such channel");
        }
        JsonObject body = channel.deepCopy();
        body.add("liveVideoName", channel.get("channelName"));
        body.add("channelId", channel.get("liveVideoId"));
        body.addProperty("collectId", CommentEndpoints.collectId(p.get("customerId"), channel.get("liveVideoId").getAsString(), "liveVideo"));
        return ContentServer.ok(body);
    }

    /**
     * The programmes of a channel (of a radio one for programType liveAudio) on dayTime
     * (yyyy-MM-dd), each until the next one begins.
     */
    private static JsonObject broadcast(Map<String, String> p) {
        String file = "liveAudio".equals(p.get("programType")) ? "liveaudios" : "livevideos";
        JsonObject channel = ContentServer.find("liveaudios".equals(file) ? LiveAudioEndpoints.channels() : channels(),
                "liveVideoId", String.valueOf(p.get("liveVideoId")));
        String day = p.get("dayTime");
        if (channel == null) {
            return ContentServer.fail(404, "no such channel");
        }
        if (day == null || !day.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return ContentServer.fail(400, "dayTime wanted as yyyy-MM-dd");
        }
        JsonArray schedule = ContentServer.data(file).getAsJsonObject("schedules")
                .getAsJsonArray(channel.get("schedule").getAsString());
        JsonArray rows = new JsonArray();
        for (int i = 0; i < schedule.size(); i++) {
            JsonObject item = schedule.get(i).getAsJsonObject();
            String start = item.get("startTime").getAsString();
            JsonObject row = new JsonObject();
            row.addProperty("programId", channel.get("liveVideoId").getAsString() + "-" + day.replace("-", "") + start.replace(":", ""));
            row.add("programName", item.get("programName"));
            row.addProperty("startTime", start);
            row.addProperty("endTime", i + 1 < schedule.size()
                    ? schedule.get(i + 1).getAsJsonObject().get("startTime").getAsString() : "24:00");
            rows.add(row);
        }
        return ContentServer.ok(rows);
    }

    /** A channel's streams, or the recording of one of its programmes (id channel-yyyyMMddHHmm). */
    private static JsonObject livePlayUrl(Map<String, String> p) {
        String id = String.valueOf(p.get("liveVideoId"));
        JsonObject channel = ContentServer.find(channels(), "liveVideoId", id);
        if (channel != null) {
            return ContentServer.ok(urls(channel));
        }
        if (programme(id) == null) {
            return ContentServer.fail(404, "no such programme");
        }
        JsonObject body = new JsonObject();
        body.addProperty("SDUrl", ContentServer.data("livevideos").get("catchupUrl").getAsString().replace("{programId}", id));
        return ContentServer.ok(body);
    }

    /** The video by its id, or (offset 1) the one after it in its list, the first after the last. */
    private static JsonObject videoDetail(String model, Map<String, String> p, int offset) {
        JsonArray rows = videos(model);
        JsonObject video = ContentServer.find(rows, "videoId", String.valueOf(p.get(model + "Id")));
        if (video == null) {
            return ContentServer.fail(404, "no such video");
        }
        for (int i = 0; i < rows.size() && offset > 0; i++) {
            if (rows.get(i) == video) {
                video = rows.get((i + offset) % rows.size()).getAsJsonObject();
                break;
            }
        }
        JsonObject body = video.deepCopy();
        body.addProperty("collectId", CommentEndpoints.collectId(p.get("customerId"), video.get("videoId").getAsString(), model));
        return ContentServer.ok(body);
    }

    private static JsonObject videoPlayUrl(String model, Map<String, String> p) {
        JsonObject video = ContentServer.find(videos(model), "videoId", String.valueOf(p.get(model + "Id")));
        return video == null ? ContentServer.fail(404, "no such video") : ContentServer.ok(urls(video));
    }

    private static JsonObject urls(JsonObject program) {
        JsonObject body = new JsonObject();
        for (String key : new String[]{"SDUrl", "HDUrl", "SuperHDUrl"}) {
            body.add(key, program.get(key));
        }
        return body;
    }

    /** The programs of a column: id, name and picture. */
    private static JsonObject columnList(String model, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : videos(model)) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("columnId").getAsString().equals(p.get("columnId"))) {
                JsonObject row = new JsonObject();
                row.add("videoId", v.get("videoId"));
                row.add("videoName", v.get("videoName"));
                row.add("videoImg", v.get("videoImg"));
                row.add("columnId", v.get("columnId"));
                rows.add(row);
            }
        }
        return ContentServer.ok(rows);
    }

    /**
     * The programme channel-yyyyMMddHHmm of the schedule if it has begun, as {start, end} in epoch
     * ms; else null.
     */
    private static long[] programme(String id) {
        int dash = id.lastIndexOf('-');
        if (dash < 0 || id.length() - dash != 13) {
            return null;
        }
        String day = id.substring(dash + 1, dash + 9);
        Map<String, String> p = new HashMap<String, String>();
        p.put("liveVideoId", id.substring(0, dash));
        p.put("dayTime", day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6));
        JsonObject answer = broadcast(p);
        JsonObject row = answer.has("body") ? ContentServer.find(answer.getAsJsonArray("body"), "programId", id) : null;
        if (row == null) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHH:mm");
            long start = format.parse(day + row.get("startTime").getAsString()).getTime();
            long end = format.parse(day + "00:00").getTime() + 86400000L;
            if (!"24:00".equals(row.get("endTime").getAsString())) {
                end = format.parse(day + row.get("endTime").getAsString()).getTime();
            }
            return start <= System.currentTimeMillis() ? new long[]{start, end} : null;
        } catch (ParseException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ streams

    /** GET /media/NAME.m3u8: the playlist of the stream NAME ([id][_sd|_hd|_super]). */
    static void handleMedia(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceAll(".*/", "").replace(".m3u8", "");
        String id = name.replaceAll("_(sd|hd|super)$", "");
        String playlist;
        synchronized (ContentServer.class) {
            playlist = playlist(id);
        }
        byte[] bytes = playlist == null ? new byte[0] : playlist.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.apple.mpegurl");
        exchange.sendResponseHeaders(playlist == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String playlist(String id) {
        JsonObject channel = ContentServer.find(channels(), "liveVideoId", id);
        if (channel == null) {
            channel = ContentServer.find(LiveAudioEndpoints.channels(), "liveVideoId", id);
        }
        if (channel == null) {
            channel = LiveBroadEndpoints.liveStream(id);
        }
        if (channel != null) {
            if (!channel.get("onAir").getAsBoolean()) {
                return null;
            }
            long sequence = System.currentTimeMillis() / 10000;
            return "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:" + sequence + "\n"
                    + "#EXTINF:10.0,\n" + id + "-" + sequence + ".ts\n#EXTINF:10.0,\n" + id + "-" + (sequence + 1) + ".ts\n";
        }
        long seconds;
        JsonObject video = ContentServer.find(videos("video"), "videoId", id);
        if (video == null) {
            video = ContentServer.find(videos("categoryVideo"), "videoId", id);
        }
        if (video == null) {
            video = ContentServer.find(ContentServer.data("subjects").getAsJsonArray("subjects"), "subjectId", id);
        }
        if (video == null) {
            video = ContentServer.find(LiveAudioEndpoints.audios(), "audioId", id);
        }
        if (video == null) {
            video = LiveBroadEndpoints.replay(id);
        }
        if (video != null) {
            seconds = video.get("duration").getAsLong();
        } else {
            long[] programme = programme(id);
            if (programme == null) {
                return null;
            }
            seconds = (programme[1] - programme[0]) / 1000;
        }
        StringBuilder list = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (long s = 0; s < seconds; s += 10) {
            list.append("#EXTINF:").append(Math.min(10, seconds - s)).append(".0,\n").append(id).append("-").append(s / 10).append(".ts\n");
        }
        return list.append("#EXT-X-ENDLIST\n").toString();
    }
}
