/*
 * Offers one eagerly created instance whose preload builds seven AsyncInflateItem objects, each
 * pairing a fixed string key with a layout resource and no parent or callback.
 */
package com.zy.gamapp.utils.asyncLayout

import android.content.Context
import com.cy.yuetian.R

class LayoutPreloader private constructor() {

    fun preload(context: Context) {
        AsyncInflateItem("2131558499", R.layout.activity_home, null, null)
        AsyncInflateItem("2131558926", R.layout.fragment_men_home, null, null)
        AsyncInflateItem("2131558892", R.layout.fragment_dynamic_recommend, null, null)
        AsyncInflateItem("2131558882", R.layout.fragment_conversation, null, null)
        AsyncInflateItem("2131558928", R.layout.fragment_mine, null, null)
        AsyncInflateItem("2131558915", R.layout.fragment_home_child, null, null)
        AsyncInflateItem("2131558567", R.layout.activity_user_detail, null, null)
    }

    companion object {
        val instance = LayoutPreloader()
    }

}
