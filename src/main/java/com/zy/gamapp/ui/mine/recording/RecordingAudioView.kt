/*
 * A press-and-hold voice recorder widget. Pressing the record button checks call, live and
 * voice-room status, asks for storage and microphone permissions, then starts AudioPlayer
 * recording together with a countdown ring of recordMaxTime seconds. Dragging upward past 67dp
 * switches to cancelling. Releasing, or the countdown ending, goes through resetRecordState, which
 * runs stopRecording and only then clears the state fields. Depending on releaseToFinished, a kept
 * clip is either handed straight to recordListener or shown with audition, re-record and submit
 * controls. Submit uploads through CosUploadManager2 and reports the resulting URL. attachActivity
 * must run before any press or submit, because activity0 and mLoadDialog are lateinit.
 */
package com.zy.gamapp.ui.mine.recording

import app.dialog.LoadingDialog
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.VolumeUtils
import com.cy.yuetian.R
import com.tencent.liteav.showlive.ui.common.LiveConstants
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.config.CallConfig
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.ViewUtils
import com.zy.gamapp.databinding.IncludeRecordViewBinding
import com.zy.gamapp.family.Router
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.helper.MediaPlayerHelper
import com.zy.gamapp.manager.CosUploadManager2
import com.zy.gamapp.utils.LogUtils2
import com.zy.gamapp.utils.PermissionUtils2
import com.zy.gamapp.utils.AudioPathUtils
import com.zy.gamapp.utils.ThreadUtils
import com.zy.gamapp.utils.TimeFormatUtils
import com.zy.gamapp.widgets.BaseCountDownCircleProgressView
import java.io.File
import java.util.concurrent.TimeUnit

open class RecordingAudioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var binding: IncludeRecordViewBinding

    // 状态管理
    private enum class State { IDLE, RECORDING, CANCELLING }

    /**
     * Starts as IDLE, becomes RECORDING once permissions are granted, and becomes CANCELLING while
     * the finger is beyond the threshold. ACTION_DOWN starts a recording only from IDLE, so a
     * second press during a recording is ignored.
     */
    private var state: State = State.IDLE

    // 触摸处理
    private var downY = 0f
    private var downX = 0f
    private var lastY = 0f

    /**
     * Gates MOVE and UP handling and the countdown's onFinish. It is set only in onRequestSuccess
     * and cleared in resetRecordState, so whichever of release or countdown end comes first stops
     * the recording, and the later one does nothing.
     */
    private var isRecording = false
    /**
     * Read at release to report whether the take was cancelled, and read by stopRecording to
     * decide whether to discard the file.
     */
    var isCancelling = false
        private set
    private var recordEndTime = 0L
    /**
     * Both thresholds are 67dp, so any move that passes the outer check also passes the inner one.
     * For example, at density 3 both are 201px.
     */
    private var cancelThreshold = 0f
    private var confirmThreshold = 0f
    private val tag = "RecordingAudioView"
    private var audioPath: String ?= null
    private var recordName :String ?= null
    /**
     * Chooses between the two completion paths in stopRecording: hand the clip over on release, or
     * show it for review.
     */
    private var releaseToFinished: Boolean = false
    lateinit var activity0: AppCompatActivity
    private lateinit var mLoadDialog: LoadingDialog
    /**
     * Holds the last non-zero remaining-time value from the recording countdown, not the time
     * recorded so far. It is shown by resetPlayback and by the countdown's onFinish.
     */
    private var elapsedMillis: Long = 0L
    open var recordListener: RecordListener? = null
    /**
     * Captured once in initView. It is written back to the music stream before playback and at the
     * end of the review path of stopRecording.
     */
    private var originalVolume = 0

    /**
     * Seconds. Both countdown rings convert it with TimeUnit.SECONDS.toMillis, so 16 becomes 16000
     * ms.
     */
    open var recordMaxTime: Long = 16L

    /**
     * Last remaining value from the playback countdown, so the playback onFinish can still display
     * it.
     */
    private var millisUntilFinished: Long = 0

    init {
        // 使用 ViewBinding 加载布局
        binding = IncludeRecordViewBinding.inflate(LayoutInflater.from(context), this, true)
        // initView runs before the thresholds are assigned. This is harmless, because the
        // thresholds are read only in MOVE events, which arrive after construction.
        initView()
        state = State.IDLE
        cancelThreshold = dpToPx(67f)
        confirmThreshold = dpToPx(67f)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun resetViews(){
        binding.startRecordBtn.visibility = VISIBLE
        ViewUtils.hide(binding.recordingLayout)
        ViewUtils.hide(binding.recordProgressView)

        binding.recordProgressView.setProgress(0f)
        binding.recordProgressView.setFinishedStrokeColor(ContextCompat.getColor(context, R.color.countdown_progress_finished))
        binding.recordProgressView.setUnfinishedStrokeColor(ContextCompat.getColor(context, R.color.countdown_progress_unfinished))
        binding.recordProgressView.refresh()
        // 重置播放进度条
        binding.playProgressView.setFinishedStrokeColor(Color.parseColor("#FF528C"))
        binding.playProgressView.setUnfinishedStrokeColor(Color.parseColor("#23FF528C"))
        binding.playProgressView.refresh()
        binding.playImg.visibility = INVISIBLE
        binding.stopImg.visibility = INVISIBLE
        binding.submitRecordingImg.visibility = INVISIBLE
        binding.reRecordingImg.visibility = INVISIBLE
        binding.playingLayout.visibility = GONE
        binding.reRecordingTv.visibility = INVISIBLE
        binding.auditionTv.visibility = INVISIBLE
        binding.submitRecordingTv.visibility = INVISIBLE


        binding.timeTv.text = "00:00"
        ViewUtils.visible(binding.timeTv)

        ViewUtils.hide(binding.leftHzView)
        binding.leftHzView.setWaveColor(Color.parseColor("#8F9AA6"))
        binding.leftHzView.setMaxAmplitude(100f)
        binding.leftHzView.setMinAmplitude(0f)

        binding.rightHzView.setWaveColor(Color.parseColor("#8F9AA6"))
        binding.rightHzView.setMaxAmplitude(100f)
        binding.rightHzView.setMinAmplitude(0f)
        ViewUtils.hide(binding.rightHzView)

        binding.recordVoiceText.setTextColor(Color.parseColor("#8F9AA6"))
        binding.recordVoiceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)  // 会删除之前设置的图标
        binding.recordVoiceText.text = "按住说话"  // 可选：重置为默认文本
        binding.recordVoiceText.setTextColor(Color.BLACK)
        ViewUtils.hide(binding.recordVoiceText)

        binding.startRecordBtn.setImageResource(R.mipmap.ic_audio_record_prepare)

        binding.startRecordBtn.isClickable = true
        binding.startRecordBtn.isEnabled = true
        binding.startRecordBtn.isFocusable = true


        // 触摸事件分发处理（长按录音控制）
        binding.startRecordBtn.setOnTouchListener { _, event ->
            when (event.action) {
                // Coordinates are local to the button. onTouchDown only starts the permission
                // flow, so recording actually begins later in onRequestSuccess. onRecordPressed
                // fires even if the call, live or permission checks then refuse.
                MotionEvent.ACTION_DOWN -> {
                    LogUtils2.log("RecordingAudioView", "ACTION_DOWN")
                    if (state == State.IDLE) {
                        downX = event.x
                        downY = event.y
                        lastY = event.y
                        onTouchDown()
                        recordListener?.onRecordPressed()
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    if (isRecording) {
                        val curY = event.y
                        // Y grows downward, so an upward drag gives a positive delta. For example,
                        // down at 300 and now at 80 gives 220, which exceeds 201px at density 3
                        // and enters cancelling.
                        val deltaY = downY - curY
                        val deltaX = Math.abs(downX - event.x)
                        val wantZoomIn = deltaX > dpToPx(20f)

                        if (deltaY > cancelThreshold) {
                            // The transition guard makes onCancelling fire once per crossing, not
                            // on every move event.
                            if (!isCancelling) {
                                setIsCancelling(true)
                                recordListener?.onCancelling()
                            }
                            if (deltaY > confirmThreshold) {
                                binding.recordVoiceText.setTextColor(Color.parseColor("#FF528C"))
                                binding.recordVoiceText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_delete_audio, 0, 0, 0)
                                binding.recordVoiceText.text = "松手取消发送"
                                ViewUtils.show(binding.leftHzView)
                                ViewUtils.show(binding.rightHzView)
                                ViewUtils.show(binding.timeTv)
                                binding.startRecordBtn.setImageResource(R.mipmap.ic_audio_record_cancel)
                                binding.recordProgressView.setFinishedStrokeColor(Color.parseColor("#FF528C"))
                                binding.recordProgressView.setUnfinishedStrokeColor(Color.parseColor("#23FF528C"))
                                binding.recordProgressView.refresh()
                            }
                            invalidate()
                        } else {
                            // Dragging back below the threshold leaves cancelling: onCancelRecord
                            // fires and the colours, icon and prompt return to the recording look.
                            if (isCancelling) {
                                setIsCancelling(false)
                                recordListener?.onCancelRecord()
                                binding.recordVoiceText.setTextColor(Color.parseColor("#8F9AA6"))
                                binding.recordVoiceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)  // 会删除之前设置的图标
                                binding.recordProgressView.setFinishedStrokeColor(ContextCompat.getColor(context, R.color.countdown_progress_finished))
                                binding.recordProgressView.setUnfinishedStrokeColor(ContextCompat.getColor(context, R.color.countdown_progress_unfinished))
                                binding.recordProgressView.refresh()
                                binding.recordVoiceText.setTextColor(Color.parseColor("#8F9AA6"))
                                ViewUtils.hide(binding.timeTv)
                                binding.recordVoiceText.text = "松手发送，上滑取消"
                                ViewUtils.hide(binding.leftHzView)
                                ViewUtils.hide(binding.rightHzView)
                                binding.startRecordBtn.setImageResource(R.mipmap.ic_audio_record_prepare)
                            }
                        }
                    }
                }

                // Setting -1 marks the finger as lifted. onRequestSuccess checks this so that a
                // permission grant arriving after release does not start a recording. isCancelling
                // is copied first because resetRecordState clears it.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    downX = -1f
                    downY = -1f
                    if (isRecording) {
                        val cancelled = isCancelling
                        resetRecordState()
                        recordListener?.onRecordEnd(cancelled)
                    }
                }
            }
            // Consuming every event keeps the button receiving the MOVE and UP events of the
            // gesture.
            return@setOnTouchListener true
        }

        // Re-record stops playback and deletes the recorded file. It then posts resetViews 20 ms
        // later rather than calling it directly.
        ViewUtils.click(binding.reRecordingImg){
            // 重置进度条
            binding.recordProgressView.reset()
            binding.playProgressView.reset()
            resetPlayback()
            AudioPlayer.getInstance().delete()
            binding.reRecordingImg.postDelayed({
                resetViews()
            },20)
        }
        ViewUtils.click(binding.submitRecordingImg){
            uploadRecording()
        }
        ViewUtils.click(binding.playImg){
            startPlayback()
        }
        ViewUtils.click(binding.stopImg){
            resetPlayback()
        }
    }

    private fun initView() {
        originalVolume = VolumeUtils.getVolume(AudioManager.STREAM_MUSIC)
        binding.recordProgressView.setHasFlag(false)
        resetViews()
    }

    private fun uploadRecording() {
        // Playback is stopped before the file is read for upload.
        MediaPlayerHelper.getInstance(context).stop2()
        // Both the file and the reported duration come from AudioPlayer's current recording, not
        // from audioPath.
        val audioFile =  File(AudioPlayer.getInstance().path)
        val duration = AudioPlayer.getInstance().duration
        // If the file does not exist, nothing happens: no dialog and no message.
        if (audioFile.exists()) {
            // mLoadDialog exists only after attachActivity. Calling this without it throws for an
            // uninitialised lateinit.
            mLoadDialog.show()
            CosUploadManager2.getInstance().uploadFile(audioFile,object : CosUploadManager2.UploadResultCallback{
                override fun cosUploadFail() {
                    // Each callback posts to the UI thread before touching the dialog or the
                    // views.
                    ThreadUtils.runOnUiThread {
                         mLoadDialog.dismiss()
                         ToastUtil.toastShortMessage("上传录音失败，您可以尝试重新上传")
                    }
                }

                override fun cosUploadSuccess(accessUrl: String) {
                    ThreadUtils.runOnUiThread {
                        resetViews()
                        // Measures the duration of the uploaded URL. The value passed on below is
                        // the duration read before upload.
                        val duration2 =  AudioPlayer.getInstance().getAudioDuration(accessUrl)
                        // An uploaded clip shorter than 5 seconds is reported as a failure. The
                        // views are reset once the upload succeeds, and the local file is not
                        // deleted on this path.
                        if (duration2 < 5) {
                            ToastUtils.showShort("语音上传失败，请重新上传")
                            mLoadDialog.dismiss()
                            return@runOnUiThread
                        }
                        // Only an accepted upload deletes the local file, before the listener is
                        // notified.
                        AudioPlayer.getInstance().delete()
                        notifyRecordFinished(accessUrl,duration)
                    }
                }

                override fun cosUploadSuccess(accessUrl: List<String>) {

                }

            })
        }
    }


    /**
     * Keeps isCancelling and state in step. Passing the current value changes neither.
     */
    private fun setIsCancelling(value: Boolean) {
        if (isCancelling != value) {
            isCancelling = value
            state = if (value) State.CANCELLING else State.RECORDING
        }
    }


    /**
     * Plays AudioPlayer's file through MediaPlayerHelper while the playback ring counts down the
     * full recordMaxTime, whatever the clip length. Completion and countdown end each restore the
     * play button.
     */
    private fun startPlayback() {
        // 播放逻辑
        binding.playImg.visibility = INVISIBLE
        binding.stopImg.visibility = VISIBLE
        binding.timeTv.text = TimeFormatUtils.formatDuration(TimeUnit.MINUTES.toSeconds(0));
        // Restores the captured music volume so the audition is heard at that level.
        VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, originalVolume, AudioManager.FLAG_PLAY_SOUND)
        MediaPlayerHelper.getInstance(context).play(
            AudioPlayer.getInstance().path, false, false,
            MediaPlayer.OnCompletionListener {
                onPlayComplete(it)
            },
            object : MediaPlayerHelper.PlayerCallback {
                override fun onError() {

                }

                override fun stop() {
                    binding.playProgressView.reset()
                }
            })
        binding.playProgressView.startCountDown(TimeUnit.SECONDS.toMillis(recordMaxTime),
            object : BaseCountDownCircleProgressView.CountDownListener {
                override fun onTick(millisUntilFinished: Long) {
                    // Stored in the field as well, so onFinish can show the last remaining value.
                    this@RecordingAudioView.millisUntilFinished = millisUntilFinished;
                    binding.timeTv.text =
                        TimeFormatUtils.formatDuration(TimeUnit.MILLISECONDS.toSeconds(this@RecordingAudioView.millisUntilFinished));
                }

                override fun onFinish() {
                    binding.timeTv.text =
                        TimeFormatUtils.formatDuration(TimeUnit.MILLISECONDS.toSeconds(this@RecordingAudioView.millisUntilFinished));
                    resetPlayback()
                }
            })
    }

    private fun onPlayComplete(mp: MediaPlayer?) {
        binding.playImg.visibility = VISIBLE
        binding.stopImg.visibility = INVISIBLE
        binding.playProgressView.reset()
    }

    /**
     * Stops AudioPlayer and decides the clip's fate: discard if cancelled, hand over in release
     * mode, or otherwise enforce a minimum length and show review controls.
     */
    private fun stopRecording() {
        binding.recordProgressView.reset()
        val audioPlayer = AudioPlayer.getInstance()
        audioPlayer.stopRecord()
        // A cancelled take is deleted, and the method returns before the volume is restored.
        if (isCancelling) {
            resetViews()
            audioPlayer.delete()
            return // 已取消，不处理.mp3 文件
        }

        recordEndTime = System.currentTimeMillis()
        // Integer division truncates to whole seconds. For example, 4999 ms becomes 4, which the
        // five-second rule below rejects.
        val duration = AudioPlayer.getInstance().getDuration() / 1000L
        val fgFinished = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)
        // Release mode needs only one whole second. It passes the path and the undivided
        // getDuration value to onRecordComplete, then returns before the volume restore.
        if (releaseToFinished) {
            if (duration < 1) {
                resetViews()
                audioPlayer.delete()
                ToastUtil.toastShortMessage("录制时间过短")
                return
            }
            // 松开完成
            recordListener?.onRecordComplete(AudioPlayer.getInstance().getPath(), AudioPlayer.getInstance().duration)
            resetViews()
            return
        } else {
            // 检查最小录制时间
            if (duration < 5) {
                 resetViews()
                 audioPlayer.delete()
                ToastUtil.toastShortMessage("录制时间不足5秒，请重新录制")
            } else {
                binding.playImg.visibility = VISIBLE
                binding.playingLayout.visibility = VISIBLE
                binding.stopImg.visibility = INVISIBLE
                binding.submitRecordingImg.visibility = VISIBLE
                binding.reRecordingImg.visibility = VISIBLE
                binding.reRecordingTv.visibility = VISIBLE
                binding.auditionTv.visibility = VISIBLE
                binding.submitRecordingTv.visibility = VISIBLE
                ViewUtils.show(binding.playingLayout)
                binding.playProgressView.setProgress(binding.recordProgressView.getProgress())
                binding.playProgressView.setMax(binding.recordProgressView.getMax())

                ViewUtils.show(binding.playImg)
                ViewUtils.hide(binding.stopImg)
                ViewUtils.show(binding.leftHzView)
                ViewUtils.show(binding.rightHzView)
                ViewUtils.show(binding.recordProgressView)
                ViewUtils.visible(binding.recordVoiceText)
                binding.recordingLayout.visibility = INVISIBLE
                ViewUtils.hide(binding.timeTv)
                ViewUtils.show(binding.startRecordBtn)
            }
        }
        // Reached only on the review path, for both short and kept clips.
        VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, originalVolume, AudioManager.FLAG_PLAY_SOUND)
    }

    /**
     * The recording ring counts down recordMaxTime. Each tick shows the remaining seconds and
     * stores non-zero remainders in elapsedMillis. When the ring finishes, the recording ends
     * exactly as on release.
     */
    private fun startCountDown() {
        LogUtils2.debug(tag, " startCountDown 当前时间 " + elapsedMillis)
        binding.timeTv.text = TimeFormatUtils.formatDuration(TimeUnit.MINUTES.toSeconds(0));
        binding.recordProgressView.startCountDown(
            TimeUnit.SECONDS.toMillis(recordMaxTime),
            object : BaseCountDownCircleProgressView.CountDownListener {

                override fun onFinish() {
                    LogUtils2.debug(tag, " onFinish 当前时间 " + elapsedMillis)
                    binding.timeTv
                        .text = TimeFormatUtils.formatDuration(
                        TimeUnit.MILLISECONDS
                            .toSeconds(elapsedMillis));
                    // If the finger was already lifted, isRecording is false and the take is not
                    // stopped a second time.
                    if (isRecording) {
                        val cancelled: Boolean = isCancelling
                        resetRecordState()
                        recordListener?.onRecordEnd(cancelled)
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Skipping a zero tick leaves elapsedMillis at the last positive remainder.
                    if (millisUntilFinished != 0L) {
                        setAudioMillisUntilFinished(millisUntilFinished)
                    }
                    LogUtils2.debug(tag, " onTick 当前时间 " + elapsedMillis)
                    binding.timeTv
                        .text = TimeFormatUtils.formatDuration(
                        TimeUnit.MILLISECONDS
                            .toSeconds(
                                millisUntilFinished
                            )
                    );
                }
            })
    }

    /**
     * 传入 AppCompatActivity，用于权限请求与 Dialog 弹窗
     */
      fun attachActivity(activity: AppCompatActivity) {
        // Must be called before the first press, because checkAndStartRecord uses activity0, and
        // before the first submit, which uses mLoadDialog.
        this.activity0 = activity
        mLoadDialog = LoadingDialog(activity)
        mLoadDialog.setMessage("正在上传")
    }

    /**
     *  重置播放状态
     */
    fun resetPlayback() {
        // Called from the stop button, re-record, upload-free resets and the playback countdown's
        // end. It stops MediaPlayerHelper and resets the playback ring.
        binding.playImg.visibility = VISIBLE
        binding.stopImg.visibility = INVISIBLE
        MediaPlayerHelper.getInstance(context).stop2()
        binding.timeTv
            .text = TimeFormatUtils.formatDuration(
            TimeUnit.MILLISECONDS
                .toSeconds(elapsedMillis));
        binding.playProgressView.reset()
    }

    /**
     * 通知录制完成回调
     */
    private fun notifyRecordFinished(accessUrl :String,duration :Int) {
        // A null recordName is reported as an empty string. The duration is the AudioPlayer value
        // captured before upload.
        recordListener?.onUploadRecord(accessUrl,recordName ?: "",duration)
        mLoadDialog.dismiss()
    }

    /**
     * 检查并启动语音录制
     */
    private fun checkAndStartRecord() {
        // The three refusals are checked in this order. Each shows a toast and returns before any
        // permission dialog appears.
        if (CallConfig.isSmallCalling){
            ToastUtil.toastShortMessage("您正在通话中，请稍后再尝试")
            return
        }
        if (LiveConstants.isInLive){
             ToastUtil.toastShortMessage("正在观看直播中，请稍后再尝试");
             return
        }
        if (Router.isInTalkLiveRoom()){
             ToastUtil.toastShortMessage("语音聊天中，无法使用此功能~");
             return;
        }
        // The explanation dialog is shown and the permission request is issued immediately after
        // it, without waiting for the dialog to close.
        DialogHelper.getInstance().showPermissionDesDialog(context, "存储，麦克风权限说明",
            "需要开启存储和麦克风权限，以保证您能正常录制，保存以及上传您的语音文件。",
            PermissionUtils2.STORAGE_AUDIO_PERMISSIONS
        )
        val permissions: Array<String> = PermissionUtils2.STORAGE_AUDIO_PERMISSIONS
        PermissionUtils2.requestPermissions(activity0,
            object : PermissionUtils2.PermissionCallback {
                override fun onForwardToSettings(deniedList: List<String>) {
                    // Starts with a space and appends names with trailing spaces. For example,
                    // both denied gives " 存储 麦克风 ", which is trimmed to "存储 麦克风" and then joined
                    // as "存储、麦克风".
                    var deniedPermissionsName: String = " "
                    for (deniedPermission in deniedList) {
                        if (deniedPermission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                            deniedPermissionsName += "存储 "
                        }
                        if (deniedPermission == Manifest.permission.RECORD_AUDIO) {
                            deniedPermissionsName += "麦克风 "
                        }
                    }
                    // 去掉首尾空格，权限名之间用顿号分隔
                    val trimmedName = deniedPermissionsName.trim { it <= ' ' }
                    val permissionsText =
                        if (trimmedName.contains(" ")) Regex(" ").replace(trimmedName, "、") else trimmedName
                    DialogHelper.getInstance()
                        .showPermissionDialog(this@RecordingAudioView.activity0, permissionsText)
                }

                override fun onExplainResult(deniedList: List<String>) {
                }

                override fun onRequestSuccess() {
                    // downY is -1 only after ACTION_UP or CANCEL, so a grant that arrives after
                    // the finger lifted starts nothing.
                    if (downY == -1f) return  // 中途取消录制
                    // 打开 UI
                    isRecording = true
                    isCancelling = false
                    audioPath = AudioPathUtils.getAudioDir()+recordName+".mp3"
                    binding.startRecordBtn.visibility = VISIBLE
                    ViewUtils.hide(binding.recordingLayout)
                    state = State.RECORDING
                    binding.recordVoiceText.text = "松手发送，上滑取消"
                    binding.recordVoiceText.setTextColor(Color.parseColor("#8F9AA6"))

                    ViewUtils.hide(binding.timeTv)

                    // 缩放动画按钮
                    binding.startRecordBtn.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
                        .start()

                    // The ring starts before recording does, so the time shown includes any
                    // start-up delay of startRecord.
                    startCountDown() // 开始进度条动画
                    // Amplitude batches from AudioPlayer drive both waveform views with the same
                    // data.
                    AudioPlayer.getInstance().setAudioDataCount(10)
                    AudioPlayer.getInstance().setAudioDataListener {
                         binding.leftHzView.setAmplitudes(it)
                         binding.rightHzView.setAmplitudes(it)
                    }
                    AudioPlayer.getInstance().startRecord(null)
                }

                override fun onRequestFail() {
                    ToastUtil.toastShortMessage("获取权限失败")
                }
            }, *permissions
        )
    }


    /**
     * 重置录制与进度条状态
     */
    private fun resetRecordState() {
        // stopRecording must run before the flags are cleared, because it reads isCancelling to
        // decide whether to delete the file.
        stopRecording()
        state = State.IDLE
        isRecording = false
        isCancelling = false
        binding.startRecordBtn.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start()
    }

    /**
     * Public entry point. The touch listener also uses it on ACTION_DOWN in IDLE.
     */
    fun onTouchDown() {
        checkAndStartRecord()
    }

    private fun setAudioMillisUntilFinished(millisUntilFinished: Long) {
        this.elapsedMillis = millisUntilFinished
    }

    /**
     * Read when stopRecording runs, so changing it during a recording affects that take.
     */
    fun setReleaseToFinished(releaseToFinished: Boolean) {
        this.releaseToFinished = releaseToFinished
    }


    /**
     * Multiplies by display density. For example, 67dp at density 2.75 gives 184.25px.
     */
    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }


    /**
     * Order in a take: onRecordPressed on press, onCancelling and onCancelRecord on threshold
     * crossings, onRecordComplete (release mode) from inside stopRecording, then onRecordEnd.
     * onUploadRecord comes later, after a successful submit.
     */
    interface RecordListener {
        fun onRecordPressed()
        fun onCancelling()
        fun onCancelRecord()
        fun onRecordComplete(recordPath: String, duration: Int)

        fun onUploadRecord(audioUrl :String,recordName :String,duration :Int)
        fun onRecordEnd(isCancelled: Boolean)
    }
}
