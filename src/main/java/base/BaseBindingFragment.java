package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A screen built from a view binding: it inflates the binding, keeps it in binding, calls
 * onViewCreated(View) and owns one set of subscriptions, cleared when the fragment is destroyed.
 */
public abstract class BaseBindingFragment extends Fragment {
    public ViewBinding binding;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void onViewCreated(View view);

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
