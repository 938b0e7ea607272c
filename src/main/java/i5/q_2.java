package i5;

/**
 * One of the two certificates that {@link p_2} lists; its full encoding is the bytes it is made
 * from.
 */
public final class q_2 extends o_2 {
    public final byte[] d;

    public q_2(byte[] encoded) {
        super(encoded);
        this.d = encoded;
    }

    @Override
    public byte[] k() {
        return d;
    }
}
