package login;

import app.mvp.base.BaseView;

/**
 * The login activity: it only hosts the login fragment.
 */
public interface LoginView extends BaseView {
    /**
     * Called by LoginPresenter on create, only while the view is attached.
     */
    void showLoginFragment();
}
