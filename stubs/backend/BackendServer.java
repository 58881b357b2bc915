// Stand-in for the app's backend, which cannot be had: accounts, config, countries, scenic spots and place suggestions over HTTP + JSON, on the data in data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * App answers are {"code":0,"msg":"ok","data":...}; a refused request has code 1 and the reason in
 * msg. Place suggestions answer in the map API's shape: {"status":0,"message":"ok","result":[...]}.
 * Beside them it serves what the app's web pages and grids load: the street-view stand-in script
 * (streetview.js), a spot's panorama page, one placeholder poster (poster.jpg) for every poster
 * name in the data, and the privacy policy page.
 */
public class BackendServer {
    public static final int DEFAULT_PORT = 18322;

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final byte[] streetViewScript;
    private final byte[] poster;
    /**
     * Registered users, name to password. Nobody ever pays here, so no user has a paid feature.
     */
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private HttpServer server;
    private static BackendServer running;

    private BackendServer() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("data.json");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        streetViewScript = resource("streetview.js");
        poster = resource("poster.jpg");
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        running = backend;
        return backend;
    }

    /**
     * Stops the server the last start call began.
     */
    public static void stop() {
        running.server.stop(0);
        running = null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("backend listening on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            JsonObject answer;
            switch (path) {
                case "/api/config":
                    answer = ok(config(exchange));
                    break;
                case "/api/register":
                    answer = register(body(exchange));
                    break;
                case "/api/login":
                    answer = login(body(exchange));
                    break;
                case "/api/user/delete":
                    answer = deleteUser(body(exchange));
                    break;
                case "/api/countries":
                    answer = ok(data.get("countries"));
                    break;
                case "/api/scenic/list":
                    answer = ok(scenicSpots(body(exchange), base(exchange)));
                    break;
                case "/api/place/suggestion":
                    answer = suggestion(query(exchange));
                    break;
                case "/streetview":
                    send(exchange, 200, "application/javascript; charset=utf-8", streetViewScript);
                    return;
                case "/panorama":
                    send(exchange, 200, "text/html; charset=utf-8", panoramaPage(query(exchange)));
                    return;
                case "/earthdq_ui40.html":
                    send(exchange, 200, "text/html; charset=utf-8", privacyPage(query(exchange)));
                    return;
                default:
                    if (path.startsWith("/images/") && isPoster(path.substring("/images/".length()))) {
                        send(exchange, 200, "image/jpeg", poster);
                    } else {
                        send(exchange, 404, error("no such path: " + path));
                    }
                    return;
            }
            send(exchange, 200, answer);
        } finally {
            exchange.close();
        }
    }

    /**
     * The config map with "{base}" replaced by this server's address as the client reached it.
     */
    private JsonObject config(HttpExchange exchange) {
        String base = base(exchange);
        JsonObject configs = new JsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("config").entrySet()) {
            configs.addProperty(e.getKey(), e.getValue().getAsString().replace("{base}", base));
        }
        return configs;
    }

    private static String base(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host");
    }

    private JsonObject register(JsonObject body) {
        String name = string(body, "name");
        String password = string(body, "password");
        if (name.isEmpty() || password.isEmpty()) {
            return error("用户名和密码不能为空");
        }
        if (users.putIfAbsent(name, password) != null) {
            return error("该用户名已被注册");
        }
        return ok(user(name));
    }

    private JsonObject login(JsonObject body) {
        String name = string(body, "name");
        String password = users.get(name);
        if (password == null) {
            return error("用户不存在");
        }
        if (!password.equals(string(body, "password"))) {
            return error("密码错误");
        }
        return ok(user(name));
    }

    private JsonObject deleteUser(JsonObject body) {
        String name = string(body, "name");
        String password = users.get(name);
        if (password == null) {
            return error("用户不存在");
        }
        if (!password.equals(string(body, "password"))) {
            return error("密码错误");
        }
        users.remove(name);
        return ok(null);
    }

    private JsonObject user(String name) {
        JsonObject user = new JsonObject();
        user.addProperty("userName", name);
        user.add("features", new JsonArray());
        return user;
    }

    /**
     * Filters by tag, international flag, country and keyword (each only when given), then cuts
     * page pageIndex (zero-based) of pageSize; "{base}" in a spot's url becomes this server's address.
     */
    private JsonObject scenicSpots(JsonObject dto, String base) {
        String tag = string(dto, "tag");
        String keyword = string(dto, "keyword").toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("spots")) {
            JsonObject spot = e.getAsJsonObject();
            if (!tag.isEmpty() && !tag.equalsIgnoreCase(string(spot, "tags"))) continue;
            if (dto.has("international") && dto.get("international").getAsBoolean() != spot.get("international").getAsBoolean()) continue;
            if (dto.has("countryId") && dto.get("countryId").getAsLong() != spot.get("countryId").getAsLong()) continue;
            if (!keyword.isEmpty() && !string(spot, "title").toLowerCase().contains(keyword)) continue;
            found.add(spot);
        }
        int pageIndex = dto.has("pageIndex") ? dto.get("pageIndex").getAsInt() : 0;
        int pageSize = dto.has("pageSize") ? dto.get("pageSize").getAsInt() : 20;
        JsonArray content = new JsonArray();
        for (int i = pageIndex * pageSize; i < found.size() && i < (pageIndex + 1) * pageSize; i++) {
            JsonObject spot = found.get(i).getAsJsonObject().deepCopy();
            spot.addProperty("url", string(spot, "url").replace("{base}", base));
            content.add(spot);
        }
        JsonObject page = new JsonObject();
        page.add("content", content);
        page.addProperty("pageIndex", pageIndex);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", found.size());
        return page;
    }

    /**
     * Places whose name holds the query. Region "全国" keeps the domestic ones, "world" the foreign
     * ones, and any other region the places of a city matching it ("北京" matches "北京市").
     */
    private JsonObject suggestion(Map<String, String> query) {
        String keyword = query.getOrDefault("query", "").toLowerCase();
        String region = query.getOrDefault("region", "全国");
        JsonObject answer = new JsonObject();
        if (keyword.isEmpty()) {
            answer.addProperty("status", 2);
            answer.addProperty("message", "Parameter Invalid: query");
            return answer;
        }
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject place = e.getAsJsonObject();
            boolean international = place.get("international").getAsBoolean();
            String city = string(place, "city");
            boolean inRegion = region.equals("全国") ? !international
                    : region.equals("world") ? international
                    : city.contains(region) || region.contains(city);
            if (!inRegion || !string(place, "name").toLowerCase().contains(keyword)) continue;
            JsonObject location = new JsonObject();
            location.add("lat", place.get("lat"));
            location.add("lng", place.get("lng"));
            JsonObject hit = new JsonObject();
            hit.add("name", place.get("name"));
            hit.add("location", location);
            hit.add("uid", place.get("uid"));
            hit.add("city", place.get("city"));
            hit.add("district", place.get("district"));
            hit.add("address", place.get("address"));
            result.add(hit);
        }
        answer.addProperty("status", 0);
        answer.addProperty("message", "ok");
        answer.add("result", result);
        return answer;
    }

    /** The spot's point shown through the street-view stand-in script. */
    private static byte[] panoramaPage(Map<String, String> query) {
        double lat = Double.parseDouble(query.getOrDefault("latitude", "0"));
        double lng = Double.parseDouble(query.getOrDefault("longitude", "0"));
        return String.format("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>街景</title>"
                + "<style>html, body, #pano { margin: 0; width: 100%%; height: 100%%; }</style>"
                + "<script src=\"/streetview\"></script></head><body><div id=\"pano\"></div><script>"
                + "new google.maps.StreetViewPanorama(document.getElementById('pano'), {position: {lat: %s, lng: %s}});"
                + "</script></body></html>", lat, lng).getBytes(StandardCharsets.UTF_8);
    }

    /** The policy page for the app name (n), company (gs) and QQ (qq) it is given. */
    private static byte[] privacyPage(Map<String, String> query) {
        return String.format("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>隐私政策</title></head><body>"
                + "<h3>%s隐私政策</h3><p>本应用由%s提供。如对本政策有疑问，请联系客服QQ：%s。</p></body></html>",
                html(query.get("n")), html(query.get("gs")), html(query.get("qq"))).getBytes(StandardCharsets.UTF_8);
    }

    private boolean isPoster(String name) {
        for (JsonElement e : data.getAsJsonArray("spots")) {
            if (name.equals(string(e.getAsJsonObject(), "poster"))) return true;
        }
        return false;
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject body(HttpExchange exchange) {
        JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
