package usecase;

import com.quanedor.domain.data.entity.main.Country;

import java.util.List;

import io.reactivex.Single;

/**
 * The country list of the profile form.
 */
public interface CountriesInteractor {
    /**
     * The single emission holds the full list the form offers.
     */
    Single<List<Country>> countries();
}
