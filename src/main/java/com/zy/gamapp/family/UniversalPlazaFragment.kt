/*
 * Builds the family plaza screen: a toolbar with create-family and search actions, a tab strip
 * over a ViewPager2 of PlazaListFragment pages, an optional banner header and a recommended-family
 * dialog. initData starts two separate view-model requests. loadPlazaTab drives the state layout
 * through loading, error, empty or content, and on content adds the banner and builds pages and
 * tabs. loadRecommendFamily pops the dialog only on a success code with data. Creating a family
 * passes a local real-name check, then a server query whose result code picks a dialog, a toast or
 * the owner protocol WebDialog that opens CreateFamilyActivity.
 */
package com.zy.gamapp.family

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.core.content.ContextCompat
import com.widget.banner.adapter.ImageBannerAdapter
import com.widget.banner.holder.ImageBannerHolder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.wire.internal.newMutableList
import com.tencent.liteav.login.UserInfo
import com.zy.banner.indicator.CircleIndicator
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.base.bindFamilyLevelLabel
import com.zy.gamapp.base.dp2px
import com.zy.gamapp.base.setFragments
import com.zy.gamapp.databinding.ActivityPlazaBinding
import com.zy.gamapp.databinding.FamilyRecommendItemBinding
import com.zy.gamapp.databinding.RecyclerviewPlazaItemBannerBinding
import com.zy.gamapp.dialogs.WebDialog
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.manager.ChannelHelper
import com.zy.gamapp.model.responseBean.BannerBean
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.chat.chat.ChatActivity
import com.zy.gamapp.ui.chat.conversation.SearchActivity
import com.zy.gamapp.ui.home.HomeActivity
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamapp.utils.PointReporter
import com.zy.gamapp.utils.TimeFormatUtils
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.ktx.imageUrlDp60
import com.cy.yuetian.R
import java.util.ArrayList
import com.zy.gamlib.base.ktx.setThrottleClickListener
import com.zy.gamlib.base.ktx.setVisible
import com.zy.gamlib.base.ktx.setGone

class UniversalPlazaFragment : BasePlazaFragment<ActivityPlazaBinding, FamilyViewModel>() {


    /**
     * Returns the fragment-scoped familyViewModel declared at the bottom of the class. Every
     * request in this class goes through this method.
     */
    override fun getViewModel(): FamilyViewModel {
        return familyViewModel
    }



    /**
     * Set to true the first time bindBanner runs and not cleared anywhere here. Because the error
     * view's retry calls initData again, this guard keeps a later successful load from adding a
     * second banner to header.
     */
    private var isAddBannerHeader = false
    /**
     * Inflates with attachToParent false so the banner can be configured first. It is attached to
     * header explicitly as the last step.
     */
    private fun bindBanner(list: ArrayList<BannerBean>) {
        if (isAddBannerHeader) {
            return
        }
        isAddBannerHeader = true
        val binding = RecyclerviewPlazaItemBannerBinding.inflate(
            layoutInflater,
            this.binding.header,
            false
        )
        // Clears whatever padding the inflated root declares.
        binding.root.setPadding(0, 0, 0, 0)
        binding.banner.setAdapter(object : ImageBannerAdapter<BannerBean>(list) {
            // The image comes from list[position] rather than bean, so position must be the index
            // into the list given to the adapter.
            override fun onBindView(holder: ImageBannerHolder, bean: BannerBean?, position: Int, size: Int) {
                GlideImageLoader.loadNoTransform(
                    BaseApplication.context,
                    list[position].coverImageUrl,
                    holder.imageView
                )
            }
        })
        // Only BannerBean payloads are routed. The jump uses the current top activity from
        // ActivityUtils, not this fragment's host.
        binding.banner.setOnBannerListener { data, _, _ ->
            if (data is BannerBean) {
                val topActivity = ActivityUtils.getTopActivity()
                Router.bannerJump(topActivity, data)
            }
        }
        val indicator = CircleIndicator(requireActivity())
        binding.banner.setIndicator(indicator)

        val root = binding.root
        this.binding.header.addView(root)
    }



    /**
     * The two requests start back to back and neither waits for the other. This method is also the
     * retry action of the error view, so a retry re-requests the recommendation and can show that
     * dialog again.
     */
    override fun initData() {
        loadPlazaTab()
        loadRecommendFamily()
    }

    override fun initView() {
        binding.toolBar.toolbarBackAll.setThrottleClickListener {
            requireActivity().onBackPressed()
        }
        binding.toolBar.root.setBackgroundColor(
            Color.WHITE
        )
        binding.toolBar.toolBarRightTitle.setVisibility(View.VISIBLE)
        // The right-hand title is restyled into a small pink rounded button with white 12sp text,
        // reading "create family".
        binding.toolBar.toolBarRightTitle.text = "创建家族"
        binding.toolBar.toolBarRightTitle.textSize = 12f
        binding.toolBar.toolBarRightTitle.setTextColor(Color.WHITE)
        binding.toolBar.toolBarRightTitle.setBackgroundResource(R.drawable.bg_round_8_pink)
        binding.toolBar.toolbarIvMenu.setImageResource(R.mipmap.ic_family_search)
        binding.toolBar.toolBarRightTitle.setThrottleClickListener {
            clickCreateFamily()
        }
        binding.toolBar.toolbarIvMenu.setThrottleClickListener {
            SearchActivity.startSearch(requireContext(), true)
        }
        binding.toolBar.toolbarTitle.text = "家族广场"
        binding.toolBar.toolbarTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black333))

        // Error view shows the message and reloads on tap
        binding.stateLayout.onError {
            // Runs with the error view as receiver, so these lookups search that view. The results
            // are null-safe if the layout lacks the id.
            val view = findViewById<TextView>(R.id.msg)
            view?.text = it.toString()

            findViewById<View>(R.id.errorContainer)?.setOnClickListener {
                // Retrying re-runs both requests, and loadPlazaTab switches the layout back to
                // loading.
                initData()
            }

        }
        // The empty view only shows the message and offers no reload.
        binding.stateLayout.onEmpty {

            findViewById<TextView>(R.id.msg)?.text = it.toString()
        }
    }

    /**
     * The local real-name check runs first, so an unverified user gets the dialog and no request
     * is sent.
     */
    private fun clickCreateFamily() {
        if (!TimeFormatUtils.hasRealName()) {
            DialogHelper.getInstance().showRealNameDialog(requireActivity() as AppCompatActivity)
            return
        }
        // Each callback branch below hides this loading indicator before doing anything else.
        showLoading()
        getViewModel().queryCreateFamilyCondition(object :
            ResponseObserver<Empty>(this@UniversalPlazaFragment) {
            // Loading is hidden before delegating to the base observer. A toast appears only when
            // the message has visible text.
            override fun onFailure(i: Int, msg: String) {
                hideLoading()
                super.onFailure(i, msg)
                if (msg.isNotBlank()) {
                    ToastUtils.showShort(msg)
                }
            }

            override fun onSuccessful(response: GamResponse<Empty>) {
                hideLoading()
                // Result codes map to actions. STATUS_SUCCESS opens the owner protocol. 2001 shows
                // resultInfo in an alert with an empty callback, using "" when it is null. 2018
                // opens the general certification dialog and 2008 the real-name dialog.
                if (response.resultCode == GamResponse.STATUS_SUCCESS) {
                    showFamilyOwnerProtocol()

                } else if (response.resultCode == 2001) {
                    alertContent(response.resultInfo ?: ""){

                    }
                } else if (response.resultCode == 2018) {
                    DialogHelper.getInstance()
                        .showGeneralCertificationDialog(activity)
                } else if (response.resultCode == 2008) {
                    DialogHelper.getInstance()
                        .showRealNameDialog(requireActivity() as AppCompatActivity)
                } else {
                    // Any other code toasts resultInfo, but only when it is present and not blank.
                    if (response.resultInfo?.isNotBlank() == true) {
                        ToastUtils.showShort(response.resultInfo)
                    }
                }
            }

        })
    }




    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun initObserve() {
    }


    /**
     * Builds one PlazaListFragment per HomeTab in list order, so page i carries list[i]. homeTab
     * is assigned inside apply, before the pager receives the fragment.
     */
    private fun createFragments(list: List<HomeTab>): List<Fragment> {
        val fragments = newMutableList<Fragment>()
        list.forEach {
            fragments.add(PlazaListFragment().apply {
                homeTab = it
            })
        }
        return fragments
    }

    /**
     * After a 100 ms post to the main looper, finishes every tracked activity that is neither a
     * HomeActivity nor a ChatActivity. It then sends back to this fragment's host activity.
     */
    private fun exitActivity() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            for (activity in ActivityUtils.getActivityList()) {
                if (activity is HomeActivity || activity is ChatActivity) {
                } else {
                    activity.finish()
                }
            }
            requireActivity().onBackPressed()
        }, 100)
    }

    /**
     * The dialog's positive button starts CreateFamilyActivity from the host activity. No other
     * button handling is set here.
     */
    private fun showFamilyOwnerProtocol() {
        val activity = requireActivity() as AppCompatActivity
        val dialog = WebDialog(activity)
        dialog.setPositiveBtnClickListener() {
            startActivity(
                Intent(
                    this@UniversalPlazaFragment.requireActivity(),
                    CreateFamilyActivity::class.java
                )
            )
        }
        dialog.show()
    }

    /**
     * Order matters here. The pager gets its fragments first, then TabLayoutMediator.attach
     * creates one tab per page. Only after that does tabCount match list.size for the custom-view
     * loop. For tabs [A, B, C], that gives 3 pages, 3 tabs named A, B and C, and tab 0 styled as
     * selected.
     */
    private fun familyPlazaTabLoaded(list: List<HomeTab>) {

        binding.viewPager2.setFragments(
            childFragmentManager,
            lifecycle, createFragments(list)
        )

        // names must stay in the same order as list, because both the mediator and the loop index
        // names by page position.
        val names = list.map {
            it.remake
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = names[position]
        }.attach()

        for (index in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(index)?.let {
                it.customView = getTabView(
                    index,
                    names[index]
                )

            }
            // Tab 0 is styled by hand because the selection listener is only registered after this
            // loop, so it is not called for the tab that is already selected.
            if (index == 0) {
                setTabStatus(binding.tabLayout.getTabAt(index)!!, true)
            }
        }

        // Selecting or unselecting a tab restyles its custom view, and reselecting does nothing.
        // The tab argument is force-unwrapped.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabStatus(tab!!, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabStatus(tab!!, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

    }

    /**
     * Both lookups go through the optional custom view with null-safe calls, so a tab without a
     * custom view is left unchanged. Selected means the image is visible and the text is black at
     * 16sp. Unselected means the image is gone and the text is #888888 at 15sp.
     */
    private fun setTabStatus(tab: TabLayout.Tab, isSelected: Boolean) {
        val tabImageView =
            tab.customView?.findViewById(R.id.tab_img_text) as ImageView?
        val tabText =
            tab.customView?.findViewById(R.id.tabtext) as TextView?
        if (isSelected) {
            tabImageView?.visibility = View.VISIBLE
            tabText?.visibility = View.VISIBLE
            tabText?.setTextColor(Color.BLACK)
            tabText?.setTextSize(16f)
        } else {
            // Typeface.NORMAL clears any bold from the selected state. The selected branch does
            // not set a typeface.
            tabText?.setTypeface(null, Typeface.NORMAL)
            tabImageView?.visibility = View.GONE
            tabText?.visibility = View.VISIBLE
            tabText?.setTextSize(15f)
            tabText?.setTextColor(Color.parseColor("#888888"))
        }
    }

    private fun getTabView(i: Int, s: String): View {
        // Inflating with a null parent means the root's layout params from family_tab_item are not
        // applied. The TabLayout supplies its own params.
        val view = LayoutInflater.from(activity).inflate(R.layout.family_tab_item, null)
        // requireViewById throws if the id is missing instead of returning null, unlike the
        // lookups in setTabStatus.
        val text = view.requireViewById<TextView>(R.id.tabtext)
        val img = view.requireViewById<AppCompatImageView>(R.id.badgeImage)
        img.visibility = View.GONE;
        text.text = s
        return view
    }

    /**
     * Sets the screen state from the tab response. Null data shows an error with the text "service
     * exception". An empty homeTabs list shows the empty view with "no data". Otherwise it shows
     * the content, then the banner, then the tabs.
     */
    private fun loadPlazaTab() {
        binding.stateLayout.showLoading()
        getViewModel().loadPlazaTab(object : ResponseObserver<PlazaTab>(this@UniversalPlazaFragment) {
            override fun onSuccessful(response: GamResponse<PlazaTab>) {
                if (response.data == null) {
                    binding.stateLayout.showError("服务异常")
                } else if (response.data!!.homeTabs.isEmpty()) {
                    binding.stateLayout.showEmpty("暂无数据")
                } else {
                    binding.stateLayout.showContent()
                    // The banner is added only for a non-null, non-empty appBannerList. Otherwise
                    // the header stays as it is.
                    if (response.data?.appBannerList?.isNotEmpty() == true) {
                        bindBanner(response.data!!.appBannerList)
                    }
                    familyPlazaTabLoaded(response.data!!.homeTabs)
                }
            }

            override fun onFailure(i: Int, msg: String) {
                super.onFailure(i, msg)
                // Network or observer failures show the failure message in the error view, whose
                // tap reloads.
                binding.stateLayout.showError(msg)

            }
        })
    }


    /**
     * Failures are left to the base observer and show nothing extra. The dialog appears only for
     * STATUS_SUCCESS with non-null data, and always with outToTop false.
     */
    private fun loadRecommendFamily() {
        getViewModel().getFamilyRecommend(object :
            ResponseObserver<FamilyRecommendNew>(this@UniversalPlazaFragment) {
            override fun onSuccessful(response: GamResponse<FamilyRecommendNew>) {
                if (response.resultCode == GamResponse.STATUS_SUCCESS && response.data != null) {
                    showRecommendFamily(response.data!!, false)
                }
            }

            override fun onFailure(i: Int, msg: String) {
                super.onFailure(i, msg)
            }
        })
    }

    /**
     * outToTop switches between two layouts. True hides the out tip and uses a 110dp content
     * margin with family_bg_out. False shows the tip and uses 150dp with family_bg_recommend.
     */
    private fun showRecommendFamily(frn: FamilyRecommendNew, outToTop: Boolean) {
        val family = frn.recommendFamily.family
        val activity = requireActivity() as AppCompatActivity
        val dialog = BusinessDialog(activity)
        val recommendBinding = FamilyRecommendItemBinding.inflate(
            layoutInflater
        )
        val plaza = recommendBinding.plaza
        if (outToTop) {
            recommendBinding.tvOutTip.setGone()
        } else {
            recommendBinding.tvOutTip.setVisible()
        }
        dialog.includeView = recommendBinding.root
        if (outToTop) {
            dialog.contentViewMaginTop = dp2px(110)
        } else {
            dialog.contentViewMaginTop = dp2px(150)
        }
        LogUtils.e("showRecommendFamily")
        GlideImageLoader.loadWithFragment(
            this@UniversalPlazaFragment,
            imageUrlDp60(family.coverImage), plaza.avatar
        )
        dialog.btnViewMaginTop = dp2px(25)
        dialog.btnHeight = dp2px(44)
        plaza.title.text = family.familyName
        plaza.number.text = "${family.memberNum}人"
        plaza.content.text = family.declaration ?: ""
        plaza.apply.visibility = View.GONE
        plaza.applyAddBtn.visibility = View.GONE
        // value1 is made visible here and hidden again below when no province percentage applies.
        plaza.value1.visibility = View.VISIBLE
        family.bindFamilyLevelLabel(plaza.level.root)
        // The cashbox amount is shown only when the cashbox exists and its amount is above zero.
        // Otherwise title0 gets the fallback "join the family, share the cashbox" text and both
        // amount labels are hidden.
        if (frn.recommendFamily.familyCashbox != null && frn.recommendFamily.familyCashbox.amount > 0) {
            recommendBinding.title1.text = frn.recommendFamily.familyCashbox.amount.toString()
            recommendBinding.title1.visibility = View.VISIBLE
            recommendBinding.title2.visibility = View.VISIBLE
        } else {
            recommendBinding.title0.text = "加入家族，瓜分小金库绵币"
            recommendBinding.title1.visibility = View.GONE
            recommendBinding.title2.visibility = View.GONE
        }
        if (frn.recommendFamily.samePorvMemberPercent > 0f) {
            // The fraction is scaled and truncated by toInt. A value of 0.456 gives 45, so the
            // label reads "45%" followed by the province with "省" removed: "广东省" becomes "45%广东".
            val per =
                (frn.recommendFamily.samePorvMemberPercent * 100).toInt()
            plaza.value1.text =
                ("$per%" +
                        (frn.recommendFamily.province ?: "").replace("省", ""))
        } else {
            plaza.value1.visibility = View.GONE
        }
        if (frn.recommendFamily.diffGenderPercent > 0f) {
            plaza.value2.visibility = View.VISIBLE
            val per =
                (frn.recommendFamily.diffGenderPercent * 100).toInt()
            // The label names the gender opposite to the current user. A man with
            // diffGenderPercent 0.3 sees "30%女", and other users see "30%男".
            if (UserInfo.getInstance().isMan) {
                plaza.value2.text = "$per%女"
            } else {
                plaza.value2.text = "$per%男"
            }
        } else {
            plaza.value2.visibility = View.GONE
        }
        if (outToTop) {
            dialog.backgroundRes = R.drawable.family_bg_out
        } else {
            dialog.backgroundRes = R.drawable.family_bg_recommend
        }
        dialog.btnText = "加入家族"
        // Runs on the dialog button. It records the click point, applies to the family through
        // BridgeHelper with an empty string and 0 as the other arguments, and sends a channel
        // event keyed by the family id.
        dialog.block = {
            PointReporter.recordEvent("family_recommend_poup_click")
            BridgeHelper.applyFamily(
                getViewModel(),
                "",
                family.id.toString(),
                0,
                requireActivity() as AppCompatActivity
            )
            ChannelHelper.getInstance().onLoginEvent(
                this@UniversalPlazaFragment.activity,
                "family_recommend_click", hashMapOf(Pair("family", family.id.toString()))
            )
        }
        // The show point and channel event are recorded only after show() is called.
        dialog.show()
        PointReporter.recordEvent("family_recommend_poup_show")
        ChannelHelper.getInstance().onLoginEvent(
            this@UniversalPlazaFragment.activity,
            "family_recommend_show", hashMapOf(Pair("family", family.id.toString()))
        )
    }

    /**
     * Reads "sp_is_invalid_mode" from a SharedPreferences file named by the current user id. With
     * SPUtils the result is false when the key is absent.
     */
    fun isInvalidModel(): Boolean {
        val spName = UserInfo.getInstance().userId
        return SPUtils.getInstance(spName)
            .getBoolean("sp_is_invalid_mode")
    }


    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access.
     */
    private val familyViewModel: FamilyViewModel by viewModels()

    companion object {
        // Plain factory that creates the fragment with no arguments bundle.
        fun create(): UniversalPlazaFragment {
            return UniversalPlazaFragment()
        }
    }


}
