/*
 * Holds string resource identifiers as public static final int constants with no methods or state.
 * They are read by field name wherever text is looked up.
 */
package app.resources2;

/**
 * String resource identifiers.
 */
public final class TextResourceIds {

    /**
     * Each value is a compile-time constant inlined into the classes that use it, so an edit here
     * takes effect only after those classes are recompiled. Declaration order carries no meaning.
     */
    public static final int TEXT_7F140216 = 2132017686;
    public static final int TEXT_7F140461 = 2132018273;
    public static final int TEXT_7F14039C = 2132018076;
    public static final int TEXT_7F14044E = 2132018254;
    public static final int TEXT_7F14049E = 2132018334;
    public static final int TEXT_7F140383 = 2132018051;
    public static final int TEXT_7F140413 = 2132018195;
    public static final int TEXT_7F14047C = 2132018300;
    public static final int TEXT_7F14028F = 2132017807;
    public static final int TEXT_7F140387 = 2132018055;
    public static final int TEXT_7F14012F = 2132017455;
    public static final int TEXT_7F14045A = 2132018266;
    public static final int TEXT_7F14043A = 2132018234;
    public static final int TEXT_7F140487 = 2132018311;
    public static final int TEXT_7F140381 = 2132018049;
    public static final int TEXT_7F14038A = 2132018058;
    public static final int TEXT_7F14014D = 2132017485;
    public static final int TEXT_7F14045C = 2132018268;
    public static final int TEXT_7F1404AA = 2132018346;
    public static final int TEXT_7F140385 = 2132018053;
    public static final int TEXT_7F140450 = 2132018256;
    public static final int TEXT_7F140245 = 2132017733;
    public static final int TEXT_7F140463 = 2132018275;
    public static final int TEXT_7F14040E = 2132018190;
    public static final int TEXT_7F140439 = 2132018233;
    public static final int TEXT_7F140340 = 2132017984;
    public static final int TEXT_7F140486 = 2132018310;
    public static final int TEXT_7F140389 = 2132018057;
    public static final int TEXT_7F14045B = 2132018267;
    public static final int TEXT_7F14014A = 2132017482;
    public static final int TEXT_7F140384 = 2132018052;
    public static final int TEXT_7F1404A6 = 2132018342;
    public static final int TEXT_7F140454 = 2132018260;
    public static final int TEXT_7F140462 = 2132018274;
    public static final int TEXT_7F140220 = 2132017696;
    public static final int TEXT_7F1403C8 = 2132018120;
    public static final int TEXT_7F140386 = 2132018054;
    public static final int TEXT_7F140455 = 2132018261;
    public static final int TEXT_7F14047B = 2132018299;
    public static final int TEXT_7F140272 = 2132017778;
    public static final int TEXT_7F140410 = 2132018192;
    public static final int TEXT_7F14045E = 2132018270;
    public static final int TEXT_7F1401E0 = 2132017632;
    public static final int TEXT_7F14038B = 2132018059;
    public static final int TEXT_7F140442 = 2132018242;
    public static final int TEXT_7F140382 = 2132018050;
    public static final int TEXT_7F140488 = 2132018312;
}
