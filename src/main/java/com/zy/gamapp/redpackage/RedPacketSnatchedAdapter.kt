/*
 * Binds one row for each record of a snatched red packet, showing a name, formatted time, amount,
 * a best-luck marker, an avatar and a gender icon. When hideMyself is set, the row uses the fixed
 * mystery name and avatar and shows no gender icon, instead of the user's own data. Taps on the
 * avatar go to the adapter's child click listener.
 */
package com.zy.gamapp.redpackage

import com.chad.library.adapter.base.module.LoadMoreModule
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.google.android.material.imageview.ShapeableImageView
import com.zy.gamapp.family.Record
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamlib.base.ktx.imageUrlDp50
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class RedPacketSnatchedAdapter :
    BaseQuickAdapter<Record, BaseViewHolder>(R.layout.rl_item_redpacket_detail_snatched_list),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.rl_red_packet_detail_snatched_list_item_avatar)
    }

    override fun convert(helper: BaseViewHolder, item: Record) {


        //个人昵称
        val nick = helper.getView<TextView>(R.id.rl_red_packet_detail_snatched_list_item_nick)
        // hideMyself is checked separately for the name, the avatar and the gender icon, so all
        // three must change together.
        if (item.hideMyself) {
            nick.text = "神秘人"
        } else {
            nick.text = item.userBase.nickName
        }

        //时间
        val createTime = item.createDate
        // The record time in milliseconds is compared by calendar year with the current time in
        // the default time zone. A record from the current year prints only month, day, hour and
        // minute, while an older one also prints the four-digit year.
        val nowTime = Calendar.getInstance()
        val createCalendar = Calendar.getInstance()
        createCalendar.timeInMillis = createTime
        val calendar = Date(createTime)
        val pattern = if (nowTime[Calendar.YEAR] == createCalendar[Calendar.YEAR]) {
            "MM-dd HH:mm"
        } else {
            "yyyy-MM-dd HH:mm"
        }
        // A new formatter is made for each bind, using the default locale and time zone.
        val time = SimpleDateFormat(pattern).format(calendar)
        helper.setText(R.id.rl_red_packet_detail_snatched_list_item_time, time)

        //抢到金额
        helper.setText(
            R.id.rl_red_packet_detail_snatched_list_item_amount,
            item.amount.toString() + "绵币"
        )

        //手气好的标记
        helper.setVisible(R.id.rl_red_packet_detail_snatched_list_item_best_luck, item.isLuck)

        //头像
        val avatar = helper.getView<ImageView>(R.id.rl_red_packet_detail_snatched_list_item_avatar)
        if (item.hideMyself) {
            GlideImageLoader.loadNoTransform(
                avatar.context,
                R.drawable.ic_mystery, avatar
            )
        } else {
            GlideImageLoader.loadNoTransform(
                avatar.context,
                imageUrlDp50(item.userBase.headImgUrl), avatar
            )
        }

        //性别
        if (item.hideMyself) {
            // Resource 0 clears the gender icon for hidden users. Gender 1 gets the man icon, and
            // every other value gets the woman icon.
            helper.getView<ShapeableImageView>(R.id.rl_red_packet_detail_snatched_list_item_gender)
                .setImageResource(0)
        } else if (item.userBase.gender == 1) {
            helper.getView<ShapeableImageView>(R.id.rl_red_packet_detail_snatched_list_item_gender)
                .setImageResource(R.mipmap.ic_detail_man)
        } else {
            helper.getView<ShapeableImageView>(R.id.rl_red_packet_detail_snatched_list_item_gender)
                .setImageResource(R.mipmap.ic_detail_women)
        }
    }
}
