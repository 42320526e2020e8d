/*
 * Shows a bottom popup that previews the party held in voicePartyList: avatar, title, mic user
 * avatars and hot value. Its enter button closes the popup and opens TalkLiveRoomActivity for the
 * party's id. voicePartyList must be set before the popup is created, because onCreate binds it
 * only once.
 */
package com.zy.gamapp.ui.lantaren.dialog

import android.content.Context
import com.cy.yuetian.R
import com.lxj.xpopup.core.BottomPopupView
import com.zy.gamapp.databinding.DialogVoiceInPartyBinding
import com.zy.gamapp.ui.lantaren.TalkLiveRoomActivity
import com.zy.gamapp.ui.lantaren.bean.VoicePartyList
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamlib.base.ktx.setVisibleOrGone
import me.jessyan.autosize.utils.AutoSizeUtils
import com.zy.gamlib.base.ktx.setThrottleClickListener

/**
 * 进入派对弹窗
 */
class VoiceInPartyDialog(context: Context) : BottomPopupView(context) {
    private lateinit var binding: DialogVoiceInPartyBinding
    var voicePartyList: VoicePartyList? = null

    override fun onCreate() {
        super.onCreate()
        // Binding is skipped when the popup is already dismissed, so binding stays uninitialised
        // and bindPartyInfo must not be called in that state.
        if(isDismiss()) return
        
        // ViewBinding 从 popup layout 获取
        binding = DialogVoiceInPartyBinding.bind(popupImplView)
        voicePartyList?.let {
            bindPartyInfo(it)
        }
        
        // 进入按钮点击事件
        binding.btnEnter.setThrottleClickListener {
            // The id is read before dismiss, and nothing starts when it is null.
            val roomId = voicePartyList?.id
            dismiss()
            roomId?.let { TalkLiveRoomActivity.start(context, it) }
        }
    }
    
    /**
     * 绑定语音派对信息
     */
    fun bindPartyInfo(list :VoicePartyList) {

        // 加载头像
        GlideImageLoader.loadRoundedAll(context, list.partyAvatar, binding.ivHead,8)
        
        // 设置房间名称
        binding.tvName.text = list.partyTitle

        // Avatars are 22 dp wide with 5.5 dp gaps. With more than five mic users, seven for
        // example, the label shows 7 and four avatars are drawn. With five or fewer, up to five
        // avatars show and the label is hidden.
        list.micUsers?.let { micUsers ->
            binding.imgListView.itemWidth = AutoSizeUtils.dp2px(context, 22f)
            binding.imgListView.setMargin(AutoSizeUtils.dp2px(context, 5.5f).toFloat())
            val micUserList = ArrayList<String>()
            for (micUser in micUsers) {
                micUserList.add(micUser.headImgUrl)
            }
            if (micUsers.size>5){
                binding.tvHoldMicNumber.setVisibleOrGone(true)
                binding.tvHoldMicNumber.text = "${micUsers.size}"
                binding.imgListView.maxItem = 4
            }else{
                binding.imgListView.maxItem = 5
                binding.tvHoldMicNumber.setVisibleOrGone(false)
            }
            binding.imgListView.setData(micUserList)
        }

        // A null or empty list sets the label to +, even though the block above hides it for an
        // empty list.
        if (list.micUsers.isNullOrEmpty()){
            binding.tvHoldMicNumber.setVisibleOrGone(true)
            binding.tvHoldMicNumber.text = "+"
        }
        binding.tvHotValue.text = list.partyValue.toString()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_voice_in_party
    }
}
