/*
 * Checks TimerDispatchHelper, a singleton, on the main looper. One test adds a 2 s timer and,
 * after 3.5 s and an idle, expects ticks for seconds 1 and 2, a single end call and the task gone.
 * The other removes a timer by key prefix before it fires and expects no end call. clear runs
 * after each test so a timer left by one test cannot reach the next.
 */
package com.tencent.qcloud.tim.uikit.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The countdowns (SMS code, free gifts, call limits) rest on this clock: a tick each second with
 * the seconds gone by, the end once, and nothing after the timer is removed.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerDispatchHelperTest {

    @After
    public void clear() {
        TimerDispatchHelper.getInstance().clearTimer();
    }

    /**
     * Sleeps on the test thread, then idles the main looper so the listener calls posted there
     * during the sleep run.
     */
    private static void waitAndDispatch(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ticksEachSecondThenEndsOnce() throws InterruptedException {
        List<Integer> ticks = new ArrayList<>();
        List<String> ends = new ArrayList<>();
        TimerDispatchHelper.getInstance().addTimer("verify_code", 2, new TimerDispatchHelper.OnTimerDispatchListener() {
            @Override
            public void onTimeEnd(String key) {
                ends.add(key);
            }

            @Override
            public void onExecution(String key, int seconds) {
                ticks.add(seconds);
            }
        });
        // 3500 ms covers both 1 s ticks of the 2 s timer with margin. The end list must still hold
        // exactly one entry, so the end is not repeated.
        waitAndDispatch(3500);
        assertEquals(List.of(1, 2), ticks);
        assertEquals(List.of("verify_code"), ends);
        // After its end, the timer's task is no longer found under its key.
        assertNull(TimerDispatchHelper.getInstance().getTimerTask("verify_code"));
    }

    @Test
    public void removedTimerStaysSilent() throws InterruptedException {
        List<String> ends = new ArrayList<>();
        TimerDispatchHelper.getInstance().addTimer("chat_send_gift_tip", 1, ends::add);
        // chat_send is a prefix of chat_send_gift_tip, so this removes the timer added just above.
        TimerDispatchHelper.getInstance().removeTimerPrefix("chat_send");
        // 1500 ms is past the 1 s timer's end, so an end call would have shown up had the timer
        // survived.
        waitAndDispatch(1500);
        assertEquals(0, ends.size());
    }
}
