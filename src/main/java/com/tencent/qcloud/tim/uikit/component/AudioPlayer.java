/*
 * A single shared instance that owns at most one MediaRecorder and one MediaPlayer, each paired
 * with a callback told at most once how that run ended. Starting either one first stops playback,
 * and starting a recording also ends any recording, so the earlier callback hears false. Tasks on
 * the main-thread handler sample loudness every 100 ms and cap a recording at 60 s. path and
 * duration keep the last recording's result for the caller to read after its callback.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.tencent.qcloud.tim.uikit.utils.RecordStateUtils;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.io.File;
import java.util.HashMap;

/**
 * Records voice messages (AAC into the app's cache) and plays voice files or addresses, one at a
 * time. While recording, the loudness of the last moments is handed to the audio data listener
 * as values from 0 to 1, as many as the audio data count.
 */
public class AudioPlayer {

    private static final String TAG = "AudioPlayer";
    /**
     * After this long, maxLengthTask ends the recording as a success, as if stopRecord had been
     * called.
     */
    private static final int MAX_RECORD_MS = 60 * 1000;
    private static final int AMPLITUDE_INTERVAL_MS = 100;
    private static final AudioPlayer sInstance = new AudioPlayer();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private MediaPlayer player;
    private Callback recordCallback;
    private Callback playCallback;
    private String path;
    private long recordStart;
    private int duration;
    /**
     * Size of the loudness window; a new value applies from the next startRecord, which allocates
     * the array.
     */
    private int audioDataCount = 10;
    private float[] amplitudes = new float[audioDataCount];
    private AudioDataListener audioDataListener;

    private final Runnable amplitudeTask = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            // Slides the window left by one and puts the newest sample last, so with 10 values the
            // listener sees about the last second, oldest first.
            System.arraycopy(amplitudes, 1, amplitudes, 0, amplitudes.length - 1);
            // getMaxAmplitude gives the peak since its last call on a 16-bit scale, so 16384
            // becomes about 0.5; min keeps the value at most 1.
            amplitudes[amplitudes.length - 1] = Math.min(1f, recorder.getMaxAmplitude() / 32767f);
            if (audioDataListener != null) {
                // A clone, so the listener can keep the array while this one keeps shifting.
                audioDataListener.onAudioData(amplitudes.clone());
            }
            // Reposts itself; the loop stops when stopInternalRecord removes it or once recorder
            // is null.
            handler.postDelayed(this, AMPLITUDE_INTERVAL_MS);
        }
    };

    private final Runnable maxLengthTask = () -> stopInternalRecord(true);

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    public void startRecord(Callback callback) {
        // Any playback and any earlier recording are ended first, and the earlier recording's
        // callback hears false.
        stopPlay();
        stopInternalRecord(false);
        recordCallback = callback;
        File dir = new File(Utils.getApp().getCacheDir(), "record");
        dir.mkdirs();
        // Named by the current time in ms, so each recording gets its own file under cache/record.
        path = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            recordStart = System.currentTimeMillis();
            RecordStateUtils.currentRecording = true;
            // A fresh window sized by the current audio data count, all zeros until samples
            // arrive.
            amplitudes = new float[audioDataCount];
            handler.post(amplitudeTask);
            handler.postDelayed(maxLengthTask, MAX_RECORD_MS);
        } catch (Exception e) {
            TUIKitLog.w(TAG, "startRecord failed: " + e.getMessage());
            // Releases the partly set-up recorder and clears the recording flag before the
            // callback hears of the failure.
            releaseRecorder();
            finishRecord(false);
        }
    }

    public void stopRecord() {
        stopInternalRecord(true);
    }

    private void stopInternalRecord(boolean success) {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(amplitudeTask);
        handler.removeCallbacks(maxLengthTask);
        // Measured in ms from start to this stop request, before the recorder is released; it is
        // set even when the recording turns out unusable.
        duration = (int) (System.currentTimeMillis() - recordStart);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any sound was taken: the file is unusable
            success = false;
        }
        releaseRecorder();
        // Release comes first, so a callback that starts a new recording finds the recorder free.
        finishRecord(success);
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        RecordStateUtils.currentRecording = false;
    }

    private void finishRecord(boolean success) {
        // The callback is cleared before it runs, so it is called at most once per recording even
        // if it starts another one.
        Callback callback = recordCallback;
        recordCallback = null;
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    public void startPlay(String filePath) {
        startPlay(filePath, null);
    }

    public void startPlay(String filePath, Callback callback) {
        // Ends any earlier playback, whose callback hears false, before this one takes over.
        stopPlay();
        playCallback = callback;
        try {
            player = new MediaPlayer();
            player.setDataSource(filePath);
            player.setOnCompletionListener(mp -> stopInternalPlay(true));
            // Returning true marks the error as handled, so the completion listener does not also
            // run.
            player.setOnErrorListener((mp, what, extra) -> {
                stopInternalPlay(false);
                return true;
            });
            // Playback starts only once asynchronous preparation is done; isPlaying stays false
            // until then.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            TUIKitLog.w(TAG, "startPlay failed: " + e.getMessage());
            stopInternalPlay(false);
        }
    }

    public void stopPlay() {
        stopInternalPlay(false);
    }

    private void stopInternalPlay(boolean success) {
        if (player != null) {
            player.release();
            player = null;
        }
        // The same once-only handoff as finishRecord; stopPlay with nothing playing still fires a
        // pending callback with false.
        Callback callback = playCallback;
        playCallback = null;
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * The file of the last recording.
     */
    public String getPath() {
        return path;
    }

    /**
     * How long the last recording lasted, in milliseconds.
     */
    public int getDuration() {
        return duration;
    }

    /**
     * Deletes the file of the last recording.
     */
    public void delete() {
        if (path != null) {
            new File(path).delete();
        }
    }

    /**
     * The length in whole seconds of a voice file or address; 0 when it cannot be read.
     */
    public int getAudioDuration(String source) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Any address starting with http, https included, goes through the network form of
            // setDataSource.
            if (source.startsWith("http")) {
                retriever.setDataSource(source, new HashMap<>());
            } else {
                retriever.setDataSource(source);
            }
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Milliseconds are truncated to whole seconds, so 125400 becomes 125; a missing value
            // gives 0.
            return ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
        } catch (RuntimeException e) {
            // Reached on a bad path or address, on unreadable data, or on a null source, since its
            // startsWith call throws inside the try.
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
    }

    public void setAudioDataCount(int count) {
        this.audioDataCount = count;
    }

    public void setAudioDataListener(AudioDataListener listener) {
        this.audioDataListener = listener;
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }

    public interface AudioDataListener {
        void onAudioData(float[] amplitudes);
    }
}
