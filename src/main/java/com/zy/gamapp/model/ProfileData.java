/*
 * Holds fixed lookup tables as public static arrays, plus two level lists that a static block
 * fills once when the class is first initialised. Picker arrays are read by position, and two
 * pairs are parallel: the rows of jobs follow jobClassification and the rows of cities follow
 * province, so an entry must be added or removed at the same index in both. The weight and height
 * arrays are generated by a loop rather than written out.
 */
package com.zy.gamapp.model;

import com.cy.yuetian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices offered when editing a profile (the wheels and tag lists of the edit pickers) and
 * the look of the ten rich / charm level tiers. The strings are the values saved on the server.
 */
public final class ProfileData {

    /**
     * Private so no instance is made; everything is reached statically.
     */
    private ProfileData() {
    }

    /** Ten tiers each (levels 1–10, 11–20 … 91+), indexed by getLevelIndex of the callers. */
    public static final List<LevelBean> richLevelList = new ArrayList<>();
    /**
     * Declared before the static block that fills them, because static initialisers run in textual
     * order; the JVM finishes class initialisation before any other thread can read these fields.
     */
    public static final List<LevelBean> charmLevelList = new ArrayList<>();

    static {
        // One row of four hex colours per tier, ten rows for the ten tiers; row i styles tier i in
        // both lists.
        String[][] rich = {
                {"#8C6A3A", "#B39566", "#FFF3DC", "#FFE2B0"}, {"#7A5B2E", "#A98654", "#FFEFD0", "#FFD99A"},
                {"#3D6B8C", "#6B93B0", "#E3F2FF", "#BFE0FF"}, {"#2E5C7A", "#5C87A6", "#D6ECFF", "#A9D4FF"},
                {"#5B3D8C", "#8669B3", "#EFE3FF", "#D7BFFF"}, {"#4A2E7A", "#7757A6", "#E8D6FF", "#C9A9FF"},
                {"#8C3D5B", "#B36986", "#FFE3EE", "#FFBFD7"}, {"#7A2E4A", "#A65777", "#FFD6E6", "#FFA9C9"},
                {"#8C5B00", "#B38633", "#FFF0C2", "#FFD966"}, {"#7A4000", "#A66B29", "#FFE6B3", "#FFC44D"}};
        // One icon per tier, read with the same index i, so its length must stay equal to
        // rich.length or the loop throws ArrayIndexOutOfBoundsException; tiers listed with the
        // same drawable share an icon.
        int[] richIcons = {R.drawable.drill_small_icon_level_1, R.drawable.drill_small_icon_level_1,
                R.drawable.drill_small_icon_level_2, R.drawable.drill_small_icon_level_2,
                R.drawable.drill_small_icon_level_3, R.drawable.drill_small_icon_level_4,
                R.drawable.drill_small_icon_level_5, R.drawable.drill_small_icon_level_6,
                R.drawable.drill_small_icon_level_7, R.drawable.drill_small_icon_level_7};
        // Runs once per tier and appends to both lists in step, so richLevelList.get(i) and
        // charmLevelList.get(i) describe the same tier.
        for (int i = 0; i < rich.length; i++) {
            richLevelList.add(new LevelBean(rich[i][0], rich[i][1], rich[i][2], rich[i][3], richIcons[i]));
            // Charm tiers reuse the rich row but swap its third and fourth colours, and every
            // charm tier takes the same ic_female_charm drawable.
            charmLevelList.add(new LevelBean(rich[i][0], rich[i][1], rich[i][3], rich[i][2], R.drawable.ic_female_charm));
        }
    }

    /**
     * Ordered from lowest to highest level.
     */
    public static final String[] education = {"初中及以下", "高中", "中专", "大专", "本科", "硕士", "博士"};

    /**
     * Ten categories, parallel to the ten rows of jobs: category i offers the jobs in jobs[i].
     */
    public static final String[] jobClassification = {"IT/互联网", "金融", "教育", "医疗", "制造业", "服务业",
            "公务员/事业单位", "文化/传媒", "学生", "其他"};

    public static final String[][] jobs = {
            {"程序员", "产品经理", "设计师", "运营", "测试", "运维"},
            {"银行职员", "证券", "保险", "会计", "投资"},
            {"教师", "培训师", "辅导员", "教务"},
            {"医生", "护士", "药剂师", "医疗器械"},
            {"工程师", "技术员", "工人", "质检"},
            {"餐饮", "酒店", "零售", "物流", "美容美发"},
            {"公务员", "事业单位职员", "军人", "警察"},
            {"编辑", "记者", "主播", "演员", "摄影师"},
            {"大学生", "研究生", "高中生"},
            {"自由职业", "个体经营", "创业", "待业"}};

    /**
     * Brackets in ascending order, each starting where the previous one ends.
     */
    public static final String[] monthIncom = {"3千以下", "3千-6千", "6千-1万", "1万-2万", "2万-5万", "5万以上"};

    public static final String[] buyCar = {"暂未购车", "已购车（经济型）", "已购车（中档型）", "已购车（豪华型）"};

    public static final String[] purposes = {"寻找灵魂伴侣", "找个聊天的人", "交朋友", "结婚", "随便看看"};

    /**
     * Final without an initialiser, so the static block below must assign each exactly once.
     */
    public static final String[] weight;
    public static final String[] height;

    static {
        // 121 entries from 30 + 0 to 30 + 120: weight[0] is "30KG" and weight[120] is "150KG".
        weight = new String[121];
        for (int i = 0; i < weight.length; i++) {
            weight[i] = (30 + i) + "KG";
        }
        // 81 entries: height[0] is "140cm" and height[80] is "220cm".
        height = new String[81];
        for (int i = 0; i < height.length; i++) {
            height[i] = (140 + i) + "cm";
        }
    }

    public static final String[] appointment = {"是", "否", "视情况而定"};

    public static final String[] emotionalState = {"单身", "恋爱中", "已婚", "离异", "保密"};

    public static final String[] livingSituation = {"自己买的房", "和父母同住", "租房", "单位宿舍", "其他"};

    public static final String[] cohabitation = {"接受", "不接受", "视情况而定"};

    public static final String[] buyHouse = {"暂未购房", "已购房", "贷款购房"};

    /**
     * 34 provinces, matched one-to-one by the 34 rows of cities.
     */
    public static final String[] province = {"北京", "天津", "上海", "重庆", "河北", "山西", "辽宁", "吉林",
            "黑龙江", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "海南",
            "四川", "贵州", "云南", "陕西", "甘肃", "青海", "台湾", "内蒙古", "广西", "西藏", "宁夏", "新疆",
            "香港", "澳门"};

    /** cities[i] = the cities of province[i]. */
    public static final String[][] cities = {
            {"北京"}, {"天津"}, {"上海"}, {"重庆"},
            {"石家庄", "唐山", "秦皇岛", "邯郸", "邢台", "保定", "张家口", "承德", "沧州", "廊坊", "衡水"},
            {"太原", "大同", "阳泉", "长治", "晋城", "朔州", "晋中", "运城", "忻州", "临汾", "吕梁"},
            {"沈阳", "大连", "鞍山", "抚顺", "本溪", "丹东", "锦州", "营口", "阜新", "辽阳", "盘锦", "铁岭", "朝阳", "葫芦岛"},
            {"长春", "吉林", "四平", "辽源", "通化", "白山", "松原", "白城", "延边"},
            {"哈尔滨", "齐齐哈尔", "鸡西", "鹤岗", "双鸭山", "大庆", "伊春", "佳木斯", "七台河", "牡丹江", "黑河", "绥化"},
            {"南京", "无锡", "徐州", "常州", "苏州", "南通", "连云港", "淮安", "盐城", "扬州", "镇江", "泰州", "宿迁"},
            {"杭州", "宁波", "温州", "嘉兴", "湖州", "绍兴", "金华", "衢州", "舟山", "台州", "丽水"},
            {"合肥", "芜湖", "蚌埠", "淮南", "马鞍山", "淮北", "铜陵", "安庆", "黄山", "滁州", "阜阳", "宿州", "六安", "亳州", "池州", "宣城"},
            {"福州", "厦门", "莆田", "三明", "泉州", "漳州", "南平", "龙岩", "宁德"},
            {"南昌", "景德镇", "萍乡", "九江", "新余", "鹰潭", "赣州", "吉安", "宜春", "抚州", "上饶"},
            {"济南", "青岛", "淄博", "枣庄", "东营", "烟台", "潍坊", "济宁", "泰安", "威海", "日照", "临沂", "德州", "聊城", "滨州", "菏泽"},
            {"郑州", "开封", "洛阳", "平顶山", "安阳", "鹤壁", "新乡", "焦作", "濮阳", "许昌", "漯河", "三门峡", "南阳", "商丘", "信阳", "周口", "驻马店"},
            {"武汉", "黄石", "十堰", "宜昌", "襄阳", "鄂州", "荆门", "孝感", "荆州", "黄冈", "咸宁", "随州", "恩施"},
            {"长沙", "株洲", "湘潭", "衡阳", "邵阳", "岳阳", "常德", "张家界", "益阳", "郴州", "永州", "怀化", "娄底", "湘西"},
            {"广州", "韶关", "深圳", "珠海", "汕头", "佛山", "江门", "湛江", "茂名", "肇庆", "惠州", "梅州", "汕尾", "河源", "阳江", "清远", "东莞", "中山", "潮州", "揭阳", "云浮"},
            {"海口", "三亚", "三沙", "儋州"},
            {"成都", "自贡", "攀枝花", "泸州", "德阳", "绵阳", "广元", "遂宁", "内江", "乐山", "南充", "眉山", "宜宾", "广安", "达州", "雅安", "巴中", "资阳"},
            {"贵阳", "六盘水", "遵义", "安顺", "毕节", "铜仁"},
            {"昆明", "曲靖", "玉溪", "保山", "昭通", "丽江", "普洱", "临沧", "大理", "西双版纳"},
            {"西安", "铜川", "宝鸡", "咸阳", "渭南", "延安", "汉中", "榆林", "安康", "商洛"},
            {"兰州", "嘉峪关", "金昌", "白银", "天水", "武威", "张掖", "平凉", "酒泉", "庆阳", "定西", "陇南"},
            {"西宁", "海东", "海西", "玉树"},
            {"台北", "高雄", "台中", "台南", "新北", "桃园"},
            {"呼和浩特", "包头", "乌海", "赤峰", "通辽", "鄂尔多斯", "呼伦贝尔", "巴彦淖尔", "乌兰察布"},
            {"南宁", "柳州", "桂林", "梧州", "北海", "防城港", "钦州", "贵港", "玉林", "百色", "贺州", "河池", "来宾", "崇左"},
            {"拉萨", "日喀则", "昌都", "林芝", "山南", "那曲"},
            {"银川", "石嘴山", "吴忠", "固原", "中卫"},
            {"乌鲁木齐", "克拉玛依", "吐鲁番", "哈密", "昌吉", "伊犁", "阿克苏", "喀什", "和田"},
            {"香港"}, {"澳门"}};

    /**
     * The tag lists from here on are plain arrays with no parallel partner, so each can change on
     * its own.
     */
    public static final String[] hobbies = {"旅行", "摄影", "读书", "写作", "绘画", "唱歌", "跳舞", "游戏",
            "烹饪", "宠物", "追剧", "手工", "逛街", "钓鱼", "书法", "乐器"};

    public static final String[] sports = {"跑步", "健身", "游泳", "篮球", "足球", "羽毛球", "乒乓球", "网球",
            "瑜伽", "骑行", "登山", "滑雪", "徒步", "拳击"};

    public static final String[] movies = {"爱情", "喜剧", "动作", "科幻", "悬疑", "恐怖", "动画", "纪录片",
            "战争", "剧情", "武侠", "犯罪"};

    public static final String[] music = {"流行", "摇滚", "民谣", "古典", "爵士", "说唱", "电子", "R&B",
            "古风", "轻音乐", "乡村", "金属"};

    public static final String[] foods = {"火锅", "烧烤", "川菜", "粤菜", "湘菜", "日料", "西餐", "韩餐",
            "甜点", "小龙虾", "海鲜", "面食", "素食", "奶茶"};
}
