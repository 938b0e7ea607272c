/*
 * Holds one news row's views as passed to the constructor, with no lookup or null check. Unlike
 * ItemMainNewsBinding, it carries a title instead of a detail text and takes the image before it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_news, one news row; the ConstraintLayout root is also passed as itemNewsCl.
 */
public final class ItemNewsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout itemNewsCl;

  public final TextView itemNewsDateTv;

  public final ImageView itemNewsIv;

  public final TextView itemNewsTitleTv;

  /**
   * The image sits between the date and title in this parameter list, an order that differs from
   * ItemMainNewsBinding's, so arguments cannot be copied across unchanged.
   */
  public ItemNewsBinding(ConstraintLayout rootView, ConstraintLayout itemNewsCl, TextView itemNewsDateTv, ImageView itemNewsIv, TextView itemNewsTitleTv) {
    this.rootView = rootView;
    this.itemNewsCl = itemNewsCl;
    this.itemNewsDateTv = itemNewsDateTv;
    this.itemNewsIv = itemNewsIv;
    this.itemNewsTitleTv = itemNewsTitleTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
