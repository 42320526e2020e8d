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
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || r.isEmpty()) {
            throw new AssertionError("not on the screen: " + name(v) + " " + v.getWidth() + "x" + v.getHeight());
        }
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** A tap a second after the last one: the screens drop taps that come faster. */
    public static void tapLater(View v) throws InterruptedException {
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(v);
    }

    /** The shown text view under v that reads text, or null. */
    public static View find(View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The text view under root that reads text, once it shows; fails when it doesn't. */
    public static View shown(View root, String text) {
        View[] f = new View[1];
        StubServer.await(() -> (f[0] = find(root, text)) != null);
        org.junit.Assert.assertNotNull(text, f[0]);
        return f[0];
    }

    /** The view of the id in a's window (pop-ups included), once it shows. */
    public static View popup(Activity a, int id) {
        View[] f = new View[1];
        StubServer.await(() -> (f[0] = a.getWindow().getDecorView().findViewById(id)) != null && f[0].isShown());
        return f[0];
    }

    /** Closes the pop-ups over a's window as a user does: with the pop-up's own close button (iv_close) where it shows, else Back. */
    public static void closePopups(androidx.activity.ComponentActivity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < 8 && decor.getChildAt(decor.getChildCount() - 1) instanceof com.lxj.xpopup.core.BasePopupView; i++) {
            View close = decor.getChildAt(decor.getChildCount() - 1).findViewById(com.cy.yuetian.R.id.iv_close);
            if (close != null && close.isShown()) {
                tap(close);
            } else {
                a.getOnBackPressedDispatcher().onBackPressed();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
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
