/*
 * Shows one avatar per family member from the rl_item_sub_image layout. Members flagged isMystery
 * get the bundled mystery drawable instead of the image at their userBase headImgUrl. Because the
 * image view is registered for child clicks, a tap on an avatar reaches the adapter's child-click
 * listener.
 */
package com.zy.gamapp.redpackage

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.google.android.material.imageview.ShapeableImageView
import com.zy.gamapp.family.FamilyMemberListItem
import com.zy.gamapp.utils.GlideImageLoader

class FamilyMemberAvatarAdapter : BaseQuickAdapter<FamilyMemberListItem, BaseViewHolder>(
    R.layout.rl_item_sub_image
) {

    init {
        addChildClickViewIds(R.id.rlImgView)
    }

    override fun convert(helper: BaseViewHolder, item: FamilyMemberListItem) {
        // The view is looked up as a ShapeableImageView but used only as a plain ImageView.
        val rlImgView: ImageView = helper.getView<ShapeableImageView>(R.id.rlImgView)
        if (item.isMystery) {
            GlideImageLoader.loadNoTransform(
                rlImgView.context,
                R.drawable.ic_mystery,
                rlImgView
            )
        } else {

            GlideImageLoader.loadNoTransform(
                rlImgView.context,
                item.userBase.headImgUrl,
                rlImgView
            )
        }

    }

}
