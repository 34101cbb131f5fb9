/* Stand-in for Firebase's Provider: hands out a value. */
package deferred;

public interface ValueProvider {
    Object get();
}
