package com.zy.gamapp.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.dialog.LoadingDialog;

/**
 * Base of the MVP fragments. onCreateView inflates getLayoutId() into dataBinding (a DataBinding or
 * a ViewBinding, as the first type argument says) and lets the subclass make its presenter in
 * bindPresenter(). onFragmentResume() runs each time the fragment is resumed while shown, and
 * again when it is shown after being hidden.
 */
public abstract class BaseFragment<B extends ViewBinding, P extends BasePresenter> extends Fragment implements MvpView {

    public B dataBinding;

    public P presenter;

    /**
     * Main-thread handler for the fragment's delayed work; what is still pending is dropped in
     * onDestroy.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void bindPresenter();

    /**
     * A fragment that returns true is registered with EventBus from onCreate to onDestroy.
     */
    public boolean openEventBus() {
        return false;
    }

    public boolean isPresenterEmpty() {
        return presenter == null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (openEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = createBinding(inflater, container);
        bindPresenter();
        return dataBinding != null ? dataBinding.getRoot() : inflater.inflate(getLayoutId(), container, false);
    }

    @SuppressWarnings("unchecked")
    private B createBinding(LayoutInflater inflater, ViewGroup container) {
        Class<?> bindingClass = bindingClass();
        if (bindingClass != null && !ViewDataBinding.class.isAssignableFrom(bindingClass)) {
            try {
                return (B) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, container, false);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
            }
        }
        return (B) DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
    }

    /**
     * The first type argument given by the nearest generic superclass down from this class.
     */
    private Class<?> bindingClass() {
        Class<?> cls = getClass();
        while (cls != null && cls != BaseFragment.class) {
            Type sup = cls.getGenericSuperclass();
            if (sup instanceof ParameterizedType
                    && ((ParameterizedType) sup).getRawType() == BaseFragment.class) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                return arg instanceof Class ? (Class<?>) arg : null;
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onFragmentResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onFragmentResume();
        }
    }

    /**
     * The fragment is on screen again.
     */
    public void onFragmentResume() {
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.onDetach();
        }
        super.onDestroy();
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isConnected();
    }

    /**
     * Opens the loading box over the host activity, with the first text given if any.
     */
    @Override
    public void showLoading(String... str) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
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
        if (message != null && !message.isEmpty()) {
            ToastUtils.showShort(message);
        }
    }
}
