package home;

import cc.l_2;

import dc.j_2;

import java.util.ArrayList;

import kotlin.Unit;

/** The categories' load result, handed to the screen's tabs. */
public class OnCategoriesLoaded extends j_2 implements l_2 {
    public final TabsPresenter presenter;

    public OnCategoriesLoaded(TabsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object obj) {
        presenter.showCategories((ArrayList) obj);
        return Unit.INSTANCE;
    }
}
