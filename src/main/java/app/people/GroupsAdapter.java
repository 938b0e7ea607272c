/*
 * Shows a growable list of groups and routes taps on them outward through nullable callbacks.
 * setGroups appends a batch and announces only the inserted range, while clearGroups empties the
 * list. Each bind fills a row from its Groups item, reports the bound position through
 * onIndexSelected and installs listeners: a row tap goes to onGroupClick, and a complaint tap goes
 * through GroupComplaintClickListener to showPopup, whose pick reaches onPopupSelected with the
 * group id.
 */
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

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.City;
import com.quanedor.domain.data.entity.main.groups.Groups;

import adapters.BaseAdapter;
import app.binding.GroupItemBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import ui.contract.GroupsTabState;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public final class GroupsAdapter extends BaseAdapter implements GroupsTabState {
    /**
     * Each of the three callbacks starts null and is checked before use, so the adapter works with
     * any of them unset.
     */
    public Function1<? super Groups, Unit> onGroupClick;
    public Function2<? super String, ? super String, Unit> onPopupSelected;
    public Function1<? super Integer, Unit> onIndexSelected;
    /**
     * Changed in place by setGroups and clearGroups; when bit 0 of the mask is clear, this is the
     * caller's own list, so the caller sees those changes.
     */
    public final List<Groups> groups;

    /**
     * Bit 0 of mask set means use a new empty list instead of the one passed in.
     */
    public GroupsAdapter(List list, final int mask) {
        if ((mask & 0x1) != 0x0) {
            list = new ArrayList();
        }
        // Runs after the mask step, so a null list is accepted only when bit 0 replaces it.
        Intrinsics.checkNotNullParameter(list, "items");
        this.groups = (List<Groups>)list;
    }

    @Override
    public void setGroups(final List<Groups> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // Example: with 20 groups held and 10 appended, rows 20 through 29 are announced as
        // inserted; the size must be read before addAll for that start index to be right.
        final int size = this.getGroups().size();
        this.getGroups().addAll(list);
        this.notifyItemRangeInserted(size, list.size());
    }

    @Override
    public List<Groups> getGroups() {
        return this.groups;
    }

    @Override
    public void clearGroups() {
        this.getGroups().clear();
        // The whole data set is reported changed because every row is gone.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.getGroups().size();
    }

    @Override
    public ViewBinding createViewHolder(final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        return GroupItemBinding.inflate(this.getInflater(viewGroup), viewGroup, false);
    }

    @Override
    public void bindViewHolder(final ViewBinding viewBinding, final int position) {
        final GroupItemBinding groupItemBinding = (GroupItemBinding)viewBinding;
        Intrinsics.checkNotNullParameter(groupItemBinding, "<this>");
        // Called on every bind with the adapter position, including rebinds of rows already shown.
        final Function1<? super Integer, Unit> onIndexSelected = this.onIndexSelected;
        if (onIndexSelected != null) {
            onIndexSelected.invoke(position);
        }
        final Groups group = this.getGroups().get(position);
        // A null or empty teaser hides the title; a teaser shows it again on a reused row.
        if (group.getTeaser() == null || group.getTeaser().length() == 0) {
            final TextView titleView = groupItemBinding.titleView;
            Intrinsics.checkNotNullExpressionValue(titleView, "itemGroupsContentTv");
            titleView.setVisibility(View.GONE);
        }
        else {
            groupItemBinding.titleView.setVisibility(View.VISIBLE);
            groupItemBinding.titleView.setText(group.getTeaser());
        }
        groupItemBinding.membersView.setText(group.getTitle());
        final ImageView imageView = groupItemBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "itemGroupsIv");
        ViewUtils.load(imageView, group.getLogoUrl(), R.drawable.ic_logo_toolbar);
        final TextView countryView = groupItemBinding.countryView;
        Intrinsics.checkNotNullExpressionValue(countryView, "");
        // The member count fills the groups_members string; the text is mine_shaft for private
        // groups and chambray otherwise.
        ViewUtils.setFormattedText(countryView, R.string.groups_members, new Object[] { group.getUsersCount() });
        ViewUtils.setTextColorFromResource(countryView, group.getPrivate() ? R.color.mine_shaft : R.color.chambray);
        final View typeView = groupItemBinding.typeView;
        Intrinsics.checkNotNullExpressionValue(typeView, "itemGroupsTypeTv");
        // The type label is visible only for private groups.
        typeView.setVisibility((group.getPrivate() ^ true) ? View.GONE : View.VISIBLE);
        final TextView contentView = groupItemBinding.contentView;
        final City city = group.getCity();
        // A group with no city shows empty text, since setText receives null.
        contentView.setText(((city == null) ? null : city.getName()));
        final View contentLayout = groupItemBinding.contentLayout;
        Intrinsics.checkNotNullExpressionValue(contentLayout, "itemGroupsCl");
        contentLayout.setOnClickListener(new GroupClickListener(this, group));
        final ImageButton complaintButton = groupItemBinding.complaintButton;
        Intrinsics.checkNotNullExpressionValue(complaintButton, "itemGroupsComplaint");
        // A new listener on each bind keeps the click tied to this row's binding and group.
        complaintButton.setOnClickListener(new GroupComplaintClickListener(this, groupItemBinding, group));
    }

    /**
     * Lists pair.second in a popup anchored at the button's end edge and sized by
     * measureContentWidth to fit its items; a tapped position is resolved by
     * PopupItemClickListener against pair.first and sent with id.
     */
    public final void showPopup(final Pair<? extends List<String>, ? extends List<String>> pair, final ImageButton anchorView, final String id) {
        final ListPopupWindow listPopup = new ListPopupWindow(anchorView.getContext());
        final ArrayAdapter adapter = new ArrayAdapter(anchorView.getContext(), R.layout.popup_list, pair.getSecond());
        listPopup.setAdapter(adapter);
        listPopup.setAnchorView(anchorView);
        // The popup is aligned to the anchor's end edge.
        listPopup.setDropDownGravity(Gravity.END);
        final Context context = anchorView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "imb.context");
        listPopup.setContentWidth(ViewUtils.measureContentWidth(context, adapter));
        listPopup.setOnItemClickListener(new PopupItemClickListener(this, pair, id, listPopup));
        listPopup.show();
    }
}
