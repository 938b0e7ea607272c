package app.people;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import ui.contract.ProfileView;

import java.util.List;

/**
 * One popup click handler shared by five adapters; the constructor chosen fixes type, and type
 * decides which cast and callback onItemClick uses.
 */
public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object owner;
    public final Pair options;
    public final String itemId;
    public final ListPopupWindow popup;

    public PopupItemClickListener(final PeopleAdapter owner, final Pair options, final String itemId, final ListPopupWindow popup) {
        // Type 2 selects the PeopleAdapter branch; these numbers must match the switch cases in
        // onItemClick.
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
     * Runs once per tapped row: forwards the option at position n of options.first together with
     * itemId, then dismisses the popup.
     */
    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int n, final long n2) {
        // Any type other than 0 to 3 falls to default, which casts owner to ComplaintAdapter, so a
        // new constructor needs its own case.
        switch (this.type) {
            case 0: {
                final ProfileAdapter this$0 = (ProfileAdapter)this.owner;
                final Pair $this_showPopup = this.options;
                final String $id = this.itemId;
                final ListPopupWindow $pop = this.popup;
                Intrinsics.checkNotNullParameter((Object)this$0, "this$0");
                Intrinsics.checkNotNullParameter((Object)$this_showPopup, "$this_showPopup");
                Intrinsics.checkNotNullParameter((Object)$id, "$id");
                Intrinsics.checkNotNullParameter((Object)$pop, "$pop");
                ((Function2)this$0.onComplaint).invoke(((List)$this_showPopup.getFirst()).get(n), (Object)$id);
                $pop.dismiss();
                return;
            }
            case 1: {
                final ProfileListAdapter this$2 = (ProfileListAdapter)this.owner;
                final Pair $this_showPopup2 = this.options;
                final String $id2 = this.itemId;
                final ListPopupWindow $pop2 = this.popup;
                Intrinsics.checkNotNullParameter((Object)this$2, "this$0");
                Intrinsics.checkNotNullParameter((Object)$this_showPopup2, "$this_showPopup");
                Intrinsics.checkNotNullParameter((Object)$id2, "$id");
                Intrinsics.checkNotNullParameter((Object)$pop2, "$pop");
                ((ProfileView)this$2.view).showDialog((String)((List)$this_showPopup2.getFirst()).get(n), $id2);
                $pop2.dismiss();
                return;
            }
            case 2: {
                final PeopleAdapter this$3 = (PeopleAdapter)this.owner;
                final Pair $this_showPopup3 = this.options;
                final String $id3 = this.itemId;
                final ListPopupWindow $pop3 = this.popup;
                Intrinsics.checkNotNullParameter((Object)this$3, "this$0");
                Intrinsics.checkNotNullParameter((Object)$this_showPopup3, "$this_showPopup");
                Intrinsics.checkNotNullParameter((Object)$id3, "$id");
                Intrinsics.checkNotNullParameter((Object)$pop3, "$pop");
                // A null callback is skipped, but the popup is still dismissed below.
                final Function2 onComplaint = this$3.onComplaint;
                if (onComplaint != null) {
                    onComplaint.invoke(((List)$this_showPopup3.getFirst()).get(n), (Object)$id3);
                }
                $pop3.dismiss();
                return;
            }
            case 3: {
                final GroupsAdapter this$4 = (GroupsAdapter)this.owner;
                final Pair $this_showPopup4 = this.options;
                final String $id4 = this.itemId;
                final ListPopupWindow $pop4 = this.popup;
                Intrinsics.checkNotNullParameter((Object)this$4, "this$0");
                Intrinsics.checkNotNullParameter((Object)$this_showPopup4, "$this_showPopup");
                Intrinsics.checkNotNullParameter((Object)$id4, "$id");
                Intrinsics.checkNotNullParameter((Object)$pop4, "$pop");
                final Function2 onPopupSelected = this$4.onPopupSelected;
                if (onPopupSelected != null) {
                    // The position indexes options.first, whereas GroupsAdapter.showPopup fills
                    // the list from options.second; both lists must stay aligned in size and order
                    // or get(n) may pick the wrong entry or go out of range.
                    onPopupSelected.invoke(((List)$this_showPopup4.getFirst()).get(n), (Object)$id4);
                }
                $pop4.dismiss();
                return;
            }
            default: {
                final ComplaintAdapter this$5 = (ComplaintAdapter)this.owner;
                final Pair $this_showPopup5 = this.options;
                final String $id5 = this.itemId;
                final ListPopupWindow $pop5 = this.popup;
                Intrinsics.checkNotNullParameter((Object)this$5, "this$0");
                Intrinsics.checkNotNullParameter((Object)$this_showPopup5, "$this_showPopup");
                Intrinsics.checkNotNullParameter((Object)$id5, "$id");
                Intrinsics.checkNotNullParameter((Object)$pop5, "$pop");
                final Function2 onComplaint2 = this$5.onComplaint;
                if (onComplaint2 != null) {
                    onComplaint2.invoke(((List)$this_showPopup5.getFirst()).get(n), (Object)$id5);
                }
                $pop5.dismiss();
                return;
            }
        }
    }
}
