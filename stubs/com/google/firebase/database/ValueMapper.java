// Part of the firebase-database stand-in (not a library class): turns the values that callers
// write (Strings, numbers, Booleans, Maps, Lists, arrays, enums and plain objects with public
// fields or getters) into tree values, and tree values back into the types callers ask for.
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class ValueMapper {
    private ValueMapper() {}

    /** Whole numbers become Long, others Double; empty maps and lists become null (nothing). */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        // Characters and enums become their toString() text here, whereas the library rejects
        // Characters and writes enums by name(), which differs when toString is overridden.
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Number) {
            if (value instanceof Double || value instanceof Float) {
                double d = ((Number) value).doubleValue();
                return d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0e15 ? (Object) (long) d : (Object) d;
            }
            return ((Number) value).longValue();
        }
        TreeMap<String, Object> map = new TreeMap<>(LocalTree.KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Any key type is turned into text with String.valueOf, whereas the library
                // accepts only String map keys.
                String key = String.valueOf(e.getKey());
                LocalTree.checkKey(key, key);
                putIfSet(map, key, toTree(e.getValue()));
            }
        } else if (value instanceof Collection || value.getClass().isArray()) {
            List<?> list = value instanceof List ? (List<?>) value : asList(value);
            for (int i = 0; i < list.size(); i++) putIfSet(map, Integer.toString(i), toTree(list.get(i)));
        } else {
            for (Map.Entry<String, Object> e : beanProperties(value).entrySet()) putIfSet(map, e.getKey(), toTree(e.getValue()));
        }
        return map.isEmpty() ? null : map;
    }

    /** Maps come back as Maps in key order, or as Lists when their keys are array indexes. */
    static Object toPlain(Object value) {
        if (!(value instanceof Map)) return value;
        Map<?, ?> map = (Map<?, ?>) value;
        long max = -1;
        for (Object key : map.keySet()) {
            Long index = LocalTree.asIndex((String) key);
            if (index == null) { max = -2; break; }
            max = Math.max(max, index);
        }
        if (max >= 0 && max < 2L * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(toPlain(map.get(Integer.toString(i))));
            return list;
        }
        Map<String, Object> plain = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) plain.put((String) e.getKey(), toPlain(e.getValue()));
        return plain;
    }

    @SuppressWarnings("unchecked")
    static <T> T toType(Object value, Class<T> type) {
        if (value == null) return null;
        Object plain = toPlain(value);
        if (type == Object.class) return (T) plain;
        if (type == String.class) {
            if (value instanceof String) return (T) value;
            throw mismatch(value, type);
        }
        if (type == Boolean.class || type == boolean.class) {
            if (value instanceof Boolean) return (T) value;
            throw mismatch(value, type);
        }
        if (Number.class.isAssignableFrom(box(type)) && value instanceof Number) {
            Number n = (Number) value;
            Class<?> boxed = box(type);
            if (boxed == Long.class) return (T) Long.valueOf(n.longValue());
            // intValue() silently truncates a Long outside the int range, and Short is also
            // accepted, whereas the library throws for an out-of-range int and for shorts.
            if (boxed == Integer.class) return (T) Integer.valueOf(n.intValue());
            if (boxed == Double.class) return (T) Double.valueOf(n.doubleValue());
            if (boxed == Float.class) return (T) Float.valueOf(n.floatValue());
            if (boxed == Short.class) return (T) Short.valueOf(n.shortValue());
        }
        if (Map.class.isAssignableFrom(type) && plain instanceof Map) return (T) plain;
        if ((List.class.isAssignableFrom(type) || type == Collection.class) && plain instanceof List) return (T) plain;
        if (type.isEnum() && value instanceof String) return (T) Enum.valueOf((Class<Enum>) type.asSubclass(Enum.class), (String) value);
        if (value instanceof Map && !type.isPrimitive() && !type.isInterface()) return toBean((Map<?, ?>) value, type);
        throw mismatch(value, type);
    }

    private static <T> T toBean(Map<?, ?> map, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T bean = constructor.newInstance();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                String name = (String) e.getKey();
                Method setter = setter(type, name);
                if (setter != null) {
                    setter.invoke(bean, toType(e.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                try {
                    Field field = type.getField(name);
                    if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        field.set(bean, toType(e.getValue(), field.getType()));
                    }
                } catch (NoSuchFieldException ignored) {
                    // a stored property the class does not have is skipped
                }
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + type.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create " + type.getName(), e);
        }
    }

    private static Method setter(Class<?> type, String name) {
        String wanted = "set" + name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1);
        for (Method m : type.getMethods()) {
            if (m.getName().equals(wanted) && m.getParameterTypes().length == 1 && !Modifier.isStatic(m.getModifiers())) return m;
        }
        return null;
    }

    /** Public instance fields and getX()/isX() getters, by property name. */
    private static Map<String, Object> beanProperties(Object bean) {
        Map<String, Object> props = new LinkedHashMap<>();
        try {
            for (Field f : bean.getClass().getFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod)) props.put(f.getName(), f.get(bean));
            }
            for (Method m : bean.getClass().getMethods()) {
                String n = m.getName();
                if (m.getParameterTypes().length != 0 || Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class) continue;
                String prop = n.startsWith("get") && n.length() > 3 ? n.substring(3)
                        : n.startsWith("is") && n.length() > 2 && box(m.getReturnType()) == Boolean.class ? n.substring(2) : null;
                if (prop != null) props.put(prop.substring(0, 1).toLowerCase(Locale.ROOT) + prop.substring(1), m.invoke(bean));
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not read " + bean.getClass().getName(), e);
        }
        return props;
    }

    private static void putIfSet(Map<String, Object> map, String key, Object value) {
        if (value != null) map.put(key, value);
    }

    private static List<Object> asList(Object arrayOrCollection) {
        List<Object> list = new ArrayList<>();
        if (arrayOrCollection instanceof Collection) list.addAll((Collection<?>) arrayOrCollection);
        else for (int i = 0; i < Array.getLength(arrayOrCollection); i++) list.add(Array.get(arrayOrCollection, i));
        return list;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == long.class) return Long.class;
        if (type == int.class) return Integer.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        return type;
    }

    private static DatabaseException mismatch(Object value, Class<?> type) {
        return new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getSimpleName());
    }
}
