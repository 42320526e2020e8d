/*
 * Bottom sheet where the user records a voice clip over a randomly picked template line and
 * submits it. When the view is created it wires the recording view's callbacks and asks
 * ChatViewModel for template words, then shows one at random. The next controls pick another line.
 * When an upload finishes, the recording flag decides the call: an edit sent with the shown text,
 * or a template sent with the title text. Both calls pass a callback that closes the sheet, and
 * the flag survives recreation through the saved-instance bundle.
 */
package com.zy.gamapp.ui.words

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zy.gamlib.base.mvvm.v.BaseBottomSheetDialogFragment
import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamlib.base.ktx.dpToPx
import com.zy.gamapp.databinding.FragmentRecordVoiceBinding
import com.zy.gamapp.model.responseBean.RecordResponse
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.pvp.ChatViewModel
import com.zy.gamapp.ui.mine.recording.RecordingAudioView
import com.zy.gamlib.base.ktx.setThrottleClickListener

class RecordVoiceBottomSheetFragment(private val activity0: AppCompatActivity?) : BaseBottomSheetDialogFragment() {
    /**
     * Passing null here lets the system re-create the fragment through a no-argument constructor.
     */
    constructor() : this(null)

    private lateinit var binding: FragmentRecordVoiceBinding
    /**
     * Scoped to the host activity, so the sheet shares its ChatViewModel; the first access needs
     * the fragment attached.
     */
    private val chatViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ChatViewModel::class.java)
    }
    private var recording = false
    private val voiceTemplates = arrayListOf<String>()
    /**
     * Falls back to the fixed label when the "extraCommon" argument is missing, null or blank.
     */
    private fun getTitleText() = arguments?.getString("extraCommon").takeIf { !it.isNullOrBlank() } ?: "快捷语音"

    /**
     * Replaces the cached list, treating null as empty; with no entries, randomOrNull gives null
     * and that null is what setText receives.
     */
    fun showRandomTemplate(list:List<String>?) {
        voiceTemplates.clear()
        voiceTemplates.addAll(list ?: emptyList())
        binding.contentTxt.setText(voiceTemplates.randomOrNull())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecordVoiceBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recordView.attachActivity(requireActivity() as AppCompatActivity)
        binding.recordView.recordListener = object : RecordingAudioView.RecordListener {
            override fun onCancelRecord() {

            }

            override fun onRecordEnd(isCancel: Boolean) {
                behavior?.setDraggable(true)
            }

            // Dragging is off while the button is held so the press does not move the sheet; end
            // and cancelling turn it back on.
            override fun onRecordPressed() {
                behavior?.setDraggable(false)
            }

            override fun onUploadRecord(accessUrl: String, path: String, duration: Int) {
                if (getRecording()) {
                    // Duration is divided by 1000 with integer division, so 2500 becomes 2 and
                    // anything under 1000 becomes 0.
                    chatViewModel.submitVoiceEditInfo(
                        accessUrl,
                        binding.contentTxt.text.toString(),
                        (duration / 1000).toInt(),
                        DismissAndNotifyCallback(this@RecordVoiceBottomSheetFragment)
                    )
                } else {
                    chatViewModel.submitVoiceTemplate(
                        accessUrl,
                        getTitleText(),
                        (duration / 1000).toInt(),
                        DismissAndNotifyFallbackCallback(this@RecordVoiceBottomSheetFragment)
                    )
                }
            }
            override fun onRecordComplete(recordPath: String, duration: Int) {

            }

            override fun onCancelling() {
                behavior?.setDraggable(true)
            }
        }
        // Tied to this fragment's lifecycle; a missing template list reaches showRandomTemplate as
        // null.
        chatViewModel.queryTemplateWords(object :
            LifecycleResponseCallback<RecordResponse>(this) {
            override fun onSuccessful(response: GamResponse<RecordResponse>) {
                super.onSuccessful(response)
                val data = response.data?.userSendVoiceTemplates
                showRandomTemplate(data)
            }
        })

        // Draws again from the same cache, so the same line can repeat.
        binding.nextTxt.setThrottleClickListener {
            binding.contentTxt.setText(voiceTemplates.randomOrNull())
        }
        binding.nextImg.setThrottleClickListener {
            // The image forwards to the text's handler so both share one action.
            binding.nextTxt.performClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved value wins; on first creation the field keeps its current value.
        recording = savedInstanceState?.getBoolean("recording", recording) ?: recording
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("recording", recording)
    }

    fun setRecording(value: Boolean) {
        recording = value
    }

    fun getRecording(): Boolean {
        return recording
    }
    override fun getSheetHeight(): Int {
        // Fixed sheet height of 400 dp, converted to pixels.
        return 400.dpToPx()
    }
    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
