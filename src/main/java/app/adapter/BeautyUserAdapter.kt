/*
 * Binds user cards in a RecyclerView, each showing either a rounded avatar or a looping cover
 * video, along with the name, per-minute price and an online-status badge. When a cover video
 * exists, the holder gets its URL and the embedded player is set up. setupAutoPlay adds a scroll
 * listener that hands playback to an AutoPlayHelper whenever scrolling stops. setupAutoPlay must
 * run before playOnRecyclerView, pauseVideo or resumeVideo, because each of them dereferences the
 * helper it creates.
 */
package app.adapter

import android.graphics.Color
import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView

import autoplay.AutoPlayHelper
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cy.yuetian.R
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tuicore.view.RadiusTextView
import com.zy.gamapp.helper.auto_play.VideoPlayerViewHolder
import com.zy.gamapp.model.responseBean.UserBaseInfoBean
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo
import com.zy.gamapp.utils.GlideImageLoader

class BeautyUserAdapter(
) : BaseQuickAdapter<UserBaseInfoBean, VideoPlayerViewHolder>(R.layout.item_home_beaty_user),
    com.chad.library.adapter.base.module.LoadMoreModule {

    /**
     * Assigned only in setupAutoPlay, so it stays null until that call and every !! use of it
     * throws before then.
     */
    private var autoPlayHelper: AutoPlayHelper? = null
    /**
     * Reset to null whenever scrolling stops; while it is non-null, pauseVideo and resumeVideo act
     * on this player instead of the helper.
     */
    private var currentVideoView: EmptyControlTxVideo? = null

    init {
        // Taps on ivVideo go to the adapter's child-click listener rather than the item click.
        addChildClickViewIds(R.id.ivVideo)
    }

    override fun convert(holder: VideoPlayerViewHolder, item: UserBaseInfoBean) {

        // A missing cover video, a null URL or an empty URL all fall back to the static avatar.
        if (
            item.userCoverVideo == null ||
            item.userCoverVideo.videoUrl == null ||
            item.userCoverVideo.videoUrl.isEmpty()
        ) {
            // Resets the holder's URL so a recycled holder does not keep the previous item's
            // video.
            holder.setVideoUrl("")
            holder.setGone(R.id.video_player, true)
            holder.setGone(R.id.iv_head, false)
            // The radius is the pixel dimension divided by screen density, so 24px at density 3.0
            // gives 8.
            GlideImageLoader.loadRounded(
                context,
                item.headImgUrl,
                holder.getView(R.id.iv_head),
                context.resources.getDimension(R.dimen.round_beauty) / context.resources.displayMetrics.density,
                true
            )
        } else { // 封面有视频
            holder.setGone(R.id.video_player, false)
            holder.setGone(R.id.iv_head, true)

            holder.setVideoUrl(item.userCoverVideo.videoUrl)
            val player = holder.getView<EmptyControlTxVideo>(R.id.video_player)
            // The player is stopped and its cover shown only when a recycled view holds a
            // different URL, so rebinding the same item does not restart its playback.
            if (!player.isCurrentUrl(item.userCoverVideo.videoUrl)) {
                player.stop()
                player.showCoverImage()
            }
            player.setCanClickStop(false)
            player.setIfCurrentIsFullscreen(false)
            player.setLooping(true)
            // The placeholder shown while the cover loads is chosen by UserInfo.isMan, and the
            // cover URL comes from getDisplayImageUrl.
            if (!UserInfo.getInstance().isMan) {
                player.loadCoverImage(
                    getDisplayImageUrl(item),
                    R.mipmap.ic_new_person_loading_man
                )
            } else {
                player.loadCoverImage(
                    getDisplayImageUrl(item),
                    R.mipmap.ic_new_person_loading_women
                )
            }

            // Forwards taps on the video to the item view so the item click handling still fires.
            player.setVideoClickListener {
                holder.itemView.performClick()
            }
        }

        holder.setText(R.id.tvName, item.nickName)
        holder.setText(R.id.tvPrice, "${item.videoCost}绵币/分钟")

        val ivOnline = holder.getView<RadiusTextView>(R.id.ivOnline)
        // Only 0, 1 and 2 are handled; any other value leaves status text, colour, price
        // visibility and icon as a recycled view last had them.
        when (item.online) {
            0 -> {
                holder.setText(R.id.tvOnline, "离线")
                ivOnline.setBackgroundColor(Color.parseColor("#EAEAEA"))
                // Offline users have their price hidden; online and busy users show it.
                holder.setGone(R.id.tvPrice, true)
                holder.setImageResource(R.id.ivVideo, R.mipmap.ic_home_beauty_chat)
            }

            1 -> {
                holder.setText(R.id.tvOnline, "在线")
                ivOnline.setBackgroundColor(Color.parseColor("#2EE3A0"))
                holder.setGone(R.id.tvPrice, false)
                holder.setImageResource(R.id.ivVideo, R.mipmap.ic_home_beauty_video)
            }

            2 -> {
                holder.setText(R.id.tvOnline, "忙碌")
                ivOnline.setBackgroundColor(Color.parseColor("#FB3E41"))
                holder.setGone(R.id.tvPrice, false)
                holder.setImageResource(R.id.ivVideo, R.mipmap.ic_home_beauty_video)
            }
        }
    }

    /**
     * Prefers the avatar URL. Otherwise it returns an empty string when there is no cover video,
     * or the cover URL when that is non-empty. If both are empty it falls back to the avatar value
     * again.
     */
    fun getDisplayImageUrl(item: UserBaseInfoBean): String {
        return if (!TextUtils.isEmpty(item.headImgUrl)) {
            item.headImgUrl
        } else if (item.userCoverVideo == null || !TextUtils.isEmpty(item.userCoverVideo.coverUrl)
        ) {
            if (item.userCoverVideo == null) "" else {
                item.userCoverVideo.coverUrl
            }
        } else item.headImgUrl
    }


    fun setupAutoPlay(recyclerView: RecyclerView) {
        autoPlayHelper = AutoPlayHelper(60, AutoPlayHelper.DIRECTION_VERTICAL)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtils.e("滑动停止开始播放===============")
                    // Clears the tracked player before the helper picks what to play, so later
                    // pause and resume calls go through the helper.
                    currentVideoView = null
                    autoPlayHelper!!.onScrollStopped(recyclerView)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll event notifies the helper, not only state changes.
                autoPlayHelper!!.onScrolling()
            }
        })
    }

    fun playOnRecyclerView(recyclerView: RecyclerView?) {
        // Runs the same stop handling as an idle scroll without waiting for one, and passes a null
        // RecyclerView straight through.
        autoPlayHelper!!.onScrollStopped(recyclerView)
    }

    //暂停视频
    fun pauseVideo() {
        // A tracked player takes priority; otherwise pausing is left to the helper.
        if (currentVideoView != null) {
            currentVideoView!!.pausePlayback()
        } else {
            autoPlayHelper!!.pause()
        }
    }

    //恢复视频
    fun resumeVideo() {
        if (currentVideoView != null) {
            currentVideoView!!.reloadVideo()
        } else {
            autoPlayHelper!!.resume()
        }
    }
}
