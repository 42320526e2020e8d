/*
 * Builds a full-width centered popup that recommends either a live room or a family, chosen by the
 * scene string of a UserGuideBean. The bean must be passed through setData before the popup is
 * created, because onCreate binds the layout and runs initView, which reads userGuide once to fill
 * images, texts and visibilities. The go button reads userGuide again when tapped, opens the live
 * room or applies to the family, and then dismisses.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cy.yuetian.R
import com.lxj.xpopup.XPopup
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.databinding.DialogHomeRecommendBinding
import com.zy.gamapp.family.BridgeHelper
import com.zy.gamapp.family.FamilyViewModel
import com.zy.gamapp.model.responseBean.UserGuideBean
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamlib.base.popmanager.BaseCenterPopDialog
import app.live.LiveNavigator

class HomeRecommendDialog(context: Context) : BaseCenterPopDialog<String>(context) {
    /**
     * If this is null or its scene matches neither case, the layout keeps its default views and
     * the button only dismisses.
     */
    var userGuide: UserGuideBean? = null
    lateinit var binding: DialogHomeRecommendBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_home_recommend

    override val key: String
        get() = "HomeRecommendDialog"

    /**
     * Returns the app screen width, so the popup may be as wide as the screen.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getAppScreenWidth()


    override fun onCreate() {
        super.onCreate()
        // Binding has to come before initView, which uses the lateinit binding and would throw if
        // it were unset.
        binding = DialogHomeRecommendBinding.bind(popupImplView)
        initView()
    }

    fun initView() {
        userGuide?.also {
            if ("LIVE" == it.scene) {
                binding.imageView2.setImageResource(R.mipmap.ic_home_recommend10)
                binding.ivTitle.setImageResource(R.mipmap.ic_home_recommend7)
                binding.btnGo.setImageResource(R.mipmap.ic_home_recommend9)
                binding.ivLiving.visibility = View.VISIBLE
                binding.tvLiving.visibility = View.VISIBLE
                binding.liveSvga.visibility = View.VISIBLE
                binding.tvInfo.visibility = View.VISIBLE
                binding.number.visibility = View.GONE
                binding.value1.visibility = View.GONE
                binding.value2.visibility = View.GONE
                binding.tvSlogan.text = "私聊不感兴趣？来直播间看看嘛~\n这里有很多有趣的小伙伴"
                binding.tvDesc.text = if (TextUtils.isEmpty(it.live?.declaration)) "欢迎加入来我的直播间" else it.live?.declaration
                // Age and job are joined with a separator only when both are present: age 25 and
                // job "teacher" give "25 | teacher", no age gives just the job, and an empty job
                // leaves just "25".
                var infoStr = it.live?.age?.toString() ?: ""
                infoStr += if (TextUtils.isEmpty(infoStr)) {
                    "" + (it.live?.job ?: "")
                } else {
                    if (!TextUtils.isEmpty(it.live?.job)) " | "+ it.live?.job else ""
                }
                binding.tvInfo.text = infoStr
                GlideImageLoader.loadRoundedAll(context, it.live?.liveCoverUrl, binding.ivHead, 8)
                GlideImageLoader.loadRoundedAll(context, R.mipmap.ic_near_living_2, binding.ivLiving, 8)

                binding.tvName.text = it.live?.nickName
            } else if ("FAMILY" == it.scene) {
                binding.imageView2.setImageResource(R.mipmap.ic_home_recommend5)
                binding.ivTitle.setImageResource(R.mipmap.ic_home_recommend6)
                binding.btnGo.setImageResource(R.mipmap.ic_home_recommend8)
                binding.ivLiving.visibility = View.GONE
                binding.tvLiving.visibility = View.GONE
                binding.liveSvga.visibility = View.GONE
                binding.tvInfo.visibility = View.GONE
                binding.number.visibility = View.VISIBLE
                binding.tvSlogan.text = "私聊不感兴趣？来家族看看嘛~\n这里有很多有趣的小伙伴"
                binding.tvDesc.text = if (TextUtils.isEmpty(it.family?.declaration)) "欢迎加入${it.family?.familyName}" else it.family?.declaration
                GlideImageLoader.loadRoundedAll(context, it.family?.coverImage, binding.ivHead, 8)
                binding.tvName.text = it.family?.familyName
                binding.number.text = "${it.family?.memberNum}人"

                // The percentages are fractions: 0.35 times 100 becomes 35 after toInt truncates,
                // and a value of zero or less hides the label.
                if(it.family?.samePorvMemberPercent!! > 0){
                    val per = (it.family?.samePorvMemberPercent!! *100).toInt()
                    binding.value1.visibility = View.VISIBLE
                    binding.value1.text = "${per}%${it.family?.province}"
                }else{
                    binding.value1.visibility = View.GONE
                }

                // The same scaling applies here, and the label names the gender opposite to the
                // current user's.
                if(it.family?.diffGenderPercent!!> 0){
                    binding.value2.visibility = View.VISIBLE
                    val per = (it.family?.diffGenderPercent!! *100).toInt()
                    // Shows the share of members of the opposite gender
                    if (UserInfo.getInstance().isMan) binding.value2.text = "${per}%女" else binding.value2.text = "${per}%男"
                }else {
                    binding.value2.visibility = View.GONE
                }
            }
        }
        binding.btnGo.setOnClickListener {
           userGuide?.also {
               if ("LIVE" == userGuide?.scene) {
                   LiveNavigator.enterLiveRoomById(context, it.live?.userId)
               } else if ("FAMILY" == userGuide?.scene) {
                   // The view model comes from the top activity rather than the dialog's context,
                   // so applyFamily works with that activity's FamilyViewModel instance.
                   val activity = ActivityUtils.getTopActivity() as AppCompatActivity
                   val vm : FamilyViewModel by activity.viewModels()
                   BridgeHelper.applyFamily(
                       vm, "", it.family?.familyId.toString(), 0, ActivityUtils.getTopActivity() as AppCompatActivity
                   )
               }
           }
            // Runs after any tap, including when userGuide is null or its scene matches neither
            // case.
            dismiss()
        }
    }
    override fun showPopup() {
        XPopup.Builder(context)
            .navigationBarColor(Color.BLACK)
            .asCustom(this).show()
    }

    /**
     * Views are filled only in onCreate, so calling this after creation changes what the button
     * does but not what is shown.
     */
    fun setData(userGuide: UserGuideBean?) {
        this.userGuide = userGuide
    }
}
