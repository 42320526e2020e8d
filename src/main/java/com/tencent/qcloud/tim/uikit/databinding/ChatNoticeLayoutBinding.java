/*
 * Binds the chat_notice_layout resource, a RelativeLayout root holding two text views, to non-null
 * fields. inflate produces the view tree and passes its root to bind, which looks up both ids and
 * throws naming the first one that is missing.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tim.uikit.R;

public final class ChatNoticeLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView noticeContent;
    @NonNull
    public final TextView noticeContentExtra;

    private ChatNoticeLayoutBinding(@NonNull RelativeLayout rootView,
                                    @NonNull TextView noticeContent,  @NonNull TextView noticeContentExtra) {
        this.rootView = rootView;
        this.noticeContent = noticeContent;
        this.noticeContentExtra = noticeContentExtra;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated without attaching so that the return value stays the layout root; the optional
        // addView afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.chat_notice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatNoticeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // As in the larger binding, a break leaves id at the failed lookup, so the error below
        // names notice_content or notice_content_extra, whichever was missing first.
        MissingId:
        {
            id = R.id.notice_content;
            TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
            if (noticeContent == null) {
                break MissingId;
            }

            id = R.id.notice_content_extra;
            TextView noticeContentExtra = ViewBindings.findChildViewById(rootView, id);
            if (noticeContentExtra == null) {
                break MissingId;
            }

            // The cast requires the layout root to be a RelativeLayout; another root class throws
            // ClassCastException here.
            return new ChatNoticeLayoutBinding((RelativeLayout) rootView, noticeContent, noticeContentExtra);
        }
        // Runs only after a break, turning the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
