/*
 * Wraps the chat bottom layout, whose only bound view is the root ConstraintLayout. inflate
 * creates the view detached, adds it to the parent when asked, and passes it to bind, which only
 * checks the root and casts it.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;

public final class FragmentChatBotomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private so that construction goes through bind, which performs the null check and the cast.
     */
    private FragmentChatBotomBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatBotomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatBotomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches manually below; a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_chat_botom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatBotomBinding bind(@NonNull View rootView) {
        // There are no child views to look up, so the only check is that the root is non-null. A
        // null root throws a NullPointerException whose message is just "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than ConstraintLayout throws ClassCastException here.
        return new FragmentChatBotomBinding((ConstraintLayout) rootView);
    }
}
