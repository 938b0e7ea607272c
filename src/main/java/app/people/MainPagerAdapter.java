package app.people;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.common.NamedFragment;
import com.quanedor.domain.data.entity.enums.FragmentName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager adapter creating one {@link PageFragment} per {@link FragmentName}.
 *
 * <p>A position matching {@code PEOPLES}, {@code CHATS}, {@code GROUPS} or
 * {@code MENU} gets that name; any other position gets {@link FragmentName#MAIN}.
 * Each page receives the resolved name in its arguments under {@code "fragmentName"}.</p>
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(Fragment fragment) {
        // Uses the child fragment manager and lifecycle, so the pages are tied to the hosting
        // fragment, not to the activity.
        super(childFragmentManager(fragment), lifecycle(fragment));
    }

    @Override
    public Fragment createFragment(int position) {
        FragmentName name;
        // Positions are checked in this order; if two names shared a position, the earlier one
        // would win.
        if (position == FragmentName.PEOPLES.getPosition()) {
            name = FragmentName.PEOPLES;
        } else if (position == FragmentName.CHATS.getPosition()) {
            name = FragmentName.CHATS;
        } else if (position == FragmentName.GROUPS.getPosition()) {
            name = FragmentName.GROUPS;
        } else if (position == FragmentName.MENU.getPosition()) {
            name = FragmentName.MENU;
        } else {
            // Any position not matched above, including positions of names added later, falls back
            // to MAIN.
            name = FragmentName.MAIN;
        }

        Bundle bundle = new Bundle();
        // The page reads its name from this key, so the key must match what PageFragment expects.
        bundle.putSerializable("fragmentName", name);

        NamedFragment pageFragment = new NamedFragment();
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    public int getItemCount() {
        // One page per enum constant, so adding a FragmentName adds a page even if it has no
        // branch above.
        return FragmentName.values().length;
    }

    private static FragmentManager childFragmentManager(Fragment fragment) {
        FragmentManager manager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "fragment.childFragmentManager");
        return manager;
    }

    private static Lifecycle lifecycle(Fragment fragment) {
        Lifecycle lifecycle = fragment.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "fragment.lifecycle");
        return lifecycle;
    }
}
