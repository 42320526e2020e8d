/*
 * Wraps the daily task layout: a root ConstraintLayout with a RecyclerView and a StateLayout. The
 * inflate overloads create the view and pass it to bind. bind looks up recyclerView first and then
 * stateLayout, and builds the binding only when both are present. Otherwise it throws a
 * NullPointerException that names the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.drake.statelayout.StateLayout;

public final class FragmentDailyTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is assigned once in the constructor, from a lookup that bind has checked
     * for null.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateLayout stateLayout;

    /**
     * Private so that the only path to an instance is through bind's checks.
     */
    private FragmentDailyTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attachToParent false give a detached root with no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false on purpose; attaching happens below with addView, only when
        // asked.
        View root = inflater.inflate(R.layout.fragment_daily_task, parent, false);
        // A true attachToParent with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDailyTaskBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its ID.
        int id;
        missingId: {
            // Checked first: if both views are missing, the message names recyclerView, because
            // the block stops at the first failure.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // id is reassigned before this lookup, so a failure here reports stateLayout and not
            // recyclerView.
            id = R.id.stateLayout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. A root that is not a ConstraintLayout
            // throws ClassCastException on this cast.
            return new FragmentDailyTaskBinding((ConstraintLayout) rootView, recyclerView,
                    stateLayout);
        }
        // Runs only after a break. getResourceName turns the held numeric ID into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
