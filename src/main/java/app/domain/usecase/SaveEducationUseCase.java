package app.domain.usecase;

import app.util.JsonBuilder;

import domain.SaveResult;
import io.reactivex.Single;

/**
 * Saves an education from its JSON fields (institution, faculty, speciality, country, year, level).
 */
public interface SaveEducationUseCase {
    /**
     * Gives one SaveResult or one error for the given education fields.
     */
    Single<SaveResult> execute(JsonBuilder education);
}
