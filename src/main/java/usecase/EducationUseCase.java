package usecase;

import io.reactivex.Single;

/**
 * An education request by id: a user's educations, or the removal of one education.
 */
public interface EducationUseCase<T> {
    /**
     * id is a user's id when listing educations, or an education's id when removing one.
     */
    Single<T> execute(String id);
}
