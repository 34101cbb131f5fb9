/* Stand-in for a library interface (ads SDK): obtains a result for a span and a selected index. */
package app.overlay;

import ads.SpanResult;

public interface Lifecycled {
    SpanResult obtain(int spanMod, int selectedIndex);
}
