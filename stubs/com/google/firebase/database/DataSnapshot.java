// Stand-in for Firebase Realtime Database's DataSnapshot: an immutable copy of one node.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {

    private final String key;
    // Unmodifiable copy: a Map for a node, a leaf value, or null when absent.
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<DataSnapshot>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return Collections.unmodifiableList(children);
    }

    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        // In this stub any leaf value throws, even getValue(String.class) on a string, while the
        // real snapshot converts a leaf to the requested type.
        if (!(value instanceof Map)) {
            throw new IllegalStateException("Cannot convert " + value.getClass().getName() + " to " + type.getName());
        }
        T bean;
        try {
            bean = type.getConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(type.getName() + " needs a public no-arg constructor", e);
        }
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            String property = (String) e.getKey();
            Object v = e.getValue() instanceof List ? new ArrayList<Object>((List<?>) e.getValue()) : e.getValue();
            // Only single-argument setters are filled in this stub; the real mapper also fills
            // public fields.
            Method setter = findSetter(type, property);
            if (setter == null) {
                continue;
            }
            try {
                setter.invoke(bean, v);
            } catch (Exception ex) {
                throw new IllegalStateException("Cannot set property " + property + " on " + type.getName(), ex);
            }
        }
        return bean;
    }

    private static Method findSetter(Class<?> type, String property) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == 1) {
                return m;
            }
        }
        return null;
    }

    // Deep copy of stored data into unmodifiable maps/lists, so later writes never show through.
    static Object frozenCopy(Object stored) {
        if (stored instanceof Map) {
            TreeMap<String, Object> copy = new TreeMap<String, Object>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) stored).entrySet()) {
                copy.put((String) e.getKey(), frozenCopy(e.getValue()));
            }
            return Collections.unmodifiableMap(copy);
        }
        if (stored instanceof List) {
            return Collections.unmodifiableList(new ArrayList<Object>((List<?>) stored));
        }
        return stored;
    }
}
