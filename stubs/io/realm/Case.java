// Stand-in for Realm Java 3.x: an in-memory object database with the members this app calls.
package io.realm;

/** Whether string conditions tell upper and lower case apart. */
public enum Case {
    SENSITIVE, INSENSITIVE
}
