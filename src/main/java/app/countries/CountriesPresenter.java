/*
 * Country-list presenter contract: filter the shown countries by search text and confirm the
 * current selection.
 */
package app.countries;

import kotlin.Unit;

import app.mvp.base.Presenter;

public interface CountriesPresenter extends Presenter<CountriesView> {
   Unit searchCountries(String query);

   Unit applySelection();
}
