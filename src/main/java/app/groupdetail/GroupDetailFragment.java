/*
 * Shows one group's details and lets the user open its link, see its members or go back. The base
 * fragment gets a view binding from createBinding and a presenter from createPresenter. The
 * presenter is built lazily from the group, so group must be set before the presenter is first
 * used. openGroup fills the bound views from the group and wires the three buttons. The members
 * button reports to the presenter, and showMembers puts a GroupMembersFragment in the parent's
 * detail container on the back stack.
 */
package app.groupdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseMvpFragment;
import app.binding.FragmentGroupDetailBinding;
import app.groupdetail.GroupProposalPresenter;
import app.groupdetail.GroupProposalPresenterImpl;
import app.groupdetail.GroupProposalView;
import app.mvp.base.Presenter;
import app.peopledetail.GroupMembersFragment;
import app.util.ViewUtils;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.City;
import com.quanedor.domain.data.entity.main.groups.Groups;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupDetailFragment extends BaseMvpFragment implements GroupProposalView {
    /**
     * Must be set before getGroup is called or the presenter is first used, because getGroup
     * throws while this is null.
     */
    public Groups group;
    /**
     * Evaluated once, on the first getValue, so the presenter captures whichever group is set at
     * that moment.
     */
    public final Lazy lazyPresenter;
    /**
     * Forwarded to GroupMembersFragment in showMembers, which throws if this is still null.
     */
    public String requestKey;

    public GroupDetailFragment() {
        new LinkedHashMap<>();
        // Builds the presenter for the current group on first use.
        final class PresenterInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new GroupProposalPresenterImpl(GroupDetailFragment.this.getGroup());
            }

            public PresenterInitializer() {
                super(0);
            }
        }
        // LazyKt.lazy in its default mode is synchronized, so the initializer runs at most once,
        // even across threads.
        lazyPresenter = LazyKt.lazy(new PresenterInitializer());
    }

    public final Groups getGroup() {
        Groups groups = group;
        if (groups != null) {
            return groups;
        }
        // This call always throws; the following throw is never reached and only gives the method
        // a terminating statement.
        Intrinsics.throwUninitializedPropertyAccessException("group");
        throw null;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Inflated with attachToParent false, so the view is added below only when asked;
        // container must be non-null in that case.
        View inflate = inflater.inflate(R.layout.fragment_group_detail, container, false);
        if (attachToParent) {
            container.addView(inflate);
        }

        // id always names the view being looked up, so when a lookup returns null the chain falls
        // through with id naming that view. For example, if group_detail_btn is missing, id is
        // group_detail_btn when the exception is built.
        int id = R.id.group_detail_back_ib;
        ImageButton backButton = (ImageButton) ViewUtils.findDescendantView(inflate, R.id.group_detail_back_ib);
        if (backButton != null) {
            id = R.id.group_detail_btn;
            Button detailButton = (Button) ViewUtils.findDescendantView(inflate, R.id.group_detail_btn);
            if (detailButton != null) {
                id = R.id.group_detail_content_tv;
                TextView contentText = (TextView) ViewUtils.findDescendantView(inflate, R.id.group_detail_content_tv);
                if (contentText != null) {
                    id = R.id.group_detail_country_tv;
                    TextView countryText = (TextView) ViewUtils.findDescendantView(inflate, R.id.group_detail_country_tv);
                    if (countryText != null) {
                        id = R.id.group_detail_logo_iv;
                        ImageView logoImage = (ImageView) ViewUtils.findDescendantView(inflate, R.id.group_detail_logo_iv);
                        if (logoImage != null) {
                            id = R.id.group_detail_members_btn;
                            Button membersButton = (Button) ViewUtils.findDescendantView(inflate, R.id.group_detail_members_btn);
                            if (membersButton != null) {
                                id = R.id.group_detail_members_tv;
                                TextView membersText = (TextView) ViewUtils.findDescendantView(inflate, R.id.group_detail_members_tv);
                                if (membersText != null) {
                                    id = R.id.group_detail_title_tv;
                                    TextView titleText = (TextView) ViewUtils.findDescendantView(inflate, R.id.group_detail_title_tv);
                                    if (titleText != null) {
                                        id = R.id.group_detail_type_tv;
                                        TextView typeText = (TextView) ViewUtils.findDescendantView(inflate, R.id.group_detail_type_tv);
                                        if (typeText != null) {
                                            id = R.id.view;
                                            View firstView = ViewUtils.findDescendantView(inflate, R.id.view);
                                            if (firstView != null) {
                                                id = R.id.view2;
                                                View secondView = ViewUtils.findDescendantView(inflate, R.id.view2);
                                                if (secondView != null) {
                                                    // The root is cast to NestedScrollView, so the
                                                    // layout's root must be one.
                                                    return new FragmentGroupDetailBinding((NestedScrollView) inflate, backButton, detailButton, contentText, countryText, logoImage, membersButton, membersText, titleText, typeText, firstView, secondView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required view is missing; getResourceName turns the id into a
        // readable name for the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public Presenter createPresenter() {
        // The first call runs the lazy initializer, which reads the group.
        return (GroupProposalPresenterImpl) lazyPresenter.getValue();
    }

    @Override
    public Unit openGroup() {
        // When no binding is present, nothing is filled and null is returned instead of Unit.
        FragmentGroupDetailBinding fragmentGroupDetailBinding = (FragmentGroupDetailBinding) binding;
        if (fragmentGroupDetailBinding == null) {
            return null;
        }
        ImageView logoView = fragmentGroupDetailBinding.groupDetailLogoIv;
        ViewUtils.load(logoView, getGroup().getLogoUrl(), R.drawable.ic_logo_toolbar);

        fragmentGroupDetailBinding.groupDetailTitleTv.setText(getGroup().getTitle());
        TextView countryView = fragmentGroupDetailBinding.groupDetailCountryTv;
        City city = getGroup().getCity();
        // A group without a city sets null text, which leaves the country label empty.
        countryView.setText(city == null ? null : city.getName());

        View typeView = fragmentGroupDetailBinding.groupDetailTypeTv;
        // The private-type label is visible only for private groups, otherwise gone.
        typeView.setVisibility(getGroup().getPrivate() ? View.VISIBLE : View.GONE);
        TextView contentTextView = fragmentGroupDetailBinding.groupDetailContentTv;
        // The description is parsed as HTML in legacy mode with no image getter or tag handler, so
        // its tags render as styled text.
        Spanned description = HtmlCompat.fromHtml(getGroup().getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null);
        contentTextView.setText(description);

        TextView membersTextView = fragmentGroupDetailBinding.groupDetailMembersTv;

        // The user count is wrapped in a font tag with a fixed color before it is placed into the
        // members string; a count of 12 becomes <font color='#354A94'>12</font>.
        ViewUtils.setHtmlText(membersTextView, R.string.members, "<font color='#354A94'>" + getGroup().getUsersCount() + "</font>");

        Button linkButton = fragmentGroupDetailBinding.groupDetailBtn;
        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GroupDetailFragment groupDetailFragment = GroupDetailFragment.this;
                // The URL is read at click time, so it follows the current group; startActivity
                // throws ActivityNotFoundException if no activity handles the VIEW intent.
                String url = groupDetailFragment.getGroup().getUrl();
                groupDetailFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            }
        });

        Button membersButton = fragmentGroupDetailBinding.groupDetailMembersBtn;
        membersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The click is handed to the presenter rather than handled here, after casting the
                // base presenter to GroupProposalPresenter.
                GroupDetailFragment groupDetailFragment = GroupDetailFragment.this;
                ((GroupProposalPresenter) groupDetailFragment.getPresenter()).onMembersClick();
            }
        });

        ImageButton backButton = fragmentGroupDetailBinding.groupDetailBackIb;
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Back is handled by the base fragment's onBackPressed.
                GroupDetailFragment.this.onBackPressed();
            }
        });
        // Unit signals that the views were filled, in contrast to the null returned when there is
        // no binding.
        return Unit.INSTANCE;
    }

    @Override
    public void showMembers(String groupId) {
        // Uses the parent's fragment manager, so the members screen replaces whatever occupies
        // R.id.detail_container in that hierarchy.
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        // requestKey is checked before commit, so a missing key throws and the begun transaction
        // is never committed.
        String key = requestKey;
        if (key == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestKey");
            throw null;
        }
        bundle.putString("requestKey", key);
        Fragment fragment = new GroupMembersFragment();
        fragment.setArguments(bundle);
        transaction.replace(R.id.detail_container, fragment);
        // Adding to the back stack lets back navigation return to this detail screen.
        transaction.addToBackStack(null);
        // commit is asynchronous, so the replace runs later on the main thread; it throws
        // IllegalStateException if called after the state has been saved.
        transaction.commit();
    }
}
