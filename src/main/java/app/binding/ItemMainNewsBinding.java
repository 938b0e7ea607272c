/*
 * Holds one home-feed news card's views, stored unchecked from the constructor. getRoot returns
 * the root that serves as the card's item view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_main_news, a news card of the home feed; the ConstraintLayout root is also passed as itemNewsCl.
 */
public final class ItemMainNewsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout itemNewsCl;

  public final TextView itemNewsDateTv;

  public final TextView itemNewsDetailTv;

  public final ImageView itemNewsIv;

  /**
   * The date and detail TextViews are adjacent parameters, so swapping them compiles and only
   * shows as misplaced text.
   */
  public ItemMainNewsBinding(ConstraintLayout rootView, ConstraintLayout itemNewsCl, TextView itemNewsDateTv, TextView itemNewsDetailTv, ImageView itemNewsIv) {
    this.rootView = rootView;
    this.itemNewsCl = itemNewsCl;
    this.itemNewsDateTv = itemNewsDateTv;
    this.itemNewsDetailTv = itemNewsDetailTv;
    this.itemNewsIv = itemNewsIv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
