/*
 * Applies Android's BigTextStyle to a Meizu push notification builder, so the expanded
 * notification shows the message title and its full content.
 */
package app.push.notification;

import android.app.Notification;
import android.content.Context;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public class BigTextNotificationBuilder extends BaseStyleNotificationBuilder {

    public BigTextNotificationBuilder(final Context context, PushNotificationBuilder builder) {
        super(context, builder);
    }

    @Override
    public void applyBigTextStyle(Notification.Builder builder, MessageV3 pushMessage) {
        // When MinSdkChecker does not support notification building, the builder keeps whatever
        // style it already had.
        if (MinSdkChecker.isSupportNotificationBuild()) {
            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
            bigTextStyle.setBigContentTitle(pushMessage.getTitle());
            bigTextStyle.bigText(pushMessage.getContent());
            builder.setStyle(bigTextStyle);
        }
    }
}
