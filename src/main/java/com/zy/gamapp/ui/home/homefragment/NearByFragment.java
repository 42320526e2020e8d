/*
 * Shows one home tab as a paged list of user cards, with the tab chosen by showType: 1 recommend,
 * 2 nearby, 3 quality, 4 newcomer. onViewCreated sets up the RecyclerView, the adapter, the Glide
 * preloaders and pull-to-refresh, then calls refreshData, which asks HomePresenter2 for page 1.
 * The presenter answers through the HomeFragmentView callbacks (refreshUI, preRecommendData,
 * getDataFail and the greeting callbacks). pageCount, isRecommend and homeFilterBean are shared
 * state: refresh paths reset pageCount to 1, loadMoreData pre-increments it, and refreshUI reads
 * all three to decide whether to fall back to a recommend reload. Main-thread EventBus messages
 * trigger refreshes, filter changes, the beginner guide and greeting-state updates.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.graphics.Color;
import recharge.RechargeConfig;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.live.LiveNavigator;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.util.FixedPreloadSizeProvider;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.business.BusinessViewModel;
import com.zy.gamapp.databinding.FragmentHomeChildBinding;
import com.zy.gamapp.dialogs.RechargeBottomDialog;
import com.zy.gamapp.family.FamilyDataActivity;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.ui.home.announcement.AnnouncementDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.BeginnerGuideHelper;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.manager.LocationManager;
import com.zy.gamapp.manager.YDWatchManManager;
import com.zy.gamapp.model.requestBean.HomeFilterBean;
import com.zy.gamapp.model.responseBean.NearByResponse;
import com.zy.gamapp.model.responseBean.PushCallResponse;
import com.zy.gamapp.model.responseBean.UserBasesBean;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.utils.LogUtils2;
import com.zy.gamlib.base.BaseApplication;
import com.zy.gamlib.base.ktx.AppUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.greenrobot.eventbus.ThreadMode;

public class NearByFragment extends BaseFragment<FragmentHomeChildBinding, HomePresenter2> implements HomeFragmentView, CustomAdapt {
    private static final Log log = LogFactory.getLog(NearByFragment.class);
    /**
     * Read from the arguments in onViewCreated. Only the values 1 to 4 take a branch in the load
     * methods; any other value issues no list request.
     */
    public int showType;
    /**
     * Sent with every list request. When it is null or empty it is replaced by
     * defaultTabCode(showType).
     */
    public String tabCode;
    private TextView permissionBtn;
    /**
     * Page index of the last list request. Refresh paths set it to 1 inline, and loadMoreData
     * pre-increments it, so the first load-more asks for page 2.
     */
    private int pageCount = 1;
    private String currentCity = "";
    /**
     * Stay 0 until getLocation finds both the per-user nearby flag and a last known location.
     * After that they keep the last values read.
     */
    private double latitude = 0, longitude = 0;
    /**
     * Taken from every non-null response. It gates greetings for users who are not men, and event
     * 75 raises it to 80.
     */
    private double dataDegree;
    private ConstraintLayout permissionLl;
    /**
     * Applied only if setPool was called before onViewCreated. This lets several lists share one
     * view pool.
     */
    private RecyclerView.RecycledViewPool pool;
    /**
     * True unless a filter event (41) carries a bean whose isRecommend is false. When false,
     * refreshUI may switch to a recommend reload of page 1.
     */
    private boolean isRecommend = true;

    /**
     * Holds prefetched recommend results appended by preRecommendData. It is cleared in
     * refreshData, and its size drives hasNext and the 60-item prefetch cap.
     */
    private List<UserBasesBean> preRecommendList = new ArrayList<>();
    /**
     * Next page number for the recommend prefetch. It is post-incremented on each request and
     * reset to 1 in refreshData.
     */
    private int prePageCount = 1;

    /**
     * Tab label passed to sayHello. It is set per tab in refreshData.
     */
    private String tabName;
    private View tagView;
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_CODE = "extra_code";
    private NearByResponse dataBean;
    /**
     * True while the list is dragging or settling. Glide requests are resumed on idle only if they
     * were paused.
     */
    private boolean sIsScrolling;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Position of the last tapped card. hookUpSuccess falls back to it when called with -1.
     */
    private int itemPosition;
    public NearbyAdapter adapter;
    public SmartRefreshLayout homeRefresh;
    public RecyclerView homeRv;
    /**
     * Filter from event 41; null means no filter. Its recommend flag is changed in place by
     * refreshData and by the fallback branches of refreshUI.
     */
    private HomeFilterBean homeFilterBean;

    /**
     * Scoped to this fragment. It is used only to request the home banner on the recommend tab.
     */
    public BusinessViewModel businessViewModel;

    /** The home page's announcement popup, when this list sits in ManHomeFragment and one was queued. */
    private AnnouncementDialog getAnnouncementDialog() {
        return getParentFragment() instanceof ManHomeFragment ? ((ManHomeFragment) getParentFragment()).announcementDialog : null;
    }

    /**
     * Passes a null tab code, so onViewCreated falls back to defaultTabCode(showType).
     */
    public static NearByFragment newInstance(int showType) {
        return newInstance(showType, null);
    }

    public static NearByFragment newInstance(int showType, String tabCode) {
        // Arguments go into a Bundle so they survive fragment re-creation. They are read back in
        // onViewCreated.
        NearByFragment fragment = new NearByFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, showType);
        args.putString(EXTRA_CODE, tabCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void bindPresenter() {
        // Creates the presenter only once. onAttach hands it this view so it can call back into
        // the HomeFragmentView methods.
        if (isPresenterEmpty()) {
            presenter = new HomePresenter2();
            presenter.onAttach(this);
        }
    }

    /**
     * Caches the views used later in onViewCreated. It must run before any use of homeRv,
     * homeRefresh, permissionBtn or permissionLl.
     */
    private void __bindViews(View rootView) {
        homeRv = (RecyclerView) rootView.findViewById(R.id.home_rv);
        homeRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.homeRefresh);
        permissionBtn = (TextView) rootView.findViewById(R.id.permission_btn);
        permissionLl = (ConstraintLayout) rootView.findViewById(R.id.permission_ll);
        tagView = rootView.findViewById(R.id.tagView);
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (getActivity() != null) {
            // Rescales density for a 375 dp design width, matching getSizeInDp and isBaseOnWidth
            // below.
            AutoSize.autoConvertDensity(getActivity(), 375, true);
        }

        // 尝试使用预先创建的视图
        View rootView;
        // A preloaded view is consumed once, and the static field is cleared, so no second
        // instance attaches the same view.
        if (App.preloadedNearByFragmentView != null) {
            LogUtils2.log("LaunchPreload", "preloadedNearByFragmentView1");

            // 使用预先创建的视图
            rootView = App.preloadedNearByFragmentView;
            App.preloadedNearByFragmentView = null;
        } else {
            LogUtils2.log("LaunchPreload", "preloadedNearByFragmentView2");

            // After 5000 ms on the main thread, any view still held in the static field is
            // dropped. It is then neither kept alive nor picked up by a later instance.
            ThreadUtils.getMainHandler().postDelayed(() -> App.preloadedNearByFragmentView = null, 5000);
            rootView = inflater.inflate(R.layout.fragment_home_child, container, false);
        }
        // Binds whichever root was chosen, so dataBinding.homeRefresh and homeRefresh refer to the
        // same view.
        dataBinding = FragmentHomeChildBinding.bind(rootView);
        return rootView;
    }


    @Override
    @SuppressLint({"SetTextI18n", "InvalidWakeLockTag"})
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        businessViewModel = new ViewModelProvider(this).get(BusinessViewModel.class);

        __bindViews(rootView);
        if (getArguments() != null) {
            showType = getArguments().getInt(EXTRA_TYPE);
            tabCode = getArguments().getString(EXTRA_CODE);
        }
        // Example: newInstance(3) carries no code, so tabCode becomes "quality".
        if (TextUtils.isEmpty(tabCode)) {
            tabCode = defaultTabCode(showType);
        }

        linearLayoutManager = new LinearLayoutManager(getContext());
        // The shared pool must be set before the adapter starts creating views.
        if (pool != null) {
            homeRv.setRecycledViewPool(pool);
        }
        homeRv.setLayoutManager(linearLayoutManager);
        // Keeps 12 off-screen rows cached, and fixed size skips re-measuring the list when items
        // change.
        homeRv.setItemViewCacheSize(12);
        // Change animations are off so that notifyItemChanged in hookUpSuccess redraws the card
        // without a crossfade.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) homeRv.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        homeRv.setHasFixedSize(true);
        ((SimpleItemAnimator) homeRv.getItemAnimator()).setSupportsChangeAnimations(false);

        homeRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (getActivity().isFinishing()) {
                    return;
                }
                // Image loading pauses while the list is dragging or settling and resumes once it
                // is idle. This keeps decoding off the fling.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (sIsScrolling && (!getActivity().isDestroyed())) {
                            Glide.with(getActivity()).resumeRequests();
                        }
                        sIsScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        sIsScrolling = true;
                        Glide.with(getActivity()).pauseRequests();
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // createAdapter is public and overridable, so a subclass can supply its own NearbyAdapter.
        adapter = createAdapter();
        adapter.setSortMode(showType);
        // Auto load-more fires even when the first page does not fill the screen, but the module
        // starts disabled here.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        // The empty footer is inflated with no parent and added below the list.
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_footer, null);
        adapter.addFooterView(emptyView);

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMoreData();
        });

        // setupRecycler runs before setAdapter so the adapter is tied to this RecyclerView first.
        adapter.setupRecycler(homeRv);
        homeRv.setAdapter(adapter);

        // Every preloader uses a fixed 80 dp size. preloader1 uses the adapter itself as its model
        // provider and looks 15 items ahead.
        FixedPreloadSizeProvider sizeProvider = new FixedPreloadSizeProvider<>(ConvertUtils.dp2px(80), ConvertUtils.dp2px(80));
        RecyclerViewPreloader preloader1 = new RecyclerViewPreloader<>(this, adapter, sizeProvider, 15);

        //网络图片预加载
        final RecyclerViewPreloader<String> preloader = new RecyclerViewPreloader<>(this, new ListPreloader.PreloadModelProvider<String>() {

            @Override
            public List<String> getPreloadItems(int position) {
                List<UserBasesBean> data = adapter.getData();
                if (position < data.size() && position > 0) {
                    UserBasesBean bean = data.get(position);
                    if (bean != null) {
                        List<String> urls = new ArrayList<>();
                        if (!TextUtils.isEmpty(bean.getHeadImgUrl())) {
                            urls.add(bean.getHeadImgUrl());
                        }
                        if (bean.getUserAlbum() != null) {
                            urls.addAll(bean.getUserAlbum().subList(0, Math.min(bean.getUserAlbum().size(), 4)));
                        }
                        return urls;
                    }
                }
                return Collections.emptyList();
            }

            @Nullable
            @Override
            public RequestBuilder<?> getPreloadRequestBuilder(String item) {
                // Builds the thumbnail request for the 80 dp alias of each URL, so it matches the
                // size the preloader caches.
                return GlideImageLoader.buildThumbnailRequest(BaseApplication.appContext, AppUtils2.imageUrlDp80Alias(item));
            }
        }, sizeProvider, 20);

        //视频封面预加载
        final RecyclerViewPreloader<String> preloaderVideo = new RecyclerViewPreloader<>(this, new ListPreloader.PreloadModelProvider<String>() {

            @Override
            public List<String> getPreloadItems(int position) {
                List<UserBasesBean> data = adapter.getData();
                if (position < data.size() && position > 0) {
                    UserBasesBean bean = data.get(position);
                    if (bean != null && !TextUtils.isEmpty(bean.getVideoCoverUrl())) {
                        return Collections.singletonList(bean.getVideoCoverUrl());
                    }
                }
                return Collections.emptyList();
            }

            @Nullable
            @Override
            public RequestBuilder<?> getPreloadRequestBuilder(String item) {
                return Glide.with(getContext()).asBitmap().load(GlideImageLoader.resolveUrl(item)).centerCrop();
            }
        }, sizeProvider, 20);

        // All three preloaders are scroll listeners, and each checks its own look-ahead window on
        // every scroll.
        homeRv.addOnScrollListener(preloaderVideo);
        homeRv.addOnScrollListener(preloader);
        homeRv.addOnScrollListener(preloader1);

        // The first page is requested once the views and adapter are ready. The refresh layout
        // only handles pull-to-refresh, and paging comes from the adapter's load-more module.
        refreshData();
        homeRefresh.setEnableLoadMore(false);

        // onLoadMore is empty because the layout's own load-more is disabled above.
        homeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        });

        // Posts event 37 with true while the list is moving and false when it is idle. Event 42
        // true is posted when more than 20 cards are loaded, and 42 false when the first visible
        // item is 0. Neither is posted during a refresh. With 25 cards and the list at the top,
        // both 42 events fire, true then false.
        homeRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post(new MessageEvent(37, false));
                } else {
                    EventBus.getDefault().post(new MessageEvent(37, true));
                }
                if (!homeRefresh.isRefreshing()) {
                    if (adapter.getData().size() > 20) {
                        EventBus.getDefault().post(new MessageEvent(42, true));
                    }
                }
                if (linearLayoutManager != null) {
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    if (!homeRefresh.isRefreshing()) {
                        if (firstVisibleItemPosition == 0) {
                            EventBus.getDefault().post(new MessageEvent(42, false));
                        }
                    }
                }
            }
        });

        // The presenter shows the permission prompt. A granted permission comes back through
        // locationPermissionSuccess.
        permissionBtn.setOnClickListener(v -> {
            presenter.showLocationPermissionTip((AppCompatActivity) getActivity());
        });
        // The nearby tab without location permission shows the permission panel instead of the
        // list. The per-user counter sp_refuse_click_num is only ever raised from 0 to 1 here.
        if (!PermissionUtils2.hasPermissions(getActivity(), PermissionUtils2.LOCATION_PERMISSIONS) && showType == 2) {
            int clickNum = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getInt("sp_refuse_click_num", 0);
            if (clickNum < 1) {
                SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_refuse_click_num", clickNum + 1);
            }
            permissionLl.setVisibility(View.VISIBLE);
        } else {
            permissionLl.setVisibility(View.GONE);
            dataBinding.homeRefresh.setVisibility(View.VISIBLE);
        }
        // Paired with unregisterCallListener in onDestroyView, so each view creation registers
        // once.
        presenter.registerCallListener();
        initAdapterClick();
    }

    public NearbyAdapter createAdapter() {
        return new NearbyAdapter();
    }

    /**
     * True when the prefetch cache is empty, holds exactly 30, or holds a count that is not a
     * multiple of 30. For example, 0, 30 and 45 give true, while 60 and 90 give false. refreshUI
     * uses it to decide whether an empty append page may fall back to a recommend reload.
     */
    private boolean hasNext() {
        return preRecommendList.isEmpty() || preRecommendList.size() == 30 || preRecommendList.size() % 30 != 0;
    }

    /**
     * Applies only on the recommend tab. The header's filter button posts event 85. The header is
     * inflated even when one already exists, but then it is not added.
     */
    private void addRecommendHeaderView() {
        if (showType != 1) {
            return;
        }
        @SuppressLint("InflateParams") View headerView =
                LayoutInflater.from(getContext()).inflate(R.layout.layout_recommend_header, null);

        TextView filterBtn = headerView.findViewById(R.id.filter_btn);
        filterBtn.setOnClickListener(v -> EventBus.getDefault().post(new MessageEvent(85)));

        if (adapter.hasHeaderLayout()) {
            return;
        }

        adapter.addHeaderView(headerView);
    }

    private void initAdapterClick() {
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.ll_hi) {
                // Recorded before the bounds checks so that a later hookUpSuccess(-1) targets this
                // card.
                itemPosition = position;
                if (adapter.getData().isEmpty() || position < 0 || position >= adapter.getData().size()) {
                    return;
                }
                UserBasesBean userBean = adapter.getData().get(position);
                if (userBean == null) {
                    return;
                }
                YDWatchManManager.bindViewTag(view, YDWatchManManager.sceneTagUser);

                // Stops when the real-name or certification check returns false.
                if (!TimeFormatUtils.checkRealNameOrCertified(getContext())) {
                    return;
                }

                // 未完成资料
                if (!UserInfo.getInstance().isMan() && dataDegree < 40) {
                    DialogHelper.getInstance().showCompleteProfileDialog(getContext());
                    return;
                }

                // A firstSendMsg of 1 (set by hookUpSuccess or freeTimesOver) opens the chat
                // directly instead of greeting again.
                if (userBean.getFirstSendMsg() == 1) {
                    ChatActivity.startChatSimple(getActivity(), 1, String.valueOf(userBean.getUserId()), userBean.getNickName());
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    // The user id is narrowed to int for the analytics map.
                    map.put("toUserId", (int) userBean.getUserId());
                    map.put("source", getSource());
                    PointReporter.INSTANCE.recordEventDup("home_msg_click", map);
                    return;
                }

                // Greetings are throttled to one per 400 ms, which drops double taps.
                if (!DoubleClickUtils.isFastDoubleClickL(400)) {
                    presenter.sayHello(getActivity(), userBean.getUserId() + "", tabName, getSource());
                }
            } else if (view.getId() == R.id.iv_head) {
                // Checks the position against both the item count and the data size before calling
                // getItem.
                if (position < 0 || position >= adapter.getItemCount() || position >= adapter.getData().size()) {
                    return;
                }
                if (adapter.getItem(position) == null) {
                    return;
                }
                // Stops any voice playback on the card before leaving the list.
                adapter.getItem(position).setPlay(false);
                AudioPlayer.getInstance().stopPlay();

                UserBasesBean userInfo = adapter.getItem(position);
                // Guide cards open a live room for scene LIVE or the family page for scene FAMILY.
                // They always return, even for any other scene.
                if (userInfo.getUserGuide() != null) {
                    String scene = userInfo.getUserGuide().getScene();
                    if ("LIVE".equals(scene)) {
                        LiveNavigator.enterLiveRoomById(requireContext(), userInfo.getUserGuide().getLive().getUserId());
                    } else if ("FAMILY".equals(scene)) {
                        Intent intent = new Intent(requireContext(), FamilyDataActivity.class);
                        intent.putExtra("extraCommon", userInfo.getUserGuide().getFamily().getFamilyId());
                        startActivity(intent);
                    }
                    return;
                }

                // When isParting is true, a head tap does nothing further.
                if (!userInfo.isParting()) {
                    //当前用户在直播时
                    if (adapter.getItem(position) != null && adapter.getItem(position).isLiving()) {
                        LiveNavigator.enterLiveRoomById(getActivity(), adapter.getItem(position).getUserId() + "");
                    } else if (adapter.getItem(position) != null) {
                        adapter.getItem(position).setPlay(false);
                        AudioPlayer.getInstance().stopPlay();
                        NewUserDetailActivity.startWithBean(getContext(), userInfo.getUserId(), showType, userInfo);
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        map.put("toUserId", (int) userInfo.getUserId());
                        map.put("source", getSource());
                        PointReporter.INSTANCE.recordEventDup("home_seeprofile_click", map);
                    }
                }
            } else if (view.getId() == R.id.tvGo) {
                // The Go button only routes guide cards by scene. It does not stop audio or record
                // analytics.
                UserBasesBean userInfo = adapter.getItem(position);
                if (userInfo.getUserGuide() != null) {
                    String scene = userInfo.getUserGuide().getScene();
                    if ("LIVE".equals(scene)) {
                        LiveNavigator.enterLiveRoomById(requireContext(), userInfo.getUserGuide().getLive().getUserId());
                    } else if ("FAMILY".equals(scene)) {
                        Intent intent = new Intent(requireContext(), FamilyDataActivity.class);
                        intent.putExtra("extraCommon", userInfo.getUserGuide().getFamily().getFamilyId());
                        startActivity(intent);
                    }
                }
            }
        });

        //点击事件
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // A row tap behaves like a head tap but skips the isParting and live checks, so any
            // card that is not a guide card opens the profile.
            itemPosition = position;
            if (position < 0 || position >= adapter.getItemCount() || position >= adapter.getData().size()) {
                return;
            }
            if (adapter.getItem(position) == null) {
                return;
            }
            adapter.getItem(position).setPlay(false);
            AudioPlayer.getInstance().stopPlay();

            UserBasesBean userInfo = adapter.getItem(position);
            if (userInfo.getUserGuide() != null) {
                String scene = userInfo.getUserGuide().getScene();
                if ("LIVE".equals(scene)) {
                    LiveNavigator.enterLiveRoomById(requireContext(), userInfo.getUserGuide().getLive().getUserId());
                } else if ("FAMILY".equals(scene)) {
                    Intent intent = new Intent(requireContext(), FamilyDataActivity.class);
                    intent.putExtra("extraCommon", userInfo.getUserGuide().getFamily().getFamilyId());
                    startActivity(intent);
                }
                return;
            }

            NewUserDetailActivity.startWithBean(getContext(), userInfo.getUserId(), showType, userInfo);
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("toUserId", (int) userInfo.getUserId());
            map.put("source", getSource());
            PointReporter.INSTANCE.recordEventDup("home_seeprofile_click", map);
        });
    }

    /**
     * Analytics label for the tab. Tabs 3 and 4 use "good" and "new", which differ from their tab
     * codes; any other showType gives "".
     */
    private String getSource() {
        if (showType == 1) {
            return "recommend";
        } else if (showType == 2) {
            return "nearby";
        } else if (showType == 3) {
            return "good";
        } else if (showType == 4) {
            return "new";
        } else {
            return "";
        }
    }

    @Override
    public float getSizeInDp() {
        // Design width for the AutoSize CustomAdapt interface, measured across the width.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    private void getLocation() {
        // Coordinates are read only when the per-user flag sp_has_nearby is true. A null last
        // location keeps the previous values.
        if (!SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_has_nearby")) {
            return;
        }
        TencentLocation tencentLocation = LocationManager.getLastLocation();
        if (tencentLocation != null) {
            latitude = tencentLocation.getLatitude();
            longitude = tencentLocation.getLongitude();
        }
    }

    /**
     * Refreshes the coordinates, then requests the next page. The filter is sent only on the
     * recommend tab. For a showType outside 1 to 4, pageCount is not incremented.
     */
    public void loadMoreData() {
        LogUtils.v("nearby", "loadMoreData showType=" + showType);
        getLocation();
        if (showType == 1) {
            presenter.loadHomeList(getActivity(), ++pageCount, tabCode, latitude, longitude, homeFilterBean, false);
        } else if (showType == 2) {
            presenter.loadHomeList(getActivity(), ++pageCount, tabCode, latitude, longitude, null, false);
        } else if (showType == 3) {
            presenter.loadHomeList(getActivity(), ++pageCount, tabCode, latitude, longitude, null, false);
        } else if (showType == 4) {
            presenter.loadHomeList(getActivity(), ++pageCount, tabCode, latitude, longitude, null, false);
        }

        // Runs after the increment, so on the first load-more after a refresh pageCount is 2 and
        // the push-call fetch fires.
        initVideoPushData();
    }

    @Override
    public void preRecommendData(NearByResponse data) {
        if (data != null && data.getUserBases() != null) {
            preRecommendList.addAll(data.getUserBases());
        }
    }

    @Override
    public void refreshUI(NearByResponse data, boolean isPreLoad, boolean isLoadMore, boolean hasFilter) {
        // Ends the pull-to-refresh animation after 100 ms for every response, including a null
        // one.
        homeRefresh.finishRefresh(100);
        // A null response ends paging with the end footer hidden.
        if (data == null) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
            return;
        }

        // After a non-preload recommend response, prefetches the next recommend page while fewer
        // than 60 users are cached. For example, 30 cached sends a request and 60 does not.
        if (!isPreLoad && showType == 1) {
            // 预缓存
            if (preRecommendList.size() < 60) {
                presenter.loadRecommendList(getActivity(), prePageCount++, tabCode, latitude, longitude, homeFilterBean);
            }
        }

        dataBean = data;
        dataDegree = dataBean.getDataDegree();
        // A true flag replaces the whole list; otherwise the new page is appended to the shown
        // cards.
        if (isLoadMore) {
            List<UserBasesBean> list = data.getUserBases();
            // An empty replacement clears the list. A man on the recommend tab whose filter is not
            // in recommend mode gets the recommend header and a page-1 reload in recommend mode.
            // Otherwise the empty text is shown only when no filter is active.
            if (list == null || list.size() == 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();

                if (!isRecommend && UserInfo.getInstance().isMan() && showType == 1) {
                    addRecommendHeaderView();

                    if (homeFilterBean != null) {
                        homeFilterBean.setRecommend(true);
                    }

                    presenter.loadHomeList(getActivity(), pageCount = 1, tabCode, latitude, longitude, homeFilterBean, false);
                } else if (!hasFilter) {
                    @SuppressLint("InflateParams") View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_empty_search, null);
                    TextView tvNull = emptyView.findViewById(R.id.tv_null);
                    tvNull.setText("推荐功能调整中，暂时先去其他页面互动吧");

                    adapter.setEmptyView(emptyView);
                }
                return;
            }

            // A page of fewer than 30 under a non-recommend filter is still shown below, and a
            // recommend reload of page 1 is also requested. For example, 12 results are listed and
            // another request fires.
            if (list.size() < 30 && !isRecommend && UserInfo.getInstance().isMan() && showType == 1) {
                if (homeFilterBean != null) {
                    homeFilterBean.setRecommend(true);
                }
                presenter.loadHomeList(getActivity(), pageCount = 1, tabCode, latitude, longitude, homeFilterBean, false);
            }

            // Real results replace any recommend header.
            if (adapter.hasHeaderLayout()) {
                adapter.removeAllHeaderView();
            }

            // Hook called before the guide cards are filtered out; it does nothing here and a
            // subclass can override it.
            firstListRenderBefore(list);

            // Drops FAMILY and LIVE guide cards from a replacement page. iterator.remove changes
            // the response's own list.
            Iterator<UserBasesBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                UserBasesBean next = iterator.next();
                String scene = null;
                if (next.getUserGuide() != null) {
                    scene = next.getUserGuide().getScene();
                }
                if ("FAMILY".equals(scene) || "LIVE".equals(scene)) {
                    iterator.remove();
                }
            }

            adapter.setList(list);
            // Load-more triggers when 15 items remain below the visible ones.
            adapter.getLoadMoreModule().setPreLoadNumber(15);
            if (showType == 1) {
                // 请求 Banner 列表
                businessViewModel.getHomeBanner();
            }
        } else {
            //滑到底部
            if (data.getUserBases() == null || data.getUserBases().isEmpty()) {
                if (!isPreLoad && hasNext() && adapter.getData().size() < 50 && showType == 1) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                    if (homeFilterBean != null) {
                        homeFilterBean.setRecommend(true);
                    }
                    presenter.loadHomeList(getActivity(), pageCount = 1, tabCode, latitude, longitude, homeFilterBean, false);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
                return;
            }
            // Skips users already listed. contains relies on UserBasesBean.equals.
            List<UserBasesBean> toBeRemoveList = adapter.getData();
            List<UserBasesBean> userBasesBeans = new ArrayList<>();
            for (UserBasesBean userBasesBean : data.getUserBases()) {
                if (!toBeRemoveList.contains(userBasesBean)) {
                    userBasesBeans.add(userBasesBean);
                }
            }

            if (userBasesBeans.size() > 0) {
                // On page 1 for a man on the recommend tab, a null item is inserted before the new
                // users. The click and freeTimesOver paths null-check items for this reason.
                if (pageCount == 1 && UserInfo.getInstance().isMan() && showType == 1) {
                    adapter.addData((UserBasesBean) null);
                    adapter.notifyDataSetChanged();
                }
                adapter.addData(userBasesBeans);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // A page made only of duplicates ends paging.
                adapter.getLoadMoreModule().loadMoreEnd();
            }

            // An empty filtered first page shows the recommend header, and the header is removed
            // again whenever recommend mode is on.
            if (!adapter.hasHeaderLayout() && !isRecommend && pageCount == 1 && adapter.getData().isEmpty()) {
                addRecommendHeaderView();
            }

            if (adapter.hasHeaderLayout() && isRecommend) {
                adapter.removeAllHeaderView();
            }
        }
    }

    public void firstListRenderBefore(List<UserBasesBean> list) {

    }

    @Override
    public void hookUpSuccess(int position) {
        try {
            if (position != -1) {
                itemPosition = position;
            }
            if (adapter.getData().size() > itemPosition) {
                adapter.getData().get(itemPosition).setFirstSendMsg(1);
                adapter.notifyItemChanged(adapter.hasHeaderLayout() ? itemPosition + 1 : itemPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void freeTimesOver() {
        if (adapter == null) {
            return;
        }
        List<UserBasesBean> userBasesBeanList = adapter.getData();
        for (UserBasesBean userBasesBean : userBasesBeanList) {
            if (userBasesBean != null) {
                userBasesBean.setFirstSendMsg(1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoFreeDialog(String userId) {
        // Shows the common center dialog for the given user id.
        DialogHelper.getInstance().showCommonCenterDialog(getContext(), userId);
    }

    @Override
    public void moneyNotEnough() {
        ToastUtil.toastShortMessage("绵币不足");
        RechargeBottomDialog rechargeBottomDialog = new RechargeBottomDialog(getActivity());
        rechargeBottomDialog.setScene("CHAT");
        rechargeBottomDialog.setRequireDiamond(RechargeConfig.INSTANCE.getRequireDiamond());
        new XPopup.Builder(getActivity())
                .navigationBarColor(Color.BLACK)
                .asCustom(rechargeBottomDialog)
                .show();
    }

    @Override
    public void locationPermissionSuccess() {
        permissionLl.setVisibility(View.GONE);
        homeRv.setVisibility(View.VISIBLE);
        adapter.setList(null);
        presenter.loadHomeList(getActivity(), pageCount = 1, "nearby", latitude, longitude, null, true);
        initAdapterClick();
    }

    @Override
    public void getDataFail() {
        homeRefresh.finishRefresh();
        adapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Sticky delivery replays the last posted MessageEvent when this fragment registers, and every
     * branch runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Event 20 reloads only when the list is still empty.
        if (event.getType() == 20) {
            if (adapter != null && adapter.getData().size() == 0) {
                LogUtils.e("NearByFragment", "网络连接==============");
                refreshData();
            }
        } else if (event.getType() == 27) {
            // Event 27 jumps to the top, and autoRefresh triggers onRefresh, which calls
            // refreshData.
            homeRv.scrollToPosition(0);
            homeRefresh.autoRefresh();
        } else if (event.getType() == 31) {

        } else if (event.getType() == 41) {
            // Event 41 applies only on the recommend tab. A null payload clears the filter and
            // turns recommend mode on; either way page 1 is reloaded.
            if (showType != 1) {
                return;
            }
            if (event.getObjValue() == null) {
                homeFilterBean = null;
                isRecommend = true;
            } else {
                homeFilterBean = (HomeFilterBean) event.getObjValue();
                isRecommend = homeFilterBean.isRecommend();
            }
            PointReporter.INSTANCE.recordEvent("home_list_filter_fetch");
            presenter.loadHomeList(getActivity(), pageCount = 1, tabCode, latitude, longitude, homeFilterBean, true);
        } else if (event.getType() == 73) {
            // The beginner guide waits while the announcement popup is showing. Once shown, it
            // sets the global flag and removes the sticky event so it is not replayed.
            if (getAnnouncementDialog() != null && getAnnouncementDialog().isShow()) {
                return;
            }
            if (tagView == null) {
                return;
            }
            BeginnerGuideHelper.getInstance().showGuide(this, homeRv, TimeFormatUtils.isModelEnabled() ? R.mipmap.ic_beginner_guide1 : R.mipmap.ic_beginner_guide7, "home");
            SPUtils.getInstance().put("sp_is_show_home_beginner_guide", true);
            EventBus.getDefault().removeStickyEvent(event);
        } else if (event.getType() == 74) {
            // Event 74 carries a map whose targetId is parsed as a long. indexOf finds the card by
            // comparing against a bean that holds only that user id. The presence of any freeTimes
            // value marks all cards as greeted.
            Map<String, Object> maps = (Map<String, Object>) event.getObjValue();
            String targetId = (String) maps.get("targetId");
            UserBasesBean userBasesBean = new UserBasesBean();
            userBasesBean.setUserId(Long.parseLong(targetId));
            int indexOf = adapter.getData().indexOf(userBasesBean);
            if (indexOf != -1) {
                hookUpSuccess(indexOf);
            }
            if (maps.get("freeTimes") != null) {
                freeTimesOver();
            }
        } else if (event.getType() == 75) {
            // Event 75 sets the degree to 80, which clears the greeting threshold of 40.
            dataDegree = 80;
        } else if (event.getType() == 163) {
            // Event 163 closes the video match popup.
            presenter.dismissVideoMatch();
        }
    }

    public void refreshData() {
        // Each tab resets pageCount to 1 and requests a fresh page. The recommend tab first syncs
        // the filter's recommend flag with isRecommend.
        getLocation();
        if (showType == 1) {
            // 首页
            LogUtils.d("Nearbyfragment", "refreshData: ");
            tabName = "推荐tab";

            if (homeFilterBean != null) {
                homeFilterBean.setRecommend(isRecommend);
            }

            presenter.loadHomeList(getActivity(), pageCount = 1, tabCode, latitude, longitude, homeFilterBean, true);
        } else if (showType == 2) {
            tabName = "附近tab";

            if (!PermissionUtils2.hasPermissions(getContext(), PermissionUtils2.LOCATION_PERMISSIONS) && ChannelHelper.isChannelOutsideGroups()) {
                presenter.loadHomeList(getActivity(), pageCount = 1, tabCode, latitude, longitude, null, true);
            } else {

                presenter.loadHomeList(getActivity(), pageCount = 1, tabCode, latitude, longitude, null, true);
            }
        } else if (showType == 3) {
            tabName = "优质tab";
            presenter.loadHomeList(getActivity(), pageCount = 1, tabCode, latitude, longitude, null, true);
        } else if (showType == 4) {
            tabName = "新人tab";
            presenter.loadHomeList(getActivity(), pageCount = 1, tabCode, latitude, longitude, null, true);
        }

        // Clears the prefetch cache and its page counter, then posts event 86.
        preRecommendList.clear();
        prePageCount = 1;

        EventBus.getDefault().post(new MessageEvent(86));
    }

    /**
     * Fetches a push call only on the recommend tab, outside a call, a live session or a talk
     * room, and only when pageCount is 2.
     */
    private void initVideoPushData() {
        LogUtils.v("nearby", "initVideoPushData showType=" + showType);
        if (showType != 1) {
            return;
        }

        if (CallConfig.isCalling) {
            return;
        }

        if (LiveConstants.isLiving) {
            return;
        }

        if (Router.INSTANCE.isJoinTalkLiveRoom()) {
            return;
        }

        if (pageCount == 2) {
            presenter.fetchPushCall(this);
        }
    }

    @Override
    public void refreshVideoPushData(PushCallResponse pushCallResponse) {
        // The video match is shown only for a response with a non-empty user list.
        if (pushCallResponse != null && pushCallResponse.getUserBaseList() !=null && !pushCallResponse.getUserBaseList().isEmpty()) {
            presenter.showVideoMatch(this, requireActivity(), pushCallResponse);
        }
    }

    /**
     * Any value other than 1 to 4 falls back to "recommend".
     */
    public static String defaultTabCode(int showType) {
        switch (showType) {
            case 1:
                return "recommend";
            case 2:
                return "nearby";
            case 3:
                return "quality";
            case 4:
                return "newcomer";
            default:
                return "recommend";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registerCallListener made in onViewCreated.
        presenter.unregisterCallListener();
    }

    /**
     * Takes effect only if called before onViewCreated, where the pool is applied.
     */
    public void setPool(RecyclerView.RecycledViewPool pool) {
        this.pool = pool;
    }
}
