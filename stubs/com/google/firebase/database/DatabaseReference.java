// Stand-in for Firebase Realtime Database: a path in the local JSON file, read when a listener is added and again on each write.
package com.google.firebase.database;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseReference {
    private static final Map<String, List<ValueEventListener>> listeners = new HashMap<>();
    private final String file;
    private final String path;

    DatabaseReference(String file, String path) {
        this.file = file;
        this.path = path;
    }

    /**
     * An empty body here; the Firebase call keeps the path synced locally.
     */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * The stub reads and reports at once, inside this call, while Firebase delivers onDataChange
     * asynchronously. setValue re-reads only for listeners on this exact file and path, not on
     * parent or child paths.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        attached().add(listener);
        read(listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        attached().remove(listener);
    }

    public void setValue(Object value) throws IOException, JSONException {
        JSONObject root = root();
        JSONObject parent = root;
        String[] keys = path.split("/");
        for (int i = 0; i < keys.length - 1; i++) {
            if (parent.optJSONObject(keys[i]) == null) parent.put(keys[i], new JSONObject());
            parent = parent.getJSONObject(keys[i]);
        }
        parent.put(keys[keys.length - 1], value);
        Files.write(Paths.get(file), root.toString().getBytes(StandardCharsets.UTF_8));
        for (ValueEventListener listener : new ArrayList<>(attached())) read(listener);
    }

    private List<ValueEventListener> attached() {
        return listeners.computeIfAbsent(file + "\n" + path, key -> new ArrayList<>());
    }

    private JSONObject root() throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
    }

    private void read(ValueEventListener listener) {
        Object node;
        try {
            node = root();
        } catch (IOException | JSONException e) {
            listener.onCancelled(new DatabaseError());
            return;
        }
        for (String key : path.split("/")) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        listener.onDataChange(new DataSnapshot(node));
    }
}
