package com.zy.gamapp.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zy.gamapp.Touch;
import com.zy.gamapp.widgets.VerifyCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Turning teen mode on (password set twice) and off again (password checked). */
@RunWith(RobolectricTestRunner.class)
public class TeenModeTest {

    private static void type(VerifyCodeView view, String code) {
        ((EditText) ((ViewGroup) view).getChildAt(1)).setText(code);
    }

    private TeenModeInputCodeActivity openInput(TeenModeActivity settings) {
        Touch.tap(settings.binding.confirmBtn);
        Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(TeenModeInputCodeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TeenModeInputCodeActivity.class, next).setup().get();
    }

    @Test
    public void teenModeIsTurnedOnWithAPasswordAndOffWithTheSamePassword() {
        ActivityController<TeenModeActivity> controller = Robolectric.buildActivity(TeenModeActivity.class).setup();
        TeenModeActivity settings = controller.get();
        assertEquals("开启青少年模式", settings.binding.confirmBtn.getText().toString());

        TeenModeInputCodeActivity input = openInput(settings);
        type(input.binding.firstVerifyCodeView, "1234");
        Touch.tap(input.binding.firstNextBtn);
        type(input.binding.secondVerifyCodeView, "1235");
        Touch.tap(input.binding.secondNextBtn);
        assertFalse(input.isFinishing());
        type(input.binding.secondVerifyCodeView, "1234");
        Touch.tap(input.binding.secondNextBtn);
        assertTrue(input.isFinishing());

        controller.pause().resume();
        assertEquals("关闭青少年模式", settings.binding.confirmBtn.getText().toString());

        TeenModeInputCodeActivity close = openInput(settings);
        type(close.binding.firstVerifyCodeView, "0000");
        Touch.tap(close.binding.firstNextBtn);
        assertFalse(close.isFinishing());
        type(close.binding.firstVerifyCodeView, "1234");
        Touch.tap(close.binding.firstNextBtn);
        assertTrue(close.isFinishing());

        controller.pause().resume();
        assertEquals("开启青少年模式", settings.binding.confirmBtn.getText().toString());
    }
}
