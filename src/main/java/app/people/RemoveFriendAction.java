package app.people;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.contract.ProfileTabsView;

/**
 * Installed as a PeopleAdapter's onRemoveFriend; removes the person from the user's friends
 * (ProfileTabsView.removeFriend, which the presenter sends as the remove-friend request).
 */
public final class RemoveFriendAction extends Lambda implements Function1 {
    /**
     * Read at call time; the adapter's callback must be a ProfileTabsView or the cast in invoke
     * throws.
     */
    public final FriendsTabAdapter adapter;

    public RemoveFriendAction(FriendsTabAdapter adapter) {
        // The arity passed here must stay 1 to match invoke, which takes one argument.
        super(1);
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object object) {
        ProfileData profileData = (ProfileData) object;
        // A null profile throws here, before removeFriend is reached.
        Intrinsics.checkNotNullParameter(profileData, "it");
        ((ProfileTabsView) this.adapter.callback).removeFriend(profileData);
        return Unit.INSTANCE;
    }
}
