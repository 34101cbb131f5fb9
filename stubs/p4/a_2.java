/* Stand-in for the Google Mobile Ads SDK: InitializationStatus under the name the app calls. */
package p4;

public class a_2 {
}
