package app.people;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import ui.contract.ProfileTabsView;

public final class ProfileUpdateAction extends sa.k_2 implements ra.l_2 {
    public final FriendsTabAdapter adapter;

    public ProfileUpdateAction(FriendsTabAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public Object c(Object object) {
        ProfileData profileData = (ProfileData) object;
        ((ProfileTabsView) this.adapter.callback).removeProfile(profileData);
        return ia.j_2.a;
    }
}
