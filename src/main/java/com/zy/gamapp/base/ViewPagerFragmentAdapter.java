/*
 * A pager adapter whose pages are inflated views kept for the adapter's lifetime, each page
 * hosting a fragment placed into it by view id. Pages are added to the pager once and never
 * removed. Fragments are added or shown when a page becomes primary and hidden when the pager
 * destroys the page. All fragment work in one pager update goes into a single transaction, created
 * by the first call that needs it and committed in finishUpdate.
 */
package com.zy.gamapp.base;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本适配器的原理是通过先将 view 创建缓存，并添加到 viewGroup 中，对应的 Fragment 只有在可见时才进行创建
 */
public abstract class ViewPagerFragmentAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    /**
     * Created lazily by the first add, destroy or primary-item call. It is shared until
     * finishUpdate passes it to commitNowAllowingStateLoss and drops it.
     */
    public FragmentTransaction currentTransaction = null;

    /**
     * Fragments added to the open transaction, keyed by tag. The fragment manager cannot find them
     * by tag until the commit runs, so this map covers that gap and is cleared after each update.
     */
    public final Map<String, Fragment> fragmentsByTag = new HashMap<>();
    public View currentView = null;

    /**
     * Page views indexed by position; null marks a position not inflated yet.
     */
    public final List<View> itemViews = new ArrayList<>();

    public ViewPagerFragmentAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final Fragment findFragmentByTag(String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = fragmentsByTag.get(tag);
        }
        return fragment;
    }

    public abstract int getItemLayoutId(int position);

    public abstract Fragment createFragment(int position);

    public abstract void prepareItem(ViewGroup viewGroup, int position);

    /**
     * Adds the page's fragment hidden, so it exists without showing. Nothing is added if a
     * fragment with that tag is already known or createFragment returns null.
     */
    public void addFragmentItem(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        String tag = makeFragmentTag(container.getId(), toItemId(position));
        if (findFragmentByTag(tag) == null) {
            Fragment fragment = createFragment(position);
            if (fragment != null) {
                fragmentsByTag.put(tag, fragment);
                currentTransaction.add(container.getId(), fragment, tag);
                currentTransaction.hide(fragment);
            }
        }
    }

    /**
     * Only hides the page's fragment; the view stays in the container and in itemViews for reuse.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        View view = (View) object;
        int itemId = toItemId(position);
        String tag = makeFragmentTag(view.getId(), itemId);
        Fragment fragment = findFragmentByTag(tag);
        if (fragment != null) {
            currentTransaction.hide(fragment);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Commits synchronously, even after state is saved, so the next update finds these fragments
     * through the manager and the tag map can be emptied.
     */
    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (currentTransaction != null) {
            currentTransaction.commitNowAllowingStateLoss();
            currentTransaction = null;
        }
        fragmentsByTag.clear();
    }

    public final int toItemId(int position) {
        return position;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Pads the list with nulls so position is a valid index; for example, position 2 on an
        // empty list adds three entries.
        while (itemViews.size() <= position) {
            itemViews.add(null);
        }
        View view = itemViews.get(position);
        if (view == null) {
            view = LayoutInflater.from(container.getContext())
                    .inflate(getItemLayoutId(position), container, false);
            itemViews.set(position, view);
            container.addView(view);
            // The fresh id is both the fragment container id and part of the fragment's tag.
            view.setId(View.generateViewId());
        }
        return view;
    }

    /**
     * Acts only when the primary page changes: it prepares the page, then shows its known fragment
     * or creates one and adds it into the page.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewGroup view = (ViewGroup) object;
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        if (view != currentView) {
            // A failure in prepareItem is logged and not rethrown, so the fragment step still runs.
            try {
                prepareItem(view, position);
            } catch (Exception e) {
                Log.e("ViewPagerFragmentAdapter", "prepareItem failed at position " + position, e);
            }
            int itemId = toItemId(position);
            Fragment fragment = findFragmentByTag(makeFragmentTag(view.getId(), itemId));
            if (fragment != null) {
                currentTransaction.show(fragment);
            } else {
                fragment = createFragment(position);
                if (fragment != null) {
                    currentTransaction.add(view.getId(), fragment,
                            makeFragmentTag(view.getId(), itemId));
                }
            }
            currentView = view;
        }
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // A pager without an id is rejected before any page work starts.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    /**
     * Example: view id 5 and position 2 give android:switcher:5:2.
     */
    public static String makeFragmentTag(int viewId, int id) {
        return "android:switcher" + ":" + viewId + ":" + id;
    }
}
