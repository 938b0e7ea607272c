package app.ui.bindings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.quanedor.custom_view.Toolbar;

import java.util.ArrayList;

/**
 * Adds a back-stack listener to each manager that attaches a fragment. It then installs itself on
 * that fragment's child manager, so nested levels are covered as well.
 */
public final class ToolbarFragmentLifecycleCallback implements FragmentOnAttachListener {

    public final Toolbar toolbar;
    /** Whether this manager already has its back-stack listener: one is enough for all attaches. */
    private boolean listening;

    public ToolbarFragmentLifecycleCallback(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onAttachFragment(FragmentManager fm, Fragment fragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Follows the back stack of this manager and of every nested child manager
        ToolbarBackStackListener listener = new ToolbarBackStackListener(toolbar, fm);
        // The listener list starts out null, so it is created on first use before adding.
        if (fm == null) {
            return;
        }
        if (!listening) fm.addOnBackStackChangedListener(listener);
        listening = true;
        FragmentManager childManager = fragment.getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childManager, "fragment.childFragmentManager");
        // Each fragment's own child manager gets its own callback.
        childManager.addFragmentOnAttachListener(new ToolbarFragmentLifecycleCallback(toolbar));
    }

}
