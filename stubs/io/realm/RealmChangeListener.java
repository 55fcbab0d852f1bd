// Stand-in for Realm Java 3.x: an in-memory object database with the members this app calls.
package io.realm;

/** Told, on its Realm's thread, when the results it listens to have changed after a commit. */
public interface RealmChangeListener<T> {
    void onChange(T element);
}
