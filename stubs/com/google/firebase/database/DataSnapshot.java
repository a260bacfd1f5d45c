// Stand-in for Firebase Realtime Database: the value at a path, mapped onto a class through its setters.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * Children come in the JSON object's own key order, whereas Firebase orders children by key.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                children.add(new DataSnapshot(((JSONObject) value).opt(keys.next())));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof JSONObject)) return null;
        JSONObject fields = (JSONObject) value;
        try {
            T object = valueType.getConstructor().newInstance();
            for (Method setter : valueType.getMethods()) {
                String name = setter.getName();
                if (name.length() < 4 || !name.startsWith("set") || setter.getParameterCount() != 1) continue;
                String key = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                if (fields.has(key)) setter.invoke(object, fields.get(key));
            }
            return object;
        } catch (ReflectiveOperationException | org.json.JSONException e) {
            throw new IllegalArgumentException("Can't convert to " + valueType.getName(), e);
        }
    }
}
