package i5;

public final class p_2 {

    public static final m_2[] a = new m_2[]{
            new q_2(m_2.j("")),
            new r_2(m_2.j(""))
    };
}
