/*
 * Kotlin one-argument function object that takes a ProfileData and passes it to approveBid on the
 * owning FriendsTabAdapter's callback, cast to ProfileTabsView, then returns Unit.
 */
package app.people;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import ui.contract.ProfileTabsView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApproveBidAction extends Lambda implements Function1 {
    public final FriendsTabAdapter adapter;

    public ApproveBidAction(FriendsTabAdapter adapter) {
        // Lambda receives arity 1 to match Function1.
        super(1);
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object object) {
        ProfileData profileData = (ProfileData) object;
        ((ProfileTabsView) this.adapter.callback).approveBid(profileData);
        return Unit.INSTANCE;
    }
}
