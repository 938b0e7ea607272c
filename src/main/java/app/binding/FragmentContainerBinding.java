/*
 * Binds a layout whose root is either a FragmentContainerView or a ConstraintLayout holding one,
 * and uses type to tell the two apart. inflate builds the type 0 form from activity_people_detail,
 * with the container serving as both root and container. The two-argument constructor builds the
 * type 2 form. getRoot returns fragmentContainer for types 0 and 1, and for any other type casts
 * rootView to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.quanedor.R;

import java.util.Objects;

public final class FragmentContainerBinding implements ViewBinding {
  // Selects which view getRoot() returns.
  public final int type;

  public final Object rootView;

  public final FragmentContainerView fragmentContainer;

  /**
   * Type 2 makes getRoot fall to its default branch and return this ConstraintLayout.
   */
  public FragmentContainerBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentContainer) {
    this.type = 2;
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  public static FragmentContainerBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so layout_ attributes on the root element are not turned into
    // LayoutParams until the view is added somewhere.
    View root = inflater.inflate(R.layout.activity_people_detail, null, false);
    Objects.requireNonNull(root, "rootView");
    // The cast requires the layout's root element to be a FragmentContainerView. Any other root
    // throws ClassCastException.
    FragmentContainerView fragmentContainer = (FragmentContainerView) root;
    return new FragmentContainerBinding(fragmentContainer, fragmentContainer, 0);
  }

  @Override
  public View getRoot() {
    int type = this.type;
    // Both inner switches pick fragmentContainer on every branch, so types 0 and 1 give the same
    // view. Type 2 reaches default, which needs rootView to be a ConstraintLayout.
    switch (type) {
      case 0: {
        FragmentContainerView container;
        switch (type) {
          case 0:
            container = this.fragmentContainer;
            break;
          default:
            container = this.fragmentContainer;
            break;
        }
        return container;
      }
      case 1: {
        FragmentContainerView container;
        switch (type) {
          case 0:
            container = this.fragmentContainer;
            break;
          default:
            container = this.fragmentContainer;
            break;
        }
        return container;
      }
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Both views are stored the same way whatever type is, so type only affects what getRoot
   * returns.
   */
  public FragmentContainerBinding(FragmentContainerView fragmentContainer,
      FragmentContainerView rootView, int type) {
    this.type = type;
    if (type != 1) {
      this.fragmentContainer = fragmentContainer;
      this.rootView = rootView;
      return;
    }
    this.fragmentContainer = fragmentContainer;
    this.rootView = rootView;
  }
}
