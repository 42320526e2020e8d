/*
 * Shows a bubble popup with an arrow that previews the room announcement, anchored by the XPopup
 * bubble attach base. Colors, shadow, radius, arrow size and text are all applied in onCreate, so
 * content has to be set before the popup is created.
 */
package com.zy.gamapp.ui.lantaren.dialog

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.cy.yuetian.R
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.zy.gamlib.base.ktx.dpToPx

class AnnouncementBubbleAttachPopup(context: Context) :
    BubbleAttachPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_room_announcement_preview
    private var contentView: TextView? = null
    var content: String? = null

    override fun onCreate() {
        super.onCreate()
        contentView = findViewById(R.id.content)

        // 气泡样式
        setBubbleBgColor(Color.parseColor("#C8161824"))
        setBubbleShadowSize(XPopupUtils.dp2px(context, 6f))
        setBubbleShadowColor(Color.parseColor("#C8161824"))
        setBubbleRadius(8.dpToPx())


        // 箭头尺寸
        setArrowWidth(XPopupUtils.dp2px(context, 12f))
        setArrowHeight(XPopupUtils.dp2px(context, 7f))
        setArrowRadius(XPopupUtils.dp2px(context, 2f))

        // 文本
        if (content.isNullOrEmpty()) {
            content = "长按公告按钮，可设置公告，介绍你的派对玩法"
        }
        contentView?.text = content
    }
}
