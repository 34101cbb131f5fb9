package home;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/** The categories' load failed: the screen shows its error state. */
public class OnCategoriesError extends Lambda implements Function1 {
    public final TabsPresenter presenter;

    public OnCategoriesError(TabsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object obj) {
        presenter.showError();
        return Unit.INSTANCE;
    }
}
