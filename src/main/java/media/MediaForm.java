package media;

/**
 * A form that takes a picked date (milliseconds, UTC, from the material date picker) and a picked
 * image (its file path).
 */
public interface MediaForm {
    /**
     * Milliseconds since the epoch, at UTC midnight of the picked day.
     */
    void onDateSelected(Long date);

    void onMediaResult(String path);
}
