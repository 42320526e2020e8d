// Stand-in for the LiteAV TXVodPlayer (a device video decoder): no video is decoded; it keeps the
// playing state and reports the usual events (prepared, first frame, begin, then progress once a
// second while playing) to its listener on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private boolean autoPlay = true;
    private boolean loop;
    private boolean mute;
    private boolean playing;
    private boolean started;
    private float startTime;
    private float position;
    private long resumedAt;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setStartTime(float seconds) {
        this.startTime = seconds;
    }

    public int startVodPlay(String url) {
        stopPlay(false);
        if (TextUtils.isEmpty(url)) return -1;
        started = true;
        position = startTime;
        startTime = 0;
        event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
        if (autoPlay) begin();
        return 0;
    }

    private void begin() {
        playing = true;
        resumedAt = SystemClock.elapsedRealtime();
        event(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        handler.postDelayed(progress, 1000);
    }

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            Bundle b = new Bundle();
            float now = getCurrentPlaybackTime();
            // The progress bundle carries only the position, without the duration keys the real
            // player adds, and playback never reaches PLAY_EVT_PLAY_END, so setLoop has no effect.
            b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, (int) now);
            b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) (now * 1000));
            if (listener != null) listener.onPlayEvent(TXVodPlayer.this, TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, b);
            handler.postDelayed(this, 1000);
        }
    };

    private void event(int code) {
        handler.post(() -> {
            if (listener != null && started) listener.onPlayEvent(this, code, new Bundle());
        });
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        if (!playing) return;
        position = getCurrentPlaybackTime();
        playing = false;
        handler.removeCallbacks(progress);
    }

    public void resume() {
        if (!started) return;
        if (!playing) begin();
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        started = false;
        position = 0;
        return 0;
    }

    /** Seconds played. */
    public float getCurrentPlaybackTime() {
        if (!playing) return position;
        return position + (SystemClock.elapsedRealtime() - resumedAt) / 1000f;
    }

    public float getDuration() {
        // Always 0 here, as nothing is decoded; the real player returns the video's length in
        // seconds.
        return 0;
    }
}
