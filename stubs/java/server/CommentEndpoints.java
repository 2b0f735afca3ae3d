/*
 * Stand-in content server (see ContentServer): the comments of the programs (stubs/data/
 * comments.json), the customers' collections (collections.json) and the play counts of the programs
 * (videos.json, livevideos.json). Posting, replying, deleting, praising and collecting change them
 * in memory.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

class CommentEndpoints {

    static void register() {
        ContentServer.register("comment/list", CommentEndpoints::list);
        ContentServer.register("comment/add", CommentEndpoints::add);
        ContentServer.register("comment/delete", CommentEndpoints::delete);
        ContentServer.register("comment/praise", CommentEndpoints::praise);
        ContentServer.register("collection/add", CommentEndpoints::collect);
        ContentServer.register("collection/remove", CommentEndpoints::uncollect);
        ContentServer.register("common/programView", CommentEndpoints::programView);
    }

    private static JsonArray comments() {
        return ContentServer.data("comments").getAsJsonArray("comments");
    }

    private static JsonObject customer(Map<String, String> p) {
        return ContentServer.find(ContentServer.data("customers").getAsJsonArray("customers"),
                "customerId", String.valueOf(p.get("customerId")));
    }

    /** A new id from the file's counter, e.g. "c16". */
    private static String nextId(String file, String prefix) {
        JsonObject data = ContentServer.data(file);
        int id = data.get("nextId").getAsInt();
        data.addProperty("nextId", id + 1);
        return prefix + id;
    }

    /** The comments of a program, newest first. */
    private static JsonObject list(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : comments()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("programId").getAsString().equals(p.get("programId"))
                    && c.get("programType").getAsString().equals(p.get("programType"))) {
                rows.add(c);
            }
        }
        return ContentServer.page(rows, p);
    }

    private static JsonObject add(Map<String, String> p) {
        JsonObject customer = customer(p);
        String content = p.get("content");
        if (customer == null) {
            return ContentServer.fail(401, "请先登录");
        }
        if (content == null || content.trim().isEmpty() || p.get("programId") == null) {
            return ContentServer.fail(400, "评论内容不能为空");
        }
        String replyName = "";
        if (p.get("replyId") != null && !p.get("replyId").isEmpty()) {
            JsonObject replied = ContentServer.find(comments(), "commentId", p.get("replyId"));
            if (replied == null) {
                return ContentServer.fail(404, "回复的评论已删除");
            }
            replyName = replied.get("customerName").getAsString();
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", nextId("comments", "c"));
        comment.addProperty("programId", p.get("programId"));
        comment.addProperty("programType", p.get("programType"));
        comment.add("customerId", customer.get("customerId"));
        comment.add("customerName", customer.get("customerName"));
        comment.add("customerImg", customer.get("customerImg"));
        comment.addProperty("commentContent", content.trim());
        comment.addProperty("commentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        comment.addProperty("praiseCount", "0");
        comment.addProperty("replyName", replyName);
        JsonArray all = comments();
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(comment);
        newestFirst.addAll(all);
        ContentServer.data("comments").add("comments", newestFirst);
        JsonObject body = new JsonObject();
        body.add("commentId", comment.get("commentId"));
        return ContentServer.ok(body);
    }

    /** Deletes a comment of the customer's own. */
    private static JsonObject delete(Map<String, String> p) {
        JsonObject comment = ContentServer.find(comments(), "commentId", String.valueOf(p.get("commentId")));
        if (comment == null) {
            return ContentServer.fail(404, "评论不存在");
        }
        if (!comment.get("customerId").getAsString().equals(p.get("customerId"))) {
            return ContentServer.fail(403, "只能删除自己的评论");
        }
        comments().remove(comment);
        return ContentServer.ok(null);
    }

    /** Praises a comment once per customer; again answers 210. */
    private static JsonObject praise(Map<String, String> p) {
        JsonObject comment = ContentServer.find(comments(), "commentId", String.valueOf(p.get("commentId")));
        if (comment == null) {
            return ContentServer.fail(404, "评论不存在");
        }
        if (customer(p) == null) {
            return ContentServer.fail(401, "请先登录");
        }
        if (!comment.has("praisedBy")) {
            comment.add("praisedBy", new JsonArray());
        }
        JsonArray praisedBy = comment.getAsJsonArray("praisedBy");
        JsonPrimitive who = new JsonPrimitive(p.get("customerId"));
        if (praisedBy.contains(who)) {
            return ContentServer.fail(210, "您已经赞过了");
        }
        praisedBy.add(who);
        comment.addProperty("praiseCount", String.valueOf(Integer.parseInt(comment.get("praiseCount").getAsString()) + 1));
        JsonObject body = new JsonObject();
        body.add("praiseCount", comment.get("praiseCount"));
        return ContentServer.ok(body);
    }

    private static JsonArray collections() {
        return ContentServer.data("collections").getAsJsonArray("collections");
    }

    /** The id of the customer's collection of the program, "" when there is none. */
    static String collectId(String customerId, String programId, String programType) {
        for (JsonElement e : collections()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("customerId").getAsString().equals(customerId) && c.get("programId").getAsString().equals(programId)
                    && c.get("programType").getAsString().equals(programType)) {
                return c.get("collectId").getAsString();
            }
        }
        return "";
    }

    private static JsonObject collect(Map<String, String> p) {
        if (customer(p) == null) {
            return ContentServer.fail(401, "请先登录");
        }
        if (p.get("programId") == null || p.get("programType") == null) {
            return ContentServer.fail(400, "programId and programType wanted");
        }
        String id = collectId(p.get("customerId"), p.get("programId"), p.get("programType"));
        if (id.isEmpty()) {
            JsonObject c = new JsonObject();
            id = nextId("collections", "col");
            c.addProperty("collectId", id);
            c.addProperty("customerId", p.get("customerId"));
            c.addProperty("programId", p.get("programId"));
            c.addProperty("programType", p.get("programType"));
            collections().add(c);
        }
        JsonObject body = new JsonObject();
        body.addProperty("collectId", id);
        return ContentServer.ok(body);
    }

    private static JsonObject uncollect(Map<String, String> p) {
        JsonObject c = ContentServer.find(collections(), "collectId", String.valueOf(p.get("collectId")));
        if (c == null || !c.get("customerId").getAsString().equals(p.get("customerId"))) {
            return ContentServer.fail(404, "收藏不存在");
        }
        collections().remove(c);
        return ContentServer.ok(null);
    }

    /** Counts a view of a video, category video or channel; answers its new play count. */
    private static JsonObject programView(Map<String, String> p) {
        String type = String.valueOf(p.get("programType"));
        JsonObject program = "liveVideo".equals(type)
                ? ContentServer.find(VideoEndpoints.channels(), "liveVideoId", String.valueOf(p.get("programId")))
                : "video".equals(type) || "categoryVideo".equals(type)
                ? ContentServer.find(VideoEndpoints.videos(type), "videoId", String.valueOf(p.get("programId")))
                : "audio".equals(type) ? ContentServer.find(LiveAudioEndpoints.audios(), "audioId", String.valueOf(p.get("programId"))) : null;
        if (program == null) {
            return ContentServer.fail(404, "no such program");
        }
        int count = program.has("playCount") ? Integer.parseInt(program.get("playCount").getAsString()) : 0;
        program.addProperty("playCount", String.valueOf(count + 1));
        JsonObject body = new JsonObject();
        body.add("playCount", program.get("playCount"));
        return ContentServer.ok(body);
    }
}
