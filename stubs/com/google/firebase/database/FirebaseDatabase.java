package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for firebase-database's FirebaseDatabase, which no registry here serves: it keeps no
 * data of its own but reads and writes the JSON tree of the replacement backend server over HTTP.
 *
 * <p>The database URL is the server's base URL; location {@code a/b} is
 * {@code <url>rtdb/a/b}. GET answers the value with header X-Rtdb-Version (a counter of all
 * changes), {@code ?waitAfter=n} holds the answer until the counter passes n, and PUT writes.
 * Writes and one-shot reads run in order on one background thread; each listener has a daemon
 * thread of its own; every callback is posted to the main looper.
 */
public class FirebaseDatabase {
    private static final String TAG = "FirebaseDatabase";
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();
    /** Seconds the server may hold a long poll. */
    static final int POLL_SECONDS = 15;

    final String url;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "rtdb-worker");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Query.Listening> listenings = new ArrayList<>();

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    /** The database at the default app's database URL. */
    public static FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        String url = app.getOptions().getDatabaseUrl();
        if (url == null || url.isEmpty()) {
            throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp"
                    + " or from your getInstance() call.");
        }
        return getInstance(app, url);
    }

    /** One instance per URL; the URL names the server's root, with or without a trailing slash. */
    public static synchronized FirebaseDatabase getInstance(FirebaseApp app, String url) {
        if (app == null || url == null || url.isEmpty()) {
            throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp"
                    + " or from your getInstance() call.");
        }
        // Any URL is taken as given; the library throws DatabaseException when the URL includes a
        // path below the root.
        String root = url.endsWith("/") ? url : url + "/";
        // The app argument is not kept; the library keeps instances per app and URL.
        FirebaseDatabase database = INSTANCES.get(root);
        if (database == null) {
            database = new FirebaseDatabase(root);
            INSTANCES.put(root, database);
        }
        return database;
    }

    /** The root location. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** The location at path ("a/b"; extra slashes are ignored). */
    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    void register(Query.Listening listening) {
        synchronized (listenings) {
            listenings.add(listening);
        }
    }

    /** Stops the listenings of listener at path. */
    void unregister(String path, Object listener) {
        synchronized (listenings) {
            for (int i = listenings.size() - 1; i >= 0; i--) {
                Query.Listening listening = listenings.get(i);
                if (listening.listener == listener && listening.path.equals(path)) {
                    listenings.remove(i).stop();
                }
            }
        }
    }

    /** Opens a request for the location at path, with an optional query string. */
    HttpURLConnection open(String method, String path, String query) throws IOException {
        StringBuilder target = new StringBuilder(url).append("rtdb/");
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                target.append(URLEncoder.encode(key, "UTF-8").replace("+", "%20")).append('/');
            }
        }
        if (query != null) {
            target.append('?').append(query);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target.toString()).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout((POLL_SECONDS + 15) * 1000);
        connection.setUseCaches(false);
        return connection;
    }

    /** Reads the answer of an opened GET: the value and the change counter it was read at. */
    static Read receive(HttpURLConnection connection) throws IOException {
        JsonElement value = body(connection);
        String version = connection.getHeaderField("X-Rtdb-Version");
        return new Read(value, version == null ? 0 : Long.parseLong(version.trim()));
    }

    /** Sends a PUT or PATCH of value to the location at path and waits for the answer. */
    void write(String method, String path, JsonElement value) throws IOException {
        HttpURLConnection connection = open(method, path, null);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(value.toString().getBytes(StandardCharsets.UTF_8));
        }
        body(connection);
    }

    /** Posts a callback to the main thread. */
    void post(Runnable callback) {
        mainHandler.post(callback);
    }

    static void warn(String message, Throwable e) {
        Log.w(TAG, message, e);
    }

    private static JsonElement body(HttpURLConnection connection) throws IOException {
        try {
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
            if (code >= 400) {
                throw new IOException("HTTP " + code + " from " + connection.getURL() + ": " + text);
            }
            return JsonParser.parseString(text.isEmpty() ? "null" : text);
        } catch (JsonParseException e) {
            throw new IOException("Bad JSON from " + connection.getURL(), e);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    /** A value and the server's change counter when it was read. */
    static final class Read {
        final JsonElement value;
        final long version;

        Read(JsonElement value, long version) {
            this.value = value;
            this.version = version;
        }
    }
}
