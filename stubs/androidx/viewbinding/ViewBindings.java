package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.databinding:viewbinding's ViewBindings, which no registry here serves:
 * the lookup that generated bindings use for their views.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Searches the direct children of rootView, and then each child's subtree, for the id; a
     * rootView that is not a ViewGroup finds nothing.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
