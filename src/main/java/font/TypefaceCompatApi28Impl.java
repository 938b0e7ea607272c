package font;

/**
 * API 28: as API 26, with androidx.core's implementation for API 28, which builds the typeface
 * through the platform's API 28 family method.
 */
public class TypefaceCompatApi28Impl extends TypefaceCompatApi26Impl {

    public TypefaceCompatApi28Impl() {
        // Only the delegate differs; both methods are inherited from the API 26 class.
        super(new androidx.core.graphics.TypefaceCompatApi28Impl());
    }
}
