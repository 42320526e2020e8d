/*
 * Keeps a static pool of MyWebView instances so a screen can take a ready WebView instead of
 * building one. Each view wraps a MutableContextWrapper so obtain can rebind it to the requesting
 * context. recycle tears a view down and destroys it instead of returning it, then has a fresh
 * view built at the next idle time of the calling thread's message queue.
 */
package com.zy.gamapp.ui.mine.web;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

import com.zy.gamapp.App;

import java.util.LinkedList;

public class WebViewPool {
    /**
     * Shared by all callers without locking; obtain takes from the front and preloadOne appends.
     */
    public static LinkedList<MyWebView> pool;

    static {
        pool = new LinkedList<>();
    }

    public static MyWebView obtain(Context context) {
        if (pool.isEmpty()) {
            // An empty pool gets a view created on the spot, so obtain always has one to return.
            pool.add(createWebView(new MutableContextWrapper(context)));
        }

        MyWebView webView = pool.removeFirst();

        if (webView.getContext() instanceof MutableContextWrapper) {
            MutableContextWrapper contextWrapper = (MutableContextWrapper) webView.getContext();
            // Swapping the base context lets a view preloaded with the application context use the
            // caller's context while it is shown.
            contextWrapper.setBaseContext(context);
        }

        webView.clearHistory();
        webView.resumeTimers();

        return webView;
    }


    public static void recycle(MyWebView webView) {

        try {
            webView.reset();
            webView.clearWebListener();

            webView.stopLoading();
            // Loads empty HTML to blank the displayed page before the history is cleared and the
            // view is destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            webView.onPause();

            webView.clearFormData();
            webView.removeJavascriptInterface("js2AndroidUtils");

            ViewParent parent = webView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(webView);
            }
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even if a teardown step throws, so a replacement is still scheduled when the
            // pool is empty.
            prepareIdle(App.getContext());
        }

    }

    public static void prepareIdle(Context context) {
        if (pool.isEmpty()) {
            Looper.myQueue().addIdleHandler(() -> {
                // preloadOne returns false, which removes the idle handler after it builds one
                // view.
                return preloadOne(context);
            });
        }
    }

    public static boolean goBackSafely(WebView webView) {
        if (webView == null) {
            return false;
        }
        WebBackForwardList backForwardList = webView.copyBackForwardList();

        if (backForwardList == null || backForwardList.getSize() == 0) {
            return false;
        }

        // Entry 0 is the oldest page. If it is a data:text/html page, going back is allowed only
        // from index 2 or later. With history [data, A, B] at index 2, the view returns to A; at
        // index 1 the method returns false, so the blank entry is never shown.
        WebHistoryItem itemAtIndex = backForwardList.getItemAtIndex(0);
        String itemUrl = null;
        if (itemAtIndex != null) {
            itemUrl = itemAtIndex.getOriginalUrl();
        }
        int currentIndex = backForwardList.getCurrentIndex();
        if (webView.canGoBack()) {
            if (!TextUtils.isEmpty(itemUrl) && itemUrl.startsWith("data:text/html")) {
                if (currentIndex > 1) {
                    webView.goBack();
                    return true;
                } else {
                    return false;
                }
            } else {
                webView.goBack();
                return true;
            }
        }

        return false;
    }

    public static boolean preloadOne(Context context) {
        pool.add(createWebView(new MutableContextWrapper(context)));

        return false;
    }

    public static MyWebView createWebView(Context context) {
        return new MyWebView(context);
    }
}
