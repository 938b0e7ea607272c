/*
 * Recycler adapter for a list of people that owns a mutable profile list exposed through
 * ProfileListState. The constructor registers the adapter with the ProfileView and asks it to load
 * friends. Each row shows avatar, name and city, and its action button changes with the profile's
 * friend status. Row, action and complaint clicks go to listener objects created on each bind with
 * this adapter and the row's ProfileData. showComplaintPopup builds the popup list of complaint
 * reasons.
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

import com.quanedor.R;
import com.quanedor.domain.data.entity.enums.FriendStatus;
import com.quanedor.domain.data.entity.main.profile.ProfileData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.adapter.BindingAdapter;
import app.binding.PersonItemBinding;
import app.util.ViewUtils;
import ui.contract.ProfileListState;
import ui.contract.ProfileView;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.ListPopupWindow;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class ProfileListAdapter extends BindingAdapter implements ProfileListState {

    /**
     * Compared with each profile's ID to hide the action button on a pending request for the
     * current user.
     */
    public final String currentUserId;

    /**
     * Starts empty. getProfiles returns this same list object.
     */
    public List<ProfileData> profiles;

    public ProfileListAdapter(ProfileView user, String userId) {
        super(user);
        this.currentUserId = userId;
        this.profiles = new ArrayList<>();
        // The list screen's presenter fills this adapter's profiles and redraws it.
        user.attachDataSource(this);
        user.loadFriends();
    }

    @Override
    public List<ProfileData> getProfiles() {
        return this.profiles;
    }

    @Override
    public int getItemCount() {
        return this.profiles.size();
    }

    @Override
    public ViewBinding onCreateViewHolder(ViewGroup vgInflatedView) {
        return PersonItemBinding.inflate(this.layoutInflater(vgInflatedView), vgInflatedView, false);
    }

    @Override
    public void onBindViewHolder(ViewBinding viewBinding, int index) {
        PersonItemBinding itemView = (PersonItemBinding) viewBinding;
        ProfileData data = this.profiles.get(index);

        ImageView avatarView = itemView.avatarView;
        ViewUtils.applyCardStyle(ViewUtils.load(avatarView, data.getPhotoUrl(), 0));

        TextView nameView = itemView.nameView;
        // The name_lastname string receives the last name first, then the first name.
        ViewUtils.setFormattedText(nameView, R.string.name_lastname, data.getLastName(), data.getFirstName());

        // getCity must return a city object, or this line throws NullPointerException.
        itemView.cityView.setText(data.getCity().getName());

        ImageButton actionButton = itemView.actionButton;
        FriendStatus friendStatus = data.getFriendStatus();
        // the button is hidden for the current user's own pending request
        boolean visible = true;
        // A null status makes the switch throw NullPointerException, and a FriendStatus constant
        // not listed here throws NoWhenBranchMatchedException.
        switch (friendStatus) {
            case APPROVE:
                actionButton.setImageResource(R.drawable.ic_remove_from_friend);
                actionButton.setOnClickListener(new RemoveFriendClickListener(this, data));
                break;
            // A pending request's button does nothing; a recycled button drops its earlier listener.
            case CREATED: {
                actionButton.setImageResource(R.drawable.ic_icon_hourglass);
                actionButton.setOnClickListener(null);
                String status = "!!!!!!!!!!!!" + data.getFriendStatus().getStatus();
                System.out.println(status);
                // Objects.equals also treats two null IDs as equal, which hides the button too.
                if (Objects.equals(this.currentUserId, data.getID())) {
                    visible = false;
                }
                break;
            }
            // Unknown and rejected statuses both offer the add-friend action.
            case UNKNOWN:
            case REJECT:
                actionButton.setImageResource(R.drawable.ic_add_to_friend);
                actionButton.setOnClickListener(new AddFriendClickListener(this, data));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Visibility is set on every bind, so a recycled row that was hidden becomes visible again
        // for other statuses.
        actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);

        View contentLayout = itemView.contentLayout;
        contentLayout.setOnClickListener(new ProfileClickListener(this, data));

        View complaintButton = itemView.complaintButton;
        // The complaint listener receives the row binding as well as the profile.
        complaintButton.setOnClickListener(new ComplaintClickListener(this, itemView, data));
    }

    public final void showComplaintPopup(Pair<? extends List<String>, ? extends List<String>> actionData, ImageButton imb, String profileId) {
        ListPopupWindow actionPopup = new ListPopupWindow(imb.getContext());
        // Only the second list of the pair becomes the popup's labels; the whole pair goes to the
        // item click listener.
        ArrayAdapter<String> safeAdapter = new ArrayAdapter<>(imb.getContext(), R.layout.popup_list, actionData.getSecond());
        actionPopup.setAdapter(safeAdapter);
        actionPopup.setAnchorView(imb);
        // Aligns the popup with the end edge of the anchor button.
        actionPopup.setDropDownGravity(Gravity.END);
        Context context = imb.getContext();
        // The popup width is measured from the adapter's items rather than taken from the anchor.
        actionPopup.setContentWidth(ViewUtils.measureContentWidth(context, safeAdapter));
        // The listener receives the pair, the profile ID and the popup itself.
        actionPopup.setOnItemClickListener(new ComplaintReasonClickListener(this, actionData, profileId, actionPopup));
        actionPopup.show();
    }
}
