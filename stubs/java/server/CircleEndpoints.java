/*
 * Stand-in content server (see ContentServer): a circle's detail and its topics, and whether a
 * customer may add a topic, from stubs/data/circles.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class CircleEndpoints {

    static void register() {
        ContentServer.register("circel/detail", p -> {
            JsonObject circle = ContentServer.find(ContentServer.data("circles").getAsJsonArray("circles"),
                    "circelId", String.valueOf(p.get("circelId")));
            return circle == null ? ContentServer.fail(404, "no such circle") : ContentServer.ok(circle);
        });
        ContentServer.register("topic/list", p -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : ContentServer.data("circles").getAsJsonArray("topics")) {
                if (e.getAsJsonObject().get("circelId").getAsString().equals(p.get("circelId"))) {
                    rows.add(e);
                }
            }
            return ContentServer.page(rows, p);
        });
        ContentServer.register("customer/checkPermission", CircleEndpoints::checkPermission);
    }

    private static JsonObject checkPermission(Map<String, String> p) {
        String customerId = String.valueOf(p.get("customerId"));
        if (ContentServer.find(ContentServer.data("customers").getAsJsonArray("customers"), "customerId", customerId) == null) {
            return ContentServer.fail(404, "no such customer");
        }
        JsonArray allowed = ContentServer.data("circles").getAsJsonObject("permissions").getAsJsonArray(String.valueOf(p.get("type")));
        boolean result = false;
        for (int i = 0; allowed != null && i < allowed.size(); i++) {
            result |= allowed.get(i).getAsString().equals(customerId);
        }
        JsonObject body = new JsonObject();
        body.addProperty("result", result);
        body.addProperty("message", result ? "" : "您暂无发表话题的权限");
        return ContentServer.ok(body);
    }
}
