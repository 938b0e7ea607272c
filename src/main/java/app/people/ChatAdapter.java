package app.people;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.quanedor.R;
import com.quanedor.domain.data.entity.chats.ChatWith;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BindingAdapter;
import app.binding.ItemChatListBinding;
import kotlin.jvm.internal.Intrinsics;
import ui.contract.ChatsState;
import ui.contract.ChatsView;

/**
 * The chat list of the chats tab: one row per chat with the other user's photo, name and the
 * last message. It hands itself to the presenter as the list state while it is on screen, tells
 * it which row is bound (for paging) and opens a chat on a click.
 */
public final class ChatAdapter extends BindingAdapter implements ChatsState {
    /**
     * getChats returns this list itself, not a copy; any change made through it needs a matching
     * notify before rows rebind.
     */
    public final List<ChatWith> chats = new ArrayList<>();

    public ChatAdapter(ChatsView listener) {
        super(listener);
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    @Override
    public List<ChatWith> getChats() {
        return chats;
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // attachView runs before ensureLoaded, so the presenter already holds this adapter as its
        // state when loading starts.
        super.onAttachedToRecyclerView(recyclerView);
        ((ChatsView) callback).attachView(this);
        ((ChatsView) callback).ensureLoaded();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Passing null stops the presenter holding this adapter once the list is off screen.
        super.onDetachedFromRecyclerView(recyclerView);
        ((ChatsView) callback).attachView(null);
    }

    @Override
    public ViewBinding onCreateViewHolder(ViewGroup parent) {
        return new ItemChatListBinding(layoutInflater(parent).inflate(R.layout.item_chat_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewBinding viewBinding, int position) {
        ItemChatListBinding binding = (ItemChatListBinding) viewBinding;
        ChatsView listener = (ChatsView) callback;
        // Runs on every bind, including rebinds of recycled rows, before the row is filled.
        listener.onItemBound(position);
        ChatWith chat = chats.get(position);
        binding.name.setText(chat.getFirstName() + " " + chat.getLastName());
        // getLastMessage() must not be null, or binding throws.
        binding.lastMessage.setText(chat.getLastMessage().getMessage());
        // getPhoto() must not be null; an empty string skips loading.
        if (!chat.getPhoto().isEmpty()) {
            Glide.with(binding.photo).load(chat.getPhoto()).into(binding.photo);
        }
        // The lambda captures this row's chat, so a recycled row opens the chat it shows now.
        binding.root.setOnClickListener(view -> listener.loadChatDetails(chat));
    }
}
