/*
 * Binds the common_avatar_svga_item layout, whose FrameLayout root holds a ShapeableImageView
 * avatar and an SVGAImageView frame. inflate creates the tree and hands it to bind. bind looks up
 * each child by id in a fixed order, then either returns an instance with every field set or
 * throws, naming the first id it could not find.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.R;

public final class CommonAvatarSvgaItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final SVGAImageView avatarFrame;

    @NonNull
    public final FrameLayout avatarPanel;

    private CommonAvatarSvgaItemBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView avatar,
            @NonNull SVGAImageView avatarFrame, @NonNull FrameLayout avatarPanel) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarFrame = avatarFrame;
        this.avatarPanel = avatarPanel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonAvatarSvgaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonAvatarSvgaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_avatar_svga_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonAvatarSvgaItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path. id always
        // holds the last id tried, so the exception names the first missing view: for example, a
        // layout without avatarFrame reports R.id.avatarFrame.
        missingId: {
            id = R.id.avatar;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatarFrame;
            SVGAImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }

            // avatarPanel is the root view itself, taken by cast rather than found by id, so it
            // and getRoot() return the same FrameLayout. A root of any other type throws
            // ClassCastException.
            FrameLayout avatarPanel = (FrameLayout) rootView;
            return new CommonAvatarSvgaItemBinding((FrameLayout) rootView, avatar, avatarFrame, avatarPanel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
