// Stand-in for the app's back end, which cannot be had here: a small HTTP server on 127.0.0.1 that
// answers the paths of com.garlavia.constants.WebServiceConstants from the JSON files under
// stubs/backend/data, S3-style GETs of presigned links (media images, map zips) and the web pages
// the settings name.
package backend;

import com.garlavia.constants.WebServiceConstants;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class BackendServer {

    /** The x-api-key the calls must carry. */
    public static final String API_KEY = "stand-in-api-key";
    /** Read from the working directory, which is the project root under mvn. */
    public static final Path DATA_DIR = Paths.get("stubs", "backend", "data");

    /** What the app sent, kept for a look afterwards. */
    public static final List<JsonObject> feedback = new ArrayList<>();
    public static final List<JsonObject> locationReports = new ArrayList<>();
    public static final Map<String, JsonObject> notificationSettings = new HashMap<>();

    // Which checks each path gets: K = x-api-key, S = session-token, L = message sent as a list
    // of {msg} (ResponseBaseModel) rather than as text (BaseModel).
    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put(WebServiceConstants.ISLAND_LIST, "KS");
        ROUTES.put(WebServiceConstants.GET_ISLAND_MAP_VERSION, "");
        ROUTES.put(WebServiceConstants.CHAPTER_LIST, "KS");
        ROUTES.put(WebServiceConstants.CHILD_CHAPTER_LIST, "KS");
        ROUTES.put(WebServiceConstants.CONTENT_LIST, "KS");
        ROUTES.put(WebServiceConstants.CONTENT_LIST_PAGINATED, "KS");
        ROUTES.put(WebServiceConstants.CONTENT_DETAIL_LIST, "S");
        ROUTES.put(WebServiceConstants.CONTENT_FILTER_LIST, "KS");
        ROUTES.put(WebServiceConstants.NON_PREVIEW_CONTENT_ID_API, "KS");
        ROUTES.put(WebServiceConstants.CONFIG_API, "K");
        ROUTES.put(WebServiceConstants.REGISTER_DEVICE, "KL");
        ROUTES.put(WebServiceConstants.UPDATE_DEVICE_LOCATION, "KSL");
        ROUTES.put(WebServiceConstants.NOTIFICATION_SETTING, "KS");
        ROUTES.put(WebServiceConstants.NOTIFICATION_HISTORY, "KS");
        ROUTES.put(WebServiceConstants.LOGIN, "KL");
        ROUTES.put(WebServiceConstants.REGISTER_USER, "KL");
        ROUTES.put(WebServiceConstants.FORGOT_PASSWORD, "KL");
        ROUTES.put(WebServiceConstants.LOGOUT, "KSL");
        ROUTES.put(WebServiceConstants.ADD_FEEDBACK, "KSL");
        ROUTES.put(WebServiceConstants.PAYMENT_API, "KL");
        ROUTES.put(WebServiceConstants.VALIDATE_ANDROID_RECEIPT, "KSL");
        ROUTES.put(WebServiceConstants.VALIDATE_ISLAND_ACCESS, "KSL");
        ROUTES.put(WebServiceConstants.GET_WHETHER_INFO, "KL");
    }

    private static final Gson gson = new Gson();
    private static HttpServer server;
    private static ExecutorService executor;
    private static JsonObject app;
    private static final List<JsonObject> islands = new ArrayList<>();
    private static final Map<String, String> devices = new HashMap<>();
    private static final Map<String, JsonObject> users = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, JsonObject> sessions = new HashMap<>();
    /** Every image file the data names (media, icons, weather): the objects the bucket holds. */
    private static final Set<String> images = new HashSet<>();
    private static final Pattern IMAGE = Pattern.compile("\"([^\"/]+\\.(?:png|jpe?g|gif))\"", Pattern.CASE_INSENSITIVE);

    /** Starts on the port given (0: any free one) and returns the port bound. */
    public static synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendServer::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        islands.clear();
        images.clear();
        devices.clear();
        users.clear();
        passwords.clear();
        sessions.clear();
        feedback.clear();
        locationReports.clear();
        notificationSettings.clear();
        try (Stream<Path> files = Files.list(DATA_DIR.resolve("islands"))) {
            for (Path file : files.sorted().collect(Collectors.toList())) {
                String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("${BASE_URL}", baseUrl);
                islands.add(gson.fromJson(text, JsonObject.class));
                for (Matcher image = IMAGE.matcher(text); image.find(); ) {
                    images.add(image.group(1));
                }
            }
        }
        app = gson.fromJson(new String(Files.readAllBytes(DATA_DIR.resolve("app.json")), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement account : app.getAsJsonArray("accounts")) {
            JsonObject a = account.getAsJsonObject();
            addUser(str(a, "emailID"), str(a, "password"), str(a, "firstName"), str(a, "lastName"));
        }
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public static synchronized boolean running() {
        return server != null;
    }

    /** The operators publish a new map of the island: its data and the zip served carry the version. */
    public static synchronized void publishMap(String islandId, int version) {
        island(islandId).addProperty("mapVersion", version);
    }

    /** The server ends every session, as when they expire: calls with their tokens get code 401. */
    public static synchronized void endSessions() {
        sessions.clear();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stand-in back end on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                api(exchange, path);
            } else if (path.startsWith("/pages/") && !path.contains("..") && Files.isRegularFile(DATA_DIR.resolve(path.substring(1)))) {
                send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(DATA_DIR.resolve(path.substring(1))));
            } else {
                s3(exchange, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- API

    private static void api(HttpExchange exchange, String path) throws IOException {
        // The route is the tail of the path after the base path and the API version.
        String route = path.substring(1);
        while (!ROUTES.containsKey(route) && route.contains("/")) {
            route = route.substring(route.indexOf('/') + 1);
        }
        if (!ROUTES.containsKey(route)) {
            sendJson(exchange, 404, error("Not Found"));
            return;
        }
        String flags = ROUTES.get(route);
        if (flags.contains("K") && !API_KEY.equals(exchange.getRequestHeaders().getFirst("x-api-key"))) {
            sendJson(exchange, 403, error("Forbidden"));
            return;
        }
        JsonObject body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        if (body == null) {
            body = new JsonObject();
        }
        JsonObject answer;
        synchronized (BackendServer.class) {
            String token = exchange.getRequestHeaders().getFirst("session-token");
            answer = flags.contains("S") && !sessions.containsKey(token)
                    ? reply(flags, 401, "Your session has expired. Please sign in again.", null)
                    : answer(route, flags, body, token, exchange.getRequestHeaders().getFirst("device-id"));
        }
        sendJson(exchange, 200, answer);
    }

    private static JsonObject answer(String route, String flags, JsonObject body, String token, String deviceId) {
        switch (route) {
            case WebServiceConstants.REGISTER_DEVICE: {
                String pushToken = str(body, "deviceToken");
                if (pushToken.isEmpty()) {
                    return reply(flags, 400, "A push token is required to register the device.", null);
                }
                devices.putIfAbsent(pushToken, UUID.randomUUID().toString().replace("-", "").substring(0, 24));
                JsonObject device = new JsonObject();
                device.addProperty("_id", devices.get(pushToken));
                return reply(flags, 200, "Device registered.", device);
            }
            case WebServiceConstants.REGISTER_USER: {
                String email = str(body, "emailID").toLowerCase(Locale.US);
                if (email.isEmpty() || str(body, "password").isEmpty()) {
                    return reply(flags, 400, "E-mail and password are required.", new JsonObject());
                }
                if (users.containsKey(email)) {
                    return reply(flags, 409, "An account with this e-mail already exists.", new JsonObject());
                }
                return reply(flags, 200, "Account created.", signIn(addUser(email, str(body, "password"), str(body, "firstName"), str(body, "lastName"))));
            }
            case WebServiceConstants.LOGIN: {
                String email = str(body, "emailID").toLowerCase(Locale.US);
                if (!users.containsKey(email) || !passwords.get(email).equals(str(body, "password"))) {
                    return reply(flags, 400, "The e-mail or password is incorrect.", new JsonObject());
                }
                return reply(flags, 200, "Signed in.", signIn(users.get(email)));
            }
            case WebServiceConstants.FORGOT_PASSWORD: {
                String email = str(body, "emailID").toLowerCase(Locale.US);
                return users.containsKey(email)
                        ? reply(flags, 200, "A link to reset your password has been sent to " + email + ".", new JsonObject())
                        : reply(flags, 404, "No account is registered with this e-mail.", new JsonObject());
            }
            case WebServiceConstants.LOGOUT:
                sessions.remove(token);
                return reply(flags, 200, "Signed out.", null);
            case WebServiceConstants.ISLAND_LIST: {
                JsonArray list = new JsonArray();
                islands.forEach(island -> list.add(island.get("island")));
                return reply(flags, 200, null, list);
            }
            case WebServiceConstants.GET_ISLAND_MAP_VERSION: {
                JsonObject versions = new JsonObject();
                islands.forEach(island -> versions.add(islandId(island), island.get("mapVersion")));
                return reply(flags, 200, null, versions);
            }
            case WebServiceConstants.CHAPTER_LIST: {
                JsonObject island = island(str(body, "islandID"));
                if (island == null) {
                    return reply(flags, 404, "No such island.", new JsonArray());
                }
                JsonObject answer = reply(flags, 200, null, island.get("chapters"));
                answer.add("data", island.get("menu"));
                return answer;
            }
            case WebServiceConstants.CHILD_CHAPTER_LIST: {
                // Each parent chapter with the ids of the chapters under it.
                JsonObject children = new JsonObject();
                for (JsonObject chapter : chapters(str(body, "islandID"))) {
                    String parent = str(chapter, "parentChapterID");
                    if (!parent.isEmpty()) {
                        if (!children.has(parent)) {
                            children.add(parent, new JsonArray());
                        }
                        children.getAsJsonArray(parent).add(str(chapter, "chapterID"));
                    }
                }
                return reply(flags, 200, null, children);
            }
            case WebServiceConstants.CONTENT_LIST:
                return reply(flags, 200, null, array(contents(c -> str(c, "chapterID").equals(str(body, "chapterID")))));
            case WebServiceConstants.CONTENT_LIST_PAGINATED: {
                // The chapter's content changed after the version the app has, a page of it.
                long version = body.has("versionNo") ? body.get("versionNo").getAsLong() : 0;
                List<JsonObject> changed = contents(c -> str(c, "chapterID").equals(str(body, "chapterID")) && Long.parseLong(str(c, "versionNo")) > version);
                int offset = Math.min(body.has("offset") ? body.get("offset").getAsInt() : 0, changed.size());
                int limit = body.has("limit") ? body.get("limit").getAsInt() : changed.size();
                JsonObject page = new JsonObject();
                page.addProperty("totalContentCount", changed.size());
                page.add("contentList", array(changed.subList(offset, Math.min(offset + limit, changed.size()))));
                return reply(flags, 200, null, page);
            }
            case WebServiceConstants.CONTENT_DETAIL_LIST: {
                List<JsonObject> found = contents(c -> str(c, "id").equals(str(body, "contentID")));
                return found.isEmpty() ? reply(flags, 404, "No such content.", null) : reply(flags, 200, null, found.get(0));
            }
            case WebServiceConstants.CONTENT_FILTER_LIST: {
                String chapterId = str(body, "chapterID");
                JsonObject filterList = new JsonObject();
                filterList.addProperty("chapterId", chapterId);
                filterList.add("filterableFieldList", new JsonArray());
                islands.stream().map(island -> island.getAsJsonObject("filters")).filter(filters -> filters.has(chapterId))
                        .forEach(filters -> filterList.add("filterableFieldList", filters.get(chapterId)));
                return reply(flags, 200, null, filterList);
            }
            case WebServiceConstants.NON_PREVIEW_CONTENT_ID_API: {
                // Locked content (isPreview 0) of the island: no purchase opens it here.
                JsonArray ids = new JsonArray();
                for (JsonObject content : contents(c -> str(c, "islandID").equals(str(body, "islandID")) && c.get("isPreview").getAsInt() == 0)) {
                    JsonObject id = new JsonObject();
                    id.addProperty("_id", str(content, "id"));
                    id.addProperty("id", str(content, "id"));
                    ids.add(id);
                }
                return reply(flags, 200, null, ids);
            }
            case WebServiceConstants.NOTIFICATION_HISTORY: {
                JsonObject island = island(str(body, "islandID"));
                JsonArray sent = new JsonArray();
                if (island != null) {
                    island.getAsJsonArray("notifications").forEach(n -> {
                        if (n.getAsJsonObject().get("publishedDate").getAsLong() <= System.currentTimeMillis()) {
                            sent.add(n);
                        }
                    });
                }
                return reply(flags, 200, null, sent);
            }
            case WebServiceConstants.NOTIFICATION_SETTING:
                notificationSettings.put(deviceId, body);
                return reply(flags, 200, "Notification settings saved.", null);
            case WebServiceConstants.UPDATE_DEVICE_LOCATION: {
                if (!body.has("latitude") || !body.has("longitude")) {
                    return reply(flags, 400, "A location is required.", null);
                }
                body.addProperty("reportedOn", System.currentTimeMillis());
                locationReports.add(body);
                return reply(flags, 200, "Location updated.", null);
            }
            case WebServiceConstants.ADD_FEEDBACK: {
                if (str(body, "comment").trim().isEmpty()) {
                    return reply(flags, 400, "Please write a comment.", null);
                }
                body.addProperty("userID", str(sessions.get(token), "userID"));
                feedback.add(body);
                return reply(flags, 200, "Thank you for your feedback.", null);
            }
            case WebServiceConstants.GET_WHETHER_INFO:
                return weather(flags, body);
            case WebServiceConstants.CONFIG_API: {
                JsonObject config = new JsonObject();
                config.add("version", app.get("version"));
                config.add("forceUpdate", app.get("forceUpdate"));
                return reply(flags, 200, null, config);
            }
            case WebServiceConstants.PAYMENT_API:
                return reply(flags, 402, "The purchase could not be verified.", null);
            case WebServiceConstants.VALIDATE_ANDROID_RECEIPT:
            case WebServiceConstants.VALIDATE_ISLAND_ACCESS:
                // Nobody has paid here: no subscription record for any user or island.
                return reply(flags, 404, "No purchase was found for this account.", null);
            default:
                return error("Not Found");
        }
    }

    private static JsonObject addUser(String email, String password, String firstName, String lastName) {
        long now = System.currentTimeMillis();
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        JsonObject role = new JsonObject();
        role.addProperty("_id", "role-consumer");
        role.addProperty("roleID", "CONSUMER");
        role.addProperty("title", "Consumer");
        role.addProperty("roleDescription", "App user");
        role.addProperty("isDeleted", 0);
        role.addProperty("isInactive", 0);
        role.addProperty("addedOn", now);
        role.addProperty("modifiedOn", now);
        JsonObject security = new JsonObject();
        security.addProperty("isExpire", 0);
        JsonObject user = new JsonObject();
        user.addProperty("_id", id);
        user.addProperty("userID", "USR-" + (users.size() + 1001));
        user.addProperty("emailID", email.toLowerCase(Locale.US));
        user.addProperty("firstName", firstName);
        user.addProperty("middleName", "");
        user.addProperty("lastName", lastName);
        user.addProperty("phone", "");
        user.addProperty("miscellaneous", "");
        user.addProperty("isDeleted", 0);
        user.addProperty("isInactive", 0);
        user.addProperty("addedOn", now);
        user.addProperty("modifiedOn", now);
        user.addProperty("__v", 0);
        JsonArray roles = new JsonArray();
        roles.add(role);
        user.add("role", roles);
        user.add("security", security);
        users.put(email.toLowerCase(Locale.US), user);
        passwords.put(email.toLowerCase(Locale.US), password);
        return user;
    }

    /** A new session for the user: the sign-in and sign-up payload. */
    private static JsonObject signIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        JsonObject data = new JsonObject();
        data.add("userDetails", user);
        data.addProperty("sessionToken", token);
        return data;
    }

    /** The weather of the island nearest to the point asked about. */
    private static JsonObject weather(String flags, JsonObject body) {
        if (!body.has("latitude") || !body.has("longitude")) {
            return reply(flags, 400, "A location is required.", null);
        }
        double lat = body.get("latitude").getAsDouble(), lng = body.get("longitude").getAsDouble();
        JsonObject nearest = islands.stream().min(Comparator.comparingDouble(island -> {
            JsonObject at = island.getAsJsonObject("island").getAsJsonObject("location");
            return Math.hypot(at.get("latitude").getAsDouble() - lat, at.get("longitude").getAsDouble() - lng);
        })).get();
        JsonObject weather = nearest.getAsJsonObject("weather").deepCopy();
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy hh:mm a z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Pacific/Honolulu"));
        weather.getAsJsonObject("condition").addProperty("date", format.format(new Date()));
        return reply(flags, 200, null, weather);
    }

    // ---------------------------------------------------------------- S3 and pages

    /** GET /bucket/key of a presigned link: a media image or a map zip, refused once expired. */
    private static void s3(HttpExchange exchange, String path) throws IOException {
        // Only the expiry in the query is checked. No signature parameter is read, and a link with
        // neither Expires nor X-Amz-Date never expires, unlike Amazon S3, which refuses a
        // presigned link whose signature does not match.
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        long expires = Long.MAX_VALUE;
        try {
            if (query.containsKey("Expires")) {
                expires = Long.parseLong(query.get("Expires")) * 1000;
            } else if (query.containsKey("X-Amz-Date")) {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                expires = format.parse(query.get("X-Amz-Date")).getTime() + Long.parseLong(query.getOrDefault("X-Amz-Expires", "0")) * 1000;
            }
        } catch (Exception e) {
            expires = 0;
        }
        if (expires < System.currentTimeMillis()) {
            send(exchange, 403, "application/xml", s3Error("AccessDenied", "Request has expired"));
            return;
        }
        // The object's name is the last part of the key, whatever folder the bucket keeps it in.
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.indexOf('/', 1) > 0 && name.endsWith(".zip")) {
            for (JsonObject island : islands) {
                if (slug(str(island.getAsJsonObject("island"), "name")).equals(slug(name.substring(0, name.length() - 4)))) {
                    // The zip is built on each request from the island's current mapVersion and
                    // location, unlike S3, which returns the stored object's bytes, so publishMap
                    // changes the zip served at once.
                    send(exchange, 200, "application/zip", mapZip(island));
                    return;
                }
            }
        } else if (path.indexOf('/', 1) > 0 && images.contains(name)) {
            // Any image name gets a generated one-colour PNG sent as image/png, even for a .jpg or
            // .gif key, unlike S3, which returns the stored bytes with the stored content type.
            send(exchange, 200, "image/png", png(name));
            return;
        }
        send(exchange, 404, "application/xml", s3Error("NoSuchKey", "The specified key does not exist."));
    }

    private static String slug(String name) {
        return name.toLowerCase(Locale.US).replaceAll("[^a-z0-9]", "");
    }

    /** A small map archive of the island: its map version and its place. */
    private static byte[] mapZip(JsonObject island) throws IOException {
        String folder = slug(str(island.getAsJsonObject("island"), "name"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(folder + "/version.txt"));
            zip.write(island.get("mapVersion").toString().getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry(folder + "/location.json"));
            zip.write(island.getAsJsonObject("island").get("location").toString().getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /** A 64x48 PNG in a colour taken from the key. */
    private static byte[] png(String key) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, key.hashCode() & 0xFFFFFF);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    private static byte[] s3Error(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message + "</Message></Error>").getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- helpers

    /** The envelope: the body's code, success, message and payload. */
    private static JsonObject reply(String flags, int code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("success", code == 200);
        if (message != null && flags.contains("L")) {
            JsonObject msg = new JsonObject();
            msg.addProperty("msg", message);
            msg.addProperty("responseCode", code);
            JsonArray messages = new JsonArray();
            messages.add(msg);
            answer.add("message", messages);
        } else if (message != null) {
            answer.addProperty("message", message);
        }
        if (data != null) {
            answer.add("responseData", data);
        }
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    /** The island's data as served; what the operators change in it shows in the next answers. */
    public static JsonObject island(String id) {
        return islands.stream().filter(island -> islandId(island).equals(id)).findFirst().orElse(null);
    }

    private static String islandId(JsonObject island) {
        return str(island.getAsJsonObject("island"), "_id");
    }

    private static List<JsonObject> chapters(String islandId) {
        JsonObject island = island(islandId);
        List<JsonObject> list = new ArrayList<>();
        if (island != null) {
            island.getAsJsonArray("chapters").forEach(chapter -> list.add(chapter.getAsJsonObject()));
        }
        return list;
    }

    /** The content of every island that passes the test, by position. */
    private static List<JsonObject> contents(java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        islands.forEach(island -> island.getAsJsonArray("contents").forEach(content -> {
            if (test.test(content.getAsJsonObject())) {
                list.add(content.getAsJsonObject());
            }
        }));
        list.sort(Comparator.comparingInt(content -> content.get("position").getAsInt()));
        return list;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static String str(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
