/*
 * Holds one chat-list row's views, found by id from the row view given to the public constructor.
 * No lookup is checked, so a missing id leaves its field null, and a root that is not a
 * LinearLayout throws ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quanedor.R;

/**
 * Binding of item_chat_list, one row of the chat list: photo, name and last message.
 */
public final class ItemChatListBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView photo;
    public final TextView name;
    public final TextView lastMessage;

    public ItemChatListBinding(View view) {
        this.root = (LinearLayout) view;
        this.photo = view.findViewById(R.id.item_chat_list_iv);
        this.name = view.findViewById(R.id.item_chat_list_name_tv);
        this.lastMessage = view.findViewById(R.id.item_chat_list_message_tv);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
