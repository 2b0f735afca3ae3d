/*
 * Stand-in content server (see ContentServer): details, play addresses and columns of the live
 * radio channels and the on-demand audios (stubs/data/liveaudios.json). Their schedules are served
 * by liveVideo/broadcast and their streams under /media/ (VideoEndpoints): a channel on air is
 * live, an audio lasts its duration.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class LiveAudioEndpoints {

    static void register() {
        ContentServer.register("liveAudio/detail", LiveAudioEndpoints::liveDetail);
        ContentServer.register("liveAudio/playUrl", p -> playUrl(channels(), "liveVideoId", p.get("liveAudioId")));
        ContentServer.register("audio/detail", LiveAudioEndpoints::audioDetail);
        ContentServer.register("audio/playUrl", p -> playUrl(audios(), "audioId", p.get("audioId")));
        ContentServer.register("audio/columnList", LiveAudioEndpoints::columnList);
    }

    static JsonArray channels() {
        return ContentServer.data("liveaudios").getAsJsonArray("liveAudios");
    }

    static JsonArray audios() {
        return ContentServer.data("liveaudios").getAsJsonArray("audios");
    }

    /** A channel as the app's live program reads it; the address comes from liveAudio/playUrl. */
    private static JsonObject liveDetail(Map<String, String> p) {
        JsonObject channel = ContentServer.find(channels(), "liveVideoId", String.valueOf(p.get("liveAudioId")));
        if (channel == null) {
            return ContentServer.fail(404, "no such channel");
        }
        JsonObject body = channel.deepCopy();
        body.remove("SDUrl");
        body.add("liveVideoName", channel.get("channelName"));
        body.add("channelId", channel.get("liveVideoId"));
        body.addProperty("collectId", CommentEndpoints.collectId(p.get("customerId"), channel.get("liveVideoId").getAsString(), "liveAudio"));
        return ContentServer.ok(body);
    }

    private static JsonObject audioDetail(Map<String, String> p) {
        JsonObject audio = ContentServer.find(audios(), "audioId", String.valueOf(p.get("audioId")));
        if (audio == null) {
            return ContentServer.fail(404, "no such audio");
        }
        JsonObject body = audio.deepCopy();
        body.remove("SDUrl");
        body.addProperty("collectId", CommentEndpoints.collectId(p.get("customerId"), audio.get("audioId").getAsString(), "audio"));
        return ContentServer.ok(body);
    }

    private static JsonObject playUrl(JsonArray rows, String key, String id) {
        JsonObject program = ContentServer.find(rows, key, String.valueOf(id));
        if (program == null) {
            return ContentServer.fail(404, "no such program");
        }
        JsonObject body = new JsonObject();
        body.add("SDUrl", program.get("SDUrl"));
        return ContentServer.ok(body);
    }

    /** The audios of a column: id (also as videoId, the row's key in the app), name and picture. */
    private static JsonObject columnList(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : audios()) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("columnId").getAsString().equals(p.get("columnId"))) {
                JsonObject row = new JsonObject();
                row.add("audioId", a.get("audioId"));
                row.add("videoId", a.get("audioId"));
                row.add("videoName", a.get("audioName"));
                row.add("videoImg", a.get("audioImg"));
                row.add("columnId", a.get("columnId"));
                rows.add(row);
            }
        }
        return ContentServer.ok(rows);
    }
}
