/*
 * Binds the chat_words_page_layout layout: it inflates or accepts a root LinearLayout, finds the
 * RecyclerView with id rcv_words inside it, and keeps both in final fields. Callers use inflate
 * when they need a new view tree and bind when the tree already exists. Both paths end in bind,
 * which either returns a fully populated instance or throws.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tim.uikit.R;

public final class ChatWordsPageLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcvWords;

    private ChatWordsPageLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvWords) {
        this.rootView = rootView;
        this.rcvWords = rcvWords;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatWordsPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatWordsPageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params while inflate still returns the new
        // root rather than the parent. When attachToParent is true, parent must be non-null,
        // because addView is called on it directly.
        View root = inflater.inflate(R.layout.chat_words_page_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatWordsPageLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rcv_words;
            RecyclerView rcvWords = ViewBindings.findChildViewById(rootView, id);
            if (rcvWords == null) {
                break missingId;
            }

            return new ChatWordsPageLayoutBinding((LinearLayout) rootView, rcvWords);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
