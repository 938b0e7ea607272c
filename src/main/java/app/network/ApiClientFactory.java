package app.network;

/**
 * Single shared factory that builds a new ApiClient when invoked.
 */
public final class ApiClientFactory extends sa.k_2 implements ra.a_2 {
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    public ApiClientFactory() {
        super(0);
    }

    @Override
    public Object b() {
        return new ApiClient();
    }
}
