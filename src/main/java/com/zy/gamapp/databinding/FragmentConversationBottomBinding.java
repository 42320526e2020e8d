/*
 * Wraps the conversation bottom layout: a root ConstraintLayout and one FrameLayout child with the
 * ID container. inflate creates the view, optionally adds it to the parent, and hands it to bind.
 * bind returns a binding holding both views, or throws with the resource name if container is
 * missing.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;

public final class FragmentConversationBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child looked up by ID. bind stores it only after confirming it is non-null.
     */
    @NonNull
    public final FrameLayout container;

    private FragmentConversationBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConversationBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConversationBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; parent only supplies layout params until addView runs when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_conversation_bottom, parent, false);
        // Here parent must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConversationBottomBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to report its ID.
        int id;
        missingId: {
            // Uses ViewBindings.findChildViewById, which searches below rootView and does not
            // match the root itself.
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Runs only when container was found. The root must be a ConstraintLayout or this cast
            // throws ClassCastException.
            return new FragmentConversationBottomBinding((ConstraintLayout) rootView,
                    container);
        }
        // Reached only after the break, when id still holds R.id.container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
