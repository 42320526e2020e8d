package resource;

import android.content.Context;

/**
 * The push notification's big-picture layout and its two image views, looked up by name in the
 * context's package at run time.
 */
public final class ResIds {
    private ResIds() {
    }

    public static int getLayoutId(Context context) {
        return context.getResources().getIdentifier("push_big_picture_notification", "layout", context.getPackageName());
    }

    public static int getBannerImageId(Context context) {
        return context.getResources().getIdentifier("push_banner_image", "id", context.getPackageName());
    }

    public static int getExpandableImageId(Context context) {
        return context.getResources().getIdentifier("push_expandable_image", "id", context.getPackageName());
    }
}
