// Stand-in for Realm Java 3.x: an in-memory object database with the members this app calls.
package io.realm;

/** The untyped view of the store handed to a RealmMigration. */
public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
