/*
 * Serves ViewPager2 pages from a plain list of fragments, with the item count and each position
 * mapped straight to that list. It registers with the activity's support fragment manager and
 * lifecycle.
 */
package app.people;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/** FragmentStateAdapter backed by a list of fragments. */
public final class FragmentListAdapter extends FragmentStateAdapter {
    /**
     * Starts empty; a position at or past its size makes createFragment throw
     * IndexOutOfBoundsException.
     */
    public final List<Fragment> fragments;

    public FragmentListAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        this.fragments = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return this.fragments.get(position);
    }
}
