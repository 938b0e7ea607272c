/*
 * Error callback for the profile presenter's requests. It rejects a null throwable, then hands the
 * error to the static ProfilePresenter.handleError with the presenter it was built with.
 */
package app.presenter.profile;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ProfilePresenter presenter;

    public ProfileErrorHandler(ProfilePresenter profilePresenter) {
        super(1);
        this.presenter = profilePresenter;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "it");
        ProfilePresenter.handleError(this.presenter, throwable);
        return Unit.INSTANCE;
    }
}
