// Stand-in for Firebase Realtime Database's DatabaseReference: a path into the in-process tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    public DatabaseReference child(String key) {
        // This stub rejects only empty keys and treats a key as one path segment, while the real
        // child() splits on slashes and rejects characters such as . # $ [ ].
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("Child key must not be empty");
        }
        List<String> childPath = new ArrayList<String>(path);
        childPath.add(key);
        return new DatabaseReference(database, childPath);
    }

    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    public void keepSynced(boolean keepSynced) {
        // Accepted; everything is already local.
    }

    public Task<Void> setValue(Object value) {
        database.write(path, toStored(value));
        // The task is already complete when it is returned here, while the real one completes only
        // after the server confirms the write.
        return done();
    }

    public Task<Void> removeValue() {
        database.write(path, null);
        return done();
    }

    private static Task<Void> done() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<Void>();
        source.setResult(null);
        return source.getTask();
    }

    // Converts a value to its stored form: leaves as is (lists copied), beans to nodes.
    private static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Number) {
            return value;
        }
        if (value instanceof List) {
            return new ArrayList<Object>((List<?>) value);
        }
        TreeMap<String, Object> node = new TreeMap<String, Object>();
        for (Method m : value.getClass().getMethods()) {
            String property = propertyName(m);
            if (property == null) {
                continue;
            }
            Object v;
            try {
                v = m.invoke(value);
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot read property " + property, e);
            }
            if (v == null) {
                continue;
            }
            // Nested objects and maps as property values are rejected in this stub, while the real
            // client stores them as child nodes.
            if (!(v instanceof String || v instanceof List || v instanceof Boolean || v instanceof Number)) {
                throw new IllegalArgumentException("Unsupported type for property " + property + ": " + v.getClass());
            }
            node.put(property, toStored(v));
        }
        return node;
    }

    // "getFoo"/"isFoo" -> "foo" for public no-arg instance getters; null otherwise.
    private static String propertyName(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                || m.getReturnType() == void.class || m.getName().equals("getClass")) {
            return null;
        }
        String name = m.getName();
        String rest;
        if (name.startsWith("get") && name.length() > 3) {
            rest = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2) {
            rest = name.substring(2);
        } else {
            return null;
        }
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }
}
