/*
 * Manages one MediaPlayer for playing audio from a path, acting as a toggle: play starts a path,
 * and a repeat call for the path already playing with autoPlay false stops it and resets the
 * state. createPlayer builds and prepares a player; play then stops it, re-prepares it on the
 * music stream, seeks to the start and starts it. A null currentPath marks the no-player state
 * that resetState and release return to.
 */
package com.zy.gamapp.helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.zy.gamapp.App;

public class MediaPlayerHelper {

    public interface PlayerCallback {
        void stop();

        void onError();
    }


    public String currentPath = "";

    public MediaPlayerHelper(Context context) {
        this.context = context;
        resetState();
    }

    public Context context;

    public volatile static MediaPlayerHelper instance;

    /**
     * The argument is only checked for null; the instance is built with the application context,
     * and null is returned when no instance exists and the argument is null.
     */
    public static MediaPlayerHelper getInstance(Context context) {
        if (instance == null) {
            // 类加锁
            synchronized (MediaPlayerHelper.class) {
                if (instance == null && context != null) {
                    instance = new MediaPlayerHelper(App.getContext());
                }
            }
        }
        return instance;
    }

    public boolean isPlaying() {
        try {
            // Errors from the player's state are reported as not playing.
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public void stop2() {
        if (mediaPlayer != null) {
            Log.e("MediaPlayerManager", "停止播放");
            mediaPlayer.stop();
            mediaPlayer.release();
            paused = false;
            mediaPlayer = null;
        }
    }

    public float leftVolume;

    public float rightVolume;

    public MediaPlayer mediaPlayer;

    public boolean paused;


    public final void resetState() {
        leftVolume = 0.8f;
        rightVolume = 0.8f;
        mediaPlayer = null;
        paused = false;
        // Null rather than the field's empty default, so the next play takes the fresh-player
        // branch.
        currentPath = null;
    }

    public final MediaPlayer createPlayer(String path, MediaPlayer.OnCompletionListener onCompletionListener, PlayerCallback callback) {
        releasePlayer();
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.prepare();
            mediaPlayer.setVolume(leftVolume, rightVolume);
        } catch (Exception e) {
            // On failure the callback receives onError, any half-built player is released, and
            // null is returned.
            if (callback != null) {
                callback.onError();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = null;
            Log.e("MediaPlayerManager", "播放异常: " + e.getMessage());
        }
        return mediaPlayer;
    }

    public void releasePlayer() {
        if (isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }


    public void release() {
        if (mediaPlayer != null)
            mediaPlayer.release();
        resetState();
    }

    public void play(String path, boolean loop, boolean autoPlay,
                     MediaPlayer.OnCompletionListener onCompletionListener,
                     PlayerCallback callback
    ) {
        //没有初始化 检查是否需要播放新音频 不需要直接播放
        if (currentPath == null) {
            mediaPlayer = createPlayer(path, onCompletionListener, callback);
            currentPath = path;
        } else {
            //初始化过
            boolean isCurrentPlaying = currentPath.equals(path) && isPlaying();
            // Toggle off: e.g. play of path a with autoPlay false while a is playing stops it, and
            // release resets currentPath to null, so the next call starts a again.
            if (isCurrentPlaying && !autoPlay) {
                if (callback != null) {
                    callback.stop();
                }
                mediaPlayer.stop();
                release();
                return;
            }
            if (isPlaying()) {
                if (callback != null) {
                    callback.stop();
                }
                mediaPlayer.stop();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            // currentPath is set even if creation fails and returns null.
            mediaPlayer = createPlayer(path, onCompletionListener, callback);
            currentPath = path;
        }

        if (mediaPlayer == null) {
            Log.e("MediaPlayerManager", "播放器是NULL");
            return;
        }


        // The player is already prepared; stop moves it to the stopped state, which requires
        // prepare again before start, and the stream type must be set before that prepare for it
        // to apply.
        mediaPlayer.stop();
        mediaPlayer.setLooping(loop);

        try {

            setStreamType();

            mediaPlayer.prepare();
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            paused = false;
        } catch (Exception e) {
            Log.e("MediaPlayerManager", "播放异常" + e.getMessage());
            if (callback != null) {
                callback.onError();
            }
        }
    }

    public final void setStreamType() {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }
}
