package com.zy.gamapp.ui.mine.web;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.dialogs.BaseXpopup;

/**
 * The "save image?" dialog of a web page: confirming downloads the image into the album.
 */
public class SaveImageClickListener implements BaseXpopup.OnBtnClickListener {
    private final WebActivity activity;
    private final String imageUrl;

    public SaveImageClickListener(WebActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void confirm() {
        if (activity.jsBridge == null) {
            return;
        }
        ToastUtil.toastShortMessage("开始下载");
        activity.jsBridge.downloadAndSaveImage(imageUrl);
    }
}
