/*
 * Gives DialogFragment subclasses the MvpView calls: a LoadingDialog made on first use over the
 * host activity, toasts for non-empty messages, and a network check. onCreate fixes the title-less
 * style before any view exists. onCreateView runs bindPresenter before initView, so a subclass can
 * use its presenter while wiring its views. The loading box is dismissed in onDestroy.
 */
package com.zy.gamapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.dialog.LoadingDialog;

/**
 * Base of the MVP dialogs, shown as DialogFragments in the theme getThemeResId() names.
 * onCreateView inflates getLayoutId() (kept in binding when the layout is a DataBinding one), lets
 * the subclass make its presenter in bindPresenter() and set its views up in initView(root).
 */
public abstract class BaseDialog<B extends ViewDataBinding, P extends BasePresenter> extends DialogFragment implements MvpView {

    public B binding;

    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract int getThemeResId();

    public abstract void bindPresenter();

    public abstract void initView(View rootView);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, which is why it is called here
        // rather than in onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, getThemeResId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // DataBindingUtil.inflate gives null for a layout without a layout tag. In that case the
        // layout is inflated again as a plain view and binding stays null, so subclasses must
        // check it before use.
        View root = binding != null ? binding.getRoot() : inflater.inflate(getLayoutId(), container, false);
        bindPresenter();
        initView(root);
        return root;
    }

    @Override
    public void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isConnected();
    }

    @Override
    public void showLoading(String... str) {
        // The loading box needs the activity as its context, and this check also keeps it from
        // showing over a finishing activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        // Only the first string is used; with none, setMessage is not called.
        if (str != null && str.length > 0) {
            loadingDialog.setMessage(str[0]);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(String message) {
        hideLoading();
        showMessage(message);
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages show no toast, so onError with no text only hides the loading
        // box.
        if (message != null && !message.isEmpty()) {
            ToastUtils.showShort(message);
        }
    }
}
