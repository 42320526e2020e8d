/*
 * View binding for fragment_family_rank. bind finds the rank list, the card frame and two
 * container views by id. It then wraps each container in the binding type of the row it includes,
 * so callers reach row views through the nested bindings rather than through plain views. The
 * first id not found ends the lookup and is reported by resource name.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;

/**
 * Binding for fragment_family_rank: the rank list and, below it, my own rank card, which holds
 * the single-member row (myRankContainer) and the pair row (myRankContainer1).
 */
public final class FragmentFamilyRankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvFamilyRank;

    @NonNull
    public final FrameLayout cardView;

    /**
     * Holds the nested ItemFamilyHeartBeatRankBinding built from the view with id myRankContainer,
     * not that view itself.
     */
    @NonNull
    public final ItemFamilyHeartBeatRankBinding myRankContainer;

    @NonNull
    public final ItemFamilyLoveRankBinding myRankContainer1;

    private FragmentFamilyRankBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFamilyRank,
            @NonNull FrameLayout cardView, @NonNull ItemFamilyHeartBeatRankBinding myRankContainer,
            @NonNull ItemFamilyLoveRankBinding myRankContainer1) {
        this.rootView = rootView;
        this.rvFamilyRank = rvFamilyRank;
        this.cardView = cardView;
        this.myRankContainer = myRankContainer;
        this.myRankContainer1 = myRankContainer1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFamilyRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so parent supplies layout params; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_family_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyRankBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvFamilyRank;
            RecyclerView rvFamilyRank = ViewBindings.findChildViewById(rootView, id);
            if (rvFamilyRank == null) {
                break missingId;
            }
            id = R.id.cardView;
            FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.myRankContainer;
            // Looked up as a plain View because it is only passed on to
            // ItemFamilyHeartBeatRankBinding.bind.
            View myRankContainer = ViewBindings.findChildViewById(rootView, id);
            if (myRankContainer == null) {
                break missingId;
            }
            id = R.id.myRankContainer1;
            View myRankContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (myRankContainer1 == null) {
                break missingId;
            }
            // The two nested bindings are built only after all four lookups here have passed.
            return new FragmentFamilyRankBinding((LinearLayout) rootView, rvFamilyRank, cardView,
                    ItemFamilyHeartBeatRankBinding.bind(myRankContainer),
                    ItemFamilyLoveRankBinding.bind(myRankContainer1));
        }
        // On a break, id is the last one tried; for example, R.id.cardView if the list was found
        // but the frame was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
