package com.zy.gamapp.base;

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
import com.zy.gamapp.ui.mine.certification.CertificationActivity;
import com.zy.gamapp.ui.mine.certification.VerifiedActivity;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.dialog.LoadingDialog;

/**
 * Base of the MVP screens. onCreate sets the content from getLayoutId() and keeps its binding
 * (a DataBinding or a ViewBinding, as the first type argument says), then lets the subclass make
 * its presenter in initPresenter() and load in initData(). The presenter is detached in onDestroy.
 */
public abstract class BaseActivity<B extends ViewBinding, P extends BasePresenter> extends AppCompatActivity
        implements MvpView, View.OnClickListener {

    public B binding;

    public P presenter;

    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public void initData() {
    }

    /**
     * A screen that returns true is registered with EventBus while it lives.
     */
    public boolean openEventBus() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        initPresenter();
        if (openEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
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

    public void jumpToRealName() {
        startActivity(VerifiedActivity.newIntent(this));
    }

    public void jumpToCertification() {
        startActivity(CertificationActivity.newIntent(this));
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
