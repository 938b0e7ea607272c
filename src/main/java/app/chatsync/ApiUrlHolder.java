package app.chatsync;

/**
 * Supplies the base URL for the API client; the system property quanedor.server points it at
 * another server (the replacement server in runs and tests).
 */
public final class ApiUrlHolder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public ApiUrlHolder() {
        super(0);
    }

    @Override
    public String invoke() {
        return System.getProperty("quanedor.server", "https://api.service.example/");
    }

    public static final ApiUrlHolder INSTANCE = new ApiUrlHolder();
}
