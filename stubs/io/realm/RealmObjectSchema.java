// Stand-in for Realm Java 3.x: an in-memory object database with the members this app calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/** The stored fields of one class, as a migration sees and extends them. */
public class RealmObjectSchema {

    private final String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();

    RealmObjectSchema(Class<?> type) {
        className = type.getSimpleName();
        for (Field field : RealmStore.fields(type)) {
            fields.put(field.getName(), field.getType());
        }
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields.put(fieldName, fieldType);
        return this;
    }
}
