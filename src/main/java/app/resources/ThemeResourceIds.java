/*
 * Holds eighteen distinct int constants; as static final primitives they are copied into reading
 * classes at compile time, so those classes must be rebuilt after any value here changes.
 */
package app.resources;

/** Generated Android resource identifiers. */
public final class ThemeResourceIds {
    /**
     * The numeric suffixes do not follow value order: themeResId01 is larger than themeResId05 but
     * smaller than themeResId02, so no field can be worked out from its neighbour by adding or
     * subtracting.
     */
    public static final int themeResId01 = 2131951910;
    public static final int themeResId02 = 2131951918;
    public static final int themeResId03 = 2131951914;
    public static final int themeResId04 = 2131951927;
    public static final int themeResId05 = 2131951904;
    public static final int themeResId06 = 2131951916;
    public static final int themeResId07 = 2131951908;
    public static final int themeResId08 = 2131951920;
    public static final int themeResId09 = 2131951912;
    public static final int themeResId10 = 2131951915;
    public static final int themeResId11 = 2131951928;
    public static final int themeResId12 = 2131951907;
    public static final int themeResId13 = 2131951919;
    public static final int themeResId14 = 2131951911;
    public static final int themeResId15 = 2131951924;
    public static final int themeResId16 = 2131951913;
    public static final int themeResId17 = 2131951909;
    public static final int themeResId18 = 2131951917;
}
