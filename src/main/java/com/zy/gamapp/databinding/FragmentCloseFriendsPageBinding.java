/*
 * Wraps the close-friends page layout, which holds one included layout bound by
 * CommonRecyclerviewNoSwipePagerBinding. inflate creates the root and forwards it to bind. bind
 * finds the include by its commonPager ID and has the nested binding class bind that subtree, then
 * stores the result. If the include is absent, bind throws with its resource name.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;

public final class FragmentCloseFriendsPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding object for the included layout rather than a view; its views are reached
     * through it.
     */
    @NonNull
    public final CommonRecyclerviewNoSwipePagerBinding commonPager;

    private FragmentCloseFriendsPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonRecyclerviewNoSwipePagerBinding commonPager) {
        this.rootView = rootView;
        this.commonPager = commonPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCloseFriendsPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCloseFriendsPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_close_friends_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCloseFriendsPageBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to report its ID.
        int id;
        missingId: {
            id = R.id.commonPager;
            // Found as a plain View, because the nested binding decides the include root's actual
            // type.
            View commonPager = ViewBindings.findChildViewById(rootView, id);
            if (commonPager == null) {
                break missingId;
            }
            // Delegates to the nested binding's bind, which works only within the commonPager
            // subtree and reports failures on its own terms.
            CommonRecyclerviewNoSwipePagerBinding binding_commonPager = CommonRecyclerviewNoSwipePagerBinding.bind(commonPager);

            // Reached only when the include was found and bound. A root that is not a
            // ConstraintLayout throws ClassCastException on this cast.
            return new FragmentCloseFriendsPageBinding((ConstraintLayout) rootView,
                    binding_commonPager);
        }
        // Only commonPager can fail here, so this message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
