/*
 * On creation, tells the attached LaunchView to initialize and then prepare, skipping either call
 * when no view is attached.
 */
package app.launch;

import app.mvp.base.BasePresenter;

import kotlin.Unit;

public final class LaunchPresenter extends BasePresenter<LaunchView> {
    @Override
    public Unit onCreate() {
        LaunchView launchView = getView();
        if (launchView != null) launchView.initialize();
        launchView = getView();
        if (launchView != null) launchView.prepare();
        return Unit.INSTANCE;
    }
}
