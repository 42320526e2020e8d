/*
 * Checks that two layouts inflate under the app theme and hold the views their readers expect. The
 * splash binding must find its view stub, and the confirm dialog layout's id must equal
 * beauty.render.StringIds.stringId08 and contain a view whose id is
 * beauty.render.ViewIds.viewId22.
 */
package com.zy.gamapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.cy.yuetian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
    /**
     * Wraps the application in AppTheme so that layouts reading attributes from the app theme can
     * inflate under Robolectric.
     */
    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void splashLayoutInflatesWithTheViewsItsBindingReads() {
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(inflater());
        assertNotNull(binding.viewStub);
    }

    @Test
    public void faceUnityConfirmLayoutKeepsTheNumbersTheDialogReads() {
        assertEquals(beauty.render.StringIds.stringId08, R.layout.dialog_confirm);
        assertNotNull(inflater().inflate(R.layout.dialog_confirm, null).findViewById(beauty.render.ViewIds.viewId22));
    }
}
