package services;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Immutable pairing of a request and its response; neither field is checked for null.
 */
public final class RequestResponsePair {
    /**
     * Kept together so code reading the response still knows which request produced it.
     */
    public final Request first;
    public final Response second;

    public RequestResponsePair(Request first, Response second) {
        this.first = first;
        this.second = second;
    }
}
