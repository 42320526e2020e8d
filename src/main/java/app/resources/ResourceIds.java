/*
 * Groups compile-time integer constants into two kinds: arrays of integer attribute IDs, and
 * position numbers that pick one entry out of such an array. Code that gets values back in the
 * same order as an array's IDs can use a position constant to reach one value without hard-coding
 * the number. The class has no methods and no instance state. Every int field is a `static final`
 * primitive set from a constant expression, so Java copies its value into the code that uses it at
 * compile time. Changing a value therefore takes effect only once that code is recompiled.
 */
package app.resources;

/**
 * Android styleable attribute ID arrays and the attribute indices into them.
 */
public final class ResourceIds {
    /**
     * The `index...` names spell out their own value, and ordinal prefixes such as second, third
     * or twentieth tell apart constants that share a value. Nothing in this class ties a position
     * constant to a particular array, so the name alone does not say which array a constant is
     * meant for.
     */
    public static final int indexEight = 8;
    public static final int indexZero = 0;
    public static final int indexThree = 3;
    /**
     * Holds the same value as `indexThree`. Both resolve to position 3, so either one reads the
     * fourth entry of any array long enough to have one.
     */
    public static final int secondIndexThree = 3;
    public static final int indexTwo = 2;
    public static final int indexFive = 5;
    public static final int indexTwelve = 12;
    /**
     * Fields whose names are not of the `index...` form hold the same kind of position number and
     * follow the same range rule. Go by the value: `familyConfigs` is 0 and reads the first entry
     * of whatever non-empty array it is used with.
     */
    public static final int familyConfigs = 0;
    public static final int indexOne = 1;
    /**
     * Written in hex: 0x76 = 7 × 16 + 6 = 118. Only `attrsOneHundredTwentySeven`, with 127 entries
     * at positions 0 to 126, is long enough for any position above 29. So this constant and every
     * other hex-valued one can only select an entry from that array.
     */
    public static final int indexOneHundredEighteen = 0x76;
    public static final int indexTwentyOne = 21;
    public static final int secondIndexOne = 1;
    public static final int indexSixteen = 16;
    public static final int indexTwenty = 20;
    public static final int mineIsClanElder = 4;
    public static final int indexThirteen = 13;
    /**
     * 0x7E = 7 × 16 + 14 = 126, the last valid position of the 127-entry
     * `attrsOneHundredTwentySeven`. A value of 127 would be past the end and raise
     * `ArrayIndexOutOfBoundsException` on access.
     */
    public static final int indexOneHundredTwentySix = 0x7E;
    /**
     * Position 29 is the 30th entry, so it exists only in `attrsThirty`, where it is the last ID,
     * and in `attrsOneHundredTwentySeven`. `attrsTwentyNine` despite its name ends at position 28,
     * and this value would fall off its end.
     */
    public static final int indexTwentyNine = 29;
    public static final int indexTwentySix = 26;
    public static final int secondIndexThirteen = 13;
    public static final int secondIndexTwo = 2;
    public static final int isLovers = 1;
    public static final int thirdIndexOne = 1;
    public static final int indexEighteen = 18;
    public static final int secondIndexEight = 8;
    public static final int indexFour = 4;
    public static final int quickMessageState = 17;
    public static final int secondIndexSixteen = 16;
    public static final int indexOneHundredTwentyTwo = 0x7A;
    public static final int secondIndexFive = 5;
    public static final int thirdIndexFive = 5;
    public static final int indexTwentyFive = 25;
    public static final int secondIndexTwenty = 20;
    public static final int menuConfigList = 3;
    public static final int redPacketDialog = 3;
    public static final int indexNine = 9;
    public static final int fastMessageEnabled = 6;
    public static final int secondIndexFour = 4;
    public static final int reportParams = 12;
    public static final int giftPlayView = 12;
    public static final int secondIndexZero = 0;
    public static final int indexSix = 6;
    public static final int indexSeventeen = 17;
    public static final int indexTen = 10;
    public static final int floatingWindow = 0;
    public static final int secondIndexTwelve = 12;
    public static final int fourthIndexOne = 1;
    /**
     * A position of 26 needs an array of at least 27 entries. In this class that means
     * `attrsTwentySeven`, where 26 is the last position, or `attrsTwentyNine`, `attrsThirty` or
     * `attrsOneHundredTwentySeven`.
     */
    public static final int closeNumLevel = 26;
    public static final int thirdIndexEight = 8;
    public static final int thirdIndexTwo = 2;
    public static final int DeleteConfirmListener = 4;
    public static final int fifthIndexOne = 1;
    public static final int sixthIndexOne = 1;
    public static final int thirdIndexZero = 0;
    public static final int fourthIndexZero = 0;
    public static final int indexEleven = 11;
    public static final int indexOneHundredTwentyFour = 0x7C;
    public static final int fourthIndexTwo = 2;
    public static final int secondIndexEighteen = 18;
    public static final int fourthIndexFive = 5;
    public static final int indexTwentyThree = 23;
    public static final int indexSeven = 7;
    public static final int indexTwentySeven = 27;
    public static final int seventhIndexOne = 1;
    public static final int fifthIndexZero = 0;
    public static final int secondIndexEleven = 11;
    public static final int fifthIndexTwo = 2;
    public static final int indexFourteen = 14;
    public static final int secondIndexSix = 6;
    public static final int secondIndexFourteen = 14;
    public static final int floatingY = 2;
    public static final int thirdIndexTwelve = 12;
    public static final int indexNineteen = 19;
    public static final int secondIndexTen = 10;
    public static final int indexTwentyEight = 28;
    public static final int indexOneHundredSixteen = 0x74;
    public static final int eighthIndexOne = 1;
    public static final int ninthIndexOne = 1;
    public static final int tenthIndexOne = 1;
    public static final int thirdIndexFour = 4;
    public static final int thirdIndexSix = 6;
    public static final int thirdIndexThree = 3;
    public static final int sixthIndexTwo = 2;
    public static final int sixthIndexZero = 0;
    public static final int secondIndexSeven = 7;
    public static final int fifthIndexFive = 5;
    public static final int loversDay = 3;
    public static final int indexFifteen = 15;
    public static final int businessViewModel = 4;
    public static final int closeNum = 22;
    public static final int fourthIndexSix = 6;
    public static final int thirdIndexTen = 10;
    public static final int seventhIndexZero = 0;
    public static final int eighthIndexZero = 0;
    public static final int seventhIndexTwo = 2;
    public static final int ninthIndexZero = 0;
    public static final int ownerProtocolShown = 0;
    public static final int secondIndexFifteen = 15;
    public static final int indexTwentyTwo = 22;
    public static final int titleBarView = 9;
    public static final int eleventhIndexOne = 1;
    public static final int sixthIndexFive = 5;
    public static final int fourthIndexTen = 10;
    public static final int eighthIndexTwo = 2;
    public static final int twelfthIndexOne = 1;
    public static final int thirdIndexSeven = 7;
    public static final int LoadMoreModules = 2;
    public static final int fourthIndexFour = 4;
    public static final int indexOneHundredTwenty = 0x78;
    public static final int fourthIndexThree = 3;
    public static final int thirdIndexFourteen = 14;
    public static final int tenthIndexZero = 0;
    public static final int thirdIndexEighteen = 18;
    public static final int thirteenthIndexOne = 1;
    public static final int secondIndexTwentyThree = 23;
    public static final int fifthIndexThree = 3;
    public static final int fifthIndexSix = 6;
    public static final int secondIndexTwentySix = 26;
    public static final int secondIndexTwentyOne = 21;
    public static final int riskTipUrl = 4;
    public static final int fifthIndexTen = 10;
    public static final int indexOneHundredTwentyThree = 0x7B;
    public static final int eleventhIndexZero = 0;
    public static final int secondIndexSeventeen = 17;
    public static final int seventhIndexFive = 5;
    public static final int thirdIndexThirteen = 13;
    public static final int chatInfo = 13;
    public static final int fourteenthIndexOne = 1;
    public static final int giftDialogRef = 7;
    public static final int twelfthIndexZero = 0;
    public static final int sixthIndexTen = 10;
    public static final int fourthIndexThirteen = 13;
    /**
     * 0x56 = 5 × 16 + 6 = 86, again a position only `attrsOneHundredTwentySeven` can satisfy.
     */
    public static final int indexEightySix = 0x56;
    public static final int secondIndexTwentySeven = 27;
    public static final int secondIndexNine = 9;
    public static final int floatingX = 1;
    public static final int thirdIndexEleven = 11;
    public static final int fourthIndexSeven = 7;
    public static final int fourthIndexEighteen = 18;
    public static final int eighthIndexFive = 5;
    public static final int giftNotifyBinding = 1;
    public static final int ninthIndexTwo = 2;
    public static final int thirteenthIndexZero = 0;
    public static final int fourteenthIndexZero = 0;
    public static final int fifteenthIndexZero = 0;
    public static final int sixthIndexThree = 3;
    public static final int ninthIndexFive = 5;
    public static final int secondIndexNineteen = 19;
    public static final int thirdIndexNine = 9;
    public static final int tenthIndexFive = 5;
    public static final int thirdIndexTwenty = 20;
    public static final int tenthIndexTwo = 2;
    public static final int eleventhIndexTwo = 2;
    public static final int fourthIndexFourteen = 14;
    public static final int seventhIndexThree = 3;
    public static final int thirdIndexTwentyOne = 21;
    public static final int pendingChatDetail = 5;
    public static final int fifthIndexFourteen = 14;
    public static final int fifteenthIndexOne = 1;
    public static final int sixteenthIndexZero = 0;
    public static final int eighthIndexThree = 3;
    public static final int sixthIndexSix = 6;
    public static final int seventeenthIndexZero = 0;
    public static final int eighteenthIndexZero = 0;
    public static final int fifthIndexSeven = 7;
    public static final int fifthIndexFour = 4;
    public static final int familyId = 9;
    public static final int sixteenthIndexOne = 1;
    public static final int secondIndexTwentyTwo = 22;
    public static final int twelfthIndexTwo = 2;
    public static final int pendingMessage = 0;
    public static final int thirdIndexSeventeen = 17;
    public static final int indexOneHundredNineteen = 0x77;
    public static final int thirteenthIndexTwo = 2;
    public static final int fifthIndexThirteen = 13;
    public static final int intimacyRate = 25;
    public static final int sixthIndexSeven = 7;
    public static final int nineteenthIndexZero = 0;
    public static final int fourthIndexEleven = 11;
    public static final int eleventhIndexFive = 5;
    public static final int thirdIndexSixteen = 16;
    public static final int seventhIndexSix = 6;
    public static final int twentiethIndexZero = 0;
    public static final int seventeenthIndexOne = 1;
    public static final int ninthIndexThree = 3;
    public static final int sixthIndexFour = 4;
    public static final int eighteenthIndexOne = 1;
    public static final int fourteenthIndexTwo = 2;
    public static final int fourthIndexEight = 8;
    public static final int twelfthIndexFive = 5;
    public static final int tenthIndexThree = 3;
    public static final int fifthIndexEleven = 11;
    public static final int fifteenthIndexTwo = 2;
    public static final int chatLayout = 10;
    public static final int thirdIndexNineteen = 19;
    public static final int sixteenthIndexTwo = 2;
    public static final int indexTwentyFour = 24;
    public static final int seventhIndexFour = 4;
    public static final int thirdIndexFifteen = 15;
    /**
     * 0x79 = 7 × 16 + 9 = 121, which fits only the 127-entry array. It is a position like its
     * neighbours despite its name.
     */
    public static final int bannerList = 0x79;
    public static final int eighthIndexFour = 4;
    public static final int ninthIndexFour = 4;
    public static final int familyWrap = 3;
    public static final int nineteenthIndexOne = 1;
    public static final int fifthIndexEight = 8;
    public static final int seventhIndexSeven = 7;
    public static final int seventeenthIndexTwo = 2;
    public static final int eighteenthIndexTwo = 2;
    public static final int nineteenthIndexTwo = 2;
    public static final int eleventhIndexThree = 3;
    public static final int sixthIndexThirteen = 13;
    public static final int twentyFirstIndexZero = 0;
    public static final int fourthIndexTwenty = 20;
    public static final int sixthIndexEleven = 11;
    public static final int twentySecondIndexZero = 0;
    /**
     * 0x75 = 7 × 16 + 5 = 117, inside the 0 to 126 range of `attrsOneHundredTwentySeven` only.
     */
    public static final int giftNoticeEnabled = 0x75;
    public static final int requiredHeartValue = 6;
    public static final int secondIndexTwentyFour = 24;
    public static final int sixthIndexEight = 8;
    public static final int secondIndexTwentyEight = 28;
    public static final int fourthIndexNineteen = 19;
    public static final int twelfthIndexThree = 3;
    public static final int fourthIndexTwelve = 12;
    public static final int indexOneHundredTwentyFive = 0x7D;
    public static final int thirteenthIndexThree = 3;
    public static final int haveQuickMsg = 15;
    public static final int eighthIndexSeven = 7;
    public static final int fourthIndexFifteen = 15;
    public static final int fifthIndexTwelve = 12;
    public static final int twentiethIndexOne = 1;
    /**
     * Holds 29 IDs at positions 0 to 28, in ascending numeric order; every array in this class
     * with more than one ID keeps that order. The same ID can sit at different positions in
     * different arrays. For example, 2130968970 is at position 3 here but at position 5 in
     * `attrsThirty`, so a position constant is only meaningful for the array it was counted
     * against.
     */
    public static final int[] attrsTwentyNine = { 2130968682, 2130968689, 2130968690, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130969048, 2130969078, 2130969079, 2130969152, 2130969309, 2130969317, 2130969355, 2130969356, 2130969360, 2130969391, 2130969451, 2130969632, 2130969787, 2130969892, 2130969912, 2130969913, 2130970211, 2130970215, 2130970363, 2130970377 };
    /**
     * A single-entry array, so position 0 is the only valid index. Its one ID is also the first
     * entry of `fourthAttrsFour`.
     */
    public static final int[] attrsOne = { 16842931 };
    public static final int[] atUserIds = { 16843071 };
    /**
     * An empty array: its length is 0 and any position constant, even 0, raises
     * `ArrayIndexOutOfBoundsException` when used to read from it.
     */
    public static final int[] atMemberItems = {  };
    public static final int[] attrsSix = { 2130968682, 2130968689, 2130968900, 2130969309, 2130970215, 2130970377 };
    public static final int[] chatDetail = { 2130969187, 2130969410 };
    public static final int[] attrsEight = { 16842994, 2130968801, 2130968804, 2130969619, 2130969620, 2130969776, 2130970068, 2130970077 };
    /**
     * Also empty, with the same result for any index as `atMemberItems`.
     */
    public static final int[] attrsEmpty = {  };
    public static final int[] attrsFour = { 16843033, 2130970109, 2130970360, 2130970361 };
    public static final int[] finishedFirstRecharge = { 16843074, 2130970355, 2130970356, 2130970357 };
    /**
     * Its first ID, 16842804, also opens `attrsTwentyTwo` and `attrsTwentySeven`. A shared ID at
     * position 0 lets the value 0 name it in all three arrays, but later entries differ.
     */
    public static final int[] chatAdapter = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    /**
     * 22 entries. Its last four IDs (2130969263, 2130969272, 2130970271, 2130970327) sit at
     * positions 16, 17, 20 and 21 here but at 12 to 15 in `attrsSixteen`. Inserting an ID anywhere
     * in an array moves every later entry up by one, so position constants counted for the later
     * entries would then read different IDs.
     */
    public static final int[] attrsTwentyTwo = { 16842804, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130969111, 2130969112, 2130969113, 2130969114, 2130969116, 2130969117, 2130969118, 2130969119, 2130969156, 2130969223, 2130969263, 2130969272, 2130969501, 2130969606, 2130970271, 2130970327 };
    /**
     * The largest array, at 127 entries, so its positions run 0 to 126. It is the only array the
     * hex-valued position constants (0x56 and 0x74 to 0x7E) can index.
     */
    public static final int[] attrsOneHundredTwentySeven = { 16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968626, 2130968627, 2130968628, 2130968629, 2130968667, 2130968770, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968805, 2130968806, 2130968839, 2130968850, 2130968918, 2130968919, 2130968920, 2130968922, 2130968923, 2130968924, 2130968925, 2130968944, 2130968946, 2130968956, 2130968985, 2130969068, 2130969073, 2130969074, 2130969084, 2130969089, 2130969123, 2130969124, 2130969147, 2130969148, 2130969150, 2130969355, 2130969378, 2130969615, 2130969616, 2130969617, 2130969618, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969863, 2130969864, 2130969865, 2130969891, 2130969893, 2130969934, 2130969951, 2130969952, 2130969953, 2130970022, 2130970027, 2130970032, 2130970033, 2130970090, 2130970091, 2130970228, 2130970294, 2130970296, 2130970297, 2130970298, 2130970300, 2130970301, 2130970302, 2130970303, 2130970315, 2130970316, 2130970420, 2130970421, 2130970423, 2130970424, 2130970521, 2130970559, 2130970560, 2130970561, 2130970562, 2130970563, 2130970564, 2130970565, 2130970566, 2130970567, 2130970568 };
    public static final int[] secondAttrsOne = { 2130968635 };
    public static final int[] secondAttrsFour = { 16843016, 2130968836, 2130968837, 2130968838 };
    public static final int[] thirdAttrsFour = { 16843015, 2130968798, 2130968807, 2130968808 };
    public static final int[] redPacketStatusDialog = { 2130968662, 2130968663, 2130968719, 2130968917, 2130969115, 2130969280, 2130970089, 2130970340 };
    public static final int[] attrsNine = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969079, 2130969087, 2130969703, 2130970062 };
    public static final int[] fourthAttrsFour = { 16842931, 16842996, 16842997, 16843137 };
    public static final int[] attrsTwo = { 16843436, 16843437 };
    public static final int[] secondAttrsSix = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    /**
     * 23 entries. The ID 16842766 appears at position 1 here and at position 0 in
     * `secondAttrsSix`, another case where equal IDs need different position constants.
     */
    public static final int[] attrsTwentyThree = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968637, 2130968969, 2130969371, 2130969372, 2130969830, 2130970057, 2130970426 };
    public static final int[] secondAttrsNine = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969907, 2130970201 };
    public static final int[] attrsThree = { 16843126, 16843465, 2130969850 };
    public static final int[] thirdAttrsOne = { 2130970182 };
    public static final int[] secondAttrsTwo = { 2130969852, 2130969858 };
    public static final int[] attrsTwentySeven = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968648, 2130968649, 2130968669, 2130968893, 2130968959, 2130969059, 2130969282, 2130969306, 2130969316, 2130969374, 2130969503, 2130969929, 2130969930, 2130970019, 2130970020, 2130970021, 2130970210, 2130970219, 2130970496, 2130970527 };
    public static final int[] attrsFive = { 16842930, 16843126, 16843131, 16843362, 2130969892 };
    /**
     * 14 entries. 16843074 is at position 2 here and at position 0 in `finishedFirstRecharge`.
     */
    public static final int[] attrsFourteen = { 16843044, 16843045, 16843074, 2130970066, 2130970096, 2130970224, 2130970225, 2130970229, 2130970349, 2130970350, 2130970351, 2130970450, 2130970460, 2130970461 };
    public static final int[] attrsSixteen = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969263, 2130969272, 2130970271, 2130970327 };
    public static final int[] attrsThirty = { 16842927, 16843072, 2130968799, 2130968906, 2130968907, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130969632, 2130969634, 2130969692, 2130969704, 2130969784, 2130969785, 2130969892, 2130970211, 2130970213, 2130970214, 2130970363, 2130970367, 2130970368, 2130970369, 2130970370, 2130970371, 2130970372, 2130970374, 2130970375 };
    public static final int[] secondAttrsFive = { 16842752, 16842970, 2130969854, 2130969857, 2130970339 };
    public static final int[] secondAttrsThree = { 16842964, 2130968691, 2130968692 };
    /**
     * Three entries, so only positions 0, 1 and 2 are valid. Like every array here it is a fixed
     * literal whose length sets the highest position constant that may be used with it.
     */
    public static final int[] thirdAttrsThree = { 16842960, 16842994, 16842995 };
}
