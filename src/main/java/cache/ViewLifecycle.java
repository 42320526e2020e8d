/*
 * Holds mutable static state shared across screens for the whole process: paging and selection
 * counters, weak references to a title bar and a footer view, selected photos, quick-message
 * flags, a level, a time range and a list of family config substrings. Any code can read or write
 * the fields directly. reset() restores most of them to their declared starting values. The helper
 * methods only read this state.
 */
package cache;

import camera.picker.config.ImageLoader2;

import android.view.View;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ViewLifecycle {

    public static  boolean closeNumLevel = false;
    public static   boolean activityShown = false;
    public static   boolean faceEnabled = true;
    public static  List<String> familyConfigs = new ArrayList<>();


    public static  boolean atUserIds = false;
    public static   boolean keepAlive = false;
    public static  boolean atMemberItems = true;

    public static boolean pendingLoad = false;

    public static long startTime = 0;

    /**
     * Together with startTime 0, this default spans every non-negative long, and reset() restores
     * both.
     */
    public static long endTime = Long.MAX_VALUE;



    public static ImageLoader2 mineIsClanElder = null;

    public static boolean pendingChatDetail = true;

    public static boolean chatDetail = false;

    public static int pageNumber = 1;

    /**
     * Reassigns 26 fields, while mineIsClanElder, pendingChatDetail, chatDetail, intimacyRate and
     * imageLoader keep their current values.
     */
    public static void reset() {
        pageNumber = 1;
        pageSize = 1;
        requestId = 1;
        spanCount = 1;
        selectedIndex = -1;
        lastSelectedIndex = -1;
        titleBarView = null;
        footerViewRef = null;
        giftPlayView = false;
        chatInfo = false;
        // selectedPhotos is cleared in place, so any holder of the same list sees it empty.
        // familyConfigs instead gets a new list, so earlier holders keep the old entries.
        selectedPhotos.clear();
        haveQuickMsg = false;
        quickMessageState = false;
        quickMessage = "";
        closeNum = false;
        level = 1;
        closeNumLevel = false;
        activityShown = false;
        faceEnabled = true;
        familyConfigs = new ArrayList<>();
        atUserIds = false;
        keepAlive = false;
        atMemberItems = true;
        pendingLoad = false;
        startTime = 0;
        endTime = Long.MAX_VALUE;
    }

    public static long requestId = 1;
    public static int pageSize = 1;
    public static int spanCount = 1;

    public static boolean giftPlayView;

    public static boolean chatInfo;

    /**
     * Weak references let these views be garbage-collected, so check isTitleBarViewAlive or
     * isFooterViewAlive before dereferencing.
     */
    public static WeakReference<View> titleBarView;
    public static WeakReference<View> footerViewRef;
    public static int selectedIndex = -1;
    public static int lastSelectedIndex=-1;
    public static ArrayList<Photo> selectedPhotos = new ArrayList<>();


    /**
     * Only the key is lowercased and each config entry is used as stored, so the test is a
     * substring match. For example, "VideoCall" becomes "videocall" and matches "video". An empty
     * list returns false, and a null key throws.
     */
    public static boolean matchesFamilyConfig(String key) {
        String actionLower = key.toLowerCase();
        for (String config : familyConfigs) {
            if (actionLower.contains(config)) {
                return true;
            }
        }
        return false;
    }
    /**
     * True only when a reference was stored and its view has not yet been collected.
     */
    public static boolean isTitleBarViewAlive() {
        return titleBarView != null
                && titleBarView.get() != null;
    }
    public static boolean isFooterViewAlive() {
        return footerViewRef != null
                && footerViewRef.get() != null;
    }




    public static boolean haveQuickMsg = false;
    public static boolean quickMessageState = false;
    public static String quickMessage = "";
    public static boolean closeNum = false;
    public static int level=1;
    public static String intimacyRate=null;

    public static ImageLoader2 imageLoader=null;
    /**
     * 判断配置值是否只有一个 "video"
     */
    public static boolean isVideoOnly() {
        return familyConfigs.size() == 1 && familyConfigs.get(0)
                .equals("video");
    }
    /**
     * Compares against 1, which is also the value reset() assigns.
     */
    public static boolean isLevelOne(){
        return  level==1;
    }

}
