/*
 * Defines a plain event object for a publish/subscribe bus. A sender builds one with an integer
 * type code, usually one of the constants below, plus at most one payload picked by the
 * constructor overload. A receiver switches on getType and reads the getter that matches that
 * code. The type is fixed once built, but the object payload and the used flag can still change
 * through their setters, so one instance seen by several receivers is shared mutable state.
 * Payload fields that the chosen constructor does not set keep Java defaults: 0 for the int, null
 * for the String and the Object, and false for the flag.
 */
package com.tencent.qcloud.tim.uikit.eventbus;

/**
 * Nothing is validated: any int is accepted as a type, whether or not it matches a declared code,
 * and the payload is whatever the sender passed. Sender and receiver must agree on which getter
 * goes with each code.
 */
public class MessageEvent {

    /**
     * Type codes are plain int constants rather than an enum, and they are declared in no numeric
     * order. Before adding one, check its value against every existing constant: the type is the
     * only discriminator this class offers, so two names sharing a number could not be told apart
     * by a receiver.
     */
    public static final int CHANGE_CONVERSATION_SORT = 90;// calllListFragment中的change_conversation_sort 改变重回后
    public static final int GONE_NEXT = 84;// home list   item gone
    public static final int CHANGE_CONVERSATION_SORT_TIME = 92;// NewMessageFragmentNew change_conversation_sort 混选时
    public static final int POS_UNREAD_MESSAGE = 91;// chat接口定位未读消息
    public static final int CHANGE_CONVERSATION_SORT_NOTOAST = 173;// NewMessageFragmentNew change_conversation_sort 混选时 不toast
    public static final int CONVERSATION_RESET = 172;// NewMessageFragmentNew conversation_list_reset 混选时 recyclerview重置
    public static final int HOME_USER_FILTER = 85;
    public static final int REFRESH_DYNAMIC_CENTER_DATA = 83;// 个人主页切换刷新
    public static final int SHOW_LIVE_BAN = 100;// 弹出警告此条已被屏蔽，如需查看，请点击查看按钮
    public static final int AUDIO_CLICK = 89;//主播首页 视频、语音按钮类型
    public static final int REFRESH_UNREAD_LOOP_All = 88;
    public static final int MESSAGE_AUTO_CLEAR = 87;//自动删除消息
    public static final int REFRESH_HOME_BANNER = 86;//首页引导页
    public static final int SYNC_CONVERSATION_SUCCESS = 82;
    public static final int REFRESH_UNREAD_CONVERSATION = 81;//刷新主页未读消息数量
    public static final int REFRESH_BLESS_COUNT = 80;//刷新星球未读消息数量
    public static final int REFRESH_DYNAMIC_TIP = 79;//首页星球未读消息数量
    public static final int REFRESH_LOVE_STORY = 78;
    public static final int OPEN_WEBVIEW = 77;//打开网页
    public static final int BIND_WX_SUCCESS = 72;//绑定微信 成功
    public static final int BIND_INVITE_CODE_SUCCESS = 71;//绑定邀请码成功
    public static final int SIGN_IN_SUCCESS = 70;//签到成功
    public static final int HANGUP_CALL = 39;//挂断电话
    public static final int PULL_RECHARGE = 68;//拉起充值弹窗
    public static final int RECEIVED_VIP = 67;//领取vip
    public static final int LOGOUT_FATE_MATCH = 65;//退出缘分匹配
    public static final int BACK_KEY_EVENT = 66; //通话退出键
    public static final int OPEN_PERMISSION_SUCCESS = 64;//打开悬浮权限成功
    public static final int JUMP_TO_FRIEND = 63;//跳转好友
    public static final int REFRESH_USER_DETAIL = 62;//更新好友详情
    public static final int REFRESH_UNREAD_LOOP = 61;//刷新未读数量
    public static final int CLOSE_FATE_PAGER = 60;//关闭缘分界面
    public static final int CALL_VIDEO = 59;// 首页子频道‘进房视频聊天’
    public static final int REFRESH_ANNOUNCEMENT = 58;// 刷新首页消息列表xxx公告
    public static final int SHOW_ANNOUNCEMENT = 56;// 某某公告条
    public static final int REFRESH_LOGIN_STATE = 55;// 刷新登入状态 关闭登入dialog
    public static final int REFRESH_LIKE_STATUS = 54;// 刷新点赞状态
    public static final int REFRESH_CALL_RECORD = 53;// 刷新主页通话记录
    public static final int SINGLE_OUT_DIALOG = 52;// 混选返回弹窗
    public static final int UPDATE_CALL_RECORD_DOT = 51;// 更新通话记录红点
    public static final int OPEN_CALL_SETTING = 50;// 打开直播信息弹窗
    public static final int OPEN_CUSTOMER = 49;// 打开客服界面
    public static final int NOT_MONEY_TIP = 48;
    public static final int REFRESH_ONLINE_STATUS = 47;// 刷新在线状态
    public static final int REFRESH_UNREAD_COUNT = 46;// 刷新主页未读数量
    public static final int CLEAR_HISTORY_CONVERSATION = 44;// 进入混选清除非好友消息
    public static final int CLEAR_UNREAD_CONVERSATION = 45;// 清除services界面未读数量和NewFate界面未读数量
    public static final int HOME_SHOW_BLING_BOX = 43;
    public static final int REFRESH_HOME_DATA = 27;// home刷新分类数据
    public static final int SELECT_HOME = 23;// mainActivity home
    public static final int SELECT_MESSAGE = 24;// mainActivity message
    public static final int REFRESH_FATE_VIEW_STATE = 32;// 处理缘分粉红色view
    public static final int REFRESH_CONVERSATION = 2;//刷新消息列表
    public static final int OPEN_REPORT = 3;// 打开举报界面
    public static final int OPEN_RECHARGE = 4;
    public static final int RECHARGE = 1;
    public static final int BACK_TO_CONVERSATION = 10;//回到首页消息
    public static final int CLOSE_CALL = 11;//关闭
    public static final int HOME_LIKE = 0;
    /**
     * This code is far above the others, which all stay below 200. It is compared like any other
     * type value, so its size only keeps it clear of the small range used elsewhere.
     */
    public static final int RECHARGE_TRANSACTION = 13520563;// 打开充值弹窗-id
    public static final int UPDATE_CLOSE = 5;//关闭
    public static final int REFRESH_VIDEO_DATA = 69;//刷新视频数据
    public static final int RECHARGE_VOUCHER_ID = 124;
    public static final int CLOSE_SPLASH_ACTIVITY = 197;// 关闭闪屏页
    public static final int USER_BANNER_DELETE_RECORD = 125;// 删除拉黑记录
    public static final int USER_BANNER_DELETE_CHAT_RECORD = 126;// 删除聊天记录
    public static final int HIDE_HOME_TASK_TAG = 127;// 给H5页面传入隐藏任务列表tag
    public static final int LOCATION_UPDATE = 128;// 给H5页面传入定位信息
    public static final int LEVEL_UP_SUCCESS = 129;// 升级成功
    public static final int LEVEL_UP_SUCCESS_LIVE = 134;// 升级成功
    public static final int LEVEL_UP_SUCCESS_PARTY = 151;
    public static final int ALIPAY_OPEN_NOBLE = 130;// 开通贵族
    public static final int NOBLE_ENTRANCE_EFFECT = 131;// 贵族入场动画
    public static final int NOBLE_DANMU_MESSAGE = 132;// 贵族进房弹幕公屏
    public static final int NOTIFY_GIFT_PANEL = 133;// 通知刷新礼物面板
    public static final int NOTIFY_GIFT_PANEL_V2 = 146;
    public static final int NOTIFY_GIFT_PANEL_V3 = 149;
    public static final int NOTIFY_GIF_EMOTICON_REFRESH = 147;
    public static final int NOTIFY_GIF_EMOTICON_DELETER_ALERT = 148;
    public static final int MESSAGE_ANNOUCEMENT_DIALOG = 135;
    public static final int MESSAGE_VIDEO_COVER_PAGE = 136;
    public static final int MESSAGE_AVATAR_UPLOAD_DIALOG = 137;
    public static final int MESSAGE_FATE_MATCH_RESULT = 138;
    public static final int MESSAGE_RECHARGE_WINDOW_CLOSE = 139;
    public static final int MESSAGE_GIFT = 140;
    public static final int REFRESH_LIVE_GIFT = 141;
    public static final int REFRESH_CHAT_FREE_BAG = 142;
    public static final int MESSAGE_EVENT_FAMILY_GITF_NOTIFY = 143;
    public static final int MESSAGE_REFRESH_CONVERSATION_TOP = 144;
    public static final int MESSAGE_BACK_USER_RECHARGE = 145;
    public static final int NEED_REAL_NAME_DIALOG = 150;
    public static final int REFRESH_MY_HIDDEN_USER_LIST = 152;
    public static final int SELECT_ROOM_PARTY = 153;
    public static final int REFRESH_AFFINITY_LIST = 154;
    public static final int REFRESH_PLAYMATE_LIST = 155;
    public static final int MESSAGE_LOVE_DIARY = 157;
    public static final int MESSAGE_PLAY_MP4 = 158;
    public static final int REFRESH_GRATIA_LIST = 159;
    public static final int SHARE_ACTIVITY = 160;
    public static final int FAMILY_DONT_EXIST = 112;// 家族不存在
    public static final int FAMILY_SEND_MESSAGE = 113;
    public static final int FAMILY_INVITE_USER_JOIN = 114;
    public static final int FAMILY_JUMP_TO_FAMILY_DATA_PAGE = 115;
    public static final int FAMILY_SEND_GIFT = 116;
    public static final int FAMILY_SEND_RED_PACKET = 117;
    public static final int FAMILY_MANAGER_CENTER = 118;
    public static final int FAMILY_IS_NOT_EXTST = 119;
    public static final int FAMILY_CP_INVITE = 120;
    public static final int FAMILY_SYSTEM_TO_WEB = 121;
    public static final int FAMILY_CP_STATE = 122;
    public static final int FAMILY_PLAY_MP4 = 123;
    public static final int FAMILY_IR_DIALOG = 156;
    public static final int OPEN_FAMILY_MANAGER_DATA = 111;// 打开家族管理
    public static final int FAMILY_RECEIVE_GIFT_MSG = 110;// 家族接收到礼物信息
    public static final int OPEN_RED_PACK = 109;// 打开红包
    public static final int LOGGING_OUT_DIALOG = 108;// 注销对话框
    public static final int GET_VIP_TASK_SUCCESS = 107;// VIP任务
    public static final int SHARE_LIVE_ROOM = 106;// 分享直播
    public static final int REFRESH_LIVE_LOOP_VIEW = 105;// 刷新循环播放控件
    public static final int HIDE_MESSAGE_LOOP_VIEW = 104;// 隐藏消息中循环播放控件
    public static final int CHANGE_VIDEO_VIEW = 103;// 改变横竖屏模式
    public static final int REFRESH_LIVE_TASK = 102;// 刷新直播任务
    public static final int SHOW_LIVE_FLOAT = 99;// 直播信息流
    public static final int SHOW_LIVE_MESSAGE_KEYBOARD = 98;// 键盘制动隐藏
    public static final int CLOSE_LIVE = 97;// 关闭直播
    public static final int SHOW_LIVE_GIFT_PANEL = 96;// 展示直播礼物面板

    public static final int SELECT_LIVE = 95;// 直播中到首页
    public static final int NOTIFY_CONVERSATION_TIME = 94;// 通知消息列表页刷新时间计时器
    public static final int NOTIFY_MSG_VIEW = 93;// 通知消息列表页根据sort改变toolbox内容
    public static final int FAKE_VIDEO_CLOSE = 25;// 通知实人验证进程
    public static final int FAKE_VIDEO_LOOP = 26;// 通知实人验证循环
    public static final int PHONE_BING_SUCCESS = 8;// 绑定手机号成功
    public static final int UPDATE_WHO_SEE_NUM = 9;// 更新谁看了我的数量
    public static final int HOME_SCROLL_TOP = 42;// 回到首页首行
    public static final int HOME_BEGINNER_GUIDE = 73;// 首页新手指引
    public static final int UPDATE_FRIENDS_DYNAMIC = 21;// 个人信息修改时通知朋友圈数据刷新
    public static final int REFRESH_DYNAMIC_DATA = 28;// 首页刷新朋友圈动态数据
    public static final int UPDATE_CLOSE_FRIENDS = 22;// 个人信息修改时通知朋友圈数据刷新
    public static final int REFRESH_FAST_MESSAGE = 29;// 刷新私信
    public static final int VIOLATION_WARNNING_MESSAGE = 30;// 处理违规警告弹窗
    public static final int REFRESH_REMARK_MESSAGE = 31;// 刷新备注
    public static final int REFRESH_FATE_SUCCESS = 33;// 匹配成功弹出接受禁止
    public static final int REFRESH_FATE_VIEW_HIDE = 37;// 隐藏缘分界面
    public static final int REFRESH_VIDEO_OPEN = 36;// 缘分视频开放控制
    public static final int REFRESH_FATE_FACE = 34;// 人脸弹窗--登入视频控制
    public static final int REFRESH_FATE_LIST = 35;// 跳转继续匹配
    public static final int UPDATE_SYSTEM_NUM = 7;// 更新系统消息
    public static final int REFRESH_CONVERSATION_NOACCOUNT = 38;// 未登入
    public static final int REFRESH_PROFILE_TASK = 40;// profileV2刷新任务
    public static final int HOME_SELECT_AGE = 41;// home刷新分类数据
    public static final int REFRESH_CONVERSATION_NOT_DATA = 13;// 会话没数据
    public static final int REFRESH_CONVERSATION_FAIL = 14;// 会话加载失败
    public static final int REFRESH_CONVERSATION_SUCCESS = 15;// 会话加载成功
    public static final int UPDATE_VIDEO_SWITCH = 16;// 获取视频首页开关
    public static final int WX_LOGIN_CANCEL = 17;// 微信取消授权
    public static final int REAL_NAME_SUCCESS = 18;// 通知修改实名
    public static final int CLOSE_CHAT = 19;// 关闭chat页面
    public static final int NET_WORK_CONNECTION = 20;//网络恢复
    public static final int SELECT_MINE = 165;//切换到我的界面
    public static final int MESSAGE_INTRODUCE_UPDATE = 166;
    public static final int SELECT_LIVE_INNER = 167;
    public static final int SELECT_VIDEO_INNER = 168;
    public static final int UPDATE_FATE_STATE = 169;
    /**
     * This has a different value from HANGUP_CALL (39), so a receiver that checks for one of the
     * two does not react to the other.
     */
    public static final int TCAudioCallActivity_HANGUP_CALL = 170;
    public static final int SELECT_DISCOVERY = 171;
    public static final int CLOSE_MINI_GAME_ACTIVITY = 161;
    public static final int CALL_FLOAT_BALL = 162;
    public static final int CALL_SUCCESS = 163;
    public static final int CALL_FAIL = 164;
    public static final int UPDATE_MINE_DATA = 12;//刷新首页我的界面数据
    public static final int REFRESH_GIVE_LIKE = 76;//刷新缘分点赞列表
    public static final int REFRESH_DATA_DEGREE = 75;//刷新主页搜索
    public static final int STATS_SAY_HI = 74;//statsfragment 说hi成功回调清除通话页面状态
    public static final int UPDATE_FLOWER_GIFT_NUMBER = 101;//更新鲜花数量
    public static final int REFRESH_UNREAD_NUM = 57;// 刷新未读消息数量
    public static final int SELECT_ALL_MESSAGE = 178;// 选择综合消息
    public static final int SELECT_UNREAD_MESSAGE = 176;// 选择未读消息
    public static final int UNREAD_MESSAGE_CONVERSATION = 179;//未读消息会话
    public static final int UNREAD_MESSAGE_LOAD_EMPTY = 177;//未读消息空数据
    public static final int QUICK_CHAT_VOICE_ADD_SUCCESS = 174;
    public static final int QUICK_CHAT_WORDS_CLICK = 175;// 快聊点击事件
    public static final int UNREAD_MESSAGE_CONVERSATION_NUM = 180;//未读消息会话数量
    public static final int SELECT_GRATIA = 181;// 选择感谢
    public static final int SELECT_BEAUTY = 182;// 选择美颜
    public static final int UPDATE_CONVERSATION_ITEM_STATUS = 183;// 更新视频icon 通知首页更新状态
    public static final int REMOVE_CONVERSATION_UPDATE_EVENT = 184;//清除首页消息状态
    public static final int NET_WORK_DISCONNECTION = 185;// 网络断开
    public static final int BACK_TO_FIRST_RECHARGE_GIFT = 186;//首充领取并返回首充页
    public static final int REFRESH_TV_EVENTS = 187;//通知刷新动态tv页
    public static final int KICKED_FAMILY = 188;//被家族踢出
    public static final int SHOW_HALL_OF_FAME_DIALOG = 189;//用于获取新的家族，更新头像列表
    public static final int SHOW_GROUP_BUY_DIALOG = 190;//显示拼团弹窗
    public static final int UPDATE_CONVERSATION_LIST_STATUS = 191;// 通知首页更新拼团状态
    public static final int UPDATE_CONVERSATION_STATUS = 192;// 通知首页更新状态
    public static final int UPDATE_SYSTEM_CONVERSATION_STATUS = 193;// 通知首页更新活动状态
    public static final int UPDATE_WHO_SEE_CONVERSATION_STATUS = 194;// 更新看了我的 会话状态
    public static final int CLOSE_CERTIFICATION_WEB = 195;// 关闭实人认证webview
    public static final int CERTIFICATION_CALLBACK = 196;// 关闭实人认证回调

    /**
     * The flag starts false, and only setUsed changes it; this class never reads it itself. Its
     * meaning is whatever senders and receivers agree on. If the same instance reaches several
     * receivers, a true set by one is visible to every later one.
     */
    private boolean isUsed;
    /**
     * Set only by the (int, String) constructor; null for every other construction path.
     */
    private String stringValue;
    /**
     * Set only by the (int, int) constructor. Otherwise it stays 0, which a receiver cannot tell
     * apart from an explicit 0 payload.
     */
    private int intValue;
    /**
     * Has no setter, so an event's type cannot change after construction.
     */
    private int type;
    /**
     * Set by the (int, Object) constructor or at any later time through setObjValue; null until
     * one of those runs.
     */
    private Object objValue;

    /**
     * Used for pure signals that carry no data; every payload getter then returns its default.
     */
    public MessageEvent(int type) {
        this.type = type;
    }

    /**
     * Chosen when the second argument is a primitive int. For example, new
     * MessageEvent(REFRESH_UNREAD_COUNT, 5) gives getIntValue() 5 and getObjValue() null. A
     * variable of type Integer instead resolves to the (int, Object) overload, because Java first
     * tries overloads that need no unboxing. The number would then land in objValue, and
     * getIntValue would return 0.
     */
    public MessageEvent(int type, int intValue) {
        this.type = type;
        this.intValue = intValue;
    }

    /**
     * Beats the Object overload for String arguments because String is the more specific type, and
     * a literal null second argument also resolves here. Overloads are chosen by static type, so a
     * String held in a variable declared as Object goes to the Object constructor and ends up in
     * objValue, leaving getStringValue null.
     */
    public MessageEvent(int type, String stringValue) {
        this.type = type;
        this.stringValue = stringValue;
    }

    /**
     * Catch-all payload for anything else. The receiver must cast getObjValue to the type the
     * sender used; a mismatched cast throws ClassCastException on the receiving side, not at
     * construction.
     */
    public MessageEvent(int type, Object objValue) {
        this.type = type;
        this.objValue = objValue;
    }

    /**
     * Returns 0 unless the (int, int) constructor was used, so a receiver should read this only
     * for codes whose senders pass an int.
     */
    public int getIntValue() {
        return intValue;
    }

    /**
     * Returns null unless the (int, Object) constructor or setObjValue supplied a value, so a
     * receiver should check for null before casting and dereferencing.
     */
    public Object getObjValue() {
        return objValue;
    }

    /**
     * Returns null unless the (int, String) constructor was used.
     */
    public String getStringValue() {
        return stringValue;
    }

    /**
     * Receivers branch on this value, comparing it with the constants above.
     */
    public int getType() {
        return type;
    }

    /**
     * Reports the flag as last set; false for a freshly built event.
     */
    public boolean isUsed() {
        return isUsed;
    }

    /**
     * Attaches or replaces the object payload after construction, even on an event built with an
     * int or String. An event can therefore carry two payloads at once, for example an int from
     * the constructor plus an object set here. Replacing the value on an instance that has already
     * been posted changes what any receiver that reads it later sees.
     */
    public void setObjValue(Object objValue) {
        this.objValue = objValue;
    }

    /**
     * The only way to change the flag. It can be set back to false as well as to true, so a later
     * reader sees only the most recent call.
     */
    public void setUsed(boolean used) {
        isUsed = used;
    }
}
