package i5;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A signing certificate known by its encoded bytes: the hash comes from the first bytes given at
 * construction, and two certificates are equal when their full encodings are.
 */
public abstract class m_2 {
    public final int a;

    public m_2(byte[] head) {
        this.a = Arrays.hashCode(head);
    }

    /** The full encoded certificate. */
    public abstract byte[] i();

    /** The bytes of a certificate written as an ISO-8859-1 string. */
    public static byte[] j(String encoded) {
        return encoded.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof m_2 && ((m_2) other).a == a && Arrays.equals(((m_2) other).i(), i());
    }

    @Override
    public int hashCode() {
        return a;
    }
}
