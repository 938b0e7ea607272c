package testscreen;

import app.mvp.base.BaseView;

import ui.contract.CitiesView;

/**
 * The test screen: a single list of cities.
 */
public interface TestView extends BaseView {
    /**
     * The view builds its city list with citiesView as that list's presenter.
     */
    void showCities(CitiesView citiesView);
}
