package app.domain.usecase;

import com.quanedor.domain.data.entity.main.Country;

import java.util.List;

import io.reactivex.Single;

/**
 * The country list of the education form.
 */
public interface CountriesUseCase {
    /**
     * A Single gives one complete list or one error, never a stream of updates.
     */
    Single<List<Country>> execute();
}
