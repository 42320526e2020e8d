/*
 * Extends the nearby list fragment with a multi-type adapter, a banner row fed from the shared
 * business view model, and a location permission panel. onViewCreated registers the banner
 * observer and chooses whether the panel or the list is visible. Each banner emission inserts at
 * most one banner row into the adapter's data. locationPermissionSuccess later swaps the panel for
 * the list.
 */
package com.zy.gamapp.newui

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.zy.gamlib.base.ktx.setGone
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.base.ViewUtils
import com.zy.gamapp.manager.ChannelHelper
import com.zy.gamapp.model.responseBean.UserBasesBean
import com.zy.gamapp.model.responseBean.UserGuideBean
import com.zy.gamapp.ui.home.homefragment.NearByFragment
import com.zy.gamapp.ui.home.homefragment.NearbyAdapter
import com.zy.gamapp.utils.PermissionUtils2

class NearbyFragmentV2 : NearByFragment() {
    val TAG = "NearbyFragmentV2"

    companion object {
        @JvmStatic
        fun newInstance(type: Int): NearbyFragmentV2 {
            return createWithArgs(type, null)
        }

        /**
         * Stores type under extra_type and code under extra_code; newInstance passes a null code.
         */
        fun createWithArgs(type: Int, code: String?): NearbyFragmentV2 {
            val fragment = NearbyFragmentV2()
            val bundle = Bundle()
            bundle.putInt("extra_type", type)
            bundle.putString("extra_code", code)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createAdapter(): NearbyAdapter {
        return NearbyMultiAdapter()
    }

    /**
     * True if any entry's guide scene is BANNER, the scene the adapter maps to the banner layout.
     */
    fun containsBannerItem(list: MutableList<UserBasesBean>): Boolean {
        list.forEach {
            if (it.userGuide != null) {
                if (it.userGuide?.scene == "BANNER") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Runs only for showType 1 with a loaded banner list. The banner row goes at index 3, or is
     * appended when fewer than 3 items exist: with 2 items it lands at index 2, with 10 items at
     * index 3. Only that one position is notified.
     */
    fun insertBannerItem(list: MutableList<UserBasesBean>) {
        if (showType != 1) {
            return
        }
        val homeBanner = businessViewModel.homeBanner.value?.appBannerList ?: return
        if (list.size < 3) {
            val entry = UserBasesBean()
            entry.userGuide = UserGuideBean("BANNER", null, null)
            entry.appBannerList = homeBanner
            list.add(entry)
            adapter.notifyItemInserted(list.size - 1)
        } else {
            val entry = UserBasesBean()
            entry.userGuide = UserGuideBean("BANNER", null, null)
            entry.appBannerList = homeBanner
            list.add(3, entry)
            adapter.notifyItemInserted(3)
        }
    }


    override fun locationPermissionSuccess() {
        super.locationPermissionSuccess()
        dataBinding.permissionPanel.setGone()
        ViewUtils.show(dataBinding.homeRefresh)
        ViewUtils.show(dataBinding.homeRv)
    }

    /**
     * The banner observer is tied to the fragment, not its view, so without this removal each
     * recreated view would add another observer.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        businessViewModel.homeBanner.removeObservers(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inserts only into a non-empty list that has no banner row yet, so repeated emissions
        // never add a second one.
        businessViewModel.homeBanner.observe(this) {
            if (it == null) {
                return@observe
            }
            if (it.appBannerList != null) {
                if (adapter.data.isNotEmpty()) {
                    if (!containsBannerItem(adapter.data)) {
                        insertBannerItem(adapter.data)
                    }
                }
            }
        }

        // Forwards the throttled tap to permissionBtn so both buttons share its click handler.
        ViewUtils.setOnThrottleClick(dataBinding.permissionBtn0) {
            dataBinding.permissionBtn.performClick()
        }

        var permission = PermissionUtils2.hasPermission(
            requireActivity(), *PermissionUtils2.LOCATION_PERMISSIONS
        )
        // The panel replaces the refresh list only when location permission is missing, showType
        // is 2 and the channel check passes.
        if (!permission && showType == 2 &&
            ChannelHelper.isChannelOutsideGroups()
        ) {
            val clickCount = SPUtils.getInstance(
                UserInfo.getInstance().userId
            ).getInt("sp_refuse_click_num", 0)
            // The per-user counter is raised once, from 0 to 1, and never past 1 here.
            if (clickCount < 1) {
                SPUtils.getInstance(
                    UserInfo.getInstance().userId
                ).put("sp_refuse_click_num", clickCount + 1)
            }
            dataBinding.permissionPanel.visibility = View.VISIBLE
            dataBinding.homeRefresh.visibility = View.GONE
        } else {
            dataBinding.permissionPanel.visibility = View.GONE
            dataBinding.homeRefresh.visibility = View.VISIBLE
        }
        dataBinding.permissionLl.setGone()
    }
}
