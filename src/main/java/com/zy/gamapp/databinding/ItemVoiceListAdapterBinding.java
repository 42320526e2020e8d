/*
 * Holds typed references to the nine required child views of the item_voice_list_adapter layout
 * under a ConstraintLayout root. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind resolves every id below that root before it calls the private
 * constructor, so a holder is never built with a null field. Lookups stop at the first missing id
 * and throw a NullPointerException carrying that id's resource name.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.MarginRightImageListView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class ItemVoiceListAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as the tuicore RadiusTextView, so the layout element with id bgView must be that
     * class or a subclass, even though the name suggests a background.
     */
    @NonNull
    public final RadiusTextView bgView;

    @NonNull
    public final ImageView imageView1;

    /**
     * Custom tuicore image-list view. The layout's class for this id must match, or the assignment
     * in bind fails with ClassCastException.
     */
    @NonNull
    public final MarginRightImageListView imgListView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final TextView tvFamilyName;

    @NonNull
    public final RadiusTextView tvHoldMicNumber;

    @NonNull
    public final TextView tvHotValue;

    @NonNull
    public final TextView tvName;

    private ItemVoiceListAdapterBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadiusTextView bgView, @NonNull ImageView imageView1,
            @NonNull MarginRightImageListView imgListView, @NonNull ImageView ivHead,
            @NonNull ImageView ivTag, @NonNull TextView tvFamilyName,
            @NonNull RadiusTextView tvHoldMicNumber, @NonNull TextView tvHotValue,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.imageView1 = imageView1;
        this.imgListView = imgListView;
        this.ivHead = ivHead;
        this.ivTag = ivTag;
        this.tvFamilyName = tvFamilyName;
        this.tvHoldMicNumber = tvHoldMicNumber;
        this.tvHotValue = tvHotValue;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVoiceListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent, so the root's XML layout params are not
        // resolved against any container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoiceListAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the item's own root rather than parent.
        // Attachment, when requested, happens on the next lines and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_voice_list_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoiceListAdapterBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // The order of lookups decides which id is reported. With imgListView and tvName both
        // missing, the break at imgListView ends the search, and the message names imgListView.
        missingId: {
            id = R.id.bgView;
            RadiusTextView bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imgListView;
            MarginRightImageListView imgListView = ViewBindings.findChildViewById(rootView, id);
            if (imgListView == null) {
                break missingId;
            }

            id = R.id.ivHead;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivTag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.tvFamilyName;
            TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
            if (tvFamilyName == null) {
                break missingId;
            }

            id = R.id.tvHoldMicNumber;
            RadiusTextView tvHoldMicNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvHoldMicNumber == null) {
                break missingId;
            }

            id = R.id.tvHotValue;
            TextView tvHotValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHotValue == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // All nine views exist at this point. Casting the root throws ClassCastException when
            // the layout root is not a ConstraintLayout.
            return new ItemVoiceListAdapterBinding((ConstraintLayout) rootView, bgView, imageView1,
                    imgListView, ivHead, ivTag, tvFamilyName, tvHoldMicNumber, tvHotValue, tvName);
        }
        // Resolves the last id tried to its resource name, so the exception says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
