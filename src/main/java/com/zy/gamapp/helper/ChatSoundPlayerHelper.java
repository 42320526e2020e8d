/*
 * Plays short chat sounds through a single SoundPool. play picks a sound and a looping flag for
 * each RingerTypeEnum, the load methods prepare the pool and queue an asynchronous load, and
 * loadListener starts playback once loading finishes. Every loaded sound id and started stream id
 * goes into loadedSoundIds, so stopAll can stop and unload them together. While a pool is in use,
 * a receiver listens for ringer-mode changes and replays the last requested type when the mode
 * changes.
 */
package com.zy.gamapp.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;

import com.blankj.utilcode.util.LogUtils;
import com.cy.yuetian.R;
import com.zy.gamapp.App;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class ChatSoundPlayerHelper {


    private static final String TAG = "ChatSoundPlayerHelper";
    public int soundId;

    public enum RingerTypeEnum {
        MESSAGE_NOTIFY,
        FATE_RING,
        CALL_DIALING
    }

    public static ChatSoundPlayerHelper instance;

    public static ChatSoundPlayerHelper getInstance(){

        if (instance == null){
            synchronized (ChatSoundPlayerHelper.class){
                if (instance == null){
                    instance = new ChatSoundPlayerHelper();
                }
            }
        }
        return instance;
    }

    public AudioManager audioManager;

    public boolean looping;//是否循环播放

    public int streamId;

    public boolean registered = false;
    public RingerModeReceiver receiver;

    public RingerTypeEnum ringerType;

    /**
     * -1 means no mode has been recorded yet, and the receiver ignores broadcasts until
     * prepareSoundPool stores the current mode.
     */
    public int ringerMode = -1;

    /**
     * Holds both SoundPool sound ids and stream ids; stopAll calls stop and unload on each one, so
     * both kinds are cleared in one pass.
     */
    public LinkedHashSet<Integer> loadedSoundIds = new LinkedHashSet<>();

    public SoundPool soundPool;


    public class RingerModeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only once a mode has been recorded and the new mode actually differs; it then
            // stores the new mode, so a repeat broadcast with the same mode does nothing.
            if (ringerMode != -1 && ringerMode != audioManager.getRingerMode()) {
                if (intent.getAction().equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
                    ringerMode = audioManager.getRingerMode();
                    //播放铃声
                    play(ringerType);
                }
            }
        }
    }

    public final void setReceiverRegistered(boolean isRegistered) {
        if (receiver == null) {
            receiver = new RingerModeReceiver();
        }
        // Failures, such as unregistering a receiver that is not registered, are printed and
        // swallowed.
        try {
            if (isRegistered) {
                registered = true;
                IntentFilter filter = new IntentFilter();
                filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
                App.getContext().registerReceiver(receiver, filter);
            } else {
                App.getContext().unregisterReceiver(receiver);
                registered = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void  prepareSoundPool(int resourceId) {
        // Any sound other than the notify tone first stops and unloads everything, so ringing
        // sounds replace each other while a notify tone can play over a ringing one; loadFileSound
        // passes 0, which never matches a resource id, so it always clears first.
        if (R.raw.notify != resourceId) {
            stopAll();
        }

        if (soundPool == null) {
            // Created once and reused afterwards; at most two streams play at once, on the music
            // stream.
            soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
            soundPool.setOnLoadCompleteListener(loadListener);
            audioManager = (AudioManager) App.getContext().getSystemService(Context.AUDIO_SERVICE);
            ringerMode = audioManager.getRingerMode();
        }
        setReceiverRegistered(true);
    }

    public final void loadRawSound(int resourceId) {
        prepareSoundPool(resourceId);
        try {
            soundId = soundPool.load(App.getContext(), resourceId, 1);
            loadedSoundIds.add(soundId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadFileSound(String path) {
        prepareSoundPool(0);
        try {
            soundId = soundPool.load(path, 1);
            loadedSoundIds.add(soundId);
        } catch (Exception e) {
            LogUtils.e(TAG, "load dynamic call ringtone failed", e);
        }
    }

    public SoundPool.OnLoadCompleteListener loadListener = new SoundPool.OnLoadCompleteListener() {
        @Override
        public void onLoadComplete(final SoundPool soundPool, int eSoundId, int status) {
            try {
                // Status 0 means the load succeeded; the last stored soundId is played, not
                // eSoundId, and a loop value of -1 repeats until stopped while 0 plays once.
                if (soundId != 0 && status == 0) {
                    int ringtoneVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    // A music stream level of 0 is raised to 1 before it is used as the volume.
                    ringtoneVol = (ringtoneVol == 0) ? 1 : ringtoneVol;
                    streamId = soundPool.play(soundId, ringtoneVol, ringtoneVol, 1, (looping) ? -1 : 0, 1.0f);
                    // The stream id is tracked alongside the sound ids so that stopAll stops it
                    // too.
                    loadedSoundIds.add(streamId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void stopAll() {
        if (soundPool != null) {
            Iterator<Integer> iter = loadedSoundIds.iterator();
            while (iter.hasNext()) {
                int id = iter.next();
                if (id != 0) {
                    soundPool.stop(id);
                    streamId = 0;
                }
                if (id != 0) {
                    soundPool.unload(id);
                    soundId = 0;
                }
            }
        }
        // The receiver is dropped along with the sounds; the next prepareSoundPool registers it
        // again.
        if (registered) {
            setReceiverRegistered(false);
        }
    }

    public synchronized void play(RingerTypeEnum type) {
        LogUtils.d(TAG, "play type->" + type.name());
        int rawId = 0;
        // Stored so the ringer-mode receiver can replay the same type.
        ringerType = type;
        switch (type) {
            case MESSAGE_NOTIFY:
                looping = false;
                rawId = R.raw.notify;
                break;
            case FATE_RING:
                looping = true;
                rawId = R.raw.fate;
                break;

            case CALL_DIALING:
                looping = true;
                String path = CallRingtoneManager.INSTANCE.getRingtonePath();
                // With no ringtone file yet, only preparation is started, and this call plays
                // nothing.
                if (path == null) {
                    CallRingtoneManager.INSTANCE.prepare(App.getContext());
                    return;
                }
                loadFileSound(path);
                return;
        }

        if (rawId != 0) {
            loadRawSound(rawId);
        }
    }

}
