package app.gms;

/**
 * One of the two certificates that {@link KnownCertificates} lists; its full encoding is the bytes it is made
 * from.
 */
public final class SecondKnownCertificate extends LazyCertificate {
    public final byte[] encoded;

    public SecondKnownCertificate(byte[] encoded) {
        super(encoded);
        this.encoded = encoded;
    }

    @Override
    public byte[] computeBytes() {
        // Returns the constructor's own array rather than a copy, so later changes to that array
        // show through.
        return encoded;
    }
}
