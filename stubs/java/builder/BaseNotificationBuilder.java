// Stand-in for the Meizu push SDK's base notification builder: when the SDK shows a received
// MessageV3 it builds a notification with the message's title and content and the
// PushNotificationBuilder's status-bar icon, lets the subclass change the built notification
// through applyBigPicture, and posts it. No push service here: nothing renders beyond what the
// platform's Notification holds.
package builder;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseNotificationBuilder {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    protected final Context context;
    protected final PushNotificationBuilder pushNotificationBuilder;

    public BaseNotificationBuilder(Context context, PushNotificationBuilder builder) {
        this.context = context;
        this.pushNotificationBuilder = builder;
    }

    /** Builds the message's notification and posts it; returns the notification's id. */
    public int show(MessageV3 message) {
        int id = NEXT_ID.getAndIncrement();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, build(message));
        return id;
    }

    public Notification build(MessageV3 message) {
        Notification notification = createBuilder(message).build();
        applyBigPicture(notification, message);
        return notification;
    }

    /** The standard notification of the message: title, content and the status-bar icon. */
    protected Notification.Builder createBuilder(MessageV3 message) {
        int icon = pushNotificationBuilder != null && pushNotificationBuilder.getStatusBarIcon() != 0
                ? pushNotificationBuilder.getStatusBarIcon() : context.getApplicationInfo().icon;
        return new Notification.Builder(context)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setSmallIcon(icon)
                .setAutoCancel(true);
    }

    /** Sets the picture views of the built notification; the standard notification has none. */
    public void applyBigPicture(Notification notification, MessageV3 pushMessage) {
    }

    /** The image at url (http(s):// or file://), or null when there is none or it can't be read. */
    protected Bitmap loadBitmap(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether this device is on the SDK's list of devices that get no custom notification views; the stand-in lists none. */
    protected boolean isBlack() {
        return false;
    }
}
