/*
 * Fragment base that inflates a view binding supplied by the subclass as its view and makes
 * touches on that view hide the keyboard. On creation it applies a fragment argument injector that
 * it looks up by class name.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.ToastUtils;
import app.util.ViewUtils;

/**
 * Base fragment holding a view binding. The binding is set in onCreateView and set back to null in
 * onDestroyView.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {

    public VB binding;

    /**
     * Always called with attachToRoot false, because the fragment manager adds the returned root
     * to the container itself.
     */
    public abstract VB createBinding(LayoutInflater layoutInflater,
                                     ViewGroup container,
                                     boolean attachToRoot);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = createBinding(inflater, container, false);

        FragmentActivity activity = getActivity();
        // The keyboard hook is skipped when the fragment has no activity, but the view is still
        // returned.
        if (activity != null)
            ViewUtils.setHideKeyboardOnTouch(activity, binding == null ? null : binding.getRoot());
        return binding == null ? null : binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injector is cached in a static field on ToastUtils and loaded by reflection. Any
        // loading error is swallowed and leaves the field null, so the lookup runs again on each
        // onCreate and no injection happens in the meantime.
        if (ToastUtils.argsInjector == null)
            try {
                ToastUtils.argsInjector = (FragmentArgsInjector) Class.forName("app.ui.base.AutoFragmentArgInjector").newInstance();
            } catch (Exception ignore) {
            }
        var argsInjector = ToastUtils.argsInjector;
        if (argsInjector != null)
            argsInjector.inject(this);
    }
}
