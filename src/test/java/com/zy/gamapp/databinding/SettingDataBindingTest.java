/*
 * Inflates the settings layout through DataBindingUtil and checks that it yields the generated
 * binding, with its sign-out button and the included toolbar's own binding and title.
 */
package com.zy.gamapp.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.cy.yuetian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingDataBindingTest {

    @Test
    public void settingLayoutIsBoundWithItsIncludedToolbar() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        SettingDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false);
        // The Impl class is only produced for a data-binding layout, so this fails if the layout
        // loses its data-binding root.
        assertTrue(binding instanceof SettingDataBindingImpl);
        assertNotNull(binding.signOutBtn);
        assertNotNull(binding.toolBar);
        assertNotNull(binding.toolBar.toolbarTitle);
    }
}
