/*
 * Loads the home screen's category list and moves the fragment's views through loading, content,
 * empty and error states. loadCategories hides the list, shows a loading state and subscribes to
 * Api.service.getCategories. The response is flattened into a category list, reordered so known
 * slugs come first, then delivered on the main thread to CategoriesResultHandler or, on failure,
 * to ErrorResultHandler. The subscription is added to the disposables passed in by the fragment.
 * Both result handlers offer a refresh action that calls loadCategories again through the
 * fragment's categoriesPresenter, so a reload can start from the state views themselves.
 */
package app.home;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentHomeBinding;

import checks.Checks;

import com.brarato.mod.master.craft.mine.R;
import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.home.FragmentHome;
import com.brarato.mod.master.craft.mine.ui.view.StateView;

import data.Api;
import data.IndexedFunction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.Category;

import androidx.viewbinding.ViewBinding;
import com.brarato.mod.master.craft.mine.util.ViewUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Lambda;

/**
 * The lint suppression covers the full notifyDataSetChanged refresh in CategoriesResultHandler,
 * which replaces every item at once.
 */
@SuppressLint({"NotifyDataSetChanged"})
public final class HomeCategoriesLoader {

    public final FragmentHome fragment;

    // Each call of loadCategories, retries included, adds its subscription here; disposing this
    // composite cancels any load still running.
    public CompositeDisposable disposables;

    public HomeCategoriesLoader(FragmentHome fragmentHome, CompositeDisposable compositeDisposable) {
        Checks.checkParameter("fragment", fragmentHome);
        this.fragment = fragmentHome;
        this.disposables = compositeDisposable;
    }

    // Needs fragment.binding to be set, since Intrinsics.checkNotNull throws on a null binding;
    // call it only once the view exists.
    public final void loadCategories() {
        FragmentHome fragmentHome = this.fragment;
        ViewBinding binding = fragmentHome.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = ((FragmentHomeBinding) binding).rvCategories;
        Checks.checkExpression("ui.rvCategories", recyclerView);
        ViewUtils.hide(recyclerView);
        ViewBinding binding2 = fragmentHome.binding;
        Intrinsics.checkNotNull(binding2);
        StateView stateView = ((FragmentHomeBinding) binding2).svState;
        Checks.checkExpression("ui.svState", stateView);
        // For the loading state this passes 0 and null where the no-data and error states pass a
        // refresh label and a retry action.
        StateView.showState(stateView, true, R.string.loading, 0, null, 26);
        // observeOn only moves the later flatMap and reordering onto the io scheduler; it does not
        // set the thread on which getCategories subscribes.
        Observable categoriesSingle = Api.service.getCategories().observeOn(Schedulers.io());
        CategoriesResponseMapper responseMapper = CategoriesResponseMapper.INSTANCE;
        // Whatever flatMap emits reaches CategoryMapper, which casts it to a List of categories.
        Observable responseSingle = categoriesSingle.flatMap(new IndexedFunction(1, responseMapper));
        final class CategoryMapper extends Lambda implements Function1 {

            public CategoryMapper() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                List list = (List) obj;
                Checks.checkExpression("categories", list);
                // Works on a copy, so removing matched categories leaves the emitted list
                // untouched.
                ArrayList remaining = new ArrayList(list);
                ArrayList ordered = new ArrayList<>();
                // Known categories come first, in this fixed order, followed by the rest
                Category mods = HomeCategoriesLoader.findAndRemoveCategory(HomeCategoriesLoader.this, remaining, "mods");
                if (mods != null) {
                    ordered.add(mods);
                }
                Category maps = HomeCategoriesLoader.findAndRemoveCategory(HomeCategoriesLoader.this, remaining, "maps");
                if (maps != null) {
                    ordered.add(maps);
                }
                Category texturePacks = HomeCategoriesLoader.findAndRemoveCategory(HomeCategoriesLoader.this, remaining, "texture-packs");
                if (texturePacks != null) {
                    ordered.add(texturePacks);
                }
                Category shaders = HomeCategoriesLoader.findAndRemoveCategory(HomeCategoriesLoader.this, remaining, "shaders");
                if (shaders != null) {
                    ordered.add(shaders);
                }
                Category seeds = HomeCategoriesLoader.findAndRemoveCategory(HomeCategoriesLoader.this, remaining, "seeds");
                if (seeds != null) {
                    ordered.add(seeds);
                }
                Category skins = HomeCategoriesLoader.findAndRemoveCategory(HomeCategoriesLoader.this, remaining, "skins");
                if (skins != null) {
                    ordered.add(skins);
                }
                // Unmatched categories keep their original relative order; for example, slugs
                // [seeds, news, mods, maps] come out as [mods, maps, seeds, news].
                Iterator it = remaining.iterator();
                while (it.hasNext()) {
                    ordered.add((Category) it.next());
                }
                return ordered;
            }
        }
        IndexedFunction mapperFunction = new IndexedFunction(0, new CategoryMapper());
        // Switching to the main thread before subscribe lets both handlers touch views.
        Observable resultSingle = responseSingle.map(mapperFunction).observeOn(AndroidSchedulers.mainThread());
        Disposable subscription = resultSingle.subscribe(new IndexedFunction(2, new CategoriesResultHandler()), new IndexedFunction(2, new ErrorResultHandler()));
        this.disposables.add(subscription);
    }

    // Returns the first category whose slug matches slug and removes it from the list, or returns
    // null and leaves the list unchanged. With duplicate slugs only the first is moved; later ones
    // stay among the rest.
    public static final Category findAndRemoveCategory(HomeCategoriesLoader homeCategoriesLoader, ArrayList categories, String slug) {
        Iterator it = categories.iterator();
        Category category;
        while (true) {
            if (!it.hasNext()) {
                category = null;
                break;
            }
            Category next = (Category) it.next();
            // areEqual compares null-safely, so a category with a null slug is skipped instead of
            // throwing.
            if (Intrinsics.areEqual(next.slug, slug)) {
                category = next;
                break;
            }
        }
        if (category != null) {
            categories.remove(category);
        }
        return category;
    }

    // Handles the reordered list on the main thread. A result in which every category is empty
    // shows a no-data state with a refresh button; otherwise the state view is hidden and the list
    // is shown.
    final class CategoriesResultHandler extends Lambda implements Function1 {

        public CategoriesResultHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            ArrayList categories = (ArrayList) obj;
            Checks.checkExpression("categories", categories);
            Iterator it = categories.iterator();
            // noPosts stays true only if every category has zero posts, so an empty response also counts
            // as no data.
            boolean noPosts = true;
            while (it.hasNext()) {
                // For example, mods with 0 posts and maps with 3 posts leave noPosts false, so the
                // list is shown with both, including the empty one.
                if (((Category) it.next()).posts.size() > 0) {
                    noPosts = false;
                }
            }
            if (noPosts) {
                FragmentHome fragmentHome = HomeCategoriesLoader.this.fragment;
                ViewBinding binding = fragmentHome.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView recyclerView = ((FragmentHomeBinding) binding).rvCategories;
                Checks.checkExpression("ui.rvCategories", recyclerView);
                ViewUtils.hide(recyclerView);
                ViewBinding binding2 = fragmentHome.binding;
                Intrinsics.checkNotNull(binding2);
                StateView stateView = ((FragmentHomeBinding) binding2).svState;
                Checks.checkExpression("ui.svState", stateView);
                // The refresh button runs HomeRetryAction, which calls loadCategories again.
                StateView.showState(stateView, false, R.string.no_data, R.string.refresh, new HomeRetryAction(fragmentHome), 3);
            } else {
                FragmentHome fragmentHome = HomeCategoriesLoader.this.fragment;
                ViewBinding binding3 = fragmentHome.binding;
                Intrinsics.checkNotNull(binding3);
                StateView stateView2 = ((FragmentHomeBinding) binding3).svState;
                Checks.checkExpression("ui.svState", stateView2);
                ViewUtils.hide(stateView2);
                ViewBinding binding4 = fragmentHome.binding;
                Intrinsics.checkNotNull(binding4);
                RecyclerView recyclerView2 = ((FragmentHomeBinding) binding4).rvCategories;
                Checks.checkExpression("ui.rvCategories", recyclerView2);
                ViewUtils.show(recyclerView2);
                CategoriesAdapter categoriesAdapter = fragmentHome.categoriesAdapter;
                // Without an adapter the list becomes visible, but its contents are not updated.
                if (categoriesAdapter != null) {
                    // Clearing before addAll makes the adapter hold exactly this result rather
                    // than appending to a previous load.
                    categoriesAdapter.adapter.items.clear();
                    categoriesAdapter.adapter.items.addAll(categories);
                    categoriesAdapter.adapter.notifyDataSetChanged();
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    // Every failure, whether from the request or from the mapping steps, lands here and leads to
    // the same error state whatever the throwable is; the refresh button runs HomeErrorRetryAction
    // to reload.
    final class ErrorResultHandler extends Lambda implements Function1 {

        public ErrorResultHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Throwable error = (Throwable) obj;
            FragmentHome fragmentHome = HomeCategoriesLoader.this.fragment;
            ViewBinding binding = fragmentHome.binding;
            Intrinsics.checkNotNull(binding);
            RecyclerView recyclerView = ((FragmentHomeBinding) binding).rvCategories;
            Checks.checkExpression("ui.rvCategories", recyclerView);
            ViewUtils.hide(recyclerView);
            ViewBinding binding2 = fragmentHome.binding;
            Intrinsics.checkNotNull(binding2);
            StateView stateView = ((FragmentHomeBinding) binding2).svState;
            Checks.checkExpression("ui.svState", stateView);
            StateView.showState(stateView, false, R.string.error, R.string.refresh, new HomeErrorRetryAction(fragmentHome), 3);
            return kotlin.Unit.INSTANCE;
        }
    }
}
