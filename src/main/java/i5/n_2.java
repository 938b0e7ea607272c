package i5;

import java.util.Arrays;

public final class n_2 extends m_2 {

    public final byte[] b;

    public n_2(byte[] bytes) {
        // The base class receives only the first 25 bytes; the full array is kept here.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.b = bytes;
    }

    @Override
    public final byte[] i() {
        return b;
    }
}
