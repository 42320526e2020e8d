/*
 * Holds fixed tables of 32-bit values: 144 public int arrays and 24 int constants whose values run
 * from 0 to 17. No method reads or changes anything here; other code reads the fields directly.
 * Every array value starts with one of two prefixes, 0x0101 or 0x7F04. In each non-empty array the
 * values run in ascending order, so the 0x0101 ones always come first. The arrays are shared
 * static state built once when the class is initialized, while the int constants are compile-time
 * constants copied into the code that uses them.
 */
package com.widget.banner;

/**
 * Final stops subclassing, but no constructor is declared, so the implicit public one remains; an
 * instance would carry no state because every member is static. The class is initialized, and all
 * the arrays built, on the first read of an array field. Reading only the int constants at the
 * bottom never triggers that, because they are compile-time constants.
 */
public final class BannerStyleables {

    /**
     * Twenty-nine entries, so valid positions run 0 to 28: position 0 holds 0x7F04006A, position 3
     * holds 0x7F04018A and position 28 holds 0x7F040709. Final fixes only the array reference. Any
     * code that writes an element changes it for every reader of this shared table, and the same
     * holds for every array here.
     */
    public static final int[] attrIds001 = new int[]{
        0x7F04006A,
        0x7F040071,
        0x7F040072,
        0x7F04018A,
        0x7F04018B,
        0x7F04018C,
        0x7F04018D,
        0x7F04018E,
        0x7F04018F,
        0x7F0401D8,
        0x7F0401F6,
        0x7F0401F7,
        0x7F040240,
        0x7F0402DD,
        0x7F0402E5,
        0x7F04030B,
        0x7F04030C,
        0x7F040310,
        0x7F04032F,
        0x7F04036B,
        0x7F040420,
        0x7F0404BB,
        0x7F040524,
        0x7F040538,
        0x7F040539,
        0x7F040663,
        0x7F040667,
        0x7F0406FB,
        0x7F040709
    };
    /**
     * A single entry, so position 0 is the only valid index. The same value, 0x010100B3, also
     * opens attrIds044, attrIds070 and attrIds103.
     */
    public static final int[] attrIds002 = new int[]{
        0x010100B3
    };
    /**
     * One entry, 0x0101013F, which is also the first entry of attrIds028 and appears inside longer
     * arrays such as attrIds039 and attrIds134.
     */
    public static final int[] attrIds003 = new int[]{
        0x0101013F
    };
    /**
     * Empty: its length is 0, a loop over it runs zero times, and reading any position throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrIds004 = new int[]{};
    /**
     * Six entries. The first two, 0x7F04006A and 0x7F040071, are also the first two of attrIds001,
     * and 0x7F040144 is the only value here that attrIds001 lacks.
     */
    public static final int[] attrIds005 = new int[]{
        0x7F04006A,
        0x7F040071,
        0x7F040144,
        0x7F0402DD,
        0x7F040667,
        0x7F040709
    };
    public static final int[] attrIds006 = new int[]{
        0x7F040263,
        0x7F040342
    };
    /**
     * Eight entries: one 0x0101 value at position 0, then seven 0x7F04 values, so every position
     * from 1 to 7 lands on a 0x7F04 value.
     */
    public static final int[] attrIds007 = new int[]{
        0x010100F2,
        0x7F0400E1,
        0x7F0400E4,
        0x7F040413,
        0x7F040414,
        0x7F0404B0,
        0x7F0405D4,
        0x7F0405DD
    };
    /**
     * Six values, all with the 0x0101 prefix. attrIds125 lists exactly the same six in the same
     * order, yet the two are separate array objects. == treats them as different while
     * java.util.Arrays.equals reports them equal, and writing into one leaves the other unchanged.
     */
    public static final int[] attrIds008 = new int[]{
        0x0101011C,
        0x01010194,
        0x01010195,
        0x01010196,
        0x0101030C,
        0x0101030D
    };
    /**
     * Two entries; the second, 0x01010199, is also the first entry of attrIds010 and the only
     * entry of attrIds126.
     */
    public static final int[] attrIds009 = new int[]{
        0x010100D0,
        0x01010199
    };
    public static final int[] attrIds010 = new int[]{
        0x01010199,
        0x01010449,
        0x0101044A,
        0x0101044B
    };
    /**
     * Nine entries with three 0x0101 values first, so 0x7F040240 sits at position 3 here but at
     * position 12 in attrIds001. A position means something only together with its array.
     */
    public static final int[] attrIds011 = new int[]{
        0x010100D4,
        0x0101048F,
        0x01010540,
        0x7F040240,
        0x7F040264,
        0x7F040400,
        0x7F040401,
        0x7F040402,
        0x7F040650
    };
    /**
     * Four entries in two consecutive pairs, 0x7F040647 to 0x7F040648 and 0x7F04064C to
     * 0x7F04064D, with the values between them left out.
     */
    public static final int[] attrIds012 = new int[]{
        0x7F040647,
        0x7F040648,
        0x7F04064C,
        0x7F04064D
    };
    /**
     * Three consecutive values, so position i holds 0x7F0403ED plus i; for example, position 2
     * gives 0x7F0403EF.
     */
    public static final int[] attrIds013 = new int[]{
        0x7F0403ED,
        0x7F0403EE,
        0x7F0403EF
    };
    /**
     * Empty like attrIds004 but a distinct object, so == treats the two as different even though
     * both have length 0.
     */
    public static final int[] attrIds014 = new int[]{};
    /**
     * Four entries, one 0x0101 value followed by three 0x7F04 values. attrIds016 has the same
     * shape, so positions 0 to 3 are valid in both.
     */
    public static final int[] attrIds015 = new int[]{
        0x01010119,
        0x7F0405FD,
        0x7F0406F8,
        0x7F0406F9
    };
    public static final int[] attrIds016 = new int[]{
        0x01010142,
        0x7F0406F3,
        0x7F0406F4,
        0x7F0406F5
    };
    /**
     * Seven entries, every one with the 0x0101 prefix. 0x01010034 at position 0 also leads
     * attrIds018, attrIds030, attrIds088, attrIds115, attrIds116, attrIds135 and attrIds137.
     */
    public static final int[] attrIds017 = new int[]{
        0x01010034,
        0x0101016D,
        0x0101016E,
        0x0101016F,
        0x01010170,
        0x01010392,
        0x01010393
    };
    /**
     * Twenty-two entries. The four values that close attrIds132 at its positions 12 to 15
     * (0x7F0402AF, 0x7F0402B8, 0x7F04069F and 0x7F0406D7) sit here at positions 16, 17, 20 and 21,
     * with 0x7F04039D and 0x7F040406 between them. Positions in the two arrays therefore do not
     * line up.
     */
    public static final int[] attrIds018 = new int[]{
        0x01010034,
        0x7F04005E,
        0x7F04005F,
        0x7F040060,
        0x7F040061,
        0x7F040062,
        0x7F040217,
        0x7F040218,
        0x7F040219,
        0x7F04021A,
        0x7F04021C,
        0x7F04021D,
        0x7F04021E,
        0x7F04021F,
        0x7F040244,
        0x7F040287,
        0x7F0402AF,
        0x7F0402B8,
        0x7F04039D,
        0x7F040406,
        0x7F04069F,
        0x7F0406D7
    };
    /**
     * The longest array, with 127 entries: two 0x0101 values at positions 0 and 1, then 125 values
     * with the 0x7F04 prefix ending at 0x7F0407C8. Keeping the ascending order means a new value
     * goes in at its sorted place, which moves every later entry up by one position. Its early run
     * skips 0x7F04000F, which appears in attrIds092.
     */
    public static final int[] attrIds019 = new int[]{
        0x01010057,
        0x010100AE,
        0x7F040002,
        0x7F040003,
        0x7F040004,
        0x7F040005,
        0x7F040006,
        0x7F040007,
        0x7F040008,
        0x7F040009,
        0x7F04000A,
        0x7F04000B,
        0x7F04000C,
        0x7F04000D,
        0x7F04000E,
        0x7F040010,
        0x7F040011,
        0x7F040012,
        0x7F040013,
        0x7F040014,
        0x7F040015,
        0x7F040016,
        0x7F040017,
        0x7F040018,
        0x7F040019,
        0x7F04001A,
        0x7F04001B,
        0x7F04001C,
        0x7F04001D,
        0x7F04001E,
        0x7F04001F,
        0x7F040020,
        0x7F040021,
        0x7F040022,
        0x7F040027,
        0x7F040032,
        0x7F040033,
        0x7F040034,
        0x7F040035,
        0x7F04005B,
        0x7F0400C2,
        0x7F0400D9,
        0x7F0400DA,
        0x7F0400DB,
        0x7F0400DC,
        0x7F0400DD,
        0x7F0400E5,
        0x7F0400E6,
        0x7F040107,
        0x7F040112,
        0x7F040156,
        0x7F040157,
        0x7F040158,
        0x7F04015A,
        0x7F04015B,
        0x7F04015C,
        0x7F04015D,
        0x7F040170,
        0x7F040172,
        0x7F04017C,
        0x7F040199,
        0x7F0401EC,
        0x7F0401F1,
        0x7F0401F2,
        0x7F0401FC,
        0x7F040201,
        0x7F040223,
        0x7F040224,
        0x7F04023B,
        0x7F04023C,
        0x7F04023E,
        0x7F04030B,
        0x7F040322,
        0x7F04040F,
        0x7F040410,
        0x7F040411,
        0x7F040412,
        0x7F040415,
        0x7F040416,
        0x7F040417,
        0x7F040418,
        0x7F040419,
        0x7F04041A,
        0x7F04041B,
        0x7F04041C,
        0x7F04041D,
        0x7F040507,
        0x7F040508,
        0x7F040509,
        0x7F040523,
        0x7F040525,
        0x7F04054E,
        0x7F04055F,
        0x7F040560,
        0x7F040561,
        0x7F0405A6,
        0x7F0405AB,
        0x7F0405B0,
        0x7F0405B1,
        0x7F0405EA,
        0x7F0405EB,
        0x7F040674,
        0x7F0406B6,
        0x7F0406B8,
        0x7F0406B9,
        0x7F0406BA,
        0x7F0406BC,
        0x7F0406BD,
        0x7F0406BE,
        0x7F0406BF,
        0x7F0406CB,
        0x7F0406CC,
        0x7F040734,
        0x7F040735,
        0x7F040737,
        0x7F040738,
        0x7F040799,
        0x7F0407BF,
        0x7F0407C0,
        0x7F0407C1,
        0x7F0407C2,
        0x7F0407C3,
        0x7F0407C4,
        0x7F0407C5,
        0x7F0407C6,
        0x7F0407C7,
        0x7F0407C8
    };
    /**
     * Twelve entries, all 0x7F04, in pairs and short runs such as 0x7F040078 to 0x7F04007A at
     * positions 3 to 5, which skips 0x7F040077.
     */
    public static final int[] attrIds020 = new int[]{
        0x7F04006B,
        0x7F040075,
        0x7F040076,
        0x7F040078,
        0x7F040079,
        0x7F04007A,
        0x7F04030D,
        0x7F04030E,
        0x7F04045D,
        0x7F0404E5,
        0x7F040796,
        0x7F040797
    };
    /**
     * Eighteen consecutive values from 0x7F04007B to 0x7F04008C with no gaps, so position i holds
     * 0x7F04007B plus i. Position 5 holds 0x7F040080 and position 17 holds 0x7F04008C.
     */
    public static final int[] attrIds021 = new int[]{
        0x7F04007B,
        0x7F04007C,
        0x7F04007D,
        0x7F04007E,
        0x7F04007F,
        0x7F040080,
        0x7F040081,
        0x7F040082,
        0x7F040083,
        0x7F040084,
        0x7F040085,
        0x7F040086,
        0x7F040087,
        0x7F040088,
        0x7F040089,
        0x7F04008A,
        0x7F04008B,
        0x7F04008C
    };
    /**
     * Nine entries with the one 0x0101 value first. 0x7F040753 here also appears in attrIds120,
     * while 0x7F040756 and 0x7F04075B do not.
     */
    public static final int[] attrIds022 = new int[]{
        0x01010139,
        0x7F0402E2,
        0x7F040332,
        0x7F040475,
        0x7F0405C8,
        0x7F0405CA,
        0x7F040753,
        0x7F040756,
        0x7F04075B
    };
    /**
     * Seventeen entries. 0x7F040276 to 0x7F04027C form an unbroken run at positions 3 to 9, so
     * position 3 plus k holds 0x7F040276 plus k for k from 0 to 6.
     */
    public static final int[] attrIds023 = new int[]{
        0x7F040029,
        0x7F040073,
        0x7F040240,
        0x7F040276,
        0x7F040277,
        0x7F040278,
        0x7F040279,
        0x7F04027A,
        0x7F04027B,
        0x7F04027C,
        0x7F0402E6,
        0x7F040469,
        0x7F0404BA,
        0x7F0404FD,
        0x7F0404FF,
        0x7F040500,
        0x7F040572
    };
    /**
     * Three entries; 0x01010140 at position 0 is the second entry of both attrIds028 and
     * attrIds136.
     */
    public static final int[] attrIds024 = new int[]{
        0x01010140,
        0x7F040180,
        0x7F040365
    };
    /**
     * Twenty-four entries. Positions 14 to 20 hold the seven values of attrIds062 in the same
     * order, so attrIds062 at position k equals this array at position 14 plus k. For example, k =
     * 3 gives 0x7F0404FD at position 17. The pair 0x7F0405B9 and 0x7F0405C1 follows at positions
     * 21 and 22.
     */
    public static final int[] attrIds025 = new int[]{
        0x0101011F,
        0x01010120,
        0x01010440,
        0x7F040073,
        0x7F04009B,
        0x7F04009C,
        0x7F04009D,
        0x7F04009E,
        0x7F04009F,
        0x7F0400A1,
        0x7F0400A2,
        0x7F0400A3,
        0x7F0400A4,
        0x7F0402C1,
        0x7F040429,
        0x7F04042A,
        0x7F04042B,
        0x7F0404FD,
        0x7F0404FF,
        0x7F040500,
        0x7F040503,
        0x7F0405B9,
        0x7F0405C1,
        0x7F0405C7
    };
    public static final int[] attrIds026 = new int[]{
        0x7F04003B
    };
    /**
     * Two entries, both 0x7F04; 0x7F0405C5 falls between the 0x7F0405C1 and 0x7F0405C7 that close
     * attrIds025.
     */
    public static final int[] attrIds027 = new int[]{
        0x7F04054B,
        0x7F0405C5
    };
    /**
     * Thirteen entries: two 0x0101 values, then 0x7F0400ED to 0x7F0400F3 without 0x7F0400F0, then
     * 0x7F040190 to 0x7F040196 without 0x7F040192 and 0x7F040195. attrIds118 lists that last run
     * in full.
     */
    public static final int[] attrIds028 = new int[]{
        0x0101013F,
        0x01010140,
        0x7F0400ED,
        0x7F0400EE,
        0x7F0400EF,
        0x7F0400F1,
        0x7F0400F2,
        0x7F0400F3,
        0x7F040190,
        0x7F040191,
        0x7F040193,
        0x7F040194,
        0x7F040196
    };
    /**
     * Four entries: the 0x0101 value first, then the consecutive values 0x7F040104 to 0x7F040106
     * at positions 1 to 3.
     */
    public static final int[] attrIds029 = new int[]{
        0x01010108,
        0x7F040104,
        0x7F040105,
        0x7F040106
    };
    /**
     * Forty-two entries, the first seven with the 0x0101 prefix, so the first 0x7F04 value,
     * 0x7F04010A, sits at position 7.
     */
    public static final int[] attrIds030 = new int[]{
        0x01010034,
        0x01010095,
        0x01010098,
        0x010100AB,
        0x0101011F,
        0x0101014F,
        0x010101E5,
        0x7F04010A,
        0x7F04010B,
        0x7F04010F,
        0x7F040110,
        0x7F040113,
        0x7F040114,
        0x7F040115,
        0x7F040117,
        0x7F040118,
        0x7F040119,
        0x7F04011A,
        0x7F04011B,
        0x7F04011C,
        0x7F04011D,
        0x7F040122,
        0x7F040123,
        0x7F040124,
        0x7F040126,
        0x7F04013D,
        0x7F04013E,
        0x7F04013F,
        0x7F040140,
        0x7F040141,
        0x7F040142,
        0x7F040143,
        0x7F040254,
        0x7F0402E3,
        0x7F040311,
        0x7F04031A,
        0x7F04057E,
        0x7F0405B9,
        0x7F0405C1,
        0x7F0405CF,
        0x7F0406CD,
        0x7F0406DE
    };
    /**
     * Seven entries; 0x7F0405B3 and 0x7F0405E0 also appear, in the same relative order, in the
     * four-entry attrIds077.
     */
    public static final int[] attrIds031 = new int[]{
        0x7F040109,
        0x7F04011E,
        0x7F04011F,
        0x7F040120,
        0x7F0405B3,
        0x7F0405DE,
        0x7F0405E0
    };
    public static final int[] attrIds032 = new int[]{
        0x7F040333,
        0x7F040337,
        0x7F04033E
    };
    /**
     * The values here interleave with two other arrays: 0x7F040139 and 0x7F04013C are here,
     * 0x7F04013A is in attrIds034 and 0x7F04013B is in attrIds089.
     */
    public static final int[] attrIds033 = new int[]{
        0x7F040139,
        0x7F04013C
    };
    /**
     * Three entries; the middle value, 0x7F040449, is the only entry of attrIds109.
     */
    public static final int[] attrIds034 = new int[]{
        0x7F04013A,
        0x7F040449,
        0x7F0405B4
    };
    /**
     * Twenty-four entries, all 0x7F04. 0x7F040266 to 0x7F04026D form a run at positions 4 to 11,
     * and 0x7F0406FB also appears in attrIds001 and attrIds136.
     */
    public static final int[] attrIds035 = new int[]{
        0x7F04014D,
        0x7F04014E,
        0x7F04014F,
        0x7F040197,
        0x7F040266,
        0x7F040267,
        0x7F040268,
        0x7F040269,
        0x7F04026A,
        0x7F04026B,
        0x7F04026C,
        0x7F04026D,
        0x7F040275,
        0x7F0402BA,
        0x7F040462,
        0x7F0405A0,
        0x7F0405A2,
        0x7F040651,
        0x7F0406FB,
        0x7F0406FD,
        0x7F0406FE,
        0x7F040705,
        0x7F040708,
        0x7F040733
    };
    /**
     * Two consecutive values; the long run that attrIds039 and attrIds042 share begins right after
     * them, at 0x7F0403A9.
     */
    public static final int[] attrIds036 = new int[]{
        0x7F0403A7,
        0x7F0403A8
    };
    /**
     * Five entries, three 0x0101 values then two 0x7F04 values. 0x010101A5 at position 0 also
     * leads attrIds059 and sits at position 2 of attrIds100.
     */
    public static final int[] attrIds037 = new int[]{
        0x010101A5,
        0x0101031F,
        0x01010647,
        0x7F04003C,
        0x7F040385
    };
    /**
     * Four entries. 0x01010107, 0x7F0400DE and 0x7F0400E7 recur in attrIds081, but 0x7F0400E8 does
     * not.
     */
    public static final int[] attrIds038 = new int[]{
        0x01010107,
        0x7F0400DE,
        0x7F0400E7,
        0x7F0400E8
    };
    /**
     * 124 entries, 27 with the 0x0101 prefix and 97 with 0x7F04. It overlaps attrIds042 heavily.
     * That array has 0x010101B5, 0x010101B6, 0x7F040181 and 0x7F0401EB, which are missing here.
     * This one has 0x7F0403BB, 0x7F0403D2, 0x7F040546, 0x7F040547, 0x7F04075E and 0x7F04079E,
     * which attrIds042 lacks. As a result, the same value often sits at different positions in the
     * two.
     */
    public static final int[] attrIds039 = new int[]{
        0x010100C4,
        0x010100D0,
        0x010100DC,
        0x010100F4,
        0x010100F5,
        0x010100F7,
        0x010100F8,
        0x010100F9,
        0x010100FA,
        0x0101011F,
        0x01010120,
        0x0101013F,
        0x01010140,
        0x0101031F,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103B5,
        0x010103B6,
        0x010103FA,
        0x01010440,
        0x7F040047,
        0x7F04004A,
        0x7F040092,
        0x7F040093,
        0x7F040094,
        0x7F040102,
        0x7F040185,
        0x7F040186,
        0x7F040216,
        0x7F040299,
        0x7F04029A,
        0x7F04029B,
        0x7F04029C,
        0x7F04029D,
        0x7F04029E,
        0x7F04029F,
        0x7F0402A0,
        0x7F0402A1,
        0x7F0402A2,
        0x7F0402A3,
        0x7F0402A4,
        0x7F0402A5,
        0x7F0402A7,
        0x7F0402A8,
        0x7F0402A9,
        0x7F0402AA,
        0x7F0402AB,
        0x7F0402CA,
        0x7F0403A9,
        0x7F0403AA,
        0x7F0403AB,
        0x7F0403AC,
        0x7F0403AD,
        0x7F0403AE,
        0x7F0403AF,
        0x7F0403B0,
        0x7F0403B1,
        0x7F0403B2,
        0x7F0403B3,
        0x7F0403B4,
        0x7F0403B5,
        0x7F0403B6,
        0x7F0403B7,
        0x7F0403B8,
        0x7F0403B9,
        0x7F0403BA,
        0x7F0403BB,
        0x7F0403BC,
        0x7F0403BD,
        0x7F0403BE,
        0x7F0403BF,
        0x7F0403C0,
        0x7F0403C1,
        0x7F0403C2,
        0x7F0403C3,
        0x7F0403C4,
        0x7F0403C5,
        0x7F0403C6,
        0x7F0403C7,
        0x7F0403C8,
        0x7F0403C9,
        0x7F0403CA,
        0x7F0403CB,
        0x7F0403CC,
        0x7F0403CD,
        0x7F0403CE,
        0x7F0403CF,
        0x7F0403D0,
        0x7F0403D1,
        0x7F0403D2,
        0x7F0403D3,
        0x7F0403D4,
        0x7F0403D5,
        0x7F0403D6,
        0x7F0403D8,
        0x7F0403D9,
        0x7F0403DD,
        0x7F0403DE,
        0x7F0403DF,
        0x7F0403E0,
        0x7F0403E1,
        0x7F0403E2,
        0x7F0403E3,
        0x7F0403E6,
        0x7F0403F3,
        0x7F0404AA,
        0x7F0404AB,
        0x7F040512,
        0x7F04051B,
        0x7F040521,
        0x7F040546,
        0x7F040547,
        0x7F040548,
        0x7F04075E,
        0x7F040760,
        0x7F040762,
        0x7F04079E
    };
    /**
     * 115 entries ending at 0x7F0403F3 at position 114, with nothing above it. It has 0x7F0403A0
     * and 0x7F0403EB, which attrIds039 lacks, while sharing most of its 0x7F040299 to 0x7F0403F3
     * stretch with that array.
     */
    public static final int[] attrIds040 = new int[]{
        0x010100C4,
        0x010100D5,
        0x010100D6,
        0x010100D7,
        0x010100D8,
        0x010100D9,
        0x010100DC,
        0x010100F4,
        0x010100F5,
        0x010100F6,
        0x010100F7,
        0x010100F8,
        0x010100F9,
        0x010100FA,
        0x0101011F,
        0x01010120,
        0x0101013F,
        0x01010140,
        0x010103B3,
        0x010103B4,
        0x010103B5,
        0x010103B6,
        0x01010440,
        0x0101053B,
        0x0101053C,
        0x7F040092,
        0x7F040093,
        0x7F040094,
        0x7F040102,
        0x7F040129,
        0x7F04012A,
        0x7F04012B,
        0x7F04012C,
        0x7F04012D,
        0x7F040182,
        0x7F040185,
        0x7F040186,
        0x7F040299,
        0x7F04029A,
        0x7F04029B,
        0x7F04029C,
        0x7F04029D,
        0x7F04029E,
        0x7F04029F,
        0x7F0402A0,
        0x7F0402A1,
        0x7F0402A2,
        0x7F0402A3,
        0x7F0402A4,
        0x7F0402A5,
        0x7F0402A7,
        0x7F0402A8,
        0x7F0402A9,
        0x7F0402AA,
        0x7F0402AB,
        0x7F0402CA,
        0x7F0403A0,
        0x7F0403A9,
        0x7F0403AA,
        0x7F0403AB,
        0x7F0403AC,
        0x7F0403AD,
        0x7F0403AE,
        0x7F0403AF,
        0x7F0403B0,
        0x7F0403B1,
        0x7F0403B2,
        0x7F0403B3,
        0x7F0403B4,
        0x7F0403B5,
        0x7F0403B6,
        0x7F0403B7,
        0x7F0403B8,
        0x7F0403B9,
        0x7F0403BA,
        0x7F0403BB,
        0x7F0403BC,
        0x7F0403BD,
        0x7F0403BE,
        0x7F0403BF,
        0x7F0403C0,
        0x7F0403C1,
        0x7F0403C2,
        0x7F0403C3,
        0x7F0403C4,
        0x7F0403C5,
        0x7F0403C6,
        0x7F0403C7,
        0x7F0403C8,
        0x7F0403C9,
        0x7F0403CA,
        0x7F0403CB,
        0x7F0403CC,
        0x7F0403CD,
        0x7F0403CE,
        0x7F0403CF,
        0x7F0403D0,
        0x7F0403D1,
        0x7F0403D2,
        0x7F0403D3,
        0x7F0403D4,
        0x7F0403D5,
        0x7F0403D6,
        0x7F0403D8,
        0x7F0403D9,
        0x7F0403DD,
        0x7F0403DE,
        0x7F0403DF,
        0x7F0403E0,
        0x7F0403E1,
        0x7F0403E2,
        0x7F0403E3,
        0x7F0403E6,
        0x7F0403EB,
        0x7F0403F3
    };
    public static final int[] attrIds041 = new int[]{
        0x7F040188,
        0x7F040520
    };
    /**
     * 122 entries. Its 29 values with the 0x0101 prefix fill positions 0 to 28, so the first
     * 0x7F04 value, 0x7F040047, is at position 29 here but at position 27 in attrIds039.
     */
    public static final int[] attrIds042 = new int[]{
        0x010100C4,
        0x010100D0,
        0x010100DC,
        0x010100F4,
        0x010100F5,
        0x010100F7,
        0x010100F8,
        0x010100F9,
        0x010100FA,
        0x0101011F,
        0x01010120,
        0x0101013F,
        0x01010140,
        0x010101B5,
        0x010101B6,
        0x0101031F,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103B5,
        0x010103B6,
        0x010103FA,
        0x01010440,
        0x7F040047,
        0x7F04004A,
        0x7F040092,
        0x7F040093,
        0x7F040094,
        0x7F040102,
        0x7F040181,
        0x7F040185,
        0x7F040186,
        0x7F0401EB,
        0x7F040216,
        0x7F040299,
        0x7F04029A,
        0x7F04029B,
        0x7F04029C,
        0x7F04029D,
        0x7F04029E,
        0x7F04029F,
        0x7F0402A0,
        0x7F0402A1,
        0x7F0402A2,
        0x7F0402A3,
        0x7F0402A4,
        0x7F0402A5,
        0x7F0402A7,
        0x7F0402A8,
        0x7F0402A9,
        0x7F0402AA,
        0x7F0402AB,
        0x7F0402CA,
        0x7F0403A9,
        0x7F0403AA,
        0x7F0403AB,
        0x7F0403AC,
        0x7F0403AD,
        0x7F0403AE,
        0x7F0403AF,
        0x7F0403B0,
        0x7F0403B1,
        0x7F0403B2,
        0x7F0403B3,
        0x7F0403B4,
        0x7F0403B5,
        0x7F0403B6,
        0x7F0403B7,
        0x7F0403B8,
        0x7F0403B9,
        0x7F0403BA,
        0x7F0403BC,
        0x7F0403BD,
        0x7F0403BE,
        0x7F0403BF,
        0x7F0403C0,
        0x7F0403C1,
        0x7F0403C2,
        0x7F0403C3,
        0x7F0403C4,
        0x7F0403C5,
        0x7F0403C6,
        0x7F0403C7,
        0x7F0403C8,
        0x7F0403C9,
        0x7F0403CA,
        0x7F0403CB,
        0x7F0403CC,
        0x7F0403CD,
        0x7F0403CE,
        0x7F0403CF,
        0x7F0403D0,
        0x7F0403D1,
        0x7F0403D3,
        0x7F0403D4,
        0x7F0403D5,
        0x7F0403D6,
        0x7F0403D8,
        0x7F0403D9,
        0x7F0403DD,
        0x7F0403DE,
        0x7F0403DF,
        0x7F0403E0,
        0x7F0403E1,
        0x7F0403E2,
        0x7F0403E3,
        0x7F0403E6,
        0x7F0403F3,
        0x7F0404AA,
        0x7F0404AB,
        0x7F040512,
        0x7F04051B,
        0x7F040521,
        0x7F040548,
        0x7F040760,
        0x7F040762
    };
    public static final int[] attrIds043 = new int[]{
        0x7F040384,
        0x7F04064F
    };
    /**
     * Seven entries: 0x010100B3 first, then 0x7F0403A4 to 0x7F0403A6 at positions 1 to 3. After
     * those come 0x7F0403D7, 0x7F0403E4 and 0x7F0403E5, three values that the long run in
     * attrIds039 skips.
     */
    public static final int[] attrIds044 = new int[]{
        0x010100B3,
        0x7F0403A4,
        0x7F0403A5,
        0x7F0403A6,
        0x7F0403D7,
        0x7F0403E4,
        0x7F0403E5
    };
    /**
     * Eleven entries covering 0x7F0401D2 to 0x7F0401DB except 0x7F0401D8, which sits at position 9
     * of attrIds001 instead. Position 7 here therefore holds 0x7F0401D9.
     */
    public static final int[] attrIds045 = new int[]{
        0x7F040059,
        0x7F0401D2,
        0x7F0401D3,
        0x7F0401D4,
        0x7F0401D5,
        0x7F0401D6,
        0x7F0401D7,
        0x7F0401D9,
        0x7F0401DA,
        0x7F0401DB,
        0x7F04046D
    };
    public static final int[] attrIds046 = new int[]{
        0x7F040056,
        0x7F040057,
        0x7F04008F,
        0x7F040155,
        0x7F04021B,
        0x7F0402C0,
        0x7F0405E9,
        0x7F0406E4
    };
    /**
     * One entry, 0x7F040240, also found at position 12 of attrIds001, position 3 of attrIds011 and
     * position 1 of attrIds048.
     */
    public static final int[] attrIds047 = new int[]{
        0x7F040240
    };
    /**
     * Seven entries; 0x7F0402E3 and 0x7F0405CF also appear together in attrIds030 and attrIds050.
     */
    public static final int[] attrIds048 = new int[]{
        0x7F04014C,
        0x7F040240,
        0x7F04026E,
        0x7F04026F,
        0x7F0402E3,
        0x7F0405CF,
        0x7F0405D6
    };
    /**
     * Two entries; the first, 0x7F040099, is also the whole of attrIds051, so both arrays give the
     * same value at position 0.
     */
    public static final int[] attrIds049 = new int[]{
        0x7F040099,
        0x7F04009A
    };
    /**
     * Seventeen entries: one 0x0101 value at position 0 and sixteen 0x7F04 values ending at
     * 0x7F04077F at position 16.
     */
    public static final int[] attrIds050 = new int[]{
        0x0101000E,
        0x7F040073,
        0x7F040074,
        0x7F0400BF,
        0x7F040240,
        0x7F040254,
        0x7F04027D,
        0x7F04027E,
        0x7F0402E3,
        0x7F04030F,
        0x7F040460,
        0x7F040534,
        0x7F04057E,
        0x7F0405B9,
        0x7F0405C1,
        0x7F0405CF,
        0x7F04077F
    };
    public static final int[] attrIds051 = new int[]{
        0x7F040099
    };
    public static final int[] attrIds052 = new int[]{
        0x7F040376,
        0x7F04040A
    };
    /**
     * Seven consecutive values, so position i holds 0x7F0402B0 plus i. Its neighbours 0x7F0402AE
     * and 0x7F0402B7 are listed in attrIds054.
     */
    public static final int[] attrIds053 = new int[]{
        0x7F0402B0,
        0x7F0402B1,
        0x7F0402B2,
        0x7F0402B3,
        0x7F0402B4,
        0x7F0402B5,
        0x7F0402B6
    };
    /**
     * Ten entries: five 0x0101 values at positions 0 to 4, then 0x7F0402AE at position 5 and
     * 0x7F0402B7 to 0x7F0402B9 at positions 6 to 8.
     */
    public static final int[] attrIds054 = new int[]{
        0x01010532,
        0x01010533,
        0x0101053F,
        0x0101056F,
        0x01010570,
        0x7F0402AE,
        0x7F0402B7,
        0x7F0402B8,
        0x7F0402B9,
        0x7F040767
    };
    public static final int[] attrIds055 = new int[]{
        0x01010109,
        0x01010200,
        0x7F0402BD
    };
    /**
     * Three 0x0101 values. attrIds057 holds the same values without 0x010100D0, so 0x010100D1 sits
     * at position 2 here but at position 1 there.
     */
    public static final int[] attrIds056 = new int[]{
        0x01010003,
        0x010100D0,
        0x010100D1
    };
    public static final int[] attrIds057 = new int[]{
        0x01010003,
        0x010100D1
    };
    /**
     * Twelve values, all with the 0x0101 prefix; 0x01010510 to 0x01010513 close it as an unbroken
     * run at positions 8 to 11.
     */
    public static final int[] attrIds058 = new int[]{
        0x0101019D,
        0x0101019E,
        0x010101A1,
        0x010101A2,
        0x010101A3,
        0x010101A4,
        0x01010201,
        0x0101020B,
        0x01010510,
        0x01010511,
        0x01010512,
        0x01010513
    };
    /**
     * Two 0x0101 values; 0x01010514 directly follows the run that closes attrIds058.
     */
    public static final int[] attrIds059 = new int[]{
        0x010101A5,
        0x01010514
    };
    /**
     * Fourteen entries, all 0x7F04. 0x7F040324 to 0x7F040326 are consecutive at positions 5 to 7,
     * and 0x7F040327 is skipped before 0x7F040328 at position 8.
     */
    public static final int[] attrIds060 = new int[]{
        0x7F04003E,
        0x7F0400B1,
        0x7F0400D8,
        0x7F040198,
        0x7F0401C7,
        0x7F040324,
        0x7F040325,
        0x7F040326,
        0x7F040328,
        0x7F0404FB,
        0x7F040581,
        0x7F040582,
        0x7F04058A,
        0x7F0407A0
    };
    public static final int[] attrIds061 = new int[]{
        0x7F040338,
        0x7F04033D,
        0x7F0404C4,
        0x7F0404C6,
        0x7F0405AC,
        0x7F0405AD
    };
    /**
     * Seven entries that reappear in the same order at positions 14 to 20 of attrIds025; position
     * 6 here, 0x7F040503, is position 20 there.
     */
    public static final int[] attrIds062 = new int[]{
        0x7F040429,
        0x7F04042A,
        0x7F04042B,
        0x7F0404FD,
        0x7F0404FF,
        0x7F040500,
        0x7F040503
    };
    /**
     * Nineteen entries: twelve 0x0101 values at positions 0 to 11, then seven 0x7F04 values.
     * attrIds138 holds positions 1 to 11 of this array at its own positions 0 to 10. Its last
     * entry, 0x7F04075E, is position 16 here.
     */
    public static final int[] attrIds063 = new int[]{
        0x0101031F,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103FA,
        0x01010440,
        0x7F0401D1,
        0x7F0402BF,
        0x7F0404AA,
        0x7F0404AC,
        0x7F04075E,
        0x7F040760,
        0x7F040762
    };
    /**
     * Twenty-one entries that match attrIds066 at positions 0 to 15 and differ only at the end.
     * Here positions 16 to 20 hold 0x7F0407A2 to 0x7F0407A6, while there they hold 0x7F0407A1 to
     * 0x7F0407A5. Position 16 therefore gives 0x7F0407A2 here and 0x7F0407A1 there.
     */
    public static final int[] attrIds064 = new int[]{
        0x0101031F,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103FA,
        0x01010440,
        0x7F0401D1,
        0x7F0402BF,
        0x7F0404AA,
        0x7F0404AC,
        0x7F040760,
        0x7F040762,
        0x7F0407A2,
        0x7F0407A3,
        0x7F0407A4,
        0x7F0407A5,
        0x7F0407A6
    };
    /**
     * Twelve entries, all 0x7F04; 0x7F040514 to 0x7F040517 are consecutive at positions 6 to 9.
     */
    public static final int[] attrIds065 = new int[]{
        0x7F0401D1,
        0x7F040216,
        0x7F0402BF,
        0x7F040382,
        0x7F0404AC,
        0x7F040512,
        0x7F040514,
        0x7F040515,
        0x7F040516,
        0x7F040517,
        0x7F0405E1,
        0x7F040760
    };
    /**
     * Twenty-one entries. Only the tail differs from attrIds064: 0x7F0407A1 here has no
     * counterpart there, and 0x7F0407A6 there has none here.
     */
    public static final int[] attrIds066 = new int[]{
        0x0101031F,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103FA,
        0x01010440,
        0x7F0401D1,
        0x7F0402BF,
        0x7F0404AA,
        0x7F0404AC,
        0x7F040760,
        0x7F040762,
        0x7F0407A1,
        0x7F0407A2,
        0x7F0407A3,
        0x7F0407A4,
        0x7F0407A5
    };
    /**
     * Thirteen entries, all 0x7F04, in short runs such as 0x7F0404AC to 0x7F0404AE at positions 1
     * to 3 and 0x7F04079B to 0x7F04079D at positions 10 to 12.
     */
    public static final int[] attrIds067 = new int[]{
        0x7F0402BF,
        0x7F0404AC,
        0x7F0404AD,
        0x7F0404AE,
        0x7F0404E7,
        0x7F0404E9,
        0x7F0404EA,
        0x7F040764,
        0x7F040765,
        0x7F040766,
        0x7F04079B,
        0x7F04079C,
        0x7F04079D
    };
    /**
     * Seventy-six entries: nine 0x0101 values, then 0x7F04 values through the long run from
     * 0x7F0403A9, ending with four values from 0x7F04045F to 0x7F04047A. That run lacks
     * 0x7F0403CB, which attrIds039 and attrIds040 have.
     */
    public static final int[] attrIds068 = new int[]{
        0x010100C4,
        0x010100F4,
        0x010100F5,
        0x010100F7,
        0x010100F8,
        0x010100F9,
        0x010100FA,
        0x010103B5,
        0x010103B6,
        0x7F040092,
        0x7F040093,
        0x7F040094,
        0x7F040102,
        0x7F040185,
        0x7F040186,
        0x7F0402CA,
        0x7F0403A9,
        0x7F0403AA,
        0x7F0403AB,
        0x7F0403AC,
        0x7F0403AD,
        0x7F0403AE,
        0x7F0403AF,
        0x7F0403B0,
        0x7F0403B1,
        0x7F0403B2,
        0x7F0403B3,
        0x7F0403B4,
        0x7F0403B5,
        0x7F0403B6,
        0x7F0403B7,
        0x7F0403B8,
        0x7F0403B9,
        0x7F0403BA,
        0x7F0403BB,
        0x7F0403BC,
        0x7F0403BD,
        0x7F0403BE,
        0x7F0403BF,
        0x7F0403C0,
        0x7F0403C1,
        0x7F0403C2,
        0x7F0403C3,
        0x7F0403C4,
        0x7F0403C5,
        0x7F0403C6,
        0x7F0403C7,
        0x7F0403C8,
        0x7F0403C9,
        0x7F0403CA,
        0x7F0403CC,
        0x7F0403CD,
        0x7F0403CE,
        0x7F0403CF,
        0x7F0403D0,
        0x7F0403D1,
        0x7F0403D2,
        0x7F0403D3,
        0x7F0403D4,
        0x7F0403D5,
        0x7F0403D6,
        0x7F0403D8,
        0x7F0403D9,
        0x7F0403DD,
        0x7F0403DE,
        0x7F0403DF,
        0x7F0403E0,
        0x7F0403E1,
        0x7F0403E2,
        0x7F0403E3,
        0x7F0403E6,
        0x7F0403F3,
        0x7F04045F,
        0x7F040465,
        0x7F040474,
        0x7F04047A
    };
    /**
     * Nine entries, five 0x0101 values then four 0x7F04 values. 0x010100C4 sits at position 1 here
     * rather than 0 because 0x010100AF sorts ahead of it.
     */
    public static final int[] attrIds069 = new int[]{
        0x010100AF,
        0x010100C4,
        0x01010126,
        0x01010127,
        0x01010128,
        0x7F0401F7,
        0x7F0401FF,
        0x7F040467,
        0x7F0405CE
    };
    /**
     * Four 0x0101 values, led by 0x010100B3, as are attrIds002, attrIds044 and attrIds103.
     */
    public static final int[] attrIds070 = new int[]{
        0x010100B3,
        0x010100F4,
        0x010100F5,
        0x01010181
    };
    public static final int[] attrIds071 = new int[]{
        0x7F04032E,
        0x7F040334
    };
    public static final int[] attrIds072 = new int[]{
        0x010102AC,
        0x010102AD
    };
    /**
     * Four consecutive values, so position i holds 0x7F04006C plus i.
     */
    public static final int[] attrIds073 = new int[]{
        0x7F04006C,
        0x7F04006D,
        0x7F04006E,
        0x7F04006F
    };
    /**
     * Six consecutive values; position 5 holds 0x7F04042D plus 5, which is 0x7F040432.
     */
    public static final int[] attrIds074 = new int[]{
        0x7F04042D,
        0x7F04042E,
        0x7F04042F,
        0x7F040430,
        0x7F040431,
        0x7F040432
    };
    /**
     * Six entries: two 0x0101 values, then 0x7F0405D9 to 0x7F0405DC consecutive at positions 2 to
     * 5.
     */
    public static final int[] attrIds075 = new int[]{
        0x01010220,
        0x0101048C,
        0x7F0405D9,
        0x7F0405DA,
        0x7F0405DB,
        0x7F0405DC
    };
    /**
     * Twenty-two entries. 0x010101B7 to 0x010101BA at positions 1 to 4 are the same four values
     * that open attrIds079. There they sit at positions 0 to 3, one lower, because this array
     * starts with 0x010100D4.
     */
    public static final int[] attrIds076 = new int[]{
        0x010100D4,
        0x010101B7,
        0x010101B8,
        0x010101B9,
        0x010101BA,
        0x010101E5,
        0x7F040073,
        0x7F040074,
        0x7F0401B5,
        0x7F040240,
        0x7F040310,
        0x7F040312,
        0x7F040315,
        0x7F040317,
        0x7F04031B,
        0x7F04031C,
        0x7F04057E,
        0x7F0405B9,
        0x7F0405C1,
        0x7F040652,
        0x7F040656,
        0x7F040731
    };
    public static final int[] attrIds077 = new int[]{
        0x0101000E,
        0x7F040108,
        0x7F0405B3,
        0x7F0405E0
    };
    /**
     * Ten entries with two consecutive runs: 0x7F0401DD to 0x7F0401E0 at positions 1 to 4 and
     * 0x7F0407CC to 0x7F0407CE at positions 7 to 9.
     */
    public static final int[] attrIds078 = new int[]{
        0x0101020D,
        0x7F0401DD,
        0x7F0401DE,
        0x7F0401DF,
        0x7F0401E0,
        0x7F0404C3,
        0x7F04055E,
        0x7F0407CC,
        0x7F0407CD,
        0x7F0407CE
    };
    public static final int[] attrIds079 = new int[]{
        0x010101B7,
        0x010101B8,
        0x010101B9,
        0x010101BA,
        0x7F040363,
        0x7F04036F,
        0x7F040370,
        0x7F040377,
        0x7F040378,
        0x7F04037C
    };
    /**
     * Thirteen entries. 0x7F0400F0, which the run in attrIds028 skips, is at position 1 here.
     * 0x7F04010A and 0x7F04010C to 0x7F04010F fill positions 2 to 6, leaving out 0x7F04010B.
     */
    public static final int[] attrIds080 = new int[]{
        0x010101E5,
        0x7F0400F0,
        0x7F04010A,
        0x7F04010C,
        0x7F04010D,
        0x7F04010E,
        0x7F04010F,
        0x7F04057E,
        0x7F0405B9,
        0x7F0405C1,
        0x7F040649,
        0x7F040652,
        0x7F040656
    };
    /**
     * Eleven entries ending with 0x7F040781 at position 10; that value is the whole of attrIds129
     * and also closes attrIds084.
     */
    public static final int[] attrIds081 = new int[]{
        0x01010107,
        0x7F0400DE,
        0x7F0400E0,
        0x7F0400E2,
        0x7F0400E3,
        0x7F0400E7,
        0x7F0400FF,
        0x7F040111,
        0x7F040258,
        0x7F04025F,
        0x7F040781
    };
    public static final int[] attrIds082 = new int[]{
        0x7F04064A,
        0x7F04064B
    };
    public static final int[] attrIds083 = new int[]{
        0x7F0401F8,
        0x7F0401FD,
        0x7F0401FE,
        0x7F040200,
        0x7F04039E
    };
    public static final int[] attrIds084 = new int[]{
        0x7F0400E7,
        0x7F040781
    };
    /**
     * The pair 0x7F0405B9 and 0x7F0405C1 on its own. The same two values appear adjacent, in this
     * order, in attrIds025, attrIds030, attrIds050, attrIds076, attrIds080, attrIds103,
     * attrIds118, attrIds119, attrIds122 and attrIds134.
     */
    public static final int[] attrIds085 = new int[]{
        0x7F0405B9,
        0x7F0405C1
    };
    /**
     * Six entries in two runs of three. They cover values that attrIds120 skips between 0x7F0406E6
     * and 0x7F0406EA, and part of its gap between 0x7F040755 and 0x7F04075A.
     */
    public static final int[] attrIds086 = new int[]{
        0x7F0406E7,
        0x7F0406E8,
        0x7F0406E9,
        0x7F040757,
        0x7F040758,
        0x7F040759
    };
    /**
     * Three entries that match attrIds088 at positions 1 and 2. Only position 0 differs:
     * 0x010104B6 here against 0x01010034 there.
     */
    public static final int[] attrIds087 = new int[]{
        0x010104B6,
        0x0101057F,
        0x7F040406
    };
    public static final int[] attrIds088 = new int[]{
        0x01010034,
        0x0101057F,
        0x7F040406
    };
    public static final int[] attrIds089 = new int[]{
        0x7F04013B,
        0x7F040383
    };
    /**
     * Five entries; 0x7F0404BA at position 2 also appears in attrIds023 and attrIds115.
     */
    public static final int[] attrIds090 = new int[]{
        0x7F040421,
        0x7F040423,
        0x7F0404BA,
        0x7F040664,
        0x7F0406FC
    };
    /**
     * Six 0x0101 values. Five of them also appear in attrIds092, but 0x010101E0 does not, because
     * that array jumps from 0x010101DF to 0x010101E1.
     */
    public static final int[] attrIds091 = new int[]{
        0x0101000E,
        0x010100D0,
        0x01010194,
        0x010101DE,
        0x010101DF,
        0x010101E0
    };
    /**
     * Twenty-three entries: thirteen 0x0101 values at positions 0 to 12, then ten 0x7F04 values.
     * 0x7F04000F at position 13 is the value that attrIds019 skips.
     */
    public static final int[] attrIds092 = new int[]{
        0x01010002,
        0x0101000E,
        0x010100D0,
        0x01010106,
        0x01010194,
        0x010101DE,
        0x010101DF,
        0x010101E1,
        0x010101E2,
        0x010101E3,
        0x010101E4,
        0x010101E5,
        0x0101026F,
        0x7F04000F,
        0x7F040023,
        0x7F040025,
        0x7F04003D,
        0x7F040189,
        0x7F04031B,
        0x7F04031C,
        0x7F0404E6,
        0x7F0405C9,
        0x7F04073A
    };
    /**
     * Nine entries; 0x0101012C to 0x01010131 are consecutive at positions 1 to 6.
     */
    public static final int[] attrIds093 = new int[]{
        0x010100AE,
        0x0101012C,
        0x0101012D,
        0x0101012E,
        0x0101012F,
        0x01010130,
        0x01010131,
        0x7F040533,
        0x7F040659
    };
    /**
     * Six consecutive values, so position i holds 0x7F04047C plus i.
     */
    public static final int[] attrIds094 = new int[]{
        0x7F04047C,
        0x7F04047D,
        0x7F04047E,
        0x7F04047F,
        0x7F040480,
        0x7F040481
    };
    /**
     * Ten entries, all 0x7F04. 0x7F040546 to 0x7F040548 at positions 6 to 8 are all present in
     * attrIds039, while attrIds042 has only 0x7F040548.
     */
    public static final int[] attrIds095 = new int[]{
        0x7F040047,
        0x7F04004A,
        0x7F040216,
        0x7F0404A9,
        0x7F0404AB,
        0x7F040512,
        0x7F040546,
        0x7F040547,
        0x7F040548,
        0x7F040760
    };
    public static final int[] attrIds096 = new int[]{
        0x7F0404E8,
        0x7F0404EB
    };
    public static final int[] attrIds097 = new int[]{
        0x7F040050,
        0x7F0401D0,
        0x7F0403A0,
        0x7F040482,
        0x7F0404AA,
        0x7F0405D0
    };
    public static final int[] attrIds098 = new int[]{
        0x7F0401E1,
        0x7F0403A1
    };
    public static final int[] attrIds099 = new int[]{
        0x7F04069C,
        0x7F04069D,
        0x7F04069E
    };
    /**
     * Five entries: three 0x0101 values, then 0x7F040428 and 0x7F0405B9, without the 0x7F0405C1
     * that follows 0x7F0405B9 in many other arrays.
     */
    public static final int[] attrIds100 = new int[]{
        0x01010155,
        0x01010159,
        0x010101A5,
        0x7F040428,
        0x7F0405B9
    };
    /**
     * Fourteen entries; 0x7F04037C at position 11 is also the last entry of attrIds079 and appears
     * in attrIds103.
     */
    public static final int[] attrIds101 = new int[]{
        0x7F040073,
        0x7F040240,
        0x7F040361,
        0x7F040362,
        0x7F040367,
        0x7F040368,
        0x7F04036C,
        0x7F04036D,
        0x7F04036E,
        0x7F04037A,
        0x7F04037B,
        0x7F04037C,
        0x7F04039B,
        0x7F040468
    };
    public static final int[] attrIds102 = new int[]{
        0x7F0402DA,
        0x7F04036A,
        0x7F04046A,
        0x7F0404FD,
        0x7F040503
    };
    /**
     * Thirty-five entries: four 0x0101 values, then 31 with 0x7F04. 0x7F04036E to 0x7F040375 run
     * unbroken at positions 16 to 23.
     */
    public static final int[] attrIds103 = new int[]{
        0x010100B3,
        0x010100D4,
        0x010100DD,
        0x0101011F,
        0x7F0400C5,
        0x7F0401FD,
        0x7F0401FE,
        0x7F040221,
        0x7F040240,
        0x7F0402DA,
        0x7F040362,
        0x7F040364,
        0x7F040366,
        0x7F040367,
        0x7F040368,
        0x7F040369,
        0x7F04036E,
        0x7F04036F,
        0x7F040370,
        0x7F040371,
        0x7F040372,
        0x7F040373,
        0x7F040374,
        0x7F040375,
        0x7F040379,
        0x7F04037C,
        0x7F04037D,
        0x7F040468,
        0x7F0405B9,
        0x7F0405C1,
        0x7F04065D,
        0x7F04065E,
        0x7F04065F,
        0x7F040660,
        0x7F04073C
    };
    public static final int[] attrIds104 = new int[]{
        0x7F040136,
        0x7F04069B
    };
    /**
     * Nineteen entries, all 0x7F04. 0x7F0405F7 to 0x7F0405FB fill positions 11 to 15, and
     * 0x7F04073D to 0x7F04073F close it at positions 16 to 18.
     */
    public static final int[] attrIds105 = new int[]{
        0x7F04005A,
        0x7F040212,
        0x7F040213,
        0x7F040214,
        0x7F040403,
        0x7F04045A,
        0x7F040464,
        0x7F0404AF,
        0x7F0404C1,
        0x7F0404ED,
        0x7F040580,
        0x7F0405F7,
        0x7F0405F8,
        0x7F0405F9,
        0x7F0405FA,
        0x7F0405FB,
        0x7F04073D,
        0x7F04073E,
        0x7F04073F
    };
    /**
     * Three entries; 0x01010176 at position 0 is position 1 of attrIds123.
     */
    public static final int[] attrIds106 = new int[]{
        0x01010176,
        0x010102C9,
        0x7F0404FA
    };
    public static final int[] attrIds107 = new int[]{
        0x7F040646
    };
    public static final int[] attrIds108 = new int[]{
        0x010100DC,
        0x0101031F,
        0x7F0403CB,
        0x7F0404AA,
        0x7F04079E
    };
    public static final int[] attrIds109 = new int[]{
        0x7F040449
    };
    public static final int[] attrIds110 = new int[]{
        0x7F040478,
        0x7F040784
    };
    public static final int[] attrIds111 = new int[]{
        0x7F0404FC,
        0x7F040502
    };
    /**
     * Twelve entries. 0x7F04027F to 0x7F040283 form a run at positions 3 to 7, directly after the
     * 0x7F04027D and 0x7F04027E listed in attrIds050.
     */
    public static final int[] attrIds112 = new int[]{
        0x010100C4,
        0x010100EB,
        0x010100F1,
        0x7F04027F,
        0x7F040280,
        0x7F040281,
        0x7F040282,
        0x7F040283,
        0x7F0403A2,
        0x7F040573,
        0x7F0405E8,
        0x7F04063C
    };
    public static final int[] attrIds113 = new int[]{
        0x7F04034D
    };
    /**
     * One entry, 0x7F0400A0, which attrIds025 passes over between 0x7F04009F and 0x7F0400A1.
     */
    public static final int[] attrIds114 = new int[]{
        0x7F0400A0
    };
    public static final int[] attrIds115 = new int[]{
        0x01010034,
        0x0101014F,
        0x01010150,
        0x7F0401E2,
        0x7F0401E4,
        0x7F040240,
        0x7F0402BB,
        0x7F0402E4,
        0x7F0404BA,
        0x7F040652,
        0x7F040656,
        0x7F0406FA
    };
    /**
     * Twenty-seven entries: seven with the 0x0101 prefix at positions 0 to 6 and twenty with
     * 0x7F04 at positions 7 to 26. 0x7F0405A3 to 0x7F0405A5 run unbroken at positions 20 to 22.
     */
    public static final int[] attrIds116 = new int[]{
        0x01010034,
        0x010100DA,
        0x0101011F,
        0x0101014F,
        0x01010150,
        0x01010220,
        0x01010264,
        0x7F040048,
        0x7F040049,
        0x7F04005D,
        0x7F04013D,
        0x7F04017F,
        0x7F0401E3,
        0x7F0402C2,
        0x7F0402DA,
        0x7F0402E4,
        0x7F04031E,
        0x7F04039F,
        0x7F040549,
        0x7F04054A,
        0x7F0405A3,
        0x7F0405A4,
        0x7F0405A5,
        0x7F040662,
        0x7F04066B,
        0x7F040780,
        0x7F04079F
    };
    /**
     * Ten entries covering 0x7F0401B0 to 0x7F0401BA except 0x7F0401B5. Positions 0 to 4 hold
     * 0x7F0401B0 plus i, and positions 5 to 9 hold 0x7F0401B1 plus i, so position 5 is 0x7F0401B6.
     */
    public static final int[] attrIds117 = new int[]{
        0x7F0401B0,
        0x7F0401B1,
        0x7F0401B2,
        0x7F0401B3,
        0x7F0401B4,
        0x7F0401B6,
        0x7F0401B7,
        0x7F0401B8,
        0x7F0401B9,
        0x7F0401BA
    };
    /**
     * Eleven entries. 0x7F040190 to 0x7F040196 run unbroken at positions 0 to 6. Then come the
     * 0x7F0405B9 and 0x7F0405C1 pair and, at positions 9 and 10, 0x7F040652 and 0x7F040656, which
     * also appear in attrIds080.
     */
    public static final int[] attrIds118 = new int[]{
        0x7F040190,
        0x7F040191,
        0x7F040192,
        0x7F040193,
        0x7F040194,
        0x7F040195,
        0x7F040196,
        0x7F0405B9,
        0x7F0405C1,
        0x7F040652,
        0x7F040656
    };
    /**
     * Eight entries whose first five match the first five of attrIds025. It then continues with
     * 0x7F04019B where that array has 0x7F04009C.
     */
    public static final int[] attrIds119 = new int[]{
        0x0101011F,
        0x01010120,
        0x01010440,
        0x7F040073,
        0x7F04009B,
        0x7F04019B,
        0x7F0405B9,
        0x7F0405C1
    };
    /**
     * Twenty-three entries: five 0x0101 values, then eighteen 0x7F04 values, including the runs
     * 0x7F0406EA to 0x7F0406EC and 0x7F040753 to 0x7F040755.
     */
    public static final int[] attrIds120 = new int[]{
        0x0101000E,
        0x01010024,
        0x01010146,
        0x010102DE,
        0x010102DF,
        0x7F0402CB,
        0x7F0402CC,
        0x7F04038F,
        0x7F040391,
        0x7F040479,
        0x7F0406E5,
        0x7F0406E6,
        0x7F0406EA,
        0x7F0406EB,
        0x7F0406EC,
        0x7F0406F0,
        0x7F0406F1,
        0x7F0406F2,
        0x7F0406F6,
        0x7F040753,
        0x7F040754,
        0x7F040755,
        0x7F04075A
    };
    public static final int[] attrIds121 = new int[]{
        0x7F0405E4,
        0x7F0405E5,
        0x7F0405E6
    };
    /**
     * Ten entries; 0x7F040073 and 0x7F040074 at positions 4 and 5 also appear as an adjacent pair
     * in attrIds050, attrIds076 and attrIds142.
     */
    public static final int[] attrIds122 = new int[]{
        0x0101011F,
        0x7F040024,
        0x7F04004B,
        0x7F040070,
        0x7F040073,
        0x7F040074,
        0x7F040240,
        0x7F04045B,
        0x7F0405B9,
        0x7F0405C1
    };
    public static final int[] attrIds123 = new int[]{
        0x010100B2,
        0x01010176,
        0x0101017B,
        0x01010262,
        0x7F040524
    };
    /**
     * Two entries; 0x7F040187 at position 1 is position 0 of attrIds140.
     */
    public static final int[] attrIds124 = new int[]{
        0x010100D0,
        0x7F040187
    };
    /**
     * The same six values in the same order as attrIds008, held in a separate array object.
     */
    public static final int[] attrIds125 = new int[]{
        0x0101011C,
        0x01010194,
        0x01010195,
        0x01010196,
        0x0101030C,
        0x0101030D
    };
    public static final int[] attrIds126 = new int[]{
        0x01010199
    };
    public static final int[] attrIds127 = new int[]{
        0x7F0401E5
    };
    /**
     * Fourteen entries; 0x7F0406ED to 0x7F0406EF at positions 8 to 10 continue the run 0x7F0406EA
     * to 0x7F0406EC found in attrIds120.
     */
    public static final int[] attrIds128 = new int[]{
        0x01010124,
        0x01010125,
        0x01010142,
        0x7F0405D2,
        0x7F0405F0,
        0x7F040670,
        0x7F040671,
        0x7F040675,
        0x7F0406ED,
        0x7F0406EE,
        0x7F0406EF,
        0x7F040752,
        0x7F04075C,
        0x7F04075D
    };
    public static final int[] attrIds129 = new int[]{
        0x7F040781
    };
    /**
     * Three 0x0101 values; 0x010100F2 also opens attrIds007 and sits at position 1 of attrIds144.
     */
    public static final int[] attrIds130 = new int[]{
        0x01010002,
        0x010100F2,
        0x0101014F
    };
    /**
     * Thirty-three entries. After five values from 0x7F040335 to 0x7F04033F, 0x7F04067D to
     * 0x7F04069A run with only 0x7F040693 and 0x7F040696 missing. So positions 5 to 26 hold
     * 0x7F04067D plus i minus 5, position 27 holds 0x7F040694 and position 32 holds 0x7F04069A.
     */
    public static final int[] attrIds131 = new int[]{
        0x7F040335,
        0x7F040339,
        0x7F04033A,
        0x7F04033B,
        0x7F04033F,
        0x7F04067D,
        0x7F04067E,
        0x7F04067F,
        0x7F040680,
        0x7F040681,
        0x7F040682,
        0x7F040683,
        0x7F040684,
        0x7F040685,
        0x7F040686,
        0x7F040687,
        0x7F040688,
        0x7F040689,
        0x7F04068A,
        0x7F04068B,
        0x7F04068C,
        0x7F04068D,
        0x7F04068E,
        0x7F04068F,
        0x7F040690,
        0x7F040691,
        0x7F040692,
        0x7F040694,
        0x7F040695,
        0x7F040697,
        0x7F040698,
        0x7F040699,
        0x7F04069A
    };
    /**
     * Sixteen entries: twelve 0x0101 values at positions 0 to 11 and four 0x7F04 values at
     * positions 12 to 15.
     */
    public static final int[] attrIds132 = new int[]{
        0x01010095,
        0x01010096,
        0x01010097,
        0x01010098,
        0x0101009A,
        0x0101009B,
        0x01010161,
        0x01010162,
        0x01010163,
        0x01010164,
        0x010103AC,
        0x01010585,
        0x7F0402AF,
        0x7F0402B8,
        0x7F04069F,
        0x7F0406D7
    };
    public static final int[] attrIds133 = new int[]{
        0x7F0406D2
    };
    /**
     * Seventy-two entries: seven 0x0101 values, then 65 with 0x7F04, many of them in runs.
     * Examples are 0x7F0400CD to 0x7F0400D7 at positions 7 to 17 and 0x7F040249 to 0x7F040250 at
     * positions 24 to 31.
     */
    public static final int[] attrIds134 = new int[]{
        0x0101000E,
        0x0101009A,
        0x0101011F,
        0x0101013F,
        0x01010150,
        0x01010157,
        0x0101015A,
        0x7F0400CD,
        0x7F0400CE,
        0x7F0400CF,
        0x7F0400D0,
        0x7F0400D1,
        0x7F0400D2,
        0x7F0400D3,
        0x7F0400D4,
        0x7F0400D5,
        0x7F0400D6,
        0x7F0400D7,
        0x7F0401C0,
        0x7F0401C1,
        0x7F0401C2,
        0x7F0401C3,
        0x7F0401C4,
        0x7F0401C5,
        0x7F040249,
        0x7F04024A,
        0x7F04024B,
        0x7F04024C,
        0x7F04024D,
        0x7F04024E,
        0x7F04024F,
        0x7F040250,
        0x7F040259,
        0x7F04025A,
        0x7F04025B,
        0x7F04025C,
        0x7F04025D,
        0x7F04025E,
        0x7F040260,
        0x7F040261,
        0x7F040265,
        0x7F0402DE,
        0x7F0402DF,
        0x7F0402E0,
        0x7F0402E1,
        0x7F0402E7,
        0x7F0402E8,
        0x7F0402E9,
        0x7F0402EA,
        0x7F04050D,
        0x7F04050E,
        0x7F04050F,
        0x7F040510,
        0x7F040511,
        0x7F04051D,
        0x7F04051E,
        0x7F04051F,
        0x7F040530,
        0x7F040531,
        0x7F040532,
        0x7F0405B9,
        0x7F0405C1,
        0x7F04063E,
        0x7F04063F,
        0x7F040640,
        0x7F040641,
        0x7F040642,
        0x7F040643,
        0x7F040644,
        0x7F040668,
        0x7F040669,
        0x7F04066A
    };
    /**
     * Three entries: 0x01010034, then the consecutive values 0x7F040252 and 0x7F040253.
     */
    public static final int[] attrIds135 = new int[]{
        0x01010034,
        0x7F040252,
        0x7F040253
    };
    /**
     * Thirty entries. 0x7F04018A to 0x7F04018F sit at positions 5 to 10 here and at positions 3 to
     * 8 in attrIds001, so each of those values is two positions further along in this array.
     */
    public static final int[] attrIds136 = new int[]{
        0x010100AF,
        0x01010140,
        0x7F0400DF,
        0x7F04014A,
        0x7F04014B,
        0x7F04018A,
        0x7F04018B,
        0x7F04018C,
        0x7F04018D,
        0x7F04018E,
        0x7F04018F,
        0x7F040420,
        0x7F040422,
        0x7F04045C,
        0x7F040468,
        0x7F0404B8,
        0x7F0404B9,
        0x7F040524,
        0x7F040663,
        0x7F040665,
        0x7F040666,
        0x7F0406FB,
        0x7F0406FF,
        0x7F040700,
        0x7F040701,
        0x7F040702,
        0x7F040703,
        0x7F040704,
        0x7F040706,
        0x7F040707
    };
    /**
     * Eight entries: seven 0x0101 values and then 0x7F040073 at position 7.
     */
    public static final int[] attrIds137 = new int[]{
        0x01010034,
        0x01010098,
        0x010100D5,
        0x010100F6,
        0x0101013F,
        0x01010140,
        0x0101014F,
        0x7F040073
    };
    /**
     * Twelve entries. Positions 0 to 8 hold 0x01010320 plus i, up to 0x01010328. Then come
     * 0x010103FA and 0x01010440 at positions 9 and 10, and 0x7F04075E at position 11.
     */
    public static final int[] attrIds138 = new int[]{
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103FA,
        0x01010440,
        0x7F04075E
    };
    /**
     * Eleven entries led by 0x010100D0, the same first value as attrIds056 and attrIds124.
     */
    public static final int[] attrIds139 = new int[]{
        0x010100D0,
        0x7F040063,
        0x7F040183,
        0x7F040184,
        0x7F040238,
        0x7F0403A1,
        0x7F0404A7,
        0x7F040512,
        0x7F04063D,
        0x7F04075F,
        0x7F040761
    };
    /**
     * Five entries; 0x7F04056E to 0x7F040571 run unbroken at positions 1 to 4, so position i there
     * holds 0x7F04056D plus i.
     */
    public static final int[] attrIds140 = new int[]{
        0x7F040187,
        0x7F04056E,
        0x7F04056F,
        0x7F040570,
        0x7F040571
    };
    public static final int[] attrIds141 = new int[]{
        0x01010000,
        0x010100DA,
        0x7F0404FE,
        0x7F040501,
        0x7F0406E3
    };
    public static final int[] attrIds142 = new int[]{
        0x010100D4,
        0x7F040073,
        0x7F040074
    };
    /**
     * One entry, 0x010100C4, which leads attrIds039, attrIds040, attrIds042, attrIds068 and
     * attrIds112.
     */
    public static final int[] attrIds143 = new int[]{
        0x010100C4
    };
    /**
     * Three 0x0101 values; 0x010100F2 and 0x010100F3 are consecutive at positions 1 and 2.
     */
    public static final int[] attrIds144 = new int[]{
        0x010100D0,
        0x010100F2,
        0x010100F3
    };

    /**
     * These 24 constants are compile-time int constants, so other classes copy their values at
     * compile time. Changing one here has no effect on a caller until that caller is recompiled.
     * Nothing here ties a constant to a particular array. Used as a position, 15 needs an array of
     * at least 16 entries: in attrIds001 it selects 0x7F04030B, while in attrIds002 it would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int attrIndex01 = 15;
    /**
     * Equal to attrIndex07; both names give 5, so code cannot tell them apart by value.
     */
    public static final int attrIndex02 = 5;
    public static final int attrIndex03 = 7;
    public static final int attrIndex04 = 3;
    public static final int attrIndex05 = 1;
    public static final int attrIndex06 = 11;
    public static final int attrIndex07 = 5;
    public static final int attrIndex08 = 3;
    public static final int attrIndex09 = 13;
    public static final int attrIndex10 = 9;
    /**
     * 17 is the largest value among these constants. As a position it needs an array of 18 or more
     * entries, such as attrIds001, where it selects 0x7F040310.
     */
    public static final int attrIndex11 = 17;
    /**
     * Shares the value 1 with attrIndex05. Position 1 needs at least two entries, so single-entry
     * arrays such as attrIds002 cannot take it.
     */
    public static final int attrIndex12 = 1;
    public static final int attrIndex13 = 4;
    public static final int attrIndex14 = 2;
    public static final int attrIndex15 = 12;
    public static final int attrIndex16 = 8;
    public static final int attrIndex17 = 16;
    /**
     * attrIndex18 and attrIndex19 both hold 0, the first position. It is valid for every array
     * here except the empty attrIds004 and attrIds014.
     */
    public static final int attrIndex18 = 0;
    public static final int attrIndex19 = 0;
    public static final int attrIndex20 = 10;
    public static final int attrIndex21 = 2;
    public static final int attrIndex22 = 14;
    public static final int attrIndex23 = 4;
    /**
     * Last constant, 6. Across all 24, every value from 0 to 17 occurs. Values 0 to 5 are each
     * used by two names and 6 to 17 by one, giving 18 distinct positions.
     */
    public static final int attrIndex24 = 6;

}
