// Stand-in for Realm Java 3.x: an in-memory object database with the members this app calls.
package io.realm;

/**
 * Base class of the stored models. It has no instance fields (Gson reflects over the superclasses
 * of the models); whether an object is stored is kept by the store itself.
 */
public abstract class RealmObject implements RealmModel {

    /** Removes this stored object; needs the write transaction of this thread's Realm. */
    public final void deleteFromRealm() {
        Realm.deleteManaged(this);
    }
}
