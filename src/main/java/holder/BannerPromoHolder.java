/*
 * Shows a recharge banner's cover image with a countdown, ticking once a second, to the end of its
 * offer. bind reads the end time and restarts the timer. The attach listener cancels the timer
 * when the page leaves the window and starts it again from the same endTime when the page returns,
 * so a page scrolled off screen holds no running timer.
 */
package holder;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.RechargeResponse;

/**
 * A recharge offer banner (type 20): the cover image and, while the offer of its recharge config
 * runs, the time left until it ends.
 */
public class BannerPromoHolder extends BannerImageHolder {

    public TextView countdownText;
    private CountDownTimer timer;
    private long endTime;

    public BannerPromoHolder(View itemView) {
        super(itemView);
        countdownText = itemView.findViewById(R.id.tvCountdown);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (timer == null && endTime > 0) {
                    startCountdown();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        });
    }

    @Override
    public void bind(BannerBean data, int position) {
        super.bind(data, position);
        // A recycled holder may still run the previous banner's timer. Cancelling it first keeps
        // two timers from writing to the same text.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        RechargeResponse offer = data.getRechargeActConfig();
        // A banner without an offer config gets 0, which startCountdown treats as already ended
        // and hides.
        endTime = offer == null ? 0 : offer.getRechargeEndTime();
        startCountdown();
    }

    private void startCountdown() {
        long left = endTime - System.currentTimeMillis();
        if (left <= 0) {
            countdownText.setVisibility(View.GONE);
            return;
        }
        countdownText.setVisibility(View.VISIBLE);
        countdownText.setText(DateTimeUtil.getDatePoor(left));
        timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownText.setText(DateTimeUtil.getDatePoor(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                countdownText.setVisibility(View.GONE);
            }
        };
        timer.start();
    }
}
