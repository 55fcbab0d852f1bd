// Stand-in for Realm Java 3.x: an in-memory object database with the members this app calls.
package io.realm;

import java.util.ArrayList;

/**
 * A list of linked objects. Created with new it is a plain list (Gson fills it through the no-arg
 * constructor); the list of a stored object holds stored objects.
 */
public class RealmList<E extends RealmModel> extends ArrayList<E> {

    /** The stored object whose field this list is; null while not stored. */
    transient Object owner;

    public RealmList() {
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    /** False once the stored object owning the list has been deleted. */
    public boolean isValid() {
        return owner == null || RealmStore.isManaged(owner);
    }

    /** A query over the elements of this list. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(Realm.current(), null, () -> new ArrayList<Object>(this));
    }
}
