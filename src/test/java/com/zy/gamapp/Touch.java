package com.zy.gamapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A finger on the screen: taps at a view's place, and finds the tappable views that a user can't reach. */
public final class Touch {
    private Touch() {
    }

    /**
     * Scrolls v into view where a scrolling parent holds it, as a user would, then touches the centre of its visible part
     * (down, 60 ms, up) on its window; fails when v is not on the screen.
     */
    public static void tap(View v) {
        settle();
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || r.isEmpty()) {
            throw new AssertionError("not on the screen: " + name(v) + " " + v.getWidth() + "x" + v.getHeight());
        }
        View root = v.getRootView();
        for (int i = root instanceof ViewGroup ? ((ViewGroup) root).getChildCount() - 1 : -1; i >= 0; i--) {
            View top = ((ViewGroup) root).getChildAt(i);
            Rect b = new Rect();
            if (isAncestor(top, v)) {
                break;
            }
            MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0);
            if (top instanceof com.lxj.xpopup.core.BasePopupView && top.isShown() && top.getGlobalVisibleRect(b)
                    && b.contains((int) r.exactCenterX(), (int) r.exactCenterY()) && top.onTouchEvent(down)) {
                throw new AssertionError(name(v) + " is covered by " + top.getClass().getName());
            }
        }
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Waits, as a user waits for a screen to finish loading, until the app has taken the server's answers that it asked
     * for: no request of the app's HTTP client runs, no coroutine worker runs, and the main looper has had nothing to do
     * for three rounds in a row (5 s at most). A list that an answer binds again can't then take the touch from the
     * finger.
     */
    static void settle() {
        for (int i = 0, quiet = 0; i < 200 && quiet < 3; i++) {
            boolean busy = com.drake.net.NetConfig.getOkHttpClient().dispatcher().runningCallsCount() > 0
                    || Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getState() == Thread.State.RUNNABLE
                    && t.getName().startsWith("DefaultDispatcher-worker"))
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy ? 0 : quiet + 1;
            sleep(25);
        }
    }

    /** A finger put down on (ACTION_DOWN) or lifted from (ACTION_UP) the view's centre, for a press held in between. */
    public static void press(View v, int action) {
        Rect r = new Rect();
        org.junit.Assert.assertTrue("not on the screen", v.isShown() && v.getGlobalVisibleRect(r));
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, r.exactCenterX(), r.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that from started, once it has. */
    public static android.content.Intent next(Activity from) {
        StubServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The started activity of the intent, created and shown. */
    @SuppressWarnings("unchecked")
    public static Activity start(android.content.Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap a second after the last one: the screens drop taps that come faster. */
    public static void tapLater(View v) throws InterruptedException {
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(v);
    }

    /** The shown text view under v that reads text, or null. */
    public static View find(View v, String text) {
        return find(v, text, false);
    }

    /** As find, and with onScreen only one that lies on the screen now (not on a pager's page aside, nor scrolled away). */
    private static View find(View v, String text, boolean onScreen) {
        if (v instanceof android.widget.TextView && v.isShown() && text.equals(((android.widget.TextView) v).getText().toString())
                && (!onScreen || v.getGlobalVisibleRect(new Rect()))) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text, onScreen);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * The text view under root that reads text, once it shows and the screen has settled: the one on the screen where
     * a pager's page aside holds the same words, else, after three seconds (a busy machine lays the page out late), one still to be scrolled to; fails when none shows.
     */
    public static View shown(View root, String text) {
        settle();
        View[] f = new View[1];
        int[] polls = {0};
        StubServer.await(() -> (f[0] = find(root, text, true)) != null || polls[0]++ >= 60 && (f[0] = find(root, text)) != null);
        org.junit.Assert.assertNotNull(text, f[0]);
        return f[0];
    }

    /** The view of the id in a's window (pop-ups included), once it shows. */
    public static View popup(Activity a, int id) {
        View[] f = new View[1];
        StubServer.await(() -> (f[0] = a.getWindow().getDecorView().findViewById(id)) != null && f[0].isShown());
        return f[0];
    }

    /**
     * Closes the pop-ups over a's window as a user does: with the pop-up's own close button (iv_close, else 取消 tv_cancel) where it shows,
     * else Back, and a page's first-use guide with a tap on it; waits for those still queued (PopManager shows one at a time, 3 s apart) and those that the server's answers
     * bring, 8 at most.
     */
    public static void closePopups(androidx.activity.ComponentActivity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = 0, waited = 0; i < 8 && waited < 20; ) {
            settle();
            View top = decor.getChildAt(decor.getChildCount() - 1);
            if (top.getClass().getName().startsWith("aiven.guide.")) {
                tap(((ViewGroup) top).getChildAt(0));
                i++;
                continue;
            }
            if (!(top instanceof com.lxj.xpopup.core.BasePopupView)) {
                if (!popsQueued()) {
                    return;
                }
                waited++;
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                sleep(300);
                continue;
            }
            View close = top.findViewById(com.cy.yuetian.R.id.iv_close);
            if (close == null || !close.isShown()) {
                close = top.findViewById(com.cy.yuetian.R.id.tv_cancel);
            }
            if (close != null && close.isShown()) {
                tap(close);
            } else {
                a.getOnBackPressedDispatcher().onBackPressed();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            i++;
            waited = 0;
        }
    }

    /** Whether the app's pop-up queue still holds pop-ups that it will show. */
    private static boolean popsQueued() {
        try {
            java.lang.reflect.Field queue = com.zy.gamlib.base.popmanager.PopManager.class.getDeclaredField("queue");
            queue.setAccessible(true);
            return !((List<?>) queue.get(com.zy.gamlib.base.popmanager.PopManager.Companion.getInstance())).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The views of a's window that are shown, enabled and listen for clicks, yet are 0 wide or 0 high, or lie outside
     * the window where no scrolling list or pager can bring them in.
     */
    public static List<String> unreachable(Activity a) {
        List<String> found = new ArrayList<>();
        View decor = a.getWindow().getDecorView();
        collect(decor, new Rect(0, 0, decor.getWidth(), decor.getHeight()), false, found);
        return found;
    }

    private static void collect(View v, Rect window, boolean scrolled, List<String> found) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.isShown() && v.isEnabled() && v.hasOnClickListeners()) {
            Rect r = new Rect();
            boolean outside = !v.getGlobalVisibleRect(r) || !Rect.intersects(r, window);
            if (v.getWidth() == 0 || v.getHeight() == 0 || (outside && !scrolled)) {
                found.add(name(v) + " " + v.getWidth() + "x" + v.getHeight() + " at " + r.toShortString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            boolean scrolls = scrolled || g.canScrollVertically(1) || g.canScrollVertically(-1)
                    || g.canScrollHorizontally(1) || g.canScrollHorizontally(-1);
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), window, scrolls, found);
            }
        }
    }

    private static boolean isAncestor(View a, View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == a) {
                return true;
            }
        }
        return false;
    }

    private static String name(View v) {
        String id = "";
        try {
            id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            id = String.valueOf(v.getId());
        }
        return v.getClass().getSimpleName() + "#" + id;
    }
}
