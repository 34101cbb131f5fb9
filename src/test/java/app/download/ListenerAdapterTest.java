/*
 * Checks that a ListenerAdapter built with 0 and a proxy takes the component that the supplier
 * given to handle returns, and stores that very instance in the proxy's component reference.
 */
package app.download;

import static org.junit.Assert.assertSame;

import crashreport.NativeComponent;
import crashreport.NativeComponentProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenerAdapterTest {
    @Test
    public void handleHandsTheProvidedComponentToTheProxy() {
        NativeComponentProxy proxy = new NativeComponentProxy();
        NativeComponent component = new NativeComponent() { };

        new ListenerAdapter(0, proxy).handle(() -> component);

        assertSame(component, proxy.componentRef.get());
    }
}
