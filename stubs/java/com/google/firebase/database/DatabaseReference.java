/*
 * Stand-in for a Firebase database reference: a path into the in-memory tree of FirebaseDatabase.
 * child goes down, push makes a new unique child key, updateChildren writes the values under the
 * path (logged with android.util.Log) and addListenerForSingleValueEvent reads once, answering on
 * the main thread.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference {

    private static final String TAG = "FirebaseDatabase";
    private static int pushCount;

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Names are not checked here, whereas the real child() throws a DatabaseException for
     * characters such as '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String name) {
        return new DatabaseReference(path.isEmpty() ? name : path + "/" + name);
    }

    public DatabaseReference push() {
        synchronized (FirebaseDatabase.ROOT) {
            // Time first, then a counter: keys sort in the order they were made and never repeat.
            return child(String.format("-%013d%06d", System.currentTimeMillis(), ++pushCount));
        }
    }

    /** Writes each value under this path, keeping the children it doesn't name. */
    @SuppressWarnings("unchecked")
    public void updateChildren(Map<String, Object> values) {
        synchronized (FirebaseDatabase.ROOT) {
            Map<String, Object> node = FirebaseDatabase.ROOT;
            for (String name : path.split("/")) {
                Object next = node.get(name);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(name, next);
                }
                node = (Map<String, Object>) next;
            }
            // A key holding '/' is stored as one literal key here, whereas the real updateChildren
            // treats it as a deeper path.
            node.putAll(values);
        }
        Log.i(TAG, "write " + path + " = " + values);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Object value;
        synchronized (FirebaseDatabase.ROOT) {
            value = FirebaseDatabase.ROOT;
            for (String name : path.split("/")) {
                value = value instanceof Map ? ((Map<?, ?>) value).get(name) : null;
            }
        }
        final DataSnapshot snapshot = new DataSnapshot(value != null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }
}
