package app.domain.usecase;

import com.google.gson.JsonElement;

import domain.SaveResult;
import io.reactivex.Single;

/**
 * Saves an education from its JSON fields (institution, faculty, speciality, country, year, level).
 */
public interface SaveEducationUseCase {
    Single<SaveResult> execute(JsonElement education);
}
