package app.people;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import ui.contract.ProfileView;

/**
 * Item click of ProfileListAdapter's complaint popup: sends the reason id at the clicked position
 * (from the pair's first list) with the reported user id to the presenter, then closes the popup.
 */
public final class ComplaintReasonClickListener implements AdapterView.OnItemClickListener {
    public final ProfileListAdapter adapter;
    public final Pair actionData;
    public final String userId;
    public final ListPopupWindow popup;

    public ComplaintReasonClickListener(ProfileListAdapter adapter, Pair actionData, String userId, ListPopupWindow popup) {
        this.adapter = adapter;
        this.actionData = actionData;
        this.userId = userId;
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Checked on every click; a null id throws here before anything is sent.
        Intrinsics.checkNotNullParameter(this.userId, "$id");
        // position indexes the first list, so the popup rows must follow that list's order; a
        // shorter list throws IndexOutOfBoundsException.
        String reasonId = (String) ((List) this.actionData.getFirst()).get(position);
        ((ProfileView) this.adapter.view).sendComplaint(reasonId, this.userId);
        // Dismissed only after sendComplaint returns; if that throws, the popup stays open.
        this.popup.dismiss();
    }
}
