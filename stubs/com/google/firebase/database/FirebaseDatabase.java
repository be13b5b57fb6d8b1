// Stand-in for Firebase Realtime Database's FirebaseDatabase: an in-process tree, no server.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    // The single shared instance; a test may reset it to null by reflection.
    private static FirebaseDatabase instance;

    // Root node. A node is a TreeMap<String, Object>; anything else is a leaf value.
    private final TreeMap<String, Object> root = new TreeMap<String, Object>();
    private final List<Registration> listeners = new ArrayList<Registration>();
    private long lastPushTime;
    private long pushCounter;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    public void setPersistenceEnabled(boolean enabled) {
        // Accepted; the tree lives in memory only.
    }

    // ---- used by DatabaseReference ----

    synchronized String nextPushKey() {
        lastPushTime = Math.max(lastPushTime, System.currentTimeMillis());
        pushCounter++;
        // Keys here are 22 decimal digits, time then counter, unlike the real 20-character push
        // IDs, though both sort by creation order.
        return String.format("%013d%09d", lastPushTime, pushCounter);
    }

    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) {
                root.putAll((Map<String, Object>) value);
            }
        } else {
            TreeMap<String, Object> parent = root;
            for (int i = 0; i < path.size() - 1; i++) {
                Object next = parent.get(path.get(i));
                if (!(next instanceof TreeMap)) {
                    next = new TreeMap<String, Object>();
                    parent.put(path.get(i), next);
                }
                parent = (TreeMap<String, Object>) next;
            }
            String last = path.get(path.size() - 1);
            if (value == null) {
                // Emptied parent nodes stay as empty maps in this stub, while the real database
                // drops a node once it has no children, so its snapshot value becomes null.
                parent.remove(last);
            } else {
                parent.put(last, value);
            }
        }
        notifyListeners(path);
    }

    synchronized void addListener(List<String> path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        listeners.add(registration);
        deliver(registration);
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        for (Iterator<Registration> it = listeners.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if (r.listener == listener && r.path.equals(path)) {
                it.remove();
            }
        }
    }

    // ---- internals ----

    private void notifyListeners(List<String> changedPath) {
        for (Registration r : listeners) {
            // Only listeners at the written path or above it are notified here, while the real
            // database also notifies listeners below it whose data the write replaced.
            if (isPrefix(r.path, changedPath)) {
                deliver(r);
            }
        }
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && prefix.equals(path.subList(0, prefix.size()));
    }

    // Posts to the main thread; the snapshot is taken when the callback runs, and a listener
    // removed meanwhile gets none.
    private void deliver(final Registration registration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isRegistered(registration)) {
                    registration.listener.onDataChange(snapshot(registration.path));
                }
            }
        });
    }

    private synchronized boolean isRegistered(Registration registration) {
        return listeners.contains(registration);
    }

    synchronized DataSnapshot snapshot(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof TreeMap ? ((TreeMap<?, ?>) node).get(key) : null;
        }
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        return new DataSnapshot(key, DataSnapshot.frozenCopy(node));
    }

    private static class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
