/*
 * Builds a two-tab profile editor: a pager with an info-editing page and an EditEducationFragment
 * page, and a TabLayout kept in sync with it. Each page gets the profile through its own arguments
 * Bundle. The public profile field must be set before setupPager runs. createBinding supplies the
 * pager and tab views that setupPager uses. The presenter is built lazily, on the first
 * createPresenter call.
 */
package app.education.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.base.BaseMvpFragment;
import app.binding.TabPagerBinding;
import app.chatsync.CallbackHandler;
import app.mvp.base.Presenter;
import app.people.FragmentListAdapter;
import app.ui.profile.EditProfilePresenter;
import app.profile.tabs.ProfileTabsView;
import app.util.ViewUtils;

import com.quanedor.domain.data.entity.main.profile.ProfileModel;
import com.google.android.material.tabs.TabLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Фрагмент с вкладками редактирования профиля.
 *
 * <p>Содержит две вкладки: информация и образование.
 */
public final class EditProfileTabsFragment extends BaseMvpFragment implements ProfileTabsView {

    /**
     * Профиль пользователя.
     */
    public ProfileModel profile;

    /**
     * Создаёт ViewBinding для фрагмента.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // As in the other bindings, the root is attached only when attachToParent is true so it can be cast to
        // ConstraintLayout.
        View view = layoutInflater.inflate(com.quanedor.R.layout.fragment_edit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // missingId tracks the ID under lookup so the error message names the missing view.
        int missingId = com.quanedor.R.id.edit_pager;
        ViewPager2 pager = (ViewPager2) ViewUtils.findDescendantView(view, com.quanedor.R.id.edit_pager);
        // The pager is looked up first, so a layout missing both views reports edit_pager.
        if (pager != null) {
            missingId = com.quanedor.R.id.edit_tl;
            TabLayout tabs = (TabLayout) ViewUtils.findDescendantView(view, com.quanedor.R.id.edit_tl);
            if (tabs != null) {
                return new TabPagerBinding((ConstraintLayout) view, pager, tabs);
            }
        }
        // getResourceName returns the full package:type/entry name; for example, if the pager is
        // found but the tab layout is absent, missingId is edit_tl and that name ends the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Does nothing when the binding is null; otherwise it throws if profile was never set, before
     * any page is added.
     */
    @Override
    public void setupPager() {
        TabPagerBinding tabPagerBinding = (TabPagerBinding) this.binding;
        if (tabPagerBinding != null) {
            FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(requireActivity());
            ProfileModel profileModel = this.profile;
            if (profileModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("profile");
                throw null;
            }
            // Each page gets a fresh Bundle, so the two fragments never share one arguments
            // object.
            Bundle bundle = new Bundle();
            bundle.putSerializable("profile", profileModel);
            androidx.fragment.app.Fragment profileInfoFragment = new profile.info.EditInfoFragment();
            profileInfoFragment.setArguments(bundle);
            // Insertion order fixes the tab positions: info at 0, education at 1.
            fragmentListAdapter.fragments.add(profileInfoFragment);
            ProfileModel profileModel2 = this.profile;
            if (profileModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("profile");
                throw null;
            }
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("profile", profileModel2);
            androidx.fragment.app.Fragment editEducationFragment = new EditEducationFragment();
            editEducationFragment.setArguments(bundle2);
            fragmentListAdapter.fragments.add(editEducationFragment);
            // Swiping is turned off, so pages change only through the tabs.
            tabPagerBinding.pager.setAdapter(fragmentListAdapter);
            tabPagerBinding.pager.setUserInputEnabled(false);
            // attach() links the tabs to the pager; the CallbackHandler is the mediator's tab
            // configuration strategy, called to set up each tab by its position.
            new com.google.android.material.tabs.TabLayoutMediator(tabPagerBinding.tabs, tabPagerBinding.pager, new CallbackHandler(this)).attach();
        }
    }

    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    /**
     * Ленивая инициализация презентера через {@link ProfileTabsPresenterFactory}.
     */
    public final Lazy lazyPresenter = LazyKt.lazy(ProfileTabsPresenterFactory.INSTANCE);

    /**
     * Возвращает презентер экрана.
     */
    @Override
    public Presenter createPresenter() {
        // The Lazy holds one EditProfilePresenter per fragment instance, built by the factory on
        // first access.
        return (EditProfilePresenter) this.lazyPresenter.getValue();
    }
}
