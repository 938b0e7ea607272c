/*
 * Inflates the user-groups screen and binds its back button and group list under a
 * ConstraintLayout root. Each is also exposed under its layout-id alias. A title view is also
 * required at inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.util.ViewUtils;

import com.quanedor.R;

public final class ListScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final RecyclerView recyclerView;

  // The same views under the names the screens read them by (their layout ids).
  public final ImageButton userGroupsIb;
  public final RecyclerView userGroupsRv;

  public ListScreenBinding(ConstraintLayout rootView, ImageButton backButton,
      RecyclerView recyclerView, TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    // userGroupsIb and userGroupsRv are the same objects as backButton and recyclerView.
    this.userGroupsIb = backButton;
    this.recyclerView = recyclerView;
    this.userGroupsRv = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the user-groups screen with no parent; a missing view fails with its resource name.
   */
  public static ListScreenBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_user_groups, null, false);
    // id is advanced just before each lookup. When a check fails and control falls through to the
    // throw, id still holds the id whose lookup returned null.
    int id = R.id.user_groups_ib;
    ImageButton backButton = (ImageButton) ViewUtils.findDescendantView(rootView, id);
    if (backButton != null) {
      id = R.id.user_groups_rv;
      RecyclerView recyclerView = (RecyclerView) ViewUtils.findDescendantView(rootView, id);
      if (recyclerView != null) {
        id = R.id.user_groups_title_tv;
        TextView titleView = (TextView) ViewUtils.findDescendantView(rootView, id);
        if (titleView != null) {
          // The title view must be present for inflation to succeed, though the constructor does
          // not keep it in a field. The cast assumes a ConstraintLayout root.
          return new ListScreenBinding((ConstraintLayout) rootView, backButton, recyclerView, titleView);
        }
      }
    }
    // For example, if user_groups_rv is missing, id is user_groups_rv here and the message ends
    // with that full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
