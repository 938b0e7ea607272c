package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Part of the stand-in for the app's backend server, which can't be had here: the HTTP plumbing
 * and the route table of backend.md §1, plus {@code /rtdb/...} (the Firebase Realtime Database
 * tree, {@link RealtimeTree}) and {@code /files/...} (uploaded and seed pictures).
 *
 * <p>Binds 127.0.0.1 only. Every route but /login, POST /users, /update-token, /geo/... and
 * /files/... needs {@code Authorization: Bearer <token>}; failures answer a ServerError JSON
 * {@code {"code", "message", "errors": [{"name", "message"}]}} with a 4xx status.
 */
public final class BackendServer {
    /** Long-poll limit for GET /rtdb/...?waitAfter=n. */
    static final long LONG_POLL_MILLIS = 20_000;
    private static final int MAX_BODY = 20 * 1024 * 1024;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A 4xx/5xx answer with a ServerError body. */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body = new JsonObject();

        ApiError(int status, String message) {
            this(status, message, List.of());
        }

        ApiError(int status, String message, List<String[]> errors) {
            super(message);
            this.status = status;
            body.addProperty("code", String.valueOf(status));
            body.addProperty("message", message);
            JsonArray a = new JsonArray();
            for (String[] e : errors) {
                JsonObject o = new JsonObject();
                o.addProperty("name", e[0]);
                o.addProperty("message", e[1]);
                a.add(o);
            }
            body.add("errors", a);
        }

        static ApiError validation(List<String[]> errors) {
            return new ApiError(422, errors.size() == 1 ? errors.get(0)[1] : "Ошибка проверки данных", errors);
        }

        static ApiError validation(String field, String message) {
            return validation(List.<String[]>of(new String[]{field, message}));
        }
    }

    /** One parsed request: path parameters, query, body, bearer token, caller (null when not signed in), base URL. */
    record Request(List<String> params, Map<String, String> query, byte[] body, String contentType, String token, String me, String base) {
        String param(int i) {
            return params.get(i);
        }

        /** Query value, "" when absent. */
        String q(String name) {
            return query.getOrDefault(name, "");
        }

        boolean flag(String name) {
            return q(name).equalsIgnoreCase("true") || q(name).equals("1");
        }

        int offset() {
            return Math.max(0, number(q("offset"), 0));
        }

        int limit() {
            int l = number(q("limit"), Store.PAGE);
            return l <= 0 ? Store.PAGE : Math.min(l, 100);
        }

        /** The body as a JSON object ({} when empty). */
        JsonObject json() throws ApiError {
            JsonElement e = parse(body);
            if (e.isJsonNull()) return new JsonObject();
            if (!e.isJsonObject()) throw new ApiError(400, "Ожидается JSON-объект");
            return e.getAsJsonObject();
        }

        Map<String, Multipart.Part> form() throws ApiError {
            Map<String, Multipart.Part> parts = Multipart.parse(contentType, body);
            if (parts == null) throw new ApiError(400, "Ожидается multipart/form-data");
            return parts;
        }

        private static int number(String s, int fallback) {
            try {
                return Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    interface Handler {
        JsonElement handle(Request r) throws ApiError;
    }

    private record Route(String method, String[] segments, boolean auth, Handler handler) {}

    private final HttpServer server;
    private final ExecutorService executor;
    private final RealtimeTree tree = new RealtimeTree();
    private final Store store = new Store(tree);
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        Seed.fill(store);
        Store s = store;
        // 1.1 authentication and own account
        route("POST", "/login", false, s::login);
        route("POST", "/users", false, s::register);
        route("POST", "/update-token", false, s::updateToken);
        route("GET", "/logout", true, s::logout);
        route("DELETE", "/user", true, s::deleteMe);
        route("GET", "/user/me", true, s::me);
        route("POST", "/user", true, s::updateMe);
        route("PUT", "/user/password", true, s::changePassword);
        // 1.2 people, friends, proposals
        route("GET", "/users", true, s::users);
        route("GET", "/users/{}", true, s::user);
        route("GET", "/users/{}/details", true, s::details);
        route("GET", "/users/{}/educations", true, s::educations);
        route("GET", "/users/{}/friends", true, r -> s.friendsOf(r, r.param(0)));
        route("GET", "/users/{}/groups", true, r -> s.groups(r, r.param(0)));
        route("GET", "/user/friends", true, r -> s.friendsOf(r, r.me()));
        route("POST", "/user/friend/add/{}", true, s::addFriend);
        route("DELETE", "/user/friend/remove/{}", true, s::removeFriend);
        route("GET", "/users/{}/friend-proposals/incoming", true, r -> s.bids(r, true));
        route("GET", "/users/{}/friend-proposals/outgoing", true, r -> s.bids(r, false));
        route("POST", "/user-friends/{}/approve", true, r -> s.answerProposal(r, true));
        route("POST", "/user-friends/{}/reject", true, r -> s.answerProposal(r, false));
        // 1.3 chats
        route("GET", "/chats", true, s::chats);
        route("GET", "/chat/by-opponent/{}", true, s::chatByOpponent);
        route("POST", "/chat/{}/message", true, s::postMessage);
        // 1.4 groups
        route("GET", "/groups", true, r -> s.groups(r, null));
        route("GET", "/groups/{}/users", true, s::groupUsers);
        // 1.5 news, events, reference data, complaints (geo is public: the registration form needs it)
        route("GET", "/material/news", true, s::news);
        route("GET", "/events", true, s::events);
        route("GET", "/events/{}", true, s::event);
        route("GET", "/event-participant-statuses", true, r -> s.statuses());
        route("GET", "/event-types", true, r -> s.eventTypes());
        route("GET", "/geo/countries", false, s::countries);
        route("GET", "/geo/cities", false, s::cities);
        route("GET", "/geo/{}/cities", false, s::citiesOfCountry);
        route("GET", "/complaint/reasons", true, r -> s.complaintReasons());
        route("POST", "/complaint", true, s::complaint);
        // 1.6 education
        route("POST", "/user/educations", true, s::addEducation);
        route("DELETE", "/user/educations/{}", true, s::deleteEducation);

        executor = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend-http");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server with fresh seed data on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the backend on port " + port, e);
        }
    }

    /** Base URL with a trailing slash, e.g. "http://127.0.0.1:54321/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Ends every session as an expired token does: calls get 401 until /update-token renews it. */
    public void expireSessions() {
        store.expireTokens();
    }

    public void stop() {
        tree.close();
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + s.url());
        Thread.currentThread().join();
    }

    private void route(String method, String template, boolean auth, Handler handler) {
        routes.add(new Route(method, template.substring(1).split("/"), auth, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String rawPath = ex.getRequestURI().getRawPath();
            List<String> path = new ArrayList<>();
            for (String seg : rawPath.split("/")) if (!seg.isEmpty()) path.add(decode(seg.replace("+", "%2B")));
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readNBytes(MAX_BODY + 1);
            }
            if (body.length > MAX_BODY) {
                send(ex, 413, new ApiError(413, "Слишком большой запрос").body);
                return;
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? "" : auth.replaceFirst("(?i)^\\s*Bearer\\s*", "").trim();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null || host.isBlank() ? url() : "http://" + host + "/";
            Request r = new Request(new ArrayList<>(), query(ex.getRequestURI().getRawQuery()), body,
                    ex.getRequestHeaders().getFirst("Content-Type"), token, store.userForToken(token), base);
            try {
                if (!path.isEmpty() && path.get(0).equals("rtdb")) {
                    rtdb(ex, method, path.subList(1, path.size()), r);
                } else if (method.equals("GET") && path.size() == 2 && path.get(0).equals("files")) {
                    Store.StoredFile f = store.file(path.get(1));
                    if (f == null) throw new ApiError(404, "Файл не найден");
                    ex.getResponseHeaders().set("Content-Type", f.type());
                    ex.sendResponseHeaders(200, f.data().length);
                    ex.getResponseBody().write(f.data());
                } else {
                    send(ex, 200, dispatch(method, path, r));
                }
            } catch (ApiError e) {
                send(ex, e.status, e.body);
            } catch (RuntimeException e) {
                send(ex, 500, new ApiError(500, "Внутренняя ошибка сервера: " + e).body);
            }
        } finally {
            ex.close();
        }
    }

    private JsonElement dispatch(String method, List<String> path, Request r) throws ApiError {
        boolean pathKnown = false;
        for (Route route : routes) {
            if (route.segments().length != path.size()) continue;
            List<String> params = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < path.size() && match; i++) {
                if (route.segments()[i].equals("{}")) params.add(path.get(i));
                else match = route.segments()[i].equals(path.get(i));
            }
            if (!match) continue;
            pathKnown = true;
            if (!route.method().equals(method)) continue;
            if (route.auth() && r.me() == null) throw new ApiError(401, "Требуется авторизация");
            r.params().addAll(params);
            return route.handler().handle(r);
        }
        throw pathKnown ? new ApiError(405, "Метод не поддерживается") : new ApiError(404, "Не найдено: /" + String.join("/", path));
    }

    /** The Firebase tree over HTTP: GET (optionally long-polling), PUT, PATCH, POST, DELETE. */
    private void rtdb(HttpExchange ex, String method, List<String> rawPath, Request r) throws ApiError, IOException {
        List<String> path = new ArrayList<>(rawPath);
        if (!path.isEmpty() && path.get(path.size() - 1).endsWith(".json")) {
            String last = path.remove(path.size() - 1);
            if (last.length() > 5) path.add(last.substring(0, last.length() - 5));
        }
        JsonElement result;
        switch (method) {
            case "GET" -> {
                // The Firebase Realtime Database REST API has no waitAfter parameter; it delivers
                // changes as a text/event-stream. Here, a GET with waitAfter calls tree.await with
                // the timeout query in seconds (capped at LONG_POLL_MILLIS) and then answers once
                // with the snapshot.
                if (!r.q("waitAfter").isEmpty()) {
                    long after;
                    try {
                        after = Long.parseLong(r.q("waitAfter").trim());
                    } catch (NumberFormatException e) {
                        throw new ApiError(400, "waitAfter must be a number");
                    }
                    long timeout = r.q("timeout").matches("\\d{1,6}") ? Long.parseLong(r.q("timeout")) * 1000 : LONG_POLL_MILLIS;
                    try {
                        tree.await(after, Math.min(timeout, LONG_POLL_MILLIS));
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                RealtimeTree.Snapshot snap = tree.read(path);
                ex.getResponseHeaders().set("X-Rtdb-Version", String.valueOf(snap.version()));
                send(ex, 200, snap.value());
                return;
            }
            case "PUT" -> result = tree.put(path, parse(r.body()));
            case "DELETE" -> result = tree.put(path, null);
            case "PATCH" -> {
                JsonElement v = parse(r.body());
                if (!v.isJsonObject()) throw new ApiError(400, "PATCH expects a JSON object");
                result = tree.patch(path, v.getAsJsonObject());
            }
            case "POST" -> {
                JsonObject o = new JsonObject();
                o.addProperty("name", tree.push(path, parse(r.body())));
                result = o;
            }
            default -> throw new ApiError(405, "Method not allowed");
        }
        ex.getResponseHeaders().set("X-Rtdb-Version", String.valueOf(tree.version()));
        send(ex, 200, result);
    }

    private static JsonElement parse(byte[] body) throws ApiError {
        try {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(text);
        } catch (JsonSyntaxException e) {
            throw new ApiError(400, "Некорректный JSON");
        }
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
