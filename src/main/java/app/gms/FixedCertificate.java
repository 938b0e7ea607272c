package app.gms;

import java.util.Arrays;

/**
 * Equality compares the whole array. The hash covers only the first 25 bytes, and shorter arrays
 * are zero-padded for it.
 */
public final class FixedCertificate extends SigningCertificate {

    public final byte[] bytes;

    public FixedCertificate(byte[] bytes) {
        // The base class receives only the first 25 bytes; the full array is kept here.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return bytes;
    }
}
