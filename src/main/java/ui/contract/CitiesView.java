package ui.contract;

import kotlin.Unit;

import ui.base.Screen;
import ui.base.ScreenState;

/**
 * View for the cities screen: takes the list that holds the cities and loads them into it.
 */
public interface CitiesView extends Screen<CitiesState> {
    /** Takes the list adapter that holds the cities (CityAdapter attaches itself). */
    void attachCities(ScreenState adapter);

    /** Loads the server's cities into the attached list. */
    Unit loadCities();
}
