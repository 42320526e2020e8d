/*
 * Shows a bottom-anchored fan-group panel for an anchor: it requests the group summary and the
 * first page of members, renders the counts and group name, and builds two ranked member tabs in a
 * ViewPager that stays in sync with a tab bar. The dialog switches among three panels (member
 * lists, name editing and an inactive-member list) by toggling visibility, and every handler
 * leaves exactly one of them visible. fansNameStatus is shared state: when it is 1 the name is
 * under review, editing is refused and the edit icon is removed. anchorUserId, liveId and the
 * user-card listener must be set before the view is created, because the request and every list
 * item click read them.
 */
package com.zy.gamapp.ui.live.dialog

import app.adapter.FragmentListPagerAdapter
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cy.yuetian.R
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.databinding.DialogAnchorWelviLioPannelBinding
import com.zy.gamapp.model.responseBean.WelviLioMemberResponse
import com.zy.gamapp.network.H5Urls
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.ui.live.fragment.WelviLioMemberFragment
import com.zy.gamapp.ui.mine.web.TranslucentWebActivity
import com.flyco.tablayout.listener.OnTabSelectListener
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Window size, gravity and soft-input flags are applied in several lifecycle callbacks below, and
 * the embedded member lists live in this fragment's child fragment manager.
 */
class LiveAnchorWelviLioDialog : DialogFragment() {
    /**
     * Receives (anchorUserId, liveId, itemPosition, userId) in that order from all three member
     * fragments. It must be assigned before any item is tapped, or reading this lateinit property
     * throws.
     */
    private lateinit var onUserCardListener: (String?, String?, String?, String?) -> Unit
    fun setOnUserCardListener(listener: (String?, String?, String?, String?) -> Unit) {
        onUserCardListener = listener
    }

    /**
     * Comes from the loaded summary and is handed to both tab fragments. If the load fails it
     * stays 0.
     */
    private var memberNum: Int = 0

    // 1 表示粉丝团名称审核中
    private var fansNameStatus: Int = 0

    private lateinit var binding: DialogAnchorWelviLioPannelBinding

    var liveId: String? = null
    var anchorUserId: String? = null
    var groupId: String? = null
    private var memberFragment: WelviLioMemberFragment? = null
    private val fragments = ArrayList<Fragment>()

    /**
     * Copies status and member count into fields before calling setupFragments, because
     * setupFragments reads memberNum when it builds the tabs.
     */
    private fun renderGroupInfo(info: WelviLioMemberResponse) {
        fansNameStatus = info.fansNameStatus
        memberNum = info.memberNum
        // Shortens long nicknames by UTF-16 length, so a six-character name "ABCDEF" becomes
        // "ABCD...", and the title reads "ABCD...的粉丝团".
        val lenth = if (info.anchorNickName.length > 4) {
            info.anchorNickName.substring(0, 4) + "..."
        } else info.anchorNickName
        binding.tvGroupName.text = "${lenth}的粉丝团"
        binding.tvGroupMember.text = "成员：" + info.memberNum + "人"
        binding.tvActiveMember.text = "点亮：" + info.lightNum + "人"

        binding.tvGroupNameEdit.text = info.fansName
        // A name under review gets the status badge, and its right-hand edit drawable is cleared
        // so it no longer looks editable.
        if (fansNameStatus == 1) {
            binding.ivFansNameStatus.visibility = View.VISIBLE
            binding.tvGroupNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        // 成功获取后初始化Fragments
        setupFragments(info)
    }

    /**
     * Sends the new name with authType 4. The server response body is not read, only whether the
     * call succeeded.
     */
    private fun submitWelviLioName(fansName: String) {
        val requestParams = ArrayMap<String, Any?>()
        requestParams["authType"] = 4
        requestParams["content"] = fansName

        // On success the panel moves to the pending-review state locally, without reloading the
        // summary from the server.
        NetUtils.postEmptyTyped(
            this,
            26,
            "requestParam",
            requestParams,
            BaseResponse::class.java,
            object : HttpCallback<BaseResponse<*>>() {
                override fun onSuccess(data: BaseResponse<*>) {
                    ToastUtil.toastShortMessage("提交成功，请等待审核")
                    showNameResult(fansName)
                }

                override fun onFailure(code: Int, msg: String) {
                    ToastUtil.toastShortMessage(msg)
                }
            }
        )
    }

    /**
     * Returns to the member panel, shows the submitted name with the review badge, and sets
     * fansNameStatus to 1 so later clicks on the name are refused.
     */
    private fun showNameResult(name: String) {
        binding.memberGroup.visibility = View.VISIBLE
        binding.updateNameLayout.visibility = View.GONE
        binding.inactiveMemberLayout.visibility = View.GONE
        KeyboardUtils.hideSoftInput(binding.etGroupName)
        binding.tvGroupNameEdit.text = name
        binding.ivFansNameStatus.visibility = View.VISIBLE
        fansNameStatus = 1
        binding.tvGroupNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * 设置ViewPager和Tab
     */
    private fun setupFragments(info: WelviLioMemberResponse?) {
        // Both the success path and the failure path of loadMembers can reach this method, so the
        // non-empty list keeps the pager and its listeners from being built twice.
        if (fragments.isNotEmpty()) return // 已经初始化过

        // 日榜Fragment
        val totalFragment = WelviLioMemberFragment.newInstance(anchorUserId, liveId, memberNum, 2, info?.list)

        // 总榜Fragment
        val monthFragment = WelviLioMemberFragment.newInstance(anchorUserId, liveId, memberNum, 3, null)

        // 设置点击监听
        totalFragment.setItemChildClickListener { userId, itemPosition ->
            onUserCardListener(anchorUserId, liveId, itemPosition, userId)
        }
        monthFragment.setItemChildClickListener { userId, itemPosition ->
            onUserCardListener(anchorUserId, liveId, itemPosition, userId)
        }

        // Insertion order fixes the page index: page 0 is the type 2 list and page 1 is the type 3
        // list, matching the order of mTitles.
        fragments.add(totalFragment)
        fragments.add(monthFragment)

        val mTitles = arrayOf("日榜", "总榜")

        binding.viewPager.apply {
            // Uses childFragmentManager so the pages belong to this dialog and are removed with
            // it.
            adapter = FragmentListPagerAdapter(childFragmentManager, fragments)
        }

        binding.tabLayout.apply {
            setTabData(mTitles)
            setIndicatorColor(Color.parseColor("#FF61A4"))

            // Tab taps move the pager. onPageSelected below moves the tab when the user swipes, so
            // the two stay in step in both directions.
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    binding.viewPager.currentItem = position
                }

                override fun onTabReselect(position: Int) {}
            })
        }

        // ViewPager切换监听
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Requests page 1 with 30 entries. The list in the response becomes the first tab's initial
     * data.
     */
    private fun loadMembers() {
        val requestParams = ArrayMap<String, Any?>()
        requestParams["anchorUserId"] = anchorUserId
        requestParams["liveId"] = liveId
        requestParams["type"] = 2
        requestParams["userId"] = UserInfo.getInstance().userId
        requestParams["curPage"] = 1 // 当前页码
        requestParams["pageSize"] = 30 // 每页大小
        NetUtils.postEmptyTyped(
            this,
            53,
            "requestParam",
            requestParams,
            WelviLioMemberResponse::class.java,
            object : HttpCallback<WelviLioMemberResponse>() {
                override fun onSuccess(data: WelviLioMemberResponse) {
                    val info = data.responseBean
                    if (info != null) renderGroupInfo(info)
                }

                // Still builds the tabs with no preloaded list. memberNum is then 0, and each tab
                // fragment has to fetch its own data.
                override fun onFailure(code: Int, msg: String) {
                    ToastUtil.toastShortMessage(msg)
                    // 即使加载失败也初始化Fragments，让Fragment自己处理加载
                    setupFragments(null)
                }
            }
        )
    }

    /**
     * Anchors the window to the bottom edge with the menu popup animation. x and y are zeroed so
     * no offset is added to the gravity position.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 获取窗口对象
        val window: Window = dialog!!.window!!

        // 设置窗口的布局参数
        val params: WindowManager.LayoutParams = window.attributes
        params.x = 0
        params.y = 0
        params.gravity = Gravity.BOTTOM // 底部对齐
        params.windowAnimations = R.style.MenuPopup // 设置弹出动画

        window.attributes = params

        // 设置窗口的大小：宽度为屏幕宽度，高度480dp
        val height = AutoSizeUtils.dp2px(context, 480f)
        // Full screen width and a fixed height of 480dp. At a screen density of 3 that is about
        // 1440 px.
        window.setLayout(ScreenUtils.getScreenWidth(), height)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the same style that getTheme returns, so both paths that read the theme agree.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
    }

    /**
     * 重写 onCreateDialog 来控制键盘行为
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Keeps the keyboard hidden when the dialog opens. Because of ADJUST_NOTHING, a keyboard
        // opened later for the name field neither resizes nor pans this fixed-height window.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAnchorWelviLioPannelBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * 在 onStart 中设置输入模式
     */
    override fun onStart() {
        super.onStart()
        // The same flags are applied again each time the dialog starts, after the window exists
        // and is shown.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // 初始化数据
        loadMembers()//成员界面

        // While the name is under review this only shows a toast. Otherwise it swaps to the edit
        // panel and hides the review badge.
        binding.tvGroupNameEdit.setOnClickListener {
            if (fansNameStatus == 1) {
                ToastUtil.toastShortMessage("名称审核中，请等待")
            } else {
                binding.memberGroup.visibility = View.GONE
                binding.inactiveMemberLayout.visibility = View.GONE
                binding.updateNameLayout.visibility = View.VISIBLE
                binding.ivFansNameStatus.visibility = View.GONE

            }
        }

        binding.etGroupName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only the submit text colour changes here: pink when there is text, grey when the
            // field is empty. The click handler below does its own emptiness check.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    binding.tvSubmit.setTextColor(Color.parseColor("#FF5CA1"))
                } else {
                    binding.tvSubmit.setTextColor(Color.parseColor("#A7A7A7"))

                }
            }

        })

        // An empty field is refused with a toast. Any non-empty text is sent as it stands.
        binding.tvSubmit.setOnClickListener {
            if (binding.etGroupName.text.toString().isNotEmpty()) {
                submitWelviLioName(binding.etGroupName.text.toString())
            } else {
                ToastUtil.toastShortMessage("请输入粉丝团名称")
            }
        }

        // Goes back from editing to the member panel. The badge and edit icon are restored
        // according to fansNameStatus, because the edit panel hid the badge.
        binding.ivEditBack.setOnClickListener {
            binding.memberGroup.visibility = View.VISIBLE
            binding.updateNameLayout.visibility = View.GONE
            binding.inactiveMemberLayout.visibility = View.GONE
            KeyboardUtils.hideSoftInput(binding.etGroupName)

            if (fansNameStatus == 1) {
                binding.ivFansNameStatus.visibility = View.VISIBLE
                binding.tvGroupNameEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            } else {
                binding.ivFansNameStatus.visibility = View.GONE
                binding.tvGroupNameEdit.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.ic_fans_group_name_edit,
                    0
                )
            }
        }


        // The inactive-member list uses type 1 and a member count of 0. commitNow attaches it to
        // flInactiveMember at once, so the list is in place before that panel is first shown.
        memberFragment = WelviLioMemberFragment.newInstance(
            anchorUserId,
            liveId,
            0,
            1,
            null
        )
        memberFragment?.setItemChildClickListener { userId, itemPosition ->
            onUserCardListener(anchorUserId, liveId, itemPosition, userId)
        }
        memberFragment?.let {
            childFragmentManager.beginTransaction()
                .replace(R.id.flInactiveMember, it).commitNowAllowingStateLoss()
        }

        // Shows the inactive-member panel and hides the review badge. The back button below
        // restores the badge from fansNameStatus.
        binding.tvInactiveMember.setOnClickListener {
            binding.memberGroup.visibility = View.GONE
            binding.updateNameLayout.visibility = View.GONE
            binding.inactiveMemberLayout.visibility = View.VISIBLE
            binding.ivFansNameStatus.visibility = View.GONE
        }
        // Mirrors ivEditBack: it returns to the member panel and redraws the badge or edit icon
        // from the current review status.
        binding.ivInactiveMemberBack.setOnClickListener {
            binding.memberGroup.visibility = View.VISIBLE
            binding.updateNameLayout.visibility = View.GONE
            binding.inactiveMemberLayout.visibility = View.GONE

            if (fansNameStatus == 1) {
                binding.ivFansNameStatus.visibility = View.VISIBLE
                binding.tvGroupNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            } else {
                binding.ivFansNameStatus.visibility = View.GONE
                binding.tvGroupNameEdit.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.ic_fans_group_name_edit,
                    0
                )
            }

        }

        // Opens the rules page in a translucent web activity, with the common parameters added to
        // the URL.
        binding.ivFaq.setOnClickListener {
            TranslucentWebActivity.start(
                context,
                H5Urls.withCommonParams(H5Urls.fansRulesUrl),
                "规则"
            )
        }

    }

    /**
     * Returns the same transparent bottom-sheet style that onCreate passes to setStyle.
     */
    override fun getTheme(): Int = R.style.TransparentBottomSheetDialog

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
