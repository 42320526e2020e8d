/*
 * Thirty-two fixed integer constants read by name. As static final primitives, they are inlined
 * into each class that reads them, so a changed value only takes effect in classes compiled after
 * the change. The name order does not follow value order, so look each one up by name.
 */
package beauty.render;

/**
 * 资源的索引id
 */
public final class ViewIds {
    public static final int viewId01 = 2131362477;
    public static final int viewId02 = 2131364610;
    public static final int viewId03 = 2131365857;
    public static final int viewId04 = 2131363617;
    public static final int viewId05 = 2131364719;
    public static final int viewId06 = 2131362933;
    public static final int viewId07 = 2131363848;
    public static final int viewId08 = 2131362473;
    public static final int viewId09 = 2131365219;
    public static final int viewId10 = 2131363599;
    public static final int viewId11 = 2131364608;
    public static final int viewId12 = 2131362475;
    public static final int viewId13 = 2131363839;
    public static final int viewId14 = 2131365878;
    public static final int viewId15 = 2131362533;
    public static final int viewId16 = 2131364612;
    public static final int viewId17 = 2131364977;
    public static final int viewId18 = 2131363045;
    public static final int viewId19 = 2131364037;
    public static final int viewId20 = 2131362474;
    public static final int viewId21 = 2131363675;
    public static final int viewId22 = 2131365877;
    public static final int viewId23 = 2131362478;
    public static final int viewId24 = 2131364611;
    public static final int viewId25 = 2131363847;
    public static final int viewId26 = 2131365879;
    public static final int viewId27 = 2131362929;
    public static final int viewId28 = 2131364613;
    public static final int viewId29 = 2131362476;
    public static final int viewId30 = 2131364609;
    public static final int viewId31 = 2131365850;
    public static final int viewId32 = 2131363616;
}
