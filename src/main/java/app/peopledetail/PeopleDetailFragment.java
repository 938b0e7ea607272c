/*
 * Shows one user's profile and lets the viewer add or remove them as a friend, or open their
 * friends, their groups or a chat. createBinding inflates the layout into a PeopleDetailBinding,
 * and createPresenter lazily builds a ProfilePresenterImpl around the profile field. The
 * ProfileView callbacks fill or toggle views from the data they receive, and every one that
 * touches views returns early when no binding is held. Button clicks either call into the
 * presenter or navigate directly. Friend-state changes collect in friendStates and are republished
 * as a fragment result under requestKey, so profile and requestKey must be set before they are
 * used.
 */
package app.peopledetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.mvp.base.Presenter;

import app.util.AppUtils;
import util.ContextUtils;
import util.FragmentUtils;
import app.util.ViewUtils;

import app.binding.PeopleDetailBinding;
import app.people.EducationAdapter;

import com.quanedor.R;
import com.quanedor.domain.data.entity.chats.ChatWith;
import com.quanedor.domain.data.entity.enums.FriendStatus;
import com.quanedor.domain.data.entity.main.education.Education;
import com.quanedor.domain.data.entity.main.profile.ProfileData;
import com.quanedor.domain.data.entity.main.profile.ProfileDetails;
import com.quanedor.ui.main.main_pager.chats.ChatActivity;
import com.quanedor.ui.main.main_pager.peoples.GroupsListActivity;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui.base.BaseMvpFragment;

import app.peopledetail.ProfilePresenter;
import app.peopledetail.ProfilePresenterImpl;
import app.peopledetail.ProfileView;

import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

public final class PeopleDetailFragment extends BaseMvpFragment implements ProfileView {
    /**
     * Profile shown on this screen; getProfile() throws an uninitialized-property exception while
     * it is null, so it must be assigned before the presenter or the header is built.
     */
    public ProfileData profile;
    /**
     * Key for the fragment result and for UserFriendsFragment's arguments; read only in
     * setFriendStatus and the friends click, and each of them throws if it is still null.
     */
    public String requestKey;
    /**
     * Builds the presenter once, on the first getValue(), from the profile at that moment;
     * reassigning profile afterwards does not change the object the presenter was given.
     */
    public final Lazy presenterLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new ProfilePresenterImpl(getProfile());
        }
    });
    /**
     * Latest friend state per profile ID, kept across calls so that each published result carries
     * every ID changed on this screen so far; LinkedHashMap keeps the order the IDs were first
     * added.
     */
    public Map<String, Boolean> friendStates = new LinkedHashMap<>();

    public static final int requestCode = 0;

    public PeopleDetailFragment() {
        super();
    }

    /**
     * Casts the base presenter to ProfilePresenter so the click listeners can call addFriend,
     * removeFriend and onChatClicked on it.
     */
    public static final ProfilePresenter presenterOf(PeopleDetailFragment peopleDetailFragment) {
        return (ProfilePresenter) peopleDetailFragment.getPresenter();
    }

    public final ProfileData getProfile() {
        ProfileData profileData = this.profile;
        if (profileData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profile");
            throw null;
        }
        return profileData;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflate");
        // Inflates with attachToRoot false and adds the view by hand only when asked, so container
        // may be null only when attachToParent is false.
        View view = inflater.inflate(R.layout.fragment_people_detail, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        // Each child is resolved through requireChild, so a layout missing any of these IDs fails
        // here, naming the resource, instead of failing later with a bare null.
        ImageButton fbIb = (ImageButton) requireChild(view, R.id.fb_ib);
        ImageButton instIb = (ImageButton) requireChild(view, R.id.inst_ib);
        Button addBtn = (Button) requireChild(view, R.id.people_detail_add_btn);
        ImageButton backIb = (ImageButton) requireChild(view, R.id.people_detail_back_ib);
        Button chatBtn = (Button) requireChild(view, R.id.people_detail_chat_btn);
        TextView contentTv = (TextView) requireChild(view, R.id.people_detail_content_tv);
        TextView countryTv = (TextView) requireChild(view, R.id.people_detail_country_tv);
        TextView educationHint = (TextView) requireChild(view, R.id.people_detail_education_hint);
        Button friendsBtn = (Button) requireChild(view, R.id.people_detail_friends_btn);
        TextView friendsHint = (TextView) requireChild(view, R.id.people_detail_friends_hint);
        Button groupsBtn = (Button) requireChild(view, R.id.people_detail_groups_btn);
        TextView groupsHint = (TextView) requireChild(view, R.id.people_detail_groups_hint);
        TextView idTv = (TextView) requireChild(view, R.id.people_detail_id_tv);
        TextView nameTv = (TextView) requireChild(view, R.id.people_detail_name_tv);
        Button removeBtn = (Button) requireChild(view, R.id.people_detail_remove_btn);
        ImageView titleIv = (ImageView) requireChild(view, R.id.people_detail_title_iv);
        RecyclerView detailRv = (RecyclerView) requireChild(view, R.id.peoples_detail_rv);
        LinearLayout socialLl = (LinearLayout) requireChild(view, R.id.social_ll);
        View view3 = requireChild(view, R.id.view3);
        View view4 = requireChild(view, R.id.view4);
        View view5 = requireChild(view, R.id.view5);
        View view6 = requireChild(view, R.id.view6);
        ImageButton vkIb = (ImageButton) requireChild(view, R.id.vk_ib);
        // The root is cast to NestedScrollView, so the layout's top element must be one; the
        // argument order must match the PeopleDetailBinding constructor exactly.
        return new PeopleDetailBinding((NestedScrollView) view, fbIb, instIb, addBtn, backIb, chatBtn,
                contentTv, countryTv, educationHint, friendsBtn, friendsHint, groupsBtn, groupsHint,
                idTv, nameTv, removeBtn, titleIv, detailRv, socialLl, view3, view4, view5, view6, vkIb);
    }

    // Looks up a child of the inflated layout and fails with its resource name when it is absent.
    private static View requireChild(View root, int id) {
        View child = ViewUtils.findDescendantView(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public Presenter createPresenter() {
        // Goes through the lazy holder, so repeated calls return the same presenter instance.
        return (ProfilePresenterImpl) this.presenterLazy.getValue();
    }

    @Override
    public void navigateToChat(ChatWith chatWith) {
        // ChatExtraInitializer puts the ChatWith on the launching Intent as the "chat_detail"
        // extra.
        ContextUtils.startActivity$default(this, Reflection.getOrCreateKotlinClass(ChatActivity.class), 0, new ChatExtraInitializer(chatWith), 2);
    }

    @Override
    public void showAddFriendNames(String lastName, String firstName) {
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        // The toast text is toast_added formatted with the last name first and the first name
        // second, in the order passed here.
        ContextUtils.showToast$default(this, ContextUtils.getFormattedString(this, R.string.toast_added, lastName, firstName), 0, 2);
    }

    @Override
    public Unit showCounters(ProfileData profileData) {
        Intrinsics.checkNotNullParameter(profileData, "it");
        // Leaves the views untouched when no binding is held.
        PeopleDetailBinding peopleDetailBinding = (PeopleDetailBinding) this.binding;
        if (peopleDetailBinding == null) {
            return Unit.INSTANCE;
        }
        TextView friendsHint = peopleDetailBinding.peopleDetailFriendsHint;
        Intrinsics.checkNotNullExpressionValue(friendsHint, "peopleDetailFriendsHint");
        // Each count is wrapped in a font tag coloured #354A94 before setHtmlText puts it into the
        // profile_friends text; the groups line below follows the same pattern with
        // isMemberGroupsCount.
        ViewUtils.setHtmlText(friendsHint, R.string.profile_friends, "<font color='#354A94'>" + profileData.getAllFriendsCount() + "</font>");
        TextView groupsHint = peopleDetailBinding.peopleDetailGroupsHint;
        Intrinsics.checkNotNullExpressionValue(groupsHint, "peopleDetailGroupsHint");
        ViewUtils.setHtmlText(groupsHint, R.string.profile_groups, "<font color='#354A94'>" + profileData.isMemberGroupsCount() + "</font>");
        return Unit.INSTANCE;
    }

    @Override
    public void showDetails(ProfileDetails profileDetails) {
        PeopleDetailBinding peopleDetailBinding = (PeopleDetailBinding) this.binding;
        if (peopleDetailBinding == null) {
            return;
        }
        // The about text is set whatever its value; hiding it is left to showNoAbout.
        peopleDetailBinding.peopleDetailContentTv.setText(profileDetails.getAbout());
        ImageButton vkButton = peopleDetailBinding.vkIb;
        Intrinsics.checkNotNullExpressionValue(vkButton, "vkIb");
        String vk = profileDetails.getVk();
        // A null VK link is treated as empty, so the button is shown and wired only for a
        // non-empty string; otherwise its visibility stays as laid out.
        if (vk == null) {
            vk = "";
        }
        if (vk.length() != 0) {
            vkButton.setVisibility(View.VISIBLE);
            vkButton.setOnClickListener(new VkLinkClickListener(this, vk));
        }
        LinearLayout socialRow = peopleDetailBinding.socialLl;
        Intrinsics.checkNotNullExpressionValue(socialRow, "socialLl");
        String vkLink = profileDetails.getVk();
        profileDetails.getFb();
        profileDetails.getInstagram();
        // Only the VK link decides the row: a null or empty link hides it with GONE so it takes no
        // space. Example: with vk "" the button is left untouched and the whole row collapses.
        if (vkLink == null || vkLink.length() == 0) {
            socialRow.setVisibility(View.GONE);
        }
    }

    @Override
    public Unit showEducation(List<Education> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        PeopleDetailBinding peopleDetailBinding = (PeopleDetailBinding) this.binding;
        if (peopleDetailBinding == null) {
            return null;
        }
        // An empty list collapses the education hint, the list and the view4 divider with GONE so
        // that no empty section remains; a non-empty list only gets a fresh EducationAdapter.
        if (list.isEmpty()) {
            TextView educationHint = peopleDetailBinding.peopleDetailEducationHint;
            Intrinsics.checkNotNullExpressionValue(educationHint, "peopleDetailEducationHint");
            educationHint.setVisibility(View.GONE);
            RecyclerView educationList = peopleDetailBinding.peoplesDetailRv;
            Intrinsics.checkNotNullExpressionValue(educationList, "peoplesDetailRv");
            educationList.setVisibility(View.GONE);
            View divider = peopleDetailBinding.view4;
            Intrinsics.checkNotNullExpressionValue(divider, "view4");
            divider.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        peopleDetailBinding.peoplesDetailRv.setAdapter(new EducationAdapter(list));
        return Unit.INSTANCE;
    }

    @Override
    public void showFriendRemoved() {
        PeopleDetailBinding peopleDetailBinding = (PeopleDetailBinding) this.binding;
        if (peopleDetailBinding == null) {
            return;
        }
        // Undoes the APPROVE state set in showProfileHeader: remove and chat disappear and add
        // comes back.
        Button removeButton = peopleDetailBinding.peopleDetailRemoveBtn;
        Intrinsics.checkNotNullExpressionValue(removeButton, "peopleDetailRemoveBtn");
        removeButton.setVisibility(View.GONE);
        Button chatButton = peopleDetailBinding.peopleDetailChatBtn;
        Intrinsics.checkNotNullExpressionValue(chatButton, "peopleDetailChatBtn");
        chatButton.setVisibility(View.GONE);
        Button addButton = peopleDetailBinding.peopleDetailAddBtn;
        Intrinsics.checkNotNullExpressionValue(addButton, "peopleDetailAddBtn");
        addButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFriendAdded() {
        PeopleDetailBinding peopleDetailBinding = (PeopleDetailBinding) this.binding;
        if (peopleDetailBinding == null) {
            return;
        }
        // Only the add button is hidden here; remove and chat are not shown, so they keep whatever
        // visibility they had.
        Button addButton = peopleDetailBinding.peopleDetailAddBtn;
        Intrinsics.checkNotNullExpressionValue(addButton, "peopleDetailAddBtn");
        addButton.setVisibility(View.GONE);
    }

    @Override
    public Unit showProfileHeader() {
        // Fills the whole header from the profile and wires every click
        // listener, so it must run after profile and requestKey are set.
        final PeopleDetailBinding peopleDetailBinding = (PeopleDetailBinding) this.binding;
        if (peopleDetailBinding == null) {
            return null;
        }
        TextView idView = peopleDetailBinding.peopleDetailIdTv;
        Intrinsics.checkNotNullExpressionValue(idView, "peopleDetailIdTv");
        ViewUtils.setFormattedText(idView, R.string.profile_id, getProfile().getID());
        TextView nameView = peopleDetailBinding.peopleDetailNameTv;
        Intrinsics.checkNotNullExpressionValue(nameView, "peopleDetailNameTv");
        ViewUtils.setFormattedText(nameView, R.string.concat, getProfile().getLastName(), getProfile().getFirstName());
        // The age comes from AppUtils.formatYearsAgo only when a birthday exists, otherwise null
        // is passed as the first format argument; getCity() must be non-null here, since getName()
        // is called on it directly.
        peopleDetailBinding.peopleDetailCountryTv.setText(ContextUtils.getFormattedString(this, R.string.years, getProfile().getBirthday() == null ? null : AppUtils.formatYearsAgo(getProfile().getBirthday()), getProfile().getCity().getName()));
        ImageView photoView = peopleDetailBinding.peopleDetailTitleIv;
        Intrinsics.checkNotNullExpressionValue(photoView, "peopleDetailTitleIv");
        ViewUtils.applyCardStyle(ViewUtils.load(photoView, getProfile().getPhotoUrl(), 0));
        Button friendsButton = peopleDetailBinding.peopleDetailFriendsBtn;
        Intrinsics.checkNotNullExpressionValue(friendsButton, "peopleDetailFriendsBtn");
        friendsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PeopleDetailFragment peopleDetailFragment = PeopleDetailFragment.this;
                String id = peopleDetailFragment.getProfile().getID();
                FragmentManager fragmentManager = peopleDetailFragment.getParentFragmentManager();
                // requestKey is read when the button is clicked, not when the listener is
                // attached, so it only has to be set before the first click.
                String key = peopleDetailFragment.requestKey;
                if (key == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("requestKey");
                    throw null;
                }
                // Replaces detail_container in the parent manager with UserFriendsFragment,
                // passing this screen's requestKey and the profile ID; the back-stack entry lets
                // Back return to this profile.
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                Bundle arguments = new Bundle();
                arguments.putString("requestKey", key);
                arguments.putString("userId", id);
                Fragment userFriendsFragment = new UserFriendsFragment();
                userFriendsFragment.setArguments(arguments);
                fragmentTransaction.replace(R.id.detail_container, userFriendsFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        Button groupsButton = peopleDetailBinding.peopleDetailGroupsBtn;
        Intrinsics.checkNotNullExpressionValue(groupsButton, "peopleDetailGroupsBtn");
        groupsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PeopleDetailFragment peopleDetailFragment = PeopleDetailFragment.this;
                String id = peopleDetailFragment.getProfile().getID();
                // Starts GroupsListActivity with the profile ID as the "id" extra, supplied
                // through UserIdExtraInitializer.
                ContextUtils.startActivity$default(peopleDetailFragment, Reflection.getOrCreateKotlinClass(GroupsListActivity.class), 0, new UserIdExtraInitializer(id), 2);
            }
        });
        FriendStatus friendStatus = getProfile().getFriendStatus();
        // APPROVE shows remove and chat, CREATED changes nothing, and any other status shows add;
        // a button not named in a branch keeps the visibility from the layout.
        switch (friendStatus) {
            case APPROVE:
                Button removeButton = peopleDetailBinding.peopleDetailRemoveBtn;
                Intrinsics.checkNotNullExpressionValue(removeButton, "peopleDetailRemoveBtn");
                removeButton.setVisibility(View.VISIBLE);
                Button chatButton = peopleDetailBinding.peopleDetailChatBtn;
                Intrinsics.checkNotNullExpressionValue(chatButton, "peopleDetailChatBtn");
                chatButton.setVisibility(View.VISIBLE);
                break;
            case CREATED:
                break;
            default:
                Button addButton = peopleDetailBinding.peopleDetailAddBtn;
                Intrinsics.checkNotNullExpressionValue(addButton, "peopleDetailAddBtn");
                addButton.setVisibility(View.VISIBLE);
                break;
        }
        // Listeners are attached to add, remove and chat whatever the status, so visibility alone
        // decides which actions can be pressed; each reads the profile through getProfile() at
        // click time.
        Button addButton = peopleDetailBinding.peopleDetailAddBtn;
        Intrinsics.checkNotNullExpressionValue(addButton, "peopleDetailAddBtn");
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PeopleDetailFragment.presenterOf(PeopleDetailFragment.this).addFriend(PeopleDetailFragment.this.getProfile());
            }
        });
        Button removeButton = peopleDetailBinding.peopleDetailRemoveBtn;
        Intrinsics.checkNotNullExpressionValue(removeButton, "peopleDetailRemoveBtn");
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PeopleDetailFragment.presenterOf(PeopleDetailFragment.this).removeFriend(PeopleDetailFragment.this.getProfile());
            }
        });
        Button chatButton = peopleDetailBinding.peopleDetailChatBtn;
        Intrinsics.checkNotNullExpressionValue(chatButton, "peopleDetailChatBtn");
        chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Chat only notifies the presenter; the actual launch happens in navigateToChat.
                PeopleDetailFragment.presenterOf(PeopleDetailFragment.this).onChatClicked();
            }
        });
        ImageButton backButton = peopleDetailBinding.peopleDetailBackIb;
        Intrinsics.checkNotNullExpressionValue(backButton, "peopleDetailBackIb");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PeopleDetailFragment.this.onBackPressed();
            }
        });
        return Unit.INSTANCE;
    }

    @Override
    public void showNoAbout() {
        PeopleDetailBinding peopleDetailBinding = (PeopleDetailBinding) this.binding;
        if (peopleDetailBinding == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the about view's space in the layout.
        peopleDetailBinding.peopleDetailContentTv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRemoveFriendNames(String lastName, String firstName) {
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        // Same toast pattern as showAddFriendNames, using the toast_removed text.
        ContextUtils.showToast$default(this, ContextUtils.getFormattedString(this, R.string.toast_removed, lastName, firstName), 0, 2);
    }

    @Override
    public void setFriendStatus(boolean friendState, ProfileData profileData) {
        Intrinsics.checkNotNullParameter(profileData, "profile");
        // Stores the new state under the profile ID, replacing any earlier value for that ID.
        // Example: (true, "7") then (false, "7") leaves {"7"=false}.
        this.friendStates.put(profileData.getID(), Boolean.valueOf(friendState));
        String key = this.requestKey;
        if (key == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestKey");
            throw null;
        }
        // Publishes the whole map, not just this change, under "action" as the result for
        // requestKey; if requestKey was never set, the map has already been updated before the
        // throw above.
        FragmentUtils.setFragmentResult(this, key, ContextUtils.bundleOf(new Pair[]{new Pair<>("action", this.friendStates)}));
    }
}
