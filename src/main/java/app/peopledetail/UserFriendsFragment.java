/*
 * A fragment that shows a profile list titled with the friends string and handles the presenter's
 * callbacks on it. The presenter is built lazily from userId, FriendListBinding supplies the
 * views, and setUpList installs the adapter and the back handling. Selecting a profile pushes a
 * PeopleDetailFragment into the detail container. Filter choices go back to the caller as a
 * fragment result keyed by requestKey.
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
import app.profile.actions.UserFriendsView;
import app.profile.actions.ProfileActionPresenter;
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

public final class UserFriendsFragment extends BaseMvpFragment implements UserFriendsView {

    public String requestKey;

    public String userId;

    /**
     * Created and cached on the first getValue call, and userId is read only then. userId
     * therefore has to be assigned before createPresenter is first called.
     */
    public final Lazy lazyPresenter
            = LazyKt.lazy(() -> {
        return new ProfileActionPresenter(userId);
    });

    @Override
    public @NonNull Presenter createPresenter() {
        return (ProfileActionPresenter) lazyPresenter.getValue();
    }

    @Override
    public @NonNull ViewBinding createBinding(@NonNull LayoutInflater inflate, ViewGroup parent, boolean attachToRoot) {
        return FriendListBinding.inflate(inflate, parent, attachToRoot);
    }

    @Override
    public void onProfileSelected(ProfileData profile) {
        Bundle result = new Bundle();
        result.putSerializable("profile", profile);
        // Passes requestKey along with the profile, so the detail fragment gets the same key this
        // fragment was given.
        result.putString("requestKey", requestKey);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        Fragment detailFragment = new PeopleDetailFragment();
        detailFragment.setArguments(result);
        transaction.replace(R.id.detail_container, detailFragment);
        // The back-stack entry lets Back pop the detail fragment and bring this list back into the
        // container.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public Unit setUpList(ProfileView target, String currentUser) {
        FriendListBinding binding = (FriendListBinding) this.binding;
        // Without a binding nothing is set up, and null is returned in place of Unit.INSTANCE.
        if (binding == null) return null;
        TextView title = binding.titleView;
        ViewUtils.setTextFromResource(title, R.string.title_friends);
        // A new adapter is created on each call and replaces any adapter set earlier.
        binding.recyclerView.setAdapter(new ProfileListAdapter(target, currentUser));
        View button = binding.backButton;
        button.setOnClickListener(view -> this.onBackPressed());
        return Unit.INSTANCE;
    }

    @Override
    public void showFriendRemoved(String lastName, String firstName) {
        // A removed friend shows the "removed" text and showFriendAdded, for an added one,
        // shows "added".
        FragmentUtils.showToastMessage(this
                , FragmentUtils.formatString(this, R.string.toast_removed, lastName, firstName));
    }

    @Override
    public void showFriendAdded(String lastName, String firstName) {
        FragmentUtils.showToastMessage(this
                , FragmentUtils.formatString(this, R.string.toast_added, lastName, firstName));
    }

    @Override
    public void showComplaintSent() {
        FragmentUtils.showToast(this, R.string.complaint_send);
    }

    @Override
    public void applyFilters(Map<String, Boolean> filters) {
        // Filters are sent under the "action" key, the same key the group members screen uses for
        // its settings, with requestKey as the result key.
        GeneralUtils.setFragmentResult(this, requestKey, FragmentUtils.bundleOf(new Pair<>("action", filters)));
    }
}
