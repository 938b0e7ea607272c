package app.chatsync;

/**
 * Supplies the fixed base URL for the API client.
 */
public final class ApiUrlHolder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public ApiUrlHolder() {
        super(0);
    }

    @Override
    public String invoke() {
        return "https://api.service.example/";
    }

    public static final ApiUrlHolder INSTANCE = new ApiUrlHolder();
}
