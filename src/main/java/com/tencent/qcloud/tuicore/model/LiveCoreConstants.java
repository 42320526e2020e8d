package com.tencent.qcloud.tuicore.model;

/**
 * The level badges' look, by tier of ten levels: each table maps the tier key of
 * getTextConfig(level) to the badge's icon (a drawable name), gradient and border colours; the
 * anchor table maps it to the text shown when an anchor reaches the tier. Also the four colour
 * pairs the party list cycles through.
 */
public class LiveCoreConstants {

    private static final int TIERS = 6;

    /**
     * The tier key of a level: "level_1" for 1..10, "level_2" for 11..20, up to "level_6" for 51
     * and above; levels under 1 count as 1.
     */
    public static String getTextConfig(int level) {
        int tier = Math.max(1, Math.min(TIERS, (Math.max(level, 1) - 1) / 10 + 1));
        return "level_" + tier;
    }

    public static final String liverLevelJson = "{"
            + "\"level_1\":{\"drawable\":\"ic_sort_liver\",\"startColor\":\"#7ACCFF\",\"endColor\":\"#5B9BFF\"},"
            + "\"level_2\":{\"drawable\":\"ic_sort_liver\",\"startColor\":\"#877AFF\",\"endColor\":\"#6A5BFF\"},"
            + "\"level_3\":{\"drawable\":\"ic_sort_liver\",\"startColor\":\"#CC91FF\",\"endColor\":\"#8963FF\"},"
            + "\"level_4\":{\"drawable\":\"ic_sort_liver\",\"startColor\":\"#FF63B7\",\"endColor\":\"#FF5693\"},"
            + "\"level_5\":{\"drawable\":\"ic_sort_liver\",\"startColor\":\"#FF8346\",\"endColor\":\"#FF5432\"},"
            + "\"level_6\":{\"drawable\":\"ic_sort_liver\",\"startColor\":\"#FFB83D\",\"endColor\":\"#FF9C00\"}}";

    public static final String richLevelJson = "{"
            + "\"level_1\":{\"drawable\":\"drill_small_icon_level_1\",\"startColor\":\"#D9D9D9\",\"endColor\":\"#D1D1D1\",\"boardColor\":\"#B8B8B8\"},"
            + "\"level_2\":{\"drawable\":\"drill_small_icon_level_2\",\"startColor\":\"#7ACCFF\",\"endColor\":\"#5B9BFF\",\"boardColor\":\"#4A86E8\"},"
            + "\"level_3\":{\"drawable\":\"drill_small_icon_level_3\",\"startColor\":\"#CC91FF\",\"endColor\":\"#8963FF\",\"boardColor\":\"#7A52F0\"},"
            + "\"level_4\":{\"drawable\":\"drill_small_icon_level_4\",\"startColor\":\"#FF63B7\",\"endColor\":\"#FF5693\",\"boardColor\":\"#E8437F\"},"
            + "\"level_5\":{\"drawable\":\"drill_small_icon_level_5\",\"startColor\":\"#FF8346\",\"endColor\":\"#FF5432\",\"boardColor\":\"#E84A2A\"},"
            + "\"level_6\":{\"drawable\":\"drill_small_icon_level_6\",\"startColor\":\"#FFB83D\",\"endColor\":\"#FF9C00\",\"boardColor\":\"#E88C00\"}}";

    public static final String cardLiverLevelJson = "{"
            + "\"level_1\":{\"drawable\":\"ic_sort_liver\",\"startColor\":\"#7ACCFF\",\"endColor\":\"#5B9BFF\"},"
            + "\"level_2\":{\"drawable\":\"ic_sort_liver\",\"startColor\":\"#877AFF\",\"endColor\":\"#6A5BFF\"},"
            + "\"level_3\":{\"drawable\":\"ic_sort_liver\",\"startColor\":\"#CC91FF\",\"endColor\":\"#8963FF\"},"
            + "\"level_4\":{\"drawable\":\"ic_sort_liver\",\"startColor\":\"#FF63B7\",\"endColor\":\"#FF5693\"},"
            + "\"level_5\":{\"drawable\":\"ic_sort_liver\",\"startColor\":\"#FF8346\",\"endColor\":\"#FF5432\"},"
            + "\"level_6\":{\"drawable\":\"ic_sort_liver\",\"startColor\":\"#FFB83D\",\"endColor\":\"#FF9C00\"}}";

    public static final String cardRichLevelJson = "{"
            + "\"level_1\":{\"drawable\":\"drill_small_icon_level_1\",\"startColor\":\"#D9D9D9\",\"endColor\":\"#D1D1D1\"},"
            + "\"level_2\":{\"drawable\":\"drill_small_icon_level_2\",\"startColor\":\"#7ACCFF\",\"endColor\":\"#5B9BFF\"},"
            + "\"level_3\":{\"drawable\":\"drill_small_icon_level_3\",\"startColor\":\"#CC91FF\",\"endColor\":\"#8963FF\"},"
            + "\"level_4\":{\"drawable\":\"drill_small_icon_level_4\",\"startColor\":\"#FF63B7\",\"endColor\":\"#FF5693\"},"
            + "\"level_5\":{\"drawable\":\"drill_small_icon_level_5\",\"startColor\":\"#FF8346\",\"endColor\":\"#FF5432\"},"
            + "\"level_6\":{\"drawable\":\"drill_small_icon_level_6\",\"startColor\":\"#FFB83D\",\"endColor\":\"#FF9C00\"}}";

    public static final String anchorLevelUpJson = "{"
            + "\"level_1\":\"主播等级升级啦！新的旅程从这里开始 ~\","
            + "\"level_2\":\"主播等级升级啦！你的努力大家都看得见 ~\","
            + "\"level_3\":\"主播等级升级啦！继续闪耀吧 ~\","
            + "\"level_4\":\"主播等级升级啦！越来越多人喜欢你了 ~\","
            + "\"level_5\":\"主播等级升级啦！你已是人气主播 ~\","
            + "\"level_6\":\"主播等级升级啦！站上巅峰，光芒万丈 ~\"}";

    private static final String[][] PARTY_ITEM_COLORS = {
            {"#FF63B7", "#FF5693"},
            {"#877AFF", "#7F68FF"},
            {"#7ACCFF", "#5B9BFF"},
            {"#FF8346", "#FF5432"}
    };

    /**
     * The colour ("startColor" or "endColor") of the party list item at the position, the four
     * pairs repeating.
     */
    public static String getPartyItemColor(int position, String key) {
        String[] pair = PARTY_ITEM_COLORS[Math.abs(position) % PARTY_ITEM_COLORS.length];
        return "endColor".equals(key) ? pair[1] : pair[0];
    }
}
