package app.gms;

import java.lang.ref.WeakReference;

public abstract class LazyCertificate extends SigningCertificate {

    /**
     * EMPTY never holds bytes, so the first getBytes always calls computeBytes.
     */
    public static final WeakReference<byte[]> EMPTY = new WeakReference<>(null);

    public WeakReference<byte[]> cachedBytes = EMPTY;

    public LazyCertificate(final byte[] initialBytes) {
        super(initialBytes);
    }

    public abstract byte[] computeBytes();

    // Bytes are computed on demand and held only weakly, so they may be recomputed later.
    @Override
    public final byte[] getBytes() {
        // The lock lets only one caller compute and cache at a time, so concurrent callers share
        // one array.
        synchronized (this) {
            byte[] bytes = cachedBytes.get();
            if (bytes == null) {
                bytes = computeBytes();
                cachedBytes = new WeakReference<>(bytes);
            }
            return bytes;
        }
    }
}
