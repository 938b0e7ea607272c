package app.network;

import okhttp3.Request;

/**
 * The HTTP client helper ServiceHolder builds lazily: an AuthInterceptor in request-mapping mode
 * passes each request through acceptJson, which asks the server for JSON, the only body the API answers
 * with.
 */
public final class RequestMapper {
    public final int kind;

    public RequestMapper(int kind) {
        this.kind = kind;
    }

    public final Request acceptJson(Request request) {
        // The request itself is left unchanged; header() replaces any existing Accept value
        // instead of adding a second one.
        return request.newBuilder().header("Accept", "application/json").build();
    }
}
