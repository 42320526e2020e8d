/*
 * Centered popup that asks the user to turn on notifications and shows an animated GIF from
 * resources. The open button goes to the notification settings and then closes the popup; the
 * close icon only closes it. Every dismissal, whichever way it happens, stores the current time in
 * SharedPreferences, so the time of the last close is kept across launches.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.animator.PopupAnimator;

import com.blankj.utilcode.util.SPUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.PermissionUtils2;

public class OpenNotifyDialog extends CenterPopupView {
    @Override
    public void dismiss() {
        super.dismiss();
        // Stored as epoch milliseconds after super.dismiss, so the time is also written when the
        // open button closed the popup.
        SPUtils.getInstance().put("sp_close_home_notify_time", System.currentTimeMillis());
    }
    @Override
    public void onCreate() {
        super.onCreate();
        View open = findViewById(R.id.open);
        open.setOnClickListener(v -> {
            PermissionUtils2.openNotificationSettings();
            dismiss();
        });
        View close = findViewById(R.id.iv_close);
        close.setOnClickListener(v -> {
            dismiss();
        });
        ImageView imageView = findViewById(R.id.imageView3);
        GlideImageLoader.loadGif(getContext(), R.mipmap.open_notify, imageView);

    }

    public OpenNotifyDialog(Context context) {
        super(context);
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }

    @Override
    public int getPopupHeight() {
        return 0;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.open_notify_popup;
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public void initPopupContent(){
        super.initPopupContent();
    }
}
