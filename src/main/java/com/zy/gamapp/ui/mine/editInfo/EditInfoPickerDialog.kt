/*
 * Bottom popup that walks the user through a list of profile-info items, one ViewPager2 page per
 * item, and reports each choice to a SelectCallback. setDataList must be called before the popup
 * is created, because onCreate binds the layout and initView hands the list to the adapter only
 * then. Paging is driven by the adapter's StepListener: back and next move the pager, a final
 * selection fires the callback and dismisses, and stepping past the last page plays the closing
 * animation. A page-change callback shows or hides the step counter for each item.
 */
package com.zy.gamapp.ui.mine.editInfo

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.cy.yuetian.R
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.databinding.DialogEditInfoPickerBinding
import com.zy.gamlib.base.utils.SvgaUtils
import com.zy.gamlib.base.ktx.setThrottleClickListener
import com.zy.gamlib.base.ktx.setVisible
import com.zy.gamlib.base.ktx.setGone

class EditInfoPickerDialog(mContext: Context, var callBack: SelectCallback?) :
    BottomPopupView(mContext) {
    private lateinit var binding: DialogEditInfoPickerBinding
    /**
     * Defaults to 1 and is only replaced by setGender.
     */
    private var gender = 1

    /**
     * setDataList fills this with one entry per item, in the same order as dataList.
     */
    private val titleResIds: MutableList<Int?> = mutableListOf()
    private val hintResIds: MutableList<Int?> = mutableListOf()

    // 数据列表
    private var dataList: List<EditInfoPagerAdapter.EditInfoItem> = emptyList()

    private fun showIntro() {
        binding.clEnd.setVisible()
        binding.svgaPlayer.visibility = VISIBLE
        SvgaUtils.loadSvgaResource(
            "https://files.example/resource/info.svga",
            binding.svgaPlayer,
            true
        )
        // post runs after layout, so clEnd.height is measured by then; read earlier, it could be 0
        // and the slide would cover no distance.
        binding.clEnd.post {
            // Slide the layout up from the height of clEnd
            val animator = ObjectAnimator.ofFloat(
                binding.layout, "translationY",
                binding.clEnd.height.toFloat(), 0f
            )
            animator.duration = 500
            animator.interpolator = LinearInterpolator()
            animator.start()
            // The layout becomes visible as the animation starts at an offset of clEnd.height,
            // then slides to 0 over 500 ms.
            binding.layout.visibility = View.VISIBLE
        }
    }

    interface SelectCallback {
        fun onSelected(whichInfo: String, selectStr: String, tags: List<String>)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_info_picker
    }

    /**
     * Clearing callBack after dismissing means step events that arrive later no longer reach the
     * caller.
     */
    override fun dismiss() {
        super.dismiss()
        callBack = null
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from the layout returned by getImplLayoutId.
        binding = DialogEditInfoPickerBinding.bind(this.popupImplView)
        initView()
    }

    private fun initView() {
        binding.gotoOtherEdit.setThrottleClickListener {
            dismiss()
        }
        // Swiping is off, so pages change only through onBack and onNext.
        binding.viewPager.setUserInputEnabled(false)
        // A lone option is flagged not isOptional before the adapter gets the list, so no "1/1"
        // counter is shown. This changes the caller's option object.
        if (dataList.size == 1) {
            dataList[0].isOptional = false
        }
        val adapter = EditInfoPagerAdapter(dataList, object : EditInfoPagerAdapter.StepListener {
            override fun onBack(currentStep: Int) {
                // From step 0 the target is -1, so a toast is shown and the page stays put.
                if (currentStep - 1 < 0 || currentStep - 1 >= dataList.size) {
                    ToastUtil.toastShortMessage("已经是第一步了~")
                    return
                }
                binding.viewPager.setCurrentItem(currentStep - 1, true)
            }

            override fun onSelected(whichInfo: String, selectStr: String, tags: List<String>) {
                // The callback must fire before dismiss, because dismiss sets callBack to null.
                callBack?.onSelected(whichInfo, selectStr, tags)
                dismiss()
            }

            override fun onNext(
                currentStep: Int,
                whichInfo: String,
                selectStr: String,
                tags: List<String>,
            ) {
                val nextPage = currentStep + 1
                // With 3 items, step 2 gives nextPage 3, which is out of range, so the closing
                // animation runs instead of paging.
                if (nextPage < 0 || nextPage >= dataList.size) {
                    showIntro()
                    binding.tvStep.setVisible()
                    binding.viewPager.setVisible()
                } else {
                    binding.viewPager.setCurrentItem(nextPage, true)
                }
                // Every step reports its choice whether or not another page follows, and the popup
                // stays open.
                callBack?.onSelected(whichInfo, selectStr, tags)
            }
        })
        binding.viewPager.setAdapter(adapter)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                if (dataList[position].isOptional) {
                    binding.tvStep.let { it.setVisible() }
                    // Text is set 100 ms after showing; for example, position 0 of 3 options shows
                    // "1/3".
                    binding.tvStep.postDelayed({
                        binding.tvStep.text=String.format("%d/%d", position+1, dataList.size)
                    }, 100)
                } else {
                    binding.tvStep.let { it.setGone() }
                    binding.tvStep.text=""
                }

            }
        })

    }

    /**
     * Replaces the list and rebuilds both resource lists to match it; it must run before onCreate
     * for the adapter to see the new items.
     */
    fun setDataList(list: List<EditInfoPagerAdapter.EditInfoItem>) {

        this.dataList = list
        titleResIds.clear()
        hintResIds.clear()

        for (data in this.dataList) {
            titleResIds.add(EditInfoOptions.tabIcons[data.key])
            hintResIds.add(EditInfoOptions.tabDotIcons[data.key])
        }

    }

    fun setGender(gender: Int) {
        this.gender = gender
    }

}
