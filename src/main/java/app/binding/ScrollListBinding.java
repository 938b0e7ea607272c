/*
 * Holds final references to a NestedScrollView root that contains a Button and a RecyclerView, all
 * set once by the constructor. getRoot returns the scroll view, and the button and list are
 * reached through their fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ScrollListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView list;

  public ScrollListBinding(@NonNull NestedScrollView rootView, @NonNull Button button,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.button = button;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
