/* Stand-in for kotlinx-coroutines' internal Symbol: a named marker object. */
package symbols;

public final class SymbolMarker {
    public final int kind;
    public final String symbol;

    public SymbolMarker(int kind, String symbol) {
        this.kind = kind;
        this.symbol = symbol;
    }
}
