package com.google.firebase.database;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Stand-in for firebase-database's Query, which no registry here serves: listening to a location
 * of the replacement server's tree (see {@link FirebaseDatabase}).
 *
 * <p>A value listener gets the current value at once and again after each change of it; a child
 * listener gets onChildAdded for each existing child in key order, then onChildAdded,
 * onChildChanged and onChildRemoved as the children change. Each listener polls on a daemon thread
 * of its own until removeEventListener; callbacks arrive on the main thread.
 */
public class Query {
    final FirebaseDatabase database;
    /** The location, "a/b" without leading or trailing slashes; "" is the root. */
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listen(listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        listen(listener);
        return listener;
    }

    /** Reads the value once, after the writes made before; a failed read reports onCancelled. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.worker.execute(() -> {
            try {
                JsonElement value = FirebaseDatabase.receive(database.open("GET", path, null)).value;
                database.post(() -> listener.onDataChange(new DataSnapshot(getRef(), value)));
            } catch (IOException | RuntimeException e) {
                database.post(() -> listener.onCancelled(DatabaseError.fromException(e)));
            }
        });
    }

    /** Reads the value once (as addListenerForSingleValueEvent). */
    public com.google.android.gms.tasks.Task<DataSnapshot> get() {
        com.google.android.gms.tasks.TaskCompletionSource<DataSnapshot> result = new com.google.android.gms.tasks.TaskCompletionSource<>();
        addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result.setResult(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                result.setException(error.toException());
            }
        });
        return result.getTask();
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unregister(path, listener);
    }

    /** The location of this query. */
    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    private void listen(Object listener) {
        Listening listening = new Listening(listener);
        database.register(listening);
        Thread thread = new Thread(listening, "rtdb-listen /" + path);
        thread.setDaemon(true);
        thread.start();
    }

    /** One listener's poll loop: reads the value, then waits for each change and compares. */
    final class Listening implements Runnable {
        final Object listener;
        final String path = Query.this.path;
        private volatile boolean stopped;
        private volatile HttpURLConnection connection;

        Listening(Object listener) {
            this.listener = listener;
        }

        void stop() {
            stopped = true;
            HttpURLConnection open = connection;
            if (open != null) {
                open.disconnect();
            }
        }

        @Override
        public void run() {
            JsonElement last = null;
            long version = -1;
            while (!stopped) {
                try {
                    connection = database.open("GET", path,
                            version < 0 ? null : "waitAfter=" + version + "&timeout=" + FirebaseDatabase.POLL_SECONDS);
                    FirebaseDatabase.Read read = FirebaseDatabase.receive(connection);
                    version = read.version;
                    if (last == null || !last.equals(read.value)) {
                        deliver(last, read.value);
                        last = read.value;
                    }
                } catch (IOException | RuntimeException e) {
                    if (stopped) {
                        break;
                    }
                    // Failures are only logged and retried; the library reports onCancelled to a
                    // listener the server refuses, and ends it.
                    FirebaseDatabase.warn("Listening to /" + path + " failed; retrying", e);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException interrupted) {
                        break;
                    }
                }
            }
        }

        private void deliver(JsonElement before, JsonElement now) {
            if (listener instanceof ValueEventListener) {
                ValueEventListener values = (ValueEventListener) listener;
                DataSnapshot snapshot = new DataSnapshot(getRef(), now);
                post(() -> values.onDataChange(snapshot));
                return;
            }
            ChildEventListener children = (ChildEventListener) listener;
            Map<String, JsonElement> old = DataSnapshot.children(before);
            Map<String, JsonElement> current = DataSnapshot.children(now);
            for (Map.Entry<String, JsonElement> e : old.entrySet()) {
                if (!current.containsKey(e.getKey())) {
                    DataSnapshot snapshot = new DataSnapshot(getRef().child(e.getKey()), e.getValue());
                    post(() -> children.onChildRemoved(snapshot));
                }
            }
            String previous = null;
            for (Map.Entry<String, JsonElement> e : current.entrySet()) {
                JsonElement was = old.get(e.getKey());
                DataSnapshot snapshot = new DataSnapshot(getRef().child(e.getKey()), e.getValue());
                String previousKey = previous;
                if (was == null) {
                    post(() -> children.onChildAdded(snapshot, previousKey));
                } else if (!was.equals(e.getValue())) {
                    post(() -> children.onChildChanged(snapshot, previousKey));
                }
                previous = e.getKey();
            }
        }

        /** Posts to the main thread; nothing arrives once the listener is removed. */
        private void post(Runnable callback) {
            database.post(() -> {
                if (!stopped) {
                    callback.run();
                }
            });
        }
    }
}
