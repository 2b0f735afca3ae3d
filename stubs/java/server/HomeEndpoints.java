/*
 * Stand-in content server (see ContentServer): the home screen. Its template, ads and
 * recommendation groups come from stubs/data/home.json; the module lists of the home screen's pages
 * are made from the videos, campaigns, news, live audios, snaps and circles in stubs/data, a row
 * {programId, programType, programName, programImg, path} each as in ListEndpoints.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class HomeEndpoints {

    static void register() {
        ContentServer.register("index/template", p -> ContentServer.ok(home().get("template")));
        ContentServer.register("ad/adList", p -> ContentServer.ok(filter(home().getAsJsonArray("ads"), "position", p.get("position"))));
        ContentServer.register("subject/recomList", p -> ContentServer.page(filter(home().getAsJsonArray("recomItems"), "recomId", p.get("recomId")), p));
        ContentServer.register("video/videoList", p -> ContentServer.page(videos(), p));
        ContentServer.register("categoryVideo/videoList", p -> ContentServer.page(rows("videos", "categoryVideos", "videoId", "videoName", "videoImg",
                "categoryVideo", "categoryVideoDetail?videoType=categoryVideo&categoryVideoID="), p));
        ContentServer.register("integration/list", HomeEndpoints::integration);
        ContentServer.register("campaign/list", p -> ContentServer.page(rows("campaigns", "campaigns", "activityId", "title", "flagImg",
                null, "campaignDetail?pageType=campaignDetail&activityId="), p));
        ContentServer.register("lottery/list", p -> ContentServer.page(rows("campaigns", "lotteries", "activityId", "title", "flagImg",
                null, "lotteryDetailPage?activityId="), p));
        ContentServer.register("news/list", p -> ContentServer.page(news(), p));
        ContentServer.register("discovery/list", p -> ContentServer.page(rows("snaps", "snaps", "snapId", "snapTitle", "snapImg",
                "snap", "snapDetailPage?snapId="), p));
        ContentServer.register("circle/list", p -> ContentServer.page(rows("circles", "circles", "circelId", "circelName", "circelImg",
                "circle", "circleDetailPage?circleId="), p));
        ContentServer.register("circle/hotCircleList", p -> ContentServer.page(ContentServer.data("circles").getAsJsonArray("circles"), p));
    }

    private static JsonObject home() {
        return ContentServer.data("home");
    }

    /** The rows whose key equals value. */
    private static JsonArray filter(JsonArray rows, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : rows) {
            if (String.valueOf(value).equals(e.getAsJsonObject().get(key).getAsString())) {
                found.add(e);
            }
        }
        return found;
    }

    /**
     * List rows of the array of a data file: id, name and picture under the given keys, the type given
     * (or the item's own "type"), the path its prefix and the id.
     */
    private static JsonArray rows(String file, String array, String id, String name, String img, String type, String path) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : ContentServer.data(file).getAsJsonArray(array)) {
            JsonObject item = e.getAsJsonObject();
            String itemId = item.get(id).getAsString();
            rows.add(ListEndpoints.row(itemId, type == null ? item.get("type").getAsString() : type, item.get(name), item.get(img), path + itemId));
        }
        return rows;
    }

    private static JsonArray videos() {
        return rows("videos", "videos", "videoId", "videoName", "videoImg", "video", "videoDetail?videoType=video&videoID=");
    }

    private static JsonArray news() {
        return rows("news", "news", "newsId", "newsTitle", "newsImg", "news", "newsDetail?newsID=");
    }

    /** Everything gathered: videos, live audio channels, audios and news. */
    private static JsonObject integration(Map<String, String> p) {
        JsonArray rows = videos();
        rows.addAll(rows("liveaudios", "liveAudios", "liveVideoId", "channelName", "flagImg", "liveAudio", "liveAudioDetail?videoType=liveAudio&liveVideoID="));
        rows.addAll(rows("liveaudios", "audios", "audioId", "audioName", "audioImg", "audio", "audioDetail?videoType=audio&audioID="));
        rows.addAll(news());
        return ContentServer.page(rows, p);
    }
}
