package app.presenter.profile;

import ia.Unit;

import java.util.List;

import ra.Function1;

import sa.Lambda;

import ui.contract.ProfileListState;

import app.constraint.Intrinsics;

/**
 * Replaces the whole profile list in place and refreshes it.
 */
public final class ProfileListConsumer extends Lambda implements Function1<List, Unit> {
    public final ProfilePresenter presenter;

    public ProfileListConsumer(ProfilePresenter profilePresenter) {
        super(1);
        this.presenter = profilePresenter;
    }

    @Override
    public Unit invoke(List list) {
        Intrinsics.j(list, "it");
        ProfileListState state = this.presenter.state;
        // Does nothing if the presenter has no state yet, so that result is dropped.
        if (state != null) {
            state.getProfiles().clear();
            // Clears before adding, so the list ends up equal to the new result, never merged.
            state.getProfiles().addAll(list);
            state.notifyChanged();
        }
        return Unit.INSTANCE;
    }
}
