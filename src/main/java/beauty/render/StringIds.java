/*
 * Twelve fixed integer constants read by name. As compile-time constants, their values are copied
 * into each class that uses them, so changing one means recompiling those classes as well.
 */
package beauty.render;

/**
 * 资源的索引id
 */
public final class StringIds {
    public static final int stringId01 = 2131559255;
    public static final int stringId02 = 2131559283;
    public static final int stringId03 = 2131558688;
    public static final int stringId04 = 2131559327;
    public static final int stringId05 = 2131559240;
    public static final int stringId06 = 2131559266;
    public static final int stringId07 = 2131559326;
    public static final int stringId08 = 2131558712;
    public static final int stringId09 = 2131559258;
    public static final int stringId10 = 2131559278;
    public static final int stringId11 = 2131559249;
    public static final int stringId12 = 2131559328;
}
