/*
 * Confirmation popup that shows an avatar and a subtitle. avatarUrl and subTitleText are read only
 * in onCreate, so assign them before showing. Otherwise the empty defaults are used.
 */
package com.zy.gamapp.dialogs

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.cy.yuetian.R
import com.google.android.material.imageview.ShapeableImageView
import com.zy.gamapp.base.px2dp
import com.zy.gamapp.utils.GlideImageLoader

class TransOwnerPop constructor(val activity: AppCompatActivity): BaseXpopup(activity) {
    lateinit var avatar:ShapeableImageView
    lateinit var subTitle:AppCompatTextView
    override fun onCreate() {
        super.onCreate()
        // `!!` throws if the layout lacks avatar or subTitle.
        avatar = findViewById<ShapeableImageView>(R.id.avatar)!!
        subTitle = findViewById<AppCompatTextView>(R.id.subTitle)!!

        // Loads through the constructor's activity, passing px2dp(8) as the rounding argument.
        GlideImageLoader.loadRoundedRes(activity,avatarUrl,avatar,px2dp(8))
        subTitle.setText(subTitleText)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.base_confim_tranform_owner_popup
    }



    var avatarUrl:String = ""
    var subTitleText:String = ""


}
