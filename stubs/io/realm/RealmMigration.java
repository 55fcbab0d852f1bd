// Stand-in for Realm Java 3.x: an in-memory object database with the members this app calls.
package io.realm;

/** Run when a Realm is opened with a higher schema version than the stored data has. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
