/*
 * Shows push messages through the app's big-text and big-picture notification builders, under
 * Robolectric. The first test reads the posted notification back from the shadow notification
 * manager by its returned id. The second builds the notification without posting it, with a banner
 * image that exists on disk and an expandable image that does not.
 */
package app.push.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.notification.model.styleenum.InnerStyleLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import resource.ResIds;

/** A Meizu push message shown through the app's notification builders. */
@RunWith(RobolectricTestRunner.class)
public class MeizuNotificationBuilderTest {

    /**
     * Each message gets the same title and content, and only the inner style code differs, so each
     * test chooses the builder path by style alone.
     */
    private static MessageV3 message(InnerStyleLayout style) {
        MessageV3 message = new MessageV3();
        message.setTitle("New message");
        message.setContent("Anna sent you a gift and a long line of text");
        message.getNotificationStyle().setInnerStyle(style.getCode());
        return message;
    }

    @Test
    public void textMessageShowsBigTextWithTitleAndContent() {
        Application app = RuntimeEnvironment.getApplication();
        // show posts the notification and returns its id; the id is the only way the test can find
        // it again.
        int id = new BigTextNotificationBuilder(app, new PushNotificationBuilder()).show(message(InnerStyleLayout.EXPANDABLE_TEXT));

        // The shadow NotificationManager keeps posted notifications by id, so their extras can be
        // checked without a real system UI.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        // The template extra names the style class that was applied; here it must be BigTextStyle.
        assertEquals(Notification.BigTextStyle.class.getName(), shown.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("New message", shown.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
        assertEquals("Anna sent you a gift and a long line of text", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }

    @Test
    public void bannerThatLoadsBecomesTheContentViewAndAMissingExpandableImageChangesNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A real 40 by 10 PNG is written to the cache dir so that the banner URL, a file URI,
        // resolves to a decodable image.
        File banner = new File(app.getCacheDir(), "banner.png");
        try (FileOutputStream out = new FileOutputStream(banner)) {
            Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MessageV3 message = message(InnerStyleLayout.EXPANDABLE_PIC);
        message.getNotificationStyle().setBannerImageUrl(banner.toURI().toString());
        // This URI points at a file that is never created, so loading the expandable image must
        // fail.
        message.getNotificationStyle().setExpandableImageUrl(new File(app.getCacheDir(), "missing.png").toURI().toString());

        // build returns the notification without posting it, so its content views can be inspected
        // directly.
        Notification built = new BigPictureNotificationBuilder(app, new PushNotificationBuilder()).build(message);

        // The loaded banner puts the app's own layout, as given by ResIds.getLayoutId, into the
        // content view. The failed expandable image leaves bigContentView unset rather than adding
        // a broken expanded view.
        assertEquals(ResIds.getLayoutId(app), built.contentView.getLayoutId());
        assertNull(built.bigContentView);
    }
}
