/*
 * Groups the views of a chat screen under a ConstraintLayout root: a header image button, a title,
 * an image, a message list and a Material text input with its edit field. Each view except the
 * edit field can be read under two field names. getRoot hands back the ConstraintLayout for
 * attaching to a window.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ChatInputBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageButton actionButton;

  public final TextView titleView;

  public final RecyclerView recyclerView;

  public final ImageView imageView;

  public final TextInputEditText inputField;

  public final TextInputLayout inputLayout;

  // The same views under the names the screens read them by (their layout ids).
  public final TextView chatDetailNameIv;
  public final ImageView chatDetailUserIv;
  public final TextInputLayout chatSendTil;
  public final ImageButton chatDetailIb;
  public final RecyclerView chatDetailRv;

  /**
   * Each alias is given the same object as its counterpart: chatDetailIb is actionButton,
   * chatDetailNameIv is titleView, chatDetailRv is recyclerView, chatDetailUserIv is imageView and
   * chatSendTil is inputLayout. A listener set through either name therefore lands on one view.
   * inputField has no alias, and the two LinearLayout arguments are not stored in fields.
   */
  public ChatInputBinding(ConstraintLayout root, LinearLayout dialogLayout,
      ImageButton actionButton, TextView titleView, RecyclerView recyclerView,
      LinearLayout linearLayout, ImageView imageView, TextInputEditText inputField,
      TextInputLayout inputLayout) {
    this.root = root;
    this.actionButton = actionButton;
    this.chatDetailIb = actionButton;
    this.titleView = titleView;
    this.chatDetailNameIv = titleView;
    this.recyclerView = recyclerView;
    this.chatDetailRv = recyclerView;
    this.imageView = imageView;
    this.chatDetailUserIv = imageView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.chatSendTil = inputLayout;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
