/*
 * Gives typed access to the fourteen required child views of the item_visitor layout, whose root
 * is a ConstraintLayout. inflate creates the tree from the layout and hands its root to bind. bind
 * looks up each id among the root's descendants in a fixed order and only then calls the private
 * constructor, so every public field of a returned holder is non-null. A missing view stops the
 * lookups at the first gap and raises a NullPointerException that names that id's resource. All
 * fields are final and set once, so a holder stays tied to the tree it was built from.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private.
 */
public final class ItemVisitorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnMessage;

    @NonNull
    public final ImageView ivMsg;

    @NonNull
    public final ImageView ivOfficial;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final LinearLayout llAge;

    @NonNull
    public final AppCompatTextView nicknameTv;

    @NonNull
    public final ImageView realIv;

    @NonNull
    public final AppCompatTextView timeTv;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvHeight;

    /**
     * Typed as the tuicore RadiusTextView, so the layout must declare that class (or a subclass)
     * for this id. Any other view type fails with ClassCastException when bind assigns the lookup
     * result.
     */
    @NonNull
    public final RadiusTextView tvMsg;

    @NonNull
    public final TextView tvZodiac;

    @NonNull
    public final ImageView userHeadImg;

    private ItemVisitorBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnMessage,
            @NonNull ImageView ivMsg, @NonNull ImageView ivOfficial, @NonNull ImageView ivSex,
            @NonNull LinearLayout llAge, @NonNull AppCompatTextView nicknameTv,
            @NonNull ImageView realIv, @NonNull AppCompatTextView timeTv,
            @NonNull TextView tvAddress, @NonNull TextView tvAge, @NonNull TextView tvHeight,
            @NonNull RadiusTextView tvMsg, @NonNull TextView tvZodiac,
            @NonNull ImageView userHeadImg) {
        this.rootView = rootView;
        this.btnMessage = btnMessage;
        this.ivMsg = ivMsg;
        this.ivOfficial = ivOfficial;
        this.ivSex = ivSex;
        this.llAge = llAge;
        this.nicknameTv = nicknameTv;
        this.realIv = realIv;
        this.timeTv = timeTv;
        this.tvAddress = tvAddress;
        this.tvAge = tvAge;
        this.tvHeight = tvHeight;
        this.tvMsg = tvMsg;
        this.tvZodiac = tvZodiac;
        this.userHeadImg = userHeadImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent. The XML layout params of the root are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root's layout params be resolved against
        // parent while inflate still returns the item root. Attaching happens below only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_visitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVisitorBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // Lookups run in declaration order, and the first missing id breaks out, so later ids are
        // never checked. For example, if both tvAge and tvHeight are absent, the error names
        // tvAge.
        missingId: {
            id = R.id.btn_message;
            FrameLayout btnMessage = ViewBindings.findChildViewById(rootView, id);
            if (btnMessage == null) {
                break missingId;
            }

            id = R.id.ivMsg;
            ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivMsg == null) {
                break missingId;
            }

            id = R.id.iv_official;
            ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
            if (ivOfficial == null) {
                break missingId;
            }

            id = R.id.ivSex;
            ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.llAge;
            LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
            if (llAge == null) {
                break missingId;
            }

            id = R.id.nickname_tv;
            AppCompatTextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
            if (nicknameTv == null) {
                break missingId;
            }

            id = R.id.real_iv;
            ImageView realIv = ViewBindings.findChildViewById(rootView, id);
            if (realIv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvAge;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_height;
            TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            RadiusTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_zodiac;
            TextView tvZodiac = ViewBindings.findChildViewById(rootView, id);
            if (tvZodiac == null) {
                break missingId;
            }

            id = R.id.user_head_img;
            ImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
            if (userHeadImg == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemVisitorBinding((ConstraintLayout) rootView, btnMessage, ivMsg, ivOfficial,
                    ivSex, llAge, nicknameTv, realIv, timeTv, tvAddress, tvAge, tvHeight, tvMsg,
                    tvZodiac, userHeadImg);
        }
        // id still holds the last id tried, which is the one that came back null. getResourceName
        // converts it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
