/* Stand-in for Android datatransport's Encoding: names how an event payload is encoded. */
package encoding;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
