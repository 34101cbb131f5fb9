/* Stand-in for a kotlinx-coroutines / ads SDK internal singleton whose members nothing here calls. */
package modules;

public final class LifecycleRegistry {
}
