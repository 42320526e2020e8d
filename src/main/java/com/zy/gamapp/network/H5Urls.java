/*
 * Builds the URLs for the app's H5 pages. Relative paths from the constants below get the default
 * https host in front, and the app name and channel go into the query, sometimes with a voucher,
 * target user, brand or a Base64 blob as well. withCommonParams and appendParams keep any query
 * the url already has, while the other with* builders cut the url at its first '?' before
 * appending. openUrl merges the url's own query, the caller's extras and the current user id into
 * one query, then chooses the translucent or full web page from h. Customer-service links get the
 * user id and a per-user stored sid appended.
 */
package com.zy.gamapp.network;

import android.content.Context;
import android.util.Base64;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.App;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.ui.mine.web.TranslucentWebActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * H5资源站url
 */
public class H5Urls {


    /**
     * 渠道+appName，公共参数拼接到url之后
     *
     * @param url 路径或完整url，不含域名时补上默认域名
     * @return 拼接好的url字符串
     */
    public static String withCommonParams(String url) {
        // App name and channel are formatted in as they are, with no URL encoding, so characters
        // such as '&' or spaces in either reach the query unchanged.
        String params = String.format("appName=%s&channel=%s", AppUtils.getAppName(), ChannelHelper.getChannel(App.getContext()));
        if (!url.startsWith("http")) {
            url = "https://h5.app.example" + url;
        }
        // The separator depends on how the url ends: "x?" or "x?a=1&" take the params directly,
        // "x?a=1" gets "&", and a url without '?' gets "?", so the original query is kept in every
        // case.
        if (url.contains("?")) {
            if (url.endsWith("?") || url.endsWith("&")) {
                url = url + params;
            } else {
                url = url + "&" + params;
            }
        } else {
            url = url + "?" + params;
        }

        return url;
    }

    /**
     * 丢弃url原有的查询参数，只拼接公共参数
     *
     * @param url 路径或完整url，不含域名时补上默认域名
     * @return 拼接好的url字符串
     */
    public static String withOnlyCommonParams(String url) {
        String params = String.format("appName=%s&channel=%s", AppUtils.getAppName(), ChannelHelper.getChannel(App.getContext()));
        if (!url.startsWith("http")) {
            url = "https://h5.app.example" + url;
        }
        if (url.contains("?")) {
            // Everything from the first '?' onward is dropped, and for a constant like
            // familyTreasuryUrl that '?' sits inside the '#' fragment, so "?familyId=" and any id
            // after it are lost.
            url = url.substring(0, url.indexOf("?"));
        }
        url = url + "?" + params;
        return url;
    }


    /**
     * 解析URL中的所有查询参数，并转换为Map
     * 
     * @param url 包含查询参数的URL字符串
     * @return Map<String, String> 参数名和对应值的映射
     */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> params = new HashMap<>();
        
        // A null url, a url without '?', or one ending right at '?' all yield an empty, mutable
        // map.
        if (url == null) {
            return params;
        }
        
        int queryIndex = url.indexOf('?');
        if (queryIndex == -1 || queryIndex >= url.length() - 1) {
            return params;
        }
        
        // The query runs to the end of the string, so a '#' fragment after the query becomes part
        // of the last value, and nothing is URL-decoded.
        String queryString = url.substring(queryIndex + 1);
        String[] paramPairs = queryString.split("&");
        
        for (String pair : paramPairs) {
            // A limit of 2 splits only at the first '=': "a=b=c" gives a → "b=c", "a=" gives a →
            // "", and a bare "a" has one part and is skipped; a repeated key keeps its last value.
            String[] keyValue = pair.split("=", 2);
            // 确保键值对格式正确
            if (keyValue.length == 2) {
                params.put(keyValue[0], keyValue[1]);
            }
        }
        
        return params;
    }
    
    /**
     * url加上公共参数+voucherId
     */
    public static String withVoucherParams(String url, int voucherId) {
        // %d prints the voucher id in decimal, so 12 gives "...&voucherId=12"; the url's own query
        // is discarded below, as in withOnlyCommonParams.
        String params = String.format("appName=%s&channel=%s&voucherId=%d", AppUtils.getAppName(), ChannelHelper.getChannel(App.getContext()), voucherId);
        if (!url.startsWith("http")) {
            url = "https://h5.app.example" + url;
        }
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        url = url + "?" + params;
        return url;
    }

    /**
     * url加上公共参数+toUserId
     *
     * @param otherUserId 对方的uid
     */
    public static String withToUser(String url, String otherUserId) {
        // otherUserId goes in through %s, so a null id becomes the text "null".
        String params = String.format("appName=%s&channel=%s&toUserId=%s", AppUtils.getAppName(), ChannelHelper.getChannel(App.getContext()), otherUserId);
        if (!url.startsWith("http")) {
            url = "https://h5.app.example" + url;
        }
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        url = url + "?" + params;
        return url;
    }

    /**
     * AppName、渠道、ModelName、PageName、MethodName以下划线连接后Base64编码，作为url的查询串
     */
    public static String withEncodedParams(String url, String modelName, String pageName, String methodName) {
        StringBuffer sb = new StringBuffer();
        // With app "A", channel "c", model "m", page "p" and method "f" the text is
        // "appName=A_c_m_p_f", and its Base64 form becomes the whole query with no key in front.
        sb.append("appName=" + AppUtils.getAppName() + "_" + ChannelHelper.getChannel(App.getContext()) + "_" + modelName + "_" + pageName + "_" + methodName);
        // getBytes() uses the platform default charset; NO_WRAP keeps the output on one line, but
        // the standard alphabet's '+', '/' and '=' padding are not escaped for the url.
        String encodeParams = Base64.encodeToString(sb.toString().getBytes(), Base64.NO_WRAP);
        if (!url.startsWith("http")) {
            url = "https://h5.app.example" + url;
        }
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        url = url + "?" + encodeParams;
        return url;
    }


    // 自定义活动
    public static String activeUrl = "/social-front/index.html#/active";

    // App反馈意见
    public static String feedbackUrl = "/social-front/index.html#/feedback";

    /**
     * appendCustomerServiceParams recognises customer-service links by whether they contain this
     * exact string; like the other fields it is public, static and not final, so reassigning it
     * changes that check.
     */
    public static String customerServiceUrl = "https://kefu.service.example/online-chat/index.html";

    /**
     * 直播分享
     */
    public static String liveShareUrl = "/share/live/index.html";//直播间分享的页面

    public static String fansRulesUrl = "/social-front/index.html#/live/fans/rules";
    public static String lotteryUrl = "/social-front/index.html#/acticvty/lottery";//抽奖活动页面
    public static String cpStoryProtocolUrl = "/social-front/index.html#/protocol/cpStory";//CP故事

    /**
     * 邀请相关
     */
    public static String integrityBannerUrl = "/social-front/index.html#/banner/integrity";
    public static String permissionBannerUrl = "/social-front/index.html#/banner/permission";
    public static String inviteBannerUrl = "/social-front/index.html#/banner/invite";
    public static String communityBannerUrl = "/social-front/index.html#/banner/community";
    public static String intimacyBannerUrl = "/social-front/index.html#/banner/intimacy";
    public static String inviteUrl = "/social-front/index.html#/invite";

    // 直播开播协议
    public static String liveDebutProtocolUrl = "/social-front/index.html#/protocol/live/debut";

    // 直播榜单规则
    public static String liveListRulesUrl = "/social-front/index.html#/live/list/rules";

    //直播运营规则
    public static String anchorUserUrl = "/social-front/index.html#/live/anchor/user";

    // 主播提现钻石
    public static String withdrawDiamondUrl = "/social-front/index.html#/withdraw/diamond";

    // 主播提现水晶
    public static String withdrawCrystalUrl = "/social-front/index.html#/withdraw/crystal";

    // 电视
    public static String televisionUrl = "/social-front/index.html#/television";

    // 亲密度
    public static String intimacyUrl = "/social-front/index.html#/intimacy";

    public static String fundsRewardsUrl = "/social-front/index.html#/funds/rewards";

    public static String detailsRewardsUrl = "/social-front/index.html#/details/rewards";


    // 送装扮
    public static String dressShopUrl = "/social-front/index.html#/dress/shop";

    // 在线客服聊天页面
    public static String chatWebUrl = "https://webchat.service.example/phone_webChat.html";

    public static String withdrawRecordUrl = "/social-front/index.html#/withdraw/record";
    public static String rechargeProtocolUrl = "/social-front/index.html#/protocol/recharge";

    public static String privacyProtocolUrl = "/social-front/index.html#/protocol/privacy";
    public static String agreementProtocolUrl = "/social-front/index.html#/protocol/agreement";
    public static String memberProtocolUrl = "/social-front/index.html#/protocol/member";
    public static String familyUserProtocolUrl = "/social-front/index.html#/protocol/famliy/user";
    public static String realNameAuthUrl = "/social-front/index.html#/protocol/realNameAuthentication";  // 实名认证协议


    /**
     * 亲密关系
     */
    public static String relationshipRulesUrl = "/social-front/index.html#/relationship/rules";

    /**
     * 选择计费
     */
    public static String tollSettingUrl = "/social-front/index.html#/setting/toll";

    //付费功能
    public static String collectUseUrl = "/social-front/index.html#/useMsg/collectUse";

    public static String shareUseUrl = "/social-front/index.html#/useMsg/share";

    /**
     * 代金券
     */
    public static String voucherUrl = "/social-front/index.html#/voucher";

    // 水晶说明
    public static String crystalExplainUrl = "/social-front/index.html#/crystal/explain";

    // 用户介绍
    public static String userIntroduceUrl = "/social-front/index.html#/user/introduce";

    // 魅力等级 / 财富等级
    public static String charmLevelUrl = "/social-front/index.html#/level/charmWealth/0";
    /**
     * Shares the charm page's route and differs only in the trailing segment, 1 here against 0.
     */
    public static String wealthLevelUrl = "/social-front/index.html#/level/charmWealth/1";

    // 家族相关，familyId拼接在末尾
    public static String familyNewUserUrl = "/social-front/index.html#/family/new/user";
    /**
     * Callers append the family id to finish the query; withCommonParams then adds "&appName=..."
     * after the id, while the builders that cut at the first '?' drop the id.
     */
    public static String familyTreasuryUrl = "/social-front/index.html#/family/treasury?familyId=";
    public static String familyTaskUrl = "/social-front/index.html#/family/task?familyId=";
    public static String familyCpRelationUrl = "/social-front/index.html#/family/relation/cp?familyId=";

    // 贵族
    public static String nobleBuyProtocolUrl = "/social-front/index.html#/noble/protocol/buy";
    public static String nobleRulesUrl = "/social-front/index.html#/noble/rules";

    // 钓鱼活动
    public static String fishingActivityUrl = "/social-front/index.html#/activity/fishing?h=0.9999";

    // 心动
    public static String heartbeatUrl = "/social-front/index.html#/heartbeat";

    // 聊天详情
    public static String chatDetailsUrl = "/social-front/index.html#/chat/details";

    /**
     * 在线客服聊天页面url
     */
    public static String getChatServiceUrl() {
        // Returns chatWebUrl, which does not contain customerServiceUrl, so passing it to
        // appendCustomerServiceParams leaves it unchanged.
        return chatWebUrl;
    }

    /**
     * 联系客服：客服链接后拼接当前用户id和客服sid
     *
     * @param url 以客服链接开头的url
     * @return 是客服链接时返回拼接后的url，否则原样返回
     */
    public static String appendCustomerServiceParams(String url) {
        // Matching uses contains, so the link may carry any prefix; the user id is appended with
        // no separator, so the url must already end in the key it fills, e.g. "...?uid=" gives
        // "...?uid=42&sid=s".
        if (url != null && url.contains(customerServiceUrl)) {
            return url + UserInfo.getInstance().getUserId() + "&sid=" + getCustomServerSid();
        }
        return url;
    }
    private static final String KV_CUSTOM_SERVER_SID_KEY = "sp_custom_server_sid";


    public static String getCustomServerSid() {
        // The sid is read from a SharedPreferences store named after the current user id, so each
        // user has a separate value and a different login reads a different store.
        return SPUtils.getInstance(UserInfo.getInstance().getUserId()).getString(KV_CUSTOM_SERVER_SID_KEY);
    }

    /**
     * url加上额外参数和公共参数
     *
     * @param url         h5页面的url，例"/social-front/index.html#/banner/permission"
     * @param extraParams 额外参数，以key=value形式拼接到原始url的参数之后
     * @return 拼接了额外参数和公共参数的url；url或extraParams为空时原样返回
     */
    public static String appendParams(String url, Map<String, String> extraParams) {
        // A null url, a null map or an empty map returns the url unchanged, without the common
        // params or the default host.
        if (null != url && null != extraParams && !extraParams.isEmpty()) {
            StringBuilder sb = new StringBuilder(url);
            if (url.contains("?")) {
                sb.append("&");
            } else {
                sb.append("?");
            }
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                // Entries follow the map's iteration order and each ends with '&', which the
                // common params then close: "/p" with {a=1} gives "/p?a=1&appName=A&channel=c",
                // while a url ending in '?' gets "?&".
                sb.append(entry.getKey())
                        .append("=")
                        .append(entry.getValue())
                        .append("&");
            }

            sb.append(String.format("appName=%s&channel=%s", AppUtils.getAppName(), ChannelHelper.getChannel(App.getContext())));

            url = sb.toString();
        }

        return url;
    }

    /**
     * 打开H5页面链接，可处理url中自带查询参数的情况
     *
     * @param context 上下文环境
     * @param url     h5页面的url，例"/social-front/index.html#/banner/permission"
     * @param title   标题，可以为空
     * @param source  来源，可以为空
     * @param extras  额外的参数，与url中自带的参数一起拼接到url之后
     */
    public static void openUrl(Context context, String url, String title, String source, Map<String, String> extras) {
        // extras must be non-null and mutable because it is changed in place; entries that
        // TimeFormatUtils.parseQueryParams returns for the url replace the caller's values for the
        // same keys.
        extras.putAll(TimeFormatUtils.parseQueryParams(url));
        int index = url.indexOf("?");
        if (index != -1) {
            // Only the part before the first '?' is kept, since its query now sits in extras and
            // is rebuilt below.
            url = url.substring(0, index);
        }

        StringBuilder sb = new StringBuilder(url);
        sb.append("?");

        // These four are put last, so they override same-named keys from the url or the caller;
        // myUid and uid both get the current user id.
        extras.put("appName", AppUtils.getAppName());
        extras.put("channel", ChannelHelper.getChannel(App.getContext()));
        extras.put("myUid", UserInfo.getInstance().getUserId());
        extras.put("uid", UserInfo.getInstance().getUserId());//自己的uid
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            sb.append(entry.getKey())
                    .append("=")
                    .append(entry.getValue())
                    .append("&");
        }
        // At least the four keys above are always written, so the query always ends with a
        // trailing '&', which this removes.
        sb.deleteCharAt(sb.length() - 1);

        // 参数h小于1时以半透明页面按该高度比例打开
        float hValue = TimeFormatUtils.parseFloatOr(extras.get("h"), 1.0f);
        if (hValue < 1.0f) {
            TranslucentWebActivity.startWithHeight(context, sb.toString(), title, hValue, source);
        } else {
            WebActivity.launchWithSource(context, sb.toString(), title, source, null);
        }
    }

    /**
     * url加上公共参数和brand参数
     */
    public static String withBrand(String url, String brand) {
        // Same shape as withVoucherParams, with brand inserted through %s; the original query is
        // replaced.
        String params = String.format("appName=%s&channel=%s&brand=%s", AppUtils.getAppName(), ChannelHelper.getChannel(App.getContext()), brand);
        if (!url.startsWith("http")) {
            url = "https://h5.app.example" + url;
        }
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        url = url + "?" + params;
        return url;
    }

    /** The moments' finishing (tidy-up) page, opened from the chat input. */
    public static final String FINISHING_PATH = "/social-front/index.html#/dynamic/finishing";
    /** The family task entries' pages; the family id is appended. */
    public static final String TREASURE_BOX_PATH = "/social-front/index.html#/family/treasure/box?familyId=";
    /**
     * Like TREASURE_BOX_PATH, it ends in "familyId=" for the id to be appended.
     */
    public static final String CP_ROOM_PATH = "/social-front/index.html#/family/cp/room?familyId=";

    /** A path on the default H5 host as a full url; a full url stays as it is. */
    public static String buildUrl(String path) {
        // Unlike the with* builders, no parameters are added and an existing query is kept.
        return path.startsWith("http") ? path : "https://h5.app.example" + path;
    }
}
