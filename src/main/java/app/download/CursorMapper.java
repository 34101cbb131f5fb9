/*
 * Adapts a Kotlin function and a metadata map to the RxJava `Consumer` and event-store cursor
 * callback interfaces, picking the role by which method is called. `accept` casts the target to
 * `Function1` and forwards the value to it. `apply` casts the target to a `Map` and fills it from
 * a cursor. In `startDownload`, kind 0 wraps the download success handler as the onNext consumer.
 */
package app.download;

import android.database.Cursor;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import eventstore.EventStore;
import checks.Checks;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class CursorMapper implements Consumer, EventStore.CursorFunction {
    // Selects the call site this adapter was created for.
    public final int kind;
    /**
     * Holds a `Function1` when used through `accept` and a `Map` of id to sets when used through
     * `apply`; the other type fails with ClassCastException.
     */
    public final Object target;

    public CursorMapper(int kind, Serializable target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        // Kinds 0, 1 and any other value all cast, check and invoke alike, so kind does not change
        // the result here.
        switch (this.kind) {
            case 0: {
                Function1 valueCallback = (Function1) this.target;
                Checks.checkParameter("$tmp0", valueCallback);
                valueCallback.invoke(value);
                return;
            }
            case 1: {
                Function1 valueCallback2 = (Function1) this.target;
                Checks.checkParameter("$tmp0", valueCallback2);
                valueCallback2.invoke(value);
                return;
            }
            default: {
                Function1 valueCallback3 = (Function1) this.target;
                Checks.checkParameter("$tmp0", valueCallback3);
                valueCallback3.invoke(value);
                return;
            }
        }
    }

    // Groups the metadata rows of the cursor by the id in the first column.
    @Override // eventstore.EventStore.CursorFunction
    public final Object apply(Object value) {
        Map metadataByEvent = (Map) this.target;
        Cursor it = (Cursor) value;
        // Reads on from the cursor's current position, without moving it to the start first and
        // without closing it.
        while (it.moveToNext()) {
            long key = it.getLong(0);
            // The long id is boxed to Long, so the map's keys are Long values; e.g. rows (7,a,b)
            // and (7,c,d) give one key 7 whose set holds two entries.
            Set set = (Set) metadataByEvent.get(key);
            if (set == null) {
                set = new HashSet<>();
                metadataByEvent.put(key, set);
            }
            set.add(new EventStore.MetadataEntry(it.getString(1), it.getString(2)));
        }
        // Results go only into the target map; the returned value is always null.
        return null;
    }
}
