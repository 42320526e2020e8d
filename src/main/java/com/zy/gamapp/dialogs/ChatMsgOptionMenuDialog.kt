/*
 * Shows a horizontal row of message actions in a popup attached to a view. The caller assigns
 * popActions and calls setListener before the popup is created. Tapping an item passes that
 * action's name to the listener and closes the popup.
 */
package com.zy.gamapp.dialogs

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.lxj.xpopup.core.AttachPopupView
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction

class ChatMsgOptionMenuDialog(context: Context) : AttachPopupView(context) {
    var popActions: List<PopMenuAction>? = null
    private var adapter: ChatMsgOptionAdapter? = null
    /**
     * If no listener was set with setListener, tapping an item that has an action name throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: (String)->Unit

    fun setListener(listener: (String)->Unit) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_chat_msg_option_menu
    }

    override fun onCreate() {
        super.onCreate()
        val rcv = findViewById<RecyclerView>(R.id.menuRcv)!!
        adapter = ChatMsgOptionAdapter()
        rcv.apply {
            layoutManager = LinearLayoutManager(this@ChatMsgOptionMenuDialog.context, RecyclerView.HORIZONTAL, false)
            adapter = this@ChatMsgOptionMenuDialog.adapter
        }
        // popActions is read only once, here. Changing it after creation does not refresh the row.
        adapter?.setList(popActions)
        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.getItem(position)?.actionName?.let {
                listener.invoke(it)
            }
            // The popup closes on every tap, even when the tapped action has no name and the
            // listener is not called.
            dismiss()
        }
    }

    class ChatMsgOptionAdapter: BaseQuickAdapter<PopMenuAction,BaseViewHolder>(
        R.layout.item_chat_msg_option_menu){


        override fun convert(holder: BaseViewHolder, item: PopMenuAction) {
            holder.setText(R.id.tvName,item.actionName)
            holder.setImageResource(R.id.ivIcon,item.iconResId)
        }
    }
}
