package services;

import eb.d0_2;
import eb.i0_2;

/**
 * Immutable pairing of two services; neither field is checked for null.
 */
public final class ServicePair {
    public final d0_2 first;
    public final i0_2 second;

    public ServicePair(d0_2 first, i0_2 second) {
        this.first = first;
        this.second = second;
    }
}
