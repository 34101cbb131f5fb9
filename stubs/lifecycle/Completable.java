/* Stand-in for a library callback (ads SDK): told when what it waits for is complete. */
package lifecycle;

public interface Completable {
    void complete();
}
