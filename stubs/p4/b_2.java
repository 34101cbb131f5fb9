/* Stand-in for the Google Mobile Ads SDK: OnInitializationCompleteListener under the name the app calls. */
package p4;

public interface b_2 {
    void a(a_2 status);
}
