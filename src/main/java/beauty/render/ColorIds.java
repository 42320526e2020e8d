/*
 * Three fixed integer constants, inlined at compile time wherever they are read.
 */
package beauty.render;

/**
 * 资源的索引id
 */
public final class ColorIds {
    public static final int colorId01 = 2131099719;
    public static final int colorId02 = 2131100577;
    public static final int colorId03 = 2131099761;
}
