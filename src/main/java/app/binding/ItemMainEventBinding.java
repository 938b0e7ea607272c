/*
 * Holds one home-feed event card, stored as passed in with no lookup. Its fields and constructor
 * match ItemEventBinding's one for one, but the two types are unrelated, so code typed for one
 * does not accept the other.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_main_event, an event card of the home feed; the CardView root is also passed as itemEventCv.
 */
public final class ItemMainEventBinding implements ViewBinding {
  public final CardView rootView;

  public final ConstraintLayout itemEventCl;

  public final TextView itemEventCountryTv;

  public final CardView itemEventCv;

  public final TextView itemEventDateTv;

  public final TextView itemEventNameTv;

  public final TextView itemEventTypeTv;

  /**
   * Country, date, name and type are all TextViews, so the compiler cannot catch swapped
   * arguments.
   */
  public ItemMainEventBinding(CardView rootView, ConstraintLayout itemEventCl, TextView itemEventCountryTv, CardView itemEventCv, TextView itemEventDateTv, TextView itemEventNameTv, TextView itemEventTypeTv) {
    this.rootView = rootView;
    this.itemEventCl = itemEventCl;
    this.itemEventCountryTv = itemEventCountryTv;
    this.itemEventCv = itemEventCv;
    this.itemEventDateTv = itemEventDateTv;
    this.itemEventNameTv = itemEventNameTv;
    this.itemEventTypeTv = itemEventTypeTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
