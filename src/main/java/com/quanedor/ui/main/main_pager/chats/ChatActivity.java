/*
 * Runs the chat detail screen: it inflates the layout into a ChatInputBinding, builds a
 * ChatPresenter lazily from the "chat_detail" intent extra, and fills the screen when the
 * presenter calls showChat, showMessages and scrollToPosition. Each of those callbacks reads the
 * binding held by the base activity and does nothing while it is null, so calls that arrive
 * without a binding are dropped. createBinding fails fast with a NullPointerException that names
 * the first required view the layout lacks.
 */
package com.quanedor.ui.main.main_pager.chats;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.people.MessageAdapter;

import app.ui.base.BaseMvpActivity;

import androidx.viewbinding.ViewBinding;

import chatactions.SendClickListener;

import chats.presenter.ChatPresenter;
import chatdetail.ChatDetailView;

import com.quanedor.domain.data.entity.chats.ChatWith;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ui.contract.MessagesView;

import app.binding.ChatInputBinding;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import app.mvp.base.Presenter;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import app.util.AppUtils;

public final class ChatActivity extends BaseMvpActivity implements ChatDetailView {
    public static final int DEFAULT_CODE;
    /**
     * Holds the presenter factory. The ChatPresenter is built on the first getValue call from
     * createPresenter, and Kotlin's lazy returns that same instance on every later call.
     */
    public final Lazy lazyPresenter;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public void showChat(ChatWith chat) {
        ViewBinding current = this.binding;
        // The header, the send action, the window background and the back button are set up only
        // when a binding exists; otherwise the chat passed in is ignored.
        if (current != null) {
            ChatInputBinding chatBinding = (ChatInputBinding) current;
            TextView nameView = chatBinding.chatDetailNameIv;
            // Formats the name_lastname string with the first name and then the last name, so the
            // string resource decides their order and separator.
            AppUtils.setFormattedText(nameView, com.quanedor.R.string.name_lastname, chat.getFirstName(),
                    chat.getLastName());
            ImageView userImage = chatBinding.chatDetailUserIv;
            AppUtils.applyCardStyle(AppUtils.loadImageDefault(userImage, chat.getPhoto(), 0, 2));
            // The send action sits on the input layout's end icon. SendClickListener receives both
            // this activity and the binding, so it can reach the input and list views.
            chatBinding.chatSendTil.setEndIconOnClickListener(new SendClickListener(this, chatBinding));
            getWindow().setBackgroundDrawableResource(com.quanedor.R.color.white);
            View backButton = chatBinding.chatDetailIb;
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The header's back button goes through the same onBackPressed path as the
                    // system back key.
                    ChatActivity.this.onBackPressed();
                }
            });
        }
    }

    @Override
    public void showMessages(MessagesView messages) {
        ViewBinding current = this.binding;
        if (current != null) {
            ((ChatInputBinding) current).chatDetailRv.setAdapter(new MessageAdapter(messages));
        }
    }

    @Override
    public Presenter createPresenter() {
        return (ChatPresenter) lazyPresenter.getValue();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        // Inflated with no parent and not attached. The root is cast to ConstraintLayout when the
        // binding is built, so a layout with another root type would throw ClassCastException.
        View view = inflater.inflate(com.quanedor.R.layout.activity_chat, null, false);
        // Each lookup records its id first, so a missing view can be named in the exception
        int missingId = com.quanedor.R.id.chat_detail_bottom_ll;
        LinearLayout bottomLayout = (LinearLayout) AppUtils.findChildViewById(view,
                com.quanedor.R.id.chat_detail_bottom_ll);
        if (bottomLayout != null) {
            missingId = com.quanedor.R.id.chat_detail_ib;
            ImageButton backButton = (ImageButton) AppUtils.findChildViewById(view, com.quanedor.R.id.chat_detail_ib);
            if (backButton != null) {
                missingId = com.quanedor.R.id.chat_detail_name_iv;
                TextView nameView = (TextView) AppUtils.findChildViewById(view,
                        com.quanedor.R.id.chat_detail_name_iv);
                if (nameView != null) {
                    missingId = com.quanedor.R.id.chat_detail_rv;
                    RecyclerView messagesList = (RecyclerView) AppUtils.findChildViewById(view,
                            com.quanedor.R.id.chat_detail_rv);
                    if (messagesList != null) {
                        missingId = com.quanedor.R.id.chat_detail_top_ll;
                        LinearLayout topLayout = (LinearLayout) AppUtils.findChildViewById(view,
                                com.quanedor.R.id.chat_detail_top_ll);
                        if (topLayout != null) {
                            missingId = com.quanedor.R.id.chat_detail_user_iv;
                            ImageView userImage = (ImageView) AppUtils.findChildViewById(view,
                                    com.quanedor.R.id.chat_detail_user_iv);
                            if (userImage != null) {
                                missingId = com.quanedor.R.id.chat_send_et;
                                TextInputEditText sendEditText = (TextInputEditText) AppUtils.findChildViewById(view,
                                        com.quanedor.R.id.chat_send_et);
                                if (sendEditText != null) {
                                    missingId = com.quanedor.R.id.chat_send_til;
                                    TextInputLayout sendInputLayout = (TextInputLayout) AppUtils.findChildViewById(view,
                                            com.quanedor.R.id.chat_send_til);
                                    if (sendInputLayout != null) {
                                        // Reached only when all eight child views were found. The
                                        // arguments follow the binding constructor's order: root,
                                        // bottom bar, back button, name, message list, top bar,
                                        // photo, edit text, input layout.
                                        return new ChatInputBinding((ConstraintLayout) view, bottomLayout, backButton,
                                                nameView, messagesList, topLayout, userImage, sendEditText,
                                                sendInputLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls out of the nesting with missingId still set to that view's id. For
        // example, a layout without chat_detail_rv stops there, and the message ends with the
        // resource name of chat_detail_rv.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void scrollToPosition(int index) {
        ViewBinding current = this.binding;
        // Scroll requests are dropped while there is no binding.
        if (current != null) {
            ((ChatInputBinding) current).chatDetailRv.scrollToPosition(index);
        }
    }

    public ChatActivity() {
        // Function0 that Kotlin's lazy invokes once. super(0) gives the lambda an arity of zero
        // parameters.
        final class PresenterProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Reads the chat stored under "chat_detail" on this activity, passing a freshly
                // constructed ChatWith as the fallback, and hands it to the presenter constructor.
                // The read is deferred until createPresenter asks for the value, so nothing
                // touches the intent while the activity is being constructed.
                return new ChatPresenter(AppUtils.getExtraOrDefault(ChatActivity.this, "chat_detail",
                        new ChatWith()));
            }

            public PresenterProvider() {
                super(0);
            }
        }
        lazyPresenter = LazyKt.lazy(new PresenterProvider());
    }
}
