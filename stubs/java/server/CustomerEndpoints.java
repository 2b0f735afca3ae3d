/*
 * Stand-in content server (see ContentServer): the customers of stubs/data/customers.json.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class CustomerEndpoints {

    static void register() {
        ContentServer.register("customer/login", CustomerEndpoints::login);
        ContentServer.register("customer/unreadMessage", CustomerEndpoints::unreadMessage);
    }

    private static JsonObject login(Map<String, String> p) {
        JsonObject customer = ContentServer.find(ContentServer.data("customers").getAsJsonArray("customers"),
                "username", String.valueOf(p.get("username")));
        String loginType = p.get("loginType");
        boolean ok;
        if ("0".equals(loginType)) {
            ok = customer != null && customer.get("password").getAsString().equals(p.get("password"));
        } else {
            JsonElement token = customer == null ? null : customer.getAsJsonObject("thirdTokens").get(String.valueOf(loginType));
            ok = token != null && token.getAsString().equals(p.get("thirdToken"));
        }
        if (!ok) {
            return ContentServer.fail(401, "用户名或密码错误");
        }
        JsonObject body = new JsonObject();
        body.add("customerId", customer.get("customerId"));
        body.add("customerName", customer.get("customerName"));
        body.add("customerImg", customer.get("customerImg"));
        return ContentServer.ok(body);
    }

    private static JsonObject unreadMessage(Map<String, String> p) {
        JsonObject customer = ContentServer.find(ContentServer.data("customers").getAsJsonArray("customers"),
                "customerId", String.valueOf(p.get("customerId")));
        if (customer == null) {
            return ContentServer.fail(404, "no such customer");
        }
        JsonObject body = new JsonObject();
        body.add("count", customer.get("unreadCount"));
        return ContentServer.ok(body);
    }
}
