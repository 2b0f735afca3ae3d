/*
 * Stand-in content server (see ContentServer): component info and the rows of the list screens,
 * made from the subjects, live broadcasts and live channels in stubs/data. A row is
 * {programId, programType, programName, programImg, path}; path is the page the row opens. Also a
 * subject's detail (its groups' items are subject/recomList's, HomeEndpoints).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class ListEndpoints {

    static void register() {
        ContentServer.register("component/info", p -> {
            JsonObject info = ContentServer.find(ContentServer.data("components").getAsJsonArray("components"),
                    "componentId", String.valueOf(p.get("componentId")));
            return info == null ? ContentServer.fail(404, "no such component") : ContentServer.ok(info);
        });
        ContentServer.register("subject/list", p -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : ContentServer.data("subjects").getAsJsonArray("subjects")) {
                JsonObject s = e.getAsJsonObject();
                String id = s.get("subjectId").getAsString();
                rows.add(row(id, "subject", s.get("subjectTitle"), s.get("subjectImg"), "subjectDetailPage?subjectId=" + id));
            }
            return ContentServer.page(rows, p);
        });
        ContentServer.register("subject/detail", p -> {
            JsonObject subject = ContentServer.find(ContentServer.data("subjects").getAsJsonArray("subjects"),
                    "subjectId", String.valueOf(p.get("subjectId")));
            return subject == null ? ContentServer.fail(404, "no such subject") : ContentServer.ok(subject);
        });
        ContentServer.register("imageTextLive/liveList", p -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : ContentServer.data("moderns").getAsJsonArray("moderns")) {
                JsonObject m = e.getAsJsonObject();
                String id = m.get("modernId").getAsString();
                String type = m.get("type").getAsString();
                String page = "mixLive".equals(type) ? "mixLive" : "liveVideoBroadDetailPage";
                rows.add(row(id, type, m.get("modernTitle"), m.get("modernImg"), page + "?liveVidoBroadId=" + id));
            }
            return ContentServer.page(rows, p);
        });
        ContentServer.register("liveVideo/channelList", p -> ContentServer.ok(ContentServer.data("livevideos").get("channels")));
        ContentServer.register("liveVideo/liveList", ListEndpoints::liveList);
    }

    private static JsonObject liveList(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : ContentServer.data("livevideos").getAsJsonArray("liveVideos")) {
            JsonObject v = e.getAsJsonObject();
            if (p.get("typeId") == null || p.get("typeId").equals(v.get("typeId").getAsString())) {
                String id = v.get("liveVideoId").getAsString();
                rows.add(row(id, "liveVideo", v.get("channelName"), v.get("flagImg"),
                        "liveVideoDetail?videoType=liveVideo&liveVideoID=" + id));
            }
        }
        return ContentServer.page(rows, p);
    }

    static JsonObject row(String id, String type, JsonElement name, JsonElement img, String path) {
        JsonObject row = new JsonObject();
        row.addProperty("programId", id);
        row.addProperty("programType", type);
        row.add("programName", name);
        row.add("programImg", img);
        row.addProperty("path", path);
        return row;
    }
}
