// Stand-in for Realm Java 3.x: an in-memory object database with the members this app calls.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/** The classes held in the store, looked up by their simple name as Realm names its tables. */
public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema() {
        for (Class<?> type : RealmStore.classes()) {
            classes.put(type.getSimpleName(), new RealmObjectSchema(type));
        }
    }

    /** Returns the schema of the class, or null when the store holds no such class. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }
}
