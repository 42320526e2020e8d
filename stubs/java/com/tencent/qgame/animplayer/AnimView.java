// Stand-in for VAP's AnimView: "plays" an mp4 effect file. The file is opened and its length read
// (video frames are not decoded); the listener then gets start, one render per frame at the file's
// frame rate, and completion after each loop.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.OnResourceClickListener;
import java.io.File;

public class AnimView extends FrameLayout {
    public static final int REPORT_ERROR_TYPE_FILE_ERROR = 10007;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAnimListener animListener;
    private OnResourceClickListener resourceClickListener;
    private int loop = 1;
    private boolean running;
    private int frameIndex;
    private int loopsLeft;
    private AnimConfig config;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener listener) {
        this.animListener = listener;
    }

    public void setOnResourceClickListener(OnResourceClickListener listener) {
        this.resourceClickListener = listener;
    }

    public void setLoop(int playLoop) {
        this.loop = playLoop;
    }

    public boolean isRunning() {
        return running;
    }

    public void startPlay(File file) {
        if (file == null || !file.isFile() || !file.canRead()) {
            fail("file can't read");
            return;
        }
        AnimConfig c = new AnimConfig();
        long durationMs = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (d != null) durationMs = Long.parseLong(d);
            if (w != null) c.videoWidth = c.width = Integer.parseInt(w);
            if (h != null) c.videoHeight = c.height = Integer.parseInt(h);
        } catch (Exception e) {
            // metadata unreadable here: play as a single frame
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
        // The frame rate stays at the default 20 rather than being read from the file as VAP does:
        // a 3000 ms file gives 3000*20/1000 = 60 frames rendered 50 ms apart, and unreadable
        // metadata gives 1 frame.
        c.totalFrames = (int) Math.max(1, durationMs * c.fps / 1000);
        play(c);
    }

    public void startPlay(AssetManager assetManager, String assetsPath) {
        try {
            assetManager.open(assetsPath).close();
        } catch (Exception e) {
            fail("asset can't read: " + assetsPath);
            return;
        }
        AnimConfig c = new AnimConfig();
        // An asset is only checked for being openable and then plays as one frame, unlike VAP,
        // which decodes and shows the asset's video.
        c.totalFrames = 1;
        play(c);
    }

    private void play(AnimConfig c) {
        stopPlay();
        config = c;
        if (animListener != null && !animListener.onVideoConfigReady(c)) return;
        running = true;
        frameIndex = 0;
        loopsLeft = loop <= 0 ? Integer.MAX_VALUE : loop;
        if (animListener != null) animListener.onVideoStart();
        handler.post(frameTask);
    }

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            if (animListener != null) animListener.onVideoRender(frameIndex, config);
            frameIndex++;
            if (frameIndex >= config.totalFrames) {
                frameIndex = 0;
                loopsLeft--;
                if (loopsLeft <= 0) {
                    running = false;
                    if (animListener != null) {
                        animListener.onVideoComplete();
                        animListener.onVideoDestroy();
                    }
                    return;
                }
            }
            handler.postDelayed(this, 1000L / Math.max(1, config.fps));
        }
    };

    private void fail(String msg) {
        if (animListener != null) animListener.onFailed(REPORT_ERROR_TYPE_FILE_ERROR, msg);
    }

    public void stopPlay() {
        handler.removeCallbacks(frameTask);
        if (running) {
            running = false;
            if (animListener != null) animListener.onVideoDestroy();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlay();
    }
}
