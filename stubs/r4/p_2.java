/* Stand-in for the Google Mobile Ads SDK: the client singleton that reads flag values. */
package r4;

public class p_2 {
    public static final p_2 d = new p_2();

    public final FlagReader c = new FlagReader();

    public static class FlagReader {
        public Object a(s5.br.Flag flag) {
            return flag.value;
        }
    }
}
