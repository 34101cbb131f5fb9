/* Stand-in for a library interface (kotlinx-coroutines / ads SDK): takes completion listeners. */
package events;

import lifecycle.Completable;

public interface Listenable {
    void register(Completable listener);

    void unregister(Completable listener);
}
