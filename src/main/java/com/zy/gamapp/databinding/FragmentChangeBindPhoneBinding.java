/*
 * Declares the data-binding base type for the change-bind-phone layout. It exposes the button, the
 * text view and the nested toolbar binding as fields, and offers static inflate and bind entry
 * points. The overloads without a component fetch DataBindingUtil's default component and forward
 * to the deprecated overloads that take one. Those overloads hand the layout ID to
 * ViewDataBinding, which creates the concrete binding object, and the result is cast to this type.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public abstract class FragmentChangeBindPhoneBinding extends ViewDataBinding {
    @NonNull
    public final Button changeBindBtn;

    @NonNull
    public final TextView photoTv;

    /**
     * A nested binding object for the included toolbar layout rather than a plain view. Its own
     * views are reached through it.
     */
    @NonNull
    public final ToolBarBinding toolBar;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and tells it how many observable
     * local fields the subclass tracks.
     */
    public FragmentChangeBindPhoneBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button changeBindBtn, TextView photoTv, ToolBarBinding toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeBindBtn = changeBindBtn;
        this.photoTv = photoTv;
        this.toolBar = toolBar;
    }

    @NonNull
    public static FragmentChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's process-wide default component, so callers need not supply one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, matching the single-argument form.
        return ViewDataBinding.<FragmentChangeBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_change_bind_phone, null, false, component);
    }

    @NonNull
    public static FragmentChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same forwarding as the one-argument inflate, but keeps the caller's parent and attach
        // flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout ID selects which binding ViewDataBinding.inflateInternal builds. The
        // cast-free generic call returns it as this type.
        return ViewDataBinding.<FragmentChangeBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_change_bind_phone, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChangeBindPhoneBinding bind(@NonNull View view) {
        // For an already inflated view, binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChangeBindPhoneBinding bind(@NonNull View view,
            @Nullable Object component) {
        // ViewDataBinding.bind returns a general binding for this layout ID; the cast narrows it
        // to this class.
        return (FragmentChangeBindPhoneBinding)bind(component, view, R.layout.fragment_change_bind_phone);
    }
}
