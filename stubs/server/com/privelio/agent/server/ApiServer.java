/*
 * Stand-in for the app's API server, which these machines don't have: a small working HTTP server
 * on 127.0.0.1 that answers every call of ApiService in the JSON the app's model classes read. Its
 * data (agents, nurses, orders with their follow-ups and nurses, articles) comes from api-data.json
 * beside this folder and is changed in memory only. Files under files/ beside it are served as they
 * are (the agents' background images).
 */
package com.privelio.agent.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ApiServer implements HttpHandler {

    public static final String DATA_FILE = "stubs/server/api-data.json";

    private final JsonObject data;
    private final File folder;
    private HttpServer server;

    public ApiServer(File dataFile) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(dataFile), "UTF-8")) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        folder = dataFile.getAbsoluteFile().getParentFile();
    }

    /** Starts serving on 127.0.0.1; port 0 takes a free one. Returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
        return getBaseUrl();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the stand-in alone: arguments [port] [data file]. */
    public static void main(String[] args) throws IOException {
        ApiServer apiServer = new ApiServer(new File(args.length > 1 ? args[1] : DATA_FILE));
        System.out.println("API stand-in at " + apiServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 8090));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        int status = 200;
        if (path.startsWith("files/")) {
            File file = new File(folder, path);
            body = file.isFile() && !path.contains("..") ? Files.readAllBytes(file.toPath()) : new byte[0];
            status = body.length > 0 ? 200 : 404;
        } else {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(new String(readAll(exchange.getRequestBody()), "UTF-8")));
            JsonObject answer;
            synchronized (this) {
                answer = answer(path, params);
            }
            if (answer == null) {
                status = 404;
                answer = error("没有这个接口：" + path);
            }
            body = answer.toString().getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer to one call, or null for an unknown path. */
    private JsonObject answer(String path, Map<String, String> params) {
        if (path.equals("agent/login")) {
            JsonObject agent = find("agents", "account", params.get("account"));
            if (agent == null || !text(agent, "password").equals(params.get("password"))) {
                return error("账号或密码错误");
            }
            JsonObject result = ok();
            result.add("token", agent.get("token"));
            result.add("agentInfo", agentInfo(agent));
            return result;
        }
        JsonObject agent = find("agents", "agentId", params.get("agentId"));
        if (agent == null || !text(agent, "token").equals(params.get("token"))) {
            return error("登录已失效，请重新登录");
        }
        switch (path) {
            case "order/list":
                return page("orderInfoList", orderInfos(null), params, "start", "row");
            case "article/list":
                return page("articleInfoList", data.getAsJsonArray("articles"), params, "start", "row");
            case "nurse/recommend":
                // The keyword (in "type") finds nurses by id, or by a part of the name.
                String keyword = params.get("type");
                JsonArray found = new JsonArray();
                for (JsonElement nurse : data.getAsJsonArray("nurses")) {
                    JsonObject n = nurse.getAsJsonObject();
                    if (keyword == null || keyword.equals(text(n, "showinfoId")) || text(n, "nurseName").contains(keyword)) {
                        found.add(nurseInfo(n));
                    }
                }
                return page("nurseInfoList", found, params, "offset", "pageSize");
            default:
                break;
        }
        if (!path.startsWith("order/")) {
            return null;
        }
        JsonObject order = find("orders", "orderId", params.get("orderId"));
        if (order == null) {
            return error("订单不存在：" + params.get("orderId"));
        }
        switch (path) {
            case "order/detail":
                JsonObject result = ok();
                result.add("orderInfo", orderInfo(order));
                return result;
            case "order/followup":
                return page("followupInfoList", list(order, "followups"), params, "start", "row");
            case "order/booking":
                return page("nurseInfoList", nurses(list(order, "booked")), params, "start", "row");
            case "order/nurse":
                // "1": store-preferred nurses; "0": nurses that grabbed the order themselves.
                String type = params.get("type");
                if (!"1".equals(type) && !"0".equals(type)) {
                    return error("阿姨类型错误：" + type);
                }
                return page("nurseInfoList", nurses(list(order, "1".equals(type) ? "preferred" : "grab")), params, "start", "row");
            case "order/relevant":
                return page("orderInfoList", orderInfos(order), params, "start", "row");
            case "order/recommend":
                String nurseId = params.get("nurseId");
                if (find("nurses", "showinfoId", nurseId) == null) {
                    return error("阿姨不存在：" + nurseId);
                }
                JsonArray preferred = list(order, "preferred");
                if (preferred.contains(new JsonPrimitive(nurseId))) {
                    return error("已经推荐过这位阿姨");
                }
                preferred.add(new JsonPrimitive(nurseId));
                order.add("preferred", preferred);
                return ok();
            default:
                return null;
        }
    }

    /** Whether the nurse is among the order's store-preferred nurses. */
    public synchronized boolean isPreferred(String orderId, String nurseId) {
        return list(find("orders", "orderId", orderId), "preferred").contains(new JsonPrimitive(nurseId));
    }

    /** All orders as OrderInfo; with an order given, the other orders of the same service. */
    private JsonArray orderInfos(JsonObject relevantTo) {
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (relevantTo == null || order != relevantTo && text(order, "serverName").equals(text(relevantTo, "serverName"))) {
                result.add(orderInfo(order));
            }
        }
        return result;
    }

    private JsonObject orderInfo(JsonObject order) {
        JsonObject info = copy(order);
        JsonArray followups = list(order, "followups");
        // The newest follow-up comes first.
        info.addProperty("followup", followups.size() > 0 ? text(followups.get(0).getAsJsonObject(), "contents") : "");
        info.addProperty("qdNum", list(order, "grab").size());
        info.addProperty("recommendNum", list(order, "preferred").size());
        info.remove("followups");
        info.remove("booked");
        info.remove("preferred");
        info.remove("grab");
        return info;
    }

    private JsonArray nurses(JsonArray ids) {
        JsonArray result = new JsonArray();
        for (JsonElement id : ids) {
            result.add(nurseInfo(find("nurses", "showinfoId", id.getAsString())));
        }
        return result;
    }

    private JsonObject nurseInfo(JsonObject nurse) {
        JsonObject info = copy(nurse);
        // A nurse whose number is masked is reached through her agent.
        if (info.has("agentId")) {
            info.add("agentInfo", agentInfo(find("agents", "agentId", text(info, "agentId"))));
            info.remove("agentId");
        }
        return info;
    }

    private JsonObject agentInfo(JsonObject agent) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"agentId", "name", "mobile", "agentDesc"}) {
            info.add(key, agent.get(key));
        }
        info.addProperty("bgImg", getBaseUrl() + text(agent, "bgImg"));
        return info;
    }

    private JsonObject page(String key, JsonArray all, Map<String, String> params, String startKey, String rowKey) {
        int start = number(params.get(startKey), 0);
        int row = number(params.get(rowKey), 10);
        JsonArray rows = new JsonArray();
        for (int i = Math.max(start, 0); i < all.size() && i < start + row; i++) {
            rows.add(all.get(i));
        }
        JsonObject result = ok();
        result.addProperty("count", all.size());
        result.add(key, rows);
        return result;
    }

    /** The element of a data list whose key has the value, or null. */
    private JsonObject find(String listName, String key, String value) {
        for (JsonElement element : data.getAsJsonArray(listName)) {
            if (value != null && value.equals(text(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray list(JsonObject object, String key) {
        return object.has(key) ? object.getAsJsonArray(key) : new JsonArray();
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    private static JsonObject copy(JsonObject object) {
        return new JsonParser().parse(object.toString()).getAsJsonObject();
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject ok() {
        JsonObject result = new JsonObject();
        result.addProperty("code", "0");
        result.addProperty("message", "成功");
        return result;
    }

    private static JsonObject error(String message) {
        JsonObject result = new JsonObject();
        result.addProperty("code", "1");
        result.addProperty("message", message);
        return result;
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
