/*
 * Declares, as an abstract ViewDataBinding, one typed final field for each id-bearing view of the
 * activity_new_dynamic_publish layout. A concrete subclass resolves the views and passes them to
 * the constructor. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and stores the rest. The static inflate and bind overloads never construct an
 * instance themselves. Each one ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's id, using DataBindingUtil's default component when the caller supplies none.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.huantansheng.easyphotos.ui.widget.PressedTextView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

/**
 * Callers hold this type, but the instance they receive comes from the data binding machinery
 * rather than from a constructor call in this class.
 */
public abstract class NewDynamicPublishDataBinding extends ViewDataBinding {
    /**
     * Every view field is final and set exactly once in the constructor. The NonNull marks record
     * that the subclass must pass a view for each of them.
     */
    @NonNull
    public final RelativeLayout baseToolBar;

    @NonNull
    public final ConstraintLayout behaviorTopCl;

    @NonNull
    public final View behaviorTopView;

    @NonNull
    public final View bgView;

    @NonNull
    public final TextView commentPermissionTv;

    @NonNull
    public final EditText contentEt;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ImageView deleteVideoBtn;

    @NonNull
    public final ImageView emojiIv;

    @NonNull
    public final FrameLayout faceFl;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ImageView ivAlbumItems;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final FrameLayout keyboardFl;

    @NonNull
    public final ConstraintLayout layout1;

    @NonNull
    public final LinearLayout loadView;

    @NonNull
    public final ImageView locationDeleteIv;

    @NonNull
    public final ImageView locationIv;

    @NonNull
    public final LinearLayout locationLl;

    @NonNull
    public final TextView locationTv;

    @NonNull
    public final ConstraintLayout photoCl;

    @NonNull
    public final ImageView photoIv;

    @NonNull
    public final RelativeLayout rlPermissionsView;

    @NonNull
    public final RecyclerView rvAlbumItems;

    @NonNull
    public final RecyclerView rvPhotos;

    @NonNull
    public final RecyclerView selectPhotoRcv;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final ImageView toolbarBackAll;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final RadiusTextView toolbarTvPublish;

    @NonNull
    public final ConstraintLayout topView;

    @NonNull
    public final RecyclerView topicRcv;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvAlbumItems;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final PressedTextView tvDone;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPermission;

    @NonNull
    public final ImageView upIv;

    @NonNull
    public final ImageView videoIv;

    @NonNull
    public final RelativeLayout videoLayout;

    @NonNull
    public final VideoView videoPlayer;

    @NonNull
    public final ConstraintLayout view1;

    /**
     * Parameters after the first three follow the field order, which is alphabetical by field
     * name, not the order of views in the layout. Many share a type; there are nine TextView
     * parameters alone. A subclass that passes two of them in swapped positions still compiles but
     * wires the wrong view to each field.
     */
    public NewDynamicPublishDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout baseToolBar, ConstraintLayout behaviorTopCl, View behaviorTopView,
        View bgView, TextView commentPermissionTv, EditText contentEt, CoordinatorLayout coordinator,
        ImageView deleteVideoBtn, ImageView emojiIv, FrameLayout faceFl, ConstraintLayout infoLayout,
        ImageView ivAlbumItems, ImageView ivHead, ImageView ivSex, FrameLayout keyboardFl,
        ConstraintLayout layout1, LinearLayout loadView, ImageView locationDeleteIv,
        ImageView locationIv, LinearLayout locationLl, TextView locationTv,
        ConstraintLayout photoCl, ImageView photoIv, RelativeLayout rlPermissionsView,
        RecyclerView rvAlbumItems, RecyclerView rvPhotos, RecyclerView selectPhotoRcv,
        View statusBarView, ImageView toolbarBackAll, TextView toolbarTitle,
        RadiusTextView toolbarTvPublish, ConstraintLayout topView, RecyclerView topicRcv,
        TextView tvAge, TextView tvAlbumItems, TextView tvCancel, PressedTextView tvDone,
        TextView tvMessage, TextView tvName, TextView tvPermission, ImageView upIv, ImageView videoIv,
        RelativeLayout videoLayout, VideoView videoPlayer, ConstraintLayout view1) {
        // ViewDataBinding receives the component, the root and the number of observable local
        // fields before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.baseToolBar = baseToolBar;
        this.behaviorTopCl = behaviorTopCl;
        this.behaviorTopView = behaviorTopView;
        this.bgView = bgView;
        this.commentPermissionTv = commentPermissionTv;
        this.contentEt = contentEt;
        this.coordinator = coordinator;
        this.deleteVideoBtn = deleteVideoBtn;
        this.emojiIv = emojiIv;
        this.faceFl = faceFl;
        this.infoLayout = infoLayout;
        this.ivAlbumItems = ivAlbumItems;
        this.ivHead = ivHead;
        this.ivSex = ivSex;
        this.keyboardFl = keyboardFl;
        this.layout1 = layout1;
        this.loadView = loadView;
        this.locationDeleteIv = locationDeleteIv;
        this.locationIv = locationIv;
        this.locationLl = locationLl;
        this.locationTv = locationTv;
        this.photoCl = photoCl;
        this.photoIv = photoIv;
        this.rlPermissionsView = rlPermissionsView;
        this.rvAlbumItems = rvAlbumItems;
        this.rvPhotos = rvPhotos;
        this.selectPhotoRcv = selectPhotoRcv;
        this.statusBarView = statusBarView;
        this.toolbarBackAll = toolbarBackAll;
        this.toolbarTitle = toolbarTitle;
        this.toolbarTvPublish = toolbarTvPublish;
        this.topView = topView;
        this.topicRcv = topicRcv;
        this.tvAge = tvAge;
        this.tvAlbumItems = tvAlbumItems;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvPermission = tvPermission;
        this.upIv = upIv;
        this.videoIv = videoIv;
        this.videoLayout = videoLayout;
        this.videoPlayer = videoPlayer;
        this.view1 = view1;
    }

    /**
     * Shortest form: no parent, not attached, default component. It goes through the deprecated
     * component overload below.
     */
    @NonNull
    public static NewDynamicPublishDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the one-argument form but with an optional parent. attachToParent decides whether
     * the inflated layout is added to that parent.
     */
    @NonNull
    public static NewDynamicPublishDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal does both the inflation and the binding, keyed by the
     * activity_new_dynamic_publish layout id. component is passed through unchanged and may be
     * null.
     */
    @NonNull
    @Deprecated
    public static NewDynamicPublishDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<NewDynamicPublishDataBinding>inflateInternal(inflater, R.layout.activity_new_dynamic_publish, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static NewDynamicPublishDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and no attaching.
        return ViewDataBinding.<NewDynamicPublishDataBinding>inflateInternal(inflater, R.layout.activity_new_dynamic_publish, null, false, component);
    }

    /**
     * Binds a view that already exists, using the default component.
     */
    public static NewDynamicPublishDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewDynamicPublishDataBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the general ViewDataBinding type, so the result is cast to
        // this class for the caller.
        return (NewDynamicPublishDataBinding)bind(component, view, R.layout.activity_new_dynamic_publish);
    }
}
