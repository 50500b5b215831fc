// Part of the firebase-database stand-in (not a library class): the local tree behind
// FirebaseDatabase. Values are null, String, Long, Double, Boolean or sorted maps of them.
// It is saved as JSON to <stubs dir>/database.json after every write.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Keeps the whole database in one static sorted map, loaded from database.json on first use or
 * when the stubs dir changes, and rewritten in full after each write, with no server behind it.
 * Unlike the library, a failed load or save is thrown as a DatabaseException straight out of the
 * calling method (setValue, get or addValueEventListener) rather than being reported through the
 * returned Task or a listener.
 */
final class LocalTree {
    /** Keys that are whole numbers come first, in number order; other keys follow as text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long na = asIndex(a), nb = asIndex(b);
        if (na != null && nb != null) return na.compareTo(nb);
        if (na != null) return -1;
        if (nb != null) return 1;
        return a.compareTo(b);
    };

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int[] lastRandom = new int[12];
    private static long lastPushTime;

    private static TreeMap<String, Object> root;
    private static File loadedFrom;
    private static final List<Listening> listening = new ArrayList<>();

    private static final class Listening {
        final DatabaseReference ref;
        final ValueEventListener listener;
        Object last;
        boolean active = true;

        Listening(DatabaseReference ref, ValueEventListener listener) {
            this.ref = ref;
            this.listener = listener;
        }
    }

    private LocalTree() {}

    static Long asIndex(String key) {
        if (key.isEmpty() || key.length() > 10 || (key.length() > 1 && key.charAt(0) == '0')) return null;
        for (int i = 0; i < key.length(); i++) if (!Character.isDigit(key.charAt(i))) return null;
        return Long.parseLong(key);
    }

    static void checkKey(String key, String path) {
        for (char c : key.toCharArray()) {
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c < 32 || c == 127) {
                throw new DatabaseException("Invalid Firebase Database path: " + path
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
        }
    }

    /** 8 characters of time, then 12 random ones; a second id in the same millisecond counts up. */
    static synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            if (i >= 0) lastRandom[i]++;
        } else {
            for (int i = 0; i < 12; i++) lastRandom[i] = RANDOM.nextInt(64);
            lastPushTime = now;
        }
        char[] id = new char[20];
        long time = now;
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        for (int i = 0; i < 12; i++) id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(id);
    }

    /** A copy of the value at path, or null. */
    static synchronized Object read(List<String> path) {
        return copy(at(tree(), path));
    }

    static void write(List<String> path, Object value) {
        synchronized (LocalTree.class) {
            TreeMap<String, Object> tree = tree();
            if (path.isEmpty()) {
                root = value instanceof TreeMap ? castMap(value) : new TreeMap<>(KEY_ORDER);
            } else {
                put(tree, path, 0, value);
            }
            save();
            notifyChanged();
        }
    }

    static synchronized void listen(DatabaseReference ref, ValueEventListener listener) {
        TreeMap<String, Object> tree = tree();
        Listening l = new Listening(ref, listener);
        listening.add(l);
        l.last = copy(at(tree, ref.path));
        deliver(l, l.last);
    }

    static synchronized void unlisten(List<String> path, ValueEventListener listener) {
        for (Iterator<Listening> it = listening.iterator(); it.hasNext(); ) {
            Listening l = it.next();
            if (l.listener == listener && l.ref.path.equals(path)) {
                l.active = false;
                it.remove();
            }
        }
    }

    private static void notifyChanged() {
        for (Listening l : listening) {
            Object now = at(root, l.ref.path);
            if (!Objects.equals(now, l.last)) {
                l.last = copy(now);
                deliver(l, l.last);
            }
        }
    }

    private static void deliver(Listening l, Object value) {
        DataSnapshot snapshot = new DataSnapshot(l.ref, value);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l.active) l.listener.onDataChange(snapshot);
        });
    }

    private static Object at(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Sets value below map at path[i..]; empty maps left behind are removed. */
    private static void put(TreeMap<String, Object> map, List<String> path, int i, Object value) {
        String key = path.get(i);
        if (i == path.size() - 1) {
            if (value == null) map.remove(key);
            else map.put(key, value);
            return;
        }
        Object child = map.get(key);
        if (!(child instanceof TreeMap)) {
            if (value == null) return;
            child = new TreeMap<String, Object>(KEY_ORDER);
            map.put(key, child);
        }
        TreeMap<String, Object> childMap = castMap(child);
        put(childMap, path, i + 1, value);
        if (childMap.isEmpty()) map.remove(key);
    }

    static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) copy.put((String) e.getKey(), copy(e.getValue()));
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> castMap(Object map) {
        return (TreeMap<String, Object>) map;
    }

    private static File file() {
        return new File(standin.StandIns.dir(), "database.json");
    }

    /** The tree of the current stubs dir; a changed "stubs.dir" starts over from its file. */
    private static TreeMap<String, Object> tree() {
        File file = file();
        if (root == null || !file.equals(loadedFrom)) {
            root = new TreeMap<>(KEY_ORDER);
            loadedFrom = file;
            // Listeners registered under the old stubs dir are dropped here without any call to
            // onCancelled, whereas the library never discards a registered listener this way.
            listening.clear();
            if (file.exists()) {
                try {
                    Object loaded = fromJson(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
                    if (loaded instanceof TreeMap) root = castMap(loaded);
                } catch (IOException | JSONException e) {
                    throw new DatabaseException("Could not read " + file, e);
                }
            }
        }
        return root;
    }

    private static void save() {
        try {
            Files.write(loadedFrom.toPath(), ((JSONObject) toJson(root)).toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new DatabaseException("Could not save the database", e);
        }
    }

    private static Object toJson(Object value) throws JSONException {
        if (!(value instanceof Map)) return value;
        JSONObject json = new JSONObject();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) json.put((String) e.getKey(), toJson(e.getValue()));
        return json;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(json.get(key)));
            }
            return map;
        }
        return ValueMapper.toTree(value);
    }
}
