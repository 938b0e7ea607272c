package app.gms;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A signing certificate known by its encoded bytes: the hash comes from the first bytes given at
 * construction, and two certificates are equal when their full encodings are.
 */
public abstract class SigningCertificate {
    public final int hash;

    public SigningCertificate(byte[] head) {
        // The hash depends only on head. FixedCertificate passes just a 25-byte prefix.
        this.hash = Arrays.hashCode(head);
    }

    /** The full encoded certificate. */
    public abstract byte[] getBytes();

    /** The bytes of a certificate written as an ISO-8859-1 string. */
    public static byte[] toBytes(String encoded) {
        return encoded.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Override
    public boolean equals(Object other) {
        // Hashes are compared first. Two certificates with equal full bytes but different heads
        // are still unequal.
        return other instanceof SigningCertificate && ((SigningCertificate) other).hash == hash && Arrays.equals(((SigningCertificate) other).getBytes(), getBytes());
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
