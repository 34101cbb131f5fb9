package reactive;

import io.reactivex.functions.Function;

/** RxJava's Function under the name these files implement. */
public interface ValueMapper extends Function<Object, Object> {
}
