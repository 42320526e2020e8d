/*
 * Binds the video part of a moment row inside the shared MomentUserProvider layout. convertContent
 * sizes the muted player from the cover URL and loads the cover. It also hands the proxied video
 * URL to the VideoPlayerViewHolder and fills the comment, like and gift counters. Player events
 * switch the loading bar, play icon and cover as playback starts. A tap forwards the moment to the
 * DynamicAdapter's dynamic click listener unless its status is "审核不通过".
 */
package app.dynamic.provider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cache.VideoCacheProxy;

import com.zy.gamapp.ui.dynamic.DynamicAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.zy.gamapp.helper.auto_play.VideoPlayerViewHolder;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 说明：视频
 */
public class VideoProvider extends MomentUserProvider {


    @Override
    public int getContentLayoutId() {
        return R.layout.item_dynamic_video;
    }

    @Override
    public void convertContent( BaseViewHolder helper,  MomentData mMoment) {


            EmptyControlTxVideo mDyVideo = helper.getView(R.id.video_player);

            mDyVideo.setCanClickStop(false);

            // Thumb is hidden; the cover image alone stands in for the video until the first frame
            // arrives.
            mDyVideo.hideThumb();

            //静音
            mDyVideo.setMute(true);

        mDyVideo.setVisibility(View.VISIBLE);
        // If a recycled row's player still holds another moment's video, it is stopped and reset
        // to its cover first.
        if (!mDyVideo.isCurrentUrl(mMoment.getVideoUrl())) {
            mDyVideo.stop();
            mDyVideo.showCoverImage();
        }

        // The cast holds because onCreateViewHolder creates every holder here as a
        // VideoPlayerViewHolder.
        VideoPlayerViewHolder videoPlayerViewHolder = (VideoPlayerViewHolder) helper;


        try {
            // The cover URL is decoded only to read its size suffix; the undecoded URL is what
            // gets loaded below.
            String mcoverUrl = URLDecoder.decode(mMoment.getVideoCoverUrl(), "utf-8");

            // Default box is 190dp wide by 260dp high.
            int height = AutoSizeUtils.dp2px(getContext(), 260);
            int width = AutoSizeUtils.dp2px(getContext(), 190);
            // A cover URL ending in "#720_1280" carries the source width and height after '#';
            // with no '#', the default box is used.
            if (mcoverUrl.contains("#")) {
                String[] split = mcoverUrl.split("#");
                String size = split[1];
                // If the part after '#' has no '_', setViewSize is skipped and the view keeps
                // whatever size it had before.
                String[] split1 = size.split("_");

                // 封面地址 "#宽_高" 后缀里的原始尺寸
                if (split1.length > 1) {
                    int shihe;
                    int shugao;
                    try {
                        shihe = Integer.parseInt(split1[0]);
                        shugao = Integer.parseInt(split1[1]);
                    } catch (NumberFormatException e) {
                        shihe = 0;
                        shugao = 0;
                    }
                    float extraW = width;
                    float extraH = height;
                    // Height follows the source aspect ratio at the fixed width, capped at the
                    // default height. At one px per dp, 1280_720 gives 720/1280*190 = 106, while
                    // 720_1280 gives 337, capped to 260. A zero or unparsable part keeps the full
                    // 190 by 260 box.
                    if (shihe != 0 && shugao != 0) {
                        extraH = Math.min((int) (((float) shugao / shihe) * width), height);
                    }
                    setViewSize(mDyVideo, (int) (extraW), (int) (extraH));
                }
            } else {
                setViewSize(mDyVideo, width, height);
            }

            mDyVideo.loadCoverImage(mMoment.getVideoCoverUrl(), R.drawable.bg_placeholder_f1f1f1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The video URL is the first entry of getNewPhotos, passed through VideoCacheProxy's proxy
        // URL. With no entries, the dynamic block is hidden and no URL is set.
        if (mMoment.getNewPhotos() == null || mMoment.getNewPhotos().size() <= 0) {
            helper.setGone(R.id.rlDynamic, true);
        } else {
            videoPlayerViewHolder.setVideoUrl(VideoCacheProxy.getProxy(getContext()).getProxyUrl(mMoment.getNewPhotos().get(0).getUrl()));
            mDyVideo.setVisibility(View.VISIBLE);
            helper.setGone(R.id.rlDynamic, false);
        }

        helper.setText(R.id.tvCommentNum,mMoment.getCommentCntStr())
                .setText(R.id.tvLikeNum,mMoment.getLikeCntStr())
                .setText(R.id.tvGift,mMoment.getGiftCntStr());

        // Start state: play icon shown, loading bar hidden, until player events change them.
        helper.setVisible(R.id.ivVideoIcon, true);
        helper.setVisible(R.id.pbVideo, false);


        mDyVideo.setMute(true);
        mDyVideo.setITXVodPlayListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                // Progress events arrive repeatedly, so only the other events are logged.
                if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                    LogUtils.e("Video onPlayEvent:" + event + " Thread:" + Thread.currentThread().getName());
                }
                // Loading shows the bar and hides the icon, and the first I-frame hides the cover.
                // Begin and progress hide both bar and icon, so neither stays up once playback
                // runs.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                    helper.setGone(R.id.pbVideo, false);
                    helper.setGone(R.id.ivVideoIcon, true);
                } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                    mDyVideo.hideCoverImage();
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    helper.setGone(R.id.pbVideo, true);
                    helper.setGone(R.id.ivVideoIcon, true);
                } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                    helper.setGone(R.id.pbVideo, true);
                    helper.setGone(R.id.ivVideoIcon, true);
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {

            }
        });


        mDyVideo.setVideoClickListener(new EmptyControlTxVideo.VideoClickListener() {
            @Override
            public void onVideoClick() {

                // A moment whose status is "审核不通过" ignores taps.
                String status = mMoment.getMomentStatus();
                if (status.equals("审核不通过")) {
                    return;
                }

                // This provider must be added to a DynamicAdapter, or the cast throws.
                DynamicAdapter adapter = (DynamicAdapter) getAdapter();
                // With no adapter or no listener set, the tap does nothing.
                if (adapter != null && adapter.getClickDynamicListener() != null) {
                    adapter.getClickDynamicListener().onDynamicClick(mMoment);
                }

            }
        });

    }


    @Override
    public VideoPlayerViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new VideoPlayerViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_video, parent, false));
    }

    @Override
    public int getItemType() {
        return 2;
    }



    /**
     * 设置view 的大小
     */
    public void setViewSize(View view, int width, int height) {
        // Edits the view's existing layout params in pixels and sets them back, which makes the
        // view request a new layout.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

}
