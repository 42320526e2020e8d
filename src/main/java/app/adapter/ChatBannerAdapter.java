/*
 * Shows a paging banner of ChatBannerBean items, picking a view holder for each item from the
 * bean's type and letting that holder bind its own views. getItemViewType reads the type from the
 * shared banners list, onCreateHolder turns that type into one of four holder classes, and
 * onBindView hands each bean to the holder's bindBanner. The countdown holder registers one shared
 * timer under the key "chat_limit_recharge" and, when it ends, reports type 4 through the listener
 * set with setClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.widget.banner.adapter.BannerBaseAdapter;

import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.zy.gamapp.model.requestBean.ChatBannerBean;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.List;
import java.util.TimerTask;
import android.view.LayoutInflater;

public class ChatBannerAdapter extends BannerBaseAdapter<ChatBannerBean, ChatBannerAdapter.BannerViewHolder> {
    /**
     * Same list reference that is passed to the base adapter; getItemViewType reads types from it,
     * so it must stay in step with the adapter's data.
     */
    public List<ChatBannerBean> banners;
    /**
     * Optional; while it is null the end of the countdown is not reported.
     */
    public BannerClickListener clickListener;
    public ChatBannerAdapter(List<ChatBannerBean> datas, Context context) {
        super(datas);
        banners = datas;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Types 0 and 3 get the image-with-dot layout, 1 and 2 the text layout, and 4 the recharge
        // countdown layout; any other type falls back to a plain BannerViewHolder whose bindBanner
        // does nothing, so no image is loaded for it.
        switch (viewType) {
            case 0:
            case 3:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image, parent, false);
                return new DotViewHolder(view);
            case 1:
            case 2:
                View textView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_text, parent, false);
                return new LoversDayViewHolder(textView);
            case 4:
               return new CountdownViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_recharge, parent, false));
            default:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image, parent, false);
                return new BannerViewHolder(view1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the bean only when the position mapped by getRealPosition falls
        // inside the list; a null or empty list, or an index past its end, falls back to the base
        // class type for that mapped position.
        if (banners != null && !banners.isEmpty() && getRealPosition(position) < banners.size()) {
            return banners.get(getRealPosition(position)).getType();
        }
        return super.getItemViewType(getRealPosition(position));
    }

    @Override
    public void onBindView(BannerViewHolder holder, ChatBannerBean data, int position, int pageSize) {
        // The holder created for the item's type decides what gets bound, because bindBanner is
        // overridden per holder class.
        holder.bindBanner(data, position);
    }


    /**
     * Base holder; each subclass overrides bindBanner and calls super first.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(View view) {
            super(view);
        }

        /**
         * 当前是哪个页面，在复用时可以用于区分
         *
         * @param position
         */
        public void bindBanner(ChatBannerBean data, final int position) {

        }
    }

    public class LoversDayViewHolder extends BannerViewHolder {
        //图片View
        public ImageView image;
        public TextView loversDayText;


        public LoversDayViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            loversDayText = view.findViewById(R.id.tv_lovers_day);
        }

        @Override
        public void bindBanner(ChatBannerBean data, int position) {
            super.bindBanner(data, position);
            // For types 1 and 2 the imageUrl field holds a drawable resource id rather than a URL,
            // so it is cast to Integer and set as the background.
            image.setBackgroundResource((Integer) data.getImageUrl());
            // 2 情人节
            if (getItemViewType() == 2) {
                loversDayText.setText("守护"+data.content);
                loversDayText.setVisibility(View.VISIBLE);
            } else {
                loversDayText.setText("");
                loversDayText.setVisibility(View.GONE);
            }

        }
    }

    public class DotViewHolder extends BannerViewHolder {
        //图片View
        public ImageView image;
        public TextView dotView;


        public DotViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            dotView = view.findViewById(R.id.tv_dot);

        }

        @Override
        public void bindBanner(ChatBannerBean data, int position) {
            super.bindBanner(data, position);
            GlideImageLoader.loadOriginalSize(image.getContext(), data.imageUrl, image);

            // The null check comes before the comparison because the state is a reference value;
            // the dot is shown only when it equals 1.
            if (data.getGiftInteractState() != null && data.getGiftInteractState() == 1) {
                dotView.setVisibility(View.VISIBLE);
            } else {
                dotView.setVisibility(View.GONE);
            }
        }
    }

    public class CountdownViewHolder extends BannerViewHolder {
        //图片View
        public ImageView image;
        public TextView countdownText;


        public CountdownViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            countdownText = view.findViewById(R.id.tvCountdown);
        }

        @Override
        public void bindBanner(ChatBannerBean data, int position) {
            super.bindBanner(data, position);
            GlideImageLoader.loadOriginalSize(image.getContext(),data.imageUrl,image);

            // Only one countdown runs at a time: a timer is added only when none is registered
            // under this key and the end time is set and still in the future.
            TimerTask task = TimerDispatchHelper.getInstance().getTimerTask("chat_limit_recharge");
            if (data.endTime > 0 && data.endTime > System.currentTimeMillis() && task==null) {
                // Remaining time in whole seconds; an end time 90,500 ms ahead gives 90.
                final int seconds=(int)(data.endTime - System.currentTimeMillis())/1000;
                TimerDispatchHelper.getInstance().addTimer("chat_limit_recharge", seconds, new TimerDispatchHelper.OnTimerDispatchListener() {
                    @Override
                    public void onTimeEnd(String timerKey) {
                        if (clickListener!=null){
                            // 4 is the view type of the countdown banner.
                            clickListener.onCountdownEnd(4);
                        }
                    }

                    @Override
                    public void onExecution(String timerKey, int seconds1) {
                        // Shows seconds minus the tick value, converted to milliseconds and
                        // formatted by DateTimeUtil.getDatePoor; with 90 and a tick of 30 it
                        // formats 60,000 ms.
                        countdownText.setText(DateTimeUtil.getDatePoor((seconds-seconds1)*1000));
                    }
                });
            }
        }
    }



    /**
     * The timer callback reads this field only when the countdown ends, so the listener has to be
     * set before that moment.
     */
    public void setClickListener(ChatBannerAdapter.BannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface BannerClickListener {
        /**
         * 限时充值倒计时结束时回调
         *
         * @param type
         */
        public abstract void onCountdownEnd(int type);
    }
}
