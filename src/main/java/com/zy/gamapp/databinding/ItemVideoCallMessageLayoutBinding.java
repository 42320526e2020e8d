/*
 * Declares the typed side of the data binding for item_video_call_message_layout, exposing its one
 * message view as messageTv. Each static bind or inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with this layout's id. The cast on the result relies on the data-binding runtime
 * returning a subclass of this type, such as ItemVideoCallMessageLayoutBindingImpl. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), while the deprecated
 * ones take the component directly.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

/**
 * A utility class that provides access to views in a layout
 */
@SuppressWarnings("unchecked")
public abstract class ItemVideoCallMessageLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageTv;

    /**
     * Called by the concrete subclass. _localFieldCount is how many observable fields the subclass
     * tracks, and messageTv must already have been found in the inflated tree.
     */
    public ItemVideoCallMessageLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView messageTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageTv = messageTv;
    }

    @NonNull
    public static ItemVideoCallMessageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoCallMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVideoCallMessageLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemVideoCallMessageLayoutBinding)ViewDataBinding.bind(component, view, R.layout.item_video_call_message_layout);
    }

    @Deprecated
    @NonNull
    public static ItemVideoCallMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root.
        // Either way the binding returned is the one for this layout.
        return (ItemVideoCallMessageLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_video_call_message_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVideoCallMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVideoCallMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the new tree stays detached and gets no
        // container layout params.
        return (ItemVideoCallMessageLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_video_call_message_layout,
                    null, false, component);
    }
}
