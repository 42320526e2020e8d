/*
 * Centered popup that shows a gift's name, count and image over a spinning background, and closes
 * itself when a timer tagged gift_dialog fires. setGift must be called before onCreate, which
 * reads the gift. dismiss stops the spin and removes the timer, so a popup closed early is not
 * dismissed again later by that timer.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.zy.gamapp.DialogDynamicGiftBinding;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.utils.GlideImageLoader;

public class DynamicSendGiftDialog extends BaseCenterPopWindow<DialogDynamicGiftBinding, String> {
    public GiftListBean gift;
    public int giftNum;

    void onTimerTag(String tag) {
        //定时器tag为gift_dialog时关闭弹窗
        if ("gift_dialog".equals(tag)) {
            dismiss();
        }
    }

    public void setGift(GiftListBean gift, int giftNum) {
        this.gift = gift;
        this.giftNum = giftNum;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        dataBinding.ivBg.clearAnimation();
        TimerDispatchHelper.getInstance().removeTimer("gift_dialog");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dataBinding.tvGiftName.setText(gift.getTitle());
        // Shows the count after a multiplication sign, so 5 becomes ×5.
        dataBinding.tvGiftNum.setText("×" + giftNum);
        GlideImageLoader.loadCroppedThumbnail(getContext(), gift.getStaticImgUrl(), dataBinding.ivGift);
        //开启定时器
        TimerDispatchHelper.getInstance().addTimer("gift_dialog", 3, tag -> onTimerTag(tag));
        // One full turn about the view's centre every 3000 ms, repeated without end at constant
        // speed.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        dataBinding.ivBg.setAnimation(rotateAnimation);
    }

    public DynamicSendGiftDialog(Context context) {
        super(context);
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_dynamic_send_gift;
    }
}
