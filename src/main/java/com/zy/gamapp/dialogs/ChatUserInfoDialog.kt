/*
 * Builds a card as wide as the screen, attached to a view, that describes the chat partner from
 * chatDetailResponse. It shows tag chips, follow controls, and either a photo strip or a
 * declaration and topic line. onCreate reads chatDetailResponse once, so it must be assigned
 * before the popup is created. If it or its toUserUB is null, the binding is left unfilled. Taps
 * and dismissal go out through InfoClickListener, and updateFollowState lets the caller refresh
 * the follow label later.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.PhotoGridAdapter

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.cy.yuetian.R
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil
import com.zy.gamapp.DialogChatUserInfoBinding
import com.zy.gamapp.model.responseBean.ChatDetailResponse

class ChatUserInfoDialog(context: Context) : BaseAttachPopupWindow<DialogChatUserInfoBinding,ChatDetailResponse>(context) {
    var infoOnClickListener: InfoClickListener? = null
    var chatDetailResponse: ChatDetailResponse? = null
    /**
     * Together with followMy, this selects the mutual-follow label. onCreate overwrites it from
     * isLikeMy, so setLikeMy only affects later updateFollowState calls.
     */
    private var likeMy = false

    /**
     * Collects chip texts in insertion order. onCreate adds one chip per entry and never clears
     * the list.
     */
    var list: MutableList<String> = ArrayList()
    var photoList: MutableList<String> = ArrayList()

    fun setLikeMy(likeMy: Boolean) {
        this.likeMy = likeMy
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }


    /**
     * The listener is notified after the base dismissal has run.
     */
    override fun dismiss() {
        super.dismiss()
        infoOnClickListener?.onDismiss()
    }

    /**
     * Null and empty values are skipped, so missing fields produce no chip. For example,
     * addInfoTags("25岁", null, "") adds one entry.
     */
    fun addInfoTags(vararg tags: String?) {
        for (tag in tags) {
            if (!TextUtils.isEmpty(tag)) {
                list.add(tag!!)
            }
        }
    }

    /**
     * Each chip gets 9dp/4dp padding and a 6dp right margin, which spaces chips laid out side by
     * side.
     */
    fun createTagView(tagText: String): TextView {
        val tagView = TextView(context)
        tagView.setBackgroundResource(R.drawable.shape_im_card_base_info_text_bg1)
        tagView.text = tagText
        tagView.setTextColor(Color.parseColor("#333333"))
        tagView.setTextSize(13f)
        tagView.setPadding(
            ConvertUtils.dp2px(9f),
            ConvertUtils.dp2px(4f),
            ConvertUtils.dp2px(9f),
            ConvertUtils.dp2px(4f)
        )
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.rightMargin = ConvertUtils.dp2px(6f)
        tagView.layoutParams = layoutParams
        return tagView
    }

    /**
     * Does nothing until the binding exists. followMy with likeMy shows the mutual label, followMy
     * alone shows the followed label, and otherwise the follow label. The follow icon hides once
     * the user is followed.
     */
    fun updateFollowState(followMy: Boolean) {
        if (dataBinding  == null) return
        dataBinding!!.tvFollow.text = if (followMy) "已关注" else "关注"
        dataBinding!!.tvFollow.text = if (likeMy && followMy) "互关" else if (followMy) "已关注" else "关注"
        dataBinding!!.ivFollow.visibility = if (followMy) View.GONE else View.VISIBLE
    }

    override fun onCreate() {
        super.onCreate()
        if (chatDetailResponse != null  && chatDetailResponse!!.toUserUB != null) {
            val userInfo = chatDetailResponse!!.toUserUB
            // A blank birthday gives the "unknown" text. Otherwise DateTimeUtil computes the age,
            // which is suffixed with the years unit.
            val mAge =
                if (TextUtils.isEmpty(userInfo!!.birthday)) "未知" else DateTimeUtil.getAgeByBirthDay(
                    userInfo!!.birthday
                ).toString() + "岁"
            // Declared var because the follow click handler below flips this captured copy.
            var followMy = chatDetailResponse!!.isMyLike
            val follow = chatDetailResponse!!.isShowLike
            likeMy = chatDetailResponse!!.isLikeMy
            // Distance takes priority. Otherwise a city longer than four characters is cut to its
            // first four plus "...", so "Shenzhen" becomes "Shen...". A null city stays null and
            // addInfoTags drops it.
            val address = if (!StringUtils.isEmpty(
                    chatDetailResponse!!.distance
                )
            ) chatDetailResponse!!.distance else {
                val city: String? = chatDetailResponse!!.city
                if (!TextUtils.isEmpty(city) && city!!.length > 4) city.substring(
                    0,
                    4
                ) + "..." else city
            }
            addInfoTags(mAge, address, userInfo!!.job, userInfo.highly)
            dataBinding?.tvFollow?.text = if (likeMy && followMy) "互关" else if (followMy) "已关注" else "关注"
            dataBinding?.ivFollow?.visibility = if (followMy)  View.GONE else View.VISIBLE

            // isShowLike controls the whole follow area. The ivFollow line below replaces the
            // visibility set just above, showing the icon only when the area is shown and not yet
            // followed.
            dataBinding?.view?.visibility =
                if (follow) View.VISIBLE else View.GONE
            dataBinding?.tvFollow?.visibility =
                if (follow) View.VISIBLE else View.GONE
            dataBinding?.ivFollow?.visibility =
                if (follow && !followMy)  View.VISIBLE else View.GONE
            for (_userInfo in list) {
                dataBinding?.llView?.addView(createTagView(_userInfo))
            }
            // When there are photos, the declaration group is hidden. Tapping any photo reports
            // onPhotoClick without a position.
            if (chatDetailResponse!!.pictures != null && chatDetailResponse!!.pictures!!.isNotEmpty()) {
                dataBinding?.groupDeclaration?.visibility = View.GONE
                dataBinding?.rcvPic?.apply {
                   layoutManager = LinearLayoutManager(this@ChatUserInfoDialog.context, RecyclerView.HORIZONTAL,false)
                   val adapter = PhotoGridAdapter()
                   this.adapter = adapter
                   // photoList is appended to, not cleared, and the adapter receives a separate
                   // copy made by toList.
                   photoList.addAll(chatDetailResponse!!.pictures!!)
                   adapter.setList(photoList.toList())
                   adapter.setOnItemClickListener { _, _, _ ->
                       infoOnClickListener?.onPhotoClick()
                   }
               }
            } else {
                // Without photos, the declaration and topicLeading checks are independent, so both
                // can appear. Each one also hides the follow controls set earlier.
                dataBinding?.rcvPic?.visibility = View.GONE
                dataBinding!!.tvTitle.visibility = View.GONE
                if (chatDetailResponse!!.toUserUB != null && chatDetailResponse!!.toUserUB!!.declaration != null) {
                    dataBinding?.groupDeclaration?.visibility = View.VISIBLE
                    dataBinding?.view?.visibility = View.GONE
                    dataBinding?.tvFollow?.visibility = View.GONE
                    dataBinding?.ivFollow?.visibility = View.GONE
                    dataBinding?.tvDeclaration?.visibility = View.VISIBLE
                    // Gender 1 and 2 select gendered prefixes. Any other value gets the neutral
                    // prefix.
                    when (userInfo.gender) {
                        1 ->  dataBinding?.tvDeclaration?.text =
                            "他说：" + chatDetailResponse!!.toUserUB!!.declaration
                        2 ->  dataBinding?.tvDeclaration?.text =
                            "她说：" + chatDetailResponse!!.toUserUB!!.declaration
                        else ->  dataBinding?.tvDeclaration?.text =
                            "Ta说：" + chatDetailResponse!!.toUserUB!!.declaration
                    }
                }
                if (chatDetailResponse!!.toUserUB != null &&  chatDetailResponse!!.toUserUB!!.topicLeading != null) {
                    dataBinding?.groupDeclaration?.visibility = View.VISIBLE
                    dataBinding?.tvHobbyTag?.visibility = View.VISIBLE
                    dataBinding?.view?.visibility = View.GONE
                    dataBinding?.tvFollow?.visibility = View.GONE
                    dataBinding?.ivFollow?.visibility = View.GONE
                    dataBinding?.tvHobbyTag?.text = chatDetailResponse!!.toUserUB!!.topicLeading
                }
            }
            dataBinding?.clRoot?.setOnClickListener {
                infoOnClickListener?.onItemClick()
            }
            // Flips the local flag and reports the new value. The label is not changed here;
            // updateFollowState does that.
            dataBinding?.view?.setOnClickListener {
                followMy = !followMy
                infoOnClickListener?.onFollowClick(followMy)
            }

            // The chat title bar the card hangs from loses its shadow, so the two read as one.
            popupInfo?.atView?.elevation = 0f

        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_chat_user_info
    }

    interface InfoClickListener {
        fun onPhotoClick()
        fun onItemClick()
        fun onFollowClick(followMy: Boolean)
        fun onDismiss()
    }
}
