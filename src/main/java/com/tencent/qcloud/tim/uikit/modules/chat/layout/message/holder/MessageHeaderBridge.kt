/*
 * Renders a chat header card about the other user from a ChatDetailResponse into a
 * MessageChatUserInfoBinding, covering location, age and gender styling, tag labels, a voice
 * signature, a photo strip and a declaration line. The caller must assign dataBinding, activity
 * and chatDetailResponse before calling bind; the tag views built by getTextView need activity.
 * bind gathers label strings into list through addIfNotEmpty, then adds one bordered
 * RadiusTextView per entry to llView. Taps on the card and on photos go to the optional
 * InfoOnClickListener.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.databinding.MessageChatUserInfoBinding
import com.zy.gamapp.model.responseBean.ChatDetailResponse
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil
import com.tencent.qcloud.tuicore.view.RadiusTextView
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.ktx.setGone

class MessageHeaderBridge {
    lateinit var dataBinding: MessageChatUserInfoBinding

    var infoOnClickListener: InfoOnClickListener? = null

    lateinit var activity: Activity

    var chatDetailResponse: ChatDetailResponse? = null

    private var isLikeMy = false
    private val photoList = mutableListOf<String>()

    /**
     * Label texts shown as tags; bind renders every entry present when it runs, including any the
     * caller added beforehand.
     */
    var list: MutableList<String> = mutableListOf()

    /**
     * Does nothing when chatDetailResponse is null.
     */
    fun bind() {
        chatDetailResponse?.let { chatDetailResponse ->
            val toUserUB = chatDetailResponse.getToUserUB() ?: return
            // An empty or null birthday shows the fallback text instead of a computed age.
            val age =
                if (TextUtils.isEmpty(toUserUB.birthday)) "未知" else DateTimeUtil.getAgeByBirthDay(toUserUB.birthday)
            isLikeMy = chatDetailResponse.isLikeMy == true
            // A non-empty distance is used as is; otherwise the city is used, with a trailing 市
            // removed and the name cut to four characters plus "...". Example: "ABCDEF市" becomes
            // "ABCDEF" and then "ABCD...".
            val location =
                if (!StringUtils.isEmpty(chatDetailResponse.distance)) chatDetailResponse.distance ?: ""
                else {
                    val city = chatDetailResponse.city ?: ""
                    var cityName = city.takeIf { it.endsWith("市") }
                        ?.substring(0, city.length - 1) ?: city
                    if (!TextUtils.isEmpty(cityName)) {
                        if (cityName.length > 4) {
                            cityName = cityName.substring(0, 4) + "..."
                        }
                    }
                    cityName
                }
            // A blank location, such as a missing city or a whitespace-only distance, is shown as
            // the fallback text.
            val locationText = if (!location.isNullOrBlank()) location else "未知"
            val distanceText = if (!chatDetailResponse.distance.isNullOrBlank() && location != chatDetailResponse.distance) {
                "(${chatDetailResponse.distance})"
            } else ""
            dataBinding.cityTv.text = "$locationText$distanceText"
            // Height comes before job, so their tags appear in that order, and null or empty
            // values are skipped.
            addIfNotEmpty(toUserUB.highly, toUserUB.job)
            // The player is shown only when a voice signature URL exists, and it gets both that
            // URL and its duration.
            if (toUserUB.voiceSignUrl.isNullOrBlank()) {
                dataBinding.audioPlayerSmallView.visibility = View.GONE
            } else {
                dataBinding.audioPlayerSmallView.visibility = View.VISIBLE
                dataBinding.audioPlayerSmallView.bindVoiceUrl(chatDetailResponse.getToUserUB().getVoiceSignUrl() ?: "");
                dataBinding.audioPlayerSmallView.setDuration(chatDetailResponse.getToUserUB().voiceDuration);
            }
            // Only gender 2 gets the female colour, icon and border; every other value takes the
            // male styling.
            if (toUserUB.gender == 2) {
                dataBinding.ageTv.setTextColor(Color.parseColor("#F84CBA"))
                dataBinding.ageTv
                    .setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.chat_ic_gender_female,
                        0,
                        0,
                        0
                    )
                dataBinding.ageTv.setBorderColor(
                    dataBinding.ageTv.context.resources.getColor(
                        R.color.msg_header_women_label
                    )
                )
            } else {
                dataBinding.ageTv.setTextColor(Color.parseColor("#5D72FF"))
                dataBinding.ageTv
                    .setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.chat_ic_gender_male,
                        0,
                        0,
                        0
                    )
                dataBinding.ageTv.setBorderColor(
                    dataBinding.ageTv.context.resources.getColor(
                        R.color.msg_header_man_label
                    )
                )
            }
            dataBinding.ageTv.text = "$age" + "岁"
            for (value in list) {
                dataBinding.llView.addView(getTextView(value))
            }
            // With no pictures, the photo list and the spacer below it are both hidden.
            if (chatDetailResponse.getPictures() == null || chatDetailResponse.getPictures().isEmpty()) {
                dataBinding.rcvPic.visibility = View.GONE
                val space2: View = dataBinding.space2
                space2.setGone()
                chatDetailResponse.getToUserUB()?.getTopicLeading()?.let { }
            } else {
                dataBinding.rcvPic.layoutManager =
                    LinearLayoutManager(
                        BaseApplication.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                UserInfoPhotoAdapter().let {
                    dataBinding.rcvPic.adapter = it
                    photoList.addAll(chatDetailResponse.getPictures());
                    // reversed() hands the adapter a new list in reverse order, so the last
                    // picture in the response shows first.
                    it.setList(photoList.reversed())
                    // Every photo tap reports onPhotoClick without a position.
                    it.setOnItemClickListener { _, _, _ ->
                        infoOnClickListener?.onPhotoClick()
                    }
                }
            }

            toUserUB.getDeclaration()?.let {
                dataBinding.tvDeclaration.visibility = View.VISIBLE
                (when (toUserUB.gender) {
                    1 -> it
                    2 -> it
                    else -> it
                }).let {
                    dataBinding.tvDeclaration.text = it
                }
            }

            // This covers both a null declaration and an empty one, and either case gets the
            // fallback text.
            if (dataBinding.tvDeclaration.text.isNullOrBlank()) {
                dataBinding.tvDeclaration.text = "对方很懒，什么都没留下"
            }


            // A tap anywhere on the card root reports onItemClick.
            dataBinding.clRoot.setOnClickListener {
                infoOnClickListener?.onItemClick()
            }
        }
    }

    /**
     * Adds each non-null, non-empty string to list in argument order, so an input of null, "", "x"
     * adds only "x".
     */
    private fun addIfNotEmpty(vararg strings: String?) {
        strings.forEach {
            if (!TextUtils.isEmpty(it))
                list.add(it.orEmpty())
        }
    }

    /**
     * Builds one tag view: dark 10sp text on a transparent background, with a 1dp grey border, 8dp
     * by 2dp padding and a 5dp left margin that separates it from the previous tag. It fails if
     * activity was never assigned.
     */
    private fun getTextView(content: String): RadiusTextView {
        val radiusTextView = RadiusTextView(activity)
        radiusTextView.text = content
        radiusTextView.setTextColor(Color.parseColor("#222222"))
        radiusTextView.textSize = 10f
        radiusTextView.setCornerRadius(
            radiusTextView.context.resources.getDimension(R.dimen.msg_header_label)
        )
        radiusTextView.setBackgroundColor((Color.parseColor("#00FFFFFF")))
        radiusTextView.setPadding(
            ConvertUtils.dp2px(8f), ConvertUtils.dp2px(2f),
            ConvertUtils.dp2px(8f), ConvertUtils.dp2px(2f)
        )
        radiusTextView.setBorderColor(Color.parseColor("#D1D1D1"))
        radiusTextView.setBorderWidth(ConvertUtils.dp2px(1f))
        val param = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        param.setMargins(ConvertUtils.dp2px(5f), 0, 0, 0)
        radiusTextView.layoutParams = param
        return radiusTextView
    }

    /**
     * Callbacks the host implements. Of these, bind wires up only onItemClick and onPhotoClick.
     */
    interface InfoOnClickListener {
        fun onFollowClick(isFollow: Boolean)
        fun onDismiss()
        fun onItemClick()
        fun onPhotoClick()
    }
}
