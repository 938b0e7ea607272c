package services;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Immutable pairing of two services; neither field is checked for null.
 */
public final class ServicePair {
    public final Request first;
    public final Response second;

    public ServicePair(Request first, Response second) {
        this.first = first;
        this.second = second;
    }
}
