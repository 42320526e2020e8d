/*
 * Holds helpers for family screens: click wiring, ViewPager2 setup, image-file renaming, count
 * formatting and level-based styling. The three binding functions share one level rule. They take
 * the nested level first, then a positive familyLevel, and otherwise 1. They map the result to
 * four tiers: 1–5, 6–10, 11–15 and all other values.
 */
@file:JvmName("FamilyViewKt")

package com.zy.gamapp.base

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import config.ApiConfig

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.cy.yuetian.R
import com.drake.statelayout.StateLayout
import com.google.android.material.imageview.ShapeableImageView
import com.zy.gamlib.base.ktx.NavigationKtx
import com.zy.gamapp.family.Family
import com.zy.gamapp.ui.chat.chat.ChatActivity
import com.zy.gamapp.ui.login.NewLoginActivity
import com.zy.gamapp.utils.GlideImageLoader

import java.util.Locale

fun orDefault(value: Int?, defaultValue: Int): Int = value ?: defaultValue

fun px2dp(px: Int): Int {
    return ConvertUtils.px2dp(px.toFloat())
}

fun dp2px(dp: Int): Int {
    return ConvertUtils.dp2px(dp.toFloat())
}

/**
 * Starts the chat from whichever activity is on top of the stack, with the fixed value 2 and the
 * family's group id, name and cover.
 */
fun Family.openFamilyChat() {
    ChatActivity.startChat(
        ActivityUtils.getTopActivity(),
        2,
        this.groupId, this.familyName, this.coverImage
    )
}

fun Family.openFamilyGroupChat() {
    ChatActivity.startChat(
        ActivityUtils.getTopActivity(),
        2,
        this.groupId, this.familyName, this.coverImage
    )
}

fun View.setClickListeners(
    viewIds: IntArray?,
    block: (View) -> Unit
) {
    // A null or empty id array does nothing, and ids not found under this view are skipped. Each
    // view that is found gets its own ThrottledClickListener wrapping block.
    viewIds?.takeIf { it.isNotEmpty() }
        ?.forEach { viewId ->
            findViewById<View?>(viewId)?.setOnClickListener(
                ThrottledClickListener { view: View ->
                    block.invoke(view)
                }
            )
        }
}

fun ShapeableImageView.loadAvatar(url: String) {
    GlideImageLoader.loadCroppedThumbnail(context, url, this)
}

/**
 * The as? cast turns this into a no-op when the first child is not a RecyclerView.
 */
fun ViewPager2.disableNestedScroll() {
    (getChildAt(0) as? RecyclerView)?.apply {
        isNestedScrollingEnabled = false
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }
}

fun ViewPager2.setFragments(fm: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>): ViewPager2 {
    // A limit equal to the list size keeps every created page alive. ViewPager2 rejects a limit
    // below 1, so the list must not be empty.
    offscreenPageLimit = fragments.size
    adapter = object : FragmentStateAdapter(fm, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
    return this
}

fun String.toBasePngUrl(): String =
    replaceFileName(this, "base.png")

fun String.toMsgPngUrl(): String =
    replaceFileName(this, "msg.png")

fun String.toMsgMirPngUrl(): String =
    replaceFileName(this, "msg_mir.png")

/**
 * Keeps everything up to and including the last slash, so "a/b/c.webp" becomes "a/b/base.png". A
 * string with no slash becomes just the new name.
 */
fun replaceFileName(url: String, newFileName: String): String {
    val lastSlash = url.lastIndexOf('/')
    return if (lastSlash != -1) {
        url.substring(0, lastSlash + 1) + newFileName
    } else {
        newFileName
    }
}

/**
 * Counts of 10000 and above are shown in ten-thousands with a "w" suffix. For example, 12345
 * becomes "1.23w", 15000 becomes "1.50", then 1.5, then "1.5w", and 19999 rounds to "2.0w".
 * Locale.ROOT keeps a dot as the decimal mark so that toFloat can parse the string back.
 */
fun formatCount(count: Int): String {
    return if (count >= 10000) {
        val result = String.format(Locale.ROOT, "%.2f", count / 10000.0f)
        result.toFloat().toString() + "w"
    } else {
        count.toString()
    }
}

fun Family.bindFamilyLevelLabel(root: View) {
    // With no level object and a familyLevel of 0, this yields 1, so the label reads LV.1 and uses
    // the tier-0 drawables.
    val level = this.level?.level
        ?: this.familyLevel.takeIf { it > 0 }
        ?: 1

    // requireViewById throws if any of these three ids is missing under root.
    val levelContainer = root.requireViewById<FrameLayout>(R.id.famileLevelContainer)
    val modalIcon = root.requireViewById<AppCompatImageView>(R.id.modalIv)
    val levelTypeview = root.requireViewById<AppCompatTextView>(R.id.levelText)
    levelTypeview.text = "LV.$level"
    // Any level outside 1..15, including a zero or negative value from level.level, takes the last
    // tier.
    when (level) {
        in 1..5 -> {
            levelContainer.setBackgroundResource(R.drawable.shape_family_modal_level0)
            modalIcon.setImageResource(R.drawable.family_modal_level0)
        }

        in 6..10 -> {
            levelContainer.setBackgroundResource(R.drawable.shape_family_modal_level1)
            modalIcon.setImageResource(R.drawable.family_modal_level1)
        }

        in 11..15 -> {
            levelContainer.setBackgroundResource(R.drawable.shape_family_modal_level2)
            modalIcon.setImageResource(R.drawable.family_modal_level2)
        }

        else -> {
            levelContainer.setBackgroundResource(R.drawable.shape_family_modal_level3)
            modalIcon.setImageResource(R.drawable.family_modal_level3)
        }
    }
}

/**
 * Uses the same level rule, views and tiers as bindFamilyLevelLabel; only the label text differs.
 */
fun Family.bindFamilyBadge(root: View) {
    val level = this.level?.level
        ?: this.familyLevel.takeIf { it > 0 }
        ?: 1
    val levelContainer = root.requireViewById<FrameLayout>(R.id.famileLevelContainer)
    val modalIcon = root.requireViewById<AppCompatImageView>(R.id.modalIv)
    val levelTypeview = root.requireViewById<AppCompatTextView>(R.id.levelText)
    levelTypeview.text = "${level}级家族"
    when (level) {
        in 1..5 -> {
            levelContainer.setBackgroundResource(R.drawable.shape_family_modal_level0)
            modalIcon.setImageResource(R.drawable.family_modal_level0)
        }

        in 6..10 -> {
            levelContainer.setBackgroundResource(R.drawable.shape_family_modal_level1)
            modalIcon.setImageResource(R.drawable.family_modal_level1)
        }

        in 11..15 -> {
            levelContainer.setBackgroundResource(R.drawable.shape_family_modal_level2)
            modalIcon.setImageResource(R.drawable.family_modal_level2)
        }

        else -> {
            levelContainer.setBackgroundResource(R.drawable.shape_family_modal_level3)
            modalIcon.setImageResource(R.drawable.family_modal_level3)
        }
    }
}

/**
 * Shows the avatar and replaces its image with one of four mipmaps chosen by the shared level
 * tiers.
 */
fun Family.bindFamilyAvatar(imgAvator: ShapeableImageView) {
    val level = this.level?.level
        ?: this.familyLevel.takeIf { it > 0 }
        ?: 1
    imgAvator.setVisibility(View.VISIBLE)
    when (level) {
        in 1..5 -> {
            imgAvator.setImageResource(R.mipmap.family_avatar_level0)
        }

        in 6..10 -> {
            imgAvator.setImageResource(R.mipmap.family_avatar_level1)
        }

        in 11..15 -> {
            imgAvator.setImageResource(R.mipmap.family_avatar_level2)
        }

        else -> {
            imgAvator.setImageResource(R.mipmap.family_avatar_level3)
        }
    }
}

fun Any.toJson(): String =
    GsonUtils.toJson(this)

/**
 * 延迟显示错误页，视图已脱离窗口时不显示
 */
fun StateLayout.showErrorDelayed(data: Any?) {
    postDelayed({ if (isAttachedToWindow) showError(data) }, 50L)
}

/*
 * 根据配置跳转登录页
 */
fun Activity.navigateToLoginOrDetail(){
    // The flag is read on every call, so a runtime change applies to the next navigation.
    if(ApiConfig.useNewLogin){
        NewLoginActivity.start(this)
    }else{
        NavigationKtx.startLogin(this)
    }
}
