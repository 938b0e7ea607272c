/*
 * Holds a person's detail page: the root scroll view, action buttons, social link buttons, hint
 * and value texts, and the list in peoplesDetailRv, all passed in already found. The constructor
 * stores them unchecked, so nothing here guarantees that a field is non-null. Of the four divider
 * views it takes, only view4 is kept as a field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_people_detail, a person's page under a NestedScrollView root. The first three dividers are not kept.
 */
public final class PeopleDetailBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final ImageButton fbIb;

  public final ImageButton instIb;

  public final Button peopleDetailAddBtn;

  public final ImageButton peopleDetailBackIb;

  public final Button peopleDetailChatBtn;

  public final TextView peopleDetailContentTv;

  public final TextView peopleDetailCountryTv;

  public final TextView peopleDetailEducationHint;

  public final Button peopleDetailFriendsBtn;

  public final TextView peopleDetailFriendsHint;

  public final Button peopleDetailGroupsBtn;

  public final TextView peopleDetailGroupsHint;

  public final TextView peopleDetailIdTv;

  public final TextView peopleDetailNameTv;

  public final Button peopleDetailRemoveBtn;

  public final ImageView peopleDetailTitleIv;

  /**
   * A RecyclerView inside a NestedScrollView root; this binding sets neither its adapter nor its
   * layout manager.
   */
  public final RecyclerView peoplesDetailRv;

  public final LinearLayout socialLl;

  /**
   * The only divider kept; view3, view5 and view6 are dropped.
   */
  public final View view4;

  public final ImageButton vkIb;

  /**
   * Many parameters share a type (four ImageButtons, several Buttons and TextViews), so argument
   * order alone matches views to fields; a swap compiles and shows up only on screen. view3, view5
   * and view6 are accepted and discarded.
   */
  public PeopleDetailBinding(NestedScrollView rootView, ImageButton fbIb, ImageButton instIb, Button peopleDetailAddBtn, ImageButton peopleDetailBackIb, Button peopleDetailChatBtn, TextView peopleDetailContentTv, TextView peopleDetailCountryTv, TextView peopleDetailEducationHint, Button peopleDetailFriendsBtn, TextView peopleDetailFriendsHint, Button peopleDetailGroupsBtn, TextView peopleDetailGroupsHint, TextView peopleDetailIdTv, TextView peopleDetailNameTv, Button peopleDetailRemoveBtn, ImageView peopleDetailTitleIv, RecyclerView peoplesDetailRv, LinearLayout socialLl, View view3, View view4, View view5, View view6, ImageButton vkIb) {
    this.rootView = rootView;
    this.fbIb = fbIb;
    this.instIb = instIb;
    this.peopleDetailAddBtn = peopleDetailAddBtn;
    this.peopleDetailBackIb = peopleDetailBackIb;
    this.peopleDetailChatBtn = peopleDetailChatBtn;
    this.peopleDetailContentTv = peopleDetailContentTv;
    this.peopleDetailCountryTv = peopleDetailCountryTv;
    this.peopleDetailEducationHint = peopleDetailEducationHint;
    this.peopleDetailFriendsBtn = peopleDetailFriendsBtn;
    this.peopleDetailFriendsHint = peopleDetailFriendsHint;
    this.peopleDetailGroupsBtn = peopleDetailGroupsBtn;
    this.peopleDetailGroupsHint = peopleDetailGroupsHint;
    this.peopleDetailIdTv = peopleDetailIdTv;
    this.peopleDetailNameTv = peopleDetailNameTv;
    this.peopleDetailRemoveBtn = peopleDetailRemoveBtn;
    this.peopleDetailTitleIv = peopleDetailTitleIv;
    this.peoplesDetailRv = peoplesDetailRv;
    this.socialLl = socialLl;
    this.view4 = view4;
    this.vkIb = vkIb;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
