/*
 * Shows one user's moments as a paged, load-more list, with a bottom bar for say-hi, follow and
 * call actions. onViewCreated binds views and clicks, registers with EventBus, reads the arguments
 * and then runs initView, which builds the adapter and asks the presenter for page 1 and the user
 * detail. The presenter answers through the ProfileView callbacks; showDynamicList stores
 * hasSaidHello, dataDegree and userBase, which handleClick and the image viewer read later.
 * followRequestPending links a follow tap to whichever callback ends that request. Type 76 events
 * patch like counts in the list, and follow changes are posted as type 54 events.
 */
package com.zy.gamapp.ui.home.details;

import android.graphics.Color;
import app.callback.ObjectCallback;

import recharge.RechargeConfig;

import app.user.relation.UserRelationPresenter;
import app.user.relation.ProfileView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.bean.UserBase;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.UserDetailsDynamicFragmentBinding;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.dialogs.RechargeBottomDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.CallHelper2;
import com.zy.gamapp.helper.ImageViewerLoader;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.UserDetailResponse;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.dynamic.MomentAdapter;
import com.zy.gamapp.ui.dynamic.DynamicDetailActivity;
import com.zy.gamapp.ui.dynamic.dynamic.DynamicVideoDetailsActivity;
import com.zy.gamapp.ui.dynamic.dynamic.PhotoDetailsPopup;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.widgets.MyImageViewerPopupView;
import com.zy.gamapp.widgets.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

public class UserDetailsDynamicFragment extends BaseFragment<UserDetailsDynamicFragmentBinding, UserRelationPresenter> implements ProfileView {
    public RecyclerView recyclerView;
    public MomentAdapter dynamicAdapter;
    /**
     * Shared buffer for the viewer; showImageViewer clears and refills it on every open, so it
     * only ever holds the last opened moment's URLs.
     */
    public List<Object> imageUrls=new ArrayList<>();
    /**
     * Page 1 is requested in initView; loadNextPage advances this before each further request, and
     * showDynamicList uses page == 1 to choose replace versus append.
     */
    public int page = 1;
    public String userId;
    public String userName;
    /**
     * Call mode from the arguments: 1 shows the call bar with a video icon and starts call type 1,
     * 2 shows a voice icon and starts call type 0, any other value hides the bar.
     */
    public int operation;
    public String cost;
    public boolean isHideBottom;
    /**
     * Stays 0 until a list response with a non-null moment list arrives, so before that only male
     * users pass the say-hi check in handleClick.
     */
    public double dataDegree;
    public boolean hasSaidHello;
    public boolean isMyLike;
    public LinearLayout llSayHi;
    public TextView tvFollow;
    public TextView tvCall;
    public LinearLayout rootView;
    public boolean isCalculationHeight;
    public LinearLayout llVideo;
    public TextView tvVideoCost;
    public LinearLayout bottomLayout;
    public UserBase userBase;
    /**
     * True from a follow tap until doLike, onLikeSuccess, setLiked or showMessage runs; while
     * true, handleClick ignores further follow taps.
     */
    private boolean followRequestPending;

    /**
     * view is taken to be the ViewGroup holding the moment's thumbnails, so the child at position
     * is the tapped ImageView the popup animates from.
     */
    private void showImageViewer(View view, int position, String momentText, List ablumList, MomentData momentData) {
        // 构建图片URL列表
        imageUrls.clear();
        for (int i = 0; i < ablumList.size(); i++) {
            ImageBean item = (ImageBean) ablumList.get(i);
            String url = item.getUrl();
            imageUrls.add(url);
        }
        // Attaches the profile's userBase, taken from the last list response, so the popup has the
        // author data to show.
        momentData.setUserBase(userBase);
        MyImageViewerPopupView imageViewerPopupView = new PhotoDetailsPopup(getContext(),momentData);
        imageViewerPopupView.setImageUrls(imageUrls);
        ViewGroup parent = (ViewGroup) view;
        ImageView ivImage = (ImageView) parent.getChildAt(position);
        imageViewerPopupView.setSrcView(ivImage, position);
        // 设置imageLoader
        imageViewerPopupView.setImageLoader(new ImageViewerLoader());
        imageViewerPopupView.isShowSaveButton(false);
        imageViewerPopupView.isShowPlaceholder(false);
        // Looping is off for a single image, so one photo cannot be swiped around onto itself; two
        // or more images wrap.
        imageViewerPopupView.isInfinite(imageUrls.size() != 1);
        imageViewerPopupView.isShowIndicator(true);
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .asCustom(imageViewerPopupView)
                .show();
    }

    /**
     * Moments with type "2" open the video detail screen with the whole MomentData; any other type
     * opens the generic detail screen by moment id and user id.
     */
    private void onMomentItemClick(BaseQuickAdapter adapter, View view, int position) {
        MomentData momentData = dynamicAdapter.getData().get(position);
        momentData.setUserBase(userBase);
        if (momentData.getMomentType().equals("2")){
            DynamicVideoDetailsActivity.start(getActivity(),momentData);
        } else {
            startActivity(DynamicDetailActivity.createIntent(getContext(), dynamicAdapter.getData().get(position).getMomentId(), dynamicAdapter.getData().get(position).getUserId()));
        }
    }


    /**
     * Stores the user id under "data"; initData reads it back from there. isHideBottom and
     * isCalculationHeight are not put here, so with this bundle getBoolean returns false for both.
     */
    public static UserDetailsDynamicFragment newInstance(String data,String userName,int operation,String cost) {
        UserDetailsDynamicFragment fragment = new UserDetailsDynamicFragment();
        Bundle args = new Bundle();
        args.putString("data", data);
        args.putString("userName", userName);
        args.putInt("operation", operation);
        args.putString("cost", cost);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_details_dynamic;
    }

    @Override
    public void showDynamicList(CheckDynamicResponse list) {
        // Updated before the null check, so even a response without a moment list refreshes the
        // say-hi state.
        this.hasSaidHello = list.isSaidHello();

        if (list.getMomentList() != null) {
            this.dataDegree = list.getDataDegree();
            this.userBase=list.getUserBase();
            // Trace: page 1 with 5 items replaces the list; page 1 with 0 items clears it and
            // shows the empty view; page 3 with 4 items appends; page 3 with 0 items, or a null
            // list on any page, ends load-more for good.
            if (page == 1 && list.getMomentList().size() > 0) {
                AppLogger.logWarn("=========长度" + list.getMomentList().size());
                dynamicAdapter.setList(list.getMomentList());
                dynamicAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                if (page == 1 && list.getMomentList().size() == 0) {
                    // Clearing first removes rows left from an earlier page-1 load before the
                    // empty view is attached.
                    dynamicAdapter.setList(null);
                    showEmptyView();
                } else {
                    if (list.getMomentList().size() > 0) {
                        dynamicAdapter.addData(list.getMomentList());
                        dynamicAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        dynamicAdapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                }
            }
        } else {
            dynamicAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }

    @Override
    public void getDataFail() {
        hideLoading();
    }

    @Override
    public void showFailure(int code, String msg) {
        // Only code 1001 is handled: it shows the message and closes the host activity; every
        // other code is ignored here.
        if (code == 1001) {
            ToastUtils.showShort(msg);
            getActivity().finish();
        }
    }

    @Override
    public void bindPresenter() {
        // Reuses an existing presenter instead of creating a second one, then attaches this
        // fragment as its view.
        if (presenter == null) {
            presenter = new UserRelationPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void doLike() {
        // Allows the follow taps blocked in handleClick again. Event 54 tells other listeners the
        // follow state of targetId.
        followRequestPending = false;
        // Marks the button as followed; its selected state is what handleClick reads to pick the
        // next request.
        tvFollow.setText("已关注");
        tvFollow.setSelected(true);
        Map<String, Object> data = new HashMap<>();
        data.put("targetId", "" + userId);
        data.put("like", true);
        EventBus.getDefault().post(new MessageEvent(54, data));
    }

    @Override
    public void onLikeSuccess() {
        // Reverses doLike: text back to the unfollowed label, selection cleared, and the same type
        // 54 event sent with like false.
        followRequestPending = false;
        tvFollow.setText("关注");
        tvFollow.setSelected(false);
        Map<String, Object> data = new HashMap<>();
        data.put("targetId", "" + userId);
        data.put("like", false);
        EventBus.getDefault().post(new MessageEvent(54, data));
    }

    @Override
    public void setLiked(boolean isLiked) {
        // Only releases the follow guard; the button text and selection stay as they are.
        followRequestPending = false;
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        // A failed follow request ends here too, so follow taps are allowed again.
        followRequestPending = false;
    }

    @Override
    public void showUserDetail(UserDetailResponse bean) {
        // Sets the initial follow button state from the detail response; until it arrives the
        // button is unselected, so a tap sends likeWithBlockCheck.
        this.isMyLike = bean.isMyLike();
        tvFollow.setText(bean.isMyLike() ? "已关注" : "关注");
        tvFollow.setSelected(bean.isMyLike());
    }

    /**
     * Must run before initView, which reads operation, isHideBottom and userId from the fields set
     * here.
     */
    public final void initData() {
        if (getArguments() != null) {
            this.userId = getArguments().getString("data");
            this.userName = getArguments().getString("userName");
            // Default 0 hides the call bar in initView when the key is missing.
            this.operation = getArguments().getInt("operation", 0);
            this.cost = getArguments().getString("cost");
            this.isHideBottom = getArguments().getBoolean("isHideBottom");
            this.isCalculationHeight = getArguments().getBoolean("isCalculationHeight");
        }
    }

    public final void initView() {
        if (isHideBottom) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        if (operation == 1) {
            llVideo.setVisibility(View.VISIBLE);
            tvCall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_video_dialog, 0, 0, 0);
        } else if (operation == 2) {
            llVideo.setVisibility(View.VISIBLE);
            tvCall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_voice_dialog, 0, 0, 0);
        } else {
            llVideo.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // The thumbnail callback opens the photo popup; the item click and item listener below
        // open the detail screens.
        dynamicAdapter = new MomentAdapter(true, (view, position, momentText, ablumList, momentData) -> {
            showImageViewer(view, position, momentText, ablumList, momentData);
        });
        recyclerView.setAdapter(dynamicAdapter);
        // Later pages come only through load-more; the first page is requested right after.
        dynamicAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        // userId is passed through string concatenation, so a missing id is sent as the text
        // "null".
        presenter.loadDynamics(this, page,"" + userId);
        presenter.loadUserDetail(this, userId);
        dynamicAdapter.setOnItemClickListener(this::onMomentItemClick);
        dynamicAdapter.setItemListener(new ObjectCallback() {
            @Override
            public void onResult(Object o) {
                DynamicVideoDetailsActivity.start(getActivity(), (MomentData) o);
            }
        });
    }

    public final void showEmptyView() {
        // Inflated without a parent, so it has no layout params until some are set; with
        // isCalculationHeight the code gives it an explicit 200dp height.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_null, null);
        if (isCalculationHeight) {
            // Create a new LayoutParams object
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, // Width
                    AutoSizeUtils.dp2px(getContext(), 200) // Height
            );

            // Apply the LayoutParams to the view
            view.setLayoutParams(params);
            // The root gets FrameLayout params, which fits only while its parent is a FrameLayout;
            // this shrinks the whole fragment to 200dp when the list is empty.
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, // Width
                    AutoSizeUtils.dp2px(getContext(), 200) // Height
            );
            // Apply the LayoutParams to the view
            rootView.setLayoutParams(params2);
        }

        // The presenter can call back before initView has built the adapter, so a null adapter is
        // skipped.
        if (dynamicAdapter != null) {
            dynamicAdapter.setEmptyView(view);
        }
    }

    /**
     * Must run before initView, which dereferences these fields; onViewCreated keeps that order.
     */
    public final void __bindViews(View view) {
        recyclerView = view.findViewById(R.id.rcv_dynamic);
        tvFollow = view.findViewById(R.id.tvFollow);
        llSayHi = view.findViewById(R.id.llSayHi);
        bottomLayout = view.findViewById(R.id.bottom_ll);
        rootView = view.findViewById(R.id.rootView);
        llVideo = view.findViewById(R.id.llVideo);
        tvCall = view.findViewById(R.id.tvCall);
        tvVideoCost = view.findViewById(R.id.tvVideoCost);
    }

    /**
     * All three buttons route to handleClick, which tells them apart by view id.
     */
    public final void __bindClicks(View view) {
        view.findViewById(R.id.llSayHi).setOnClickListener(this::onSayHiClick);
        view.findViewById(R.id.llFollow).setOnClickListener(this::onFollowClick);
        view.findViewById(R.id.llVideo).setOnClickListener(this::onVideoClick);
    }

    private void onSayHiClick(View view) {
        handleClick(view);
    }

    private void onFollowClick(View view) {
        handleClick(view);
    }

    private void onVideoClick(View view) {
        handleClick(view);
    }

    /**
     * Say-hi needs the real-name check to pass, and then either a male user or a dataDegree of at
     * least 40. A value of 39.5 shows the complete-profile dialog instead. Follow blocks further
     * follow taps until a presenter callback allows them again, so taps cannot stack. The
     * button's selected state decides which request is sent.
     */
    public void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.llSayHi) {
            if (!TimeFormatUtils.checkRealNameOrCertified(getContext())) {
                return;
            }
            // Example: a female user viewing a profile with dataDegree 45 can say hi; the same
            // user at 39.5 gets the complete-profile dialog.
            if (UserInfo.getInstance().isMan() || dataDegree >= 40) {
                // Once a greeting has been sent, the tap opens the chat directly instead of
                // sending another greeting.
                if (hasSaidHello) {
                    ChatActivity.startChatSimple(getActivity(), 1, String.valueOf(userId), userName);
                } else {
                    presenter.sendSayHello(getContext(), userId, 1);
                }
            } else {
                DialogHelper.getInstance().showCompleteProfileDialog(getContext());
            }
        } else if (id == R.id.llFollow) {
            if (!TimeFormatUtils.checkCertificationDialog(getContext())) {
                return;
            }
            if (followRequestPending) {
                return;
            }
            followRequestPending = true;
            // Selected means currently followed, so likeUser is sent; otherwise likeWithBlockCheck
            // is sent.
            if (tvFollow.isSelected()) {
                presenter.likeUser(this, this.userId);
            } else {
                presenter.likeWithBlockCheck(getContext(), this.userId);
            }
        } else if (R.id.llVideo == id) {
            if (operation == 1) {
                CallHelper2.getInstance().startCallWithoutKnapsack(getActivity(), "" + userId, 1);
            } else if (operation == 2) {
                CallHelper2.getInstance().startCallWithoutKnapsack(getActivity(), "" + userId, 0);
            }
        }
    }

    @Override
    public void moneyNotEnough() {
        hideLoading();
        ToastUtil.toastShortMessage("绵币不足");
        // The toast is shown first; the recharge dialog needs an attached activity and is skipped
        // when the fragment is detached.
        if (getActivity() == null) return;
        RechargeBottomDialog dialog = new RechargeBottomDialog(getContext());
        dialog.setScene("CHAT");
        // The required amount is read from the shared RechargeConfig at the moment the dialog
        // opens.
        dialog.setRequireDiamond(RechargeConfig.INSTANCE.getRequireDiamond());
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show();
    }


    @Override
    public void showNoFreeDialog(String cost) {
        DialogHelper.getInstance().showCommonCenterDialog(getContext(), cost);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onViewCreated, but unregistering waits for onDestroy, so events
        // keep arriving while the view is torn down and rebuilt.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 76) {
            MomentData momentData = (MomentData) event.getObjValue();
            // Found with indexOf, so the event's moment is matched through MomentData equality;
            // moments not in this list are ignored.
            int index = dynamicAdapter.getData().indexOf(momentData);
            if (index == -1) {
                return;
            }
            // Copies only the like flag and count onto the list's own object rather than swapping
            // it, so the other fields stay as loaded.
            dynamicAdapter.getData().get(index).setLikeFlag(momentData.getLikeFlag());
            dynamicAdapter.getData().get(index).setLikeCnt(momentData.getLikeCnt());

            // The "like" payload lets the adapter do a partial rebind of that row instead of a
            // full one.
            dynamicAdapter.notifyItemChanged(index, "like");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        __bindViews(view);
        __bindClicks(view);
        // The guard stops a second register call when the view is created again on the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initData();
        initView();
    }

    private void loadNextPage() {
        // The page number is advanced before the request, so showDynamicList treats the reply as a
        // later page and appends it.
        page++;
        presenter.loadDynamics(this, page,"" + userId);
    }
}
