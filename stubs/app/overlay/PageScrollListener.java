/* Stand-in for the ViewPager KTX helper's callback: a ViewPager's scroll state changed. */
package app.overlay;

public interface PageScrollListener {
    void onPageScrollStateChanged(int state);
}
