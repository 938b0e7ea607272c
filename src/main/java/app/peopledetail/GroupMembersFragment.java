/*
 * A fragment that shows a profile list titled with the members string and reacts to presenter
 * callbacks. The presenter is built lazily from groupId, FriendListBinding supplies the views, and
 * setUpList fills the list with an adapter. Choosing a profile opens a PeopleDetailFragment in the
 * parent's detail container. Settings go back to the caller as a fragment result under requestKey.
 */
package app.peopledetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.profile.ProfileData;

import app.ui.base.BaseMvpFragment;
import app.binding.FriendListBinding;
import ui.contract.ProfileView;
import app.presenter.profile.ProfilePresenter;
import app.mvp.base.Presenter;
import app.people.ProfileListAdapter;
import util.FragmentUtils;
import app.util.GeneralUtils;
import app.util.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import java.util.Map;

public final class GroupMembersFragment extends BaseMvpFragment implements app.presenter.profile.ProfileView {

    public String groupId;

    public String requestKey;

    /**
     * Built on the first getValue call and then cached, reading groupId only at that moment.
     * groupId must be set before createPresenter runs, or the presenter receives null, and later
     * changes to groupId never reach it.
     */
    public final Lazy lazyPresenter
            = LazyKt.lazy(() -> {
        return new ProfilePresenter(groupId);
    });

    @Override
    public @NonNull Presenter createPresenter() {
        return (ProfilePresenter) lazyPresenter.getValue();
    }

    @Override
    public @NonNull ViewBinding createBinding(@NonNull LayoutInflater inflate, ViewGroup parent, boolean attachToRoot) {
        return FriendListBinding.inflate(inflate, parent, attachToRoot);
    }

    @Override
    public Unit renderProfile(ProfileData profile) {
        // The detail fragment receives the selected profile together with this fragment's
        // requestKey.
        Bundle result = new Bundle();
        result.putSerializable("profile", profile);
        result.putString("requestKey", requestKey);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        Fragment detailFragment = new PeopleDetailFragment();
        detailFragment.setArguments(result);
        // replace removes whatever fragment is in the detail container, and addToBackStack lets
        // Back undo the swap and restore this list.
        transaction.replace(R.id.detail_container, detailFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        return Unit.INSTANCE;
    }

    @Override
    public void setUpList(ProfileView target, String currentUser) {
        FriendListBinding binding = (FriendListBinding) this.binding;
        // With no binding the view is not yet created or is already destroyed, so setup is skipped
        // instead of failing on null.
        if (binding == null) return;
        TextView title = binding.titleView;
        ViewUtils.setTextFromResource(title, R.string.title_members);
        binding.recyclerView.setAdapter(new ProfileListAdapter(target, currentUser));
        View button = binding.backButton;
        // The back button calls onBackPressed on this fragment.
        button.setOnClickListener(view -> this.onBackPressed());
    }

    @Override
    public void showFriendAdded(String lastName, String firstName) {
        // showFriendAdded, for an added friend, uses the "added" text and showFriendRemoved uses "removed".
        FragmentUtils.showToastMessage(this
                , FragmentUtils.formatString(this, R.string.toast_added, lastName, firstName));
    }

    @Override
    public void showFriendRemoved(String lastName, String firstName) {
        FragmentUtils.showToastMessage(this
                , FragmentUtils.formatString(this, R.string.toast_removed, lastName, firstName));
    }

    @Override
    public void showComplaintSent() {
        // Shows the complaint-sent toast.
        FragmentUtils.showToast(this, R.string.complaint_send);
    }

    @Override
    public void applySettings(Map<String, Boolean> settings) {
        // The whole settings map is wrapped under the "action" key and sent under requestKey, so
        // only a listener registered for that same key receives it.
        Bundle result = FragmentUtils.bundleOf(new Pair<>("action", settings));
        GeneralUtils.setFragmentResult(this, requestKey, result);
    }
}
