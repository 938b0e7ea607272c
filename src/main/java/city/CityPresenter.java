package city;

import app.mvp.base.Presenter;

import kotlin.Unit;

/**
 * Presenter of the city picker.
 */
public interface CityPresenter extends Presenter<CityView> {
    /** Looks the cities up on the server by the typed text. */
    void searchCities(String query);

    /** Ends the choice with the city picked so far. */
    Unit applySelection();
}
