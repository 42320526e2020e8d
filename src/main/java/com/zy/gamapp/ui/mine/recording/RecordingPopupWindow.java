/*
 * A bottom popup that records a voice clip, lets the user play it back and name it, then uploads
 * it and saves it through VoiceRecordPresenter. Clicks go to the record, stop, play, re-record and
 * submit steps, which switch view visibility between an initial layout, a recording layout and a
 * review layout. recordMillis is filled in by the 16-second record countdown and is then read by
 * the 5-second minimum check, by the playback countdown and as the saved duration. onCreate must
 * run first, because it sets up the binding, the presenter and the loading dialog that every step
 * uses. Music volume and ringer mode are captured at creation. Volume is written back when
 * recording stops and when playback starts, and ringer mode is written back on dismiss.
 */
package com.zy.gamapp.ui.mine.recording;

import app.dialog.LoadingDialog;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VolumeUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.RecordingPopDataBinding;
import com.zy.gamapp.base.ThrottledClickListener;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.MediaPlayerHelper;
import com.zy.gamapp.manager.CosUploadManager2;
import com.zy.gamapp.utils.AudioPathUtils;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.widgets.BaseCountDownCircleProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class RecordingPopupWindow extends BottomPopupView implements RecordingCallback {
    public static final String TAG = RecordingPopupWindow.class.getSimpleName();
    public RecordingPopupWindow.SubmitListener submitListener;
    public VoiceRecordPresenter  presenter;
    public RecordingPopDataBinding binding;
    /**
     * Static, so the 1000 ms guard in stopRecording is shared by every instance of this popup and
     * not reset when a new one opens.
     */
    public static long lastClickTime = 0;
    /**
     * Holds the elapsed record time, worked out from the last value the record countdown passed to
     * onTick. Playback, the length check and the saved duration all read it.
     */
    public long recordMillis = 0;
    /**
     * Remaining playback time from the playback countdown, so the timer text counts down toward
     * zero during playback.
     */
    public long playMillis = 0;
    /**
     * Used in two places: as the base of filePath, and as the saved name when the name field is
     * left empty.
     */
    public String fileName;
    /**
     * Music stream volume read in initView, which is set again when recording stops and when
     * playback starts.
     */
    public int originalVolume;
    /**
     * Ringer mode captured in onCreate, which onDismiss restores if it has changed.
     */
    public int savedState;
    public List<String> exampleNames = new ArrayList<>();
    /**
     * Created in initView, so showLoading, hideLoading and the upload callbacks must not run
     * before onCreate.
     */
    public LoadingDialog loadingDialog;

    public String filePath;

    public RecordingPopupWindow.DismissListener dismissListener;

    /**
     * Replaces the list rather than appending, then shows a random entry from the new list
     * straight away.
     */
    @Override
    public void setExampleNames(List<String> greetExampleNameList) {
        if (!this.exampleNames.isEmpty()) {
            this.exampleNames.clear();
        }
        this.exampleNames.addAll(greetExampleNameList);
        refreshExampleName();
    }

    /**
     * The tip text shows an empty string when no examples are loaded.
     */
    public void refreshExampleName() {
        String randomItem = this.pickRandomExample();
        binding.includeAudioTip.greetExampleTv.setText(randomItem);
    }

    /**
     * Picks uniformly among the loaded names. For example, with 3 names nextInt(3) returns 0, 1 or
     * 2.
     */
    public String pickRandomExample() {
        int totalExamples = exampleNames.size();
        // Returns early because nextInt throws for a bound of 0.
        if (exampleNames.isEmpty()) {
            return "";
        }

        // 生成0到totalExamples-1的随机数
        Random rand = new Random();
        int randomIndex = rand.nextInt(totalExamples); // 包含0，不包含totalExamples
        return randomIndex >=0 && randomIndex < totalExamples ? exampleNames.get(randomIndex):"";
    }

    public RecordingPopupWindow(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_record_audio;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isConnected();
    }

    /**
     * Shows the same fixed "uploading" dialog whatever strings are passed.
     */
    @Override
    public void showLoading(String... str) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Hides the loading dialog before the toast so a failed presenter call does not leave the
     * dialog on screen.
     */
    @Override
    public void onError(String message) {
        hideLoading();
        ToastUtil.toastShortMessage(message);
    }

    public void closePopup() {
        dismiss();
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setOnDismissListener(RecordingPopupWindow.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Invoked from onDismiss before the ringer mode is restored.
     */
    public interface DismissListener {
        void dismiss();
    }

    /**
     * Invoked from onSuccess after the presenter reports the voice message as saved.
     */
    public interface SubmitListener {
        void onSubmit();
    }


    public void setOnSubmitListener(RecordingPopupWindow.SubmitListener submitListener) {
        this.submitListener = submitListener;
    }





    /**
     * 绑定 View 的点击事件（全部使用方法引用）
     */
    public final void bindClickListeners() {
        // === 换一个（文字）===
        findViewById(R.id.change_other_tv).setOnClickListener(new ThrottledClickListener(this::onChangeOtherClick));

        // === 换一个（图标）===
        findViewById(R.id.change_other_image).setOnClickListener(new ThrottledClickListener(this::onChangeOtherImageClick));

        // === 重新录制 ===
        findViewById(R.id.re_recording_img).setOnClickListener(new ThrottledClickListener(this::onReRecordClick));

        // === 点击播放 ===
        findViewById(R.id.play_img).setOnClickListener(new ThrottledClickListener(this::onPlayClick));

        // === 点击停止 ===
        findViewById(R.id.stop_img).setOnClickListener(new ThrottledClickListener(this::onStopClick));

        // === 正在录音布局 ===
        findViewById(R.id.recording_layout).setOnClickListener(new ThrottledClickListener(this::onRecordingLayoutClick));

        // === 开始录音 ===
        findViewById(R.id.start_record_btn).setOnClickListener(new ThrottledClickListener(this::onStartRecordClick));

        // === 提交录音 ===
        findViewById(R.id.submit_recording_img).setOnClickListener(new ThrottledClickListener(this::onSubmitClick));

        // === 关闭弹窗 ===
        findViewById(R.id.close_img).setOnClickListener(new ThrottledClickListener(this::onCloseClick));
    }

    // ---------- 方法引用目标方法 ----------
    private void onChangeOtherClick(View v) {
        refreshExampleName();
    }

    private void onChangeOtherImageClick(View v) {
        refreshExampleName();
    }

    private void onReRecordClick(View v) {
        reRecord();
    }

    private void onPlayClick(View v) {
        startPlayback();
    }

    private void onStopClick(View v) {
        resetPlaybackUi();
    }

    /**
     * While recording, the recording layout itself acts as the stop button.
     */
    private void onRecordingLayoutClick(View v) {
        stopRecording();
    }

    private void onStartRecordClick(View v) {
        startRecording();
    }

    private void onSubmitClick(View v) {
        submitRecording();
    }

    private void onCloseClick(View v) {
        closePopup();
    }

    /**
     * Shows the play button again and sets the timer back to the full recorded length instead of
     * 00:00. For example, recordMillis 7800 shows 7 seconds.
     */
    public void resetPlaybackUi() {
        // reset UI
        binding.includeRecord.playImg.setVisibility(View.VISIBLE);
        binding.includeRecord.stopImg.setVisibility(View.INVISIBLE);
        MediaPlayerHelper.getInstance(getContext()).stop2();
        long seconds = TimeUnit.MILLISECONDS.toSeconds(recordMillis);
        binding.includeRecord.timeTv.setText(TimeFormatUtils.formatDuration(seconds));
        binding.includeRecord.playProgressView.reset();
    }

    /**
     * Does nothing at all if AudioPlayer's current file does not exist, so no loading dialog or
     * toast appears in that case.
     */
    public void submitRecording() {
        MediaPlayerHelper.getInstance(getContext()).stop2();
        // The upload reads the path AudioPlayer recorded to, not the filePath field.
        File currentAudioPath = new File(AudioPlayer.getInstance().getPath());
        if (currentAudioPath.exists()) {
            // The UI is reset and the popup dismissed before the upload starts. From this point
            // the loading dialog and toasts are the only feedback.
            resetToInitialState();
            dismiss();
            loadingDialog.show();
            CosUploadManager2.getInstance().uploadFile(currentAudioPath, new CosUploadManager2.UploadResultCallback() {
                @Override
                public void cosUploadSuccess(String uploadPath) {
                    // The upload callback may arrive off the main thread, so it is moved to the UI
                    // thread before it touches dialogs or views.
                    ThreadUtils.runOnUiThread(()->{
                        // The duration is measured again on the uploaded path. Anything under 5 is
                        // rejected, the same minimum that stopRecording applies, and the local
                        // file is kept.
                        int util =  AudioPlayer.getInstance().getAudioDuration(uploadPath);
                        if (util < 5) {
                            ToastUtils.showShort("语音上传失败，请重新上传");
                            loadingDialog.dismiss();
                            return;
                        }
                        // The local recording is deleted only after the duration check passes,
                        // just before the save request.
                        AudioPlayer.getInstance().delete();
                        saveAudio(uploadPath);
                    });
                }

                @Override
                public void cosUploadSuccess(List<String> uploadPah) {

                }

                @Override
                public void cosUploadFail() {
                    // On failure the local file is left in place and only the dialog is closed.
                    ThreadUtils.runOnUiThread(()->{
                        // 处理上传失败
                        loadingDialog.dismiss();
                        ToastUtil.toastShortMessage("上传录音失败，您可以尝试重新上传");
                    });
                }
            });
        }
    }

    /**
     * The name comes from the edit field, falling back to fileName when the field is empty.
     */
    public void saveAudio(String uploadPath) {
        String name = binding.includeAudioTip.namedEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            name = fileName;
        }
        // toSeconds truncates, so 6900 ms is saved as 6 seconds.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(recordMillis);
        // The popup's context must be a LifecycleOwner or this cast throws.
        presenter.sendVoiceMessage((LifecycleOwner) getContext(), name, uploadPath, (int) seconds);
    }


    /**
     * The timer text starts at zero, and the circular progress runs a 16000 ms countdown that caps
     * the recording length.
     */
    public final void startRecordTimer() {
        String duration = TimeFormatUtils.formatDuration(TimeUnit.MINUTES.toSeconds(0));
        binding.includeRecord.timeTv.setText(duration);

        binding.includeRecord.recordProgressView.startCountDown(TimeUnit.SECONDS.toMillis(16), new BaseCountDownCircleProgressView.CountDownListener() {

            @Override
            public void onTick(long millisUntilFinished) {
                // The elapsed time is the total minus the remaining time. For example, 9500 ms
                // remaining gives recordMillis 6500, shown as 6 seconds.
                recordMillis = TimeUnit.SECONDS.toMillis(16) - millisUntilFinished;
                long millis = recordMillis;
                binding.includeRecord.timeTv.setText(TimeFormatUtils.formatDuration(TimeUnit.MILLISECONDS.toSeconds(millis)));
            }

            @Override
            public void onFinish() {
                // When the countdown runs out, recording is stopped automatically through the same
                // path as a manual stop.
                binding.includeRecord.timeTv.setText(TimeFormatUtils.formatDuration(TimeUnit.MILLISECONDS.toSeconds(recordMillis)));
                stopRecording();
            }
        });
    }

    /**
     * Any call within 1000 ms of the last accepted call skips the UI switch and the stop, and only
     * restores the volume.
     */
    public void stopRecording() {
        long curTime = System.currentTimeMillis();
        // 防止频繁点击
        if ((curTime - lastClickTime) > 1000) {
            lastClickTime = curTime;

            binding.includeRecord.startRecordBtn.setVisibility(View.INVISIBLE);

            binding.includeRecord.recordingLayout.setVisibility(View.INVISIBLE);

            binding.includeRecord.playImg.setVisibility(View.VISIBLE);
            binding.includeRecord.playingLayout.setVisibility(View.VISIBLE);
            binding.includeRecord.stopImg.setVisibility(View.INVISIBLE);

            binding.includeRecord.submitRecordingImg.setVisibility(View.VISIBLE);
            binding.includeRecord.reRecordingImg.setVisibility(View.VISIBLE);
            binding.includeRecord.reRecordingTv.setVisibility(View.VISIBLE);
            binding.includeRecord.auditionTv.setVisibility(View.VISIBLE);
            binding.includeAudioTip.namedEt.setVisibility(View.VISIBLE);
            binding.includeAudioTip.audioNameTipTv.setVisibility(View.VISIBLE);
            binding.includeAudioTip.changeOtherRl.setVisibility(View.INVISIBLE);
            binding.includeAudioTip.greetExampleTv.setVisibility(View.INVISIBLE);
            binding.includeRecord.submitRecordingTv.setVisibility(View.VISIBLE);

            // The length is read before stopping so the minimum check uses the countdown's last
            // tick.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(recordMillis);


            AudioPlayer.getInstance().stopRecord();

            // Truncation means 4900 ms becomes 4 seconds and is discarded. The UI returns to its
            // start state and the file is deleted.
            if (seconds < 5) {
                // 低于5秒不处理
                resetToInitialState();
                AudioPlayer.getInstance().delete();
                ToastUtil.toastShortMessage("录制时间不足5秒，请重新录制");
            }
            // The record progress ring is cleared on both the accepted and the too-short path.
            binding.includeRecord.recordProgressView.reset();
        }
        // This runs outside the guard, so even a throttled call sets the music volume back to
        // originalVolume.
        VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, originalVolume,
                AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * Returns to the start layout and stops any playback. The recorded file and recordMillis are
     * left as they are.
     */
    public void reRecord() {
        resetToInitialState();
        MediaPlayerHelper.getInstance(getContext()).stop2();
        binding.includeRecord.playProgressView.reset();
    }

    /**
     * Creates the presenter only once, so a repeated onCreate re-attaches the same instance.
     */
    public void attachPresenter() {
        if (presenter == null) {
            presenter = new VoiceRecordPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Listeners are looked up by id on the popup's views, so they do not depend on the binding
        // assigned next.
        bindClickListeners();

        // 绑定数据绑定对象
        binding = DataBindingUtil.bind(getRootView().findViewById(R.id.container));
        // The presenter must exist before initView, which asks it to load the voice templates.
        attachPresenter();
        initView();
        // Read after initView so savedState holds the ringer mode at the moment the popup opened.
        savedState = TimeFormatUtils.getRingerModeType();

    }


    /**
     * Refuses to record during a call, while watching a live stream or while in a voice chat room,
     * and shows a toast for each case.
     */
    public void startRecording() {
        if (CallConfig.isSmallCalling) {
            ToastUtil.toastShortMessage("您正在通话中，请稍后再尝试");
            return;
        }
        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播中，请稍后再尝试");
            return;
        }
        if (Router.INSTANCE.isInTalkLiveRoom()) {
            ToastUtil.toastShortMessage("语音聊天中，无法使用此功能~");
            return;
        }
        // The explanation dialog is shown, and then the permission request is issued right away.
        DialogHelper.getInstance().showPermissionDesDialog(getContext(), "存储，麦克风权限说明",
                "需要开启存储和麦克风权限，以保证您能正常录制，保存以及上传您的语音文件。", PermissionUtils2.STORAGE_AUDIO_PERMISSIONS);
        // The context must be a FragmentActivity for both the request and the later casts.
        PermissionUtils2.requestPermissions((FragmentActivity) getContext(), new PermissionUtils2.PermissionCallback() {
            @Override
            public void onForwardToSettings(List<String> deniedList) {
                // Builds a readable list of the denied permissions. With both denied, " 存储 麦克风 "
                // trims to "存储 麦克风" and becomes "存储、麦克风". With only one, no separator is added.
                String str = " ";
                for (String p : deniedList) {
                    if (p.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        str += "存储 ";
                    }
                    if (p.equals(Manifest.permission.RECORD_AUDIO)) {
                        str += "麦克风 ";
                    }
                }
                str = str.trim();
                if (str.contains(" ")) {
                    str = str.replaceAll(" ", "、");
                }
                DialogHelper.getInstance().showPermissionDialog(getContext(), str);
            }

            @Override
            public void onRequestSuccess() {
                // 构造文件路径
                filePath = AudioPathUtils.getAudioDir() + fileName + ".mp3";

                // The start button is swapped for the recording layout, which is what stops the
                // recording when tapped.
                binding.includeRecord.startRecordBtn.setVisibility(View.INVISIBLE);
                binding.includeRecord.recordingLayout.setVisibility(View.VISIBLE);

                // 实际录制
                AudioPlayer.getInstance().startRecord(null);
                // The timer starts after recording begins, so recordMillis approximates the real
                // clip length.
                startRecordTimer();

            }

            @Override
            public void onRequestFail() {

            }

            @Override
            public void onExplainResult(List<String> deniedList) {

            }
        }, PermissionUtils2.STORAGE_AUDIO_PERMISSIONS);
    }

    // 重置为初始状态的方法
    public void resetToInitialState() {
        // This is the start layout: only the record button and the example tip with its change
        // option are visible, and the timer shows 00:00.
        binding.includeRecord.startRecordBtn.setVisibility(View.VISIBLE);
        binding.includeRecord.recordingLayout.setVisibility(View.INVISIBLE);
        binding.includeRecord.playImg.setVisibility(View.INVISIBLE);
        binding.includeRecord.stopImg.setVisibility(View.INVISIBLE);
        binding.includeRecord.submitRecordingImg.setVisibility(View.INVISIBLE);
        binding.includeRecord.reRecordingImg.setVisibility(View.INVISIBLE);
        binding.includeRecord.playingLayout.setVisibility(View.INVISIBLE);
        binding.includeRecord.reRecordingTv.setVisibility(View.INVISIBLE);
        binding.includeRecord.auditionTv.setVisibility(View.INVISIBLE);

        binding.includeAudioTip.namedEt.setVisibility(View.INVISIBLE);
        binding.includeAudioTip.audioNameTipTv.setVisibility(View.INVISIBLE);
        binding.includeAudioTip.changeOtherRl.setVisibility(View.VISIBLE);
        binding.includeAudioTip.greetExampleTv.setVisibility(View.VISIBLE);
        binding.includeRecord.submitRecordingTv.setVisibility(View.INVISIBLE);

        binding.includeRecord.timeTv.setText("00:00");
    }

    /**
     * Plays the file from AudioPlayer.getPath while a countdown over recordMillis shows the
     * remaining seconds.
     */
    public void startPlayback() {
        // 打开播放界面
        binding.includeRecord.playImg.setVisibility(View.INVISIBLE);
        binding.includeRecord.stopImg.setVisibility(View.VISIBLE);
        binding.includeRecord.timeTv.setText(TimeFormatUtils.formatDuration(TimeUnit.MINUTES.toSeconds(0)));
        // The volume is set back to the level captured in initView before playback.
        VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, originalVolume,
                AudioManager.FLAG_PLAY_SOUND);
        // 播放完成时的回调

        // 播放
        MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
            // The player's completion only swaps the buttons. The timer text and the ring are
            // reset by the countdown's onFinish.
            @Override
            public void onCompletion(MediaPlayer mp) {
                // 恢复 UI（播放按钮重新显示）
                binding.includeRecord.playImg.setVisibility(View.VISIBLE);
                binding.includeRecord.stopImg.setVisibility(View.INVISIBLE);

            }
        };

        String path = AudioPlayer.getInstance().getPath();

        MediaPlayerHelper.getInstance(getContext()).play(path,false,false, onCompletionListener,null);

        // The countdown length is the recorded length, not the media file's own duration.
        binding.includeRecord.playProgressView.startCountDown(recordMillis, new BaseCountDownCircleProgressView.CountDownListener() {

            @Override
            public void onTick(long millisUntilFinished) {
                // For example, with recordMillis 8000 and 3200 ms remaining, the timer shows 3
                // seconds.
                playMillis = millisUntilFinished;
                binding.includeRecord.timeTv.setText(TimeFormatUtils.formatDuration(TimeUnit.MILLISECONDS.toSeconds(playMillis)));
            }

            @Override
            public void onFinish() {
                binding.includeRecord.timeTv.setText(TimeFormatUtils.formatDuration(TimeUnit.MILLISECONDS.toSeconds(playMillis)));
                // Stops the player and restores the full-length timer text after the last tick is
                // shown.
                resetPlaybackUi();
            }
        });
    }


    @Override
    public void onDismiss() {
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
        // The ringer mode is rewritten only when it differs from the value saved in onCreate.
        if (savedState == TimeFormatUtils.getRingerModeType()) {
            return;
        }
        TimeFormatUtils.setRingerMode(savedState);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Closing the popup by any route also stops an ongoing recording and any playback.
        AudioPlayer.getInstance().stopRecord();
        MediaPlayerHelper.getInstance(getContext()).stop2();
    }

    public void initView() {
        // This captured volume is the value that stopRecording and startPlayback later restore.
        originalVolume = VolumeUtils.getVolume(AudioManager.STREAM_MUSIC);
        // Both casts in this method require the popup's context to be a FragmentActivity.
        presenter.loadVoiceTemplates((FragmentActivity) getContext());

        binding.includeRecord.recordProgressView.setHasFlag(true);
        loadingDialog = new LoadingDialog((FragmentActivity) getContext());
        loadingDialog.setMessage("正在上传");
        // The views are put in the start layout before the first interaction.
        resetToInitialState();

        binding.includeAudioTip.namedEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String string = binding.includeAudioTip.namedEt.getText().toString();
                // This only warns once the text reaches 6 characters; the text is not cut here.
                if (string.length() >= 6) {
                    ToastUtil.toastShortMessage("最多6个字符");
                }
            }
        });


    }

    @Override
    public void onSuccess() {
        // Closes the dialog opened in submitRecording before the SubmitListener is told the save
        // succeeded.
        loadingDialog.dismiss();
        if (submitListener != null) {
            submitListener.onSubmit();
        }
    }
}
