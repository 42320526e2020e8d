/*
 * Holds typed references to the views of the activity_thrid_verified layout and provides static
 * ways to get an instance. Each inflate overload ends in inflateInternal with that layout id, with
 * or without a parent, and uses the default component when none is given. The bind overloads wrap
 * a view that is already inflated. A concrete subclass finds the views and passes them to the
 * constructor, which only stores them.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

/**
 * Abstract because a subclass must locate the views and run binding passes; this class only
 * exposes the views.
 */
public abstract class VerifiedDataBinding extends ViewDataBinding {

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final LinearLayout faceLl;

    @NonNull
    public final TextView feedbackTv;

    @NonNull
    public final EditText idCardNumberEt;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView ivAgree;

    @NonNull
    public final TextView kefuTv;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final ConstraintLayout layout3;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final LinearLayout profileLl;

    @NonNull
    public final EditText realNameEt;

    @NonNull
    public final TextView submitBtn;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    /**
     * Holds the binding of the included toolbar layout rather than a view, so the toolbar's own
     * views are reached through it.
     */
    @NonNull
    public final ToolBarBinding toolBar;

    @NonNull
    public final View topView;

    @NonNull
    public final TextView tvAuthentication;

    @NonNull
    public final RadiusTextView view1;

    /**
     * The parameters follow the alphabetical order of the field names, not the order of the
     * layout. Several parameters share a type, such as TextView and LinearLayout, so passing two
     * of them in swapped order still compiles and binds the wrong views.
     */
    public VerifiedDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView agreementText, LinearLayout faceLl, TextView feedbackTv,
            EditText idCardNumberEt, ImageView image1, ImageView ivAgree, TextView kefuTv,
            LinearLayout layout1, LinearLayout layout2, ConstraintLayout layout3, View line1,
            View line2, LinearLayout profileLl, EditText realNameEt, TextView submitBtn,
            TextView text1, TextView text2, ToolBarBinding toolBar, View topView,
            TextView tvAuthentication, RadiusTextView view1) {
        // _localFieldCount tells the base class how many observable fields to track; the subclass
        // passes 1, for the toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementText = agreementText;
        this.faceLl = faceLl;
        this.feedbackTv = feedbackTv;
        this.idCardNumberEt = idCardNumberEt;
        this.image1 = image1;
        this.ivAgree = ivAgree;
        this.kefuTv = kefuTv;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.line1 = line1;
        this.line2 = line2;
        this.profileLl = profileLl;
        this.realNameEt = realNameEt;
        this.submitBtn = submitBtn;
        this.text1 = text1;
        this.text2 = text2;
        this.toolBar = toolBar;
        this.topView = topView;
        this.tvAuthentication = tvAuthentication;
        this.view1 = view1;
    }

    @NonNull
    public static VerifiedDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the app-wide default component and otherwise behaves like the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerifiedDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding made for it, typed as this
        // class.
        return ViewDataBinding.<VerifiedDataBinding>inflateInternal(inflater, R.layout.activity_thrid_verified, root, attachToRoot, component);
    }

    @NonNull
    public static VerifiedDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerifiedDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // container.
        return ViewDataBinding.<VerifiedDataBinding>inflateInternal(inflater, R.layout.activity_thrid_verified, null, false, component);
    }

    public static VerifiedDataBinding bind(@NonNull View view) {
        // The view must come from an activity_thrid_verified inflation; the default component is
        // filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VerifiedDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base class pick the binding class that matches this layout.
        return (VerifiedDataBinding)bind(component, view, R.layout.activity_thrid_verified);
    }
}
