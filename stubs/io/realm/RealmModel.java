// Stand-in for Realm Java 3.x: an in-memory object database with the members this app calls.
package io.realm;

/** Marker for a model class (with @RealmClass) that does not extend RealmObject. */
public interface RealmModel {
}
