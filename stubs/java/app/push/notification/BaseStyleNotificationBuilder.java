// Stand-in for the Meizu push SDK's base builder of notifications with a platform style: the
// standard notification of the message, to which the subclass gives its expanded style through
// applyBigTextStyle before it is built.
package app.push.notification;

import android.app.Notification;
import android.content.Context;

import builder.BaseNotificationBuilder;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;

public abstract class BaseStyleNotificationBuilder extends BaseNotificationBuilder {

    public BaseStyleNotificationBuilder(Context context, PushNotificationBuilder builder) {
        super(context, builder);
    }

    @Override
    protected Notification.Builder createBuilder(MessageV3 message) {
        Notification.Builder builder = super.createBuilder(message);
        applyBigTextStyle(builder, message);
        return builder;
    }

    public abstract void applyBigTextStyle(Notification.Builder builder, MessageV3 pushMessage);
}
