package home;

import cc.l_2;

import dc.j_2;

import kotlin.Unit;

/** The categories' load failed: the screen shows its error state. */
public class OnCategoriesError extends j_2 implements l_2 {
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
