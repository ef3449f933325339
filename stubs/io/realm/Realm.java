// Stands in for Realm Java's Realm for this project's code on the JVM; it is not Realm.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A handle on one in-memory store shared by every instance in the process. Rows are copies of
 * the inserted objects, kept per class; a change must run inside executeTransaction.
 */
public class Realm implements Closeable {
    private static final Map<Class<?>, List<Object>> STORE = new HashMap<>();

    private boolean closed;
    private boolean inTransaction;

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /** Empties the store (for tests and the start command). */
    public static void reset() {
        synchronized (STORE) {
            STORE.clear();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> cls) {
        checkOpen();
        return new RealmQuery<>(this, cls);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        return copy(object);
    }

    /** Runs the transaction alone against the store; when it throws, the store is put back. */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (STORE) {
            Map<Class<?>, List<Object>> before = new HashMap<>();
            STORE.forEach((cls, rows) -> before.put(cls, new ArrayList<>(rows)));
            inTransaction = true;
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                STORE.clear();
                STORE.putAll(before);
                throw e;
            } finally {
                inTransaction = false;
            }
        }
    }

    public void insert(RealmModel object) {
        checkInTransaction();
        table(object.getClass()).add(copy(object));
    }

    /** Replaces the row whose @PrimaryKey field equals the object's, or adds the object. */
    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        List<Object> rows = table(object.getClass());
        for (Field key : fields(object.getClass())) {
            if (key.isAnnotationPresent(PrimaryKey.class)) {
                for (int i = 0; i < rows.size(); i++) {
                    if (Objects.equals(read(rows.get(i), key), read(object, key))) {
                        rows.set(i, copy(object));
                        return;
                    }
                }
            }
        }
        rows.add(copy(object));
    }

    @Override
    public void close() {
        closed = true;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify the Realm outside of a write transaction.");
        }
    }

    /** The stored rows of a class, copied out so a reader needs no lock. */
    static List<Object> rows(Class<?> cls) {
        synchronized (STORE) {
            return new ArrayList<>(table(cls));
        }
    }

    static void delete(Object object) {
        synchronized (STORE) {
            for (List<Object> rows : STORE.values()) {
                rows.removeIf(row -> row == object);
            }
        }
    }

    private static List<Object> table(Class<?> cls) {
        return STORE.computeIfAbsent(cls, c -> new ArrayList<>());
    }

    /** Reads a field by name from the object's class or one of its superclasses. */
    static Object read(Object object, String name) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(name)) {
                return read(object, field);
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' not found in " + object.getClass().getName());
    }

    private static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** A deep copy: models field by field, RealmLists element by element, Dates anew. */
    @SuppressWarnings("unchecked")
    private static <T> T copy(T value) {
        if (value instanceof Date) {
            return (T) new Date(((Date) value).getTime());
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copy(element));
            }
            return (T) list;
        }
        if (!(value instanceof RealmModel)) {
            return value;
        }
        try {
            Constructor<?> constructor = value.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            for (Field field : fields(value.getClass())) {
                field.set(copy, copy(field.get(value)));
            }
            return (T) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
