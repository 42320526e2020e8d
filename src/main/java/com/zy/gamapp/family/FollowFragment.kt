/*
 * Shows a paged list of users fetched by `FamilyViewModel.queryFollows` for the relation kind in
 * `likeType`, and feeds each page into a `DataLoaderPresenter` that does the paging. The adapter
 * and the presenter share one `list`. `loadData` needs the presenter, which only `initView`
 * creates, so `initView` has to run before `initData`. A tap on a row's container passes that user
 * to the sheet's `inviteUserJoinFamily`. The nested adapter draws each row, and the copied
 * `isShare` flag decides whether the message button becomes a share button or is hidden.
 */
package com.zy.gamapp.family

import com.chad.library.adapter.base.module.LoadMoreModule
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.base.BaseMvvmFragment
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.databinding.FragmentCloseFriendsPageBinding
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse.UserListBean
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.utils.DateUtils
import com.zy.gamapp.utils.GlideImageLoader

open class FollowFragment : BaseMvvmFragment<FragmentCloseFriendsPageBinding, FamilyViewModel>() {

    /**
     * 是分享
     * */
    var isShare:Int = 0;

    /**
     * Set only by `create`, and both `initView` and `initData` do nothing while it is
     * uninitialized, for example when the fragment was built with the no-arg constructor.
     */
    open lateinit var shareUserListsBottomSheetDialogFragment: ShareUserListsBottomSheetDialogFragment
    lateinit var dataLoaderPresenter: DataLoaderPresenter<UserListBean>
    override val viewModel: FamilyViewModel by viewModels()

    var adapter = FollowFriendsAdapter()
    lateinit var recyclerView: RecyclerView
    /**
     * Sent to `queryFollows` with every page request, and it is open so a subclass can load
     * another relation list through the same screen.
     */
    open val likeType: Int = 1

    /**
     * The same instance goes to the adapter and the presenter, so a click position indexes the row
     * the adapter is showing.
     */
    var list = ArrayList<UserListBean>()

    companion object{
        fun create(shareUserListsBottomSheetDialogFragment: ShareUserListsBottomSheetDialogFragment): FollowFragment {
            val args = FollowFragment()
            args.shareUserListsBottomSheetDialogFragment = shareUserListsBottomSheetDialogFragment
            return args
        }
        // Only this overload sets `isShare`, and the one-argument overload leaves it at 0, which
        // hides the row button.
        fun create(shareUserListsBottomSheetDialogFragment: ShareUserListsBottomSheetDialogFragment,share :Int): FollowFragment {
            val args = FollowFragment()
            args.shareUserListsBottomSheetDialogFragment = shareUserListsBottomSheetDialogFragment
            args.isShare = share
            return args
        }
    }

    override fun initData() {

        if(::shareUserListsBottomSheetDialogFragment.isInitialized.not()){
            return
        }

        loadData()
    }

    private fun loadData() {
        // The page number is reserved before the request is sent. With `currentPage` at 3, this
        // call asks for page 3 and leaves the counter at 4 for the next load-more.
        val page = dataLoaderPresenter.currentPage
        dataLoaderPresenter.currentPage++
        viewModel.queryFollows(page,likeType,object :ResponseObserver<GetTargetUsersResponse>(this){
            override fun onFailure(code: Int, msg: String) {
                super.onFailure(code, msg)
                // A failed first page shows the error state, but a failed later page resets the
                // counter so that the next load-more asks for the same page again.
                if (page == 1) {
                    binding.commonPager.stateLayout.showError(msg)
                } else {
                    dataLoaderPresenter.currentPage = page
                }
            }

            override fun onSuccessful(response: GamResponse<GetTargetUsersResponse>) {
                if (response.resultCode == GamResponse.STATUS_SUCCESS) {
                    // Null data is turned into an empty list, and the result is copied into a new
                    // `ArrayList` before it is handed to the presenter.
                    dataLoaderPresenter.loadDataSuccess(
                        page,
                        ArrayList(if (response.data != null) response.data!!.userList else ArrayList<UserListBean>())
                    )
                } else if (page == 1) {
                    binding.commonPager.stateLayout.showError(response.resultInfo)
                }
            }
        })
    }


    override fun initView() {

        if(::shareUserListsBottomSheetDialogFragment.isInitialized.not()){
            return
        }

        binding.commonPager.stateLayout.showLoading()

        recyclerView = binding.commonPager.recyclerView
        adapter.share = isShare
        recyclerView.adapter = adapter
        // `setNewInstance` makes the adapter use this exact `list` object, the same one later
        // given to the presenter.
        adapter.setNewInstance(list)

        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        dataLoaderPresenter = DataLoaderPresenter(
            adapter,
            recyclerView,
            SwipeRefreshLayout(requireActivity()),
            binding.commonPager.stateLayout,
            list
        )
        dataLoaderPresenter.pageMax = 10


        adapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }

        adapter.setOnItemChildClickListener { _, view, position ->

            if(view.id==R.id.container){

                // Sends the clicked user's id as a string, along with the nickname and avatar URL.
                shareUserListsBottomSheetDialogFragment.inviteUserJoinFamily(list.get(position).userId.toString(), list.get(position).nickName,list.get(position).headImgUrl)
            }

        }

    }


    class FollowFriendsAdapter :
        BaseQuickAdapter<UserListBean, BaseViewHolder>(R.layout.item_follow_friends),
        LoadMoreModule {

        /**
         * 是分享
         * */
        var share:Int = 0;

        init {
            // Without this registration, taps on the container would not reach the fragment's
            // child-click listener.
            addChildClickViewIds(R.id.container)
        }

        override fun convert(holder: BaseViewHolder, item: UserListBean) {

            holder.setText(R.id.tv_nick_name, item.nickName)

            val textView = holder.getView<TextView>(R.id.tv_age)
            // The row styling follows the signed-in user's `isMan` flag, not the item. A male user
            // sees the women icon, background and colour on every row.
            if (UserInfo.getInstance().isMan) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    context.getDrawable(R.mipmap.ic_women_8),
                    null,
                    null,
                    null
                )
                textView.setBackgroundResource(R.drawable.bg_age_women_radius12)
                textView.setTextColor(context.resources.getColor(R.color.sex_women))
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    context.getDrawable(R.mipmap.ic_man_8),
                    null,
                    null,
                    null
                )
                textView.setBackgroundResource(R.drawable.bg_age_man_radius12)
                textView.setTextColor(context.resources.getColor(R.color.sex_man))
            }
            // The age badge shows whatever text `DateUtils.getYearsSince` derives from the
            // birthday.
            val yearsSince = DateUtils.getYearsSince(item.birthday)
            textView.text = yearsSince


            GlideImageLoader.loadOriginalSize(
                context,
                item.headImgUrl,
                holder.getView<ImageView>(R.id.iv_head)
            )


            // The official badge is removed from the layout when `officialAccount` is 0.
            holder.setGone(R.id.iv_official, item.officialAccount == 0)
            if (item.onLine == 1) {
                holder.setVisible(R.id.ivOnline, true)
            } else {
                holder.setVisible(R.id.ivOnline, false)
            }
            // Both mask views are shown only when `vipOffline` is 1; any other value removes them
            // from the layout.
            if (item.vipOffline == 1) {
                holder.setGone(R.id.mask_iv,false)
                holder.setGone(R.id.mask_tv,false)
            } else {
                holder.setGone(R.id.mask_iv,true)
                holder.setGone(R.id.mask_tv,true)
            }

            // With a value of 1 the button is relabelled "分享", and with any other value it is
            // removed from the row.
            if(share==1){
                holder.getView<TextView>(R.id.btn_message).text="分享"
            }else{
                holder.getView<View>(R.id.btn_message).visibility = View.GONE
            }

        }
    }
}
