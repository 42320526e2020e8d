/*
 * Shows one user's moments in a three-column grid and opens a full-screen photo pager popup when
 * an item is tapped. The presenter loads pages of moments through loadMoments, and onMomentsLoaded
 * fills the adapter and extends three shared indexes: imageList holds every photo in load order,
 * momentImagePosMap maps moment positions to indices in imageList, and momentUrlPosMap maps photo
 * URLs back to moment positions. These indexes are handed to the open popup. When the popup pages
 * past its last photo it sets jumpPending and requests another page, and the next onMomentsLoaded
 * tells the popup whether it can move forward. The header follow state comes from the loaded user
 * data, from onLikeSuccess, or from a sticky EventBus event.
 */
package com.zy.gamapp.ui.dynamic.dynamic;

import android.graphics.Color;
import app.dynamic.mvp.DynamicImagePreviewPresenter;
import app.dynamic.mvp.DynamicImagePreviewView;

import app.adapter.DynamicMomentAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.bean.UserBase;
import com.zy.gamapp.DynamicImagePreviewBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.helper.ImageViewerLoader;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.widgets.MyImageViewerPopupView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class DynamicImagePreviewActivity extends BaseActivity<DynamicImagePreviewBinding, DynamicImagePreviewPresenter> implements DynamicImagePreviewView {
    /**
     * Null until the first tap, then replaced by a new popup on each tap; onMomentsLoaded passes
     * later pages into whichever popup is current.
     */
    public PhotoDetailsPopup photoPopup;

    public DynamicMomentAdapter adapter;

    // moment position -> positions of its photos in imageList
    public LinkedHashMap<Integer, List<Integer>> momentImagePosMap = new LinkedHashMap<>();
    // photo url -> moment position
    public LinkedHashMap<String, Integer> momentUrlPosMap = new LinkedHashMap<>();

    /**
     * Every ImageBean from moments of type "1", appended in load order and cleared only by a load
     * with isClearAll; the indices in momentImagePosMap point into this list.
     */
    public List<Object> imageList = new ArrayList<>();

    public UserBase userBase;

    public MomentData moment;

    /**
     * Copied from each response and handed to the popup so it knows whether the server has more
     * pages.
     */
    public boolean hasNextData;
    /**
     * Set when the popup asks for more photos; the next onMomentsLoaded reads it and clears it.
     */
    public boolean jumpPending;

    /**
     * The moment travels as a Serializable extra under "extra_data"; readIntentData reads it back
     * under the same key, and its user id drives every load on this screen.
     */
    public static void start(Context context, MomentData data) {
        Intent intent = new Intent(context, DynamicImagePreviewActivity.class);
        intent.putExtra("extra_data", data);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because initView, the click handlers and the first load all read moment.
        readIntentData();
        initStatusBar();

        initView();
        initListener();
        // The first page arrives in onMomentsLoaded, which is also the load-more handler's target.
        presenter.loadMoments(this, moment.getUserId());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_image_preview;
    }

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new DynamicImagePreviewPresenter();
            // Attaching lets the presenter call back into onMomentsLoaded and onLikeSuccess on
            // this view.
            presenter.onAttach(this);
        }
    }

    public final void readIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            moment = (MomentData) intent.getSerializableExtra("extra_data");
        }
    }

    /**
     * The status bar is transparent and the content is drawn beneath it, so the spacer is sized to
     * the status bar height plus 15 dp to push the header below it.
     */
    public final void initStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .init();

        ViewGroup.LayoutParams spaceLayoutParams = binding.space.getLayoutParams();
        spaceLayoutParams.height = BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(15);
        binding.space.setLayoutParams(spaceLayoutParams);
    }

    public final void initView() {
        // The name and avatar are filled only when the moment carries user data.
        if (moment.getUserBase() != null) {
            binding.tvName.setText(moment.getUserBase().getNickName());
            GlideImageLoader.loadCircleSmall(this, moment.getUserBase().getHeadImgUrl(), binding.ivHead);
        }

        binding.rcvDynamic.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new DynamicMomentAdapter(R.layout.item_user_photo_preview);
        binding.rcvDynamic.setAdapter(adapter);
    }

    public final void initListener() {

        binding.ivClose.setOnClickListener(this::onCloseClick);

        binding.tvMessage.setOnClickListener(this::onMessageClick);

        binding.tvFollow.setOnClickListener(this::onFollowClick);

        // Reaching the end of the grid requests the next page with the same call that onCreate
        // makes.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());

        adapter.setOnItemClickListener(this::onItemClick);

        binding.ivHead.setOnClickListener(this::onHeadClick);

        binding.tvName.setOnClickListener(this::onNameClick);

    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onMessageClick(View v) {
        // The chat needs the nickname, so the tap does nothing without user data.
        if (moment.getUserBase() == null) {
            return;
        }
        ChatActivity.startChatSimple(this, 1, moment.getUserId(), moment.getUserBase().getNickName());
    }

    private void onFollowClick(View v) {
        // Following goes ahead only when the certification check returns true.
        if (!TimeFormatUtils.checkCertificationDialog(this)) {
            return;
        }

        presenter.likeUser(this, moment.getUserId());
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        showPhotoPreview(view, position);
    }

    /**
     * Video moments (type "2") open the video detail screen instead. For other moments it rebuilds
     * momentUrlPosMap from the adapter, builds a new popup over the whole imageList, and starts it
     * at the first photo of the tapped moment. For example, if moments 0 and 1 hold 2 and 3
     * photos, momentImagePosMap is {0:[0,1], 1:[2,3,4]}, so tapping position 1 opens the pager at
     * index 2.
     */
    public final void showPhotoPreview(View itemView, int position) {
        List<MomentData> moments = adapter.getData();
        if (moments.get(position).getMomentType().equals("2")) {
            DynamicVideoDetailsActivity.start(this, moments.get(position));
            return;
        }


        // Each URL key is overwritten on every pass, so the map holds one entry per distinct URL,
        // pointing at the last moment that contains it.
        for (int i = 0; i < moments.size(); i++) {
            if (moments.get(i).getMomentType().equals("1")) {
                List<ImageBean> photos = moments.get(i).getNewPhotos();
                for (ImageBean photo : photos) {
                    momentUrlPosMap.put(photo.getUrl(), i);
                }
            }
        }


        photoPopup = new PhotoDetailsPopup(DynamicImagePreviewActivity.this, moments, moments.get(position));
        photoPopup.setImageUrls(imageList);

        ImageView view = itemView.findViewById(R.id.iv_img);
        // Null when the tapped moment has no photo list, in which case the start index falls back
        // to 0.
        List<Integer> imgPost = momentImagePosMap.get(position);
        photoPopup.setMomentImagePosMaps(momentImagePosMap);
        photoPopup.setMomentUrlPosMaps(momentUrlPosMap);
        photoPopup.setSeverHasNextData(hasNextData);

        photoPopup.setSrcView(view, imgPost == null ? 0 : imgPost.get(0));
        photoPopup.setImageLoader(new ImageViewerLoader());
        photoPopup.isShowSaveButton(false);
        photoPopup.isShowIndicator(false);
        photoPopup.isShowPlaceholder(false);
        photoPopup.isInfinite(true);
        photoPopup.setPagerScrollCallback(new MyImageViewerPopupView.PagerScrollCallback() {
            @Override
            public void onLoadPrevious() {

            }

            @Override
            public void onLoadMore() {
                // Marks that the reply should let the popup jump to the new photos, not only
                // extend the grid.
                jumpPending = true;
                // 请求新数据
                presenter.loadMoments(DynamicImagePreviewActivity.this, moment.getUserId());
            }
        });

        new XPopup.Builder(this).navigationBarColor(Color.BLACK)
                .asCustom(photoPopup).show();
    }

    private void loadData() {
        presenter.loadMoments(this, moment.getUserId());
    }

    @Override
    public void onMomentsLoaded(boolean isClearAll, CheckDynamicResponse response) {
        // A null list is treated as an empty page.
        List<MomentData> data = response.getMomentList();
        if (data == null) {
            data = new ArrayList<>();
        }
        userBase = response.getUserBase();
        hasNextData = response.isHasNextData();
        // The follow button reflects the server's isMyLike for this user on every load.
        this.updateLikeState(userBase.isMyLike());

        if (isClearAll) {
            imageList.clear();
            adapter.setList(data);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.addData(data);
            if (data == null || data.size() == 0) {
                // An empty appended page ends load-more; the true argument hides the end-of-list
                // footer.
                adapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }

        // For photo moments, the photos are appended to imageList and their positions are found
        // with indexOf. The key is the index i within this page, or the map's current size when i
        // is already taken. Moments without photos also take the next size-based key, with a null
        // list. For example, two pages of three moments give keys 0 to 2 and then 3 to 5.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMomentType().equals("1")) {
                List<ImageBean> photos = data.get(i).getNewPhotos();
                imageList.addAll(photos);
                List<Integer> list = new ArrayList<>();
                for (ImageBean photo : photos) {
                    list.add(imageList.indexOf(photo));
                }
                if (momentImagePosMap.containsKey(i)) {
                    momentImagePosMap.put(momentImagePosMap.size(), list);
                } else {
                    momentImagePosMap.put(i, list);
                }
            } else {
                momentImagePosMap.put(momentImagePosMap.size(), null);
            }

        }
        if (photoPopup != null){
            photoPopup.setSeverHasNextData(hasNextData);
        }

        // If the requested page came back empty, the popup is told it cannot jump and the method
        // stops there; otherwise the URL map is rebuilt and the popup gets the new indexes before
        // the jump is allowed.
        if (jumpPending) {
            jumpPending = false;
            if (data.size() <= 0) {
                photoPopup.setCanJumpPage(false);
                return;
            }

            List<MomentData> moments = adapter.getData();
            for (int i = 0; i < moments.size(); i++) {
                if (moments.get(i).getMomentType().equals("1")) {
                    List<ImageBean> photos = moments.get(i).getNewPhotos();
                    for (ImageBean photo : photos) {
                        momentUrlPosMap.put(photo.getUrl(), i);
                    }
                }
            }

            photoPopup.setMomentImagePosMap(momentImagePosMap);
            photoPopup.setMomentUrlPosMap(momentUrlPosMap);


            photoPopup.setCanJumpPage(true);
            photoPopup.setImageUrls(imageList);
        } else {
            // Without a pending jump, an open popup still receives the enlarged indexes so its
            // pages stay in step with the grid.
            if (photoPopup != null) {
                List<MomentData> moments = adapter.getData();
                for (int i = 0; i < moments.size(); i++) {
                    if (moments.get(i).getMomentType().equals("1")) {
                        List<ImageBean> photos = moments.get(i).getNewPhotos();
                        for (ImageBean photo : photos) {
                            momentUrlPosMap.put(photo.getUrl(), i);
                        }
                    }
                }

                photoPopup.setMomentImagePosMap(momentImagePosMap);
                photoPopup.setMomentUrlPosMap(momentUrlPosMap);
                photoPopup.setImageUrls(imageList);
            }
        }
    }

    @Override
    public void onLikeSuccess(String userId) {
        updateLikeState(true);
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    private void onHeadClick(View v) {
        // Both the avatar and the name open the user detail screen; Long.parseLong throws
        // NumberFormatException if the user id is not numeric.
        NewUserDetailActivity.launchFromOther(this, Long.parseLong(moment.getUserId()));
    }

    private void onNameClick(View v) {
        NewUserDetailActivity.launchFromOther(this, Long.parseLong(moment.getUserId()));
    }

    /**
     * As a sticky subscriber on the main thread, this also receives a type 54 event posted before
     * the screen registered. The event is removed only after a map with a "like" key has been
     * applied, so an event without that key stays sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 54) {
            Map map = (Map) event.getObjValue();
            if (!map.containsKey("like")) {
                return;
            }

            this.updateLikeState((Boolean) map.get("like"));

            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * When followed, the follow button is hidden and the message button takes the first style;
     * otherwise the follow button is shown. The state is also written into userBase once it has
     * been loaded.
     */
    public final void updateLikeState(boolean isLike) {
        if (isLike) {
            binding.tvMessage.setBackgroundResource(R.drawable.bg_sure_btn);
            binding.tvFollow.setVisibility(View.GONE);
            binding.tvMessage.setTextColor(getResources().getColor(R.color.btn_txt));
        } else {
            binding.tvMessage.setBackgroundResource(R.drawable.bg_redeem_diamonds_btn);
            binding.tvFollow.setVisibility(View.VISIBLE);
            binding.tvMessage.setTextColor(getResources().getColor(R.color.easy_photos_fg_accent));
        }

        if (userBase != null) {
            userBase.setMyLike(isLike);
        }
    }
}
