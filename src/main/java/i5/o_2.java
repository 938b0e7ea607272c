package i5;

import java.lang.ref.WeakReference;

public abstract class o_2 extends m_2 {

    public static final WeakReference<byte[]> c = new WeakReference<>(null);

    public WeakReference<byte[]> b = c;

    public o_2(final byte[] initialBytes) {
        super(initialBytes);
    }

    public abstract byte[] k();

    // Bytes are computed on demand and held only weakly, so they may be recomputed later.
    @Override
    public final byte[] i() {
        synchronized (this) {
            byte[] bytes = b.get();
            if (bytes == null) {
                bytes = k();
                b = new WeakReference<>(bytes);
            }
            return bytes;
        }
    }
}
