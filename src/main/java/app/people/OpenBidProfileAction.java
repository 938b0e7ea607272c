/*
 * Adapts a bid row's open-profile click to the presenter: a one-argument Kotlin function that
 * casts its argument to a profile and forwards it to openProfile.
 */
package app.people;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.contract.ProfileTabsView;

/**
 * Installed as the bid selector's onOpenProfile; opens the profile of the clicked request row
 * (ProfileTabsView.openProfile).
 */
public final class OpenBidProfileAction extends Lambda implements Function1 {
    public final FriendsTabAdapter adapter;

    public OpenBidProfileAction(FriendsTabAdapter adapter) {
        // Arity 1 tells the Kotlin Lambda base how many arguments invoke takes.
        super(1);
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object object) {
        ProfileData profileData = (ProfileData) object;
        // Fails at once on a null profile rather than passing null on.
        Intrinsics.checkNotNullParameter(profileData, "it");
        ((ProfileTabsView) this.adapter.callback).openProfile(profileData);
        return Unit.INSTANCE;
    }
}
