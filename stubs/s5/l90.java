/* Stand-in for the Google Mobile Ads SDK: its two background executors. */
package s5;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class l90 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
