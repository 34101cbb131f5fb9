/* Stand-in for the ViewPager KTX helper's callback: a ViewPager's page was selected. */
package callbacks;

public interface PageChangeCallback {
    void onPageSelected(int position);
}
