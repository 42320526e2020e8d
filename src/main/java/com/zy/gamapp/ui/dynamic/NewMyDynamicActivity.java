/*
 * Shows a paged list of moments with pull-to-refresh, load-more, deletion, image preview, video
 * autoplay and a publish button. The shared pageIndex drives paging: first load, refresh and a
 * successful return from the publish screen reset it to 1, and load-more increments it before
 * requesting. The presenter answers through showMomentList, which uses that same pageIndex to
 * decide between replacing and appending. onCreate sets up the scroll listener, adapter and
 * refresh listener before the first request, because the response writes into the adapter.
 */
package com.zy.gamapp.ui.dynamic;

import android.graphics.Color;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import app.callback.ObjectCallback;

import topic.MyDynamicPresenter;
import topic.MyDynamicView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import autoplay.AutoPlayHelper;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.bean.UserBase;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.NewMyDynamicDataBinding;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.CustomImageViewerPopup;
import com.zy.gamapp.dialogs.DynamicGuideDialog;
import com.zy.gamapp.helper.PopupImageLoader;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.ui.dynamic.dynamic.DynamicVideoDetailsActivity;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;
import com.zy.gamapp.ui.photo.NewDynamicPublishActivity;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.widgets.MyImageViewerPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NewMyDynamicActivity extends BaseActivity<NewMyDynamicDataBinding, MyDynamicPresenter> implements MyDynamicView {

    /**
     * Reused buffer for the viewer: cleared and refilled with URL strings on each preview.
     */
    public List<Object> imageUrls = new ArrayList<>();
    /**
     * False until the first onScrolled event; that event starts the visible video once, and later
     * scroll events go to the autoplay helper.
     */
    public boolean autoPlay = false;
    /**
     * Page number of the most recent request; showMomentList reads it to decide between replacing
     * and appending.
     */
    public int pageIndex = 1;

    public MomentAdapter adapter;
    /**
     * Taken from the latest response and attached to a moment just before its detail screen opens.
     */
    public UserBase userBase;

    public static Intent createIntent(Context context) {
        return new Intent(context, NewMyDynamicActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_my_dynamic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.toolBar.toolbarTitle.setText("我的动态");
        setupScrollListener();
        initRecyclerView();
        initRefreshLayout();
        pageIndex = 1;
        presenter.loadPage(this, pageIndex);

        findViewById(R.id.toolbar_back_all).setOnClickListener(v -> onBackPressed());

        findViewById(R.id.ivPublish).setOnClickListener(this::onPublishClick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code passed in openPublishPage; on an OK result page 1 is reloaded
        // and the list jumps to the top.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            pageIndex = 1;
            presenter.loadPage(this, pageIndex);
            binding.dynamicRv.scrollToPosition(0);
        }
    }

    public final void initRefreshLayout() {
        binding.smartRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void initPresenter() {
        // An existing presenter is reused, but onAttach runs on every call.
        if (presenter == null) {
            presenter = new MyDynamicPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.dynamicRv.setLayoutManager(layoutManager);
        // Passing false writes the shared masking flag for both providers, so every live
        // MomentAdapter shows interactions after this.
        adapter = new MomentAdapter(false, (view, position, url, urlList, data) -> {
            showImagePreview( view, position, url, urlList, data);
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The pre-increment means that after page 1 the next request asks for page 2, and
                // pageIndex already holds 2 when the response arrives.
                presenter.loadPage(NewMyDynamicActivity.this, ++pageIndex);
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            handleItemChildClick(adapter, view, position);
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            openMomentDetail(adapter, view, position);
        });

        adapter.setItemListener(new ObjectCallback() {
            @Override
            public void onResult(Object video) {
                DynamicVideoDetailsActivity.start(NewMyDynamicActivity.this, (MomentData) video);
            }
        });

        binding.dynamicRv.setAdapter(adapter);
    }

    private void openMomentDetail(BaseQuickAdapter adapter, View view, int position) {
        // position indexes this adapter's data. Moments of type "2" open video details and every
        // other type opens the image detail page, both carrying the latest userBase.
        MomentData momentData = this.adapter.getData().get(position);
        momentData.setUserBase(userBase);
        if (momentData.getMomentType().equals("2")) {
            //跳转视频
            DynamicVideoDetailsActivity.start(NewMyDynamicActivity.this, momentData);
            return;
        } else {
            //跳转图片
            startActivity(DynamicDetailActivity.createIntent(NewMyDynamicActivity.this, momentData));
            return;
        }
    }

    private void showImagePreview(View view, int position, String url, List urlList, MomentData data) {
        // Moments whose status equals this status text get no preview at all.
        if (data.getMomentStatus().equals("审核不通过")) return;
        MyImageViewerPopupView popup = new CustomImageViewerPopup(this);
        if (imageUrls != null) {
            imageUrls.clear();
            // Each ImageBean adds its URL in order, so an index in urlList matches the same index
            // in the viewer.
            for (ImageBean bean : (List<ImageBean>) urlList) {
                imageUrls.add(bean.getUrl());
            }
        }
        popup.setImageUrls(imageUrls);
        // The tapped view is treated as a container: position selects the child ImageView inside
        // it and is also the viewer's starting index.
        ViewGroup viewGroup = (ViewGroup) view;
        popup.setSrcView((ImageView) viewGroup.getChildAt(position), position);
        popup.setImageLoader(new PopupImageLoader());
        popup.isShowSaveButton(false);
        popup.isShowIndicator(false);
        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(popup)
                .show();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator is stopped later, in showMomentList, when the response arrives.
        pageIndex = 1;
        presenter.loadPage(this, pageIndex);
    }

    private void handleItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        // The clicked moment is captured now; confirm finds it again by id before removing it.
        MomentData data = (MomentData) adapter1.getData().get(position);
        if (view.getId() == R.id.tvDynamicDelete) {
            BaseXpopup baseXpopup = new BaseXpopup(this);
            baseXpopup.setContent("是否删除该动态？");
            baseXpopup.setCancelText("取消");
            baseXpopup.setConfirmText("确认");
            baseXpopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
                @Override
                public void confirm() {
                    // The moment's row is looked up again by id at confirm time, because the
                    // list can change while the dialog is open.
                    int index = -1;
                    for (int i = 0; i < adapter1.getData().size(); i++) {
                        if (Objects.equals(data.getMomentId(), ((MomentData) adapter1.getData().get(i)).getMomentId())) {
                            index = i;
                            break;
                        }
                    }
                    if (index >= 0) {
                        // The row is removed locally before the delete request goes out, and
                        // notifyDataSetChanged rebinds every row.
                        adapter1.getData().remove(index);
                        adapter1.notifyDataSetChanged();
                        // The delete request is sent only when the moment was still in the list at
                        // confirm time.
                        presenter.deleteMoment(NewMyDynamicActivity.this, data.getMomentId());
                    }
                }

                @Override
                public void cancel() {

                }
            });
            new XPopup.Builder(this)
                    .navigationBarColor(Color.BLACK)
                    .asCustom(baseXpopup)
                    .show();
        }
    }

    public final void setupScrollListener() {
        // A single helper instance is shared by both scroll callbacks, so its state carries across
        // scroll events.
        AutoPlayHelper auto = new AutoPlayHelper(60, AutoPlayHelper.DIRECTION_VERTICAL);
        binding.dynamicRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The helper is only consulted once scrolling has come to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    auto.onScrollStopped(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!autoPlay) {
                    playVisibleVideo();
                    autoPlay = true;
                    return;
                } else {
                    auto.onScrolling();
                }
            }
        });
    }

    public final void playVisibleVideo() {
        RecyclerView.LayoutManager layoutManager = binding.dynamicRv.getLayoutManager();
        if (layoutManager != null) {
            // The cast relies on the LinearLayoutManager set in initRecyclerView. Either position
            // can be -1 when nothing is visible, which the negative check below skips.
            int firstVisiblePosition = ((LinearLayoutManager) binding.dynamicRv.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisiblePositions = ((LinearLayoutManager) binding.dynamicRv.getLayoutManager()).findLastVisibleItemPosition();
            for (int i = firstVisiblePosition; i <= lastVisiblePositions; i++) {
                if (i < 0) {
                    continue;
                }
                View view = binding.dynamicRv.getLayoutManager().findViewByPosition(i);
                if (view == null) continue;
                if (view.findViewById(R.id.video_player) == null) {
                    continue;
                }
                EmptyControlTxVideo videoPlayer = view.findViewById(R.id.video_player);
                Rect rect = new Rect();
                Rect rect2 = new Rect();
                videoPlayer.getLocalVisibleRect(rect);
                videoPlayer.getGlobalVisibleRect(rect2);
                // The first visible row whose player's on-screen bottom edge is below the top of
                // the screen is reloaded, and the loop stops there, so at most one video starts
                // per call.
                if (rect2.bottom > 0) {
                    videoPlayer.reloadVideo();
                    return;
                }
            }
        }
    }

    public void startPublish() {
        // Publishing stops here unless the check on this activity passes.
        if (!TimeFormatUtils.checkRealNameOrCertified(this)) {
            return;
        }
        // A missing flag reads as false, so the guide dialog appears on the first tap only.
        if (!SPUtils.getInstance().getBoolean("sp_first_release_dynamic")) {
            showGuideDialog();
        } else {
            openPublishPage();
        }

    }

    private void onPublishClick(View view) {
        startPublish();
    }

    private void openPublishPage() {
        // The result comes back to onActivityResult under this same request code.
        NewDynamicPublishActivity.launchForResult(this, 101);
    }

    public void showGuideDialog() {
        DynamicGuideDialog dynamicGuideDialog = new DynamicGuideDialog(this);
        dynamicGuideDialog.setOnCallback(() -> {
            openPublishPage();
        });
        new XPopup.Builder(this)
                .asCustom(dynamicGuideDialog)
                .show();
        // The flag is stored as soon as the guide is shown, so later taps skip the guide even if
        // it was dismissed without continuing.
        SPUtils.getInstance().put("sp_first_release_dynamic", true);
    }

    @Override
    public void showMomentList(CheckDynamicResponse checkDynamicResponse) {
        // finishRefresh runs for every response, load-more pages included.
        binding.smartRefreshLayout.finishRefresh();
        // Each response overwrites userBase, even on later pages.
        userBase = checkDynamicResponse.getUserBase();
        if (checkDynamicResponse.getMomentList() != null) {
            // Page 1 with items replaces the list. Page 1 with no items clears the list and sets
            // the empty view. Later pages append and complete load-more, and
            // an empty later page ends it. A null list changes nothing here.
            if (pageIndex == 1 && checkDynamicResponse.getMomentList().size() > 0) {
                adapter.setList(checkDynamicResponse.getMomentList());
            } else if (pageIndex == 1 && checkDynamicResponse.getMomentList().size() == 0) {
                adapter.setList(checkDynamicResponse.getMomentList());
                adapter.setEmptyView(R.layout.item_dynamic_null);
            } else if (checkDynamicResponse.getMomentList().size() > 0) {
                adapter.addData(checkDynamicResponse.getMomentList());
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // An empty later page passes true to loadMoreEnd, which stops further load-more
                // requests.
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }
}
