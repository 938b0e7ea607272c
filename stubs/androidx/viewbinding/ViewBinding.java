package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding:viewbinding's ViewBinding, which no registry here serves: a
 * generated binding that holds the views of one layout.
 */
public interface ViewBinding {
    /** The root view of the bound layout. */
    View getRoot();
}
