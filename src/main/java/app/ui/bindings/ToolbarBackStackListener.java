/*
 * Keeps one toolbar's back control in step with one fragment manager: after every back-stack
 * change it shows back when the stack holds one or more entries and hides it when the stack is
 * empty.
 */
package app.ui.bindings;

import androidx.fragment.app.FragmentManager;

import com.quanedor.custom_view.Toolbar;

public final class ToolbarBackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final Toolbar toolbar;
    public final FragmentManager fragmentManager;

    public ToolbarBackStackListener(Toolbar toolbar, FragmentManager fragmentManager) {
        this.toolbar = toolbar;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onBackStackChanged() {
        toolbar.setBackVisible(fragmentManager.getBackStackEntryCount() > 0);
    }

}
