/*
 * View contract that adds one setup hook, initViews, to the base view.
 */
package app.ui.profile;

import app.mvp.base.BaseView;

public interface ProfileView extends BaseView {
    void initViews();
}
