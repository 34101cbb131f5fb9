/* Stand-in for a library callback (ads SDK): told the outcome of an asynchronous result. */
package lifecycle;

public interface Resolvable {
    void onSuccess(Object result);

    void onFailure(Throwable e);
}
