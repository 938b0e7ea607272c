package city;

import app.mvp.base.BaseView;

import com.quanedor.domain.data.entity.main.City;

import java.util.List;

import kotlin.Unit;

/**
 * View of the city picker: the search form, the found cities, and the result (finishWithResult
 * finishes the picker with the chosen city).
 */
public interface CityView extends BaseView {
    Unit initViews();

    /**
     * Shows the found cities; the selected one is marked by the presenter.
     */
    void showCities(List<City> list);

    /**
     * Called before every search, so stale results go.
     */
    void clearCities();

    void finishWithResult();
}
