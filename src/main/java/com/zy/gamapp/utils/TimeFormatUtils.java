/*
 * Static helpers used across the app. Device identifiers (Android ID, OAID, IMEI, user agent) are
 * kept in static fields and filled lazily by their getters. Number parsers fall back to a fixed
 * default instead of throwing, and paging helpers cut lists into pages. Flags are read from
 * SPUtils preferences, some of them per user under the current user id, and the real-name gates
 * show a DialogHelper dialog and return false. The activity launchers share one route: a package
 * prefix taken from this class's own name, a path cleaned by normalizeActivityPath, and string
 * extras taken from the query by parseQueryParams.
 */
package com.zy.gamapp.utils;

import com.hihonor.push.sdk.HonorPushClient;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.push.HmsMessaging;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.reyun.tracking.sdk.Tracking;
import com.tencent.liteav.login.UserInfo;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.zy.gamapp.App;
import com.zy.gamapp.business.MapDeserializer;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamapp.model.responseBean.DressUp;
import com.zy.gamapp.model.responseBean.LocationResponse;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class TimeFormatUtils {


    /**
     * Each identifier field below stays empty until its getter fills it; the getters treat empty,
     * and some also "unknown", as not yet fetched.
     */
    public static String userAgent = "";

    public static String androidId = "";
    public static String oaid = "";
    public static String uniqueDeviceId = "";
    public static String imei = "";

    /**
     * Cache of manifest activity class names, filled by hasActivityContaining; it can become null
     * when getActivityNames finds no activity list.
     */
    public static List<String> activityNames = new ArrayList<>();

    /**
     * 是否开启模式
     */
    public static boolean isModelEnabled() {
        return SPUtils.getInstance().getBoolean("sp_model_enable");
    }

    /**
     * Reads two ints from text like "x#3_7": the part after the first '#' is split on '_', giving
     * {3, 7}. Input lacking either character, null input or a non-number gives {0, 0}, except that
     * a failure on the second number keeps the first one already parsed.
     */
    public static int[] parseIndexPair(String s) {
        int[] a = new int[2];
        a[0] = 0;
        a[1] = 0;
        try {
            if (s.contains("#") && s.contains("_")) {
                String indexStr = s.split("#")[1];
                a[0] = Integer.parseInt(indexStr.split("_")[0]);
                a[1] = Integer.parseInt(indexStr.split("_")[1]);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return a;
    }

    /**
     * Loads the activity names again on every call while the cache is empty. Returns true if any
     * full class name contains name as a substring, so "Login" matches "....ui.LoginActivity".
     */
    public static boolean hasActivityContaining(String name) {
        if (activityNames.isEmpty()) {
            activityNames = getActivityNames(App.getContext());
        }
        if (activityNames != null && !activityNames.isEmpty()) {
            for (String item : activityNames) {
                if (item.contains(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The pattern is compiled on each call. It accepts ASCII letters and any whitespace that \s
     * covers, so ' ' and '\t' give true while 'é' and '1' give false.
     */
    public static boolean isLetter(char c) {
        String regex = "[a-zA-Z\\s\r\n]+";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(Character.toString(c)).matches();
    }

    /**
     * Gives false when the current user has no avatar, and true when the avatar string contains
     * "default_" anywhere in it.
     */
    public static boolean hasDefaultAvatar() {
        if (TextUtils.isEmpty(UserInfo.getInstance().getAvatar())) {
            return false;
        }
        return UserInfo.getInstance().getAvatar().contains("default_");
    }

    /**
     * 将数值格式化为简洁的中文单位（万/亿）
     */
    public static String formatCount(double count) {
        // Values are truncated, not rounded: 9999.9 gives "9999", 25000 gives "2万" and 350000000
        // gives "3亿". Negative counts take the first branch. The capped "999亿+" branch is tested
        // before the plain 亿 branch, so the largest counts stop there. NaN fails every comparison
        // and ends in the last branch as "0".
        String formatCount;
        if (count < 10000) {
            formatCount = String.valueOf((int) count);
        } else if (count >= 10000 && count < 100000000) {
            formatCount = (int) (count / 10000) + "万";
        } else if (count >= 99999999 * 1000f) {
            formatCount = "999亿+";
        } else if (count >= 100000000) {
            formatCount = (int) (count / 100000000) + "亿";
        } else {
            formatCount = (int) count + "";
        }
        return formatCount;
    }

    public static void saveInviteUrl(String inviteUrl) {
        // Stored in the preference file named by the current user id, so each account keeps its
        // own value; the per-user flags below read from the same file.
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_invite_url", inviteUrl);
    }

    public static boolean isInvalidMode() {
        return SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_is_invalid_mode");
    }

    public static boolean isMomentEntered() {
        return SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_moment_enter_status");
    }

    public static boolean isForegroundServiceEnabled() {
        // Until a value is saved, this defaults to true for users whose isMan() is false, and to
        // false otherwise.
        return SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_open_foreground_service", !UserInfo.getInstance().isMan());
    }

    public static String regexReplace(String input, Pattern pattern, String replacement) {
        // Null or empty input gives "". So does any exception from the matcher, such as a
        // replacement that names a group the pattern lacks. Neither case returns the input.
        if (TextUtils.isEmpty(input)) return "";
        try {
            Matcher matcher = pattern.matcher(input);
            return matcher.replaceAll(replacement);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Gives -2 for null, empty or non-numeric text, which differs from the 0 that parseIntOrZero
     * gives. "2147483648" overflows int and also gives -2.
     */
    public static int parseInt(String s) {
        try {
            if (TextUtils.isEmpty(s)) return -2;
            return Integer.parseInt(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -2;
    }

    /**
     * The same as parseInt, but the fallback is 0, so a failed parse cannot be told apart from
     * "0".
     */
    public static int parseIntOrZero(String s) {
        try {
            if (TextUtils.isEmpty(s)) return 0;
            return Integer.parseInt(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long parseLong(String s) {
        try {
            if (TextUtils.isEmpty(s)) return 0L;
            return Long.parseLong(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Double.parseDouble also accepts "NaN", "Infinity" and surrounding whitespace; anything else
     * it rejects gives 0.0.
     */
    public static double parseDouble(String s) {
        try {
            if (TextUtils.isEmpty(s)) return 0.0;
            return Double.parseDouble(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0.0;
    }

    /**
     * Float.parseFloat accepts suffixed text such as "1.5f"; null, empty or unparsable text gives
     * defaultValue.
     */
    public static float parseFloatOr(String s, float defaultValue) {
        try {
            if (TextUtils.isEmpty(s)) return defaultValue;
            return Float.parseFloat(s);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * 取第 currentPage 页（从0开始）的元素
     */
    public static <T> ArrayList<T> getPage(int currentPage, int pageSize, ArrayList<T> arrayList) {
        ArrayList<T> pageList = new ArrayList<>();
        // Pages are 0-based: with pageSize 10 over 25 items, page 1 covers indexes 10..19 and page
        // 2 covers 20..24. A page past the end leaves start >= end, so the result is empty.
        int start = currentPage * pageSize;
        int end = start + pageSize;
        end = Math.min(end, arrayList.size());
        for (int i = start; i < end; i++) {
            pageList.add(arrayList.get(i));
        }
        return pageList;
    }

    public static <T> ArrayList<ArrayList<T>> partition(ArrayList<T> list, int length) {
        ArrayList<ArrayList<T>> mArrayListFather = new ArrayList<>();//父集合
        // Ceiling division gives the chunk count: 25 items with length 10 give 2, plus 1 for the
        // remainder, so 3 chunks of 10, 10 and 5. An empty list gives an empty outer list, and a
        // length of 0 throws ArithmeticException.
        int size = list.size() / length;
        if (list.size() % length != 0) {//余数不为0
            size += 1;//size加1
        }
        for (int i = 0; i < size; i++) {
            ArrayList<T> mArrayListChild=getPage(i,length,list);
            mArrayListFather.add(mArrayListChild);
        }
        return mArrayListFather;
    }


    public static String getAndroidId() {
        // "unknown" is cached when DeviceUtils returns nothing, so later calls do not query it
        // again.
        if (TextUtils.isEmpty(androidId)) {
            String androidID = DeviceUtils.getAndroidID();
            if (TextUtils.isEmpty(androidID)) {
                androidId = "unknown";
            } else {
                androidId = androidID;
            }
        }
        return androidId;
    }

    public static String getVersionName() {
        return "1.0.1";
    }

    public static String getUniqueDeviceId() {
        // An empty result is not kept as final, so the next call asks DeviceUtils again.
        if (TextUtils.isEmpty(uniqueDeviceId)) {
            uniqueDeviceId = DeviceUtils.getUniqueDeviceId();
        }
        return uniqueDeviceId;
    }

    /**
     * Joins each char's lowercase hex value without padding, so "A\n" gives "41" + "a" = "41a".
     * Because the digit count varies, the output cannot be split back into characters.
     */
    public static String toHexString(String key) {
        String hex = "";
        for (int i = 0; i < key.length(); i++) {
            hex += Integer.toHexString(key.charAt(i));
        }
        return hex;
    }

    /**
     * 将 0~1 的透明度转换为两位十六进制字符串
     */
    public static String alphaToHex(float alpha) {
        // The result is truncated: 0.5 gives (int) 127.5 = 127, which is "7F", and 1.0 gives "FF".
        // Inputs above 1 give more than two digits, for example 2.0 gives 510, which is "1FE".
        return String.format("%02X", (int) (alpha * 255.0F));
    }


    public static String identity(String paramString) {
        return paramString;
    }

    public static String identityCopy(String paramString) {
        return paramString;
    }

    public static boolean endsWith(
            String paramString1, String paramString2) {
        // A null or empty first string gives false, while a null suffix throws from
        // String.endsWith.
        if (TextUtils.isEmpty(paramString1)) {
            return false;
        }
        return paramString1.endsWith(paramString2);
    }

    public static boolean isActivityName(String paramString) {
        // True for dot-prefixed relative names such as ".ui.MainActivity". A null argument throws,
        // because startsWith runs first.
        return (paramString.startsWith(".")) && (endsWith(paramString, "Activity"));
    }

    /**
     * The home-tab event that a "back to home" link names: a tab name (home, message, mine, live,
     * party, discovery) or the event's number; 0 when the link names none.
     */
    public static int getEventCode(String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        switch (url) {
            case "home":
                return com.tencent.qcloud.tim.uikit.eventbus.MessageEvent.SELECT_HOME;
            case "message":
                return com.tencent.qcloud.tim.uikit.eventbus.MessageEvent.SELECT_MESSAGE;
            case "mine":
                return com.tencent.qcloud.tim.uikit.eventbus.MessageEvent.SELECT_MINE;
            case "live":
                return com.tencent.qcloud.tim.uikit.eventbus.MessageEvent.SELECT_LIVE;
            case "party":
                return com.tencent.qcloud.tim.uikit.eventbus.MessageEvent.SELECT_ROOM_PARTY;
            case "discovery":
                return com.tencent.qcloud.tim.uikit.eventbus.MessageEvent.SELECT_DISCOVERY;
            default:
                // Any other text is read as a number, so "3" gives 3; non-numeric text gives 0
                // through parseIntOrZero.
                return parseIntOrZero(url);
        }
    }

    public static String stripNonChinese(String input)
            throws PatternSyntaxException {
        // Keeps only characters in U+4E00..U+9FA5 and removes everything else, including digits,
        // Latin letters, spaces and punctuation, so "ab中文12" gives "中文". A null input throws.
        String regex = "[^\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(input);
        return m.replaceAll("").trim();
    }

    public static void setRingerMode(int mode) {
        try {
            // mode goes straight to AudioManager.setRingerMode, whose modes are silent 0, vibrate
            // 1 and normal 2. Any exception, such as a SecurityException when do-not-disturb
            // access is missing, is printed and the mode stays unchanged.
            AudioManager audioManager=(AudioManager) App.getContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.setRingerMode(mode);
            audioManager.getStreamVolume(AudioManager.STREAM_RING);
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    public static int getRingerModeType(){
        int type=0;
        try {
            AudioManager audioManager=(AudioManager) App.getContext().getSystemService(Context.AUDIO_SERVICE);
            int ringerMode = audioManager.getRingerMode();
            // AudioManager ringer modes map to the same numbers: vibrate 1 gives 1 and normal 2
            // gives 2. Silent 0, any other value and any failure all leave 0.
            switch (ringerMode){
                case 1:
                    //震动
                    type=1;
                    break;
                case 2:
                    //正常
                    type=2;
                    break;
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return type;
    }

    public static boolean isRestricted() {
        // Only users whose isMan() is false can be restricted. The flag comes from the shared
        // preferences, not the per-user file.
        return !UserInfo.getInstance().isMan() && SPUtils.getInstance().getBoolean("sp_is_restricted");
    }

    /**
     * 是否设置认证
     */
    public static boolean hasRealCertification() {
        return SPUtils.getInstance().getBoolean("sp_has_real_certification");
    }

    /**
     * 是否已实名
     */
    public static boolean hasRealName() {
        return SPUtils.getInstance().getBoolean("sp_is_real_name");
    }

    public static boolean isRealNameVerified() {
        // Users whose isMan() is true pass without the stored flag; all others need
        // sp_is_real_name.
        return UserInfo.getInstance().isMan() || SPUtils.getInstance().getBoolean("sp_is_real_name");
    }

    public static boolean isRealCertified() {
        // Users whose isMan() is true pass at once, so the second isMan() test only runs for users
        // already known to be false there.
        if (UserInfo.getInstance().isMan()) return true;
        return !UserInfo.getInstance().isMan() && SPUtils.getInstance().getBoolean("sp_has_real_certification");
    }


    public static boolean isProfileComplete() {
        // Needs a saved phone number and both stored flags. Unlike isRealNameVerified and
        // isRealCertified, it has no isMan() exemption.
        return !TextUtils.isEmpty(UserInfo.getInstance().getPhone()) && hasRealName() && hasRealCertification();
    }


    public static boolean checkRealNameOrCertified(Context context) {
        // The sp_model_enable flag skips both checks. Real-name runs before restriction, so at
        // most one dialog appears per call, and false is returned exactly when a dialog was shown.
        if (isModelEnabled()) return true;
        if (!isRealNameVerified()) {
            DialogHelper.getInstance().showRealNameDialog(context);
            return false;
        }
        if (isRestricted()) {
            DialogHelper.getInstance().showGeneralCertificationDialog(context);
            return false;
        }
        return true;
    }

    /**
     * Applies the same two gates in the same order as checkRealNameOrCertified, but without the
     * sp_model_enable bypass.
     */
    public static boolean checkCertificationDialog(Context context) {
        if (!isRealNameVerified()) {
            DialogHelper.getInstance().showRealNameDialog(context);
            return false;
        }
        if (isRestricted()) {
            DialogHelper.getInstance().showGeneralCertificationDialog(context);
            return false;
        }
        return true;
    }

    public static boolean needsLocationRefresh() {
        // Returns true when DateUtils.isOlderThanTwoHours judges the stored sp_two_hours value
        // old, or when no IP location has been saved.
        long twoHours = SPUtils.getInstance().getLong("sp_two_hours");
        String location = SPUtils.getInstance().getString("sp_ip_location");
        return DateUtils.isOlderThanTwoHours(twoHours) || TextUtils.isEmpty(location);
    }

    /**
     * Time in ms of the last OAID attempt; getOaid uses it to allow at most one fetch per 10
     * seconds while no usable value is cached.
     */
    public static long oaidFetchTime = 0;

    public static String getOaid() {
        // Until the "agree" preference is true, no SDK call is made, and the cached value or
        // "unknown" is returned.
        if (!SPUtils.getInstance().getBoolean("agree")) {
            return TextUtils.isEmpty(oaid) ? "unknown" : oaid;
        }

        if (TextUtils.isEmpty(oaid) || oaid.equals("unknown")) {
            long now = System.currentTimeMillis();
            // Within 10 s of the last attempt, the call returns without fetching, so repeated
            // callers in a burst do not query the SDK each time.
            if (now - oaidFetchTime < 10000) {
                return TextUtils.isEmpty(oaid) ? "unknown" : oaid;
            }
            oaidFetchTime = now;
            synchronized (TimeFormatUtils.class) {
                // Checked again under the class lock, so a thread that waited on the lock does not
                // fetch after another thread has already stored a value.
                if (TextUtils.isEmpty(oaid) || oaid.equals("unknown")) {
                    String fetchedOaid = Tracking.getOaid(App.getInstance());
                    if (TextUtils.isEmpty(fetchedOaid) || fetchedOaid.equals("unknown")) {
                        // When the tracking SDK gives no OAID, its device id is used instead, and
                        // whatever that returns is cached, even if it is empty.
                        fetchedOaid = Tracking.getDeviceId();
                    }
                    oaid = fetchedOaid;
                }
            }
        }
        return oaid;
    }

    public static String getImei() {
        // Fetched again from Tracking on each call while the cache is empty or "unknown".
        if (TextUtils.isEmpty(imei) || imei.equals("unknown")) {
            imei = Tracking.getImei2();
        }
        return imei;
    }


    /**
     * 获取UserAgent
     *
     * @return UserAgent
     */
    public static String getUserAgent() {
        if (TextUtils.isEmpty(userAgent) || userAgent.equals("unknown")) {
            // If the http.agent property is absent, the field becomes null; TextUtils.isEmpty
            // treats null as empty, so the next call tries again.
            userAgent = System.getProperty("http.agent");
        }
        return userAgent;
    }

    /**
     * 格式化时间.
     *
     * @param time 秒数
     */
    public static String formatDuration(long time) {
        // Hours are dropped from the output. For 3725 s: 3725 % 3600 = 125 and 125 / 60 = 2
        // minutes, then 3725 % 60 = 5 seconds, giving "02:05".
        return String.format(Locale.getDefault(), "%02d:%02d", (time % 3600) / 60, (time % 60));
    }

    /**
     * Pages are 1-based and the page is clamped into 1..pageCount. With 25 items and pageSize 10
     * there are 3 pages: page 0 becomes 1 (items 0..9) and page 9 becomes 3 (items 20..24). A null
     * or empty list gives null, not an empty list. The result is a subList view backed by the
     * input list.
     */
    public static List paginate(List list, int page, int pageSize) {
        if (list == null) {
            return null;
        }
        if (list.size() == 0) {
            return null;
        }
        //获取集合大小
        int count = list.size();
        //计算总共有多少页
        int pageCount = count % pageSize == 0 ? count / pageSize : count / pageSize + 1;
        page = page < 1 ? 1 : page;
        page = page > pageCount ? pageCount : page;
        //定义开始索引
        int fromIndex;
        //定义结束索引
        int toIndex;

        if (page != pageCount) {//不是最后一页
            fromIndex = (page - 1) * pageSize;
            toIndex = fromIndex + pageSize;
        } else {
            fromIndex = (page - 1) * pageSize;
            toIndex = count;
        }
        return list.subList(fromIndex, toIndex);
    }

    public static int pageCount(List list, int pageSize) {
        int count = list.size();
        // Ceiling of size / pageSize: 25 and 10 give 3, while 20 and 10 give 2.
        return count % pageSize == 0 ? count / pageSize : count / pageSize + 1;
    }

    public static String[] splitString(String input, String separator) {
        // Null or empty input gives null, and input without the separator comes back as a
        // one-element array. split treats separator as a regular expression, so '.' and '|' carry
        // regex meaning there. split also drops trailing empty parts, so "a,b," gives ["a", "b"].
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        if (!input.contains(separator)) return new String[]{input};
        return input.split(separator);
    }

    public static void startActivityByUrl(Context context, String url) {
        try {
            // The package prefix is this class's name cut before ".utils", so
            // "com.zy.gamapp.utils.TimeFormatUtils" gives "com.zy.gamapp". url must therefore be a
            // dot-led path such as ".ui.X?key=v". Query pairs become String extras. Any failure,
            // including an activity that does not exist, is printed and nothing starts.
            String packageName = TimeFormatUtils.class
                    .getName()
                    .substring(0, TimeFormatUtils.class.getName().indexOf("utils") - 1);
            Intent intent = new Intent();
            Map<String, String> params = parseQueryParams(url);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
            intent.setClassName(context, packageName + normalizeActivityPath(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startActivityByUrlWithParams(Context context, String url, String params) {
        try {
            String packageName = TimeFormatUtils.class
                    .getName()
                    .substring(0, TimeFormatUtils.class.getName().indexOf("utils") - 1);
            Intent intent = new Intent();
            // The extras come from params, which is parsed like a URL, so its pairs are only read
            // when they follow a '?'.
            for (Map.Entry<String, String> entry : parseQueryParams(params).entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
            intent.setClassName(context, packageName + normalizeActivityPath(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startActivityWithExtras(Context context,
                                               String url,
                                               Map<String, Object> params) {
        try {
            String packageName = TimeFormatUtils.class
                    .getName()
                    .substring(0, TimeFormatUtils.class.getName().indexOf("utils") - 1);
            Intent intent = new Intent();
            // Only Integer, String, Float, Long and Boolean values become extras; null values and
            // other types, such as Double, are skipped without error. A null params map throws
            // inside the try, and no activity starts.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() instanceof Integer) {
                    intent.putExtra(entry.getKey(), (int) entry.getValue());
                }
                if (entry.getValue() instanceof String) {
                    intent.putExtra(entry.getKey(), (String) entry.getValue());
                }
                if (entry.getValue() instanceof Float) {
                    intent.putExtra(entry.getKey(), (float) entry.getValue());
                }
                if (entry.getValue() instanceof Long) {
                    intent.putExtra(entry.getKey(), (long) entry.getValue());
                }
                if (entry.getValue() instanceof Boolean) {
                    intent.putExtra(entry.getKey(), (boolean) entry.getValue());
                }
            }
            intent.setClassName(context, packageName + normalizeActivityPath(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 去掉参数并将旧的页面路径映射为新路径
     */
    public static String normalizeActivityPath(String url) {
        if (TextUtils.isEmpty(url)) return "";
        // The query is cut at the last '?'. A url that is only a query, such as "?a=1", becomes ""
        // here, and "" then matches the first remap below.
        if (url.contains("?")) {
            url = url.substring(0, url.lastIndexOf("?"));
        }
        // The containment test is reversed: a legacy path is replaced when the legacy string
        // contains url. The full legacy path or any piece of it, such as "BindPhone", is
        // rewritten. The checks run in order and the first match wins.
        if (".ui.editprofile.NewEditProfileActivity".contains(url)) {
            url = ".ui.home.editprofile.NewEditProfileActivity";
        } else if (".ui.bindphone.BindPhoneActivity".contains(url)) {
            url = ".ui.mine.bindphone.BindPhoneActivity";
        } else if (".ui.home.minefragment.TaskDayActivity".contains(url)) {
            url = ".ui.mine.minefragment.TaskDayActivity";
        }
        return url;
    }


    public static void initPushChannels() {
        // Picks push registration from BrandUtils checks. Vivo, the Oppo family and Meizu are each
        // tested on their own. Xiaomi, Huawei and Honor form one else-if chain, where only the
        // first match runs.
        if (BrandUtils.isVivo()) {
            try {
                // 初始化Vivo
                PushClient.getInstance(App.getContext()).initialize();
            } catch (VivoPushException e) {
                e.printStackTrace();
            }
        }

        if (BrandUtils.isOppoFamily()) {
            com.heytap.msp.push.HeytapPushManager.init(App.getContext(), true);
        }
        if (BrandUtils.isXiaomi()) {
            //注册小米推送
            AppLogger.logWarn("小米推送小米离线推送");
            com.xiaomi.mipush.sdk.MiPushClient.registerPush(App.getContext(), "PLACEHOLDER_XM_PUSH_APPID", "PLACEHOLDER_XM_PUSH_APPKEY");
        } else if (BrandUtils.isHuawei()) {

            // turnOnPush is asynchronous; its result is only logged, and the method returns before
            // the callback runs.
            HmsMessaging.getInstance( App.getContext() ).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>()
            {
                @Override
                public void onComplete(Task<Void> task)
                {
                    if (task.isSuccessful())
                    {
                        Log.i("CommonUtils", "huawei turnOnPush Complete");
                    }
                    else
                    {
                        Log.i("CommonUtils", "Huawei turnOnPush failed: ret=" + task.getException().getMessage());
                    }
                }
            });
        } else if (BrandUtils.isHonor()) {
            HonorPushClient.getInstance().init(App.getContext(), true);
        }
        if (MzSystemUtils.isBrandMeizu(App.getContext())){
            PushManager.register(App.getContext(), "", "");
        }
        if (BrandUtils.isOppoFamily()) {
            com.heytap.msp.push.HeytapPushManager.init(App.getContext(), true);
        }
    }


    public static Map<String, Object> parseMap(String arguments) {
        // MapDeserializer is registered for Map<String, Object>, so it decides how the values are
        // built. Null or empty JSON makes fromJson return null, which becomes a new empty HashMap.
        // Malformed JSON throws out of this method.
        Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {
        }.getType(), new MapDeserializer()).create();
        Map<String, Object> gsonMap = gson.fromJson(arguments, new TypeToken<Map<String, Object>>() {
        }.getType());

        return gsonMap == null ? new HashMap<>() : gsonMap;
    }

    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> queryParams = new HashMap<>();
        try {
            // Only text after the last '?' is read. Each pair needs '='; a pair without '='
            // throws, and parsing stops there, keeping the pairs already added. A null url yields
            // an empty map.
            if (url.contains("?")) {
                int index = url.lastIndexOf("?");
                String queryString = url.substring(index + 1);
                String[] params = queryString.split("&");
                for (String param : params) {
                    // The limit of 2 keeps later '=' signs in the value, so "k=a=b" gives "a=b". A
                    // later pair with the same key overwrites an earlier one.
                    String[] keyValue = param.split("=", 2);
                    // Splitting on '&' happens before decoding, so "%26" stays inside one value.
                    // After decoding, "a+b%26c" becomes "a b&c".
                    String key = URLDecoder.decode(keyValue[0], "UTF-8");
                    String value = URLDecoder.decode(keyValue[1], "UTF-8");
                    queryParams.put(key, value);
                }
            }
        } catch (Exception e) {
        }
        return queryParams;
    }

    public static int randomInt(int max) {
        // Gives a number from 0 inclusive to max exclusive. A max of 0 or below throws
        // IllegalArgumentException. A new Random is created on each call.
        return new Random().nextInt(max);
    }

    public static List<String> getActivityNames(Context context) {
        // Returns the full class names declared for this package. It gives null when the package
        // info has no activity list, and an empty list when the lookup throws.
        PackageManager pm = context.getPackageManager();
        List<String> names = new ArrayList<>();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (packageInfo != null && packageInfo.activities != null) {
                for (ActivityInfo info : packageInfo.activities) {
                    names.add(info.name);
                }
                return names;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return names;
    }

    public static String getDressUpUrl(List<DressUp> dressUpList) {
        // The first item with type 2 wins and later type-2 items are ignored; if there is no such
        // item, or the list is null or empty, the result is null.
        if (dressUpList == null || dressUpList.isEmpty()) return null;
        for (DressUp bean : dressUpList) {
            if (bean.getType() == 2) return bean.getUrl();
        }
        return null;
    }

    public static void removePopupPosition(AnnouncementResponse announcementResponse, String position) {
        // Edits, in place, the sticky AnnouncementResponse held by EventBus, found by the
        // argument's class rather than the argument itself. A sticky event of that class must
        // already be posted.
        AnnouncementResponse response = (AnnouncementResponse) EventBus.getDefault().getStickyEvent(announcementResponse.getClass());
        List<AnnouncementResponse.Announcement> announcements = response.getSystemNotices();
        for (int i = 0; i < announcements.size(); i++) {
            AnnouncementResponse.Announcement announcement = announcements.get(i);
            String popupPositions = announcement.getPopupPositions();
            // Notices with popup frequency 3 keep all their positions. Every other notice loses
            // each entry equal to position, so "home,chat,home" with "home" becomes "chat".
            if (!TextUtils.isEmpty(popupPositions) && announcement.getPopupFreq() != 3) {
                List<String> kept = new ArrayList<>();
                for (String item : popupPositions.split(",")) {
                    if (!item.equals(position)) {
                        kept.add(item);
                    }
                }
                popupPositions = TextUtils.join(",", kept);
                announcement.setPopupPositions(popupPositions);
            }
        }
    }

    public static String parseIp(String ipLocation) {
        String location = "";
        try {
            // An empty argument falls back to the stored sp_ip_location JSON. The IP is taken only
            // when status is 0; any other status, or a parse failure, gives "".
            if (TextUtils.isEmpty(ipLocation)) ipLocation = SPUtils.getInstance().getString("sp_ip_location");
            LocationResponse locationResponse = GsonUtils.fromJson(ipLocation, LocationResponse.class);
            if (locationResponse.getStatus() == 0) {
                location = locationResponse.getResult().getIp();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return location;
    }

    /** False, with a tip, while a call or a live room holds the microphone and camera. */
    public static boolean canOperate(Context context) {
        if (com.tencent.qcloud.tim.uikit.config.CallConfig.isCalling || com.tencent.qcloud.tim.uikit.config.CallConfig.isSmallCalling) {
            DialogHelper.getInstance().showToastShortDialog(context, "您正在通话中，请稍后再尝试");
            return false;
        }
        // The call check runs first, so when both states hold, only the call tip is shown.
        if (com.tencent.liteav.showlive.ui.common.LiveConstants.isInLive) {
            DialogHelper.getInstance().showToastShortDialog(context, "正在观看直播中，请稍后再尝试");
            return false;
        }
        return true;
    }
}
