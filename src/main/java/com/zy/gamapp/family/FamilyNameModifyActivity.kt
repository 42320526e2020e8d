/*
 * Edits one text field of the user's family and saves it. initView sets up the input with the
 * subclass's length limit and filters plus a live counter; save trims the text, rejects an empty
 * value and sends it with getType. The page closes only on a success code; otherwise the server
 * message is shown.
 */
package com.zy.gamapp.family

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.zy.gamapp.base.BaseMvvmActivity
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.databinding.ActivityFamilyNameModifyBinding
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse

/**
 * Edits one text of the user's family (the name here; subclasses pick another through getType)
 * and saves it with the family data update.
 */
open class FamilyNameModifyActivity : BaseMvvmActivity<ActivityFamilyNameModifyBinding, FamilyViewModel>() {

    /**
     * Scoped to this activity, so each editing page has its own model.
     */
    override val viewModel: FamilyViewModel by viewModels()

    /** The update type the server takes (NAME, COVER, DECLARATION, NOTICE). */
    open fun getType(): String = "NAME"

    /**
     * Counted in characters by LengthFilter; subclasses may raise it.
     */
    open fun getMaxLimit(): Int = 10

    /** The length filter and one that keeps a name on a single line. */
    open fun inputFilters(lengthFilter: InputFilter): Array<InputFilter> =
        arrayOf(lengthFilter, InputFilter { source, _, _, _, _, _ ->
            if (source.contains('\n')) source.toString().replace("\n", "") else null
        })

    /**
     * The title and hint are the name's; subclasses editing other texts reuse this setup.
     */
    override fun initView() {
        binding.toolBar.toolbarTitle.text = "更改家族名称"
        binding.content.hint = "请输入家族名称"
        binding.toolBar.toolbarBackAll.setOnClickListener { finish() }
        binding.toolBar.toolBarRightTitle.visibility = View.VISIBLE
        binding.toolBar.toolBarRightTitle.text = "保存"
        binding.toolBar.toolBarRightTitle.setOnClickListener { save() }
        // The filters apply to typed and pasted text alike.
        binding.content.filters = inputFilters(InputFilter.LengthFilter(getMaxLimit()))
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Counts the untrimmed text, e.g. "abc" shows "3/10".
                binding.countText.text = "${s?.length ?: 0}/${getMaxLimit()}"
            }
        })
        binding.countText.text = "0/${getMaxLimit()}"
    }

    private fun save() {
        // Trimmed, so a text of only spaces counts as empty.
        val text = binding.content.text.toString().trim()
        if (text.isEmpty()) {
            // The hint doubles as the prompt toast.
            ToastUtils.showShort(binding.content.hint)
            return
        }
        viewModel.updateFamilyData(getType(), text, object : ResponseObserver<Empty>(this) {
            override fun onSuccessful(data: GamResponse<Empty>) {
                if (data.resultCode == GamResponse.STATUS_SUCCESS) {
                    ToastUtils.showShort("修改成功")
                    finish()
                } else if (!data.resultInfo.isNullOrBlank()) {
                    ToastUtils.showShort(data.resultInfo)
                }
            }

            override fun onFailure(num: Int, msg: String) {
                if (msg.isNotBlank()) ToastUtils.showShort(msg)
            }
        })
    }
}
