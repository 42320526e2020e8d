package com.tencent.qcloud.tim.uikit.simple.panel.android.panel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.interfaces.listener.OnPanelChangeListener;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.PanelSwitchLayout;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.panel.PanelContainer;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.panel.PanelView;

/**
 * Switches the area under the chat input between nothing, the soft keyboard and one panel: a tap
 * on a panel's trigger view opens that panel (a second tap goes back to the keyboard), a tap on
 * the input opens the keyboard, and back closes whichever is open.
 */
public class PanelSwitchHelper {

    private static final int STATE_NONE = 0;
    private static final int STATE_KEYBOARD = 1;
    private static final int STATE_PANEL = 2;

    private final PanelContainer panelContainer;
    private final EditText input;
    private final OnPanelChangeListener listener;
    private int state = STATE_NONE;
    private PanelView currentPanel;

    public PanelSwitchHelper(PanelSwitchLayout layout, EditText input, OnPanelChangeListener listener) {
        this.panelContainer = layout.getPanelContainer();
        this.input = input;
        this.listener = listener;
        panelContainer.setOnPanelChangeListener(listener);
        input.setOnClickListener(v -> toKeyboard());
        input.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && state != STATE_PANEL) {
                toKeyboard();
            }
        });
    }

    /**
     * Taps on the trigger open the panel bound to its id.
     */
    public void bindTrigger(View trigger) {
        trigger.setOnClickListener(v -> {
            PanelView panel = panelContainer.findPanelByTrigger(v.getId());
            if (panel == null) {
                return;
            }
            if (state == STATE_PANEL && currentPanel == panel) {
                toKeyboard();
            } else {
                toPanel(panel);
            }
        });
    }

    public boolean isPanelState() {
        return state == STATE_PANEL;
    }

    public boolean isKeyboardState() {
        return state == STATE_KEYBOARD;
    }

    private void toPanel(PanelView panel) {
        hideKeyboard();
        currentPanel = panel;
        state = STATE_PANEL;
        panelContainer.showPanel(panel);
        listener.onPanel(panel);
    }

    private void toKeyboard() {
        panelContainer.showPanel(null);
        currentPanel = null;
        state = STATE_KEYBOARD;
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, 0);
        }
        listener.onKeyboard();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    /**
     * Closes the keyboard or the open panel; false when neither was open (back goes on as usual).
     */
    public boolean hookSystemBackByPanelSwitcher() {
        if (state == STATE_NONE) {
            return false;
        }
        hideKeyboard();
        input.clearFocus();
        panelContainer.showPanel(null);
        currentPanel = null;
        state = STATE_NONE;
        listener.onNone();
        return true;
    }

}
