/* Stand-in for the Google Mobile Ads SDK: creates its value and hands out the loaded config. */
package ads;

public interface Initializable {
    Object create();

    Object getLoadedConfig();
}
