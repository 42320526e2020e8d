/*
 * Holds six distinct int constants; as static final primitives they are inlined into any class
 * that reads them, so changing a value means recompiling those classes.
 */
package app.resources;

/** Generated Android resource identifiers. */
public final class ResourceIdsSecondary {
    public static final int resId01 = 2132017766;
    public static final int resId02 = 2132017161;
    public static final int resId03 = 2132017660;
    public static final int resId04 = 2132017375;
    public static final int resId05 = 2132017767;
    public static final int resId06 = 2132017754;
}
