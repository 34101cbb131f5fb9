/* Stand-in for the ViewPager KTX helper's listener: hands a ViewPager's page events to callbacks. */
package adapters;

import androidx.viewpager.widget.ViewPager;

import app.overlay.PageScrollListener;
import callbacks.PageChangeCallback;
import kotlin.jvm.functions.Function3;

public final class PageChangeAdapter implements ViewPager.OnPageChangeListener {
    private final Function3<Integer, Float, Integer, ?> onScrolled;
    private final PageChangeCallback onSelected;
    private final PageScrollListener onStateChanged;

    /** Each callback may be null, and is then skipped. */
    public PageChangeAdapter(Function3<Integer, Float, Integer, ?> onScrolled, PageChangeCallback onSelected, PageScrollListener onStateChanged) {
        this.onScrolled = onScrolled;
        this.onSelected = onSelected;
        this.onStateChanged = onStateChanged;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onScrolled != null) {
            onScrolled.invoke(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (onSelected != null) {
            onSelected.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onStateChanged != null) {
            onStateChanged.onPageScrollStateChanged(state);
        }
    }
}
