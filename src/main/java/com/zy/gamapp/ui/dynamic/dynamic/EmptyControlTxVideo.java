/*
 * A FrameLayout that plays on-demand video with a TXVodPlayer rendered into a rounded cloud video
 * view, under a cover image and a start button. The constructor inflates the layout and its video
 * stub, reads the styled attributes, then creates the player, so every later call assumes the
 * player and views exist. Callers load a cover, then prepare or start a URL. The videoUrl field
 * records the loaded stream, so a call with the same URL resumes it instead of reloading. Player
 * events hide the cover and button and feed the optional callbacks. Lifecycle callbacks tied to
 * the activity captured at construction pause, resume and release the player.
 */
package com.zy.gamapp.ui.dynamic.dynamic;

import com.google.android.material.shape.ShapeAppearanceModel;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.cy.yuetian.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.MyTXCloudVideoView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zy.gamapp.databinding.EmptyControllVideoTxBinding;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class EmptyControlTxVideo extends FrameLayout implements View.OnClickListener {
    /**
     * URL handed to the player most recently; stop and detaching reset it to an empty string so
     * the next start loads again.
     */
    public String videoUrl;
    public int placeholderResId;
    public TXVodPlayer vodPlayer;
    public VideoAllCallBack videoAllCallBack;
    public boolean autoPlay = true;
    public TXStateListener txStateListener;
    public ITXVodPlayListener vodPlayListener;
    public VideoProgressListener videoProgressListener;
    // 封面图路径
    public String coverUrl = "";
    /**
     * Reset to 0 by loadVideoFrame; nothing shown here reads it.
     */
    public int playStatus = 0;
    //是否可以点击
    public boolean canClickStop = true;
    //圆角
    public float radius;
    public MyTXCloudVideoView cloudVideoView;
    public EmptyControllVideoTxBinding binding;
    public boolean isRadius = true;
    public boolean adjustVideoSize = false;
    public ImageView startButton;
    public RelativeLayout thumbLayout, container;
    public int backgroundColor = Color.BLACK;
    public static final String TAG = EmptyControlTxVideo.class.getSimpleName();
    /**
     * Activity that was on top when the view was constructed; the lifecycle callbacks react only
     * to events from this exact instance.
     */
    public Activity topActivity;
    public static final ConcurrentHashMap<Activity, List<View>> activityViews = new ConcurrentHashMap<>();
    public VideoClickListener videoClickListener;
    public View surfaceContainer;
    public ShapeableImageView coverImage;
    /**
     * Registered in onAttachedToWindow and removed in onDetachedFromWindow, or removed when
     * topActivity is destroyed, which also releases the player.
     */
    public Utils.ActivityLifecycleCallbacks lifecycleCallbacks = new Utils.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            if (topActivity != null && topActivity == activity) {
                ActivityUtils.removeActivityLifecycleCallbacks(lifecycleCallbacks);
                release();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            super.onActivityPaused(activity);
            if (topActivity != null && topActivity == activity) {
                pauseIfPlaying();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            if (topActivity != null && topActivity == activity) {
                resumeIfPaused();
            }
        }
    };
    /**
     * Set only when a pause came from the activity lifecycle, so resuming the activity does not
     * restart a video the user paused.
     */
    public boolean pausedForLifecycle = false;
    /**
     * Makes release idempotent, so a second call does nothing.
     */
    public boolean isRelease = false;
    public final void pauseIfPlaying() {
        if (isPlaying()) {
            pausedForLifecycle = true;
            pausePlayback();
        }
    }
    public final void resumeIfPaused() {
        if (pausedForLifecycle) {
            resumePlayback(false);
        }
        // Cleared on every resume, so a later resume without a lifecycle pause in between cannot
        // restart playback.
        pausedForLifecycle = false;
    }
    public void resumePlayback(boolean seek) {
        // The seek argument is not used; this always resumes from the current position.
        if (vodPlayer != null) {
            vodPlayer.resume();
        }
    }
    public void pausePlayback() {
        if (vodPlayer != null) {
            vodPlayer.pause();
        }
    }
    public EmptyControlTxVideo(Context context) {
        this(context, null);
    }
    public void release() {
        if (isRelease) return;
        isRelease = true;
        if (vodPlayer != null) {
            // Passing true to stopPlay also clears the last frame. The listener is then detached
            // so no events reach this view after release.
            vodPlayer.stopPlay(true);
            vodPlayer.setVodListener(null);
        }
        if (cloudVideoView != null) {
            cloudVideoView.onDestroy();
            cloudVideoView.removeAllViews();
        }
    }
    /**
     * 手动停止播放
     */
    public void stop() {
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
            // Clearing the URL makes isCurrentUrl false and makes the next startPlay or
            // prepareVideo load the stream from scratch.
            videoUrl = "";
            LogUtils.e("stopPlay");
        }
    }
    /**
     * 判断是否为当前播放的 url
     */
    public boolean isCurrentUrl(String url) {
        // An empty or null url is never current, even while videoUrl is empty too.
        if (TextUtils.isEmpty(url)) return false;
        return url.equals(videoUrl);
    }
    /**
     * 开始播放
     */
    public void startPlay(String url) {
        // Auto-play is turned back on, since prepareVideo leaves it off. On the same URL, playback
        // is resumed, and if the player still isn't playing the URL is loaded again.
        autoPlay = true;
        if (url.equals(videoUrl)) {//相同，就恢复播放
            // Resume alone is not enough after a prepare with autoPlay off, so the player is
            // reloaded when it still reports not playing.
            vodPlayer.resume();
            vodPlayer.setAutoPlay(true);
            if (!vodPlayer.isPlaying()) {
                vodPlayer.startVodPlay(videoUrl);
            }
            return;
        }
        // Any running stream is stopped before the new one starts on its own.
        videoUrl = url;
        vodPlayer.setAutoPlay(autoPlay);
        if (vodPlayer != null && vodPlayer.isPlaying()) {
            vodPlayer.stopPlay(true);
        }
        vodPlayer.startVodPlay(url);
    }
    public void setAllRadius(boolean allRadius) {
        this.allRadius = allRadius;
    }
    public boolean allRadius;
    /**
     * 从 "...#宽_高" 形式的地址中取出宽高比并调整视频区域大小
     */
    public final void applyAspectRatio(String resolution) {
        if (adjustVideoSize) {
            try {
                String[] split = resolution.split("#");
                if (split.length < 2) return;
                String[] wh = split[1].split("_");
                if (wh.length > 0) {
                    float vw = Integer.parseInt(wh[0]);
                    float vh = Integer.parseInt(wh[1]);
                    if (vw == -1 || vh == -1) return;
                    adjustVideoViewSize(surfaceContainer, vw / vh);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
    /**
     * The player takes the top activity as its context. It loops by default and is stored as a tag
     * on the view, so code holding the view can reach the player.
     */
    public final TXVodPlayer createPlayer(TXCloudVideoView cloudVideoView) {
        TXVodPlayer player = new TXVodPlayer(ActivityUtils.getTopActivity());
        player.setPlayerView(cloudVideoView);
        cloudVideoView.setTag(R.id.tag_key_video, player);
        player.setLoop(true);
        player.setMute(false);
        player.setAutoPlay(autoPlay);
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                // A listener set through setITXVodPlayListener replaces the internal handling
                // entirely, so the start button and the cover are then not hidden by this class.
                if (vodPlayListener != null) {
                    vodPlayListener.onPlayEvent(player, event, param);
                }else {
                    switch (event) {
                        // Prepared event: hides the start button and reports the loaded URL and
                        // the event code to the callbacks.
                        case 2013:
                            LogUtils.e(TAG,"onPlayEvent PLAY_EVT_VOD_PLAY_PREPARED");
                            startButton.setVisibility(GONE);
                            if (videoAllCallBack != null) {
                                videoAllCallBack.onVideoUrl(videoUrl);
                            }
                            if (txStateListener != null) {
                                txStateListener.onStateChanged(event);
                            }
                            break;
                        case 2004:
                            LogUtils.e(TAG,"onPlayEvent PLAY_EVT_PLAY_BEGIN");
                            startButton.setVisibility(GONE);
                            if (txStateListener != null) {
                                txStateListener.onStateChanged(event);
                            }
                            break;
                        // Progress event. The local names are swapped: "duration" holds the
                        // current position and playDuration the total length. For example, 30000
                        // ms of 120000 ms reports 30000 / 120000 × 100 = 25.
                        case 2005:
                            int progress = param.getInt("EVT_PLAYABLE_DURATION_MS");
                            int duration = param.getInt("EVT_PLAY_PROGRESS_MS");
                            int playDuration = param.getInt("EVT_PLAY_DURATION_MS");
                            long timeMs = param.getLong("EVT_PLAY_PDT_TIME_MS");
                            // A total of zero is skipped to avoid dividing by zero before the
                            // length is known.
                            if (videoProgressListener != null && playDuration > 0) {
                                videoProgressListener.onProgress((int) (duration / Float.valueOf(playDuration) * 100));
                            }
                            break;
                        // The cover is kept until the first video frame arrives, so the view never
                        // shows blank between loading and rendering.
                        case 2003:
                            LogUtils.e(TAG,"onPlayEvent PLAY_EVT_RCV_FIRST_I_FRAME");
                            coverImage.setVisibility(GONE);
                            break;
                    }
                }
            }
            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle status) {
            }
        });
        return player;
    }
    /**
     * Clicks on both this layout and the video surface go through debounced wrappers into onClick,
     * replacing the listener set in the constructor. The player is created here, so this must run
     * after inflateVideoStub has found cloudVideoView.
     */
    public void initListeners() {
        this.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                EmptyControlTxVideo.this.onClick(v);
            }
        });
        cloudVideoView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                EmptyControlTxVideo.this.onClick(v);
            }
        });
        vodPlayer = this.createPlayer(cloudVideoView);
        if (radius > 0) {
            cloudVideoView.setRadius(radius);
        }
    }
    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
    }
    public void setAdjustVideoSize(boolean adjustVideoSize) {
        this.adjustVideoSize = adjustVideoSize;
    }
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }
    public void setITXVodPlayListener(ITXVodPlayListener vodPlayListener) {
        this.vodPlayListener = vodPlayListener;
    }
    public void setTXStateUiListener(TXStateListener txStateListener) {
        this.txStateListener = txStateListener;
    }
    public void setTXVideoProgressListener(VideoProgressListener videoProgressListener) {
        this.videoProgressListener = videoProgressListener;
    }
    public void setMute(boolean mute) {
        if (vodPlayer != null) {
            vodPlayer.setMute(mute);
        }
    }
    public void resumeVideo() {
        if (vodPlayer != null) {
            vodPlayer.resume();
        }
    }
    public void pauseVideo() {
        if (vodPlayer != null) {
            vodPlayer.pause();
        }
    }
    /**
     * 隐藏封面图
     */
    public void hideCoverImage() {
        coverImage.setVisibility(View.GONE);
    }
    public void showCoverImage() {
        coverImage.setVisibility(View.VISIBLE);
    }
    /**
     * 从指定的位置开始播放
     *
     * @param startTime 开始时间
     */
    public void setSeekOnStart(long startTime) {
        if (vodPlayer != null) {
            vodPlayer.setStartTime(startTime);
        }
    }
    /**
     * 设置是否使用圆角
     */
    public void setIsRadius(boolean isRadius) {
        this.isRadius = isRadius;
        if (!this.isRadius) {
            radius = 0;
            ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCornerSizes(0)
                    .build();
            coverImage.setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (cloudVideoView == null) return;
        cloudVideoView.setRadius(this.isRadius ? radius : 0);
    }
    /**
     * 设置是否循环播放
     */
    public void setLooping(boolean loop) {
        if (vodPlayer != null) {
            vodPlayer.setLoop(loop);
        }
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach, rather than in the constructor, keeps the callbacks alive only
        // while the view is on screen.
        ActivityUtils.addActivityLifecycleCallbacks(lifecycleCallbacks);
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (vodPlayer != null) {
            // Here stopPlay(false) keeps the last frame, unlike release and stop. The URL is
            // cleared so that reattaching reloads.
            vodPlayer.stopPlay(false);
            videoUrl = "";
        }
        if (cloudVideoView != null) {
            cloudVideoView.onDestroy();
        }
        ActivityUtils.removeActivityLifecycleCallbacks(lifecycleCallbacks);
    }
    public EmptyControlTxVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before the stub inflates and before any
        // binding field is read.
        binding = EmptyControllVideoTxBinding.inflate(LayoutInflater.from(context), this, true);
        inflateVideoStub();
        startButton = binding.start;
        thumbLayout = binding.thumb;
        container = binding.container;
        surfaceContainer = binding.surfaceContainer;
        coverImage = binding.mCoverImage;
        // Index 0 is adjustVideoSize, 1 the background color with black as default, and 2 the
        // corner radius in pixels with 0 as default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyControlTxVideo);
        backgroundColor = ta.getColor(1, context.getResources().getColor(R.color.black));
        adjustVideoSize = ta.getBoolean(0, false);
        radius = ta.getDimension(2, 0);
        ta.recycle();
        thumbLayout.setBackgroundColor(backgroundColor);
        // Temporary listener; initListeners below replaces it with a debounced one.
        this.setOnClickListener(this);
        topActivity = ActivityUtils.getTopActivity();
        // A positive radius rounds both the cover image and the black background of the container,
        // so the corners match before the video renders.
        if (radius > 0) {
            ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCornerSizes(radius)
                    .build();
            coverImage.setShapeAppearanceModel(shapeAppearanceModel);
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.BLACK);
            gd.setCornerRadius(radius);
            container.setBackground(gd);
        }
        initListeners();
    }
    /**
     * 加载封面图
     */
    public void loadCoverImage(String imgUrl, int placeholderResId) {
        coverImage.setVisibility(VISIBLE);
        this.coverUrl = imgUrl;
        // The decoded string decides the branch and feeds the aspect ratio, while Glide is given
        // the undecoded URL through resolveUrl.
        String videoCoverUrl = EncodeUtils.urlDecode(imgUrl);
        LogUtils.e(TAG, "loadCoverImage videoCoverUrl:" + videoCoverUrl);
        // With an empty URL the placeholder is shown, but it is not stored in placeholderResId.
        if (StringUtils.isEmpty(videoCoverUrl)) {
            coverImage.setImageResource(placeholderResId);
        } else {
            this.placeholderResId = placeholderResId;
            // A '#' marks a URL that carries "width_height" after it, which is used to size the
            // video area when adjustVideoSize is on.
            if (videoCoverUrl.contains("#")) {
                Glide.with(getContext()).load(GlideImageLoader.resolveUrl(this.coverUrl))
                        .placeholder(placeholderResId)
                        .error(placeholderResId)
                        .centerCrop().into(coverImage);
                applyAspectRatio(videoCoverUrl);
            } else {
                Glide.with(getContext()).asBitmap().load(GlideImageLoader.resolveUrl(this.coverUrl))
                        .placeholder(placeholderResId)
                        .error(placeholderResId)
                        .centerCrop()
                        .into(coverImage);
                AppLogger.logWarn("封面视频===" + videoCoverUrl);
            }
        }
    }
    public void loadVideoFrame(String imagePath, int placeholderResId) {
        coverUrl = "";
        playStatus = 0;
        this.placeholderResId = placeholderResId;
        coverImage.setVisibility(View.VISIBLE);
        // frame(0) asks Glide for the frame at time 0 of the video at imagePath, so a local video
        // can serve as its own cover.
        Glide.with(getContext()).asBitmap().load(imagePath)
                .frame(0)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .centerCrop()
                .into(coverImage);
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
       super.onSizeChanged(w, h, oldw, oldh);
    }
    /**
     * 准备视频，不自动播放
     */
    public void prepareVideo(String videoUrl) {
        LogUtils.e(TAG, "prepare url:"  + videoUrl + " current videoUrl:" + this.videoUrl);
        if (TextUtils.isEmpty(videoUrl)) return;
        // autoPlay stays false until a later startPlay turns it on again.
        this.autoPlay = false;
        // The same URL is reloaded with autoplay off instead of just paused, which puts it back
        // into the prepared state.
        if (videoUrl.equals(this.videoUrl)) {
            vodPlayer.pause();
            vodPlayer.setAutoPlay(autoPlay);
            vodPlayer.startVodPlay(this.videoUrl);
            return;
        }
        this.videoUrl = videoUrl;
        if (vodPlayer.isPlaying()) {
            vodPlayer.stopPlay(true);
        }
        vodPlayer.setAutoPlay(false);
        vodPlayer.startVodPlay(videoUrl);
    }
    @Override
    public void onClick(View v) {
        // With click-to-stop enabled, or with no listener set, a click does nothing here.
        if (!canClickStop && videoClickListener != null) {
            videoClickListener.onVideoClick();
            return;
        }
    }
    /**
     * 动态设置 VideoView 大小，按视频宽高比调整传入 View 的大小
     */
    public final void adjustVideoViewSize(View it, float videoAspectRatio) {
        ViewGroup.LayoutParams params = it.getLayoutParams();
        // 获取屏幕宽高
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int videoWidth, videoHeight;
        // 根据视频宽高比自动计算大小
        if (videoAspectRatio > 1) {//video_w > video_h
            videoWidth = screenWidth;
            videoHeight = (int) (screenWidth / videoAspectRatio);
        } else {//video_w <= video_h
            videoHeight = screenHeight;
            videoWidth = (int) (screenHeight * videoAspectRatio);
        }
        params.width = videoWidth;
        params.height = videoHeight;
        LogUtils.e("doPlayPrepared adjustVideoViewSize videoWidth:" + params.width + " videoHeight:" + params.height);
        it.setLayoutParams(params);
    }
    /**
     * @param radius 设置圆角的半径
     */
    public void setRadius(float radius) {
        // Assigning radius before setIsRadius(true) applies the new value to the video view. The
        // cover image keeps the shape it had.
        this.radius = radius;
        setIsRadius(true);
    }
    public void setCanClickStop(boolean canClickStop) {
        this.canClickStop = canClickStop;
        if (!canClickStop) {
            startButton.setVisibility(View.GONE);
        }
    }
    /**
     * 点击事件监听
     */
    public void setVideoClickListener(VideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }
    /**
     * 是否正在播放
     * */
    public boolean isPlaying() {
        return vodPlayer != null && vodPlayer.isPlaying();
    }
    /**
     * 是否未在播放
     * */
    public boolean isPaused() {
        // With no player, both isPlaying and isPaused return false.
        return vodPlayer != null && !vodPlayer.isPlaying();
    }
    /**
     * Same as startPlay; the same-URL resume rules apply.
     */
    public void playVideo(String playUrl) {
        startPlay(playUrl);
    }
    public void inflateVideoStub(){
        // A ViewStub can inflate only once, so this must not be called again after the
        // constructor.
        binding.videoStub.inflate();
        cloudVideoView = binding.surfaceContainer.findViewById(R.id.videoView);
    }
    /**
     * 隐藏预览层
     */
    public void hideThumb() {
        thumbLayout.setVisibility(GONE);
        container.setBackgroundColor(Color.TRANSPARENT);
    }
    /**
     * 获取播放视图
     */
    public TXCloudVideoView getCloudVideoView() {
        return cloudVideoView;
    }
    public void playMuted(String videoUrl, boolean muted, String imgUrl) {
        // The stream is prepared with autoplay off, so this only sets mute and does not start
        // playback. imgUrl is not used.
        prepareVideo(videoUrl);
        if (vodPlayer != null) {
            vodPlayer.setMute(muted);
        }
    }
    public void updateStartButton() {
        if (startButton == null) return;
        if (!isPlaying()) {//播放状态之外
            startButton.setVisibility(View.VISIBLE);
            // The play icon is shown in every state other than playing, including prepared, paused
            // and stopped.
            startButton.setImageResource(com.cy.yuetian.R.mipmap.ic_start);
        } else {//播放状态
            startButton.setVisibility(View.GONE);
        }
    }
    public long getCurrentPositionWhenPlaying() {
        if (vodPlayer != null) {
            // The cast to long drops any fractional part of the player's position.
            return (long) vodPlayer.getCurrentPlaybackTime();
        }
        return 0;
    }
    /**
     * 重新载入视频
     */
    public void reloadVideo() {
        // Goes through startPlay, so a URL that is still loaded is resumed, or restarted if not
        // playing, rather than reloaded.
        if (!TextUtils.isEmpty(videoUrl)) {
            playVideo(videoUrl);
        }
    }
    /**
     * 视频播放回调
     */
    public interface VideoAllCallBack {
        /**
         * Called with the URL once the player reports the stream prepared, and only while no
         * external play listener is set.
         */
        public void onVideoUrl(String url);
    }
    public interface VideoProgressListener {
        /**
         * Receives playback progress as a whole percentage from 0 to 100.
         */
        void onProgress(int progress);
    }
    /**
     * 播放状态回调
     */
    public interface TXStateListener {
        /**
         * Receives the raw player event code, here only for the prepared and play-begin events.
         */
        public void onStateChanged(int i);
    }
    /**
     * 视频被点击时回调
     */
    public interface VideoClickListener {
        /**
         * Fired only while click-to-stop is disabled.
         */
        void onVideoClick();
    }
}
