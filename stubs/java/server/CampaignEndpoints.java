/*
 * Stand-in content server (see ContentServer): a campaign's detail, and the campaign's own page
 * that its platformUrl names, from stubs/data/campaigns.json.
 */
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

class CampaignEndpoints {

    static void register() {
        ContentServer.register("campaign/detail", p -> {
            JsonObject campaign = find(p.get("activityId"));
            return campaign == null ? ContentServer.fail(404, "该活动不存在或已下线") : ContentServer.ok(campaign);
        });
    }

    private static JsonObject find(String activityId) {
        return ContentServer.find(ContentServer.data("campaigns").getAsJsonArray("campaigns"), "activityId", String.valueOf(activityId));
    }

    /**
     * GET /h5/campaign?activityId=ID or /h5/campaign/ID: the campaign's page, an HTML page of its
     * title, picture and text; 404 for a campaign that has none.
     */
    static void handlePage(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String id = uri.getPath().replaceAll(".*/", "");
        for (String pair : String.valueOf(uri.getQuery()).split("&")) {
            if (pair.startsWith("activityId=")) {
                id = pair.substring("activityId=".length());
            }
        }
        String html = null;
        synchronized (ContentServer.class) {
            JsonObject campaign = find(id);
            if (campaign != null && campaign.has("content")) {
                html = "<html><head><meta charset=\"utf-8\"><title>" + campaign.get("title").getAsString() + "</title></head><body><h2>"
                        + campaign.get("title").getAsString() + "</h2><img src=\"" + campaign.get("flagImg").getAsString()
                        + "\" width=\"100%\"><p>" + campaign.get("content").getAsString() + "</p></body></html>";
            }
        }
        byte[] bytes = html == null ? new byte[0] : html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(html == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
