/*
 * Holds five public constant int arrays of attribute identifiers, one for each named attribute
 * set, with each array's entries kept in a fixed order.
 */
package app.attrs;

public final class StyleableIds {
    public static final int[] themeAttrs = new int[] {
        16843173, 16843551, 2130968625
    };
    public static final int[] layoutAttrs = new int[] {
        2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992
    };
    public static final int[] labelAttrs = new int[] {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130968984, 2130968993, 2130968994, 2130968995, 2130969609
    };
    public static final int[] sizeAttrs = new int[] {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };
    /**
     * The first entry here is the same value that opens themeAttrs, so the two sets share one
     * identifier.
     */
    public static final int[] boundsAttrs = new int[] {
        16843173, 16844052
    };
}
