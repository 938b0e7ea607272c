package app.api;

import com.quanedor.domain.data.entity.main.Country;

import java.util.List;

import io.reactivex.Single;

/**
 * The whole country list of the country picker.
 */
public interface CountriesApi {
    /**
     * Loads every country in one call; no offset or search is taken.
     */
    Single<List<Country>> fetchAll();
}
