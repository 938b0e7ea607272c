/*
 * Holds typed references to the profile menu's buttons, labels and images so callers reach them
 * without view lookups; getRoot hands back the scroll view the fragment attaches.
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
 * Binds fragment_menu, the profile menu; the root is passed twice, as root and as rootLayout. The background and divider views are not kept.
 */
public final class ProfileMenuBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final Button aboutBtn;

  public final ImageButton changeAvatarIb;

  public final Button contactsBtn;

  public final TextView countryTv;

  public final Button deleteBtn;

  public final Button editBtn;

  public final Button eventsBtn;

  public final Button exitBtn;

  public final TextView nameTv;

  public final Button newsBtn;

  public final ImageView titleIv;

  public final NestedScrollView rootLayout;

  /**
   * Callers must pass views in exactly this positional order; many parameters share a type
   * (Button, TextView), so a swapped argument still compiles and binds the wrong view.
   */
  public ProfileMenuBinding(NestedScrollView rootView, View bgView, Button aboutBtn, ImageButton changeAvatarIb, Button contactsBtn, TextView countryTv, Button deleteBtn, Button editBtn, Button eventsBtn, Button exitBtn, TextView nameTv, Button newsBtn, ImageView titleIv, NestedScrollView rootLayout, View lineHorizontal, View lineVertical) {
    this.rootView = rootView;
    this.aboutBtn = aboutBtn;
    this.changeAvatarIb = changeAvatarIb;
    this.contactsBtn = contactsBtn;
    this.countryTv = countryTv;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.eventsBtn = eventsBtn;
    this.exitBtn = exitBtn;
    this.nameTv = nameTv;
    this.newsBtn = newsBtn;
    this.titleIv = titleIv;
    this.rootLayout = rootLayout;
  }

  @Override
  public View getRoot() {
    // Returns rootView rather than rootLayout; the rest of the code may assume both are the same
    // view only if every caller passes them that way.
    return rootView;
  }
}
