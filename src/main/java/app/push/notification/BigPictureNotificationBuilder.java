/*
 * Fills a push notification's collapsed and expanded custom views with images taken from a Meizu
 * push message. applyBigPicture loads the banner bitmap and shows it in a RemoteViews built from
 * the ResIds layout, with the expandable image slot hidden, then sets it as contentView. Only when
 * the message's inner style equals the expandable-picture code does it load a second bitmap. That
 * bitmap goes into the same layout with the two visibilities swapped and becomes bigContentView.
 */
package app.push.notification;

import builder.BaseNotificationBuilder;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import resource.ResIds;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.notification.model.styleenum.InnerStyleLayout;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public class BigPictureNotificationBuilder extends BaseNotificationBuilder {

    public BigPictureNotificationBuilder(final Context context, PushNotificationBuilder builder) {
        super(context, builder);
    }

    @Override
    public void applyBigPicture(Notification notification, final MessageV3 pushMessage) {
        // When MinSdkChecker rejects the platform, the notification is left untouched.
        if (MinSdkChecker.isSupportNotificationBuild()) {
            final Bitmap bitmap1 = loadBitmap(pushMessage.getNotificationStyle().getBannerImageUrl());
            // A null banner bitmap or a true isBlack() skips both custom views, so bigContentView
            // is never set without the banner contentView.
            if (!isBlack() && bitmap1 != null) {
                RemoteViews bigPicture = new RemoteViews(context.getPackageName(),
                        ResIds.getLayoutId(context));
                bigPicture.setImageViewBitmap(ResIds.getBannerImageId(context), bitmap1);
                bigPicture.setViewVisibility(ResIds.getExpandableImageId(context), View.GONE);
                bigPicture.setViewVisibility(ResIds.getBannerImageId(context), View.VISIBLE);
                notification.contentView = bigPicture;
                if (pushMessage.getNotificationStyle().getInnerStyle()
                        == InnerStyleLayout.EXPANDABLE_PIC.getCode()) {
                    Bitmap bitmap2 = loadBitmap(pushMessage.getNotificationStyle().getExpandableImageUrl());
                    // If the second image fails to load, the notification keeps only the banner
                    // contentView.
                    if (!isBlack() && bitmap2 != null) {
                        RemoteViews bigPicture2 = new RemoteViews(context.getPackageName(),
                                ResIds.getLayoutId(context));
                        bigPicture2.setImageViewBitmap(ResIds.getExpandableImageId(context), bitmap2);
                        bigPicture2.setViewVisibility(ResIds.getExpandableImageId(context), View.VISIBLE);
                        bigPicture2.setViewVisibility(ResIds.getBannerImageId(context), View.GONE);
                        notification.bigContentView = bigPicture2;
                    }
                }
            }
        }
    }

}
