// Stand-in for Realm Java 3.x: an in-memory object database with the members this app calls.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
