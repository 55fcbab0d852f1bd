// Stand-in for Realm Java 3.x: an in-memory object database with the members this app calls.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * The live, read-only answer of a query: after any write to the store, the next read runs the
 * query again. Iterating walks a snapshot, so deleting rows while iterating is safe. Listeners
 * are told, on the Realm's Looper, after each commit that changed the rows or their fields.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<E>> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private List<E> rows = Collections.emptyList();
    private long version;
    private boolean loaded;
    /** The rows and field values the listeners last saw. */
    private Object seen;

    RealmResults(Realm realm, Class<E> clazz, Supplier<List<E>> query, boolean async) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
        if (async) {
            realm.runLater(this::loadAndNotify);
        } else {
            load();
        }
    }

    private void load() {
        long current = RealmStore.version();
        rows = query.get();
        version = current;
        loaded = true;
    }

    private void sync() {
        if (loaded && version != RealmStore.version()) {
            load();
        }
    }

    @Override
    public E get(int location) {
        sync();
        return rows.get(location);
    }

    @Override
    public int size() {
        sync();
        return rows.size();
    }

    @Override
    public Iterator<E> iterator() {
        sync();
        return Collections.unmodifiableList(rows).iterator();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Deletes every row; needs a write transaction. Returns whether there was anything to delete. */
    public boolean deleteAllFromRealm() {
        sync();
        for (E row : rows) {
            Realm.deleteManaged(row);
        }
        return !rows.isEmpty();
    }

    /** A query over these rows. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, () -> new ArrayList<Object>(this));
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (loaded && seen == null) {
            seen = state();
        }
        listeners.add(listener);
        realm.observe(this);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            realm.unobserve(this);
        }
    }

    public void removeChangeListeners() {
        listeners.clear();
        realm.unobserve(this);
    }

    /** Emits these results now and again after each change, until unsubscribed. */
    public Observable<RealmResults<E>> asObservable() {
        return Observable.create(subscriber -> {
            RealmChangeListener<RealmResults<E>> listener = results -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(results);
                }
            };
            addChangeListener(listener);
            subscriber.add(Subscriptions.create(() -> removeChangeListener(listener)));
            subscriber.onNext(this);
        });
    }

    void notifyIfChanged() {
        if (!loaded) {
            return;
        }
        sync();
        Object now = state();
        if (!now.equals(seen)) {
            seen = now;
            for (RealmChangeListener<RealmResults<E>> listener : listeners) {
                listener.onChange(this);
            }
        }
    }

    private void loadAndNotify() {
        load();
        seen = state();
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }

    private Object state() {
        List<Object> state = new ArrayList<>();
        for (E row : rows) {
            state.add(RealmStore.state(row));
        }
        return state;
    }
}
