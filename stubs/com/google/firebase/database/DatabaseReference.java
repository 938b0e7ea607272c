package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.security.SecureRandom;

/**
 * Stand-in for firebase-database's DatabaseReference, which no registry here serves: a location
 * of the replacement server's tree (see {@link FirebaseDatabase}) that can be written.
 *
 * <p>Values are turned into JSON by Gson (null removes the location). Writes run in order on a
 * background thread; a completion listener hears the outcome on the main thread.
 */
public class DatabaseReference extends Query {
    private static final Gson GSON = new Gson();
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    /** The location at path ("a" or "a/b") below this one. */
    public DatabaseReference child(String path) {
        StringBuilder out = new StringBuilder(this.path);
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                out.append(out.length() == 0 ? "" : "/").append(key);
            }
        }
        return new DatabaseReference(database, out.toString());
    }

    /**
     * A new child under a key made here: 8 characters of time, then 12 random ones, so keys sort by
     * creation. Nothing is written until the child's value is set.
     */
    public DatabaseReference push() {
        char[] key = new char[20];
        long now;
        synchronized (DatabaseReference.class) {
            // Within one millisecond the time is bumped by one, so it can run ahead of the clock;
            // the library keeps the time and increments the random part instead.
            now = Math.max(System.currentTimeMillis(), lastPushTime + 1);
            lastPushTime = now;
        }
        for (int i = 7; i >= 0; i--, now >>>= 6) {
            key[i] = PUSH_CHARS.charAt((int) (now & 63));
        }
        for (int i = 8; i < 20; i++) {
            key[i] = PUSH_CHARS.charAt(RANDOM.nextInt(64));
        }
        return child(new String(key));
    }

    /** The last segment of the location; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Replaces the value here; the library returns a Task, which this stand-in does not. */
    public void setValue(Object value) {
        setValue(value, null, null);
    }

    /** Replaces the value here; priority is ignored; listener, if any, hears the outcome. */
    public void setValue(Object value, Object priority, CompletionListener listener) {
        JsonElement json = GSON.toJsonTree(value);
        database.worker.execute(() -> {
            DatabaseError error = null;
            try {
                database.write("PUT", path, json);
            } catch (IOException | RuntimeException e) {
                error = DatabaseError.fromException(e);
                if (listener == null) {
                    FirebaseDatabase.warn("Writing /" + path + " failed", e);
                }
            }
            if (listener != null) {
                DatabaseError outcome = error;
                database.post(() -> listener.onComplete(outcome, this));
            }
        });
    }

    /** The location's URL. */
    @Override
    public String toString() {
        return database.url + path;
    }

    /** Hears whether a write succeeded (error null) or failed. */
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }
}
