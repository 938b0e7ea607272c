/*
 * Handles a tap on a group row's complaint button by gathering the complaint reasons and handing
 * them to the owning GroupsAdapter's popup, with the button as anchor and the group's id.
 */
package app.people;

import android.view.View;
import android.widget.ImageButton;

import com.quanedor.domain.data.entity.main.groups.Groups;

import app.binding.GroupItemBinding;
import app.chatsync.ChatTask;
import kotlin.jvm.internal.Intrinsics;
import app.mvp.base.SchedulingKt;
import app.network.StorageCallbacks;
import app.profile.AppComponent;
import app.settings.Preferences;
import app.session.ComplaintReasonsRequest;
import kotlin.Pair;

import java.util.List;
import java.util.Objects;

/**
 * Opens the complaint popup for one group row, loading the complaint reasons first if needed.
 */
public final class GroupComplaintClickListener implements View.OnClickListener {
    public final GroupsAdapter owner;
    public final GroupItemBinding binding;
    public final Groups groups;

    public GroupComplaintClickListener(final GroupsAdapter owner, final GroupItemBinding binding, final Groups groups) {
        this.owner = owner;
        this.binding = binding;
        this.groups = groups;
    }

    @Override
    public final void onClick(final View view) {
        final GroupsAdapter owner = this.owner;
        // The complaint button is the popup's anchor in both branches.
        final ImageButton anchor = this.binding.complaintButton;
        Intrinsics.checkNotNullExpressionValue(anchor, "itemGroupsComplaint");
        Objects.requireNonNull(owner);
        // Ids and texts are two parallel lists; the popup shows the texts, and a pick is resolved
        // by its position in the ids, so both lists must have the same length and order.
        final Preferences settings = AppComponent.Holder.instance.getSettings();
        final List<String> reasonIds = settings.getReasonsId();
        final List<String> reasonTexts = settings.getReasonsText();
        final Pair options = new Pair(reasonIds, reasonTexts);
        // If either list is empty, the reasons are loaded first and the subscriber shows the popup
        // afterwards; otherwise the popup opens straight away with the stored lists.
        if (reasonIds.isEmpty() || reasonTexts.isEmpty()) {
            final ComplaintReasonsRequest reasonsRequest = ComplaintReasonsScheduling.runOnReasonsScheduler(AppComponent.Holder.instance, ComplaintReasonsSource.complaintReasonsRequest(AppComponent.Holder.instance));
            final AppComponent instance = AppComponent.Holder.instance;
            // The group id is read at click time and handed to the subscriber along with the owner
            // and anchor; StorageCallbacks.blobConcatenator is the second argument to subscribe.
            SchedulingKt.schedule(instance, reasonsRequest).subscribe(new ChatTask(owner, anchor, this.groups.getID()), StorageCallbacks.blobConcatenator);
        }
        else {
            owner.showPopup((Pair<? extends List<String>, ? extends List<String>>)options, anchor, this.groups.getID());
        }
    }
}
