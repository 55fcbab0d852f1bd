// Stand-in for Realm Java 3.x: an in-memory object database with the members this app calls.
package io.realm.exceptions;

/** Thrown when a Realm is opened with a newer schema version and no migration is configured. */
public class RealmMigrationNeededException extends RuntimeException {

    private final String canonicalRealmPath;

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
        this.canonicalRealmPath = canonicalRealmPath;
    }

    public String getPath() {
        return canonicalRealmPath;
    }
}
