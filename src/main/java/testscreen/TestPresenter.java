package testscreen;

import app.mvp.base.BasePresenter;

import kotlin.Pair;
import kotlin.Unit;

import ui.base.ScreenState;
import ui.contract.CitiesState;
import ui.contract.CitiesView;

/**
 * Presenter of the test screen; it is the list screen its city list belongs to, hands itself
 * to the view once created, and loads the server's cities (GET /geo/cities) into the list.
 */
public final class TestPresenter extends BasePresenter<TestView> implements CitiesView {
    /**
     * Null until the view attaches its adapter; results that arrive before then are dropped.
     */
    public CitiesState cities;

    @Override
    public Unit onCreate() {
        TestView view = getView();
        if (view != null) {
            // The view gets this presenter as the city list's screen, and attachCities later
            // supplies the adapter.
            view.showCities(this);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void attachCities(ScreenState adapter) {
        // The adapter must be a CitiesState; any other ScreenState throws here.
        this.cities = (CitiesState) adapter;
    }

    @Override
    public Unit loadCities() {
        // Results are appended rather than replacing the list, so loading twice shows each city
        // twice.
        subscribeSimple(getProfileStore().fetchCitiesWithUsers().execute(new Pair<>("", true)), list -> {
            if (cities != null) {
                cities.getCities().addAll(list);
                cities.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
        }, error -> {
            TestView view = getView();
            if (view != null) {
                view.showMessage(extractErrorMessage(error));
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
