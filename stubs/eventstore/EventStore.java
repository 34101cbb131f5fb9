/* Stand-in for Android datatransport's SQLite event store: its cursor function and metadata entry. */
package eventstore;

import java.util.Objects;

public final class EventStore {
    /** Reads a query's cursor into a result. */
    public interface CursorFunction {
        Object apply(Object cursor);
    }

    /** One metadata key and value of a stored event. */
    public static final class MetadataEntry {
        public final String key;
        public final String value;

        public MetadataEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof MetadataEntry && Objects.equals(key, ((MetadataEntry) o).key)
                    && Objects.equals(value, ((MetadataEntry) o).value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }
    }
}
