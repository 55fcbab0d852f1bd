// Stand-in for Realm Java 3.x: an in-memory object database with the members this app calls.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * The tables shared by every Realm instance of the process: per model class the stored objects in
 * table order, and for classes with a @PrimaryKey a map from key to object. Stored ("managed")
 * objects are the model instances themselves. Also the reflection over model fields that copies
 * and queries use.
 */
final class RealmStore {

    /** Held by the thread in a write transaction, as Realm allows one writer at a time. */
    static final ReentrantLock writeLock = new ReentrantLock();
    /** Schema version of the stored data; null until the first instance opens. */
    static Long schemaVersion;

    private static final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private static final Map<Class<?>, Map<Object, Object>> keys = new HashMap<>();
    /** Every stored object, mapped to its primary key value. */
    private static final Map<Object, Object> managed = new IdentityHashMap<>();
    private static final Map<Class<?>, List<Field>> fieldsByClass = new ConcurrentHashMap<>();
    private static volatile long version;

    private RealmStore() {
    }

    /** Changes on every write, so live results know to run their query again. */
    static long version() {
        return version;
    }

    static synchronized void touch() {
        version++;
    }

    static synchronized List<Object> rows(Class<?> type) {
        List<Object> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    static synchronized Set<Class<?>> classes() {
        return new HashSet<>(tables.keySet());
    }

    static synchronized boolean isManaged(Object object) {
        return managed.containsKey(object);
    }

    static synchronized Object find(Class<?> type, Object key) {
        Map<Object, Object> byKey = keys.get(type);
        return byKey == null ? null : byKey.get(normalize(key));
    }

    /** Stores the object; returns what undoes it. */
    static synchronized Runnable add(Object object, Object key) {
        Class<?> type = object.getClass();
        tables.computeIfAbsent(type, t -> new ArrayList<>()).add(object);
        if (primaryKey(type) != null) {
            keys.computeIfAbsent(type, t -> new HashMap<>()).put(normalize(key), object);
        }
        managed.put(object, normalize(key));
        version++;
        return () -> remove(object);
    }

    /** Removes the object, moving the last row into its place as Realm does; returns what undoes it. */
    static synchronized Runnable remove(Object object) {
        Class<?> type = object.getClass();
        List<Object> table = tables.get(type);
        int index = indexOf(table, object);
        Object key = managed.remove(object);
        Object last = table.remove(table.size() - 1);
        if (last != object) {
            table.set(index, last);
        }
        if (primaryKey(type) != null) {
            keys.get(type).remove(key);
        }
        version++;
        return () -> {
            synchronized (RealmStore.class) {
                if (last != object) {
                    table.set(index, object);
                }
                table.add(last);
                managed.put(object, key);
                if (primaryKey(type) != null) {
                    keys.get(type).put(key, object);
                }
                version++;
            }
        };
    }

    private static int indexOf(List<Object> table, Object object) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                return i;
            }
        }
        throw new IllegalStateException("Object is not stored: " + object);
    }

    private static Object normalize(Object key) {
        return key instanceof Number ? (Object) ((Number) key).longValue() : key;
    }

    // ---- reflection over the model classes ----

    /** The stored fields: every instance field up the class chain that is not transient or @Ignore. */
    static List<Field> fields(Class<?> type) {
        return fieldsByClass.computeIfAbsent(type, t -> {
            List<Field> result = new ArrayList<>();
            for (Class<?> c = t; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                            && !field.isAnnotationPresent(Ignore.class) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        result.add(field);
                    }
                }
            }
            return result;
        });
    }

    static Field field(Class<?> type, String name) {
        for (Field field : fields(type)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + type.getSimpleName());
    }

    static Field primaryKey(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** Checks a field path such as "visibility.consumerApp" against the classes it walks through. */
    static void checkPath(Class<?> type, String path) {
        for (String name : path.split("\\.")) {
            if (type == null) {
                return;
            }
            Field field = field(type, name);
            if (RealmModel.class.isAssignableFrom(field.getType())) {
                type = field.getType();
            } else if (RealmList.class.isAssignableFrom(field.getType())
                    && field.getGenericType() instanceof ParameterizedType) {
                type = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            } else {
                type = null;
            }
        }
    }

    /**
     * The values a field path reaches from a row, following links and every element of a list. A
     * null link reaches nothing; a null value at the end of the path is returned as null.
     */
    static List<Object> values(Object row, String path) {
        List<Object> values = Collections.singletonList(row);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object object : values) {
                if (object != null) {
                    Object value = get(object, field(object.getClass(), name));
                    if (value instanceof List) {
                        next.addAll((List<?>) value);
                    } else {
                        next.add(value);
                    }
                }
            }
            values = next;
        }
        return values;
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A model class needs a no-argument constructor: " + type, e);
        }
    }

    /** A value summary of a row's fields, to tell whether results changed between two commits. */
    static Object state(Object row) {
        List<Object> state = new ArrayList<>();
        state.add(System.identityHashCode(row));
        for (Field field : fields(row.getClass())) {
            Object value = get(row, field);
            if (value instanceof RealmModel) {
                value = System.identityHashCode(value);
            } else if (value instanceof List) {
                List<Object> ids = new ArrayList<>();
                for (Object element : (List<?>) value) {
                    ids.add(System.identityHashCode(element));
                }
                value = ids;
            } else if (value instanceof byte[]) {
                value = Arrays.toString((byte[]) value);
            }
            state.add(value);
        }
        return state;
    }

    // ---- comparing values: numbers by value across Integer, Long and Double ----

    static boolean equal(Object a, Object b, Case casing) {
        if (a instanceof Number && b instanceof Number) {
            return isIntegral(a) && isIntegral(b)
                    ? ((Number) a).longValue() == ((Number) b).longValue()
                    : ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        if (a instanceof String && b instanceof String && casing == Case.INSENSITIVE) {
            return ((String) a).equalsIgnoreCase((String) b);
        }
        return Objects.equals(a, b);
    }

    static boolean contains(Object value, String part, Case casing) {
        if (!(value instanceof String) || part == null) {
            return false;
        }
        String text = (String) value;
        return casing == Case.INSENSITIVE
                ? text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT))
                : text.contains(part);
    }

    /** Sort order: null first, numbers by value, strings alphabetically with upper case first on a tie. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == b) {
            return 0;
        } else if (a == null) {
            return -1;
        } else if (b == null) {
            return 1;
        } else if (a instanceof Number && b instanceof Number) {
            return isIntegral(a) && isIntegral(b)
                    ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        } else if (a instanceof String && b instanceof String) {
            int result = String.CASE_INSENSITIVE_ORDER.compare((String) a, (String) b);
            return result != 0 ? result : ((String) a).compareTo((String) b);
        }
        return ((Comparable) a).compareTo(b);
    }

    private static boolean isIntegral(Object number) {
        return number instanceof Integer || number instanceof Long || number instanceof Short || number instanceof Byte;
    }
}
