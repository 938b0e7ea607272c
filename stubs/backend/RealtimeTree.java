package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend server, which can't be had here: the Firebase
 * Realtime Database tree (messages/&lt;chatId&gt;/&lt;pushId&gt;, users/&lt;userId&gt;) kept in memory.
 *
 * <p>Values follow Firebase rules: null deletes, empty objects and null children are not stored,
 * and parents left empty are pruned. A global version counter is bumped on every change, and
 * {@link #await} lets long-polling readers wait for the next change.
 */
final class RealtimeTree {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    /** A value together with the version it was read at. */
    record Snapshot(JsonElement value, long version) {}

    private JsonObject root = new JsonObject();
    private long version;
    private long lastPushTime;
    private long pushSeq;
    private boolean closed;

    /** Splits "a/b/c" (leading, trailing and double slashes ignored) into its segments. */
    static List<String> split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    synchronized long version() {
        return version;
    }

    synchronized Snapshot read(List<String> path) {
        JsonElement node = root;
        for (String key : path) {
            node = node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            if (node == null) return new Snapshot(JsonNull.INSTANCE, version);
        }
        return new Snapshot(node.deepCopy(), version);
    }

    /** Replaces the value at path (null deletes it); returns the new value. */
    synchronized JsonElement put(List<String> path, JsonElement value) {
        if (setNoBump(path, value)) bump();
        return read(path).value();
    }

    /** Merges the children of {@code children} into path; keys may themselves be paths. */
    synchronized JsonElement patch(List<String> path, JsonObject children) {
        boolean changed = false;
        for (Map.Entry<String, JsonElement> e : children.entrySet()) {
            List<String> target = new ArrayList<>(path);
            target.addAll(split(e.getKey()));
            changed |= setNoBump(target, e.getValue());
        }
        if (changed) bump();
        return read(path).value();
    }

    /** Adds value under a new time-ordered push key below path; returns the key. */
    synchronized String push(List<String> path, JsonElement value) {
        String key = nextPushKey();
        List<String> target = new ArrayList<>(path);
        target.add(key);
        if (setNoBump(target, value)) bump();
        return key;
    }

    /** Adds delta to the number at path (missing counts as 0). */
    synchronized void increment(List<String> path, long delta) {
        JsonElement old = read(path).value();
        long n = old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber() ? old.getAsLong() : 0;
        put(path, new com.google.gson.JsonPrimitive(n + delta));
    }

    /** Waits until the version is greater than {@code after}, the timeout passes, or close(). */
    synchronized void await(long after, long timeoutMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (version <= after && !closed) {
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) return;
            wait(left);
        }
    }

    synchronized void close() {
        closed = true;
        notifyAll();
    }

    private void bump() {
        version++;
        notifyAll();
    }

    private boolean setNoBump(List<String> path, JsonElement raw) {
        JsonElement value = normalize(raw);
        if (read(path).value().equals(value == null ? JsonNull.INSTANCE : value)) return false;
        if (path.isEmpty()) {
            // Firebase can keep a plain value at the root; here any non-object empties the tree.
            root = value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
            return true;
        }
        if (value == null) {
            remove(root, path, 0);
            return true;
        }
        JsonObject node = root;
        for (String key : path.subList(0, path.size() - 1)) {
            JsonElement child = node.get(key);
            if (child == null || !child.isJsonObject()) {
                child = new JsonObject();
                node.add(key, child);
            }
            node = child.getAsJsonObject();
        }
        node.add(path.get(path.size() - 1), value);
        return true;
    }

    /** Removes path below node; returns true when node became empty and should be pruned. */
    private static boolean remove(JsonObject node, List<String> path, int i) {
        String key = path.get(i);
        if (i == path.size() - 1) node.remove(key);
        else if (node.get(key) instanceof JsonObject child && remove(child, path, i + 1)) node.remove(key);
        return node.size() == 0;
    }

    /** Drops nulls and empty objects the way Firebase does; null means "no value". */
    private static JsonElement normalize(JsonElement v) {
        if (v == null || v.isJsonNull()) return null;
        // Firebase turns arrays into index-keyed objects; here arrays stay arrays, with nulls
        // inside kept.
        if (!v.isJsonObject()) return v.deepCopy();
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
            JsonElement child = normalize(e.getValue());
            if (child != null && !e.getKey().isEmpty()) out.add(e.getKey(), child);
        }
        return out.size() == 0 ? null : out;
    }

    /** 8 characters of milliseconds plus 12 of a sequence number, so keys sort by creation. */
    private String nextPushKey() {
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        lastPushTime = now;
        long seq = ++pushSeq;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, now >>>= 6) key[i] = PUSH_CHARS.charAt((int) (now & 63));
        // Firebase makes these 12 characters random, changing them only within one millisecond;
        // here they count up across all keys.
        for (int i = 19; i >= 8; i--, seq >>>= 6) key[i] = PUSH_CHARS.charAt((int) (seq & 63));
        return new String(key);
    }
}
