/*
 * Success callback for a list of profiles. It puts the received profiles into the presenter's
 * current ProfileListState and tells the state it changed.
 */
package app.presenter.profile;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ui.contract.ProfileListState;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileListConsumer extends Lambda<Unit> implements Function1<List, Unit> {
    public final ProfilePresenter presenter;

    public ProfileListConsumer(ProfilePresenter profilePresenter) {
        super(1);
        this.presenter = profilePresenter;
    }

    @Override
    public Unit invoke(List list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // With no current state, the list is dropped. Otherwise, the contents of the list returned
        // by getProfiles are replaced rather than appended to, and notifyChanged runs only after
        // both steps.
        ProfileListState state = this.presenter.getState();
        if (state != null) {
            state.getProfiles().clear();
            state.getProfiles().addAll(list);
            state.notifyChanged();
        }
        return Unit.INSTANCE;
    }
}
