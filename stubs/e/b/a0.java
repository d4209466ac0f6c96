// Stand-in for the renamed Realm: one in-memory store, objects kept by class and primary key ("id" field).
package e.b;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class a0 implements java.io.Closeable {
    private static final a0 DEFAULT = new a0();
    private final Map<Class<?>, Map<Object, Object>> tables = new LinkedHashMap<>();

    /** getDefaultInstance() */
    public static a0 o0() {
        return DEFAULT;
    }

    /** close(): the in-memory store holds nothing to release */
    public void close() {
    }

    /** beginTransaction() */
    public void d() {
    }

    /** commitTransaction() */
    public void I() {
    }

    /** copyToRealmOrUpdate(object): replaces the stored object of the same primary key */
    public synchronized <E> E l0(E object) {
        Object key = object;
        try {
            Field id = object.getClass().getDeclaredField("id");
            id.setAccessible(true);
            key = id.get(object);
        } catch (ReflectiveOperationException ignored) {
        }
        tables.computeIfAbsent(object.getClass(), type -> new LinkedHashMap<>()).put(key, object);
        return object;
    }

    /** where(type).findAll() */
    @SuppressWarnings("unchecked")
    public synchronized <E> List<E> findAll(Class<E> type) {
        return new ArrayList<>((java.util.Collection<E>) tables.getOrDefault(type, Map.of()).values());
    }

    /** where(type).equalTo("id", id).findFirst() */
    @SuppressWarnings("unchecked")
    public synchronized <E> E findFirst(Class<E> type, Object id) {
        return (E) tables.getOrDefault(type, Map.of()).get(id);
    }

    public synchronized void deleteAll() {
        tables.clear();
    }
}
