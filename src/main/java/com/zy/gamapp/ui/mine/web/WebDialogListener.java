/*
 * Button listener for a popup that holds a WebActivity and a URL: confirm passes both to
 * WebActivity.invokeStartDownload, and cancel passes this listener to PopupUtils.bindListener.
 */
package com.zy.gamapp.ui.mine.web;

import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupUtils;

/**
 * 弹框按钮监听器实现类
 */
public final class WebDialogListener implements BaseXpopup.OnBtnClickListener {

    public final WebActivity activity;
    public final String url;

    public WebDialogListener(WebActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void confirm() {
        WebActivity.invokeStartDownload(activity, url);
    }

    @Override
    public void cancel() {
        PopupUtils.bindListener(this);
    }
}
