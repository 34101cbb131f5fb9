/*
 * Checks that CursorMapper reads event_id, name and value rows from a cursor and groups them into
 * the map it was given, one set of metadata entries per event id.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.MatrixCursor;

import eventstore.EventStore.MetadataEntry;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CursorMapperTest {
    @Test
    public void applyGroupsTheMetadataRowsByEventId() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"event_id", "name", "value"});
        cursor.addRow(new Object[] {1L, "a", "1"});
        cursor.addRow(new Object[] {2L, "b", "2"});
        cursor.addRow(new Object[] {1L, "c", "3"});
        HashMap<Long, Set<MetadataEntry>> byId = new HashMap<>();

        // apply itself returns null; the result is the filled map, e.g. rows (1,a,1), (2,b,2),
        // (1,c,3) give id 1 two entries and id 2 one.
        assertNull(new CursorMapper(0, byId).apply(cursor));
        cursor.close();

        // Rows for one id need not be next to each other; the entries of id 1 come from the first
        // and third rows.
        assertEquals(Map.of(
                1L, new HashSet<>(Arrays.asList(new MetadataEntry("a", "1"), new MetadataEntry("c", "3"))),
                2L, Set.of(new MetadataEntry("b", "2"))), byId);
    }
}
