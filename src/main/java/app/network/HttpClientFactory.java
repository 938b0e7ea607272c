package app.network;

/**
 * Single shared factory that builds the HTTP client helper when invoked.
 */
public final class HttpClientFactory extends sa.k_2 implements ra.a_2 {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    public HttpClientFactory() {
        super(0);
    }

    @Override
    public Object b() {
        return new androidx.appcompat.app.c_2(4);
    }
}
