/*
 * Binds profile entries into item_bid rows and turns row taps into calls on callbacks supplied at
 * construction. Profiles accumulate in one list: setProfileItems appends a page and announces just
 * the inserted range, and clearProfiles empties the list and refreshes everything. setCount,
 * setOffset and setLimit each store a position and announce one insert, change or removal there.
 * Each bind reports its position through onPositionBound, fills the row and attaches fresh
 * listeners that carry that row's ProfileData. The complaint button leads to showComplaintPopup,
 * either at once or after the reasons load, and a picked entry goes to a PopupItemClickListener.
 */
package app.people;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.BidItemBinding;
import app.adapter.BindingAdapter;
import app.util.ViewUtils;
import com.quanedor.R;
import com.quanedor.domain.data.entity.main.profile.ProfileData;
import ui.contract.ProfileTabState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the profile list (item_bid binding).
 *
 * <p>Each row shows apply/decline buttons for incoming entries, a cancel
 * button otherwise, and a complaint button. New pages are appended through
 * {@link ProfileTabState}.</p>
 */
public final class ProfileAdapter extends BindingAdapter implements ProfileTabState {

    /**
     * Invoked on every bind without a null check, so a null value makes binding throw.
     */
    public Function1<? super Integer, Unit> onPositionBound;
    public Function1<? super ProfileData, Unit> onApplyClick;
    public Function1<? super ProfileData, Unit> onDeclineClick;
    public Function1<? super ProfileData, Unit> onCancelClick;
    public Function1<? super ProfileData, Unit> onProfileClick;
    public Function2<? super String, ? super String, Unit> onComplaint;

    /**
     * getProfileItems returns this list itself, not a copy, so changes made through it bypass the
     * notifications in setProfileItems.
     */
    public final List<ProfileData> profiles;

    /**
     * count, offset and limit each hold the last position passed to their setter, which also
     * announces one row event at that position.
     */
    public int count;
    public int offset;
    public int limit;

    public ProfileAdapter(Function1<? super Integer, Unit> onPositionBound,
                          Function1<? super ProfileData, Unit> onApplyClick,
                          Function1<? super ProfileData, Unit> onDeclineClick,
                          Function1<? super ProfileData, Unit> onCancelClick,
                          Function1<? super ProfileData, Unit> onProfileClick,
                          Function2<? super String, ? super String, Unit> onComplaint) {
        this.onPositionBound = onPositionBound;
        this.onApplyClick = onApplyClick;
        this.onDeclineClick = onDeclineClick;
        this.onCancelClick = onCancelClick;
        this.onProfileClick = onProfileClick;
        this.onComplaint = onComplaint;
        this.profiles = new ArrayList<>();
    }

    @Override
    public List<ProfileData> getProfileItems() {
        return this.profiles;
    }

    @Override
    public void setProfileItems(List<ProfileData> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The old size is the index of the first new row; with 20 rows and a page of 10, inserts
        // are announced at positions 20 through 29.
        int start = this.profiles.size();
        this.profiles.addAll(it);
        // An empty page adds nothing and announces a zero-item range.
        this.notifyItemRangeInserted(start, it.size());
    }

    @Override
    public void clearProfiles() {
        this.profiles.clear();
        // A full refresh, since every position is gone at once.
        this.notifyDataSetChanged();
    }

    /** The presenter added a row at this position. */
    @Override
    public void setCount(int count) {
        this.count = count;
        // Only announces an insert; the new row must already be in profiles, or getItemCount and
        // the announcement disagree.
        this.notifyItemInserted(count);
    }

    /** The presenter changed the row at this position. */
    @Override
    public void setOffset(int offset) {
        this.offset = offset;
        // Rebinding that row also calls onPositionBound again for its position.
        this.notifyItemChanged(offset);
    }

    /** The presenter removed the row at this position (a request approved, cancelled or declined). */
    @Override
    public void setLimit(int limit) {
        this.limit = limit;
        // Only announces a removal; the item must already be gone from profiles for the counts to
        // match.
        this.notifyItemRemoved(limit);
    }

    @Override
    public int getItemCount() {
        return this.profiles.size();
    }

    @Override
    public ViewBinding onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "<this>");
        View view = layoutInflater(parent).inflate(R.layout.item_bid, parent, false);
        // id follows the lookup in progress, so the exception names the first missing view,
        // checked in the order below.
        int id = R.id.item_bid_complaint;
        ImageButton complaintButton = (ImageButton)
                ViewUtils.findDescendantView(view, R.id.item_bid_complaint);
        if (complaintButton != null) {
            id = R.id.item_people_apply_btn;
            Button applyButton = (Button) ViewUtils.findDescendantView(view, R.id.item_people_apply_btn);
            if (applyButton != null) {
                id = R.id.item_people_avatar_iv;
                ImageView avatarView = (ImageView) ViewUtils.findDescendantView(view, R.id.item_people_avatar_iv);
                if (avatarView != null) {
                    id = R.id.item_people_cancel_btn;
                    Button cancelButton = (Button) ViewUtils.findDescendantView(view, R.id.item_people_cancel_btn);
                    if (cancelButton != null) {
                        id = R.id.item_people_city_tv;
                        TextView cityView = (TextView) ViewUtils.findDescendantView(view, R.id.item_people_city_tv);
                        if (cityView != null) {
                            ConstraintLayout contentLayout = (ConstraintLayout) view;
                            id = R.id.item_people_decline_btn;
                            Button declineButton = (Button) ViewUtils.findDescendantView(view, R.id.item_people_decline_btn);
                            if (declineButton != null) {
                                id = R.id.item_people_name_tv;
                                TextView nameView = (TextView) ViewUtils.findDescendantView(view, R.id.item_people_name_tv);
                                if (nameView != null) {
                                    return new BidItemBinding(contentLayout, complaintButton, applyButton,
                                            avatarView, cancelButton, cityView, contentLayout, declineButton,
                                            nameView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }

    @Override
    public void onBindViewHolder(ViewBinding binding, int position) {
        BidItemBinding row = (BidItemBinding) binding;
        Intrinsics.checkNotNullParameter(row, "<this>");
        // Runs before the row is filled, including the rebinds that setOffset triggers.
        this.onPositionBound.invoke(position);
        ProfileData data = (ProfileData) this.profiles.get(position);
        ImageView avatarView = row.avatarView;
        Intrinsics.checkNotNullExpressionValue(avatarView, "itemPeopleAvatarIv");
        // A deleted profile shows the bg_deleted drawable instead of its photo URL, so the loader
        // receives either an Integer resource id or the URL.
        Object photo = data.getDeleted() ? Integer.valueOf(R.drawable.bg_deleted) : data.getPhotoUrl();
        ViewUtils.applyCardStyle(ViewUtils.load(avatarView, photo, 0));
        TextView nameView = row.nameView;
        Intrinsics.checkNotNullExpressionValue(nameView, "itemPeopleNameTv");
        // Last name goes in before first name as the name_lastname format arguments.
        ViewUtils.setFormattedText(nameView, R.string.name_lastname, data.getLastName(), data.getFirstName());
        row.cityView.setText(data.getCity().getName());
        View applyButton = row.applyButton;
        Intrinsics.checkNotNullExpressionValue(applyButton, "itemPeopleApplyBtn");
        // Apply and decline show only for incoming entries, and cancel only for the rest; all
        // three are set on every bind, so a recycled row drops its earlier state.
        applyButton.setVisibility(data.isIncoming() ? View.VISIBLE : View.GONE);
        View declineButton = row.declineButton;
        Intrinsics.checkNotNullExpressionValue(declineButton, "itemPeopleDeclineBtn");
        declineButton.setVisibility(data.isIncoming() ? View.VISIBLE : View.GONE);
        View cancelButton = row.cancelButton;
        Intrinsics.checkNotNullExpressionValue(cancelButton, "itemPeopleCancelBtn");
        boolean incoming = data.isIncoming();
        cancelButton.setVisibility(incoming ? View.GONE : View.VISIBLE);
        View applyClickView = row.applyButton;
        Intrinsics.checkNotNullExpressionValue(applyClickView, "itemPeopleApplyBtn");
        // New listeners on every bind capture this row's ProfileData, so a recycled view never
        // acts on the profile it showed before.
        applyClickView.setOnClickListener(new ApplyClickListener(this, data));
        View declineClickView = row.declineButton;
        Intrinsics.checkNotNullExpressionValue(declineClickView, "itemPeopleDeclineBtn");
        declineClickView.setOnClickListener(new DeclineClickListener(this, data));
        View cancelClickView = row.cancelButton;
        Intrinsics.checkNotNullExpressionValue(cancelClickView, "itemPeopleCancelBtn");
        cancelClickView.setOnClickListener(new CancelClickListener(this, data));
        View contentLayout = row.contentLayout;
        Intrinsics.checkNotNullExpressionValue(contentLayout, "itemPeopleCl");
        contentLayout.setOnClickListener(new ProfileClickListener(this, data));
        View complaintButton = row.complaintButton;
        Intrinsics.checkNotNullExpressionValue(complaintButton, "itemBidComplaint");
        // The complaint listener also gets the row binding, so it can reach this row's complaint
        // button as the anchor.
        complaintButton.setOnClickListener(new BidComplaintClickListener(this, row, data));
    }

    /**
     * Displays the complaint popup anchored to the given button.
     *
     * @param complaintData a pair of complaint reasons and complaint types; the types are listed
     * @param bindingBtGroupComplaint the complaint button view to anchor the popup to
     * @param profileId the ID of the profile associated with the complaint
     */
    public final void showComplaintPopup(Pair<? extends List<String>, ? extends List<String>> complaintData,
                                         ImageButton bindingBtGroupComplaint, String profileId) {
        // A new popup is built on each call, so nothing from an earlier popup is reused.
        ListPopupWindow complaintPopup = new ListPopupWindow(bindingBtGroupComplaint.getContext());
        ArrayAdapter adapter = new ArrayAdapter<>(bindingBtGroupComplaint.getContext(),
                R.layout.popup_list, complaintData.getSecond());
        complaintPopup.setAdapter(adapter);
        complaintPopup.setAnchorView(bindingBtGroupComplaint);
        // END gravity lines the dropdown up with the anchor button's end edge.
        complaintPopup.setDropDownGravity(Gravity.END);
        Context context = bindingBtGroupComplaint.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "imb.context");
        // Width comes from ViewUtils.measureContentWidth over the listed items rather than from
        // the anchor's width.
        complaintPopup.setContentWidth(ViewUtils.measureContentWidth(context, adapter));
        complaintPopup.setOnItemClickListener(
                new PopupItemClickListener(this, complaintData, profileId, complaintPopup));
        // show() comes last, after the adapter, anchor, width and click listener are set, since
        // the popup uses them when it is laid out.
        complaintPopup.show();
    }
}
