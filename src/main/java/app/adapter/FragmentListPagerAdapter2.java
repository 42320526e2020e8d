/*
 * Pager adapter over a list of fragments, each page using a placeholder layout whose progress bar
 * is stripped in prepareItem. The list can be replaced in two ways. updateFragments keeps the
 * current fragments when the first entry is the same instance. Otherwise setFragments removes all
 * old fragments from the manager before swapping the list. Neither replacement calls a notify
 * method, so refreshing the pager is left to the caller.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cy.yuetian.R;
import com.zy.gamapp.base.ViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter2 extends ViewPagerFragmentAdapter {

    public final boolean showPlaceholder;
    public List<Fragment> fragments = new ArrayList<>();

    public FragmentListPagerAdapter2(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
        this.showPlaceholder = false;
    }
    public void updateFragments(List<Fragment> newFragments) {
        // A matching first instance means the pages are treated as still attached, so only the
        // list is copied and nothing is removed. An empty old or new list always takes the removal
        // path.
        if (!fragments.isEmpty() && !newFragments.isEmpty() && fragments.get(0) == newFragments.get(0)){
            fragments = new ArrayList<>(newFragments);
            return;
        }

        setFragments(newFragments);
    }
    /**
     * @param showPlaceholder 是否显示占位View
     */
    public FragmentListPagerAdapter2(FragmentManager fragmentManager, boolean showPlaceholder) {
        // This constructor leaves fragments as the empty list from the field initializer, so
        // getCount is 0 until a list is set.
        super(fragmentManager);
        this.showPlaceholder = showPlaceholder;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.fragment_placeholder;
    }

    @Override
    public void prepareItem(ViewGroup itemView, int position) {
        View view = itemView.findViewById(R.id.progressBar);
        if (view != null) {
            itemView.removeView(view);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Each old fragment goes through fragmentManager one by one; the new list is kept by
     * reference, not copied.
     */
    public void setFragments(List<Fragment> newFragments) {
        if (!fragments.isEmpty()) {
            for (Fragment item : fragments) {
                fragmentManager.beginTransaction()
                        .remove(item)
                        .commitNow();
            }
        }
        // Clears the inherited currentView so it no longer refers to a page from the removed set.
        currentView = null;
        this.fragments = newFragments;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Object view = super.instantiateItem(container, position);
        // With the placeholder on, the returned container is handed to addFragmentItem for this
        // position.
        if (showPlaceholder) {
            addFragmentItem((ViewGroup) view, position);
        }
        return view;
    }

    @Override
    public Object instantiateItem(View itemView, int position) {
        return super.instantiateItem(itemView, position);
    }
}
