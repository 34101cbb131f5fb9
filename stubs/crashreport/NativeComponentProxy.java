/* Stand-in for Crashlytics' deferred proxy: holds the native component once it becomes available. */
package crashreport;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeComponentProxy {
    public final AtomicReference<NativeComponent> componentRef = new AtomicReference<>();
}
