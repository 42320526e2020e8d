/*
 * Holds view identifiers as public static final int constants, one per field, with no methods or
 * state. Other code reads them by field name wherever a view id is needed.
 */
package app.resources2;

/**
 * View resource identifiers.
 */
public final class ResourceIds {

    /**
     * Fields are not in numeric order, so find one by name rather than by position. As
     * compile-time constants, their values are inlined into the classes that read them, so a
     * change here reaches those classes only when they are recompiled.
     */
    public static final int ID_7F07024B = 2131165771;
    public static final int ID_7F07007A = 2131165306;
    public static final int ID_7F0701F3 = 2131165683;
    public static final int ID_7F070198 = 2131165592;
    public static final int ID_7F0702AA = 2131165866;
    public static final int ID_7F07020B = 2131165707;
    public static final int ID_7F0701B0 = 2131165616;
    public static final int ID_7F0702C1 = 2131165889;
    public static final int ID_7F070239 = 2131165753;
    public static final int ID_7F0701FE = 2131165694;
    public static final int ID_7F07028F = 2131165839;
    public static final int ID_7F07009A = 2131165338;
    public static final int ID_7F0701AC = 2131165612;
    public static final int ID_7F0702B9 = 2131165881;
    public static final int ID_7F070212 = 2131165714;
    public static final int ID_7F0701F7 = 2131165687;
    public static final int ID_7F070280 = 2131165824;
    public static final int ID_7F070085 = 2131165317;
    public static final int ID_7F070206 = 2131165702;
    public static final int ID_7F0702A2 = 2131165858;
    public static final int ID_7F0700A1 = 2131165345;
    public static final int ID_7F070247 = 2131165767;
    public static final int ID_7F070072 = 2131165298;
    public static final int ID_7F0701E9 = 2131165673;
    public static final int ID_7F0702BB = 2131165883;
    public static final int ID_7F0701AE = 2131165614;
    public static final int ID_7F070233 = 2131165747;
    public static final int ID_7F0701F9 = 2131165689;
    public static final int ID_7F07008B = 2131165323;
    public static final int ID_7F070282 = 2131165826;
    public static final int ID_7F070209 = 2131165705;
    public static final int ID_7F070136 = 2131165494;
    public static final int ID_7F0702A8 = 2131165864;
    public static final int ID_7F070074 = 2131165300;
    public static final int ID_7F070249 = 2131165769;
    public static final int ID_7F0701F1 = 2131165681;
    public static final int ID_7F070204 = 2131165700;
    public static final int ID_7F07009E = 2131165342;
    public static final int ID_7F070299 = 2131165849;
    public static final int ID_7F07023B = 2131165755;
    public static final int ID_7F0701E2 = 2131165666;
    public static final int ID_7F07007D = 2131165309;
    public static final int ID_7F070263 = 2131165795;
    public static final int ID_7F0701F5 = 2131165685;
    public static final int ID_7F0702AD = 2131165869;
    public static final int ID_7F07019E = 2131165598;
    public static final int ID_7F070210 = 2131165712;
    public static final int ID_7F070232 = 2131165746;
    public static final int ID_7F0702BA = 2131165882;
    public static final int ID_7F0701AD = 2131165613;
    public static final int ID_7F070281 = 2131165825;
    public static final int ID_7F070086 = 2131165318;
    public static final int ID_7F0701F8 = 2131165688;
    public static final int ID_7F0702A4 = 2131165860;
    public static final int ID_7F0700D9 = 2131165401;
    public static final int ID_7F070207 = 2131165703;
    public static final int ID_7F0701EC = 2131165676;
    public static final int ID_7F070073 = 2131165299;
    public static final int ID_7F070248 = 2131165768;
    public static final int ID_7F070294 = 2131165844;
    public static final int ID_7F07009B = 2131165339;
    public static final int ID_7F0701FF = 2131165695;
    public static final int ID_7F0701E1 = 2131165665;
    public static final int ID_7F07023A = 2131165754;
    public static final int ID_7F0701F4 = 2131165684;
    public static final int ID_7F07007C = 2131165308;
    public static final int ID_7F070261 = 2131165793;
    public static final int ID_7F07020C = 2131165708;
    public static final int ID_7F0702AB = 2131165867;
    public static final int ID_7F07019B = 2131165595;
    public static final int ID_7F0700A0 = 2131165344;
    public static final int ID_7F07029F = 2131165855;
    public static final int ID_7F070205 = 2131165701;
    public static final int ID_7F0701E3 = 2131165667;
    public static final int ID_7F070246 = 2131165766;
    public static final int ID_7F0701F6 = 2131165686;
    public static final int ID_7F070275 = 2131165813;
    public static final int ID_7F070081 = 2131165313;
    public static final int ID_7F070211 = 2131165713;
    public static final int ID_7F0701AB = 2131165611;
    public static final int ID_7F0702B3 = 2131165875;
    public static final int ID_7F0701F2 = 2131165682;
    public static final int ID_7F07024A = 2131165770;
    public static final int ID_7F070079 = 2131165305;
    public static final int ID_7F07020A = 2131165706;
    public static final int ID_7F070197 = 2131165591;
    public static final int ID_7F0702A9 = 2131165865;
    public static final int ID_7F070235 = 2131165749;
    public static final int ID_7F0701AF = 2131165615;
    public static final int ID_7F0702BC = 2131165884;
    public static final int ID_7F070091 = 2131165329;
    public static final int ID_7F07028D = 2131165837;
    public static final int ID_7F0701FA = 2131165690;
}
