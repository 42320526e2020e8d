package com.zy.gamapp.ui.mine.giftwall

import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.util.ArrayMap
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamapp.utils.GlideImageLoader

/**
 * 礼物墙: the gifts a user has received, lit, among the catalogue's gifts still unlit; a gift
 * opens its card (GiftDetailDialogFragment).
 */
class GiftWallActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, userId: String) {
            context.startActivity(Intent(context, GiftWallActivity::class.java).putExtra("userId", userId))
        }
    }

    private val adapter = WallAdapter()
    private var userId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_wall)
        userId = intent.getStringExtra("userId") ?: UserInfo.getInstance().userId
        findViewById<TextView>(R.id.toolbar_title).text = "礼物墙"
        findViewById<ImageView>(R.id.toolbar_back_all).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.rvGiftWall)
        list.layoutManager = GridLayoutManager(this, 4)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val gift = adapter.getItem(position)
            GiftDetailDialogFragment.newInstance(gift.id, 0, "giftWall", if (gift.num > 0) 1 else 0, userId)
                .show(supportFragmentManager, GiftDetailDialogFragment.TAG)
        }
        load()
    }

    private fun load() {
        val params = ArrayMap<String, Any>()
        params["userId"] = UserInfo.getInstance().userId
        params["targetUserId"] = userId
        params["listType"] = 3
        NetUtils.postApiData(this, 138, "userLike", params, GiftWallListResponse::class.java,
            object : HttpCallback<GiftWallListResponse>() {
                override fun onSuccess(result: GiftWallListResponse) {
                    val gifts = result.responseBean?.giftList.orEmpty()
                    adapter.setList(gifts)
                    findViewById<TextView>(R.id.tvGiftWallCount).text =
                        "已点亮 ${gifts.count { it.num > 0 }}/${gifts.size}"
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtil.toastShortMessage(msg)
                }
            })
    }

    class WallAdapter : BaseQuickAdapter<GiftWallListResponse.WallGift, BaseViewHolder>(R.layout.item_gift_wall) {
        override fun convert(holder: BaseViewHolder, item: GiftWallListResponse.WallGift) {
            val icon = holder.getView<ImageView>(R.id.ivWallGift)
            GlideImageLoader.loadNoTransform(context, item.staticImgUrl ?: "", icon)
            // An unlit gift is shown in grey.
            icon.colorFilter = if (item.num > 0) null else ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            holder.setText(R.id.tvWallGiftName, item.name)
            holder.setText(R.id.tvWallGiftNum, if (item.num > 0) "x${item.num}" else "未点亮")
        }
    }
}
