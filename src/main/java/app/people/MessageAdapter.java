/*
 * Binds chat messages into item_chat rows and places each bubble against one side, depending on
 * whether the message is the user's own. When attached to a RecyclerView, the adapter hands itself
 * to its MessagesView through attachMessages. The message list is exposed through MessagesState.
 * Incoming rows label the time with senderName, which starts empty, so rows bound before
 * setDraftText show no name. Every bind resets constraints, tint, text color and time alignment,
 * so a recycled row never keeps the other side's styling.
 */
package app.people;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.GuidedCardBinding;
import androidx.appcompat.content.res.AppCompatResources;
import app.adapter.BindingAdapter;
import app.util.AppUtils;
import app.util.ViewUtils;
import com.quanedor.R;
import com.quanedor.domain.data.entity.chats.Message;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ui.contract.MessagesState;
import ui.contract.MessagesView;

/**
 * Adapter for the chat messages list (R.layout.item_chat binding,
 * named {@link GuidedCardBinding}).
 *
 * <p>Renders each {@link Message} right-aligned when it is the user's own
 * and left-aligned otherwise, with the sender and formatted time below it.
 * The name shown for other senders is set through {@link #setDraftText}.</p>
 */
public final class MessageAdapter extends BindingAdapter implements MessagesState {

    public MessageAdapter(MessagesView view) {
        super(view);
        // Empty rather than null, so an incoming row's time line gets a string even before
        // setDraftText runs.
        this.senderName = "";
        // getMessages returns this list itself, so whatever a caller adds through it changes what
        // getItemCount reports.
        this.messages = new ArrayList<>();
    }

    public String senderName;
    public List<Message> messages;

    @Override
    public List<Message> getMessages() {
        return this.messages;
    }

    @Override
    public void setDraftText(String it) {
        // A null name throws here instead of reaching the time line.
        Intrinsics.checkNotNullParameter(it, "<set-?>");
        this.senderName = it;
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    /** Hands itself to the presenter as the message list, which the loaded messages then fill. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((MessagesView) callback).attachMessages(this);
    }

    @Override
    public ViewBinding onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "<this>");
        View view = layoutInflater(parent).inflate(R.layout.item_chat, parent, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // id tracks the lookup in progress, so the exception names the first missing view; with
        // content_tv present but line_end missing, it names line_end.
        int id = R.id.content_tv;
        TextView titleView = (TextView) ViewUtils.findDescendantView(view, R.id.content_tv);
        if (titleView != null) {
            id = R.id.line_end;
            Guideline lineEnd = (Guideline) ViewUtils.findDescendantView(view, R.id.line_end);
            if (lineEnd != null) {
                id = R.id.line_start;
                Guideline lineStart = (Guideline) ViewUtils.findDescendantView(view, R.id.line_start);
                if (lineStart != null) {
                    id = R.id.time_tv;
                    TextView subtitleView = (TextView) ViewUtils.findDescendantView(view, R.id.time_tv);
                    if (subtitleView != null) {
                        return new GuidedCardBinding(layout, layout, titleView, lineEnd, lineStart, subtitleView);
                    }
                }
            }
        }

        // Reached when any of the four required views is absent; getResourceName turns the id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public void onBindViewHolder(ViewBinding binding, int position) {
        GuidedCardBinding row = (GuidedCardBinding) binding;
        Intrinsics.checkNotNullParameter(row, "<this>");
        Message chat = (Message) this.messages.get(position);
        // Both branches set both horizontal ends of the bubble, the time gravity, the tint, the
        // text color and the time text, so nothing carries over from a recycled row.
        if (chat.isMy()) {
            ConstraintSet constraintSet = new ConstraintSet();
            ConstraintLayout contentLayout = row.contentLayout;
            constraintSet.clone(contentLayout);
            // In ConstraintSet, 6 is START and 7 is END: the bubble starts at the line_start
            // guideline and ends at the end of constraint_layout.
            constraintSet.connect(R.id.content_tv, 6, R.id.line_start, 6);
            constraintSet.connect(R.id.content_tv, 7, R.id.constraint_layout, 7);
            constraintSet.applyTo(row.contentLayout);
            // The time line is aligned to the same end side as the bubble.
            row.subtitleView.setGravity(Gravity.END);
            View contentView = row.titleView;
            Intrinsics.checkNotNullExpressionValue(contentView, "contentTv");
            Intrinsics.checkNotNullParameter(contentView, "<this>");
            Context context = contentView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Tinting keeps the layout's bubble background drawable and changes only its color.
            contentView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.rhino));
            TextView contentText = row.titleView;
            Intrinsics.checkNotNullExpressionValue(contentText, "contentTv");
            ViewUtils.setTextColorFromResource(contentText, R.color.white);
            TextView timeView = row.subtitleView;
            Intrinsics.checkNotNullExpressionValue(timeView, "timeTv");
            // Own messages use the fixed literal "Вы" as the sender label instead of senderName;
            // the time is createdAt formatted with the "HH:mm" pattern.
            ViewUtils.setFormattedText(timeView, R.string.chat_time_tv, "Вы", AppUtils.formatDate(chat.getCreatedAt(), "HH:mm", null, 2));
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            ConstraintLayout contentLayout = row.contentLayout;
            constraintSet.clone(contentLayout);
            // Mirror of the own-message case: the bubble ends at the line_end guideline and starts
            // at the start of constraint_layout.
            constraintSet.connect(R.id.content_tv, 7, R.id.line_end, 7);
            constraintSet.connect(R.id.content_tv, 6, R.id.constraint_layout, 6);
            constraintSet.applyTo(row.contentLayout);
            row.subtitleView.setGravity(Gravity.START);
            View contentView = row.titleView;
            Intrinsics.checkNotNullExpressionValue(contentView, "contentTv");
            Intrinsics.checkNotNullParameter(contentView, "<this>");
            Context context = contentView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            contentView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.white));
            TextView contentText = row.titleView;
            Intrinsics.checkNotNullExpressionValue(contentText, "contentTv");
            ViewUtils.setTextColorFromResource(contentText, R.color.black);
            TextView timeView = row.subtitleView;
            Intrinsics.checkNotNullExpressionValue(timeView, "timeTv");
            // Every incoming row shows the same senderName, whatever sender the message itself
            // has.
            ViewUtils.setFormattedText(timeView, R.string.chat_time_tv, this.senderName, AppUtils.formatDate(chat.getCreatedAt(), "HH:mm", null, 2));
        }

        row.titleView.setText(chat.getMessage());
    }
}
