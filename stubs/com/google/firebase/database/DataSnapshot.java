package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for firebase-database's DataSnapshot, which no registry here serves: the JSON value
 * read at a location, mapped into Java objects with Gson.
 */
public class DataSnapshot {
    private static final Gson GSON = new Gson();

    /** Firebase's key order: keys that are 32-bit integers first, by value, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a);
        Integer y = asInt(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    private final DatabaseReference ref;
    private final JsonElement value;

    DataSnapshot(DatabaseReference ref, JsonElement value) {
        this.ref = ref;
        this.value = value == null ? JsonNull.INSTANCE : value;
    }

    public boolean exists() {
        return !value.isJsonNull();
    }

    /** The last segment of the location; null at the root. */
    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** The snapshot of a location below this one ("a" or "a/b"); empty when nothing is there. */
    public DataSnapshot child(String path) {
        JsonElement node = value;
        // No key is checked here; the library throws DatabaseException for keys holding '.', '#',
        // '$', '[' or ']'.
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            node = node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            if (node == null) {
                node = JsonNull.INSTANCE;
                break;
            }
        }
        return new DataSnapshot(ref.child(path), node);
    }

    /** The direct children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : children(value).entrySet()) {
            out.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
        }
        return out;
    }

    /**
     * The value as plain objects: Map&lt;String, Object&gt;, Long or Double, Boolean, String, or null
     * when nothing is there.
     */
    public Object getValue() {
        return plain(value);
    }

    /** The value mapped into type by Gson (field names = JSON keys); null when nothing is there. */
    public <T> T getValue(Class<T> type) {
        return map(type);
    }

    /** The value mapped into the generic type that the indicator's subclass names. */
    public <T> T getValue(GenericTypeIndicator<T> indicator) {
        Class<?> c = indicator.getClass();
        while (c.getSuperclass() != GenericTypeIndicator.class) {
            c = c.getSuperclass();
        }
        return map(((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0]);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }

    /** The children of a JSON value in key order; none unless it is an object. */
    static Map<String, JsonElement> children(JsonElement value) {
        Map<String, JsonElement> out = new TreeMap<>(KEY_ORDER);
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                out.put(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    private <T> T map(Type type) {
        if (!exists()) {
            return null;
        }
        try {
            // Gson fills fields directly and needs no no-arg constructor; the library's mapper
            // uses public fields and getters or setters and throws DatabaseException without one.
            return GSON.fromJson(value, type);
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getSimpleName()
                    + " to " + type.getTypeName() + ": " + e.getMessage(), e);
        }
    }

    private static Object plain(JsonElement v) {
        if (v.isJsonNull()) {
            return null;
        }
        if (v.isJsonObject()) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
                out.put(e.getKey(), plain(e.getValue()));
            }
            return out;
        }
        if (v.isJsonArray()) {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : v.getAsJsonArray()) {
                out.add(plain(e));
            }
            return out;
        }
        JsonPrimitive p = v.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            BigDecimal n = p.getAsBigDecimal();
            try {
                return n.longValueExact();
            } catch (ArithmeticException notWhole) {
                return n.doubleValue();
            }
        }
        return p.getAsString();
    }

    private static Integer asInt(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) {
            return null;
        }
        long n = Long.parseLong(key);
        return n == (int) n ? Integer.valueOf((int) n) : null;
    }
}
