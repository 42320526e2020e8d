/*
 * A bottom popup that lets the user pick up to four hobby tags from a given list and then reports
 * the picks. Callers set the tip texts, the available tags and any preset selection before the
 * popup is created, because onCreate binds the layout and initView reads those fields only once.
 * initView fills the text views and builds one TextView per tag inside the flexbox. Clicking a tag
 * toggles both its membership in clickedTags and its selected style. The confirm button passes
 * clickedTags to the HobbyListener, fires the DismissCallback and closes the popup, while the back
 * button only closes it.
 */
package com.zy.gamapp.ui.mine.editInfo

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import app.callback.DismissCallback
import com.cy.yuetian.R
import com.google.android.flexbox.FlexboxLayout
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.dp2px
import com.zy.gamapp.databinding.DialogEditHobbyPickerBinding
import com.zy.gamlib.base.ktx.setThrottleClickListener

class EditHobbyPickerDialog(mContext: Context) : BottomPopupView(mContext) {
    private lateinit var binding: DialogEditHobbyPickerBinding
    private var mainTips = ""
    private var subTips = ""
    private var tags: List<String> = emptyList()
    /**
     * Holds the current selection and is handed as-is to the listener on confirm; setClickedTags
     * stores a new mutable copy, so toggling never changes the caller's list.
     */
    private var clickedTags: MutableList<String> = mutableListOf()

    private var hobbyListener: HobbyListener? = null
    private var dismissCallback: DismissCallback? = null

    fun setMainTips(mainTips: String) {
        this.mainTips = mainTips
    }

    fun setSubTips(subTips: String) {
        this.subTips = subTips
    }

    fun setTags(tags: List<String>) {
        this.tags = tags
    }

    /**
     * Call this before the popup is created, since addTagView reads clickedTags to choose each
     * tag's starting style.
     */
    fun setClickedTags(tags: List<String>) {
        clickedTags = tags.toMutableList()
    }

    fun setOnHobbyListener(onHobbyListener: HobbyListener) {
        hobbyListener = onHobbyListener
    }

    fun setOnDismissCallback(onDismissCallback: DismissCallback) {
        dismissCallback = onDismissCallback
    }

    /**
     * The order is fixed: the listener receives the selection first, then the dismiss callback
     * runs, and only then does the popup close.
     */
    fun notifyAndDismiss() {
        hobbyListener?.onHobbyConfirmed(clickedTags)
        dismissCallback?.onDismiss()
        dismiss()
    }

    fun addTagView(tag: String) {
        val tagView = TextView(context).apply {
            text = tag
            val margin = dp2px(9)
            val verticalPadding = dp2px(6)
            setPadding(
                margin,
                verticalPadding,
                margin,
                verticalPadding
            )

            // The starting style mirrors the preset selection: selected tags get the select
            // background with white text, and all others get the plain background with black text.
            if (clickedTags.contains(tag)) {
                setBackgroundResource(R.drawable.shape_soul_tag_select_bg)
                setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                setBackgroundResource(R.drawable.shape_soul_tag_bg)
                setTextColor(Color.parseColor("#000000"))
            }
            textSize = 14f
            isSingleLine = true
            maxLines = 1

            setOnClickListener {
                // A selected tag can always be deselected, but a new tag is added only while fewer
                // than four are chosen; with four selected, a fifth click shows a toast and leaves
                // both the style and the list unchanged.
                if (clickedTags.contains(tag)) {
                    setBackgroundResource(R.drawable.shape_soul_tag_bg)
                    setTextColor(Color.parseColor("#000000"))
                    clickedTags.remove(tag)
                } else {
                    if (clickedTags.size >= 4) {
                        ToastUtil.toastShortMessage("最多选4个哦~")
                        return@setOnClickListener
                    }
                    setBackgroundResource(R.drawable.shape_soul_tag_select_bg)
                    setTextColor(Color.parseColor("#FFFFFF"))
                    clickedTags.add(tag)
                }
            }
        }
        binding.flexboxTag.addView(tagView)

        // The view gets FlexboxLayout.LayoutParams from the parent during addView, so the cast
        // must come after adding it, and reassigning the params applies the margins.
        val layoutParams = tagView.layoutParams as FlexboxLayout.LayoutParams
        layoutParams.marginEnd = dp2px(10) // 每个标签右边间距
        layoutParams.bottomMargin = dp2px(10) // 每个标签底部间距
        tagView.layoutParams = layoutParams
    }

    fun initView() {
        // Closes the popup without calling the listener or the dismiss callback.
        binding.lastStep.setThrottleClickListener {
            dismiss()
        }
        binding.nextStep.setThrottleClickListener {
            // Tag clicks stop at four, so this guard applies to a preset selection longer than
            // four passed in through setClickedTags.
            if (clickedTags.size > 4) {
                ToastUtil.toastShortMessage("最多选4个哦~")
                return@setThrottleClickListener
            }
            notifyAndDismiss()
        }
        // 1. 先设置提示文本
        binding.tvMainTips.text = mainTips
        binding.tvSubTips.text = subTips

        // 2. 初始化标签
        tags.forEach {
            addTagView(it)
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_edit_hobby_picker

    override fun onCreate() {
        super.onCreate()
        // binding must be set before initView runs, because initView uses it for every view.
        binding = DialogEditHobbyPickerBinding.bind(popupImplView)
        initView()
    }

    interface HobbyListener {
        fun onHobbyConfirmed(tags: List<String>)
    }
}
