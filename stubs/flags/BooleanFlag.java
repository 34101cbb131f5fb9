/* Stand-in for kotlinx-coroutines' internal Empty job state: active or not. */
package flags;

public final class BooleanFlag {
    public final boolean isActive;

    public BooleanFlag(boolean isActive) {
        this.isActive = isActive;
    }
}
