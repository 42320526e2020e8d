/*
 * Resolves the app's distribution channel as a string and tests it against fixed sets of channel
 * ids. getChannel prefers the value saved by ChannelStore, then the manifest meta-data entry
 * UMENG_CHANNEL, and finally the default Test. Every group check calls getChannel again for each
 * id it compares, passing App.getContext(). The groups overlap, so one channel can satisfy several
 * checks at once. A lazily created shared instance offers reportEvent, which forwards a label and
 * value to PointReporter.
 */
package com.zy.gamapp.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zy.gamapp.App;
import com.zy.gamapp.helper.ChannelStore;
import com.zy.gamapp.utils.PointReporter;

import java.util.HashMap;
import java.util.Map;

public class ChannelHelper {
    /**
     * Written only inside getInstance's synchronized block; volatile makes the fully built object
     * visible to threads that pass the unlocked null check.
     */
    public static volatile ChannelHelper instance;

    public static void init() {
    }

    /**
     * Double-checked locking: the outer test skips the class lock once the instance exists, and
     * the inner test stops two threads that both saw null from creating two objects.
     */
    public static ChannelHelper getInstance() {
        if (instance == null) {
            synchronized (ChannelHelper.class) {
                if (instance == null) {
                    instance = new ChannelHelper();
                }
            }
        }
        return instance;
    }

    /**
     * True for the five ids 94, 87, 122, 151 and 178, written as a negated conjunction that
     * returns false only when every comparison fails. App.getContext() must not be null here, or
     * in any group check, since getChannel then returns null and equals would throw a
     * NullPointerException.
     */
    public static boolean isChannelGroupA() {
        if (!getChannel(App.getContext()).equals("94") &&
                !getChannel(App.getContext()).equals("87") &&
                !getChannel(App.getContext()).equals("122") &&
                !getChannel(App.getContext()).equals("151") &&
                !getChannel(App.getContext()).equals("178")) {
            return false;
        } else {
            return true;
        }

    }

    public static boolean isChannelGroupB() {
        // Matches 29 ids in six runs between 2010 and 2092; none of them appears in groups D, E, F
        // or G.
        return getChannel(App.getContext()).equals("2010") || getChannel(App.getContext()).equals("2011") || getChannel(App.getContext()).equals("2012") || getChannel(App.getContext()).equals("2013") || getChannel(App.getContext()).equals("2014") || getChannel(App.getContext()).equals("2025") || getChannel(App.getContext()).equals("2026") || getChannel(App.getContext()).equals("2027") || getChannel(App.getContext()).equals("2028") || getChannel(App.getContext()).equals("2029") || getChannel(App.getContext()).equals("2030") || getChannel(App.getContext()).equals("2031") || getChannel(App.getContext()).equals("2042") || getChannel(App.getContext()).equals("2043") || getChannel(App.getContext()).equals("2044") || getChannel(App.getContext()).equals("2045") || getChannel(App.getContext()).equals("2065") || getChannel(App.getContext()).equals("2066") || getChannel(App.getContext()).equals("2067") || getChannel(App.getContext()).equals("2068") || getChannel(App.getContext()).equals("2069") || getChannel(App.getContext()).equals("2071") || getChannel(App.getContext()).equals("2072") || getChannel(App.getContext()).equals("2073") || getChannel(App.getContext()).equals("2074") || getChannel(App.getContext()).equals("2089") || getChannel(App.getContext()).equals("2090") || getChannel(App.getContext()).equals("2091") || getChannel(App.getContext()).equals("2092");
    }

    public static boolean isChannelGroupC() {
        // Matches the seven consecutive ids 113 through 119; isChannelOutsideGroups also consults
        // this group.
        return getChannel(App.getContext()).equals("113") || getChannel(App.getContext()).equals("114") || getChannel(App.getContext()).equals("115") || getChannel(App.getContext()).equals("116") || getChannel(App.getContext()).equals("117") || getChannel(App.getContext()).equals("118") || getChannel(App.getContext()).equals("119");
    }

    public static boolean isChannelGroupD() {
        // Matches nine ids; 2001 is also in group E, so that channel satisfies both checks.
        return getChannel(App.getContext()).equals("2001") || getChannel(App.getContext()).equals("2016") || getChannel(App.getContext()).equals("2035") || getChannel(App.getContext()).equals("2081") || getChannel(App.getContext()).equals("2099") || getChannel(App.getContext()).equals("2100") || getChannel(App.getContext()).equals("2101") || getChannel(App.getContext()).equals("2102") || getChannel(App.getContext()).equals("999");
    }

    public static boolean isChannelGroupE() {
        // Matches 35 ids in five runs: 2001–2009, 2017–2024, 2036–2041, 2075–2080 and 2093–2098.
        // Every id of groups F and G lies inside these runs, so a true result from F or G implies
        // a true result here.
        return getChannel(App.getContext()).equals("2001") || getChannel(App.getContext()).equals("2002") || getChannel(App.getContext()).equals("2003") || getChannel(App.getContext()).equals("2004") || getChannel(App.getContext()).equals("2005") || getChannel(App.getContext()).equals("2006") || getChannel(App.getContext()).equals("2007") || getChannel(App.getContext()).equals("2008") || getChannel(App.getContext()).equals("2009") || getChannel(App.getContext()).equals("2017") || getChannel(App.getContext()).equals("2018") || getChannel(App.getContext()).equals("2019") || getChannel(App.getContext()).equals("2020") || getChannel(App.getContext()).equals("2021") || getChannel(App.getContext()).equals("2022") || getChannel(App.getContext()).equals("2023") || getChannel(App.getContext()).equals("2024") || getChannel(App.getContext()).equals("2036") || getChannel(App.getContext()).equals("2037") || getChannel(App.getContext()).equals("2038") || getChannel(App.getContext()).equals("2039") || getChannel(App.getContext()).equals("2040") || getChannel(App.getContext()).equals("2041") || getChannel(App.getContext()).equals("2075") || getChannel(App.getContext()).equals("2076") || getChannel(App.getContext()).equals("2077") || getChannel(App.getContext()).equals("2078") || getChannel(App.getContext()).equals("2079") || getChannel(App.getContext()).equals("2080") || getChannel(App.getContext()).equals("2093") || getChannel(App.getContext()).equals("2094") || getChannel(App.getContext()).equals("2095") || getChannel(App.getContext()).equals("2096") || getChannel(App.getContext()).equals("2097") || getChannel(App.getContext()).equals("2098");
    }

    public static boolean isChannelGroupF() {
        // Five ids, one from each run of group E; none is shared with group G.
        return getChannel(App.getContext()).equals("2004") || getChannel(App.getContext()).equals("2019") || getChannel(App.getContext()).equals("2038") || getChannel(App.getContext()).equals("2080") || getChannel(App.getContext()).equals("2096");
    }

    public static boolean isChannelGroupG() {
        // Five ids, one per run of group E and disjoint from group F; channel 2036, for example,
        // makes both this check and isChannelGroupE true.
        return getChannel(App.getContext()).equals("2002") || getChannel(App.getContext()).equals("2017") || getChannel(App.getContext()).equals("2036") || getChannel(App.getContext()).equals("2075") || getChannel(App.getContext()).equals("2098");
    }

    public static boolean isChannelGroupH() {
        // Channel 87 is also in group A, so it makes both checks true.
        return getChannel(App.getContext()).equals("87") || getChannel(App.getContext()).equals("256");
    }

    /**
     * 逐个检查渠道，结果始终为 true
     */
    public static boolean isChannelOutsideGroups() {
        // When the channel matches none of these thirteen ids and is not in group C, the group A
        // check also runs before the return.
        if (!getChannel(App.getContext()).equals("3") &&
                !getChannel(App.getContext()).equals("90") &&
                !getChannel(App.getContext()).equals("111") &&
                !getChannel(App.getContext()).equals("133") &&
                !getChannel(App.getContext()).equals("142") &&
                !getChannel(App.getContext()).equals("149") &&
                !getChannel(App.getContext()).equals("164") &&
                !getChannel(App.getContext()).equals("174") &&
                !getChannel(App.getContext()).equals("175") &&
                !getChannel(App.getContext()).equals("176") &&
                !getChannel(App.getContext()).equals("177") &&
                !getChannel(App.getContext()).equals("266") &&
                !getChannel(App.getContext()).equals("286") &&
                !isChannelGroupC()) {
            isChannelGroupA();
        }
        return true;
    }

    public void onLoginStart(Context mContext, String mData) {
    }

    public void onLoginDialogShow(Context mContext, String mData, String hitData, String agreeData, String positive, String negative) {
    }

    public void onLoginEvent(Context mContext, String data, Map<String, String> map) {
    }

    public void onLoginCancel(Context mContext, String mData, String userId, String targetId, String action) {
    }

    public void onLoginResult(Context mContext, String mData, String hitData, String agreeData, String positiveData, String negativeData, String callback) {
    }

    public void onLoginError(Context mContext, String mData, String mReason) {
    }

    public void onAuthResult(Context mContext, String mData, String hitData, String action) {
    }

    /**
     * Records an analytics event (an id of YouMengtEventProvider) with its label and value, through
     * the app's own event reporter.
     */
    public void reportEvent(Context context, String eventId, String label, String value) {
        // Both entries go under the fixed keys label and value; HashMap accepts null values, so a
        // null label is still forwarded as an entry.
        Map<String, Object> map = new HashMap<>();
        map.put("label", label);
        map.put("value", value);
        PointReporter.INSTANCE.recordEvent(eventId, map);
    }

    /**
     * Returns null only for a null context; otherwise the result is never null or empty. The
     * stored value is read through App.getContext(), while the manifest is read through the
     * context argument.
     */
    public static String getChannel(Context context) {
        if (context == null) {
            return null;
        }
        String channel = ChannelStore.readChannel(App.getContext());
        // The literal text null is rejected as well, because concatenation turns a null object
        // into that text; on a hit the manifest is never read.
        if (!StringUtils.isEmpty(channel) && !channel.equals("null")) {
            LogUtils.d("获取的渠道是==", channel);
            return channel;
        }
        try {
            // 从清单的 meta-data 中读取渠道号
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo appInfo = pm
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                if (appInfo != null) {
                    if (appInfo.metaData != null) {
                        // Concatenating with the empty string makes any meta-data value text: an
                        // integer entry 94 becomes "94", and a missing key yields "null", which
                        // the check below replaces with Test.
                        channel = "" + appInfo.metaData.get("UMENG_CHANNEL");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On a failed lookup, channel keeps whatever the store returned; null, empty and
            // "null" all end as Test below.
            e.printStackTrace();
        }
        // 渠道为空时使用默认渠道号
        if (TextUtils.isEmpty(channel) || channel.equals("null")) {
            channel = "Test";
        }
        return channel;
    }

}
