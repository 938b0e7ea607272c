/*
 * Acts as the row click handler for the option popups of five adapters. One class serves all five:
 * the constructor used records its owner's kind in type, and onItemClick casts owner back by that
 * code. Every branch takes the entry at the tapped position in options.first, sends it with itemId
 * to the owner's callback or view, and dismisses the popup.
 */
package app.people;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import ui.contract.ProfileView;

import java.util.List;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Set only by the constructors: 0 ProfileAdapter, 1 ProfileListAdapter, 2 PeopleAdapter, 3
     * GroupsAdapter, 4 ComplaintAdapter.
     */
    public final int type;
    /**
     * Typed Object so one field can hold any of the five owners; it is cast by type in
     * onItemClick, so the two must always agree.
     */
    public final Object owner;
    /**
     * A pair of lists; only the first is read here, indexed by the tapped position.
     */
    public final Pair options;
    public final String itemId;
    /**
     * Dismissed after every tap, whether or not a callback received the pick.
     */
    public final ListPopupWindow popup;

    public PopupItemClickListener(final PeopleAdapter owner, final Pair options, final String itemId, final ListPopupWindow popup) {
        this.type = 2;
        this.owner = owner;
        this.options = options;
        this.itemId = itemId;
        this.popup = popup;
    }

    public PopupItemClickListener(final GroupsAdapter owner, final Pair options, final String itemId, final ListPopupWindow popup) {
        this.type = 3;
        this.owner = owner;
        this.options = options;
        this.itemId = itemId;
        this.popup = popup;
    }

    public PopupItemClickListener(final ComplaintAdapter owner, final Pair options, final String itemId, final ListPopupWindow popup) {
        this.type = 4;
        this.owner = owner;
        this.options = options;
        this.itemId = itemId;
        this.popup = popup;
    }

    public PopupItemClickListener(final ProfileAdapter owner, final Pair options, final String itemId, final ListPopupWindow popup) {
        this.type = 0;
        this.owner = owner;
        this.options = options;
        this.itemId = itemId;
        this.popup = popup;
    }

    public PopupItemClickListener(final ProfileListAdapter owner, final Pair options, final String itemId, final ListPopupWindow popup) {
        this.type = 1;
        this.owner = owner;
        this.options = options;
        this.itemId = itemId;
        this.popup = popup;
    }

    /**
     * Runs once per tapped row: forwards the option at the position of options.first together with
     * itemId, then dismisses the popup.
     */
    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long rowId) {
        // Type 4 is handled by the default branch, so any code other than 0 to 3 is treated as a
        // ComplaintAdapter owner.
        switch (this.type) {
            case 0: {
                final ProfileAdapter adapter = (ProfileAdapter)this.owner;
                final Pair options = this.options;
                final String id = this.itemId;
                final ListPopupWindow pop = this.popup;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(options, "$this_showPopup");
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(pop, "$pop");
                ((Function2)adapter.onComplaint).invoke(((List)options.getFirst()).get(position), id);
                pop.dismiss();
                return;
            }
            case 1: {
                final ProfileListAdapter adapter = (ProfileListAdapter)this.owner;
                final Pair options = this.options;
                final String id = this.itemId;
                final ListPopupWindow pop = this.popup;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(options, "$this_showPopup");
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(pop, "$pop");
                ((ProfileView)adapter.view).sendComplaint((String)((List)options.getFirst()).get(position), id);
                pop.dismiss();
                return;
            }
            case 2: {
                final PeopleAdapter adapter = (PeopleAdapter)this.owner;
                final Pair options = this.options;
                final String id = this.itemId;
                final ListPopupWindow pop = this.popup;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(options, "$this_showPopup");
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(pop, "$pop");
                final Function2 onComplaint = adapter.onComplaint;
                // With no onComplaint set the pick is dropped, but the popup still closes.
                if (onComplaint != null) {
                    onComplaint.invoke(((List)options.getFirst()).get(position), id);
                }
                pop.dismiss();
                return;
            }
            case 3: {
                final GroupsAdapter adapter = (GroupsAdapter)this.owner;
                final Pair options = this.options;
                final String id = this.itemId;
                final ListPopupWindow pop = this.popup;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(options, "$this_showPopup");
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(pop, "$pop");
                final Function2 onPopupSelected = adapter.onPopupSelected;
                if (onPopupSelected != null) {
                    // The position indexes options.first, whereas GroupsAdapter.showPopup fills
                    // the list from options.second; both lists must stay aligned in size and order
                    // or get(position) may pick the wrong entry or go out of range.
                    onPopupSelected.invoke(((List)options.getFirst()).get(position), id);
                }
                pop.dismiss();
                return;
            }
            default: {
                final ComplaintAdapter adapter = (ComplaintAdapter)this.owner;
                final Pair options = this.options;
                final String id = this.itemId;
                final ListPopupWindow pop = this.popup;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(options, "$this_showPopup");
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(pop, "$pop");
                final Function2 onComplaint = adapter.onComplaint;
                // Same null handling as the PeopleAdapter branch: an unset onComplaint drops the
                // pick, and the popup still closes.
                if (onComplaint != null) {
                    onComplaint.invoke(((List)options.getFirst()).get(position), id);
                }
                pop.dismiss();
                return;
            }
        }
    }
}
