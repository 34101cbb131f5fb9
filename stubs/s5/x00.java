/* Stand-in for the Google Mobile Ads SDK: the mediation adapter creator. */
package s5;

public class x00 {
}
