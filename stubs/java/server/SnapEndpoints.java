/*
 * Stand-in content server (see ContentServer): the snapshot campaigns ("paike") of
 * stubs/data/snaps.json, their works (hot: most praised first; new: latest first) and the check
 * whether one may take part, which holds only while the campaign runs (startDate to endDate).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class SnapEndpoints {

    static void register() {
        ContentServer.register("snap/detail", SnapEndpoints::detail);
        ContentServer.register("snap/worksList", SnapEndpoints::worksList);
        ContentServer.register("snap/check", SnapEndpoints::check);
        ContentServer.register("snap/worksDetail", SnapEndpoints::worksDetail);
    }

    private static JsonArray snaps() {
        return ContentServer.data("snaps").getAsJsonArray("snaps");
    }

    private static JsonObject detail(Map<String, String> p) {
        JsonObject snap = ContentServer.find(snaps(), "snapId", String.valueOf(p.get("snapId")));
        if (snap == null) {
            return ContentServer.fail(404, "no such snap");
        }
        JsonObject body = snap.deepCopy();
        body.remove("works");
        body.addProperty("worksNum", snap.getAsJsonArray("works").size());
        return ContentServer.ok(body);
    }

    /** A page of works, as one WorksBean: [{snapWorks: [...]}]. */
    private static JsonObject worksList(Map<String, String> p) {
        JsonObject snap = ContentServer.find(snaps(), "snapId", String.valueOf(p.get("snapId")));
        if (snap == null) {
            return ContentServer.fail(404, "no such snap");
        }
        List<JsonElement> works = new ArrayList<JsonElement>();
        snap.getAsJsonArray("works").forEach(works::add);
        if ("hot".equals(p.get("type"))) {
            works.sort(Comparator.comparingInt((JsonElement w) -> w.getAsJsonObject().get("praiseCount").getAsInt()).reversed());
        } else if ("new".equals(p.get("type"))) {
            works.sort(Comparator.comparing((JsonElement w) -> w.getAsJsonObject().get("createTime").getAsString()).reversed());
        } else {
            return ContentServer.fail(400, "type must be hot or new");
        }
        JsonArray rows = new JsonArray();
        works.forEach(rows::add);
        JsonObject results = ContentServer.page(rows, p);
        JsonObject page = new JsonObject();
        page.add("snapWorks", results.get("body"));
        JsonArray body = new JsonArray();
        body.add(page);
        results.add("body", body);
        return results;
    }

    private static JsonObject check(Map<String, String> p) {
        JsonObject snap = ContentServer.find(snaps(), "snapId", String.valueOf(p.get("snapId")));
        if (snap == null) {
            return ContentServer.fail(404, "no such snap");
        }
        String today = LocalDate.now().toString();
        JsonObject body = new JsonObject();
        body.addProperty("result", false);
        if (today.compareTo(snap.get("startDate").getAsString()) < 0) {
            body.addProperty("message", "活动尚未开始，敬请期待");
        } else if (today.compareTo(snap.get("endDate").getAsString()) > 0) {
            body.addProperty("message", "活动已结束，去看看其他活动吧");
        } else {
            body.addProperty("result", true);
        }
        return ContentServer.ok(body);
    }

    private static JsonObject worksDetail(Map<String, String> p) {
        for (JsonElement snap : snaps()) {
            JsonObject work = ContentServer.find(snap.getAsJsonObject().getAsJsonArray("works"), "id", String.valueOf(p.get("worksId")));
            if (work != null) {
                return ContentServer.ok(work);
            }
        }
        return ContentServer.fail(404, "no such works");
    }
}
