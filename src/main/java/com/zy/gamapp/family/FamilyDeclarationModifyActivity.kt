/*
 * Reuses the family-name edit screen to edit the family declaration, changing only the title,
 * hint, type key and limit.
 */
package com.zy.gamapp.family

import android.text.InputFilter

class FamilyDeclarationModifyActivity : FamilyNameModifyActivity() {

    override fun initView() {
        super.initView()
        binding.toolBar.toolbarTitle.text = "更改家族宣言"
        binding.content.hint="请输入家族宣言"
    }

    /**
     * Returns just the given length filter, with no other filters.
     */
    override fun inputFilters(lengthFilter: InputFilter): Array<InputFilter> {
        return arrayOf(lengthFilter)
    }

    override fun getType(): String {
        return "DECLARATION"
    }

    /**
     * The declaration is capped at a limit of 40.
     */
    override fun getMaxLimit(): Int {
        return 40
    }

    override fun initData() {
        super.initData()
    }


}
