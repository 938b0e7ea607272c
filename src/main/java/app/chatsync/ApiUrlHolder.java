package app.chatsync;

/**
 * Supplies the fixed base URL for the API client.
 */
public final class ApiUrlHolder extends sa.k_2 implements ra.a_2 {

    public ApiUrlHolder() {
        super(0);
    }

    @Override
    public String b() {
        return "https://api.service.example/";
    }

    public static final ApiUrlHolder INSTANCE = new ApiUrlHolder();
}
