/*
 * On each click it reads the input's text, passes it to the presenter as a String, then empties
 * the field.
 */
package chatactions;

import android.view.View;
import android.widget.EditText;

import app.binding.ChatInputBinding;
import chats.presenter.ChatInputListener;
import com.quanedor.R;
import com.quanedor.ui.main.main_pager.chats.ChatActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * The send icon of the chat input: hands the typed text to the chat presenter and clears the
 * field.
 */
public final class SendClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final ChatInputBinding binding;

    public SendClickListener(ChatActivity activity, ChatInputBinding binding) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * The activity's presenter must implement ChatInputListener, or the cast throws
     * ClassCastException on click. The field is found under the binding's root on every click
     * instead of being kept in a field.
     */
    @Override
    public void onClick(View view) {
        EditText input = binding.getRoot().findViewById(R.id.chat_send_et);
        ((ChatInputListener) activity.getPresenter()).onTextSubmitted(String.valueOf(input.getText()));
        // The text is cleared only after the hand-off, so the presenter gets it before it is
        // erased.
        input.setText("");
    }
}
