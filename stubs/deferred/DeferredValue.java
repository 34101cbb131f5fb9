/* Stand-in for Firebase's Deferred: a value that becomes available later, to a handler. */
package deferred;

public interface DeferredValue {
    /** Told when the value is available. */
    interface Handler {
        void handle(ValueProvider provider);
    }
}
