package ui.contract;

import ui.base.Screen;

/**
 * View for the cities screen, adding nothing beyond Screen.
 */
public interface CitiesView extends Screen<CitiesState> {
}
