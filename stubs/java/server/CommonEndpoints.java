/*
 * Stand-in content server (see ContentServer): app-wide calls, answered from stubs/data/common.json;
 * device info, logs and page views are only recorded.
 */
package server;

import com.google.gson.JsonObject;

class CommonEndpoints {

    static void register() {
        ContentServer.register("mobile/mobileMessage", p -> ContentServer.ok(null));
        ContentServer.register("common/commonLog", p -> ContentServer.ok(null));
        ContentServer.register("common/pageView", p -> ContentServer.ok(null));
        ContentServer.register("common/checkUpdate", p -> ContentServer.ok(ContentServer.data("common").get("update")));
        ContentServer.register("common/showMall", p -> {
            JsonObject body = new JsonObject();
            body.add("showMall", ContentServer.data("common").get("showMall"));
            return ContentServer.ok(body);
        });
    }
}
