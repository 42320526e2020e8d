/*
 * Shows a live room's fan-group ranking as a bottom dialog with two tabs, daily and total, each
 * backed by its own WelviLioMemberFragment. The caller sets the anchor, room, level and action
 * listener before the view is created, because initViewPager reads them then. Member clicks from a
 * tab keep that tab's last non-null member, and the bottom info panel shows it. Switching pages
 * redraws the panel from the member stored for the new page. Item child clicks from either tab go
 * to the caller's listener, along with the anchor and room IDs.
 */
package com.zy.gamapp.ui.live.dialog

import app.adapter.FragmentListPagerAdapter

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener

import com.blankj.utilcode.util.ScreenUtils
import com.cy.yuetian.R
import com.zy.gamapp.databinding.DialogAudienceFansMemberBinding
import com.zy.gamapp.model.responseBean.WelviLioMemberResponse
import com.zy.gamapp.ui.live.fragment.WelviLioMemberFragment
import com.zy.gamapp.utils.GlideImageLoader

import me.jessyan.autosize.utils.AutoSizeUtils

class AudienceFansMemberDialog : DialogFragment() {
    private var anchorId: String? = null
    private var anchorName: String? = null
    private var roomId: String? = null
    /**
     * Passed unchanged to both tab fragments; stays 0 unless setGroupLevel is called first.
     */
    private var groupLevel = 0
    private lateinit var binding: DialogAudienceFansMemberBinding
    /**
     * Lateinit: setItemChildClickListener must be called before any item child click in either
     * tab, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var memberActionListener: (String?, String?, String?, String?) -> Unit
    /**
     * The last non-null member clicked in each tab. The click handlers never set these back to
     * null, so once set, a tab shows its member again whenever it is selected.
     */
    private var dailyMember:WelviLioMemberResponse.MemberBean? = null
    private var totalMember:WelviLioMemberResponse.MemberBean? = null

    /**
     * The setters only take effect if called before onViewCreated. Values set later are not passed
     * to fragments that already exist.
     */
    fun setGroupLevel(level: Int) {
        groupLevel = level
    }

    fun getAnchorId():String?{
       return anchorId;
    }

    fun setAnchorId(anchorId: String?) {
        this.anchorId = anchorId
    }

    fun setAnchorName(name: String?) {
        anchorName = name
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    fun getRoomId():String?{
        return roomId;
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is applied before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAudienceFansMemberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is only written when a name was set; otherwise the layout's own text stays.
        anchorName?.let {
            binding.tvTitle.text = "${it}的粉丝团"
        }
        initViewPager()
        binding.ivBack.setOnClickListener {
           dismiss();
        }
    }

    /**
     * By this point the dialog and its window exist. The window is pinned to the bottom, at full
     * screen width and 600dp tall.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        val window = dialog!!.window
        val params = window!!.attributes
        params.x = 0
        params.y = 0
        params.gravity = Gravity.BOTTOM
        window.attributes = params
        window.setLayout(ScreenUtils.getScreenWidth(), AutoSizeUtils.dp2px(context, 600f))
    }

    private fun initViewPager() {
        // Both fragments get the same arguments except the fourth, which is 2 for the daily tab
        // and 3 for the total tab.
        val dailyFragment =
            WelviLioMemberFragment.newInstance(anchorId, roomId, groupLevel, 2,null);

        val totalFragment =
            WelviLioMemberFragment.newInstance(anchorId, roomId, groupLevel, 3,null);

        dailyFragment.setItemChildClickListener { bean, str ->
            memberActionListener.invoke(getAnchorId(),getRoomId(),str,bean)
        }

        // A null click leaves dailyMember as it was, but still passes null to refreshMemberInfo,
        // which hides the panel.
        dailyFragment.setMemberClickListener {
            if (it != null) {
                dailyMember = it
            };
            refreshMemberInfo(it);
        }

        totalFragment.setItemChildClickListener { bean, str ->
            memberActionListener.invoke(getAnchorId(),getRoomId(),str,bean)
        }

        // Unlike the daily tab, this only stores the member. The panel shows it only after a page
        // change selects the total tab.
        totalFragment.setMemberClickListener {
            if (it != null) {
                totalMember = it;
            };
        }

        // The order must match titles: index 0 is the daily list, and onPageSelected depends on
        // position 0 meaning daily.
        val fragmentList: MutableList<Fragment> = ArrayList()
        fragmentList.add(dailyFragment);
        fragmentList.add(totalFragment);
        val titles = arrayOf("日榜", "总榜");
        val adapter = FragmentListPagerAdapter(childFragmentManager, fragmentList);
        binding.viewPager.adapter = adapter;

        binding.tabLayout.setTabData(titles)
        binding.tabLayout.setIndicatorCornerRadius(60f)
        // 设置指示器颜色
        binding.tabLayout.setIndicatorColor(Color.parseColor("#FF61A4"))
         // Tabs and pager keep each other in sync: a tab tap moves the pager, and a page change
         // updates the tab.
         binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener{
             override fun onTabReselect(position: Int) {

             }

             override fun onTabSelect(position: Int) {
                 binding.viewPager.currentItem = position; // 切换到对应的 ViewPager 页面
             }

         })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // For example, swiping to position 1 shows totalMember, or hides the panel if no
            // total-tab member has been clicked yet.
            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
                if(position == 0){
                    refreshMemberInfo(dailyMember);
                }else{
                    refreshMemberInfo(totalMember);
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Null hides the bottom panel and returns. Otherwise every field of the panel is rewritten
     * from the member.
     */
    private fun refreshMemberInfo(memberData: WelviLioMemberResponse.MemberBean?) {
        if (memberData == null) {
            binding.clBottom.visibility = View.GONE
            return
        }
        memberData.let {
            binding.clBottom.visibility = View.VISIBLE; // 显示底部成员信息
            binding.tvName.text = it.nickName;
            binding.tvDes.text = "陪伴${it.joinDays}天"
            // Only gender 1 gets the man icon and blue background; any other value gets the women
            // icon and pink background.
            if (it.gender == 1) { // 男性
                binding.tvAge.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_man_small, 0, 0, 0);
                binding.tvAge.setBackgroundColor(Color.parseColor("#86B1FF")); // 蓝色背景
            } else { // 女性
                binding.tvAge.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_women_small, 0, 0, 0);
                binding.tvAge.setBackgroundColor(Color.parseColor("#FF86B1")); // 粉色背景
            }
            // An age of 0 is shown as "未知" instead of a number.
            if (it.age == 0) {
                binding.tvAge.text = "未知";
            } else {
                binding.tvAge.text = it.age.toString()
            }

            binding.tvRomantic.text = it.romantic.toString()
            GlideImageLoader.loadCircleSmall(context, it.headImg, binding.ivIcon);

            // 根据排名设置字体大小和文字渐变色
                when (it.rankNo.toString()) {
                    "1" -> {
                        binding.tvRankNum.textSize = 16f
                        // 第一名设置渐变色文字
                        setGradientTextColor(binding.tvRankNum, "#FFBE18", "#FFDE89")
                    }

                    "2" -> {
                        binding.tvRankNum.textSize = 16f
                        // 第二名设置渐变色文字
                        setGradientTextColor(binding.tvRankNum, "#C3CFD3", "#DEE4E6")
                    }

                    "3" -> {
                        binding.tvRankNum.textSize = 16f
                        // 第三名设置渐变色文字
                        setGradientTextColor(binding.tvRankNum, "#F2B081", "#FFD0B6")
                    }

                    else -> {
                       binding.tvRankNum.textSize = 14f
                        // 其他排名设置灰色文字
                        setGradientTextColor(binding.tvRankNum, "#CECECE", "#CECECE")
                    }
                }

                binding.tvRankNum.text = it.rankNo.toString()
            }
    }

    /**
     * 设置文字渐变色
     */
    private fun setGradientTextColor(textView: TextView, startColor: String, endColor: String) {
        // The gradient runs from top to bottom over the view's current height. CLAMP repeats the
        // end colors beyond that range.
        val gradient = LinearGradient(
            0f, 0f,
            0f, textView.height.toFloat(),
            Color.parseColor(startColor),
            Color.parseColor(endColor),
            Shader.TileMode.CLAMP
        )

        // A paint shader takes precedence over the plain text color. invalidate makes the view
        // redraw with it.
        textView.getPaint().shader = gradient;
        textView.invalidate();
    }

    /**
     * The listener receives anchorId, roomId, then the string and the bean reported by the
     * fragment, in that order.
     */
    fun setItemChildClickListener(listener: (String?, String?, String?, String?) -> Unit) {
        memberActionListener = listener
    }


}
