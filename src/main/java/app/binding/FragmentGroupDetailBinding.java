/*
 * Holds the views of a group detail page, passed in by a caller that has already found them. The
 * constructor stores the nine kept views and the root, and does no lookup. getRoot returns the
 * scroll view root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_group_detail, a group card under a NestedScrollView root. The two divider views are not kept.
 */
public final class FragmentGroupDetailBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final ImageButton groupDetailBackIb;

  public final Button groupDetailBtn;

  public final TextView groupDetailContentTv;

  public final TextView groupDetailCountryTv;

  public final ImageView groupDetailLogoIv;

  public final Button groupDetailMembersBtn;

  public final TextView groupDetailMembersTv;

  public final TextView groupDetailTitleTv;

  public final TextView groupDetailTypeTv;

  /**
   * view and view2 are taken but never stored, so whatever is passed for them, null included, has
   * no effect on the binding.
   */
  public FragmentGroupDetailBinding(NestedScrollView rootView, ImageButton groupDetailBackIb, Button groupDetailBtn, TextView groupDetailContentTv, TextView groupDetailCountryTv, ImageView groupDetailLogoIv, Button groupDetailMembersBtn, TextView groupDetailMembersTv, TextView groupDetailTitleTv, TextView groupDetailTypeTv, View view, View view2) {
    this.rootView = rootView;
    this.groupDetailBackIb = groupDetailBackIb;
    this.groupDetailBtn = groupDetailBtn;
    this.groupDetailContentTv = groupDetailContentTv;
    this.groupDetailCountryTv = groupDetailCountryTv;
    this.groupDetailLogoIv = groupDetailLogoIv;
    this.groupDetailMembersBtn = groupDetailMembersBtn;
    this.groupDetailMembersTv = groupDetailMembersTv;
    this.groupDetailTitleTv = groupDetailTitleTv;
    this.groupDetailTypeTv = groupDetailTypeTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
