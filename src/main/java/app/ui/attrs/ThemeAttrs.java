/*
 * Fixed arrays of theme attribute ids, one array per widget kind. Each array lists its ids in
 * ascending order, so adding an id shifts the position of every later one.
 */
package app.ui.attrs;

// Styleable attribute id arrays.
public final class ThemeAttrs {
    public static final int[] colorAttrs = {16843247, 16843248, 16843249, 2130968886, 2130969463, 2130969464};
    public static final int[] drawableAttrs = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968879, 2130968880,
            2130968881, 2130968885, 2130969271, 2130969336};
    public static final int[] fontAttrs = {16842930, 16843256, 2130968929, 2130968930, 2130969614};
    /**
     * Its single id is the last id in fontAttrs.
     */
    public static final int[] listAttrs = {2130969614};
    /**
     * Holds the same ids, in the same order, as radioAttrs.
     */
    public static final int[] menuAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968886, 2130969463, 2130969464,
            2130969471, 2130969472};
    public static final int[] radioAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968886, 2130969463, 2130969464,
            2130969471, 2130969472};
    public static final int[] sliderAttrs = {16842994, 16843062, 2130968616, 2130969223, 2130969387, 2130969409, 2130969611};
    public static final int[] switchAttrs = {16843239, 2130969050, 2130969285};
    public static final int[] tabAttrs = {16843039, 16843040, 2130969214, 2130969218};
    /**
     * The same ids as the first four in fontAttrs.
     */
    public static final int[] textAttrs = {16842930, 16843256, 2130968929, 2130968930};
    public static final int[] viewAttrs = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
            16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968621, 2130968623,
            2130968873, 2130968876, 2130968917, 2130968919, 2130968998, 2130969023, 2130969028, 2130969054, 2130969079,
            2130969087, 2130969284, 2130969311, 2130969390, 2130969402, 2130969415, 2130969462, 2130969568, 2130969631};
}
