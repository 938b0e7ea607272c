package app.people;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.viewbinding.ViewBinding;

import app.binding.GroupItemBinding;
import app.adapter.BindingAdapter;
import app.util.ViewUtils;
import com.quanedor.R;
import com.quanedor.domain.data.entity.main.City;
import com.quanedor.domain.data.entity.main.groups.Groups;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the groups list (R.layout.item_groups).
 *
 * <p>The per-row complaint button shows a popup listing the second list of
 * the given complaint data; the selection is handled by a
 * {@link PopupItemClickListener} together with the tapped group id.</p>
 */
public final class GroupsListAdapter extends ComplaintAdapter {

    /**
     * The list is kept as given, not copied; item count and binding both read it directly.
     */
    public GroupsListAdapter(List<Groups> groups) {
        this.groups = groups;
    }

    public final List<Groups> groups;
    /**
     * Null until setOnGroupClick is called; GroupsListClickListener then does nothing on a tap.
     */
    public Function1<? super Groups, Unit> onGroupClick;
    /**
     * Null until setOnComplaintSubmit is called, and complaintListener returns it as it is.
     */
    public Function2<? super String, ? super String, Unit> onComplaintSubmit;

    /** Sets what a tap on a group row does. */
    public final void setOnGroupClick(Function1<? super Groups, Unit> listener) {
        this.onGroupClick = listener;
    }

    /** Sets what a reason picked in a row's complaint popup does (reason id, group id). */
    public final void setOnComplaintSubmit(Function2<? super String, ? super String, Unit> listener) {
        this.onComplaintSubmit = listener;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public ViewBinding onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        // Not attached to the parent here; the parent only supplies layout params, and the list
        // adds the row itself.
        return GroupItemBinding.inflate(layoutInflater(viewGroup), viewGroup, false);
    }

    @Override
    public void onBindViewHolder(ViewBinding binding, int position) {
        GroupItemBinding row = (GroupItemBinding) binding;

        Intrinsics.checkNotNullParameter(row, "<this>");
        // The position indexes straight into groups, so it must be below groups.size().
        Groups group = this.groups.get(position);

        String teaser = group.getTeaser();
        // A null or empty teaser hides the title view.
        if (teaser == null || teaser.length() == 0) {
            View teaserView = (View) row.titleView;
            Intrinsics.checkNotNullExpressionValue(teaserView, "itemGroupsContentTv");
            teaserView.setVisibility(View.GONE);
        } else {
            // Shown again, for a recycled row hidden by an empty teaser.
            row.titleView.setVisibility(View.VISIBLE);
            row.titleView.setText(group.getTeaser());
        }

        // The group title goes to membersView, and the member count goes to countryView below.
        row.membersView.setText(group.getTitle());
        ImageView imageView = row.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "itemGroupsIv");
        ViewUtils.load(imageView, group.getLogoUrl(), R.drawable.ic_logo_toolbar);
        TextView membersCountView = row.countryView;
        Intrinsics.checkNotNullExpressionValue(membersCountView, "");
        // R.string.groups_members is formatted with the group's users count.
        ViewUtils.setFormattedText(membersCountView, R.string.groups_members, group.getUsersCount());
        // Private groups use mine_shaft for the member count and public groups use chambray; the
        // type label is shown only for private groups.
        ViewUtils.setTextColorFromResource(membersCountView,
                group.getPrivate() ? R.color.mine_shaft : R.color.chambray);
        View typeView = row.typeView;
        Intrinsics.checkNotNullExpressionValue(typeView, "itemGroupsTypeTv");
        // This is set on every bind, so a recycled row shows the type label only for a private
        // group.
        typeView.setVisibility(group.getPrivate() ? View.VISIBLE : View.GONE);
        TextView cityView = row.contentView;
        City city = group.getCity();
        // A group with no city clears the text, so a recycled row does not keep the city of an
        // earlier group.
        cityView.setText(city == null ? null : city.getName());
        View contentLayout = row.contentLayout;
        Intrinsics.checkNotNullExpressionValue(contentLayout, "itemGroupsCl");
        // New listeners are attached on every bind, so each click refers to the group at this
        // position.
        contentLayout.setOnClickListener(new GroupsListClickListener(this, group));
        View complaintButton = row.complaintButton;
        Intrinsics.checkNotNullExpressionValue(complaintButton, "itemGroupsComplaint");
        // This listener keeps the row binding, so the popup anchors to this row's complaint
        // button.
        complaintButton.setOnClickListener(new GroupsListComplaintClickListener(this, row, group));
    }

    /**
     * Displays the complaint popup anchored to the given button.
     *
     * @param complaintData a pair of complaint reasons and complaint types; the types are listed
     * @param bindingGroupComplaint the complaint button view to anchor the popup to
     * @param parentGroupId the ID of the group associated with the complaint
     */
    public final void showComplaintPopup(Pair<? extends List<String>, ? extends List<String>> complaintData,
                                         ImageButton bindingGroupComplaint, String parentGroupId) {
        ListPopupWindow popup = new ListPopupWindow(bindingGroupComplaint.getContext());
        // Only the second list is shown; a popup position is an index into that list.
        ArrayAdapter adapter = new ArrayAdapter<>(bindingGroupComplaint.getContext(),
                R.layout.popup_list, complaintData.getSecond());
        popup.setAdapter(adapter);
        popup.setAnchorView(bindingGroupComplaint);
        popup.setDropDownGravity(Gravity.END);
        Context context = bindingGroupComplaint.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "imb.context");
        // The content width is set to the widest item, so long types are not cut off by the
        // anchor's width.
        popup.setContentWidth(ViewUtils.measureContentWidth(context, adapter));
        // Gets the whole pair, the group id and the popup, so a picked position can be mapped and
        // the popup closed.
        popup.setOnItemClickListener(
                new PopupItemClickListener(this, complaintData, parentGroupId, popup));
        // Shown last, after the adapter, anchor, width and listener are in place.
        popup.show();
    }

    /**
     * The complaint callback PopupItemClickListener reaches through ComplaintAdapter.onComplaint
     * once this adapter extends ComplaintAdapter.
     */
    public Function2<? super String, ? super String, Unit> complaintListener() {
        // May be null if setOnComplaintSubmit was never called.
        return this.onComplaintSubmit;
    }
}
