package testscreen;

import app.mvp.base.BasePresenter;

import kotlin.Unit;

import ui.contract.CitiesView;

/**
 * Presenter of the test screen; it is the list screen its city list belongs to, and hands itself
 * to the view once created.
 */
public final class TestPresenter extends BasePresenter<TestView> implements CitiesView {
    @Override
    public Unit onCreate() {
        TestView view = getView();
        if (view != null) {
            view.showCities(this);
        }
        return Unit.INSTANCE;
    }
}
