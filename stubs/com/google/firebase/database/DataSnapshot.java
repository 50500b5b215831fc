// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database, not served):
// an immutable copy of the value at one path of the local tree when it was read.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    // null, String, Long, Double, Boolean or a LocalTree map; never changed after creation
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** String, Long, Double, Boolean, Map, List (for array-like keys 0..n) or null. */
    public Object getValue() {
        return ValueMapper.toPlain(value);
    }

    public <T> T getValue(Class<T> valueType) {
        return ValueMapper.toType(value, valueType);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<T> typeIndicator) {
        return (T) getValue();
    }

    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        Object childValue = value;
        for (String key : childRef.path.subList(ref.path.size(), childRef.path.size())) {
            childValue = childValue instanceof Map ? ((Map<?, ?>) childValue).get(key) : null;
        }
        return new DataSnapshot(childRef, childValue);
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
