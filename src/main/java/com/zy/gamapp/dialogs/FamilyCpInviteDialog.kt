/*
 * Shows a centred popup for a two-member invitation. It fills two avatars and nicknames from the
 * first two members of inviteData. It then shows the gift image, price and title of the config
 * entry whose id matches the relation record's configId. Rejecting or accepting reports to
 * clickCallBack and then dismisses. inviteData must be set before onCreate runs, because it is
 * read only there.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import com.cy.yuetian.R
import com.zy.gamapp.databinding.FamilyCpInviteDialogBinding
import com.zy.gamapp.model.responseBean.CpInviteDetailsResponse
import com.zy.gamapp.utils.GlideImageLoader

class FamilyCpInviteDialog : BaseCenterPopWindow<FamilyCpInviteDialogBinding,String> {

    /**
     * 访问权限：public
     * 类名：FamilyCpInviteDialog
     * 功能描述：构造函数
     **/
    constructor(context: Context) : super(context,)

    override fun getImplLayoutId(): Int {
        return R.layout.family_cp_invite_dialog
    }

    override fun onCreate() {
        super.onCreate()
        val binding: FamilyCpInviteDialogBinding = dataBinding
        // Indexes 0 and 1 expect memberList to hold at least two entries. A null inviteData or
        // memberList turns the whole chain into null.
        GlideImageLoader.loadCircleSmall(context,inviteData?.memberList?.get(0)?.headImgUrl,binding.ivUserHead1)
        GlideImageLoader.loadCircleSmall(context,inviteData?.memberList?.get(1)?.headImgUrl,binding.ivUserHead2)
        binding.tvUserName1.text = inviteData?.memberList?.get(0)?.nickName
        binding.tvUserName2.text = inviteData?.memberList?.get(1)?.nickName
        val configId = inviteData?.relationRecord?.configId
        // The loop never breaks, so if several entries share the id, the last one wins. For
        // example, with configId 5 and entries 3, 5, 5, the third entry's values are shown. If
        // nothing matches, the gift views keep their layout defaults.
        inviteData?.configList?.forEach {
            if (configId == it.id){
                GlideImageLoader.loadCroppedThumbnail(context,it.staticImgUrl,binding.ivGif)
                binding.tvGiftPrice.text ="${it.quartz}"
                binding.tvGiftName.text = it.title
            }

        }
        binding.ivUnit.setImageResource(R.mipmap.ic_task_crystal)
        binding.ivReject.setOnClickListener {
            // Reject calls cancel before dismissing.
            clickCallBack?.cancel();
            dismiss()
        }
        binding.ivSuc.setOnClickListener {
            // Accept passes the relation record id as a string, or null when the record or id is
            // missing.
            clickCallBack?.onSuccess(inviteData?.relationRecord?.id?.toString());
            dismiss()
        }
        // Close dismisses without notifying clickCallBack.
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Changes made after onCreate are not reflected in the views.
     */
    var inviteData: CpInviteDetailsResponse?=null
}
