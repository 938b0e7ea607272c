/*
 * Holds the main screen's ConstraintLayout root, its BottomNavigationView and a custom Toolbar.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.quanedor.custom_view.Toolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainNavBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BottomNavigationView bottomNav;

  public final Toolbar toolbar;

  /**
   * The bottomSheetContainer argument is not stored. Only the root, bottom navigation and toolbar
   * remain as fields.
   */
  public MainNavBinding(ConstraintLayout rootView, BottomNavigationView bottomNav,
      FragmentContainerView bottomSheetContainer, Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
