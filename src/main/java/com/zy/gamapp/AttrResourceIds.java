/*
 * Holds 263 constant int arrays of attribute resource ids, numbered styleableIds001 through
 * styleableIds263, with no methods or logic of its own. Any caller that reads results back by
 * position depends on both the order and the length of the array it passes, so an id's index
 * inside its array is part of the contract. Every non-empty array is in strictly ascending numeric
 * order, and many arrays are empty. The arrays are shared static state: final fixes only each
 * reference, so an element written by any code is seen by every other user of that array. Several
 * arrays hold the same contents as distinct objects, so an edit to one does not carry over to its
 * twin.
 */
package com.zy.gamapp;

/**
 * Arrays of attribute resource ids, as used to read styled attributes.
 */
public final class AttrResourceIds {
    /**
     * Six ids, indices 0 to 5, in ascending order like every non-empty array here. To add an id,
     * insert it at its sorted place rather than appending it; this shifts the index of each later
     * entry, so callers reading by position must be updated too. For example, 2130969716 sits at
     * index 4, and 2130969722 at index 5.
     */
    public static final int[] styleableIds001 = {
        2130969394,
        2130969404,
        2130969695,
        2130969701,
        2130969716,
        2130969722
    };
    /**
     * Zero-length array, one of many in this class. Loops over it run no iterations, and any
     * element access, even index 0, throws ArrayIndexOutOfBoundsException, so callers must not
     * assume a first entry exists.
     */
    public static final int[] styleableIds002 = {
    };
    /**
     * Single entry at index 0. The same id also opens styleableIds062 and styleableIds111, but
     * those are separate arrays, so each must be edited on its own.
     */
    public static final int[] styleableIds003 = {
        16842931
    };
    /**
     * Single entry at index 0; its length of 1 means only index 0 is valid.
     */
    public static final int[] styleableIds004 = {
        16843071
    };
    public static final int[] styleableIds005 = {
    };
    /**
     * Six ids spread over a wide range rather than a consecutive run, so no index can be computed
     * from an id; each position must be looked up in the list.
     */
    public static final int[] styleableIds006 = {
        2130968682,
        2130968689,
        2130968900,
        2130969309,
        2130970215,
        2130970377
    };
    /**
     * Two ids with a gap between them: index 0 holds 2130969187 and index 1 holds 2130969410.
     */
    public static final int[] styleableIds007 = {
        2130969187,
        2130969410
    };
    public static final int[] styleableIds008 = {
        2130968614,
        2130968616
    };
    public static final int[] styleableIds009 = {
        2130968639
    };
    public static final int[] styleableIds010 = {
    };
    /**
     * Same six values in the same order as styleableIds219. The two are distinct objects, so
     * writing an element of one leaves the other unchanged.
     */
    public static final int[] styleableIds011 = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * Two entries; 16842960 at index 0 is also the first entry of styleableIds217 and the second
     * of styleableIds084.
     */
    public static final int[] styleableIds012 = {
        16842960,
        16843161
    };
    /**
     * Begins with the single value of styleableIds220, so that id is at index 0 in both arrays.
     */
    public static final int[] styleableIds013 = {
        16843161,
        16843849,
        16843850,
        16843851
    };
    public static final int[] styleableIds014 = {
    };
    public static final int[] styleableIds015 = {
        2130970183,
        2130970184,
        2130970188,
        2130970189
    };
    public static final int[] styleableIds016 = {
        2130969581,
        2130969582,
        2130969583
    };
    public static final int[] styleableIds017 = {
    };
    /**
     * Mixes the small 168xxxxx values with the 213xxxxxxx values. Ascending order puts every
     * smaller value first, so here 16843033 is at index 0 and the three larger ids fill indices 1
     * to 3.
     */
    public static final int[] styleableIds018 = {
        16843033,
        2130970109,
        2130970360,
        2130970361
    };
    public static final int[] styleableIds019 = {
        16843074,
        2130970355,
        2130970356,
        2130970357
    };
    /**
     * Seven entries, all below 16843700, so the whole array is made of small values; ascending
     * order still holds.
     */
    public static final int[] styleableIds020 = {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };
    public static final int[] styleableIds021 = {
    };
    public static final int[] styleableIds022 = {
    };
    public static final int[] styleableIds023 = {
        2130968658,
        2130968659,
        2130968660,
        2130968661
    };
    public static final int[] styleableIds024 = {
        2130968641,
        2130968642,
        2130968643
    };
    public static final int[] styleableIds025 = {
        2130968717,
        2130968718,
        2130968720,
        2130968721
    };
    public static final int[] styleableIds026 = {
        2130968678,
        2130968679,
        2130968680,
        2130968681
    };
    public static final int[] styleableIds027 = {
        16843534,
        2130970032
    };
    public static final int[] styleableIds028 = {
    };
    /**
     * Eighteen consecutive ids from 2130968699 to 2130968716 with no gaps, so index equals id
     * minus 2130968699. For example, 2130968710 is at index 11. A gap inserted in the run would
     * break this formula for later entries.
     */
    public static final int[] styleableIds029 = {
        2130968699,
        2130968700,
        2130968701,
        2130968702,
        2130968703,
        2130968704,
        2130968705,
        2130968706,
        2130968707,
        2130968708,
        2130968709,
        2130968710,
        2130968711,
        2130968712,
        2130968713,
        2130968714,
        2130968715,
        2130968716
    };
    /**
     * Six ids; the gaps between them (for example 2130969916 to 2130969918) mean the array is not
     * a consecutive run.
     */
    public static final int[] styleableIds030 = {
        2130969916,
        2130969918,
        2130969920,
        2130969921,
        2130969922,
        2130969925
    };
    public static final int[] styleableIds031 = {
    };
    public static final int[] styleableIds032 = {
    };
    public static final int[] styleableIds033 = {
        16843072,
        2130968960,
        2130969445
    };
    public static final int[] styleableIds034 = {
    };
    public static final int[] styleableIds035 = {
        2130969707,
        2130969708
    };
    public static final int[] styleableIds036 = {
        2130968635
    };
    public static final int[] styleableIds037 = {
        2130969931,
        2130970053
    };
    public static final int[] styleableIds038 = {
    };
    /**
     * Ten consecutive ids from 2130968821 to 2130968830, so index equals id minus 2130968821. For
     * example, 2130968825 is at index 4.
     */
    public static final int[] styleableIds039 = {
        2130968821,
        2130968822,
        2130968823,
        2130968824,
        2130968825,
        2130968826,
        2130968827,
        2130968828,
        2130968829,
        2130968830
    };
    public static final int[] styleableIds040 = {
        16843247,
        16843248,
        16843249,
        2130969076,
        2130970221,
        2130970222
    };
    public static final int[] styleableIds041 = {
        16843016,
        2130968836,
        2130968837,
        2130968838
    };
    public static final int[] styleableIds042 = {
    };
    /**
     * Seven ids; 2130970035 and 2130970080 also appear in styleableIds123, at indices 2 and 3
     * there but at indices 4 and 6 here, so a shared id need not share an index.
     */
    public static final int[] styleableIds043 = {
        2130968841,
        2130968862,
        2130968863,
        2130968864,
        2130970035,
        2130970078,
        2130970080
    };
    public static final int[] styleableIds044 = {
    };
    public static final int[] styleableIds045 = {
        2130969395,
        2130969399,
        2130969406
    };
    public static final int[] styleableIds046 = {
    };
    public static final int[] styleableIds047 = {
    };
    public static final int[] styleableIds048 = {
        2130968889,
        2130968892
    };
    public static final int[] styleableIds049 = {
        2130968890,
        2130969673,
        2130970036
    };
    public static final int[] styleableIds050 = {
    };
    public static final int[] styleableIds051 = {
        2130969511,
        2130969512
    };
    /**
     * Three small values at indices 0 to 2, then two larger ids at indices 3 and 4.
     */
    public static final int[] styleableIds052 = {
        16843173,
        16843551,
        16844359,
        2130968636,
        2130969477
    };
    /**
     * Thirty-two ids: the run 2130970383 to 2130970403 fills indices 0 to 20, then 2130970404 and
     * 2130970405 are skipped and 2130970406 to 2130970416 fill indices 21 to 31. Index is id minus
     * 2130970383 before the gap and id minus 2130970385 after it. For example, 2130970406 gives
     * 21.
     */
    public static final int[] styleableIds053 = {
        2130970383,
        2130970384,
        2130970385,
        2130970386,
        2130970387,
        2130970388,
        2130970389,
        2130970390,
        2130970391,
        2130970392,
        2130970393,
        2130970394,
        2130970395,
        2130970396,
        2130970397,
        2130970398,
        2130970399,
        2130970400,
        2130970401,
        2130970402,
        2130970403,
        2130970406,
        2130970407,
        2130970408,
        2130970409,
        2130970410,
        2130970411,
        2130970412,
        2130970413,
        2130970414,
        2130970415,
        2130970416
    };
    public static final int[] styleableIds054 = {
        16843015,
        2130968798,
        2130968807,
        2130968808
    };
    public static final int[] styleableIds055 = {
    };
    public static final int[] styleableIds056 = {
    };
    public static final int[] styleableIds057 = {
        2130969959,
        2130969960,
        2130969961,
        2130969962
    };
    public static final int[] styleableIds058 = {
        2130968968,
        2130969888
    };
    public static final int[] styleableIds059 = {
    };
    public static final int[] styleableIds060 = {
    };
    public static final int[] styleableIds061 = {
        2130969476,
        2130970191
    };
    /**
     * Starts with the single id of styleableIds003 at index 0, followed by six larger ids at
     * indices 1 to 6.
     */
    public static final int[] styleableIds062 = {
        16842931,
        2130969508,
        2130969509,
        2130969510,
        2130969559,
        2130969572,
        2130969573
    };
    /**
     * Ten consecutive ids from 2130969094 to 2130969103, so 2130969100 is at index 6.
     */
    public static final int[] styleableIds063 = {
        2130969094,
        2130969095,
        2130969096,
        2130969097,
        2130969098,
        2130969099,
        2130969100,
        2130969101,
        2130969102,
        2130969103
    };
    public static final int[] styleableIds064 = {
    };
    public static final int[] styleableIds065 = {
        2130969052
    };
    public static final int[] styleableIds066 = {
    };
    /**
     * Eighteen consecutive ids from 2130969126 to 2130969143; index equals id minus 2130969126, so
     * 2130969135 is at index 9.
     */
    public static final int[] styleableIds067 = {
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143
    };
    public static final int[] styleableIds068 = {
    };
    public static final int[] styleableIds069 = {
    };
    /**
     * Single entry; the same id is at index 1 of styleableIds073.
     */
    public static final int[] styleableIds070 = {
        2130969152
    };
    /**
     * Single entry; the same id is the last element, index 4, of styleableIds114.
     */
    public static final int[] styleableIds071 = {
        2130970498
    };
    public static final int[] styleableIds072 = {
        2130968618,
        2130968683,
        2130969935
    };
    /**
     * Seven ids; 2130969152 at index 1 matches the only entry of styleableIds070.
     */
    public static final int[] styleableIds073 = {
        2130968908,
        2130969152,
        2130969198,
        2130969199,
        2130969315,
        2130970063,
        2130970070
    };
    public static final int[] styleableIds074 = {
        2130968729,
        2130968730
    };
    /**
     * Eight consecutive ids from 2130968745 to 2130968752, so index equals id minus 2130968745.
     */
    public static final int[] styleableIds075 = {
        2130968745,
        2130968746,
        2130968747,
        2130968748,
        2130968749,
        2130968750,
        2130968751,
        2130968752
    };
    public static final int[] styleableIds076 = {
    };
    public static final int[] styleableIds077 = {
    };
    public static final int[] styleableIds078 = {
    };
    /**
     * Single entry equal to index 0 of styleableIds074.
     */
    public static final int[] styleableIds079 = {
        2130968729
    };
    public static final int[] styleableIds080 = {
        2130969462,
        2130969610
    };
    public static final int[] styleableIds081 = {
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969269,
        2130969270
    };
    public static final int[] styleableIds082 = {
    };
    public static final int[] styleableIds083 = {
        16843017,
        16843264,
        2130969277
    };
    /**
     * Three small values. styleableIds085 is this array without the middle value 16842960, so
     * 16842961 is at index 2 here but at index 1 there.
     */
    public static final int[] styleableIds084 = {
        16842755,
        16842960,
        16842961
    };
    public static final int[] styleableIds085 = {
        16842755,
        16842961
    };
    /**
     * Same three values as styleableIds109 and styleableIds186, each a distinct object.
     */
    public static final int[] styleableIds086 = {
        2130968676,
        2130968677,
        2130969151
    };
    public static final int[] styleableIds087 = {
    };
    public static final int[] styleableIds088 = {
        16843173,
        16844052
    };
    /**
     * Five ids with gaps (2130969285 and 2130969288 are absent), so 2130969289 is at index 4, not
     * 6.
     */
    public static final int[] styleableIds089 = {
        2130969283,
        2130969284,
        2130969286,
        2130969287,
        2130969289
    };
    /**
     * Eleven consecutive ids from 2130969293 to 2130969303; index equals id minus 2130969293.
     */
    public static final int[] styleableIds090 = {
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303
    };
    public static final int[] styleableIds091 = {
    };
    public static final int[] styleableIds092 = {
        2130969392,
        2130969393
    };
    public static final int[] styleableIds093 = {
        2130969400,
        2130969405,
        2130969796,
        2130969798,
        2130970028,
        2130970029
    };
    public static final int[] styleableIds094 = {
        2130969641,
        2130969642,
        2130969643,
        2130969853,
        2130969855,
        2130969856,
        2130969859
    };
    public static final int[] styleableIds095 = {
        2130969783,
        2130970499
    };
    public static final int[] styleableIds096 = {
        2130969145,
        2130969363,
        2130969364,
        2130969366,
        2130969367,
        2130969369
    };
    /**
     * First of ten consecutive empty arrays, running through styleableIds106; each has length 0,
     * so no index is valid in any of them.
     */
    public static final int[] styleableIds097 = {
    };
    public static final int[] styleableIds098 = {
    };
    public static final int[] styleableIds099 = {
    };
    public static final int[] styleableIds100 = {
    };
    public static final int[] styleableIds101 = {
    };
    public static final int[] styleableIds102 = {
    };
    public static final int[] styleableIds103 = {
    };
    public static final int[] styleableIds104 = {
    };
    public static final int[] styleableIds105 = {
    };
    public static final int[] styleableIds106 = {
    };
    /**
     * Eight consecutive ids from 2130969478 to 2130969485, so 2130969482 is at index 4.
     */
    public static final int[] styleableIds107 = {
        2130969478,
        2130969479,
        2130969480,
        2130969481,
        2130969482,
        2130969483,
        2130969484,
        2130969485
    };
    /**
     * Six ids; 2130969783 at index 4 is also index 0 of styleableIds095.
     */
    public static final int[] styleableIds108 = {
        2130968809,
        2130969423,
        2130969432,
        2130969434,
        2130969783,
        2130970209
    };
    public static final int[] styleableIds109 = {
        2130968676,
        2130968677,
        2130969151
    };
    public static final int[] styleableIds110 = {
    };
    /**
     * Four small values; 16842931 at index 0 also heads styleableIds003 and styleableIds062.
     */
    public static final int[] styleableIds111 = {
        16842931,
        16842996,
        16842997,
        16843137
    };
    public static final int[] styleableIds112 = {
        2130969390,
        2130969396
    };
    public static final int[] styleableIds113 = {
        16843436,
        16843437
    };
    /**
     * Same first four values as styleableIds152, plus 2130970498 at index 4; as the largest value,
     * it comes last under ascending order.
     */
    public static final int[] styleableIds114 = {
        16842930,
        16843256,
        2130969173,
        2130969174,
        2130970498
    };
    public static final int[] styleableIds115 = {
    };
    public static final int[] styleableIds116 = {
        2130969716,
        2130969718,
        2130969722,
        2130969914
    };
    public static final int[] styleableIds117 = {
        2130970309,
        2130970314,
        2130970328,
        2130970333
    };
    public static final int[] styleableIds118 = {
    };
    public static final int[] styleableIds119 = {
        2130968684,
        2130968685,
        2130968686,
        2130968687
    };
    public static final int[] styleableIds120 = {
        2130969645,
        2130969646,
        2130969647,
        2130969648,
        2130969649,
        2130969650
    };
    /**
     * Two small values at indices 0 and 1, then four consecutive ids 2130970073 to 2130970076 at
     * indices 2 to 5.
     */
    public static final int[] styleableIds121 = {
        16843296,
        16843916,
        2130970073,
        2130970074,
        2130970075,
        2130970076
    };
    public static final int[] styleableIds122 = {
    };
    /**
     * Four entries; 16842766 at index 0 also heads styleableIds138.
     */
    public static final int[] styleableIds123 = {
        16842766,
        2130968840,
        2130970035,
        2130970080
    };
    public static final int[] styleableIds124 = {
    };
    public static final int[] styleableIds125 = {
    };
    public static final int[] styleableIds126 = {
    };
    public static final int[] styleableIds127 = {
    };
    public static final int[] styleableIds128 = {
        2130970186,
        2130970187
    };
    public static final int[] styleableIds129 = {
        2130969080,
        2130969085,
        2130969086,
        2130969088,
        2130969502
    };
    public static final int[] styleableIds130 = {
    };
    public static final int[] styleableIds131 = {
        2130968807,
        2130970497
    };
    public static final int[] styleableIds132 = {
        2130970041,
        2130970049
    };
    public static final int[] styleableIds133 = {
        2130970343,
        2130970344,
        2130970345,
        2130970455,
        2130970456,
        2130970457
    };
    /**
     * Differs from styleableIds135 only at index 0 (16843958 here, 16842804 there); indices 1 and
     * 2 hold the same two ids in both.
     */
    public static final int[] styleableIds134 = {
        16843958,
        16844159,
        2130969606
    };
    public static final int[] styleableIds135 = {
        16842804,
        16844159,
        2130969606
    };
    public static final int[] styleableIds136 = {
        2130968891,
        2130969475
    };
    public static final int[] styleableIds137 = {
        2130969633,
        2130969635,
        2130969786,
        2130970212,
        2130970364
    };
    /**
     * Six small values; the last three, 16843230 to 16843232, are consecutive at indices 3 to 5.
     */
    public static final int[] styleableIds138 = {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };
    public static final int[] styleableIds139 = {
    };
    public static final int[] styleableIds140 = {
    };
    public static final int[] styleableIds141 = {
    };
    public static final int[] styleableIds142 = {
    };
    public static final int[] styleableIds143 = {
        2130969724,
        2130969725,
        2130969726,
        2130969727,
        2130969728,
        2130969729
    };
    public static final int[] styleableIds144 = {
    };
    /**
     * Eight consecutive ids from 2130969759 to 2130969766, so index equals id minus 2130969759.
     */
    public static final int[] styleableIds145 = {
        2130969759,
        2130969760,
        2130969761,
        2130969762,
        2130969763,
        2130969764,
        2130969765,
        2130969766
    };
    public static final int[] styleableIds146 = {
        2130969832,
        2130969835
    };
    public static final int[] styleableIds147 = {
    };
    /**
     * Six widely spaced ids, with no consecutive run.
     */
    public static final int[] styleableIds148 = {
        2130968656,
        2130969040,
        2130969504,
        2130969730,
        2130969770,
        2130970064
    };
    public static final int[] styleableIds149 = {
        2130969057,
        2130969505
    };
    public static final int[] styleableIds150 = {
        2130970268,
        2130970269,
        2130970270
    };
    public static final int[] styleableIds151 = {
        2130969777,
        2130969778,
        2130969779,
        2130969780,
        2130969781,
        2130969782
    };
    public static final int[] styleableIds152 = {
        16842930,
        16843256,
        2130969173,
        2130969174
    };
    public static final int[] styleableIds153 = {
        2130969935
    };
    /**
     * Three small values at indices 0 to 2; 2130970041 at index 4 is also index 0 of
     * styleableIds132.
     */
    public static final int[] styleableIds154 = {
        16843093,
        16843097,
        16843173,
        2130969640,
        2130970041
    };
    public static final int[] styleableIds155 = {
    };
    public static final int[] styleableIds156 = {
        2130969306,
        2130969450,
        2130969706,
        2130969853,
        2130969859
    };
    public static final int[] styleableIds157 = {
    };
    public static final int[] styleableIds158 = {
    };
    public static final int[] styleableIds159 = {
        2130969386,
        2130969838,
        2130969839,
        2130969993
    };
    /**
     * Twenty-eight consecutive ids from 2130969801 to 2130969828; index equals id minus
     * 2130969801. For example, 2130969815 is at index 14, and the last valid index is 27.
     */
    public static final int[] styleableIds160 = {
        2130969801,
        2130969802,
        2130969803,
        2130969804,
        2130969805,
        2130969806,
        2130969807,
        2130969808,
        2130969809,
        2130969810,
        2130969811,
        2130969812,
        2130969813,
        2130969814,
        2130969815,
        2130969816,
        2130969817,
        2130969818,
        2130969819,
        2130969820,
        2130969821,
        2130969822,
        2130969823,
        2130969824,
        2130969825,
        2130969826,
        2130969827,
        2130969828
    };
    public static final int[] styleableIds161 = {
        2130968886,
        2130970267
    };
    public static final int[] styleableIds162 = {
    };
    public static final int[] styleableIds163 = {
        2130969398,
        2130969723,
        2130970067
    };
    public static final int[] styleableIds164 = {
        2130968640,
        2130968652
    };
    public static final int[] styleableIds165 = {
        2130969866,
        2130969867,
        2130969868
    };
    public static final int[] styleableIds166 = {
    };
    /**
     * Five ids that interleave with styleableIds030 (odd offsets there, others here), so the two
     * arrays share no id.
     */
    public static final int[] styleableIds167 = {
        2130969915,
        2130969917,
        2130969919,
        2130969923,
        2130969924
    };
    public static final int[] styleableIds168 = {
        16843126,
        16843465,
        2130969850
    };
    public static final int[] styleableIds169 = {
        2130970182
    };
    public static final int[] styleableIds170 = {
    };
    /**
     * Same four values as styleableIds172, held as distinct objects.
     */
    public static final int[] styleableIds171 = {
        16842994,
        16843049,
        16843050,
        2130968633
    };
    public static final int[] styleableIds172 = {
        16842994,
        16843049,
        16843050,
        2130968633
    };
    public static final int[] styleableIds173 = {
        16843239,
        2130969411,
        2130969841
    };
    public static final int[] styleableIds174 = {
        16843039,
        16843040,
        2130969695,
        2130969701
    };
    public static final int[] styleableIds175 = {
    };
    /**
     * Five entries: two small values at indices 0 and 1, then three larger ids.
     */
    public static final int[] styleableIds176 = {
        16842972,
        16843551,
        2130969547,
        2130969770,
        2130970526
    };
    public static final int[] styleableIds177 = {
    };
    public static final int[] styleableIds178 = {
        2130969673
    };
    public static final int[] styleableIds179 = {
        2130969955,
        2130969956,
        2130969957,
        2130969958
    };
    /**
     * Fourteen consecutive ids from 2130969936 to 2130969949, so 2130969940 is at index 4.
     */
    public static final int[] styleableIds180 = {
        2130969936,
        2130969937,
        2130969938,
        2130969939,
        2130969940,
        2130969941,
        2130969942,
        2130969943,
        2130969944,
        2130969945,
        2130969946,
        2130969947,
        2130969948,
        2130969949
    };
    public static final int[] styleableIds181 = {
        2130969720,
        2130970500
    };
    public static final int[] styleableIds182 = {
        2130969954
    };
    public static final int[] styleableIds183 = {
        2130968810,
        2130968811,
        2130969796,
        2130969799,
        2130969963,
        2130969964
    };
    public static final int[] styleableIds184 = {
        2130969852,
        2130969858
    };
    public static final int[] styleableIds185 = {
    };
    public static final int[] styleableIds186 = {
        2130968676,
        2130968677,
        2130969151
    };
    public static final int[] styleableIds187 = {
    };
    /**
     * Same five values as styleableIds189, held as distinct objects.
     */
    public static final int[] styleableIds188 = {
        2130969021,
        2130969589,
        2130969598,
        2130969973,
        2130969980
    };
    public static final int[] styleableIds189 = {
        2130969021,
        2130969589,
        2130969598,
        2130969973,
        2130969980
    };
    public static final int[] styleableIds190 = {
        2130969985
    };
    /**
     * Seven ids spread across a wide range; 2130968883 and 2130968884 are the only adjacent pair,
     * at indices 2 and 3.
     */
    public static final int[] styleableIds191 = {
        2130968654,
        2130968668,
        2130968883,
        2130968884,
        2130969220,
        2130969636,
        2130970087
    };
    public static final int[] styleableIds192 = {
        2130969421
    };
    public static final int[] styleableIds193 = {
        2130968736
    };
    public static final int[] styleableIds194 = {
    };
    public static final int[] styleableIds195 = {
    };
    /**
     * Two small values at indices 0 and 1, then five larger ids at indices 2 to 6.
     */
    public static final int[] styleableIds196 = {
        16842994,
        16843062,
        2130968619,
        2130969715,
        2130970025,
        2130970065,
        2130970494
    };
    /**
     * Twenty-four ids: 2130970380 to 2130970385 fill indices 0 to 5, then the runs resume after
     * gaps. For example, 2130970391 is at index 6, 2130970397 at index 11 (2130970396 is absent),
     * and 2130970406 at index 16.
     */
    public static final int[] styleableIds197 = {
        2130970380,
        2130970381,
        2130970382,
        2130970383,
        2130970384,
        2130970385,
        2130970391,
        2130970392,
        2130970393,
        2130970394,
        2130970395,
        2130970397,
        2130970398,
        2130970399,
        2130970400,
        2130970401,
        2130970406,
        2130970407,
        2130970408,
        2130970409,
        2130970410,
        2130970411,
        2130970412,
        2130970413
    };
    public static final int[] styleableIds198 = {
        2130970038,
        2130970039
    };
    /**
     * Thirty-three entries: 2130968888 at index 0, then the consecutive run 2130969323 to
     * 2130969354 at indices 1 to 32. An id in that run sits at id minus 2130969322; for example,
     * 2130969330 is at index 8.
     */
    public static final int[] styleableIds199 = {
        2130968888,
        2130969323,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969354
    };
    /**
     * Ten ids with 2130969013 absent: 2130969008 to 2130969012 fill indices 0 to 4, and 2130969014
     * to 2130969018 fill indices 5 to 9.
     */
    public static final int[] styleableIds200 = {
        2130969008,
        2130969009,
        2130969010,
        2130969011,
        2130969012,
        2130969014,
        2130969015,
        2130969016,
        2130969017,
        2130969018
    };
    /**
     * Eleven consecutive ids from 2130968754 to 2130968764, so index equals id minus 2130968754.
     */
    public static final int[] styleableIds201 = {
        2130968754,
        2130968755,
        2130968756,
        2130968757,
        2130968758,
        2130968759,
        2130968760,
        2130968761,
        2130968762,
        2130968763,
        2130968764
    };
    public static final int[] styleableIds202 = {
    };
    public static final int[] styleableIds203 = {
        2130969032,
        2130969033,
        2130969034,
        2130969035,
        2130969036,
        2130969037,
        2130969038,
        2130969039
    };
    /**
     * Matches styleableIds233 at indices 0 to 5 and differs only at index 6 (2130970040 here,
     * 2130970052 there).
     */
    public static final int[] styleableIds204 = {
        2130969030,
        2130969590,
        2130969599,
        2130969935,
        2130969974,
        2130969981,
        2130970040
    };
    public static final int[] styleableIds205 = {
    };
    public static final int[] styleableIds206 = {
    };
    /**
     * Twenty-six ids: 2130970383 to 2130970385 at indices 0 to 2, then the consecutive run
     * 2130970394 to 2130970416 at indices 3 to 25. In the run, index equals id minus 2130970391;
     * for example, 2130970404 gives 13.
     */
    public static final int[] styleableIds207 = {
        2130970383,
        2130970384,
        2130970385,
        2130970394,
        2130970395,
        2130970396,
        2130970397,
        2130970398,
        2130970399,
        2130970400,
        2130970401,
        2130970402,
        2130970403,
        2130970404,
        2130970405,
        2130970406,
        2130970407,
        2130970408,
        2130970409,
        2130970410,
        2130970411,
        2130970412,
        2130970413,
        2130970414,
        2130970415,
        2130970416
    };
    /**
     * Thirty-seven entries: two small values at indices 0 and 1, then 2130970110 at index 2 and
     * 2130970112 to 2130970114 at indices 3 to 5. After that come the runs 2130970121 to
     * 2130970127 at 6 to 12, 2130970130 to 2130970139 at 13 to 22, and 2130970141 to 2130970154 at
     * 23 to 36. Each gap shifts every later index.
     */
    public static final int[] styleableIds208 = {
        16842986,
        16842987,
        2130970110,
        2130970112,
        2130970113,
        2130970114,
        2130970121,
        2130970122,
        2130970123,
        2130970124,
        2130970125,
        2130970126,
        2130970127,
        2130970130,
        2130970131,
        2130970132,
        2130970133,
        2130970134,
        2130970135,
        2130970136,
        2130970137,
        2130970138,
        2130970139,
        2130970141,
        2130970142,
        2130970143,
        2130970144,
        2130970145,
        2130970146,
        2130970147,
        2130970148,
        2130970149,
        2130970150,
        2130970151,
        2130970152,
        2130970153,
        2130970154
    };
    public static final int[] styleableIds209 = {
        2130969584,
        2130969585
    };
    public static final int[] styleableIds210 = {
        2130970084,
        2130970085,
        2130970086
    };
    public static final int[] styleableIds211 = {
    };
    /**
     * Four small values at indices 0 to 3, then one larger id at index 4; 16843126 also appears in
     * styleableIds168.
     */
    public static final int[] styleableIds212 = {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969892
    };
    public static final int[] styleableIds213 = {
        2130969911,
        2130970023,
        2130970024
    };
    /**
     * Its last four ids, 2130970092 to 2130970095, are also the last four of styleableIds215, at
     * indices 3 to 6 here and 1 to 4 there.
     */
    public static final int[] styleableIds214 = {
        2130968882,
        2130969221,
        2130969222,
        2130970092,
        2130970093,
        2130970094,
        2130970095
    };
    public static final int[] styleableIds215 = {
        2130969884,
        2130970092,
        2130970093,
        2130970094,
        2130970095
    };
    public static final int[] styleableIds216 = {
        2130970097,
        2130970098,
        2130970099,
        2130970100,
        2130970101,
        2130970102
    };
    public static final int[] styleableIds217 = {
        16842960,
        2130968967
    };
    public static final int[] styleableIds218 = {
        2130969157,
        2130969186,
        2130969631
    };
    /**
     * Same six values in the same order as styleableIds011, held as a distinct object.
     */
    public static final int[] styleableIds219 = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    public static final int[] styleableIds220 = {
        16843161
    };
    public static final int[] styleableIds221 = {
        2130969061
    };
    public static final int[] styleableIds222 = {
        2130969169,
        2130969435,
        2130970181,
        2130970199,
        2130970200
    };
    public static final int[] styleableIds223 = {
        2130968664,
        2130969862,
        2130969932,
        2130970108,
        2130970359,
        2130970575
    };
    public static final int[] styleableIds224 = {
        2130968772,
        2130968887,
        2130969109,
        2130969588,
        2130969972,
        2130970069,
        2130970427
    };
    public static final int[] styleableIds225 = {
        2130970223
    };
    /**
     * Twenty consecutive ids from 2130969995 to 2130970014, so index equals id minus 2130969995.
     * For example, 2130970000 is at index 5.
     */
    public static final int[] styleableIds226 = {
        2130969995,
        2130969996,
        2130969997,
        2130969998,
        2130969999,
        2130970000,
        2130970001,
        2130970002,
        2130970003,
        2130970004,
        2130970005,
        2130970006,
        2130970007,
        2130970008,
        2130970009,
        2130970010,
        2130970011,
        2130970012,
        2130970013,
        2130970014
    };
    public static final int[] styleableIds227 = {
    };
    public static final int[] styleableIds228 = {
        2130970497
    };
    public static final int[] styleableIds229 = {
    };
    public static final int[] styleableIds230 = {
    };
    public static final int[] styleableIds231 = {
        2130970232,
        2130970233,
        2130970234,
        2130970235,
        2130970236
    };
    public static final int[] styleableIds232 = {
    };
    public static final int[] styleableIds233 = {
        2130969030,
        2130969590,
        2130969599,
        2130969935,
        2130969974,
        2130969981,
        2130970052
    };
    public static final int[] styleableIds234 = {
        16842754,
        16842994,
        16843087
    };
    /**
     * Thirty-three entries: five scattered ids at indices 0 to 4, then 2130970237 to 2130970258 at
     * indices 5 to 26. Next come 2130970260 and 2130970261 at 27 and 28, then 2130970263 to
     * 2130970266 at 29 to 32, because 2130970259 and 2130970262 are absent.
     */
    public static final int[] styleableIds235 = {
        2130969397,
        2130969401,
        2130969402,
        2130969403,
        2130969407,
        2130970237,
        2130970238,
        2130970239,
        2130970240,
        2130970241,
        2130970242,
        2130970243,
        2130970244,
        2130970245,
        2130970246,
        2130970247,
        2130970248,
        2130970249,
        2130970250,
        2130970251,
        2130970252,
        2130970253,
        2130970254,
        2130970255,
        2130970256,
        2130970257,
        2130970258,
        2130970260,
        2130970261,
        2130970263,
        2130970264,
        2130970265,
        2130970266
    };
    public static final int[] styleableIds236 = {
    };
    public static final int[] styleableIds237 = {
    };
    public static final int[] styleableIds238 = {
        2130970322
    };
    public static final int[] styleableIds239 = {
    };
    public static final int[] styleableIds240 = {
        2130969077
    };
    public static final int[] styleableIds241 = {
        16842804,
        2130969170,
        2130969171
    };
    public static final int[] styleableIds242 = {
        2130970378,
        2130970379
    };
    public static final int[] styleableIds243 = {
    };
    public static final int[] styleableIds244 = {
    };
    public static final int[] styleableIds245 = {
    };
    public static final int[] styleableIds246 = {
    };
    /**
     * Eighteen consecutive ids from 2130970432 to 2130970449; index equals id minus 2130970432.
     */
    public static final int[] styleableIds247 = {
        2130970432,
        2130970433,
        2130970434,
        2130970435,
        2130970436,
        2130970437,
        2130970438,
        2130970439,
        2130970440,
        2130970441,
        2130970442,
        2130970443,
        2130970444,
        2130970445,
        2130970446,
        2130970447,
        2130970448,
        2130970449
    };
    public static final int[] styleableIds248 = {
        2130969861
    };
    public static final int[] styleableIds249 = {
        2130969063,
        2130969385
    };
    /**
     * 2130968967 at index 0, also index 1 of styleableIds217, followed by four consecutive ids at
     * indices 1 to 4.
     */
    public static final int[] styleableIds250 = {
        2130968967,
        2130969966,
        2130969967,
        2130969968,
        2130969969
    };
    /**
     * Seventeen consecutive ids from 2130970501 to 2130970517, so 2130970510 is at index 9.
     */
    public static final int[] styleableIds251 = {
        2130970501,
        2130970502,
        2130970503,
        2130970504,
        2130970505,
        2130970506,
        2130970507,
        2130970508,
        2130970509,
        2130970510,
        2130970511,
        2130970512,
        2130970513,
        2130970514,
        2130970515,
        2130970516,
        2130970517
    };
    /**
     * Two small values, then three larger ids; ascending order keeps the small values at indices 0
     * and 1.
     */
    public static final int[] styleableIds252 = {
        16842752,
        16842970,
        2130969854,
        2130969857,
        2130970339
    };
    public static final int[] styleableIds253 = {
        16842964,
        2130968691,
        2130968692
    };
    public static final int[] styleableIds254 = {
        16842948
    };
    public static final int[] styleableIds255 = {
        16842960,
        16842994,
        16842995
    };
    public static final int[] styleableIds256 = {
    };
    /**
     * Six ids in three adjacent pairs at indices 0 and 1, 2 alone, then 3 to 5 consecutive.
     */
    public static final int[] styleableIds257 = {
        2130968832,
        2130968833,
        2130969702,
        2130970535,
        2130970536,
        2130970537
    };
    public static final int[] styleableIds258 = {
        2130968725,
        2130968726,
        2130968727,
        2130968728
    };
    public static final int[] styleableIds259 = {
        2130969987
    };
    public static final int[] styleableIds260 = {
        2130968962
    };
    /**
     * Six consecutive ids from 2130970552 to 2130970557.
     */
    public static final int[] styleableIds261 = {
        2130970552,
        2130970553,
        2130970554,
        2130970555,
        2130970556,
        2130970557
    };
    /**
     * Three consecutive ids ending at 2130970478; styleableIds263 continues the numbering from
     * 2130970479, but the two arrays are separate, so indices restart at 0 there.
     */
    public static final int[] styleableIds262 = {
        2130970476,
        2130970477,
        2130970478
    };
    /**
     * Thirteen consecutive ids from 2130970479 to 2130970491; index equals id minus 2130970479, so
     * the last valid index is 12.
     */
    public static final int[] styleableIds263 = {
        2130970479,
        2130970480,
        2130970481,
        2130970482,
        2130970483,
        2130970484,
        2130970485,
        2130970486,
        2130970487,
        2130970488,
        2130970489,
        2130970490,
        2130970491
    };
}
