/*
 * Holds fixed integer constants that other code reads by name. As static final primitives they are
 * compile-time constants, so their values are copied into each class that uses them, and any
 * change needs those classes to be recompiled too. The numbering of the names does not follow the
 * order of the values, so a constant's place in the list says nothing about its value.
 */
package beauty.render;

/**
 * 资源的索引id
 */
public final class DrawableIds {
    public static final int drawableId01 = 2131232265;
    public static final int drawableId02 = 2131232201;
    public static final int drawableId03 = 2131232233;
    public static final int drawableId04 = 2131232217;
    public static final int drawableId05 = 2131232282;
    public static final int drawableId06 = 2131232249;
    public static final int drawableId07 = 2131232225;
    public static final int drawableId08 = 2131232257;
    public static final int drawableId09 = 2131232241;
    public static final int drawableId10 = 2131232274;
    public static final int drawableId11 = 2131232209;
    public static final int drawableId12 = 2131232221;
    public static final int drawableId13 = 2131232253;
    public static final int drawableId14 = 2131232237;
    public static final int drawableId15 = 2131232270;
    public static final int drawableId16 = 2131232205;
    public static final int drawableId17 = 2131232245;
    public static final int drawableId18 = 2131232278;
    public static final int drawableId19 = 2131232213;
    public static final int drawableId20 = 2131232261;
    public static final int drawableId21 = 2131231348;
    public static final int drawableId22 = 2131232229;
    public static final int drawableId23 = 2131232223;
    public static final int drawableId24 = 2131232255;
    public static final int drawableId25 = 2131232239;
    public static final int drawableId26 = 2131232207;
    public static final int drawableId27 = 2131232272;
    public static final int drawableId28 = 2131232247;
    public static final int drawableId29 = 2131232215;
    public static final int drawableId30 = 2131232280;
    public static final int drawableId31 = 2131232199;
    public static final int drawableId32 = 2131232263;
    public static final int drawableId33 = 2131232231;
    public static final int drawableId34 = 2131232243;
    public static final int drawableId35 = 2131232211;
    public static final int drawableId36 = 2131232276;
    public static final int drawableId37 = 2131232259;
    public static final int drawableId38 = 2131232227;
    public static final int drawableId39 = 2131232203;
    public static final int drawableId40 = 2131232267;
    public static final int drawableId41 = 2131232235;
    public static final int drawableId42 = 2131232219;
    public static final int drawableId43 = 2131232251;
    public static final int drawableId44 = 2131232254;
    public static final int drawableId45 = 2131232222;
    public static final int drawableId46 = 2131232271;
    public static final int drawableId47 = 2131232206;
    public static final int drawableId48 = 2131232238;
    public static final int drawableId49 = 2131232279;
    public static final int drawableId50 = 2131232214;
    public static final int drawableId51 = 2131232246;
    public static final int drawableId52 = 2131232230;
    public static final int drawableId53 = 2131232198;
    public static final int drawableId54 = 2131232262;
    public static final int drawableId55 = 2131232275;
    public static final int drawableId56 = 2131232210;
    public static final int drawableId57 = 2131232242;
    public static final int drawableId58 = 2131232226;
    public static final int drawableId59 = 2131232258;
    public static final int drawableId60 = 2131232234;
    public static final int drawableId61 = 2131232202;
    public static final int drawableId62 = 2131232266;
    public static final int drawableId63 = 2131232250;
    public static final int drawableId64 = 2131232218;
    public static final int drawableId65 = 2131232212;
    public static final int drawableId66 = 2131232277;
    public static final int drawableId67 = 2131232244;
    public static final int drawableId68 = 2131232228;
    public static final int drawableId69 = 2131232260;
    public static final int drawableId70 = 2131232236;
    public static final int drawableId71 = 2131232269;
    public static final int drawableId72 = 2131232204;
    public static final int drawableId73 = 2131232252;
    public static final int drawableId74 = 2131232220;
    public static final int drawableId75 = 2131232232;
    public static final int drawableId76 = 2131232264;
    public static final int drawableId77 = 2131232200;
    public static final int drawableId78 = 2131232248;
    public static final int drawableId79 = 2131232216;
    public static final int drawableId80 = 2131232281;
    public static final int drawableId81 = 2131232256;
    public static final int drawableId82 = 2131232224;
    public static final int drawableId83 = 2131232208;
    public static final int drawableId84 = 2131232273;
    public static final int drawableId85 = 2131232240;
}
