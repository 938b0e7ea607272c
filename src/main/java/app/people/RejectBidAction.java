/*
 * A one-argument Kotlin function that takes the profile of a request row and forwards it to the
 * presenter's rejectBid.
 */
package app.people;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.contract.ProfileTabsView;

/**
 * Installed as the bid selector's onRejectBid; declines the incoming friend request of the
 * profile (ProfileTabsView.rejectBid).
 */
public final class RejectBidAction extends Lambda implements Function1 {
    public final FriendsTabAdapter adapter;

    public RejectBidAction(FriendsTabAdapter adapter) {
        // Arity 1 given to the Lambda base matches the single argument of invoke.
        super(1);
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object object) {
        ProfileData profileData = (ProfileData) object;
        // Rejects a null profile at once, before the presenter is called.
        Intrinsics.checkNotNullParameter(profileData, "it");
        ((ProfileTabsView) this.adapter.callback).rejectBid(profileData);
        // Unit is returned because Function1's invoke must yield an object.
        return Unit.INSTANCE;
    }
}
