// Stand-in for Realm Java 3.x: an in-memory object database with the members this app calls.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.realm.exceptions.RealmMigrationNeededException;

/**
 * A thread's handle on the in-memory store. Like Realm, each thread has one instance,
 * reference-counted: getDefaultInstance() returns it and counts up, close() counts down, and the
 * instance is closed when the count reaches zero. Queries return the stored objects themselves, so
 * setters called on them inside a transaction change what is stored (an unstored object set on
 * them this way is not stored by itself). Change listeners are told on
 * the thread's Looper after a commit; asynchronous transactions and queries run there too, after
 * the current message.
 */
public class Realm implements Closeable {

    /**
     * Nothing here checks setters on stored objects, so writing them outside a transaction never
     * raises this message, whereas Realm's managed objects throw it from their setters.
     */
    private static final String NOT_IN_TRANSACTION =
            "Cannot modify managed objects outside of a write transaction.";

    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Realm> threadRealm = new ThreadLocal<>();
    private static final List<Realm> openRealms = new CopyOnWriteArrayList<>();

    private final RealmConfiguration configuration;
    private final Thread thread = Thread.currentThread();
    private final Handler handler;
    private final Set<RealmResults<?>> observed =
            Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));
    private final Deque<Runnable> undo = new ArrayDeque<>();
    private int references;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        Looper looper = Looper.myLooper();
        handler = looper == null ? null : new Handler(looper);
    }

    /**
     * The context goes unused, since nothing is kept on disk, whereas Realm uses it to locate its
     * files; only the first call installs a default configuration.
     */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Realm realm = threadRealm.get();
        if (realm == null) {
            migrateIfNeeded(configuration);
            realm = new Realm(configuration);
            threadRealm.set(realm);
            openRealms.add(realm);
        }
        realm.references++;
        return realm;
    }

    /** The stored data takes the first schema version opened; a higher one needs the migration. */
    private static void migrateIfNeeded(RealmConfiguration configuration) {
        // The stored schema version lives only in this static field, so each new process starts
        // with none and never needs a migration, unlike a Realm file, which keeps its version
        // between runs.
        synchronized (RealmStore.class) {
            long version = configuration.getSchemaVersion();
            if (RealmStore.schemaVersion == null) {
                RealmStore.schemaVersion = version;
            } else if (version < RealmStore.schemaVersion) {
                throw new IllegalArgumentException("Provided schema version " + version
                        + " is less than last set version " + RealmStore.schemaVersion + ".");
            } else if (version > RealmStore.schemaVersion) {
                if (configuration.getMigration() == null) {
                    throw new RealmMigrationNeededException("default.realm", "Migration is required due to schema version "
                            + RealmStore.schemaVersion + " -> " + version + " and no migration was given.");
                }
                configuration.getMigration().migrate(new DynamicRealm(), RealmStore.schemaVersion, version);
                RealmStore.schemaVersion = version;
            }
        }
    }

    /** Nothing to compact in memory; like Realm it reports false while any instance is open. */
    public static boolean compactRealm(RealmConfiguration configuration) {
        return openRealms.isEmpty();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public boolean isClosed() {
        return references <= 0;
    }

    public void close() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (references <= 0 || --references > 0) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        observed.clear();
        threadRealm.remove();
        openRealms.remove(this);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, () -> RealmStore.rows(clazz));
    }

    // ---- transactions ----

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        RealmStore.writeLock.lock();
        inTransaction = true;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void commitTransaction() {
        checkInTransaction();
        endTransaction();
    }

    /** Undoes what this transaction stored, deleted or overwrote through copyToRealm*. */
    public void cancelTransaction() {
        // Only the undo entries pushed by copyToRealm* and deleteFromRealm are replayed, so values
        // written through setters on stored objects stay, whereas Realm rolls back every change
        // made in the transaction.
        checkInTransaction();
        while (!undo.isEmpty()) {
            undo.pop().run();
        }
        endTransaction();
    }

    private void endTransaction() {
        undo.clear();
        inTransaction = false;
        RealmStore.touch();
        RealmStore.writeLock.unlock();
        for (Realm realm : openRealms) {
            realm.postChanges();
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * Runs the transaction in its own instance after the current Looper message, then tells the
     * callbacks, provided this instance is still open.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        checkOpen();
        Runnable job = () -> {
            Throwable failure = null;
            Realm realm = getDefaultInstance();
            try {
                realm.executeTransaction(transaction);
            } catch (RuntimeException | Error e) {
                failure = e;
            } finally {
                realm.close();
            }
            if (isClosed()) {
                return;
            }
            if (failure == null) {
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            } else if (onError != null) {
                onError.onError(failure);
            } else {
                Log.w("Realm", "Async transaction failed", failure);
            }
        };
        if (handler != null) {
            handler.post(job);
        } else {
            // Without a Looper the job and its callbacks run at once on this thread, whereas Realm
            // refuses success or error callbacks on a thread that has no Looper.
            job.run();
        }
    }

    // ---- copies ----

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyAll(objects, false);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyAll(objects, true);
    }

    private <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean update) {
        List<E> stored = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            stored.add(copy(object, update, done));
        }
        return stored;
    }

    @SuppressWarnings("unchecked")
    private <E> E copy(E object, boolean update, Map<Object, Object> done) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (update && RealmStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        if (!RealmStore.isManaged(object)) {
            checkInTransaction();
        }
        return (E) store(object, update, done);
    }

    /**
     * Stores the object and, depth first, the objects it links to. A stored object is returned
     * as it is; one whose primary key is stored already is updated in place (or refused when not
     * updating); others are stored as new copies. Returns the stored object.
     */
    @SuppressWarnings("unchecked")
    private Object store(Object source, boolean update, Map<Object, Object> done) {
        if (source == null || RealmStore.isManaged(source)) {
            return source;
        }
        Object target = done.get(source);
        if (target != null) {
            return target;
        }
        Class<?> type = source.getClass();
        Field key = RealmStore.primaryKey(type);
        boolean created = false;
        if (key != null && (target = RealmStore.find(type, RealmStore.get(source, key))) != null) {
            if (!update) {
                throw new IllegalArgumentException("Primary key value already exists: " + RealmStore.get(source, key));
            }
        } else {
            target = RealmStore.newInstance(type);
            created = true;
        }
        done.put(source, target);
        for (Field field : RealmStore.fields(type)) {
            Object value = RealmStore.get(source, field);
            if (value instanceof RealmModel) {
                value = store(value, update, done);
            } else if (RealmList.class.isAssignableFrom(field.getType())) {
                List<RealmModel> elements = new ArrayList<>();
                if (value != null) {
                    for (Object element : (List<?>) value) {
                        elements.add((RealmModel) store(element, update, done));
                    }
                }
                Object current = RealmStore.get(target, field);
                RealmList<RealmModel> list = current instanceof RealmList && ((RealmList<?>) current).owner == target
                        ? (RealmList<RealmModel>) current : new RealmList<>();
                List<RealmModel> before = new ArrayList<>(list);
                list.clear();
                list.addAll(elements);
                list.owner = target;
                undo.push(() -> {
                    list.clear();
                    list.addAll(before);
                });
                value = list;
            }
            Object old = RealmStore.get(target, field);
            RealmStore.set(target, field, value);
            Object stored = target;
            undo.push(() -> RealmStore.set(stored, field, old));
        }
        if (created) {
            undo.push(RealmStore.add(target, key == null ? null : RealmStore.get(target, key)));
        }
        return target;
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        // This does not check that this instance is open, so it still copies after close(),
        // whereas Realm throws when used through a closed instance.
        return detach(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        if (objects != null) {
            Map<Object, Object> done = new IdentityHashMap<>();
            for (E object : objects) {
                copies.add(detach(object, done));
            }
        }
        return copies;
    }

    /** A deep copy that is not stored, of the stored fields; lists come back empty rather than null. */
    @SuppressWarnings("unchecked")
    private <E> E detach(E object, Map<Object, Object> done) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!RealmStore.isManaged(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        Object copy = done.get(object);
        if (copy != null) {
            return (E) copy;
        }
        copy = RealmStore.newInstance(object.getClass());
        done.put(object, copy);
        for (Field field : RealmStore.fields(object.getClass())) {
            Object value = RealmStore.get(object, field);
            if (value instanceof RealmModel) {
                value = detach(value, done);
            } else if (RealmList.class.isAssignableFrom(field.getType())) {
                RealmList<RealmModel> list = new RealmList<>();
                if (value != null) {
                    for (Object element : (List<?>) value) {
                        list.add((RealmModel) detach(element, done));
                    }
                }
                value = list;
            }
            RealmStore.set(copy, field, value);
        }
        return (E) copy;
    }

    // ---- deletes ----

    /** Deletes a stored object in the write transaction of the calling thread's instance. */
    static void deleteManaged(Object object) {
        Realm realm = threadRealm.get();
        if (realm == null) {
            throw new IllegalStateException(NOT_IN_TRANSACTION);
        }
        realm.checkInTransaction();
        if (!RealmStore.isManaged(object)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realm.undo.push(RealmStore.remove(object));
    }

    // ---- change listeners and asynchronous work ----

    static Realm current() {
        return threadRealm.get();
    }

    void observe(RealmResults<?> results) {
        observed.add(results);
    }

    void unobserve(RealmResults<?> results) {
        observed.remove(results);
    }

    private void postChanges() {
        if (handler != null && !observed.isEmpty()) {
            handler.post(() -> {
                if (!isClosed()) {
                    for (RealmResults<?> results : new ArrayList<>(observed)) {
                        results.notifyIfChanged();
                    }
                }
            });
        }
    }

    /** Runs the work after the current Looper message, or at once on a thread without a Looper. */
    void runLater(Runnable work) {
        if (handler == null) {
            // On a thread without a Looper, asynchronous queries and listeners run at once here,
            // whereas Realm throws IllegalStateException when an asynchronous query is made on
            // such a thread.
            work.run();
        } else {
            handler.post(() -> {
                if (!isClosed()) {
                    work.run();
                }
            });
        }
    }

    /**
     * Only closing is checked, whereas Realm also throws when an instance is used from a thread
     * other than the one that opened it; here only close() checks the thread.
     */
    private void checkOpen() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException(NOT_IN_TRANSACTION);
        }
    }
}
