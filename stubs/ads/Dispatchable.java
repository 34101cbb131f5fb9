/* Stand-in for the Google Mobile Ads SDK: an object attached to an ads callback. */
package ads;

public interface Dispatchable {
}
