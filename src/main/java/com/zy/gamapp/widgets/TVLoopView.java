/*
 * Shows gift broadcast entries as a vertical banner, one page per entry, with an avatar overlay
 * (an SVGA player and a stroke background) kept in the outer layout and shared across pages.
 * setupBanner fills giftList, builds a LoopAdapter from it, gives the adapter the ViewPager2's
 * inner RecyclerView layout manager and the overlay views, and turns auto-loop off. When the
 * adapter binds the page just after the first visible one, it starts a named timer, and when that
 * timer ends the OnItemClickListener scrolls the banner to the next page. appendGifts adds later
 * entries and notifies the adapter. setupBanner must run before appendGifts or getTimestampStr,
 * which do nothing useful while adapter is null.
 */
package com.zy.gamapp.widgets;

import indicator.BannerIndicatorStyle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.live.LiveNavigator;


import com.widget.banner.adapter.BannerBaseAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cy.yuetian.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tuicore.view.RoundedCornerImageView;
import com.widget.banner.Banner;
import com.zy.gamapp.base.ThrottledClickListener;
import com.zy.gamapp.model.responseBean.TvLoopResponse.GiftTvListBean;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Inflates its own layout on construction; banner, svgaPlayer and strokeView are set then, while
 * adapter and layoutManager stay null until setupBanner.
 */
public class TVLoopView extends LinearLayout {

    //    轮播内容
    public Banner banner;
    //    主播头像svga
    public SVGAImageView svgaPlayer;
    //    主播头像背景
    public ImageView strokeView;
    //    轮播数据
    public List<GiftTvListBean> giftList = new ArrayList<>();
    //布局管理器
    public RecyclerView.LayoutManager layoutManager;
    //    轮播适配器
    public LoopAdapter adapter;

    public TVLoopView(Context context) {
        this(context, null);
    }

    public TVLoopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVLoopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TVLoopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initView();
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this
     * LinearLayoutManager-free LinearLayout, so findViewById on this view finds them; final
     * because the constructor calls it.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_tv_loop, this, true);
        banner = findViewById(R.id.banner);
        svgaPlayer = findViewById(R.id.svgaPlayer);
        strokeView = findViewById(R.id.ivStroke);
    }

    /**
     * 获取时间戳
     */
    public String getTimestampStr() {
        // Gives the timestamp of the last entry in giftList, the most recently added one; before
        // setupBanner or with no entries it returns an empty string.
        if (adapter != null && giftList.size() > 0) {
            return giftList.get(giftList.size() - 1).getTimestamp();
        }
        return "";
    }

    /**
     * 追加list
     */
    public void appendGifts(List<GiftTvListBean> list) {
        // Each guard returns silently, so appends before setupBanner, or with a null or empty
        // list, are dropped.
        if (this.banner == null) {
            return;
        }
        if (this.adapter == null) {
            return;
        }
        if (list == null) {
            return;
        }
        if (list.size() <= 0) {
            return;
        }
        //获取当前展示的位置
        int realPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        // 判断是否到了最后一位
        if (realPosition == giftList.size() - 1) {
            // Taken when the first visible page is the last entry: with 5 entries showing index 4,
            // appending 3 makes 8 entries, and if getRealCount reports 8 the inserted range is
            // 5..7 and position 7 is rebound, then the banner scrolls to index 5.
            giftList.addAll(list);
            int realCount = adapter.getRealCount();//获取当前总数
            adapter.notifyItemRangeInserted(realCount - list.size(), list.size());
            adapter.notifyItemChanged(realCount - 1);
            //滚动到下一条
            banner.setCurrentItem(realPosition + 1, true);
        } else {
            // Away from the end only the insertion is announced; the timers reach the new entries
            // as pages advance.
            giftList.addAll(list);
            adapter.notifyItemRangeInserted(adapter.getRealCount() - list.size(), list.size());
        }
    }

    /**
     * 初始化轮播数据
     */
    public void setupBanner(FragmentActivity lifecycleOwner, List<GiftTvListBean> list) {
        //给轮播图绑定数据
        giftList.clear();
        // list must be non-null; clearing and refilling keeps the same giftList object that
        // getTimestampStr and appendGifts read.
        giftList.addAll(list);
        // Ties the banner to the activity's lifecycle.
        banner.addLifecycleObserver(lifecycleOwner);
        //adapter数据源
        adapter = new LoopAdapter(giftList, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Adapter timers call this to move the banner, with smooth scrolling, to the
                // position they compute.
                banner.setCurrentItem(position, true);
            }
        });
        // The ViewPager2's first child is cast to its RecyclerView; with prefetch off and no view
        // cache, a page scrolled back into view is rebound rather than taken from the cache, so
        // onBindView runs its timer logic again.
        layoutManager = ((RecyclerView) banner.getViewPager2().getChildAt(0)).getLayoutManager();
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).setItemViewCacheSize(0);
        // Must precede setAdapter, since onBindView casts layoutManager to LinearLayoutManager and
        // would fail on null.
        adapter.setLayoutManager(layoutManager);
        //给适配器绑定控件
        adapter.bindViews(svgaPlayer, strokeView);
        // Auto-loop is off, so pages change only through the adapter's timers and appendGifts.
        banner.setAdapter(adapter, false)
                .setOrientation(ViewPager2.ORIENTATION_VERTICAL)
                .setLoopTime(1000)
                .setScrollTime(500)
                .setAutoLoop(false)
                .setIndicatorStyle(new BannerIndicatorStyle(0.5f));
        banner.setOnBannerListener((data, position, itemView) -> onBannerItemClick(data, position, itemView));
    }

    private void onBannerItemClick(Object data, int position, View itemView) {
        // Assumes every banner item is a GiftTvListBean; only type 2 entries react, opening the
        // live room of getToUserId, and other types ignore the click.
        GiftTvListBean giftData = (GiftTvListBean) data;
        if (giftData.getType() == 2) {
            // 跳转直播间
            LiveNavigator.enterLiveRoomWithSource(getContext(), giftData.getToUserId(), LiveNavigator.ANCHOR_STATE_IDLE);
        }
    }

    /**
     * Callback the adapter uses to ask the banner to show a given position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Binds each entry's page and, for the page after the visible one, drives the shared overlay
     * and the advance timer.
     */
    public static class LoopAdapter extends BannerBaseAdapter<GiftTvListBean, LoopAdapter.LoopViewHolder> {

        //主播头像svga
        public SVGAImageView svgaPlayer;
        public ImageView strokeView;
        public RecyclerView.LayoutManager layoutManager;
        /**
         * Reassigned on every bind, so it captures the holder of the most recent bind.
         */
        public Html.ImageGetter imageGetter;
        public OnItemClickListener itemClickListener;

        public LoopAdapter(List<GiftTvListBean> list, OnItemClickListener onItemClickListener) {
            super(list);
            this.itemClickListener = onItemClickListener;
        }

        /**
         * Returns an empty LevelListDrawable at once so Html.fromHtml can lay out the text; when
         * Glide delivers the bitmap it becomes level 1 and the text is set again to show it.
         * Loading through the application context means the request is not tied to the item view's
         * lifecycle.
         */
        private Drawable loadImage(LoopViewHolder holder, String imageUrl) {
            final LevelListDrawable levelDrawable = new LevelListDrawable();
            Glide.with(Utils.getApp()).asBitmap().load(GlideImageLoader.resolveUrl(imageUrl))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                BitmapDrawable drawable = new BitmapDrawable(holder.getLoopText().getContext().getResources(), resource);
                                levelDrawable.addLevel(1, 1, drawable);
                                // Bounds span 16dp wide and 16dp plus 5 px tall, starting 5 px
                                // above the baseline origin.
                                levelDrawable.setBounds(0, -5, AutoSizeUtils.dp2px(holder.getLoopText().getContext(), 16), AutoSizeUtils.dp2px(holder.getLoopText().getContext(), 16));
                                levelDrawable.setLevel(1);
                                holder.getLoopText().invalidate();
                                // Setting the same text again makes the TextView lay out its image
                                // spans anew so the drawable's new bounds and level appear;
                                // invalidate alone redraws without new layout.
                                holder.getLoopText().setText(holder.getLoopText().getText());
                            }
                        }
                    });
            return levelDrawable;
        }

        /**
         * Must be called before any bind, since onBindView uses both views without null checks.
         */
        public void bindViews(SVGAImageView svgaPlayer, ImageView strokeView) {
            this.svgaPlayer = svgaPlayer;
            this.strokeView = strokeView;
        }

        @Override
        public LoopViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // attachToRoot false, because RecyclerView attaches item views itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tv_loop, parent, false);
            return new LoopViewHolder(itemView);
        }

        @Override
        public void onBindView(LoopViewHolder holder, GiftTvListBean itemBean, int itemPosition, int itemCount) {
            //获取当前展示的位置
            int realPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            // Type 2 entries show the SVGA head and live background and load the avatar at
            // original size; other types hide them and load a small circular avatar.
            if (itemBean.getType() == 2) {
                holder.getSvgaHead().setVisibility(View.VISIBLE);
                holder.getLiveBgView().setVisibility(View.VISIBLE);
                GlideImageLoader.loadOriginalSize(holder.itemView.getContext(), itemBean.getUserHeadUrl(), holder.getHeadView());
            } else {
                holder.getSvgaHead().setVisibility(View.GONE);
                holder.getLiveBgView().setVisibility(View.GONE);
                GlideImageLoader.loadCircleSmall(holder.itemView.getContext(), itemBean.getUserHeadUrl(), holder.getHeadView());
            }
            if (itemBean.isLock()) {
                holder.getGotoWebText().setVisibility(View.GONE);
                holder.getGoLiveText().setVisibility(View.GONE);
                holder.getLockText().setVisibility(View.VISIBLE);
                // A click listener makes the lock label clickable, so taps on it are taken here
                // and do nothing.
                holder.getLockText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // 锁屏倒计时结束后切到下一条
                if (++realPosition == itemPosition) {
                    // Reached only when this entry is the page right after the first visible one,
                    // e.g. visible 3 and binding 4; the shared overlay is then shown with the
                    // stroke background.
                    strokeView.setVisibility(VISIBLE);
                    strokeView.setBackgroundResource(R.drawable.bg_home_loop_stoke);
                    svgaPlayer.setVisibility(VISIBLE);
                    // Timer name "lockTv" plus position; each tick shows the elapsed count, e.g.
                    // lockTime 10 and remaining 7 gives "锁屏中3".
                    TimerDispatchHelper.getInstance().addTimer("lockTv" + itemPosition, itemBean.getLockTime(), new TimerDispatchHelper.OnTimerDispatchListener() {
                        @Override
                        public void onExecution(String timerName, int remainingTime) {
                            holder.getLockText().setText("锁屏中" + (itemBean.getLockTime() - remainingTime));
                        }

                        @Override
                        public void onTimeEnd(String timerName) {
                            // On end the label is reset, the banner is sent to the entry after
                            // this one as mapped by getRealPosition, and the timer is removed so
                            // the same name can be added on a later bind.
                            if (timerName.equals("lockTv" + itemPosition)) {
                                holder.getLockText().setText("锁屏中");
                                itemClickListener.onItemClick(getRealPosition(itemPosition + 1));
                                TimerDispatchHelper.getInstance().removeTimer("lockTv" + itemPosition);
                            }
                        }
                    });
                }
            } else {
                // Unlocked type 2 entries show the go-live label; other types show a link to the
                // web page, with a throttled listener.
                if (itemBean.getType() == 2) {
                    holder.getGotoWebText().setVisibility(View.GONE);
                    holder.getGoLiveText().setVisibility(VISIBLE);
                } else {
                    holder.getGoLiveText().setVisibility(View.GONE);
                    holder.getGotoWebText().setVisibility(VISIBLE);
                    holder.getGotoWebText().setOnClickListener(new ThrottledClickListener(v -> onGotoWebClick(holder, v)));
                }
                holder.getLockText().setVisibility(View.GONE);
                // Same next-page check as above; for unlocked entries the shared overlay is
                // hidden.
                if (++realPosition == itemPosition) {
                    svgaPlayer.setVisibility(GONE);
                    strokeView.setVisibility(GONE);
                    // Runs one unit longer than a locked entry's timer, e.g. lockTime 5 gives 6,
                    // and has no per-tick display.
                    TimerDispatchHelper.getInstance().addTimer("lockTv" + itemPosition, itemBean.getLockTime() + 1, new TimerDispatchHelper.OnTimerDispatchListener() {
                        @Override
                        public void onTimeEnd(String timerName) {
                            if (timerName.equals("lockTv" + itemPosition)) {
                                itemClickListener.onItemClick(getRealPosition(itemPosition + 1));
                                TimerDispatchHelper.getInstance().removeTimer("lockTv" + itemPosition);
                            }
                        }

                        @Override
                        public void onExecution(String timerName, int remainingTime) {

                        }
                    });
                }
            }
            // Image tags in the description are resolved through loadImage for this holder.
            imageGetter = html -> loadImage(holder, html);
            // An empty description clears the text so a reused holder does not keep an earlier
            // entry's text.
            if (!StringUtils.isEmpty(itemBean.getLoopDes())) {
                holder.getLoopText().setText(Html.fromHtml(itemBean.getLoopDes(), imageGetter, null));
            } else {
                holder.getLoopText().setText("");
            }

        }

        /**
         * Opens the television web page with the common URL parameters and a fixed title, using
         * the link label's context.
         */
        public static void onGotoWebClick(LoopViewHolder holder, View view) {
            Context context = holder.getGotoWebText().getContext();
            if (context != null) {
                WebActivity.launchWithTitle(context, H5Urls.withCommonParams(H5Urls.televisionUrl), "如何上电视");
            }
        }

        public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        /**
         * Only delegates to the base adapter.
         */
        @Override
        public void onViewAttachedToWindow(LoopViewHolder holder) {
            super.onViewAttachedToWindow(holder);
        }

        /**
         * Looks up each item view once so binds reuse the references.
         */
        public static class LoopViewHolder extends RecyclerView.ViewHolder {
            public RoundedCornerImageView headView;
            public TextView loopText;
            public TextView gotoWebText;
            public TextView lockText;
            public SVGAImageView svgaHead;
            public ImageView liveBgView;
            public TextView goLiveText;

            public LoopViewHolder(@NonNull View itemView) {
                super(itemView);
                headView = itemView.findViewById(R.id.ivHead);
                loopText = itemView.findViewById(R.id.tvLoop);
                gotoWebText = itemView.findViewById(R.id.tvGotoWeb);
                lockText = itemView.findViewById(R.id.tvLock);
                svgaHead = itemView.findViewById(R.id.svgaIvHead);
                liveBgView = itemView.findViewById(R.id.ivLiveBg);
                goLiveText = itemView.findViewById(R.id.tvGoLive);
            }

            public ImageView getLiveBgView() {
                return liveBgView;
            }

            public TextView getLockText() {
                return lockText;
            }

            public TextView getGoLiveText() {
                return goLiveText;
            }

            public TextView getLoopText() {
                return loopText;
            }

            public SVGAImageView getSvgaHead() {
                return svgaHead;
            }

            public TextView getGotoWebText() {
                return gotoWebText;
            }

            public RoundedCornerImageView getHeadView() {
                return headView;
            }
        }
    }
}
