package app.people;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.viewbinding.ViewBinding;

import com.quanedor.R;
import com.quanedor.domain.data.entity.enums.FriendStatus;
import com.quanedor.domain.data.entity.main.profile.ProfileData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.adapter.BindingAdapter;
import app.binding.PersonItemBinding;
import app.util.ViewUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ui.contract.ProfileTabState;
import ui.contract.ProfileView;

/**
 * One people list of the People tab (all people or my friends): item_people rows whose actions go
 * to the listener fields the tab pager sets, and the paging values the presenter keeps per tab.
 */
public final class PeopleAdapter extends BindingAdapter implements ProfileTabState {

    /** Compared with each profile's ID to hide the pending-request button on the user's own row. */
    public final String currentUserId;

    /**
     * Owned by the adapter; it changes only through clearProfiles and setProfileItems.
     */
    public final List<ProfileData> profiles = new ArrayList<>();

    public Function1<? super ProfileData, Unit> onPersonClick;
    /** Gets the chosen complaint reason id and the reported profile's id. */
    public Function2<? super String, ? super String, Unit> onComplaint;
    /** Gets the position of each row as it is bound, so the presenter can load the next page. */
    public Function1<? super Integer, Unit> onPositionClick;
    public Function1<? super ProfileData, Unit> onRemoveFriend;
    public Function1<? super ProfileData, Unit> onAddFriend;

    public int count;
    public int offset;
    public int limit;

    public PeopleAdapter(String currentUserId, ProfileView view) {
        super(view);
        this.currentUserId = currentUserId;
    }

    @Override
    public List<ProfileData> getProfileItems() {
        return profiles;
    }

    @Override
    public void clearProfiles() {
        profiles.clear();
        // The whole list changed, so every row is redrawn.
        notifyDataSetChanged();
    }

    /** Appends a loaded page after the rows already shown. */
    @Override
    public void setProfileItems(List<ProfileData> items) {
        Intrinsics.checkNotNullParameter(items, "it");
        // The start is taken before addAll. For example, 20 rows plus a page of 10 inserts
        // positions 20 to 29.
        int start = profiles.size();
        profiles.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /** The presenter added a row at this position. */
    @Override
    public void setCount(int count) {
        this.count = count;
        notifyItemInserted(count);
    }

    /** The presenter changed the row at this position. */
    @Override
    public void setOffset(int offset) {
        this.offset = offset;
        notifyItemChanged(offset);
    }

    /** The presenter removed the row at this position. */
    @Override
    public void setLimit(int limit) {
        this.limit = limit;
        notifyItemRemoved(limit);
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    @Override
    public ViewBinding onCreateViewHolder(ViewGroup parent) {
        return PersonItemBinding.inflate(layoutInflater(parent), parent, false);
    }

    @Override
    public void onBindViewHolder(ViewBinding binding, int position) {
        PersonItemBinding row = (PersonItemBinding) binding;
        ProfileData data = profiles.get(position);
        // This is called on every bind, before the row is filled, so rebinding a position reports
        // it again.
        if (onPositionClick != null) onPositionClick.invoke(position);

        ViewUtils.applyCardStyle(ViewUtils.load(row.avatarView, data.getPhotoUrl(), 0));
        ViewUtils.setFormattedText(row.nameView, R.string.name_lastname, data.getLastName(), data.getFirstName());
        // Every profile must have a city here, because getCity() is dereferenced directly.
        row.cityView.setText(data.getCity().getName());

        ImageButton actionButton = row.actionButton;
        // Reset on every bind, so a recycled row that was hidden shows again.
        boolean visible = true;
        FriendStatus status = data.getFriendStatus();
        if (status == FriendStatus.APPROVE) {
            actionButton.setImageResource(R.drawable.ic_remove_from_friend);
            actionButton.setOnClickListener(new ProfileCallbackClickListener(this, data));
        } else if (status == FriendStatus.CREATED) {
            actionButton.setImageResource(R.drawable.ic_icon_hourglass);
            // A pending request's button does nothing, and the listener from an earlier bind is
            // dropped.
            actionButton.setOnClickListener(null);
            // Objects.equals also handles a null currentUserId or a null profile ID.
            if (Objects.equals(currentUserId, data.getID())) visible = false;
        } else {
            // Any other status, including null, offers the add-friend action.
            actionButton.setImageResource(R.drawable.ic_add_to_friend);
            actionButton.setOnClickListener(new ProfileOwnerClickListener(this, data));
        }
        actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);

        // The callback is read at click time, so a listener set after binding is still used.
        row.contentLayout.setOnClickListener(v -> {
            if (onPersonClick != null) onPersonClick.invoke(data);
        });
        // Captures this row's button and profile id for the popup.
        row.complaintButton.setOnClickListener(new PersonComplaintClickListener(this, row.complaintButton, data.getID()));
    }

    /**
     * Shows the complaint reasons (the second list of the pair) under the button; the picked
     * reason's id (from the first list) goes to {@link #onComplaint} with the profile id.
     */
    public final void showComplaintPopup(Pair<? extends List<String>, ? extends List<String>> reasons, ImageButton imb, String id) {
        ListPopupWindow popup = new ListPopupWindow(imb.getContext());
        ArrayAdapter<String> items = new ArrayAdapter<>(imb.getContext(), R.layout.popup_list, reasons.getSecond());
        popup.setAdapter(items);
        popup.setAnchorView(imb);
        popup.setDropDownGravity(android.view.Gravity.END);
        Context context = imb.getContext();
        // As wide as the widest reason, so long reasons are not cut off at the button's width.
        popup.setContentWidth(ViewUtils.measureContentWidth(context, items));
        // Gets the whole pair, so a picked position can be mapped to its reason id, and the popup,
        // so it can be closed.
        popup.setOnItemClickListener(new PopupItemClickListener(this, reasons, id, popup));
        popup.show();
    }
}
