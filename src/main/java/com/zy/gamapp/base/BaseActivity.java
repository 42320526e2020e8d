package com.zy.gamapp.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.dialog.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the MVP screens. onCreate sets the content from getLayoutId() and keeps its binding
 * (a DataBinding or a ViewBinding, as the first type argument says), then lets the subclass make
 * its presenter in initPresenter(). The presenter is detached in onDestroy.
 */
public abstract class BaseActivity<B extends ViewBinding, P extends BasePresenter> extends AppCompatActivity
        implements MvpView, View.OnClickListener {

    public B binding;

    public P presenter;

    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    /**
     * A screen that returns true is registered with EventBus while it lives.
     */
    public boolean openEventBus() {
        return false;
    }

    /**
     * A screen that returns true draws under a transparent status bar.
     */
    public boolean usesImmersiveStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        if (usesImmersiveStatusBar()) {
            ImmersionBar.with(this).transparentStatusBar().init();
        }
        initPresenter();
        if (openEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @SuppressWarnings("unchecked")
    private B createBinding() {
        Class<?> bindingClass = bindingClass();
        if (bindingClass != null && !ViewDataBinding.class.isAssignableFrom(bindingClass)) {
            try {
                B viewBinding = (B) bindingClass.getMethod("inflate", LayoutInflater.class)
                        .invoke(null, getLayoutInflater());
                setContentView(viewBinding.getRoot());
                return viewBinding;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
            }
        }
        return (B) DataBindingUtil.setContentView(this, getLayoutId());
    }

    /**
     * The first type argument given by the nearest generic superclass down from this class.
     */
    private Class<?> bindingClass() {
        Class<?> cls = getClass();
        while (cls != null && cls != BaseActivity.class) {
            Type sup = cls.getGenericSuperclass();
            if (sup instanceof ParameterizedType
                    && ((ParameterizedType) sup).getRawType() == BaseActivity.class) {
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
    protected void onDestroy() {
        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.onDetach();
        }
        super.onDestroy();
    }

    /**
     * Sends the clicks of the views with these ids to onClick(View).
     */
    public void setOnClickListeners(int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Opens the real-name verification screen. Screens are named by class here, as the server
     * names them, so the base class does not depend on them.
     */
    public void jumpToRealName() {
        startActivity(new Intent().setClassName(this, "com.zy.gamapp.ui.mine.certification.VerifiedActivity"));
    }

    public void jumpToCertification() {
        startActivity(new Intent().setClassName(this, "com.zy.gamapp.ui.mine.certification.CertificationActivity"));
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isConnected();
    }

    /**
     * Opens the loading box, with the first text given if any.
     */
    @Override
    public void showLoading(String... str) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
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
