/* Stand-in for the Google Mobile Ads SDK: the registry of its flags. */
package app.overlay;

import java.util.ArrayList;
import java.util.List;

public final class FlagRegistry {
    public static final List<Object> entries = new ArrayList<>();
}
