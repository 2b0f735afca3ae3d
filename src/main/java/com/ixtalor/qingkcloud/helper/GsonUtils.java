package com.ixtalor.qingkcloud.helper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON helpers.
 */
public class GsonUtils {

    /**
     * The member key of a JSON object, as JSON text: a string keeps its quotes, a number or an
     * object is written as is. Null when the text is no object or has no such member.
     */
    public static String getNoteJsonString(String json, String key) {
        try {
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonObject() && element.getAsJsonObject().has(key)) {
                return element.getAsJsonObject().get(key).toString();
            }
        } catch (RuntimeException e) {
            PrintLog.printError("GsonUtils", "not JSON: " + json);
        }
        return null;
    }

    /** A JSON array as a list of beans; an empty list when the text is no array. */
    public static <T> List<T> parserJsonToArrayBeans(String json, Class<T> clazz) {
        List<T> list = new ArrayList<T>();
        try {
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonArray()) {
                Gson gson = new Gson();
                for (JsonElement item : element.getAsJsonArray()) {
                    list.add(gson.fromJson(item, clazz));
                }
            }
        } catch (RuntimeException e) {
            PrintLog.printError("GsonUtils", "not a JSON array: " + json);
        }
        return list;
    }
}
