/*
 * Shows incoming gifts as animated bubbles in a vertical stack that the code keeps to about two at
 * a time, and queues the rest. Gifts arrive through addGift or addMyselfGift and are either merged
 * into a visible bubble with the same key (giftId, toUserId, userId, imageUrl) or queued by
 * descending giftDiamond. Gifts in myGiftList are always served before those in giftList. showGift
 * either refreshes a matching bubble or inflates a new one, then drops the model from both queues.
 * A one-second Timer, started on attach, expires bubbles after four seconds, and removeGiftView
 * fills the freed slot from the queues.
 */
package com.tencent.qcloud.tim.uikit.modules.family

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.zy.gamlib.base.ktx.setGone
import com.zy.gamlib.base.ktx.setVisible
import com.tencent.qcloud.tim.uikit.R
import com.zy.gamlib.base.ktx.dpToPx
import com.tencent.qcloud.tuicore.util.TUIImageLoader
import com.tencent.qcloud.tuicore.util.TextSpanUtils
import com.tencent.qcloud.tuicore.view.RadiusTextView
import java.util.Timer
import java.util.TimerTask

class FamilyGiftBulletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private val TAG = FamilyGiftBulletView::class.java.simpleName
    }

    /**
     * While true, addGift and addMyselfGift return without queueing anything; queued and visible
     * bubbles keep being processed by the timer.
     */
    private var isPaused = false
    /**
     * Created by clearTiming on every attach and cancelled and nulled by release on detach.
     */
    private var timer: Timer? = null
    private var currentModel: FamilyGiftModel? = null
    /**
     * Bubble counter kept apart from childCount; show checks it to decide whether a slot is free,
     * so every add or remove path adjusts it by hand.
     */
    private var childViewCount = 0
    /**
     * Queue of other users' gifts, kept in descending giftDiamond order by addGift; its head is
     * shown only when myGiftList is empty.
     */
    private val giftList = ArrayList<FamilyGiftModel>()
    /**
     * Queue filled by addMyselfGift, with the same ordering as giftList but served first by show
     * and getTopGift.
     */
    private val myGiftList = ArrayList<FamilyGiftModel>()
    /**
     * These lateinit animation fields are set by initAnim from the init block, so they exist
     * before any gift can be shown; inAnim is one shared instance for every new bubble.
     */
    private lateinit var giftNumberAnim: NumberAnim
    private lateinit var inAnim: TranslateAnimation
    private lateinit var outAnim: TranslateAnimation
    init {
        init(context)
    }

    fun destroy() {
    }

    fun pause() {
        isPaused = true
    }

    fun resume() {
        isPaused = false
    }
    /**
     * Schedules a check that fires at once and then every 1000 ms on the Timer's background
     * thread. post moves the work to the UI thread, because it reads and removes child views.
     * Example: a bubble stamped at 10000 ms is handed to removeGiftView on the first tick at or
     * after 14000 ms.
     */
    private fun clearTiming() {
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                post {
                val childCount = childCount
                val timeMillis = System.currentTimeMillis()
                for (i in 0 until childCount) {
                    val childAt: View? = getChildAt(i)
                    childAt?.apply {
                        // Every child is inflated from the same layout, so each one has a giftIv
                        // to read the timestamp from.
                        val giftIv = findViewById<ImageView>(R.id.giftIv)!!
                        val tag = giftIv.getTag(R.id.family_bullet_view)
                        // A missing or non-Long tag counts as 0, so that child is treated as
                        // expired on the next tick.
                        val giftBulletTime = tag as? Long ?: 0L
                        if (timeMillis - giftBulletTime >= 1000 * 4) {
                            removeGiftView(childAt)
                        }
                    }
                }
                }
            }
        }, 0, 1000)
    }

    /**
     * Picks the bubble gradient tier from the gift count and returns three colors of one hue with
     * falling alpha (A6, 1A, 00). The branches cover every Int, so all three slots are always
     * filled. Example: 45 falls in 31..60 and gets the 1C91FF tier, while 0 and negative counts
     * get the black tier.
     */
    private fun getBackColor(giftNum: Int): IntArray {
        val colors = IntArray(3)
        when {
            giftNum <= 30 -> {
                colors[0] = Color.parseColor("#A6000000")
                colors[1] = Color.parseColor("#1A000000")
                colors[2] = Color.parseColor("#00000000")
            }

            giftNum in 31..60 -> {
                colors[0] = Color.parseColor("#A61C91FF")
                colors[1] = Color.parseColor("#1A1C91FF")
                colors[2] = Color.parseColor("#001C91FF")
            }

            giftNum in 61..99 -> {
                colors[0] = Color.parseColor("#A62A00FF")
                colors[1] = Color.parseColor("#1A2A00FF")
                colors[2] = Color.parseColor("#002A00FF")
            }

            giftNum >= 100 -> {
                colors[0] = Color.parseColor("#A6FF29A2")
                colors[1] = Color.parseColor("#1AFF29A2")
                colors[2] = Color.parseColor("#00FF29A2")
            }
        }
        return colors
    }

    /**
     * Inflates one bubble and stores the state that the other methods read back later. The view
     * tag holds the merge key, the giftIv tag holds the time it was last shown, the mtv_giftNum
     * tag holds the count and the giftBgTv tag holds giftDiamond.
     */
    private fun getNewGiftView(model: FamilyGiftModel): View {
        val giftView = LayoutInflater.from(context).inflate(R.layout.layout_family_gift_bullet, null)
        // The same key string is rebuilt in getNumber, hasGiftView and showGift, so any change to
        // its parts must be made in all four places or gifts will stop merging.
        giftView.tag = model.giftId.toString() + "_" + model.extInfo.toUserId + "_" + model.extInfo.userId + "_" + model.imageUrl
        val giftImage = giftView.findViewById<ImageView>(R.id.giftIv)!!
        // This timestamp drives the four-second expiry in clearTiming and the choice of which
        // bubble to evict in showGift.
        giftImage.setTag(R.id.family_bullet_view,System.currentTimeMillis())
        TUIImageLoader.loadImage(context, giftImage, model.imageUrl)
        Glide.with(this).load(model.imageUrl).override(Target.SIZE_ORIGINAL).into(giftImage)

        val mtv: TextView = giftView.findViewById(R.id.mtv_giftNum)!!
        mtv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC)
        val giftNum = model.giftNum
        // The raw count is stored, including 0, so a later merge adds the real number and not the
        // displayed 1.
        mtv.tag = giftNum
        // a count of 0 is shown as 1
        val giftNumText = "X ${if (giftNum == 0) 1 else giftNum} "
        mtv.text = TextSpanUtils.setSpan(giftNumText, "X ", "#FFFFFF", 15)
        val userIcon: ImageView = giftView.findViewById(R.id.sendGiftUserIconIv)!!
        val radiusTextView: RadiusTextView = giftView.findViewById(R.id.giftBgTv)!!
        // When the sender is hidden, the mystery icon and name are used and the background is
        // widened to 200dp. A visible sender without a head image instead hides the icon and
        // narrows the background to 130dp.
        if(model.isHideMyself) {
            userIcon.apply {
                val tag = R.drawable.ic_mystery
                setTag(tag)
                setImageResource(tag)
                setVisible()

                val lp = radiusTextView.layoutParams
                lp.width = 200.dpToPx()
                radiusTextView.setLayoutParams(lp)
            }
        } else {
            userIcon.apply {
                setTag(model?.extInfo?.headImgUrl)
                val headImgUrl = model?.extInfo?.headImgUrl
                if (headImgUrl.isNullOrEmpty()) {
                    setGone()
                    val lp = radiusTextView.layoutParams
                    lp.width = 130.dpToPx()
                    radiusTextView.setLayoutParams(lp)
                } else {
                    TUIImageLoader.loadImage(context, this, model?.extInfo?.headImgUrl)
                    setVisible()
                    val lp = radiusTextView.layoutParams
                    lp.width = 200.dpToPx()
                    radiusTextView.setLayoutParams(lp)
                }
            }
        }
        val userNameTv: TextView = giftView.findViewById(R.id.sendGiftUserNameTv)!!
        if(model.isHideMyself) {
            userNameTv.apply {
                val nickName = "神秘人"
                setTag(nickName)
                text = nickName
            }
        }else
            userNameTv.apply {
                setTag(model?.extInfo?.nickName)
                text = model?.extInfo?.nickName
            }

        val giftNameTv: TextView = giftView.findViewById(R.id.sendGiftNameTv)!!
        // Hides the recipient behind a fixed mystery name. When there is no recipient nickname at
        // all, only the gift name is shown, vertically centred with a 10dp start margin, and the
        // sender name row is hidden.
        if (model.isToHideMyself){
            giftNameTv.setTag(model.giftName)
            giftNameTv.text = "送神秘人 ${model.giftName}"
            val lp = giftNameTv.layoutParams as LinearLayout.LayoutParams
            lp.gravity = Gravity.NO_GRAVITY
            lp.marginStart = 0
            giftNameTv.layoutParams = lp
            userNameTv.setVisible()
        }else {
            giftNameTv.setTag(model.giftName)
            val toUserNickName = model.extInfo?.toUserNickName
            if (toUserNickName.isNullOrEmpty()) {
                giftNameTv.text = model.giftName
                val lp = giftNameTv.layoutParams as LinearLayout.LayoutParams
                lp.gravity = Gravity.CENTER_VERTICAL
                lp.marginStart = 10.dpToPx()
                giftNameTv.layoutParams = lp
                userNameTv.setGone()
            } else {
                giftNameTv.text = "送${model.extInfo.toUserNickName} ${model.giftName}"
                val lp = giftNameTv.layoutParams as LinearLayout.LayoutParams
                lp.gravity = Gravity.NO_GRAVITY
                lp.marginStart = 0
                giftNameTv.layoutParams = lp
                userNameTv.setVisible()
            }
        }


        // Each call to getBackColor rebuilds the same three-color array, so all three setters get
        // colors from one tier.
        radiusTextView.setStartColor(getBackColor(giftNum)[0])
        radiusTextView.setCenterColor(getBackColor(giftNum)[1])
        radiusTextView.setEndColor(getBackColor(giftNum)[2])
        radiusTextView.setCenterPosition(0.7f)
        val diamond = model.giftDiamond
        radiusTextView.setTag(diamond)

        val tvTag: TextView = giftView.findViewById(R.id.tvTag)!!
        if (!TextUtils.isEmpty(model.extLabel)) {
            tvTag.visibility = VISIBLE
            tvTag.text = model.extLabel
            tvTag.tag = model.extLabel
        }

        val giftBgLayout: LinearLayout = giftView.findViewById(R.id.giftBgLayout)!!

        if (!TextUtils.isEmpty(model.imageUrl))
            // The giftBgLayout tag holds the model itself and is set only when imageUrl is
            // non-empty.
            giftBgLayout.setTag(model)

        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The top margin is 10 raw pixels, not dp.
        params.setMargins(0, 10, 0, 0)
        giftView.layoutParams = params
        return giftView
    }

    /**
     * Finds the visible bubble with the same key and returns its stored count, or 0 when none
     * matches. Callers add it to the incoming count: a bubble holding 5 plus an incoming giftNum
     * of 3 is shown as 8.
     */
    private fun getNumber(model: FamilyGiftModel): Int {
        val childCount = childCount
        for (i in 0 until childCount) {
            if (getChildAt(i).tag.toString() == model.giftId.toString() + "_" + model.extInfo.toUserId + "_" + model.extInfo.userId + "_" + model.imageUrl) {
                val mtv = getChildAt(i).findViewById<TextView>(R.id.mtv_giftNum)!!
                return mtv.tag as Int
            }
        }
        return 0
    }

    /**
     * Plays a 200 ms pulse on the count label, scaling from 1.3 to 1 and fading alpha from 0.5 to
     * 1. The previous set's listeners are removed before it is cancelled and ended, so at most one
     * pulse runs and no stale callbacks fire.
     */
    inner class NumberAnim {
        private var lastAnimator: Animator? = null
        fun showAnimator(view: View) {
            if (lastAnimator != null) {
                lastAnimator!!.removeAllListeners()
                lastAnimator!!.cancel()
                lastAnimator!!.end()
            }
            val anim1 = ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 1.0f)
            val anim2 = ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 1.0f)
            val anim3 = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1.0f)
            val animSet = AnimatorSet()
            animSet.playTogether(anim1, anim2, anim3)
            animSet.duration = 200
            lastAnimator = animSet
            animSet.start()
        }
    }


    /**
     * Returns the next queued gift without removing it, taking myGiftList before giftList.
     */
    private fun getTopGift(): FamilyGiftModel? {
        if (myGiftList.isNotEmpty()) {
            return myGiftList[0]
        }
        if (giftList.isNotEmpty()) {
            return giftList[0]
        }
        return null
    }

    /**
     * Reports whether a bubble with this model's merge key is already visible.
     */
    private fun hasGiftView(model: FamilyGiftModel): Boolean {
        val childCount = childCount
        for (i in 0 until childCount) {
            if (getChildAt(i).tag.toString() == model.giftId.toString() + "_" + model.extInfo.toUserId + "_" + model.extInfo.userId + "_" + model.imageUrl
            ) {
                return true
            }
        }
        return false
    }
    private fun hasHighPriority(model: FamilyGiftModel): Boolean {
        if (childCount != 2) {
            return false
        }

        val firstBubbleLayout = getChildAt(0)
        val secondBubbleLayout = getChildAt(1)
        val firstKeyId = firstBubbleLayout.findViewById<View>(R.id.giftBgLayout)!!.tag as String
        val secondKeyId = secondBubbleLayout.findViewById<View>(R.id.giftBgLayout)!!.tag as String
        val firstDiamond = firstBubbleLayout.findViewById<View>(R.id.giftBgTv)!!.tag as Int
        val secondDiamond = secondBubbleLayout.findViewById<View>(R.id.giftBgTv)!!.tag as Int
        val firstTimestamp = firstBubbleLayout.findViewById<View>(R.id.giftIv)!!.getTag(R.id.family_bullet_view) as Long
        val secondTimestamp = secondBubbleLayout.findViewById<View>(R.id.giftIv)!!.getTag(R.id.family_bullet_view) as Long

        when {
            !(TextUtils.isEmpty(firstKeyId) || TextUtils.isEmpty(secondKeyId)) -> return false
            firstDiamond < secondDiamond -> removeView(firstBubbleLayout)
            firstDiamond > secondDiamond -> removeView(secondBubbleLayout)
            firstTimestamp > secondTimestamp -> removeView(secondBubbleLayout)
            else -> removeView(firstBubbleLayout)
        }
        showGift(model)
        return true
    }
    fun init(context: Context) {
        orientation = VERTICAL
        initAnim(context)
    }

    /**
     * The casts assume that the gift_in and gift_out resources are translate animations.
     */
    private fun initAnim(context: Context) {
        giftNumberAnim = NumberAnim()
        inAnim = AnimationUtils.loadAnimation(context, R.anim.gift_in) as TranslateAnimation
        outAnim = AnimationUtils.loadAnimation(context, R.anim.gift_out) as TranslateAnimation
    }

    /**
     * Removes the model from whichever queue holds it; matching uses the model's equals, so a
     * model shown through the merge path is taken out only if it is equal to a queued one.
     */
    private fun remove(model: FamilyGiftModel?) {
        if (model == null) return
        Log.d(TAG, "remove: toUserId=" + model.extInfo?.toUserId + ",name=" + model.extInfo?.toUserNickName +
                    ", " + myGiftList.contains(model))
        if (myGiftList.contains(model))
            myGiftList.remove(model)
        if (giftList.contains(model))
            giftList.remove(model)
        Log.d(TAG, "remove: ${myGiftList.size}")
    }

    /**
     * Shows at most one queued gift per call, and only while the counter says fewer than two
     * bubbles are up.
     */
    private fun show() {
        if (childViewCount < 2) {
            when {
                myGiftList.isNotEmpty() -> {
                    showGift(myGiftList[0])
                }

                giftList.isNotEmpty() -> {
                    showGift(giftList[0])
                }
            }
        }
    }

    /**
     * Starts the expiry timer each time the view is attached; the matching detach cancels it
     * through release.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clearTiming()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * Clears both queues and all bubbles, resets the counter and hides the view. Queued gifts are
     * dropped, not kept for later.
     */
    fun release() {
        giftList.clear()
        myGiftList.clear()
        this.removeAllViews()
        childViewCount = 0
        visibility = GONE
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    /**
     * Either updates the bubble that matches the model's key or adds a new one, making room first
     * when two bubbles are already up. In both cases the model is then removed from the queues, so
     * a queued gift is shown only once.
     */
    private fun showGift(model: FamilyGiftModel) {
        visibility = VISIBLE
        currentModel = model
        // findViewWithTag checks this view and its descendants with equals, so the string key
        // matches only the bubble root tag built in getNewGiftView.
        val giftView: View? = findViewWithTag(
            model.giftId.toString() + "_" + model.extInfo.toUserId + "_" + model.extInfo.userId + "_" + model.imageUrl)
        Log.d(TAG, "showGift: toUserId=" + model.extInfo?.toUserId + ",name=" +
                model.extInfo?.toUserNickName + ",  $giftView")
        Log.d(TAG, "showGift:${myGiftList.size},myGiftList=$myGiftList")
        if (giftView == null) {
            // With two bubbles up, the one with the smaller timestamp is handed to removeGiftView,
            // and on a tie the first one goes. Example: with first at 5000 and second at 7000, the
            // first bubble is evicted.
            if (childCount >= 2) {
                val firstChildAt = getChildAt(0)
                val firstGiftIv = firstChildAt.findViewById<ImageView>(R.id.giftIv)!!
                val firstTag = firstGiftIv.getTag(R.id.family_bullet_view) as? Long ?: 0L
                val secondChildAt = getChildAt(1)
                val secondGiftIv = secondChildAt.findViewById<ImageView>(R.id.giftIv)!!
                val secondTag = secondGiftIv.getTag(R.id.family_bullet_view) as? Long ?: 0L

                if (firstTag > secondTag) {
                    removeGiftView(secondChildAt)
                } else {
                    removeGiftView(firstChildAt)
                }
                // The counter drops here right away, while removeGiftView does its own work later
                // in a posted task.
                childViewCount--
            }

            val newGiftView = getNewGiftView(model)
            addView(newGiftView)
            childViewCount++
            newGiftView.startAnimation(inAnim)
            val mtvGiftNum = newGiftView.findViewById<TextView>(R.id.mtv_giftNum)!!
            // The listener on the shared inAnim is replaced each time, so when the slide-in ends
            // the pulse plays on the newest bubble's count.
            inAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    giftNumberAnim.showAnimator(mtvGiftNum)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        } else {
            val imageView = giftView.findViewById<ImageView>(R.id.giftIv)!!
            // Restamping the time restarts that bubble's four-second expiry.
            imageView.setTag(R.id.family_bullet_view,System.currentTimeMillis())
            val mtv: TextView = giftView.findViewById(R.id.mtv_giftNum)!!
            mtv.setShadowLayer(3f, 3f, 2f, Color.parseColor("#4D000000"))
            val giftNum = model.giftNum
            // On this path giftNum already includes the earlier count when the call comes from
            // addGift, addMyselfGift or removeGiftView, because they add getNumber first.
            val giftNumText = "X $giftNum "
            mtv.text = TextSpanUtils.setSpan(giftNumText, "X ", "#FFFFFF", 15)
            mtv.tag = giftNum
            val radiusTextView: RadiusTextView = giftView.findViewById(R.id.giftBgTv)!!
            radiusTextView.setStartColor(getBackColor(giftNum)[0])
            radiusTextView.setCenterColor(getBackColor(giftNum)[1])
            radiusTextView.setEndColor(getBackColor(giftNum)[2])
            radiusTextView.setCenterPosition(0.7f)
            giftNumberAnim.showAnimator(mtv)
        }
        remove(model)
    }

    /**
     * Runs on the UI thread through post. If a queued gift has no bubble yet, this view is removed
     * and that gift is shown in a new bubble. If the queued gift already has a bubble, this view
     * stays and the gift's count is merged into its own bubble. With both queues empty, the view
     * is simply removed.
     */
    private fun removeGiftView(view: View) {
        this@FamilyGiftBulletView.post {
            currentModel = null
            if (getTopGift() != null) {
                val model = getTopGift()
                model?.apply {
                    if (!hasGiftView(this)) {
                        removeView(view)
                        childViewCount--
                    } else {
                        this.giftNum += getNumber(this)
                    }
                    showGift(this)
                }
            } else {
                removeView(view)
                childViewCount--
            }
        }
    }

    /**
     * Merges a gift into a visible bubble with the same key, or queues it. Insertion goes before
     * the first entry whose giftDiamond is less than or equal to the new one, so newer gifts go
     * ahead of older ones at the same price. Example: [100, 50, 10] plus a new 50 gives index 1,
     * so [100, 50new, 50, 10]; a new 5 finds no match and is appended.
     */
    fun addGift(model: FamilyGiftModel) {
        if (isPaused)
            return
        if (hasGiftView(model)) {
            model.giftNum += getNumber(model)
            showGift(model)
            return
        }
        if (giftList.isNotEmpty()) {
            val insertIndex = giftList.indexOfFirst { familyGiftModel ->
                familyGiftModel.giftDiamond <= model.giftDiamond
            }
            var safeInsertIndex = giftList.size
            if (insertIndex != -1)
                safeInsertIndex = insertIndex
            giftList.add(safeInsertIndex, model)
        } else {
            giftList.add(model)
        }
        show()
    }

    /**
     * Works like addGift but uses myGiftList, which show and getTopGift serve before giftList, so
     * these gifts jump ahead of all others.
     */
    fun addMyselfGift(model: FamilyGiftModel) {
        if (isPaused)
            return
        Log.d(TAG, "addMyselfGift: toUserId=" + model.extInfo?.toUserId + ",name=" + model.extInfo?.toUserNickName)
        if (hasGiftView(model)) {
            Log.d(TAG, "addMyselfGift: hasGiftView")
            model.giftNum += getNumber(model)
            showGift(model)
            return
        }
        if (myGiftList.isNotEmpty()) {
            val insertIndex = myGiftList.indexOfFirst { familyGiftModel ->
                familyGiftModel.giftDiamond <= model.giftDiamond
            }
            var safeInsertIndex = myGiftList.size
            if (insertIndex != -1)
                safeInsertIndex = insertIndex
            Log.d(TAG, "addMyselfGift: insertIndex=$safeInsertIndex")
            myGiftList.add(safeInsertIndex, model)
        } else {
            myGiftList.add(model)
        }
        show()
    }
}
