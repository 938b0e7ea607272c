package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a list screen with a back button. The titleView argument is accepted but not kept.
 */
public final class ListScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final RecyclerView recyclerView;

  /**
   * The titleView argument is unused here, so screens needing a title must fetch it themselves.
   */
  public ListScreenBinding(ConstraintLayout rootView, ImageButton backButton,
      RecyclerView recyclerView, TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
