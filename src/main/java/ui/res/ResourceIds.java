/*
 * Two public int arrays, one per view name. final fixes the references, but not the array entries.
 */
package ui.res;

// Attribute id arrays of styleable declarations.
public final class ResourceIds {
    public static final int[] AspectRatioView = {
            0x7f0401fa, 0x7f040366
    };
    public static final int[] AspectRatioViewStub = {
            0x010100b3, 0x7f040203, 0x7f040204, 0x7f040205, 0x7f040236, 0x7f040240,
            0x7f040241
    };
}
