/*
 * Records, previews and publishes a short voice signature. The presenter supplies sample phrases
 * for the prompt. startRecording gets microphone permission, then starts AudioPlayer recording and
 * a 16-second ring countdown. stopRecording runs on a tap or when the countdown ends; it throws
 * away takes under 5 seconds and otherwise shows the preview controls and plays the take back.
 * submitRecording uploads the file through CosUploadManager2, checks the uploaded length, and asks
 * the presenter to publish, after which onVoiceSignUpdated returns a result and closes. View
 * visibility marks the current stage, and the static RecordStateUtils.currentRecording flag is
 * raised while recording or playing and cleared on every stop path.
 */
package com.zy.gamapp.ui.home.editprofile;

import android.graphics.Color;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VolumeUtils;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.utils.RecordStateUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.VoiceSignatureDataViewBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.MediaPlayerHelper;
import com.zy.gamapp.manager.CosUploadManager2;
import com.zy.gamapp.model.responseBean.VoiceSignSimpleResponse;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.widgets.BaseCountDownCircleProgressView;
import com.zy.gamapp.widgets.CountDownCircleProgressView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter's view: VoiceSignPresenter calls back showVoiceSignInfo with prompt
 * samples and onVoiceSignUpdated once publishing succeeds.
 */
public class VoiceSignatureActivity extends BaseActivity<VoiceSignatureDataViewBinding, VoiceSignPresenter> implements VoiceSignView {
    public String tag = VoiceSignatureActivity.class.getSimpleName();
    public CountDownCircleProgressView recordProgressView, playProgressView;
    public RelativeLayout recordingLayout, playingLayout;
    public ImageView playImg, stopImg, recordRandomIv, startRecordBtn, submitRecordingImg, reRecordingImg, timeIcon;
    public TextView timeTv, randomTxtTv, reRecordingTv, submitRecordingTv, auditionTv, recordExampleTv, recordingLimitTv;
    /**
     * Elapsed milliseconds of the latest take. resetRecordingUi does not clear it, so it keeps the
     * previous take's value until the next recording countdown ticks.
     */
    public long recordDuration = 0;
    /**
     * Remaining playback milliseconds from the last tick, kept so onFinish can print the final
     * value.
     */
    public long playDuration = 0;
    /**
     * The last chosen sample phrase. showVoiceSignInfo compares against it, so a repeat fetch
     * moves to a different sample when one is available.
     */
    public String sampleWords = "";
    public String sampleGifUrl = "";
    public String signUrl;
    /**
     * Time of the last accepted stopRecording call, used as a 1-second guard. It starts at 0, so
     * the first call always gets through.
     */
    public long lastRecordClickTime = 0;
    //记录
    public ConstraintLayout recordCl;
    public int savedVolume;//当前播放的声音

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_signature;
    }

    @Override
    public void initPresenter() {
        // Reuses an existing presenter instead of replacing it, then attaches this view.
        if (presenter == null) {
            presenter = new VoiceSignPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before resetRecordingUi and the presenter callbacks use the fields.
        // bindClickListeners looks its views up again by id, so it does not depend on those
        // fields.
        bindViews();
        bindClickListeners();
        ImmersionBar.with(this)//透明状态栏
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
        // The first fetch fills the prompt text through showVoiceSignInfo; the random button and
        // its label call it again to get another sample.
        presenter.fetchVoiceSign(this);
        recordProgressView.setHasFlag(true);
        // Starts in the idle stage, with only the start button, prompt and random controls
        // visible.
        resetRecordingUi();

        // Music stream volume is read once here, when the screen is created.
        savedVolume = VolumeUtils.getVolume(android.media.AudioManager.STREAM_MUSIC);
    }

    public final void bindViews() {
        recordExampleTv = findViewById(R.id.record_example_tv);
        auditionTv = findViewById(R.id.audition_tv);
        recordRandomIv = findViewById(R.id.record_random_iv);
        submitRecordingImg = findViewById(R.id.submit_recording_img);
        reRecordingImg = findViewById(R.id.re_recording_img);
        reRecordingTv = findViewById(R.id.re_recording_tv);
        submitRecordingTv = findViewById(R.id.submit_recording_tv);
        randomTxtTv = findViewById(R.id.random_txt_tv);
        startRecordBtn = findViewById(R.id.start_record_btn);
        timeTv = findViewById(R.id.time_tv);
        recordProgressView = findViewById(R.id.record_progress_view);
        recordingLayout = findViewById(R.id.recording_layout);
        playProgressView = findViewById(R.id.play_progress_view);
        playImg = findViewById(R.id.play_img);
        stopImg = findViewById(R.id.stop_img);
        timeIcon = findViewById(R.id.time_icon);
        playingLayout = findViewById(R.id.playing_layout);
        recordingLimitTv = findViewById(R.id.recording_limit_tv);
        recordCl = findViewById(R.id.record_cl);
    }


    /**
     * Every listed view routes to onClick, which tells them apart by id.
     */
    public final void bindClickListeners() {
        findViewById(R.id.recording_layout).setOnClickListener(this::onClick); // 录音区域点击
        findViewById(R.id.record_random_iv).setOnClickListener(this::onClick); // 随机录制按钮
        findViewById(R.id.random_txt_tv).setOnClickListener(this::onClick); // 随机录制文字
        findViewById(R.id.submit_recording_img).setOnClickListener(this::onClick); // 提交录制图片
        findViewById(R.id.re_recording_img).setOnClickListener(this::onClick); // 重新录制图片
        findViewById(R.id.start_record_btn).setOnClickListener(this::onClick); // 开始录制按钮
        findViewById(R.id.play_img).setOnClickListener(this::onClick); // 播放图片
        findViewById(R.id.stop_img).setOnClickListener(this::onClick); // 停止播放图片
        findViewById(R.id.recording_limit_tv).setOnClickListener(this::onClick); // 录制限制文字
        findViewById(R.id.re_recording_tv).setOnClickListener(this::onClick); // 重新录制文字
        findViewById(R.id.submit_recording_tv).setOnClickListener(this::onClick); // 提交录制文字
        findViewById(R.id.audition_tv).setOnClickListener(this::onClick); // 试听按钮
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // recording_layout is visible only while a take is running, so tapping it ends the
        // recording.
        if (id == R.id.recording_layout) {
            // 停止录音
            stopRecording();
        } else if (id == R.id.record_random_iv || id == R.id.random_txt_tv) {
            // 随机录制
            presenter.fetchVoiceSign(this);
        } else if (id == R.id.submit_recording_img || id == R.id.submit_recording_tv) {
            // 提交录制
            submitRecording();
        } else if (id == R.id.re_recording_img || id == R.id.re_recording_tv) {
            // 重新录制
            showDiscardDialog();
        } else if (id == R.id.start_record_btn) {
            // 开始录制
            startRecording();
        } else if (id == R.id.play_img) {
            // 开始播放
            startPlaying();
        } else if (id == R.id.stop_img) {
            // 停止播放
            stopPlaying();
        } else if (id == R.id.recording_limit_tv) {
            // 录制限制文字点击
            if (recordingLimitTv.getText().toString().equals("点击开始录制")) {
                // The label equals this text only after resetRecordingUi. During recording it
                // shows the 5–15 s hint, and after stopRecording it is invisible, so the tap
                // starts a take only from the idle stage.
                startRecording();
            }
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
    }

    // 开始录制
    public void startRecording() {
        // Recording is refused while a call or a live view is marked active, before any permission
        // dialog is shown.
        if (CallConfig.isSmallCalling) {
            ToastUtil.toastShortMessage("您正在通话中，请稍后再尝试");
            return;
        } else if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播中，请稍后再尝试");
            return;
        }
        // 检查权限并请求权限
        String[] permissions = PermissionUtils2.AUDIO_PERMISSIONS;
        // The microphone explanation dialog is shown first, and the permission request follows
        // straight after.
        DialogHelper.getInstance().showPermissionDesDialog(this, "麦克风权限说明", "需要开启麦克风权限，以保证您能正常的录制和上传语音。", permissions);
        PermissionUtils2.requestPermissions(this, new PermissionUtils2.PermissionCallback() {

            @Override
            public void onRequestSuccess() {
                // 权限获取成功，更新 UI
                startRecordBtn.setVisibility(View.INVISIBLE);
                recordingLayout.setVisibility(View.VISIBLE);
                timeTv.setVisibility(View.VISIBLE);
                timeIcon.setVisibility(View.VISIBLE);
                // Changing the label also disables the label-tap branch in onClick until the UI is
                // reset.
                recordingLimitTv.setText("录制时间在5~15秒内");
                recordRandomIv.setVisibility(View.GONE);
                randomTxtTv.setVisibility(View.GONE);

                // 使用 AudioPlayer 进行录制
                AudioPlayer.getInstance().startRecord(null);
                // 启动录制倒计时进度条
                initRecordProgress();
                // The shared flag is raised only after the recorder and the countdown have both
                // started.
                RecordStateUtils.currentRecording = true;

            }

            @Override
            public void onForwardToSettings(List<String> deniedList) {
                // Builds a readable list of denied permissions. Each RECORD_AUDIO entry adds the
                // microphone word plus a space, then the result is trimmed and the inner spaces
                // become the Chinese enumeration comma. For example, a single RECORD_AUDIO denial
                // gives just the microphone word.
                String deniedName = " ";
                for (String name : deniedList) {
                    if (name.equals(android.Manifest.permission.RECORD_AUDIO)) {
                        deniedName += "麦克风 ";
                    }
                }
                deniedName = deniedName.trim();
                //分割字符串
                if (deniedName.contains(" ")) {
                    deniedName = deniedName.replaceAll(" ", "、");
                }
                DialogHelper.getInstance().showPermissionDialog(VoiceSignatureActivity.this, deniedName);
            }

            @Override
            public void onRequestFail() {

            }

            @Override
            public void onExplainResult(List<String> explainList) {
            }
        }, permissions);
    }

    // 开始播放录制的语音
    public void startPlaying() {
        // The shared recording flag is also raised during playback. stopPlaying, onPause and the
        // submit and discard paths clear it again.
        RecordStateUtils.currentRecording = true;
        playImg.setVisibility(View.INVISIBLE);
        stopImg.setVisibility(View.VISIBLE);
        // Resets the clock to zero seconds before the playback countdown starts counting down.
        timeTv.setText(TimeFormatUtils.formatDuration(TimeUnit.MINUTES.toSeconds(0)));

        // Plays the file at the recorder's current path. The completion listener only swaps the
        // icons back; resetting the clock and progress is left to stopPlaying, which the
        // countdown's onFinish calls.
        MediaPlayerHelper.getInstance(VoiceSignatureActivity.this).play(AudioPlayer.getInstance().getPath(), false, false, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playImg.setVisibility(View.VISIBLE);
                stopImg.setVisibility(View.INVISIBLE);
            }
        }, null);

        // 启动播放倒计时进度条
        playProgressView.startCountDown(recordDuration, new BaseCountDownCircleProgressView.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Here the clock shows the time left. For example, a 7,400 ms take starts at 7 s
                // and counts toward 0.
                playDuration = millisUntilFinished;
                timeTv.setText(TimeFormatUtils.formatDuration(TimeUnit.MILLISECONDS.toSeconds(playDuration)));
            }

            @Override
            public void onFinish() {
                timeTv.setText(TimeFormatUtils.formatDuration(TimeUnit.MILLISECONDS.toSeconds(playDuration)));
                // Ending the countdown stops the player too, even if audio is still running,
                // because the countdown length equals recordDuration.
                stopPlaying();
            }
        });
    }

    // 结束播放录制的语音
    public void stopPlaying() {
        // Clears the flag raised in startPlaying and returns the ring to empty, ready for another
        // preview.
        RecordStateUtils.currentRecording = false;
        playImg.setVisibility(View.VISIBLE);
        stopImg.setVisibility(View.INVISIBLE);
        MediaPlayerHelper.getInstance(VoiceSignatureActivity.this).stop2();
        timeTv.setText(TimeFormatUtils.formatDuration(TimeUnit.MILLISECONDS.toSeconds(0)));
        playProgressView.release();
        playProgressView.setProgress(0);
    }

    // 提交录制
    public void submitRecording() {
        // Stops any running preview before touching the file, so playback does not overlap the
        // upload.
        MediaPlayerHelper.getInstance(VoiceSignatureActivity.this).stop2();
        playProgressView.release();
        RecordStateUtils.currentRecording = false;
        // Uploads the same path that AudioPlayer recorded to and that startPlaying played.
        File file = new File(AudioPlayer.getInstance().getPath());
        if (file.exists()) {
            // The UI goes back to idle before the upload starts, so the preview and submit
            // controls are hidden while loading shows.
            resetRecordingUi();
            // 提交录音文件到服务器
            showLoading();
            CosUploadManager2.getInstance().uploadFile(file, new CosUploadManager2.UploadResultCallback() {
                @Override
                public void cosUploadSuccess(String cosUrl) {

                    // The upload callback's work is moved onto the UI thread because it updates
                    // views and calls the presenter.
                    ThreadUtils.runOnUiThread(() -> {
                        // Measures the uploaded audio through its URL. If it is under 5 seconds,
                        // publishing stops there: loading is hidden and the local file is not
                        // deleted.
                        double duration = AudioPlayer.getInstance().getAudioDuration(cosUrl);
                        if (duration < 5) {
                            ToastUtils.showShort("语音上传失败，请重新上传");
                            hideLoading();
                            return;
                        }
                        // The local recording is deleted only after the uploaded copy passes the
                        // length check.
                        AudioPlayer.getInstance().delete();
                        Map<String, Object> pamams = new HashMap<>();
                        pamams.put("voiceSignUrl", cosUrl);
                        // Sent as whole seconds, truncated. For example, 7,400 ms becomes 7.
                        // onVoiceSignUpdated later reads this entry back as a Long.
                        pamams.put("voiceDuration", TimeUnit.MILLISECONDS.toSeconds(recordDuration));
                        presenter.publishVoiceSign(VoiceSignatureActivity.this, pamams);
                    });

                }

                @Override
                public void cosUploadSuccess(List<String> cosUrl) {

                }

                @Override
                public void cosUploadFail() {
                    // When the upload fails, the local file stays on disk and the UI is already
                    // reset, so the user records again.
                    ThreadUtils.runOnUiThread(() -> {
                        hideLoading();
                        ToastUtil.toastShortMessage("上传录音失败，您可以尝试重新录制上传");
                    });
                }
            });
        } else {
            // Reached when the recorder's path has no file, for example after a short take was
            // deleted.
            ToastUtils.showShort("语音文件不存在，请重新录制");
        }
    }

    // 重置录制界面
    public void resetRecordingUi() {
        // Idle stage: the start button, limit label, sample text and random controls are shown,
        // and all recording and preview controls are hidden.
        startRecordBtn.setVisibility(View.VISIBLE);
        recordingLimitTv.setVisibility(View.VISIBLE);
        recordingLayout.setVisibility(View.INVISIBLE);
        playImg.setVisibility(View.INVISIBLE);
        stopImg.setVisibility(View.INVISIBLE);
        submitRecordingImg.setVisibility(View.INVISIBLE);
        reRecordingImg.setVisibility(View.INVISIBLE);
        playingLayout.setVisibility(View.INVISIBLE);
        reRecordingTv.setVisibility(View.INVISIBLE);
        auditionTv.setVisibility(View.INVISIBLE);
        recordExampleTv.setVisibility(View.VISIBLE);
        submitRecordingTv.setVisibility(View.INVISIBLE);
        recordRandomIv.setVisibility(View.VISIBLE);
        randomTxtTv.setVisibility(View.VISIBLE);
        recordingLimitTv.setText("点击开始录制");
        timeTv.setText("00:00");
    }

    // 初始化录制进度条
    public final void initRecordProgress() {
        timeTv.setText(TimeFormatUtils.formatDuration(TimeUnit.MINUTES.toSeconds(0)));
        // The ring counts down 16 s. With recordDuration = 16,000 − remaining, a tick with 9,000
        // ms left gives 7,000 ms elapsed, shown as 7 s.
        recordProgressView.startCountDown(TimeUnit.SECONDS.toMillis(16), new BaseCountDownCircleProgressView.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // recordDuration holds the time elapsed since the countdown started, as of the
                // latest tick. stopRecording checks it against 5, startPlaying uses it as the
                // playback countdown length, and submitRecording sends it as voiceDuration.
                recordDuration = TimeUnit.SECONDS.toMillis(16) - millisUntilFinished;
                timeTv.setText(TimeFormatUtils.formatDuration(TimeUnit.MILLISECONDS.toSeconds(recordDuration)));
            }

            @Override
            public void onFinish() {
                //录音倒计时结束后，停止录音
                timeTv.setText(TimeFormatUtils.formatDuration(TimeUnit.MILLISECONDS.toSeconds(recordDuration)));
                // When the countdown runs out, the take is stopped automatically, as if the user
                // had tapped the recording area.
                stopRecording();
            }
        });
    }

    // 停止录制
    public void stopRecording() {
        // Calls less than 1 second after the previous accepted call are ignored completely. This
        // stops a tap and the countdown's onFinish, or a double tap, from stopping the same take
        // twice.
        long currentTime = System.currentTimeMillis();

        // 检查当前时间和上一次点击的时间间隔
        if (currentTime - lastRecordClickTime > 1000) {
            // 超过1秒，执行停止录制操作
            RecordStateUtils.currentRecording = false;

            // 更新上次点击时间
            lastRecordClickTime = currentTime;

            // Switches to the preview stage: play, submit, re-record and audition controls are
            // shown, and the start and recording views are hidden.
            startRecordBtn.setVisibility(View.INVISIBLE);
            recordingLayout.setVisibility(View.INVISIBLE);
            recordingLimitTv.setVisibility(View.INVISIBLE);
            playImg.setVisibility(View.VISIBLE);
            stopImg.setVisibility(View.INVISIBLE);
            submitRecordingImg.setVisibility(View.VISIBLE);
            reRecordingImg.setVisibility(View.VISIBLE);
            reRecordingTv.setVisibility(View.VISIBLE);
            auditionTv.setVisibility(View.VISIBLE);
            submitRecordingTv.setVisibility(View.VISIBLE);
            // Truncated to whole seconds before the 5-second check, so 4,900 ms becomes 4 and is
            // rejected, while 5,000 ms becomes 5 and is kept.
            long duration = TimeUnit.MILLISECONDS.toSeconds(recordDuration);

            // 停止录音
            AudioPlayer.getInstance().stopRecord();
            // Stops the recording ring, and playProgressView is then filled to 100 as its starting
            // point for playback.
            recordProgressView.release();
            playingLayout.setVisibility(View.VISIBLE);
            playProgressView.setProgress(100);

            // 判断录制时间是否小于5秒
            if (duration < 5) {
                // Too-short take: the UI goes straight back to idle and the file is deleted,
                // replacing the preview controls just shown.
                resetRecordingUi();
                // 删除录制的文件
                AudioPlayer.getInstance().delete();
                ToastUtil.toastShortMessage("录制时间不足5秒，请重新录制");
            } else {
                // After 500 ms the play button is clicked programmatically, which goes through
                // onClick into startPlaying. The isFinishing check skips this if the screen is
                // closing by then.
                playImg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        playImg.performClick();
                        ToastUtil.toastShortMessage("已录制，正在试听");
                    }
                }, 500);
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showVoiceSignInfo(VoiceSignSimpleResponse response) {
        // Any exception while reading the samples is printed, and the prompt then keeps whatever
        // sampleWords held before.
        try {
            List<VoiceSignSimpleResponse.VoiceSignSimple> samples = response.getSamples();
            if (null != samples && !samples.isEmpty()) {
                // Walks the first three samples and takes the first phrase that differs from the
                // current one, stopping early at an empty phrase. For example, with current phrase
                // A and samples A, B, C, it picks B. The GIF URL is chosen the same way on its
                // own.
                for (int i = 0; i <= 2; i++) {
                    String words = samples.get(i).getWords();
                    if (TextUtils.isEmpty(words)) {
                        break;
                    } else {
                        if (!words.equals(sampleWords)) {
                            sampleWords = words;
                            break;
                        }
                    }
                }
                for (int i = 0; i <= 2; i++) {
                    String gifUrl = samples.get(i).getGifUrl();
                    if (TextUtils.isEmpty(gifUrl)) {
                        break;
                    } else {
                        if (!gifUrl.equals(sampleGifUrl)) {
                            sampleGifUrl = gifUrl;
                            break;
                        }
                    }
                }
            }
            // Only the phrase is shown here; sampleGifUrl is only stored.
            recordExampleTv.setText(sampleWords);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVoiceSignUpdated(Map<String, Object> params) {
        hideLoading();
        // Expects the map to carry voiceSignUrl and voiceDuration, as submitRecording built it.
        signUrl = params.get("voiceSignUrl").toString();

        // The cast works because submitRecording stores a boxed long; any other numeric type would
        // throw here.
        long voiceDuration = (Long) params.get("voiceDuration");

        Intent intent = new Intent();
        // Sends the new URL and its length in seconds back to the caller with RESULT_OK, then
        // closes the screen.
        intent.putExtra("sign_status", "0");
        intent.putExtra("voice_duration", voiceDuration);
        intent.putExtra("sign_url", signUrl);

        setResult(RESULT_OK, intent);
        ToastUtils.showShort("发布成功");
        finish();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cleanup runs only when the screen is finishing, so a normal pause, such as the
        // permission dialog, leaves the recording running.
        if (isFinishing()) {
            RecordStateUtils.currentRecording = false;
            // A visible recording layout means a take is still running, so only then is the
            // recorder stopped.
            if (recordingLayout.getVisibility() == View.VISIBLE) {
                AudioPlayer.getInstance().stopRecord();
            }
            recordProgressView.release();
            playProgressView.release();
            MediaPlayerHelper.getInstance(VoiceSignatureActivity.this).stop2();
        }
    }

    //展示放弃当前录音的dialog
    public void showDiscardDialog() {
        // Discarding happens only after the user confirms in this dialog; dismissing it keeps the
        // current take.
        DeleteDialog dialog = new DeleteDialog(this);
        dialog.setContent("是否放弃当前录音？");
        dialog.setCallBack(() -> {
            discardRecording();
        });
        XPopup.Builder popup_builder = new XPopup.Builder(this).navigationBarColor(Color.BLACK);
        popup_builder.asCustom(dialog).show();
    }

    /**
     * Returns to idle, stops any preview and clears the shared flag, but leaves the recorded file
     * on disk.
     */
    private void discardRecording() {
        resetRecordingUi();
        MediaPlayerHelper.getInstance(VoiceSignatureActivity.this).stop2();
        playProgressView.release();
        RecordStateUtils.currentRecording = false;
    }
}
