package com.zy.gamapp.ui.chat.chat;

import java.util.function.BooleanSupplier;

/**
 * The first load of a chat page after a late IM login: nothing runs once the page is gone; the
 * audio/video call engine is set up first when calls are switched on, then the page loads.
 */
public final class AvCallGate {

    private AvCallGate() {
    }

    /**
     * @param avCallEnabled the calls switch of the chat kit's config
     * @param pageActive    whether the page can still be loaded
     * @param initAvCall    sets up the call engine
     * @param initPage      loads the page
     */
    public static void runWhen(boolean avCallEnabled, BooleanSupplier pageActive, Runnable initAvCall, Runnable initPage) {
        if (!pageActive.getAsBoolean()) {
            return;
        }
        if (avCallEnabled) {
            initAvCall.run();
        }
        initPage.run();
    }
}
