/* Stand-in for a library result type (the ads SDK's, whose members nothing here calls). */
package ads;

public interface SpanResult {
}
