// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database, not served).
// A path into the local tree (LocalTree). Writes apply at once and are saved to disk; value
// listeners and task listeners are called on the main thread, as with the real library.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {
    final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = Collections.unmodifiableList(path);
    }

    public DatabaseReference child(String pathString) {
        if (pathString == null) throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (key.isEmpty()) continue;
            LocalTree.checkKey(key, pathString);
            childPath.add(key);
        }
        return new DatabaseReference(childPath);
    }

    /** A child under a new time-ordered unique key. */
    public DatabaseReference push() {
        return child(LocalTree.nextPushId());
    }

    /** The last part of the path, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(path.subList(0, path.size() - 1));
    }

    public Task<Void> setValue(Object value) {
        LocalTree.write(path, ValueMapper.toTree(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Reads the current value once. */
    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(this, LocalTree.read(path)));
    }

    /** Calls the listener with the current value, then after each change under this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        LocalTree.listen(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        LocalTree.unlisten(path, listener);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && ((DatabaseReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
