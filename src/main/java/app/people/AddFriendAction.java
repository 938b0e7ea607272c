package app.people;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import ui.contract.ProfileTabsView;

/**
 * Callback installed as a PeopleAdapter's onAddFriend; forwards the profile to the tabs view as a
 * friend request (ProfileTabsView.addFriend).
 */
public final class AddFriendAction extends Lambda implements Function1
{
    public final FriendsTabAdapter adapter;

    public AddFriendAction(final FriendsTabAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public Object invoke(final Object o) {
        // Any argument other than a ProfileData throws ClassCastException here.
        final ProfileData profileData = (ProfileData)o;
        // A null profile fails here, before the view is called; the message names the parameter
        // "it".
        Intrinsics.checkNotNullParameter(profileData, "it");
        ((ProfileTabsView)this.adapter.view).addFriend(profileData);
        // Unit satisfies Function1's return; callers get no result.
        return Unit.INSTANCE;
    }
}
