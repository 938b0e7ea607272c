/*
 * Loads the city list when the presenter is created and again for each search. It clears the view
 * first, then shows the server's cities once the request succeeds, or the error's text if it
 * fails. The request is picked from the two flags fixed at construction. Before the list is shown,
 * each city whose ID equals selectedRegionId is flagged as selected. The view is read again in
 * every callback, since it may be gone by the time the request ends.
 */
package city;

import app.mvp.base.BasePresenter;
import app.network.request.Request;

import com.quanedor.domain.data.entity.main.City;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Finds cities on the server (GET /geo/cities?search=…): only those with events when hasEvent,
 * with groups when hasGroup, else those with users; the city whose ID is selectedRegionId comes
 * marked as selected.
 */
public final class CityPresenterImpl extends BasePresenter<CityView> implements CityPresenter {
    public final String selectedRegionId;
    public final boolean hasEvent;
    public final boolean hasGroup;

    public CityPresenterImpl(String selectedRegionId, Boolean hasEvent, Boolean hasGroup) {
        Intrinsics.checkNotNullParameter(selectedRegionId, "selectedRegionId");
        this.selectedRegionId = selectedRegionId;
        // A null flag counts as false, so only an explicit TRUE turns the filter on.
        this.hasEvent = Boolean.TRUE.equals(hasEvent);
        this.hasGroup = Boolean.TRUE.equals(hasGroup);
    }

    @Override
    public Unit onCreate() {
        CityView view = getView();
        if (view != null) {
            view.initViews();
        }
        // The empty query loads the first list. initViews runs first, so the view is ready for the
        // clearCities and showCities calls that follow.
        searchCities("");
        return Unit.INSTANCE;
    }

    @Override
    public void searchCities(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        CityView view = getView();
        if (view != null) {
            view.clearCities();
        }
        // hasEvent wins over hasGroup. With both true, the event cities are fetched. With hasEvent
        // false and hasGroup true, the group cities are fetched. With both false, the cities with
        // users are fetched.
        Request<Pair<String, Boolean>, List<City>> source = hasEvent ? getProfileStore().fetchCitiesWithEvents()
                : hasGroup ? getProfileStore().fetchCitiesWithGroups() : getProfileStore().fetchCitiesWithUsers();
        subscribeSimple(source.execute(new Pair<>(query, true)), cities -> {
            for (City city : cities) {
                if (Intrinsics.areEqual(city.getID(), selectedRegionId)) {
                    city.setSelected(true);
                }
            }
            CityView current = getView();
            if (current != null) {
                current.showCities(cities);
            }
            return Unit.INSTANCE;
        }, error -> {
            CityView current = getView();
            if (current != null) {
                current.showMessage(extractErrorMessage(error));
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public Unit applySelection() {
        CityView view = getView();
        if (view == null) {
            return null;
        }
        view.finishWithResult();
        return Unit.INSTANCE;
    }
}
