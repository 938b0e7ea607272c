/*
 * Presenter for the profile editing screen. It sets the navigator title on create and again on
 * every resume, and it asks an attached view to set up its widgets only on create.
 */
package app.ui.profile;

import com.quanedor.domain.data.entity.enums.Title;

import app.mvp.base.BasePresenter;

import kotlin.Unit;

public final class EditProfilePresenter extends BasePresenter<ProfileView> {
    @Override
    public Unit onCreate() {
        getNavigator().setTitle(Title.EDIT_PROFILE);
        var view = getView();
        if (view != null) {
            view.initViews();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Unit onResume() {
        getNavigator().setTitle(Title.EDIT_PROFILE);
        return Unit.INSTANCE;
    }
}
