/*
 * Turns the id of the chosen bottom-bar item into a FragmentName and passes it to
 * MainPresenter.openSection. Ids outside the five mapped items are refused.
 */
package chatsync;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.quanedor.R;
import com.quanedor.domain.data.entity.enums.FragmentName;
import com.quanedor.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import main.MainPresenter;

/**
 * Bottom navigation of the main screen: maps the chosen action_* item to its section and hands it
 * to the activity's presenter.
 */
public final class BottomNavSelectedListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public BottomNavSelectedListener(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * The activity's presenter must be a MainPresenter. For example, action_chats gives CHATS,
     * calls openSection(CHATS) and returns true, so the bar marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int id = item.getItemId();
        FragmentName name;
        if (id == R.id.action_main) {
            name = FragmentName.MAIN;
        } else if (id == R.id.action_peoples) {
            name = FragmentName.PEOPLES;
        } else if (id == R.id.action_chats) {
            name = FragmentName.CHATS;
        } else if (id == R.id.action_groups) {
            name = FragmentName.GROUPS;
        } else if (id == R.id.action_menu) {
            name = FragmentName.MENU;
        } else {
            // Returning false for an unmapped id opens nothing and leaves the bar's selection
            // unchanged.
            return false;
        }
        ((MainPresenter) activity.getPresenter()).openSection(name);
        return true;
    }
}
