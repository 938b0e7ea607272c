/*
 * Screen operations the country presenter calls: setup, showing a list, and finishing with the
 * chosen result.
 */
package app.countries;

import com.quanedor.domain.data.entity.main.Country;

import kotlin.Unit;

import java.util.List;

import app.mvp.base.BaseView;

public interface CountriesView extends BaseView {
   Unit initViews();

   void showCountries(List<Country> list);

   void finishWithResult();
}
