/*
 * Holds a fixed table of twelve int ids as one shared static array.
 */
package app.constraint.res;

public final class LayerAttrs {
   public static final int[] attributes = new int[] {
     16842948,
     16842987,
     16842993,
     2130968958,
     2130968959,
     2130968960,
     2130968961,
     2130968962,
     2130969090,
     2130969373,
     2130969422,
     2130969433,
   };
}
