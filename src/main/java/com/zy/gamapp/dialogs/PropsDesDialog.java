/*
 * Centered popup that describes one prop: its icon, name and remark, plus an action that depends
 * on useMode. The setters store values that onCreate reads once, so they must be called before the
 * popup is created. Depending on the mode, a call button posts an EventBus event carrying the prop
 * id, or a use button reports the id and mode to a UseCallback. Either button, like the close
 * icon, then dismisses the popup.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.zy.gamapp.utils.GlideImageLoader;

public class PropsDesDialog extends CenterPopupView {
    public ImageView closeIv;
    public ImageView propIcon;
    public TextView nameView;
    public TextView remarkView;
    public TextView callView;
    public String iconUrl;
    public String name;
    public String remark;
    public long propId;
    public int useMode;
    public TextView useButton;
    public UseCallback callback;

    public final void bindViews() {
        closeIv = findViewById(R.id.close_iv);
        propIcon = findViewById(R.id.prop_iv);
        nameView = findViewById(R.id.prop_name_tv);
        remarkView = findViewById(R.id.prop_remark_tv);
        callView = findViewById(R.id.call_tv);
        useButton = findViewById(R.id.btnUse);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindViews();
        if (!TextUtils.isEmpty(iconUrl)) {
            GlideImageLoader.loadOriginalSize(getContext(), iconUrl, propIcon);
        }
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(name);
        }
        if (!TextUtils.isEmpty(remark)) {
            remarkView.setText(remark);
        }
        // Only 2 (call button) and 17 (use button) make a button visible; 1, 3 and 4 change
        // nothing. Any other value, including the default 0, hides the icon and remark and
        // replaces the name with an upgrade notice.
        if (useMode == 1) {

        } else if (useMode == 2) {
            callView.setVisibility(View.VISIBLE);
        } else if (useMode == 3) {

        } else if (useMode == 4) {

        } else if (useMode == 17) {
            useButton.setVisibility(View.VISIBLE);
        } else {
            propIcon.setVisibility(View.GONE);
            remarkView.setVisibility(View.GONE);
            nameView.setText("请升级到最新版本查看");
        }
        callView.setOnClickListener(v -> {
            // Posts event 59 on the default bus, with the prop id converted to a string as its
            // text.
            EventBus.getDefault().post(new MessageEvent(59, propId + ""));
            dismiss();
        });
        useButton.setOnClickListener(v -> {
            // The popup closes even when no callback is set.
            if (null != callback) {
                callback.onUse(propId, useMode);
            }
            dismiss();
        });
        closeIv.setOnClickListener(v -> {
            dismiss();
        });
    }

    public PropsDesDialog(Context context) {

        super(context);
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_prop_descripe;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPropId(long propId) {
        this.propId = propId;
    }


    public void setUseMode(int useMode) {
        this.useMode = useMode;
    }


    public void setCallback(UseCallback callback) {
        this.callback = callback;
    }

    public interface UseCallback {
        public void onUse(long propId, int useMode);
    }
}
