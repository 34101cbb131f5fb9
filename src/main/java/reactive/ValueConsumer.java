package reactive;

import io.reactivex.functions.Consumer;

/** RxJava's Consumer under the name these files implement. */
public interface ValueConsumer extends Consumer<Object> {
}
