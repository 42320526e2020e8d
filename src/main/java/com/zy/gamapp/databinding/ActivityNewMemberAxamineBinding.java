/*
 * Holds typed references to the new-member applications screen: a root LinearLayout, an included
 * tool bar wrapped in its own binding, a RecyclerView and an empty-state TextView. Callers get an
 * instance only through inflate, which builds the view tree and delegates to bind, or through bind
 * on an existing tree. bind must find all three child ids or it throws, so a layout edit that
 * drops or renames one fails at the first bind.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;

/**
 * Binding for activity_new_member_axamine: the tool bar, the applications and the empty note.
 */
public final class ActivityNewMemberAxamineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolBarBinding toolBar;

    @NonNull
    public final RecyclerView rvApplyRecords;

    @NonNull
    public final TextView tvApplyEmpty;

    private ActivityNewMemberAxamineBinding(@NonNull LinearLayout rootView, @NonNull ToolBarBinding toolBar,
            @NonNull RecyclerView rvApplyRecords, @NonNull TextView tvApplyEmpty) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.rvApplyRecords = rvApplyRecords;
        this.tvApplyEmpty = tvApplyEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewMemberAxamineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewMemberAxamineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and bind needs that root; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_new_member_axamine, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewMemberAxamineBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the first absent view
        // in lookup order; with toolBar present but rvApplyRecords absent, the message names
        // rvApplyRecords.
        missingId: {
            id = R.id.toolBar;
            View toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }
            id = R.id.rvApplyRecords;
            RecyclerView rvApplyRecords = ViewBindings.findChildViewById(rootView, id);
            if (rvApplyRecords == null) {
                break missingId;
            }
            id = R.id.tvApplyEmpty;
            TextView tvApplyEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyEmpty == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so any other root type throws ClassCastException;
            // the tool bar view is wrapped through ToolBarBinding.bind only after all three
            // lookups succeed.
            return new ActivityNewMemberAxamineBinding((LinearLayout) rootView, ToolBarBinding.bind(toolBar),
                    rvApplyRecords, tvApplyEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
