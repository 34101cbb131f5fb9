package reactive;

import io.reactivex.functions.Action;

/** RxJava's Action under the name these files implement. */
public interface RunAction extends Action {
}
