/*
 * Centered popup that shows a single image loaded from a URL and closes when the user taps either
 * the image or the close icon. The URL is read once in onCreate, so setImageUrl must be called
 * first. showPopup displays the popup through XPopup with a black navigation bar.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamlib.base.popmanager.BaseCenterPopDialog;

public class OnlyImageDialog extends BaseCenterPopDialog {
    public ImageView imageView;
    public String imageUrl;
    public ImageView closeView;

    @Override
    public void onCreate() {
        super.onCreate();
        imageView = findViewById(R.id.image);
        closeView = findViewById(R.id.closeIv);
        closeView.setOnClickListener(view -> {
            dismiss();
        });
        // With no URL, the image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideImageLoader.loadOriginalSize(getContext(), imageUrl, imageView);
        }
        imageView.setOnClickListener(v -> {
            dismiss();
        });
    }

    public OnlyImageDialog(Context context) {
        super(context);
    }

    @Override
    public String getKey() {
        return "OnlyImageDialog";
    }

    @Override
    public void showPopup() {
        new XPopup.Builder(getContext()).navigationBarColor(Color.BLACK).asCustom(this).show();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_only_image;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void setPriority(int priority) {
        // Ignores the argument and always passes priority 1 to the base class.
        super.setPriority(1);

    }
}
