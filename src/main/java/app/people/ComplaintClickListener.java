package app.people;

import android.view.View;
import android.widget.ImageButton;

import app.binding.PersonItemBinding;
import app.chatsync.ChatTask;
import app.mvp.base.SchedulingKt;
import app.settings.Preferences;
import app.profile.AppComponent;
import app.session.UserSession;
import com.quanedor.domain.data.entity.main.profile.ProfileData;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Complaint button of a PeopleAdapter2 row: shows the reasons popup when the reasons are cached;
 * otherwise loads them first and lets {@link ChatTask} store them and show the popup.
 */
public final class ComplaintClickListener implements View.OnClickListener {
    public final PeopleAdapter2 adapter;
    public final PersonItemBinding binding;
    public final ProfileData profile;

    public ComplaintClickListener(PeopleAdapter2 adapter, PersonItemBinding binding, ProfileData profile) {
        this.adapter = adapter;
        this.binding = binding;
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        PeopleAdapter2 adapter = this.adapter;
        ImageButton complaintButton = this.binding.complaintButton;
        Intrinsics.checkNotNullExpressionValue(complaintButton, "itemPeopleComplaint");
        String id = profile.getID();
        Objects.requireNonNull(adapter);
        AppComponent component = AppComponent.Companion.instance;
        // The component must be initialised before a click; otherwise this throws
        // UninitializedPropertyAccessException.
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        Preferences preferences = component.getSettings();
        List reasons = preferences.getComplaintReasons();
        List types = preferences.getComplaintTypes();
        Pair complaintData = new Pair<>(reasons, types);
        // The popup is shown straight away only when both cached lists are non-empty; if either is
        // empty, both are loaded again.
        if (!reasons.isEmpty() && !types.isEmpty()) {
            adapter.showFriendActionMenu(complaintData, complaintButton, id);
        } else {
            AppComponent userComponent = AppComponent.Companion.instance;
            if (userComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            UserSession user = CurrentUserSource.resolveUser(userComponent);
            AppComponent regionComponent = AppComponent.Companion.instance;
            if (regionComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            UserSession regionUser = RegionFilterHelper.applyCurrentRegion(regionComponent, user);
            AppComponent schedulingComponent = AppComponent.Companion.instance;
            if (schedulingComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            SchedulingKt.schedule(schedulingComponent, regionUser)
                    .subscribe(new ChatTask(adapter, complaintButton, id),
                            TransportContextMapper.contextMapper);
        }
    }
}
