/*
 * Hosts one section of the main pager in a FragmentContainerView created in code. onViewCreated
 * resolves the section, then adds the matching content fragment from content() under a tag equal
 * to the section's name. The tag check stops a recreated page from stacking a second copy over the
 * fragment that the child fragment manager restored.
 */
package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.chats.ChatsFragment;
import app.education.add.ProfileMenuFragment;
import app.groups.GroupsFragment;
import app.main.home.MainFragment;
import app.peopledetail.FriendsFragment;
import app.ui.base.BaseBindingFragment;

import com.quanedor.domain.data.entity.enums.FragmentName;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * One page of the main pager: a container holding the content fragment of its section, the
 * section being the "fragmentName" argument (filled in by the args injector).
 */
public final class NamedFragment extends BaseBindingFragment<ViewBinding> {
    public FragmentName fragmentName;

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup container, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflate");
        FragmentContainerView root = new FragmentContainerView(layoutInflater.getContext());
        // The child transaction targets the container by id, and a generated id keeps pages in the
        // same hierarchy from colliding.
        root.setId(View.generateViewId());
        if (attachToRoot) {
            container.addView(root);
        }
        // ViewBinding's only abstract method is getRoot, so a lambda returning the container is
        // enough.
        return () -> root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A value already set on the field wins; otherwise requireArguments throws if no arguments
        // were set.
        if (fragmentName == null) {
            fragmentName = (FragmentName) requireArguments().getSerializable("fragmentName");
        }
        if (getChildFragmentManager().findFragmentByTag(fragmentName.name()) == null) {
            getChildFragmentManager().beginTransaction().add(view.getId(), content(fragmentName), fragmentName.name()).commit();
        }
    }

    /** The content fragment of a section. */
    public static Fragment content(FragmentName name) {
        switch (name) {
            case PEOPLES:
                return new FriendsFragment();
            case CHATS:
                return new ChatsFragment();
            case GROUPS:
                return new GroupsFragment();
            case MENU:
                return new ProfileMenuFragment();
            // Any other section, including ones not listed here, gets the main fragment.
            default:
                return new MainFragment();
        }
    }
}
