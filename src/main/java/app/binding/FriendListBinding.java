/*
 * Inflates the friend-list screen and binds its back button, list and title under a
 * ConstraintLayout root. inflate looks up each required view in turn and stops at the first one
 * that is absent. That view's id is turned into a NullPointerException naming the full resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.util.ViewUtils;

import com.quanedor.R;

public final class FriendListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public FriendListBinding(ConstraintLayout rootView, ImageButton backButton,
      RecyclerView recyclerView, TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FriendListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets its LayoutParams apply to the root without attaching it. Attaching
    // happens below, and only on request. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View rootView = inflater.inflate(R.layout.activity_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // id is set before each lookup, so when a null result breaks out of the block, id still names
    // the view that was not found.
    missingId: {
      id = R.id.friend_list_ib;
      ImageButton backButton =
          (ImageButton) ViewUtils.findDescendantView(rootView, R.id.friend_list_ib);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.friend_list_rv;
      RecyclerView recyclerView =
          (RecyclerView) ViewUtils.findDescendantView(rootView, R.id.friend_list_rv);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.friend_list_tv;
      TextView titleView = (TextView) ViewUtils.findDescendantView(rootView, R.id.friend_list_tv);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new FriendListBinding((ConstraintLayout) rootView, backButton, recyclerView,
          titleView);
    }
    // For example, if friend_list_rv is absent, the block breaks with id set to friend_list_rv.
    // The message then carries that id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
