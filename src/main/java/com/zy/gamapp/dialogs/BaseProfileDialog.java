/*
 * Builds a centered notice dialog with an optional title, description, confirm button, profile
 * image and SVGA animation. Callers chain the setters, which only store values; initView applies
 * them once when onCreate runs, so settings made after creation do not show. Confirm runs the
 * ConfirmListener and close does not, and both end by dismissing. When the description contains
 * the 完成认证 phrase, showing and confirming the dialog are also recorded as tracking events through
 * PointReporter, sharing the trackParams map.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.cy.yuetian.R;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zy.gamapp.databinding.DialogBaseProfileBinding;
import com.zy.gamapp.utils.PointReporter;

public class BaseProfileDialog extends BaseCenterPopWindow<DialogBaseProfileBinding, String> {

    public String title;
    public CharSequence description, confirmText;
    public ConfirmListener confirmListener;
    public boolean showSvga, showProfileImage;
    public int profileImageRes;
    /**
     * Pixel values; 0 or less means unset, and initView replaces an unset value with the layout's
     * own margin.
     */
    public int marginLeft, marginTop, marginRight, marginBottom;
    /**
     * -1 is the unset marker; any other value in either field makes initView apply both.
     */
    public float lineSpacingAdd = -1f, lineSpacingMult = -1f;
    public ArrayMap<String, String> trackParams = new ArrayMap<>();

    /**
     * Converts each dp argument to pixels for the device density; a 0 argument keeps the layout's
     * margin for that side.
     */
    public BaseProfileDialog setMarginsDp(int left, int top, int right, int bottom) {
        this.marginLeft = ConvertUtils.dp2px(left);
        this.marginTop = ConvertUtils.dp2px(top);
        this.marginRight = ConvertUtils.dp2px(right);
        this.marginBottom = ConvertUtils.dp2px(bottom);
        return this;
    }

    public BaseProfileDialog setLineSpacing(float lineSpacingAdd, float lineSpacingMult) {
        this.lineSpacingAdd = lineSpacingAdd;
        this.lineSpacingMult = lineSpacingMult;
        return this;
    }

    /**
     * Set in the constructor and returned by getImplLayoutId as the layout to inflate.
     */
    public int layoutId = 0;

    public BaseProfileDialog(@NonNull Context context) {
        super(context);
        layoutId = R.layout.dialog_base_profile;
    }
    /**
     * Passed to TextView.setTextSize(float), which reads it as sp.
     */
    public int descriptionTextSize = 13;
    public int descriptionColor = Color.parseColor("#141414");

    public interface ConfirmListener {
        void onConfirm();
    }

    public BaseProfileDialog setProfileImageRes(int imageRes) {
        this.profileImageRes = imageRes;
        return this;
    }
    public BaseProfileDialog setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public BaseProfileDialog setShowSvga(boolean showSvga) {
        this.showSvga = showSvga;
        return this;
    }

    public BaseProfileDialog setShowProfileImage(boolean showProfileImage) {
        this.showProfileImage = showProfileImage;
        return this;
    }

    public BaseProfileDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public BaseProfileDialog setDescription(CharSequence description) {
        this.description = description;
        return this;
    }

    public BaseProfileDialog setDescriptionTextSize(int descriptionTextSize) {
        this.descriptionTextSize = descriptionTextSize;
        return this;
    }

    public BaseProfileDialog setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
        return this;
    }

    public BaseProfileDialog setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    /**
     * Copies every configured field into the bound views. An empty title hides the title. An empty
     * description or confirm text hides that view; otherwise the view's visibility from the layout
     * is left as is.
     */
    public final void initView() {
        if (!TextUtils.isEmpty(title)) {
            dataBinding.titleTv.setVisibility(VISIBLE);
            dataBinding.titleTv.setText(title);
        } else {
            dataBinding.titleTv.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(description)) {
            dataBinding.descriptionTv.setText(description);
        } else {
            dataBinding.descriptionTv.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            dataBinding.confirmBtn.setText(confirmText);
        } else {
            dataBinding.confirmBtn.setVisibility(GONE);
        }
        if (showSvga) {
            dataBinding.svgaRl.setVisibility(VISIBLE);
            playSvgaAnimation();
        } else {
            dataBinding.svgaRl.setVisibility(GONE);
        }

        if (showProfileImage) {
            dataBinding.profileIv.setVisibility(VISIBLE);
        } else {
            dataBinding.profileIv.setVisibility(GONE);
        }

        // Runs after the showProfileImage check, so the final visibility of profileIv depends only
        // on whether a positive image resource was set.
        if (profileImageRes > 0) {
            dataBinding.profileIv.setVisibility(VISIBLE);
            dataBinding.profileIv.setImageResource(profileImageRes);
        } else {
            dataBinding.profileIv.setVisibility(GONE);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dataBinding.descriptionTv.getLayoutParams();

        // Unset margins fall back to the layout's own values
        if (marginLeft <= 0) {
            marginLeft = layoutParams.leftMargin;
        }

        if (marginTop <= 0) {
            marginTop = layoutParams.topMargin;
        }

        if (marginRight <= 0) {
            marginRight = layoutParams.rightMargin;
        }

        if (marginBottom <= 0) {
            marginBottom = layoutParams.bottomMargin;
        }

        // Example: setLineSpacing(4f, 1.2f) adds 4 px and multiplies the line height by 1.2; with
        // the defaults the call is skipped and the layout's spacing stays.
        if (lineSpacingAdd != -1f || lineSpacingMult != -1f) {
            dataBinding.descriptionTv.setLineSpacing(lineSpacingAdd, lineSpacingMult);
        }

        // Either the values from setMarginsDp or the layout defaults copied just above.
        layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);

        dataBinding.descriptionTv.setLayoutParams(layoutParams);
        dataBinding.descriptionTv.requestLayout();
        dataBinding.descriptionTv.setTextSize(descriptionTextSize);
        dataBinding.descriptionTv.setTextColor(descriptionColor);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        dataBinding.closeIv.setOnClickListener(v -> onCloseClick());
        dataBinding.confirmBtn.setOnClickListener(v -> onConfirmClick());

        // The page source stored in trackParams here is reused for the confirm event.
        if (description != null && description.toString().contains("完成认证")) {
            trackParams.put("source", PointReporter.INSTANCE.getCurrentPageSource());
            PointReporter.INSTANCE.recordEvent("auth_popup_show", trackParams);
        }
    }

    public void onCloseClick() {
        dismiss();
    }

    public void onConfirmClick() {
        // The confirm event is recorded only when a listener exists and after it has run;
        // dismissal happens in every case.
        if (confirmListener != null) {
            confirmListener.onConfirm();
            if (description != null && description.toString().contains("完成认证")) {
                PointReporter.INSTANCE.recordEventDup("auth_popup_go_click", trackParams);
            }
        }
        dismiss();
    }

    public final void playSvgaAnimation() {
        SVGAParser parser = new SVGAParser(getContext());
        // Decodes the animation from the app assets asynchronously; on success stepToFrame(0,
        // true) starts playback from the first frame, and the empty onError leaves the view
        // without an animation.
        parser.decodeFromAssets("profile_notify.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                dataBinding.profileSvga.setVideoItem(svgaVideoEntity);
                dataBinding.profileSvga.stepToFrame(0, true);
            }

            @Override
            public void onError() {

            }
        }, null);
    }

    @Override
    public int getImplLayoutId() {
        return layoutId;
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }
}
