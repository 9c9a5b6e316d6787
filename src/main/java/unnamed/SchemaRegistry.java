package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The schema of each message class, registered before the class is built. */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    /** What a builder needs of a message type. */
    public interface Schema {
        void makeImmutable(LiteMessage message);

        void mergeFrom(LiteMessage target, LiteMessage source);

        boolean isInitialized(LiteMessage message);
    }

    private final Map<Class<?>, Schema> schemas = new ConcurrentHashMap<>();

    public void register(Class<?> type, Schema schema) {
        schemas.put(type, schema);
    }

    public Schema schemaFor(Class<?> type) {
        Schema schema = schemas.get(type);
        if (schema == null) {
            throw new IllegalArgumentException("No schema registered for " + type.getName());
        }
        return schema;
    }
}
