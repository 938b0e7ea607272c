/*
 * Holds a LinearLayout root and a custom Toolbar for a screen that also hosts a fragment
 * container.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.quanedor.custom_view.Toolbar;

public final class ToolbarContainerBinding implements ViewBinding {
  public final LinearLayout root;

  public final Toolbar toolbar;

  /**
   * The fragmentContainer argument is not stored. Only the root and the toolbar are fields.
   */
  public ToolbarContainerBinding(LinearLayout root,
      FragmentContainerView fragmentContainer, Toolbar toolbar) {
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
