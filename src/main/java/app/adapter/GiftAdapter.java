/*
 * Shows gift rows with name, price, tags and images, and for gifts with free uses, brings those
 * uses back on a timer. Each missing free use takes 120 seconds to return, counted from the item's
 * countdownEnd timestamp. convert decides whether a countdown is still running. startCountdown
 * schedules the timer, updates the label on each tick, and on expiry writes the new free count
 * into the item, starts again while uses are still missing, and posts an event. The payload
 * convert refreshes only the free-count and countdown views.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.List;

/**
 * 礼物
 */
public class GiftAdapter extends BaseQuickAdapter<GiftListBean, BaseViewHolder> {
    public boolean nightMode;
    public GiftAdapter.GiftListener listener;

    /**
     * The timer callbacks check this flag, together with getContext, before they touch the row
     * views.
     */
    public boolean active;

    public interface GiftListener {

    }

    public GiftAdapter() {
        super(R.layout.item_gift_new);

    }

    public GiftAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public void setListener(GiftAdapter.GiftListener listener) {
        this.listener = listener;
    }

    /**
     * Every row uses the same timer key, and any entry under that key is cleared before the new
     * timer is added.
     */
    public final void startCountdown(BaseViewHolder holder, GiftListBean item) {

        int lastFreeNum = item.getDefaultFreeNum() - item.getFreeNum();
        //开始倒计时
        int countdownMils = lastFreeNum * 120 - (int) ((System.currentTimeMillis() - item.getCountdownEnd()) / 1000);
        // countdownMils is in seconds: missing uses times 120, minus seconds since countdownEnd.
        // Example: default 3, free 1 and 50 s elapsed give 2 × 120 − 50 = 190, so minutes is 1 and
        // the first timer runs for 70 s.
        int minutes = countdownMils / 120;
        int remainderSeconds = countdownMils % 120;
        int totalSeconds = remainderSeconds;
        // An exact multiple such as 240 leaves a remainder of 0, so the timer then runs a full 120
        // s instead of not running at all.
        if (minutes > 0 && remainderSeconds == 0) {
            totalSeconds = remainderSeconds + 120;
        }
        if (totalSeconds > 0) {

            TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey("update_flower_gift_time");
            final int countdownSeconds = totalSeconds;
            // Uses to give back when this timer ends: missing uses minus the whole periods still
            // left afterwards. For 190 s, (190 − 70) / 120 = 1 period remains, so 2 − 1 = 1 use
            // comes back.
            final int restoreNum = lastFreeNum - (countdownMils - totalSeconds) / 120;
            TimerDispatchHelper.getInstance().addTimer("update_flower_gift_time", totalSeconds, new TimerDispatchHelper.OnTimerDispatchListener() {
                @Override
                public void onTimeEnd(String key) {

                    if (!key.equals("update_flower_gift_time")) {
                        return;
                    }
                    item.getDefaultFreeNum();
                    int currentFreeNum = item.getFreeNum();

                    if (getContext() != null || GiftAdapter.this.active) {
                        holder.setText(R.id.freeNumTv, (currentFreeNum + restoreNum) + "");
                    }

                    // Each expiry restores every free use whose 120 s period has completed.
                    item.setFreeNum((currentFreeNum + restoreNum));
                    // While uses are still missing, the clock restarts from now, so the next call
                    // finds 1 missing use, waits 120 s and gives back 1.
                    if ((item.getDefaultFreeNum() - item.getFreeNum()) > 0) {
                        item.setCountdownEnd(System.currentTimeMillis());
                        startCountdown(holder, item);
                    } else {

                        //取消倒计时
                        if (getContext() != null || GiftAdapter.this.active) {
                            holder.setGone(R.id.countdownTv, true);

                        }
                        item.setCountdownEnd(0);

                    }
                    // Posted on every expiry with code 101 and the updated item, whether or not
                    // the countdown goes on.
                    EventBus.getDefault().post(new MessageEvent(101, item));
                }

                @Override
                public void onExecution(String key, int seconds) {

                    // Ticks stop early when there is no context or when active is true. Otherwise
                    // the label shows the period minus elapsed seconds, e.g. 70 − 10 gives "60s".
                    if (getContext() == null || GiftAdapter.this.active)
                        return;
                    LogUtils.v(GiftAdapter.class.getSimpleName(), "onExecution key = " + key + ",seconds = " + seconds);
                    holder.setGone(R.id.countdownTv, false);
                    holder.setText(R.id.countdownTv, (countdownSeconds - seconds) + "s");
                }
            });

        } else {
            holder.setGone(R.id.countdownTv, true);
            // No time is left, so the countdown is hidden and the stored free count is shown
            // unchanged.
            holder.setText(R.id.freeNumTv, item.getFreeNum() + "");

        }

    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void convert(BaseViewHolder helper, GiftListBean item, List<?> payloads) {
        super.convert(helper, item, payloads);

        //局部刷新：免费次数和倒计时控件
        if (item.getDefaultFreeNum() > 0) {
            helper.setGone(R.id.freeNumTv, false);
            helper.setText(R.id.freeNumTv, item.getFreeNum() + "");
        } else {
            helper.setGone(R.id.freeNumTv, true);
        }
        // The countdown view shows while the free count is below the default, e.g. 1 of 3.
        if (item.getFreeNum() < item.getDefaultFreeNum()) {
            helper.setGone(R.id.countdownTv, false);
        } else {
            helper.setGone(R.id.countdownTv, true);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, GiftListBean item) {

        // The palette follows nightMode at bind time, and both branches set the same three
        // properties so recycled rows switch cleanly.
        if (nightMode) {
            holder.setBackgroundResource(R.id.llSelect, R.drawable.selector_night_gift_bg);
            holder.setTextColor(R.id.tvGiftName, Color.WHITE);
            holder.setTextColor(R.id.tvGiftValue, Color.parseColor("#73FFFFFF"));
        } else {
            holder.setBackgroundResource(R.id.llSelect, R.drawable.selector_gift_bg);
            holder.setTextColor(R.id.tvGiftName, Color.BLACK);
            holder.setTextColor(R.id.tvGiftValue, Color.parseColor("#8F9AA6"));
        }

        holder.setText(R.id.tvGiftName, item.getTitle()).
                setText(R.id.tvGiftValue, item.getDiamond() + "绵币");
        // A zero price overwrites the price text that was just set.
        if (item.getDiamond() == 0) {
            holder.setText(R.id.tvGiftValue, "免费");
        }
        // In a full bind, the free count shows only when the gift has at least 3 default free
        // uses.
        if (item.getDefaultFreeNum() >= 3) {
            holder.setGone(R.id.freeNumTv, false);
            holder.setText(R.id.freeNumTv, item.getFreeNum() + "");
        } else {
            holder.setGone(R.id.freeNumTv, true);
        }

        // Tag type 1 shows both tag views. Any other type removes both from the layout with GONE.
        if (item.getTagType() == 1) {
            holder.setVisible(R.id.tvGiftTag, true);
            holder.setVisible(R.id.tvInteractTag2, true);
        } else {
            holder.setGone(R.id.tvGiftTag, true);
            holder.setGone(R.id.tvInteractTag2, true);

        }

        //开始倒计时
        int lastFreeNum = item.getDefaultFreeNum() - item.getFreeNum();
        // Example: 2 missing uses and 100 s since countdownEnd is under 240, so the countdown
        // resumes. At 300 s, or with countdownEnd at 0, the item is reset to its full default
        // count.
        if (lastFreeNum > 0) {
            int spaceSeconds = (int) ((System.currentTimeMillis() - item.getCountdownEnd()) / 1000);
            if (item.getCountdownEnd() > 0 && spaceSeconds < lastFreeNum * 120) {
                //开始倒计时
                holder.setGone(R.id.countdownTv, false);
                startCountdown(holder, item);
            } else {
                //倒计时已经过期
                holder.setGone(R.id.countdownTv, true);
                item.setCountdownEnd(0);
                item.setFreeNum(item.getDefaultFreeNum());

            }

        } else {
            //不需要倒计时，隐藏控件
            holder.setGone(R.id.countdownTv, true);
            // Keeps countdownEnd at 0 whenever no uses are missing, the same state the expiry path
            // leaves.
            if (item.getCountdownEnd() > 0) {
                item.setCountdownEnd(0);

            }


        }


        GlideImageLoader.loadCroppedThumbnail(getContext(), item.getStaticImgUrl(), holder.getView(R.id.tvGift));

        // StringUtils.isEmpty covers null and "", so the type icon is hidden in either case and
        // loaded otherwise.
        if (StringUtils.isEmpty(item.getTypeIconUrl())) {
            holder.getView(R.id.ivGiftType).setVisibility(View.GONE);
        } else {
            GlideImageLoader.loadWithPlaceholder(getContext(), item.getTypeIconUrl(), holder.getView(R.id.ivGiftType));
            holder.getView(R.id.ivGiftType).setVisibility(View.VISIBLE);
        }

        if (!item.isWishGift()) {
            holder.setGone(R.id.ivWishType, true);
        } else {
            holder.setGone(R.id.ivWishType, false);
        }
        TextView tvGiftOrigin = holder.getView(R.id.tvGiftOrigin);
        if (item.getOrigDiamond() > 0) {
            tvGiftOrigin.setVisibility(View.VISIBLE);
            tvGiftOrigin.setText("原(" + item.getOrigDiamond() + ")绵币");
        } else {
            tvGiftOrigin.setVisibility(View.GONE);
        }

        // The strike-through is set even when the original price is hidden, so this view always
        // carries the flag.
        tvGiftOrigin.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The lock icon shows only when getDisable is true.
        holder.setGone(R.id.ivLock, !item.getDisable());


    }
}
