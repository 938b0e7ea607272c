/*
 * Handles a tap on a profile row's complaint button. If the settings cache holds both complaint
 * reasons and complaint types, it opens the popup at once. Otherwise it builds the complaint
 * reasons request, binds it to the reasons scheduler, schedules it and subscribes a ChatTask for
 * the same adapter, button and profile id. Each of these steps reads
 * AppComponent.Companion.instance anew.
 */
package app.people;

import android.view.View;
import android.widget.ImageButton;

import app.binding.BidItemBinding;
import app.chatsync.ChatTask;
import app.mvp.base.SchedulingKt;
import app.settings.Preferences;
import app.profile.AppComponent;
import app.session.ComplaintReasonsRequest;
import com.quanedor.domain.data.entity.main.profile.ProfileData;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the complaint popup when reasons and types are cached; otherwise
 * loads them first and hands the result to a {@link ComplaintCallback}.
 */
public final class BidComplaintClickListener implements View.OnClickListener {
    public final ProfileAdapter adapter;
    /**
     * Kept so the click can take this row's complaint button as the popup anchor, or pass it to
     * the ChatTask.
     */
    public final BidItemBinding binding;
    public final ProfileData profile;

    public BidComplaintClickListener(ProfileAdapter adapter, BidItemBinding binding,
                                     ProfileData profile) {
        this.adapter = adapter;
        this.binding = binding;
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        ProfileAdapter adapter = this.adapter;
        ImageButton complaintButton = this.binding.complaintButton;
        Intrinsics.checkNotNullExpressionValue(complaintButton, "itemBidComplaint");
        // The same id goes to showComplaintPopup and to the ChatTask, so both paths tie the
        // complaint to this profile.
        String id = profile.getID();
        Objects.requireNonNull(adapter);
        AppComponent component = AppComponent.Companion.instance;
        // An unset singleton throws UninitializedPropertyAccessException from the call above, so
        // the throw null after it is never reached; each later read is checked the same way.
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        Preferences preferences = component.getSettings();
        List reasons = preferences.getComplaintReasons();
        List types = preferences.getComplaintTypes();
        // Order matters: showComplaintPopup lists the second element, so the types must stay
        // second.
        Pair complaintData = new Pair<>(reasons, types);
        // Both lists must be non-empty to skip loading; for example, three cached reasons with no
        // types still takes the request path.
        if (!reasons.isEmpty() && !types.isEmpty()) {
            adapter.showComplaintPopup(complaintData, complaintButton, id);
        } else {
            AppComponent reasonsComponent = AppComponent.Companion.instance;
            if (reasonsComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            // Runs on every click that finds either cached list empty, so repeated taps each start
            // their own request.
            ComplaintReasonsRequest reasonsRequest = ComplaintReasonsSource.complaintReasonsRequest(reasonsComponent);
            AppComponent schedulerComponent = AppComponent.Companion.instance;
            if (schedulerComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            // The reasons scheduler is set on the request before scheduling, so the request uses
            // the scheduler active at click time.
            ComplaintReasonsRequest scheduledRequest = ComplaintReasonsScheduling.runOnReasonsScheduler(schedulerComponent, reasonsRequest);
            AppComponent schedulingComponent = AppComponent.Companion.instance;
            if (schedulingComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            // The ChatTask holds the same adapter, button and id that the cached path hands to
            // showComplaintPopup; TransportContextMapper.contextMapper is the second subscribe
            // argument.
            SchedulingKt.schedule(schedulingComponent, scheduledRequest)
                    .subscribe(new ChatTask(adapter, complaintButton, id),
                            TransportContextMapper.contextMapper);
        }
    }
}
