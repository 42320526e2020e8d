/*
 * Shows a SendVoiceDialog through XPopup on a bare activity and checks that the name set
 * beforehand appears in its name view.
 */
package com.zy.gamapp.dialogs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SendVoiceDialogTest {
    @Test
    public void showsTheVoiceName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SendVoiceDialog dialog = new SendVoiceDialog(activity);
        // Set before show, so the value is already there when the pop-up builds its content.
        dialog.voiceName = "晚安";
        new XPopup.Builder(activity).asCustom(dialog).show();
        // Runs the work that show queued on the main looper; nameView is read only after it.
        ShadowLooper.idleMainLooper();
        assertEquals("晚安", dialog.nameView.getText().toString());
    }
}
