/*
 * Exposes the views of the view_call_money_countdown layout as public fields and provides the
 * usual ways to obtain an instance. Inflate overloads with and without a parent both go through
 * inflateInternal with that layout id and use the default component when none is given. The bind
 * overloads wrap an already-inflated view, and a concrete subclass supplies the views to the
 * constructor.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public abstract class ViewCallMoneyCountdownBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clMoneyTip;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvTime;

    /**
     * The views come in alphabetical field order: clMoneyTip, tv1, tvRecharge, tvTime. Three of
     * them are TextViews, so the order must be kept exactly.
     */
    public ViewCallMoneyCountdownBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clMoneyTip, TextView tv1, TextView tvRecharge,
            TextView tvTime) {
        // The count of observed fields is passed through; the subclass uses 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clMoneyTip = clMoneyTip;
        this.tv1 = tv1;
        this.tvRecharge = tvRecharge;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ViewCallMoneyCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component and otherwise behaves like the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCallMoneyCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, cast to this type.
        return ViewDataBinding.<ViewCallMoneyCountdownBinding>inflateInternal(inflater, R.layout.view_call_money_countdown, root, attachToRoot, component);
    }

    @NonNull
    public static ViewCallMoneyCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCallMoneyCountdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attach, the caller is responsible for placing the root.
        return ViewDataBinding.<ViewCallMoneyCountdownBinding>inflateInternal(inflater, R.layout.view_call_money_countdown, null, false, component);
    }

    public static ViewCallMoneyCountdownBinding bind(@NonNull View view) {
        // Supplies the default component to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCallMoneyCountdownBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to create for the view.
        return (ViewCallMoneyCountdownBinding)bind(component, view, R.layout.view_call_money_countdown);
    }
}
