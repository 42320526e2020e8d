/*
 * Holds color resource identifiers as public static final int constants named by a hex code. The
 * class has no methods or state, and callers read the fields directly.
 */
package app.resources2;

/**
 * Color resource identifiers.
 */
public final class ColorResourceIds {

    /**
     * These are compile-time constants, so Java copies their values into every class that reads
     * them, and changing one takes effect only after those classes are recompiled.
     */
    public static final int COLOR_7F0600E8 = 2131099880;
    public static final int COLOR_7F06035F = 2131100511;
    public static final int COLOR_7F06032D = 2131100461;
    public static final int COLOR_7F0600C6 = 2131099846;
    public static final int COLOR_7F06032F = 2131100463;
    public static final int COLOR_7F0600E6 = 2131099878;
    public static final int COLOR_7F06037B = 2131100539;
    public static final int COLOR_7F06032B = 2131100459;
    public static final int COLOR_7F06032E = 2131100462;
    public static final int COLOR_7F0600E2 = 2131099874;
    public static final int COLOR_7F06037A = 2131100538;
    public static final int COLOR_7F0600E9 = 2131099881;
    public static final int COLOR_7F06037E = 2131100542;
    public static final int COLOR_7F06032C = 2131100460;
    public static final int COLOR_7F0600E7 = 2131099879;
    public static final int COLOR_7F060334 = 2131100468;
}
