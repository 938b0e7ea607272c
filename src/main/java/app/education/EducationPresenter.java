package app.education;

/**
 * The education entry form's presenter as the level picker's result reaches it.
 */
public interface EducationPresenter {
    /**
     * Receives the level chosen in the picker, as a string.
     */
    void setEducationLevel(String level);
}
