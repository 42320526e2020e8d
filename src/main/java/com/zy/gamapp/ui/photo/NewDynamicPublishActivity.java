/*
 * Hosts the screen for writing and posting a moment. It has a text box with an emoji panel and a
 * draggable bottom sheet that lists device photos or videos. Chosen media show as a photo strip or
 * as a looping muted video preview, alongside topic chips, a location chip and a
 * comment-permission choice. Selection state lives in two places that must change together: the
 * activity's selectedPhotos and selectedVideo, and the static lists in AppSpHelper (albumPhotos,
 * selectedPhotos, maxSelectCount). onCreate wires views in a fixed order, loads media through
 * MediaPhotoLoader and topic tags through the presenter, which answers via showTalkTags, showCity
 * and onPublishSuccess. publish() routes text posts to the presenter and photo or video posts to
 * UploadScheduler; the screen closes with RESULT_OK from onPublishSuccess or from the
 * PhotoApplyService success callback.
 */
package com.zy.gamapp.ui.photo;

import app.adapter.PublishPhotoAdapter;
import app.adapter.TopicAdapter;

import topic.TalkPresenter;
import topic.TalkView;

import camera.MediaHelper;

import com.huantansheng.easyphotos.callback.SelectCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import album.PhotoAlbum;
import album.PhotoFolder;

import util.UserHelper;

import picker.AppSpHelper;
import picker.CallRecordAdapter;
import picker.CoverVideoView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cy.yuetian.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.NewDynamicPublishDataBinding;
import com.zy.gamapp.dialogs.DynamicPublishCommentDialog;
import com.zy.gamapp.dialogs.TalkTagDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.ImageViewerLoader;
import com.zy.gamapp.manager.LocationManager;
import com.zy.gamapp.manager.UploadScheduler;
import com.zy.gamapp.model.responseBean.TalkTagResponse;
import com.zy.gamapp.service.PhotoApplyService;
import com.zy.gamapp.ui.dynamic.dynamic.VideoDetailsActivity;
import com.zy.gamapp.ui.home.editprofile.MyPhotoDetailPop;
import com.zy.gamapp.utils.AudioPathUtils;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.KeyboardHeightHelper;
import com.zy.gamapp.utils.MediaUtils;
import com.zy.gamapp.utils.NavigationUtils;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * The binding and presenter fields used throughout come from BaseActivity. TalkView lets the
 * presenter deliver topic tags, the located city and the publish result back here. CustomAdapt
 * hooks the screen into AutoSize scaling.
 */
public class NewDynamicPublishActivity extends BaseActivity<NewDynamicPublishDataBinding, TalkPresenter> implements TalkView, CustomAdapt {

    /**
     * 数据选择，0 图片、1 视频
     */
    public int selectMode = 0;


    /**
     * 记录全部图片
     */
    public CoverVideoView photoAdapter;

    /**
     * 记录选中的图片
     */
    public PublishPhotoAdapter selectedPhotoAdapter;

    /**
     * 相册列表数据
     */
    public List<PhotoFolder> albumItems = new ArrayList<>();

    /**
     * 相册列表的adapter
     */
    public CallRecordAdapter albumItemAdapter;

    public static final String TAG = "NewDynamicPublishActivity";

    /**
     * Value of selectMode while the sheet lists images; the photo path caps the selection at 9.
     */
    public static int MODE_PHOTO = 0;

    /**
     * Value of selectMode while the sheet lists videos; AppSpHelper.maxSelectCount drops to 1 in
     * this mode.
     */
    public static int MODE_VIDEO = 1;


    /**
     * Request code handed to PhotoPreviewActivity; onActivityResult ignores results that carry any
     * other code.
     */
    public static int REQUEST_SELECT_PHOTO = 1001;
    /**
     * 底部sheet
     */
    public BottomSheetBehavior photoSheetBehavior;

    /**
     * Snapshot taken in beforeTextChanged so afterTextChanged can tell whether the plain text
     * really changed.
     */
    public String lastContentText;

    /**
     * 所有的相册
     */
    public PhotoAlbum photoAlbumData;

    /**
     * 所有的视频相册
     */
    public PhotoAlbum videoAlbumData;

    /**
     * 选中的图片
     */
    public ArrayList<Photo> selectedPhotos = new ArrayList<>();
    /**
     * 选中的视频
     */
    public Photo selectedVideo;

    /**
     * 透传参数：话题
     */
    public TopicBean initialTopic;

    /**
     * 所有的话题列表
     */
    public List<TopicBean> topicList = new ArrayList<>();

    /**
     * 选中的话题ID列表
     */
    public Map<String, Object> selectedTopicIds = new HashMap<>();

    /**
     * Horizontal topic strip. Adapter position 0 holds a header view that opens the topic dialog,
     * so the data item at index i sits at adapter position i + 1.
     */
    public TopicAdapter topicAdapter;
    /**
     * Created once in initTalkTagDialog and shown with isDestroyOnDismiss(false), so the same
     * instance is refilled on every showTopicDialog call.
     */
    public TalkTagDialog talkTagDialog;
    /**
     * Replaced by a new dialog on each showCommentDialog call unless the current one is still
     * showing.
     */
    public DynamicPublishCommentDialog commentDialog;

    /**
     * 透传参数：评论权限
     */
    public int commentType;

    /**
     * City text sent as the location field by publish(). showCity sets it, and the location delete
     * button resets it to an empty string.
     */
    public String locationText;

    /**
     * Set when the user asks for the media sheet. While it is true, the keyboard hiding expands
     * the sheet. It is cleared when the sheet reaches the collapsed state.
     */
    public boolean bottomSheetPending = false;

    /**
     * Set at the start of publish() and cleared by the publish success or failure callbacks. While
     * it is true, releasing the back key cancels the pending dynamic_publish job.
     */
    public boolean awaitingPhotoReturn;

    public int page = 1;

    /**
     * Each launcher returns without starting anything when
     * TimeFormatUtils.checkRealNameOrCertified reports false for the given context.
     */
    public static void launch(Context context) {
        if (!TimeFormatUtils.checkRealNameOrCertified(context)) return;
        Intent intent = new Intent(context, NewDynamicPublishActivity.class);
        context.startActivity(intent);
    }

    /**
     * The screen sets RESULT_OK only after a successful publish, so the caller can act on that
     * result code.
     */
    public static void launchForResult(Activity context, int requestCode) {
        if (!TimeFormatUtils.checkRealNameOrCertified(context)) return;
        Intent intent = new Intent(context, NewDynamicPublishActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 带评论权限的启动
     */
    public static void launchWithCommentType(Context context, int commentType) {
        // onCreate reads this extra back: 1 shows private comments and any other value shows
        // public ones.
        if (!TimeFormatUtils.checkRealNameOrCertified(context)) return;

        Intent intent = new Intent(context, NewDynamicPublishActivity.class);
        intent.putExtra("commentType", commentType);
        context.startActivity(intent);
    }

    /**
     * 带话题的启动
     */
    public static void launchWithTopic(Context context, TopicBean topicBean) {
        // The topic travels as a Serializable extra. showTalkTags later matches it by title
        // against the loaded tags and moves the match to the front.
        if (!TimeFormatUtils.checkRealNameOrCertified(context)) return;
        Intent intent = new Intent(context, NewDynamicPublishActivity.class);
        intent.putExtra("topic", topicBean);
        context.startActivity(intent);
    }

    /**
     * Together with isBaseOnWidth, this makes AutoSize scale the layout as if the screen were
     * 375dp wide.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }


    @Override
    public boolean isBaseOnWidth() {
        return true;
    }


    /**
     * Re-applies AutoSize density on every resource lookup made from the main thread, both the
     * global adaptation and the explicit 375dp width-based one. As a result, inflation and dp2px
     * calls in this activity use the same scale. Lookups from other threads get the resources
     * unchanged.
     */
    @Override
    public Resources getResources() {
        if (ThreadUtils.isMainThread()) {
            AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
            AutoSizeCompat.autoConvertDensity((super.getResources()), 375, true);
        }
        return super.getResources();
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. Releasing back while a publish is pending cancels the
        // dynamic_publish job before normal key handling runs.
        if (keyCode == 4 && awaitingPhotoReturn) {
            PhotoApplyService.getInstance().cancel("dynamic_publish");
            awaitingPhotoReturn = false;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode != REQUEST_SELECT_PHOTO) return;
        if (selectMode == MODE_PHOTO) {
            AppSpHelper.albumPhotos.add(0, null);
            selectedPhotos.clear();
            selectedPhotos.addAll(AppSpHelper.selectedPhotos);
            refreshPublishButton();
        } else {
            if (AppSpHelper.selectedPhotos.isEmpty()) {
                selectedVideo = null;
                binding.videoLayout.setVisibility(View.GONE);
            } else {
                binding.videoLayout.setVisibility(View.VISIBLE);
                showVideoPreview(AppSpHelper.selectedPhotos.get(0));
            }
        }
        // Redrawn in both modes so the grid's selection marks match the lists updated above.
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        if (binding.rvAlbumItems != null && binding.rvAlbumItems.getVisibility() == View.VISIBLE) {
            binding.rvAlbumItems.setVisibility(View.GONE);
            return;
        }
        if (photoSheetBehavior.getState() == 3) {
            photoSheetBehavior.setState(4);
            return;
        }
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_dynamic_publish;
    }


    @Override
    public void initPresenter() {
        if (presenter == null) presenter = new TalkPresenter();
        presenter.onAttach(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PointReporter.INSTANCE.recordEvent("moment_post_page");
        // Translucent navigation lets content draw behind the navigation bar; the inset listener
        // from setupInsets then pushes view1 up by the bar height.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        ImmersionBar.with(this).statusBarColor(R.color.transparent).keyboardEnable(true).fitsSystemWindows(false).init();
        ImmersionBar.setStatusBarView(this, new View[]{binding.statusBarView});
        setupInsets();
        // Called before any publish() can enqueue photos or a video on the scheduler.
        UploadScheduler.getInstance().prepare();
        initialTopic = (TopicBean) getIntent().getSerializableExtra("topic");
        // A missing extra defaults to 0, which the label shows as public comments.
        commentType = getIntent().getIntExtra("commentType", 0);
        if (commentType == 1) {
            binding.commentPermissionTv.setText("私密评论");
        } else {
            binding.commentPermissionTv.setText("公开评论");
        }
        //最大选择图片个数
        AppSpHelper.maxSelectCount = 9;
        // The permission banner is visible only while storage access is missing; tapping it calls
        // requestStoragePermission.
        if (PermissionUtils2.hasPermissions(this, PermissionUtils2.STORAGE_CHECK_PERMISSIONS)) {
            binding.rlPermissionsView.setVisibility(View.GONE);
        } else {
            binding.rlPermissionsView.setVisibility(View.VISIBLE);
        }
        initView();
        setTopViewHeight(false);
        initPhotoList();
        initAlbumRecycler();
        initSelectPhotoRecycler();
        initTopicRecycler();
        initTalkTagDialog();
        initEmojiPanel();
        initData();
        refreshPublishButton();
        // AppSpHelper holds static lists that outlive any one activity, so earlier selections are
        // dropped here.
        AppSpHelper.clearSelected();
        // Asynchronous; the tags come back through showTalkTags.
        presenter.loadTalkTags(this);
        // Every id listed here is dispatched to onClick.
        setOnClickListeners(new int[]{R.id.photo_iv, R.id.video_iv, R.id.tv_album_items, R.id.emoji_iv, R.id.location_iv,
                R.id.location_delete_iv, R.id.comment_permission_tv, R.id.delete_video_btn,
                R.id.toolbar_tv_publish, R.id.video_layout, R.id.toolbar_back_all, R.id.tv_done,
                R.id.tv_cancel, R.id.rl_permissions_view});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppSpHelper.albumPhotos.clear();
        AppSpHelper.clearSelected();
        PhotoApplyService.getInstance().cancel("dynamic_publish");
    }

    /**
     * 全部ui设置
     */
    public void initView() {

        GlideImageLoader.loadCircle(this, UserInfo.getInstance().getAvatar(), binding.ivHead);
        binding.tvName.setText(UserInfo.getInstance().getName());
        if (TextUtils.isEmpty(UserInfo.getInstance().getAge())) {
            binding.tvAge.setVisibility(View.GONE);
        } else {
            binding.tvAge.setText(" · " + UserInfo.getInstance().getAge());
        }

        if (UserInfo.getInstance().isMan()) {
            binding.ivSex.setImageResource(R.mipmap.icon_gender_male);
        } else {
            binding.ivSex.setImageResource(R.mipmap.icon_gender_female);
        }

        // On show, the media sheet and emoji panel hide, and keyboardFl, sized by
        // adjustKeyboardHeight, takes their place. The sheet's peek height follows the measured
        // keyboard height, so a later collapse lands where the keyboard was. On hide, keyboardFl
        // goes away and the sheet expands if an open was requested.
        KeyboardHeightHelper.with(this).setOnKeyboardChangeListener(new KeyboardHeightHelper.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardHide() {
                binding.keyboardFl.setVisibility(View.GONE);
                if (bottomSheetPending) {
                    photoSheetBehavior.setState(3);
                }
            }

            @Override
            public void onKeyboardShow() {

                binding.photoCl.setVisibility(View.GONE);
                binding.faceFl.setVisibility(View.GONE);
                setTopViewHeight(true);
                adjustKeyboardHeight();
                binding.keyboardFl.setVisibility(View.VISIBLE);
                photoSheetBehavior.setPeekHeight(KeyboardHeightHelper.keyboardHeight, true);
            }
        });


        photoSheetBehavior = BottomSheetBehavior.from(binding.photoCl);
        // The starting peek uses the last keyboard height stored in KeyboardHeightHelper.
        // setHideable(false) stops the sheet from being swiped fully away.
        photoSheetBehavior.setPeekHeight(KeyboardHeightHelper.keyboardHeight, true);
        photoSheetBehavior.setHideable(false);
        photoSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == 3) {
                    //禁止输入框获取焦点
                    setTopViewHeight(false);
                    binding.contentEt.setFocusable(false);
                    binding.contentEt.setFocusableInTouchMode(false);

                    binding.toolbarTvPublish.setVisibility(View.GONE);
                    binding.toolbarBackAll.setVisibility(View.GONE);

                } else if (newState == 4) {
                    binding.contentEt.setFocusable(true);
                    binding.contentEt.setFocusableInTouchMode(true);
                    binding.toolbarTvPublish.setVisibility(View.VISIBLE);
                    binding.toolbarBackAll.setVisibility(View.VISIBLE);
                    bottomSheetPending = false;
                }

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                if (slideOffset <= 0) {
                    slideOffset = 0;
                }
                if (slideOffset >= 1) {
                    slideOffset = 1;
                }
                binding.bgView.setBackgroundColor(Color.argb((int) (255 * slideOffset), 0, 0, 0));
                binding.tvAlbumItems.setAlpha(slideOffset);
                binding.tvDone.setAlpha(slideOffset);
                binding.tvCancel.setAlpha(slideOffset);
                updateToolbarHeights(slideOffset);
                updateBehaviorTopHeight(slideOffset);
                if (slideOffset > 0.5) {
                    binding.upIv.setImageResource(R.mipmap.ic_publish_dynamic_down);
                    binding.ivAlbumItems.setVisibility(View.VISIBLE);
                } else {
                    binding.upIv.setImageResource(R.mipmap.ic_publish_dynamic_up);
                    binding.ivAlbumItems.setVisibility(View.GONE);
                }
            }
        });
        //内容输入
        binding.contentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        // The 200-character LengthFilter stops input at 200, so the toast fires after any change
        // that leaves the text at that limit. Emoji rendering runs again only when the plain
        // string differs from the snapshot taken in beforeTextChanged.
        binding.contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastContentText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.equals(lastContentText, binding.contentEt.getText().toString())) {
                    FaceManager.handlerEmojiText(binding.contentEt, binding.contentEt.getText().toString(), true);
                }
                if (s.toString().length() >= 200) {
                    ToastUtil.toastShortMessage("最多200字");
                }
            }
        });

        // Outcome callback for media posts on the PhotoApplyService singleton. Success hides
        // loading and closes with RESULT_OK. Failure shows the message and clears
        // awaitingPhotoReturn, so back no longer cancels anything.
        PhotoApplyService.getInstance().setPublishCallback(new PhotoApplyService.Callback() {
            @Override
            public void success(String bizId) {
                hideLoading();
                ToastUtil.toastShortMessage("发布成功");
                awaitingPhotoReturn = false;
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onUploaded(List<String> photos) {

            }

            @Override
            public void onFail(String message) {
                ToastUtil.toastShortMessage(message);
                awaitingPhotoReturn = false;
            }
        });
    }

    /**
     * 设置底部sheet顶部占位的高度
     */
    public void updateBehaviorTopHeight(float height) {
        // The argument is the clamped slide offset, not a height. The height is 35dp * offset + 1
        // px, so a collapsed sheet leaves a 1 px view and a fully expanded one gives 35dp plus 1
        // px.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.behaviorTopView.getLayoutParams();
        layoutParams.height = (int) (AutoSizeUtils.dp2px(this, 35) * height) + 1;
        binding.behaviorTopView.requestLayout();
    }


    public void updateToolbarHeights(float height) {
        // Scales the three header labels from 0 at offset 0 up to 26dp at offset 1. For example,
        // if 26dp is 78 px, an offset of 0.5 gives each label 39 px.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.tvAlbumItems.getLayoutParams();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tvDone.getLayoutParams();
        ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) binding.tvCancel.getLayoutParams();
        layoutParams.height = (int) (AutoSizeUtils.dp2px(this, 26) * height);
        params.height = (int) (AutoSizeUtils.dp2px(this, 26) * height);
        params1.height = (int) (AutoSizeUtils.dp2px(this, 26) * height);

        binding.tvAlbumItems.requestLayout();
        binding.tvDone.requestLayout();
        binding.tvCancel.requestLayout();
    }


    public final void setTopViewHeight(boolean isBottomVisible) {
        // Before the first layout the coordinator reports height 0, so the work is posted to run
        // after layout. The posted call goes through setTopViewHeight again, so it keeps reposting
        // while the height is still 0.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.topView.getLayoutParams();
        int coordinatorHeight = binding.coordinator.getHeight();
        if (coordinatorHeight == 0) {
            binding.coordinator.post(() -> applyTopViewHeight(isBottomVisible));
            return;
        }
        // When true, topView fills the whole coordinator. Otherwise it takes the coordinator
        // height minus the value from getPeekHeight(), floored at 0 so it is never negative.
        if (isBottomVisible) {
            params.height = coordinatorHeight;
        } else {
            // For example, a 2000 px coordinator with an 800 px peek leaves 1200 px for the top
            // view.
            params.height = Math.max(0, coordinatorHeight - photoSheetBehavior.getPeekHeight());
        }
        binding.topView.requestLayout();
    }

    private void applyTopViewHeight(boolean isBottomVisible) {
        setTopViewHeight(isBottomVisible);
    }

    /**
     * Gives view1 a bottom margin equal to the navigation bar inset, but only while the IME is
     * hidden; with the keyboard up the margin is 0. Layout params are reassigned only when the
     * value changes, which avoids a layout pass on every dispatch. The insets are returned
     * unconsumed so child views still receive them.
     */
    private WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        boolean isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
        int bottomInset = 0;

        if (!isKeyboardVisible) {
            bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        }

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.view1.getLayoutParams();
        if (params.bottomMargin != bottomInset) {
            params.bottomMargin = bottomInset;
            binding.view1.setLayoutParams(params);
        }
        return insets;
    }

    /**
     * requestApplyInsets forces a first dispatch, so the margin is set without waiting for a later
     * inset change.
     */
    public final void setupInsets() {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(binding.coordinator, this::onApplyWindowInsets);
        androidx.core.view.ViewCompat.requestApplyInsets(binding.coordinator);
    }

    /**
     * 图片列表
     */
    public void initPhotoList() {
        photoAdapter = new CoverVideoView();
        // Four-column grid whose items come from AppSpHelper.albumPhotos, set by
        // showSelectedAlbumItems or showSelectedVideoAlbumItems.
        binding.rvPhotos.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvPhotos.setAdapter(photoAdapter);

        // Each child view id has its own role. The thumbnail opens the preview at that position.
        // The camera cell goes through the camera permission check. The selector toggles the item
        // in or out of the selection for the current mode.
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                case R.id.iv_photo:
                    PhotoPreviewActivity.startForResult(this, position, selectMode, 15000L, 6000L, REQUEST_SELECT_PHOTO);
                    break;
                case R.id.fl_camera:
                    checkCameraPermission();
                    break;
                case R.id.v_selector:
                    //选中 未选中 处理
                    boolean isSeleted = photoAdapter.getItem(position).selected;
                    if (selectMode == MODE_VIDEO) {
                        // A video whose duration is outside 600..15000, or whose size is above 100
                        // by AudioPathUtils.getSizeInMB, is refused before any state changes.
                        if (photoAdapter.getItem(position).duration > 15000L || photoAdapter.getItem(position).duration < 600L) {
                            ToastUtil.toastShortMessage("视频长度不符合");
                            return;
                        }
                        double fileSizeMB = AudioPathUtils.getSizeInMB(photoAdapter.getItem(position).size);
                        if (fileSizeMB > 100.0) {
                            ToastUtil.toastShortMessage("超出可上传的视频大小100M");
                            return;
                        }
                        // showVideoPreview sets selectedVideo only if the file exists and a frame
                        // can be read. If it did not, selectedVideo is not this item and the click
                        // is dropped. Otherwise the shared selection is replaced by this single
                        // video, and the previous video's flag is cleared.
                        if (!isSeleted) {
                            Photo previousVideo = selectedVideo;
                            showVideoPreview(photoAdapter.getItem(position));
                            if (selectedVideo != photoAdapter.getItem(position)) return;
                            AppSpHelper.clearSelected();
                            AppSpHelper.addSelected(photoAdapter.getItem(position));
                            if (previousVideo != null) {
                                previousVideo.selected = false;
                            }
                        } else {
                            // Deselecting the current video hides and stops the preview and dims
                            // the done button to 0.5.
                            AppSpHelper.removeSelected(photoAdapter.getItem(position));
                            selectedVideo = null;
                            binding.videoLayout.setVisibility(View.GONE);
                            binding.videoPlayer.stopPlayback();
                            binding.tvDone.setAlpha(0.5f);
                        }
                    } else {
                        // The cap applies only to new picks, so a click on an already selected
                        // photo at 9 still goes through and removes it.
                        if (selectedPhotos.size() == 9 && !isSeleted) {
                            ToastUtil.toastShortMessage("到上限了哦~");
                            return;
                        }
                        // selectedPhotos and AppSpHelper's selection are updated together; the
                        // strip reads the first and the shared helper holds the second.
                        if (!isSeleted) {
                            selectedPhotos.add(photoAdapter.getItem(position));
                            AppSpHelper.addSelected(photoAdapter.getItem(position));
                        } else {
                            selectedPhotos.remove(photoAdapter.getItem(position));
                            AppSpHelper.removeSelected(photoAdapter.getItem(position));
                        }
                        refreshPublishButton();
                    }
                    // The item's own flag flips only after both lists are updated, then the whole
                    // grid is redrawn.
                    photoAdapter.getItem(position).selected = !isSeleted;
                    photoAdapter.notifyDataSetChanged();
                    break;
            }

        });
    }


    /**
     * Rebuilds the chosen-photo strip from a copy of selectedPhotos, plus a trailing null entry
     * while fewer than 9 are chosen. For example, 3 photos give 4 items and 9 photos give 9. The
     * done label reads "(n/9)完成" at full opacity, or plain "完成" at 0.5 when nothing is chosen.
     * Does nothing before initSelectPhotoRecycler has run.
     */
    public void refreshPublishButton() {
        if (selectedPhotoAdapter == null) return;
        List<Photo> photos = new ArrayList<>();
        photos.addAll(selectedPhotos);
        if (photos.size() < 9) {
            photos.add(null);
        }
        if (selectedPhotos.size() > 0) {
            binding.tvDone.setAlpha(1f);
            binding.tvDone.setText(String.format("(%s/9)完成", selectedPhotos.size()));
        } else {
            binding.tvDone.setAlpha(0.5f);
            binding.tvDone.setText("完成");
        }
        selectedPhotoAdapter.setList(photos);
    }

    /**
     * 相册列表的点击
     */
    public void initAlbumRecycler() {
        albumItemAdapter = new CallRecordAdapter();
        binding.rvAlbumItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvAlbumItems.setAdapter(albumItemAdapter);
        // Picking a folder looks it up by name in the album for the current selectMode, refills
        // the grid, highlights the row and hides the list.
        albumItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            //切换相册项的内容
            //刷新选择的图片 / 视频列表
            if (selectMode == MODE_VIDEO) {
                setSelectedAlbumPhotos(videoAlbumData.getFolder(albumItemAdapter.getItem(position).name));
            } else {
                bindSelectedAlbum(photoAlbumData.getFolder(albumItemAdapter.getItem(position).name));
            }
            albumItemAdapter.setSelectedPosition(position);
            binding.rvAlbumItems.setVisibility(View.GONE);
        });
    }

    /**
     * 选择话题的点击
     */
    public void initTopicRecycler() {
        topicAdapter = new TopicAdapter(R.layout.item_select_talktag);
        View headView = LayoutInflater.from(this).inflate(R.layout.item_add_talktag, null, false);
        // The header is added before the adapter is attached, so it takes adapter position 0.
        topicAdapter.addHeaderView(headView, -1, 0);
        binding.topicRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.topicRcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Position 0 is the header, so it alone gets no left gap; every topic chip gets
                // 7dp.
                int position = parent.getChildAdapterPosition(view);
                if (position != 0) {// 第一个不左间距
                    outRect.left = AutoSizeUtils.dp2px(App.getContext(), 7);
                }
            }
        });
        headView.setOnClickListener(view -> {
            showTopicDialog();
        });
        binding.topicRcv.setAdapter(topicAdapter);
        // The chip's isDeleted flag serves as its selected state. A new topic is refused once two
        // are selected. A chosen one is removed from the map, and a new one is stored with the
        // toggled flag. The same flag is mirrored into topicList so the dialog sees it.
        // notifyItemChanged adds 1 because the header holds position 0.
        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            String topicId = topicAdapter.getData().get(position).getId();
            boolean isDeleted = topicAdapter.getData().get(position).isDeleted();
            //limit to 2 topics
            if (selectedTopicIds.get(topicId) == null && selectedTopicIds.size() >= 2) {
                ToastUtil.toastShortMessage("最多选两个话题");
                return;
            }
            if (selectedTopicIds.get(topicId) != null) {
                selectedTopicIds.remove(topicId);
            } else {
                selectedTopicIds.put(topicId, !isDeleted);
            }
            topicAdapter.getData().get(position).setDeleted(!isDeleted);
            updateTopicDeleted(topicId, !isDeleted);
            topicAdapter.notifyItemChanged(position + 1, "select");
        });
    }

    /**
     * Copies the flag onto the first topicList entry with a matching id; ids absent from topicList
     * are ignored.
     */
    public final void updateTopicDeleted(String topicId, boolean select) {
        for (int i = 0; i < topicList.size(); i++) {
            if (topicList.get(i).getId().equals(topicId)) {
                topicList.get(i).setDeleted(select);
                return;
            }
        }
    }

    /**
     * 选择表情的面板
     */
    public final void initEmojiPanel() {
        FaceFragment faceFragment = FaceFragment.Instance(true);
        binding.contentEt.requestFocus();
        faceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(Emoji e) {
                int start = binding.contentEt.getSelectionStart();
                Editable editable = binding.contentEt.getText();
                editable.insert(start, e.getFilter());
                FaceManager.handlerEmojiText(binding.contentEt, editable.toString(), true);
            }

            @Override
            public void onGifEmojiClick() {

            }

            @Override
            public void onEmojiDelete() {
                int deletePosition = binding.contentEt.getSelectionStart();
                Editable editable = binding.contentEt.getText();
                // At the start of the text there is nothing before the cursor to delete.
                if (deletePosition <= 0)
                    return;
                CharSequence text = editable.subSequence(deletePosition - 1, deletePosition);

                // When the character before the cursor is "]", the loop scans back to the nearest
                // "[". If FaceManager.isFaceChar accepts that span, the whole code is deleted in
                // one step. For example, "hi[smile]" with the cursor at 9 finds "[" at 2 and
                // deletes 2..9, leaving "hi". If the span is not accepted, or no "[" is found, a
                // single character is deleted.
                if ("]".equals(text.toString())) {
                    int emokeyStart = deletePosition - 2;
                    while (emokeyStart >= 0) {
                        CharSequence textStart = editable.subSequence(emokeyStart, emokeyStart + 1);
                        if ("[".equals(textStart.toString())) {
                            if (FaceManager.isFaceChar(editable.subSequence(emokeyStart, deletePosition).toString())) {
                                editable.delete(emokeyStart, deletePosition);
                                return;
                            }
                            break;
                        }
                        emokeyStart--;
                    }
                }
                editable.delete(deletePosition - 1, deletePosition);
            }

            @Override
            public void onCustomFaceClick(int i, Emoji emojiName) {

            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.face_fl, faceFragment).commit();
    }


    /**
     * Skipped when the shared album list already has entries or storage permission is missing;
     * requestStoragePermission calls it again after a grant. Photos load asynchronously and the
     * first folder is shown on the UI thread. Videos are only stored in videoAlbumData, and the
     * video button does nothing while that is null.
     */
    public void initData() {
        if (!AppSpHelper.albumPhotos.isEmpty()) return; //already loaded
        if (!PermissionUtils2.hasPermissions(this, PermissionUtils2.STORAGE_CHECK_PERMISSIONS)) return;
        MediaPhotoLoader.getInstance().loadImagesAsync(this, new MediaPhotoLoader.PhotoLoadCallback() {
            @Override
            public void onLoaded(PhotoAlbum data) {
                if (data == null) return;
                if (data.folders == null || data.folders.isEmpty()) return;
                PhotoFolder selectedAlbum = data.folders.get(0);
                // Assigned before the UI post because bindSelectedAlbum returns early while
                // photoAlbumData is null.
                photoAlbumData = data;
                ThreadUtils.runOnUiThread(() -> {
                    bindSelectedAlbum(selectedAlbum);
                    setAlbumItems(data);
                });

            }
        });

        MediaPhotoLoader.getInstance().loadVideos(this, new MediaPhotoLoader.PhotoLoadCallback() {
            @Override
            public void onLoaded(PhotoAlbum data) {
                Log.d(TAG, "initData: queryVidos end = " + System.currentTimeMillis());
                videoAlbumData = data;
            }
        });

    }

    /**
     * 绑定选中的相册的照片
     */
    public void bindSelectedAlbum(PhotoFolder photoFolder) {
        if (photoAlbumData == null || photoAlbumData.folders == null || photoAlbumData.folders.isEmpty())
            return;
        if (photoFolder == null) return;
        AppSpHelper.clearAlbumPhotos();
        AppSpHelper.albumPhotos.add(null);
        AppSpHelper.albumPhotos.addAll(photoFolder.photos);
        ThreadUtils.runOnUiThread(() -> showSelectedAlbumItems(photoFolder));
    }


    /**
     * 设置选中的视频相册的视频
     */
    public void setSelectedAlbumPhotos(PhotoFolder photoFolder) {
        if (videoAlbumData == null || videoAlbumData.folders == null || videoAlbumData.folders.isEmpty())
            return;
        if (photoFolder == null) return;
        AppSpHelper.clearAlbumPhotos();
        AppSpHelper.albumPhotos.addAll(photoFolder.photos);
        ThreadUtils.runOnUiThread(() -> showSelectedVideoAlbumItems(photoFolder));
    }


    /**
     * 展示选中的相册的照片
     */
    private void showSelectedAlbumItems(PhotoFolder photoFolder) {
        photoAdapter.setList(AppSpHelper.albumPhotos);
        binding.tvAlbumItems.setText(photoFolder.name);
        binding.tvDone.setAlpha(1f);
        binding.tvDone.setText(String.format("(%s/9)完成", selectedPhotos.size()));
    }

    /**
     * 展示选中的视频相册的视频
     */
    private void showSelectedVideoAlbumItems(PhotoFolder photoFolder) {
        binding.tvAlbumItems.setText(photoFolder.name);
        binding.tvDone.setAlpha(selectedVideo == null ? 0.5f : 1f);
        binding.tvDone.setText("完成");
        photoAdapter.setList(AppSpHelper.albumPhotos);
    }

    /**
     * 设置相册所有的项
     */
    public void setAlbumItems(PhotoAlbum photoAlbum) {
        if (photoAlbum == null) return;
        if (photoAlbum.folders == null || photoAlbum.folders.isEmpty()) return;
        albumItems.clear();
        albumItems.addAll(photoAlbum.folders);
        albumItemAdapter.setSelectedPosition(0);
        albumItemAdapter.setList(albumItems);
    }

    @Override
    public void onClick(View v) {

        int vid = v.getId();
        switch (vid) {
            case R.id.toolbar_back_all:
                onBackPressed();
                break;
            case R.id.toolbar_tv_publish:
                //发表动态
                KeyboardUtils.hideSoftInput(binding.contentEt);
                publish();
                break;

            case R.id.comment_permission_tv:
                KeyboardUtils.hideSoftInput(binding.contentEt);
                showCommentDialog();
                break;

            case R.id.location_iv:
                requestLocationPermission();
                break;

            case R.id.location_delete_iv:
                binding.locationIv.setVisibility(View.VISIBLE);
                binding.locationLl.setVisibility(View.GONE);
                locationText = "";
                break;

            //表情版展开、收起
            case R.id.emoji_iv:
                // Switching from panel to keyboard makes face_fl INVISIBLE, which keeps its layout
                // space while the keyboard opens. Switching to the panel shows it, hides the sheet
                // and closes the keyboard.
                setTopViewHeight(true);
                if (binding.faceFl.getVisibility() == View.VISIBLE) {
                    binding.faceFl.setVisibility(View.INVISIBLE);
                    binding.emojiIv.setImageResource(R.mipmap.ic_publish_dynamic_emoj);
                    KeyboardUtils.showSoftInput(binding.contentEt);
                } else {
                    binding.faceFl.setVisibility(View.VISIBLE);
                    binding.emojiIv.setImageResource(R.mipmap.ic_emoj_keyboard);
                    binding.photoCl.setVisibility(View.GONE);
                    KeyboardUtils.hideSoftInput(binding.contentEt);
                }
                break;


            // Photos and video are exclusive, so a chosen video blocks photo mode. Without storage
            // permission, this asks for it instead. Once data has loaded, it shows the first
            // folder, sets the cap to 9 and reveals the sheet. The sheet is expanded only when
            // already in photo mode, so the first press just switches modes. The shared selection
            // is cleared when coming from video mode, before selectMode changes.
            case R.id.photo_iv:
                //判断视频时候已选择，能否继续选择图片
                if (selectedVideo != null) {
                    ToastUtil.toastShortMessage("暂不支持同时上传图片和视频");
                    return;
                }
                if (!PermissionUtils2.hasPermissions(this, PermissionUtils2.STORAGE_CHECK_PERMISSIONS)) {
                    requestStoragePermission();
                    return;
                }
                if (photoAlbumData != null && photoAlbumData.folders != null && !photoAlbumData.folders.isEmpty()) {
                    //展示box
                    bindSelectedAlbum(photoAlbumData.folders.get(0));
                    setAlbumItems(photoAlbumData);
                    //最大选择图片个数
                    AppSpHelper.maxSelectCount = 9;
                    KeyboardUtils.hideSoftInput(binding.contentEt);
                    binding.rvPhotos.setVisibility(View.VISIBLE);
                    binding.videoLayout.setVisibility(View.GONE);
                    binding.photoCl.setVisibility(View.VISIBLE);
                    binding.faceFl.setVisibility(View.GONE);
                    //已是图片模式时展开底部sheet
                    if (selectMode == MODE_PHOTO) {
                        photoSheetBehavior.setState(3);
                        bottomSheetPending = true;
                    }
                    //从其他模式切换到图片模式的初始化
                    if (selectMode != MODE_PHOTO) {
                        AppSpHelper.clearSelected();
                    }
                    binding.emojiIv.setImageResource(R.mipmap.ic_publish_dynamic_emoj);
                    selectMode = MODE_PHOTO;
                    setTopViewHeight(false);
                }
                break;

            case R.id.video_iv:
                // A strip size above 1 means at least one photo besides the trailing null entry,
                // which blocks video mode. Otherwise this mirrors the photo branch with the video
                // album and a cap of 1.
                if (selectedPhotoAdapter != null && selectedPhotoAdapter.getData().size() > 1) {
                    ToastUtil.toastShortMessage("暂不支持同时上传图片和视频");
                    return;
                }
                if (!PermissionUtils2.hasPermissions(this, PermissionUtils2.STORAGE_CHECK_PERMISSIONS)) {
                    requestStoragePermission();
                    return;
                }
                if (videoAlbumData != null && videoAlbumData.folders != null && !videoAlbumData.folders.isEmpty()) {
                    //展示box
                    setSelectedAlbumPhotos(videoAlbumData.folders.get(0));
                    setAlbumItems(videoAlbumData);
                    //最大选择视频个数
                    AppSpHelper.maxSelectCount = 1;
                    KeyboardUtils.hideSoftInput(binding.contentEt);
                    binding.tvDone.setText("完成");
                    binding.rvPhotos.setVisibility(View.VISIBLE);
                    binding.photoCl.setVisibility(View.VISIBLE);
                    binding.faceFl.setVisibility(View.GONE);
                    //已是视频模式时展开底部sheet
                    if (selectMode == MODE_VIDEO) {
                        photoSheetBehavior.setState(3);
                        bottomSheetPending = true;
                    }
                    //从其他模式切换到视频模式的初始化
                    if (selectMode != MODE_VIDEO) {
                        AppSpHelper.clearSelected();
                    }
                    binding.emojiIv.setImageResource(R.mipmap.ic_publish_dynamic_emoj);
                    selectMode = MODE_VIDEO;
                    setTopViewHeight(false);
                }
                break;
            case R.id.tv_album_items:
                binding.rvAlbumItems.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                cancelPhotoSelection();
                break;
            case R.id.tv_done:
                confirmPhotoSelection();
                break;
            // Removes the chosen video from the shared selection and its grid flag, stops
            // playback, and shows the photo strip again.
            case R.id.delete_video_btn:
                binding.videoLayout.setVisibility(View.GONE);
                AppSpHelper.removeSelected(selectedVideo);
                if (selectedVideo != null) {
                    selectedVideo.selected = false;
                }
                binding.videoPlayer.stopPlayback();
                photoAdapter.notifyDataSetChanged();
                selectedVideo = null;
                binding.selectPhotoRcv.setVisibility(View.VISIBLE);
                break;

            case R.id.video_layout:
                // Opens the chosen video's file path in VideoDetailsActivity; with no video
                // chosen, the tap does nothing.
                if (selectedVideo != null) {
                    VideoDetailsActivity.startVideoDetails(this, selectedVideo.path, null);
                }
                break;

            case R.id.rl_permissions_view:
                requestStoragePermission();
                break;
        }
    }

    /**
     * Acts only when the shared selection is non-empty. It collapses and hides the sheet, then
     * shows the keyboard on the text box 100 ms later.
     */
    public final void confirmPhotoSelection() {
        if (!AppSpHelper.selectedPhotos.isEmpty()) {
            setTopViewHeight(true);
            photoSheetBehavior.setState(4);
            binding.photoCl.setVisibility(View.GONE);
            ThreadUtils.runOnUiThreadDelayed(this::showContentKeyboard, 100);
        }
    }

    /**
     * Empties AppSpHelper.selectedPhotos, collapses and hides the sheet, and shows the keyboard
     * 100 ms later.
     */
    public final void cancelPhotoSelection() {
        AppSpHelper.selectedPhotos.clear();
        setTopViewHeight(true);
        photoSheetBehavior.setState(4);
        binding.photoCl.setVisibility(View.GONE);
        ThreadUtils.runOnUiThreadDelayed(this::showContentKeyboardLater, 100);
    }

    private void showContentKeyboard() {
        KeyboardUtils.showSoftInput(binding.contentEt);
    }

    private void showContentKeyboardLater() {
        KeyboardUtils.showSoftInput(binding.contentEt);
    }

    /**
     * 已选图片列表初始化
     */
    public void initSelectPhotoRecycler() {
        selectedPhotoAdapter = new PublishPhotoAdapter();
        // Three-column strip of chosen photos plus the trailing add slot built by
        // refreshPublishButton.
        binding.selectPhotoRcv.setLayoutManager(new GridLayoutManager(this, 3));
        binding.selectPhotoRcv.setAdapter(selectedPhotoAdapter);
        selectedPhotoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.add_iv:
                    // A second tap within 1000 ms is ignored. The sheet expands at once only while
                    // KeyboardHeightHelper.showCount is below 10. bottomSheetPending is set either
                    // way, so onKeyboardHide can expand it later.
                    if (DoubleClickUtils.isFastDoubleClick(R.id.add_iv, 1000)) return;
                    KeyboardUtils.hideSoftInput(binding.contentEt);
                    binding.rvPhotos.setVisibility(View.VISIBLE);
                    binding.videoLayout.setVisibility(View.GONE);
                    binding.faceFl.setVisibility(View.GONE);
                    binding.photoCl.setVisibility(View.VISIBLE);
                    if (KeyboardHeightHelper.showCount < 10) {
                        photoSheetBehavior.setState(3);
                    }
                    bottomSheetPending = true;
                    break;

                case R.id.iv_photo:
                    showPhotoDetailPopup(view, position);
                    break;

                // Clears the item's flag, drops it from both lists, redraws the grid and rebuilds
                // the strip. The done label is then rewritten with the new count, "(0/9)完成"
                // included.
                case R.id.delete_iv:
                    selectedPhotoAdapter.getItem(position).selected = false;
                    selectedPhotos.remove(selectedPhotoAdapter.getItem(position));
                    AppSpHelper.removeSelected(selectedPhotoAdapter.getItem(position));
                    photoAdapter.notifyDataSetChanged();
                    refreshPublishButton();
                    binding.tvDone.setText(String.format("(%s/9)完成", selectedPhotos.size()));
                    break;
            }

        });
    }

    /**
     * 预览图片，删除
     */
    public final void showPhotoDetailPopup(View view, int position) {
        List<Photo> tempPhotos = new ArrayList<>();
        tempPhotos.addAll(selectedPhotoAdapter.getData());
        tempPhotos.remove(null);
        List<Object> photoList = new ArrayList<>();
        for (int i = 0; i < tempPhotos.size(); i++) {
            if (tempPhotos.get(i) != null) {
                photoList.add(tempPhotos.get(i).path);
            }
        }
        ImageView imageView = view.findViewById(R.id.iv_photo);
        MyPhotoDetailPop photoDetailPop = new MyPhotoDetailPop(this);
        photoDetailPop.setImageUrls(photoList);
        photoDetailPop.setSrcView(imageView, position);
        photoDetailPop.setImageLoader(new ImageViewerLoader());
        photoDetailPop.isShowSaveButton(false);
        photoDetailPop.isShowIndicator(false);
        photoDetailPop.isInfinite(true);
        photoDetailPop.isShowPlaceholder(false);
        photoDetailPop.setOnDeleteCallback(index -> removePhotoAt(tempPhotos, index));
        new XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .enableDrag(false)
                .navigationBarColor(Color.BLACK)
                .asCustom(photoDetailPop)
                .show();
        KeyboardUtils.hideSoftInput(binding.contentEt);
    }

    /**
     * The viewer's index is checked against tempPhotos' size. tempPhotos is the strip minus its
     * trailing null, so the same index addresses the strip item being removed.
     */
    private void removePhotoAt(List<Photo> tempPhotos, int index) {
        if (tempPhotos == null || tempPhotos.size() <= index) return;
        selectedPhotoAdapter.getItem(index).selected = false;
        AppSpHelper.removeSelected(selectedPhotoAdapter.getItem(index));
        selectedPhotos.remove(selectedPhotoAdapter.getItem(index));
        photoAdapter.notifyDataSetChanged();
        refreshPublishButton();
        binding.tvDone.setText(String.format("(%s/9)完成", selectedPhotos.size()));
    }

    /**
     * The dialog reports the chosen status through setCommentType, which updates both the value
     * sent by publish() and the label.
     */
    public final void showCommentDialog() {
        if (commentDialog != null && commentDialog.isShow()) return;
        commentDialog = new DynamicPublishCommentDialog(this);
        commentDialog.setCommentType(commentType);
        commentDialog.setCallback(status -> setCommentType(status));
        new XPopup.Builder(this)
                .enableDrag(false)
                .navigationBarColor(Color.BLACK)
                .asCustom(commentDialog)
                .show();
    }

    private void setCommentType(int commentStatus) {
        commentType = commentStatus;
        if (commentType == 1) {
            binding.commentPermissionTv.setText("私密评论");
        } else {
            binding.commentPermissionTv.setText("公开评论");
        }
    }

    /**
     * 展示话题选择弹窗
     */
    public final void showTopicDialog() {
        // Before each show, the dialog gets the full topicList and the selectedTopicIds map; the
        // same dialog instance is reused between shows.
        if (talkTagDialog != null && talkTagDialog.isShow()) return;
        talkTagDialog.setList(topicList);
        talkTagDialog.setTopicIdsMap(selectedTopicIds);
        new XPopup.Builder(this)
                .enableDrag(false)
                .isDestroyOnDismiss(false)
                .navigationBarColor(Color.BLACK)
                .asCustom(talkTagDialog)
                .show();
        KeyboardUtils.hideSoftInput(binding.contentEt);
    }

    /**
     * 话题弹窗初始化
     */
    public final void initTalkTagDialog() {
        // Must run before showTopicDialog or showTalkTags, which both call into talkTagDialog.
        talkTagDialog = new TalkTagDialog(this);
        talkTagDialog.setCallback(list -> setTopicList(list));
    }

    /**
     * Rebuilds the strip from the dialog's result. Topics flagged isDeleted (the selected flag)
     * come first and are re-entered into selectedTopicIds. Unselected topics then fill up to 4
     * chips. For example, 1 selected and 10 others give 1 + 3; 5 selected give 5 and no others,
     * since max(0, 4 - 5) is 0.
     */
    private void setTopicList(List<TopicBean> topics) {
        List<TopicBean> topicSelected = new ArrayList<>();
        List<TopicBean> topicNew = new ArrayList<>();
        selectedTopicIds.clear();
        for (int i = 0; i < topics.size(); i++) {
            TopicBean topicBean = topics.get(i);
            if (topicBean.isDeleted()) {
                topicSelected.add(topicBean);
                selectedTopicIds.put(topicBean.getId(), true);
            } else {
                topicNew.add(topicBean);
            }
        }

        if (!topicNew.isEmpty()) {
            topicSelected.addAll(topicNew.subList(0, Math.min(topicNew.size(), Math.max(0, 4 - topicSelected.size()))));
        }
        topicList = topics;
        topicAdapter.setList(topicSelected);
    }


    /**
     * The type comes from the selection: a video makes 2, otherwise any photo makes 1, and no
     * media makes 0. A text-only post needs at least 10 characters, or it shows a toast and stops.
     */
    public final void publish() {
        awaitingPhotoReturn = true;
        List<String> photos = new ArrayList<>();

        int momentType = 0; // 0 文字动态， 1 图片动态， 2 视频动态
        if (selectedVideo != null) {
            momentType = 2;
        } else if (selectedVideo == null && !selectedPhotos.isEmpty()) {
            // Photo posts require at least one selected photo and no chosen video.
            momentType = 1;
        }

        if (momentType == 0 && binding.contentEt.getText().toString().length() < 10) {
            ToastUtil.toastShortMessage("文字不足10个");
            hideLoading();
            return;
        }
        // Topic ids are joined with commas in map iteration order and the trailing comma is cut,
        // so ids a and b give "a,b" and no topics give "".
        Iterator iterator = selectedTopicIds.entrySet().iterator();
        String Ids = "";
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Ids += entry.getKey() + ",";
        }
        if (Ids.length() > 0) {
            Ids = Ids.substring(0, Ids.length() - 1);
        }

        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("userId", UserInfo.getInstance().getUserId());
        arrayMap.put("description", binding.contentEt.getText().toString());
        arrayMap.put("momentType", momentType);
        arrayMap.put("commentType", commentType);
        arrayMap.put("topicIds", Ids);
        arrayMap.put("location", locationText);

        // Latitude and longitude are added only when LocationManager has a last fix; location
        // holds the city text either way.
        TencentLocation lastLocation = LocationManager.getLastLocation();
        if (lastLocation != null) {
            arrayMap.put("latitude", lastLocation.getLatitude());
            arrayMap.put("longitude", lastLocation.getLongitude());
        }

        // Text posts go through the presenter; photo and video posts are handed to
        // UploadScheduler. The screen stays until the publish succeeds (onPublishSuccess, or the
        // PhotoApplyService callback), then closes with RESULT_OK.
        if (momentType == 0) {
            presenter.publishMoment(this, arrayMap);
        } else if (momentType == 1) {
            UploadScheduler.getInstance().enqueuePhotos(selectedPhotos, arrayMap);
        } else if (momentType == 2) {
            UploadScheduler.getInstance().enqueueFile(new File(selectedVideo.path), arrayMap);
        }
    }

    @Override
    public void showTalkTags(TalkTagResponse comList) {
        if (comList == null || comList.getTopics().isEmpty()) {
            return;
        }
        topicList.clear();
        topicList.addAll(comList.getTopics());

        //如果有初始话题
        if (initialTopic != null) {
            boolean additionNeeded = true;
            int i = 0;
            while (i < topicList.size()) {
                TopicBean topicBean = topicList.get(i);
                if (initialTopic.getTitle().equals(topicBean.getTitle())) {
                    //起始话题已存在
                    additionNeeded = false;
                    topicList.get(i).setDeleted(true);
                    selectedTopicIds.put(topicBean.getId(), initialTopic);
                    break;
                }
                i++;
            }
            //不存在
            if (additionNeeded) {
                i = -1;
            }

            //存在，置顶
            if (i != -1) {
                // For example, a match at index 3 swaps tags 0 and 3; a match already at 0 swaps
                // with itself.
                Collections.swap(topicList, i, 0);
            }

        }

        //刷新为已存在列表前四个
        List<TopicBean> topicDisplayList = topicList.subList(0, Math.min(4, topicList.size()));
        topicAdapter.setList(topicDisplayList);
        talkTagDialog.setList(topicList);
    }

    @Override
    public void onPublishSuccess() {
        ToastUtil.toastShortMessage("发布成功");
        setResult(RESULT_OK);
        finish();
    }


    /**
     * A null photo hides the preview and shows the photo strip. A missing file, or a null frame
     * from MediaUtils.loadVideoFrame, shows a toast and returns with selectedVideo unchanged,
     * which the grid click handler checks. Only after both checks is selectedVideo set. The player
     * appears once the scaled size for a 220 bound is computed.
     */
    public final void showVideoPreview(Photo photo) {
        if (photo == null) {
            binding.videoLayout.setVisibility(View.GONE);
            binding.selectPhotoRcv.setVisibility(View.VISIBLE);
            return;
        }

        File file = new File(photo.path);
        if (!file.exists()) {
            ToastUtils.showShort("获取视频失败，您可以重试一次,或者换个视频哦！");
            return;
        }

        if (MediaUtils.loadVideoFrame(photo.path) == null) {
            ToastUtils.showShort("获取视频失败，您可以重试一次,或者换个视频哦！");
            return;
        }

        selectedVideo = photo;

        MediaUtils.computeScaledSize(this, photo.width, photo.height, 220, new MediaUtils.SizeCallback() {
            @Override
            public void onSizeComputed(int width, int height) {
                binding.videoLayout.setVisibility(View.VISIBLE);
                binding.selectPhotoRcv.setVisibility(View.GONE);
                // The prepared listener is installed before setVideoPath, so the clip starts muted
                // and looping as soon as it is ready.
                binding.videoPlayer.setOnPreparedListener((videoPlayer) -> {
                    videoPlayer.setVolume(0f, 0f);  // 静音
                    videoPlayer.start();
                    videoPlayer.setLooping(true); // 重复播放
                });
                binding.videoPlayer.setVideoPath(photo.path);

            }
        });
        binding.tvDone.setAlpha(1f);
        binding.tvDone.setText("完成");

    }

    /**
     * Shows the explanation dialog, then requests location. On grant it shows the "获取中..."
     * placeholder and asks the presenter for the city, which arrives in showCity. A plain denial
     * does nothing, and a permanent one opens the settings prompt.
     */
    public final void requestLocationPermission() {
        DialogHelper.getInstance().showPermissionDesDialog(this, "位置信息权限说明", "需要开启定位权限，以保证您能正常的获得您的位置信息,以保证能正常将您的位置显示在您发布的动态中，同时用于统计您的用户行为", PermissionUtils2.LOCATION_PERMISSIONS);
        PermissionUtils2.request(this, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                binding.locationIv.setVisibility(View.GONE);
                binding.locationLl.setVisibility(View.VISIBLE);
                binding.locationTv.setText("获取中...");
                presenter.locateCity();
            }

            @Override
            public void onRequestFail() {

            }

            @Override
            public void onExplainResult(List<String> deniedForeverList) {

            }

            @Override
            public void onForwardToSettings(List<String> deniedForeverList) {
                DialogHelper.getInstance().showPermissionDialog(NewDynamicPublishActivity.this, "位置");
            }
        }, PermissionUtils2.LOCATION_PERMISSIONS);
    }

    @Override
    public void showCity(String city) {
        locationText = city;
        binding.locationTv.setText(city);
        if (!TextUtils.isEmpty(city)) {
            binding.locationIv.setVisibility(View.GONE);
            binding.locationLl.setVisibility(View.VISIBLE);
        } else {
            binding.locationIv.setVisibility(View.VISIBLE);
            binding.locationLl.setVisibility(View.GONE);
        }
    }

    /**
     * 请求摄像机权限
     */
    public final void checkCameraPermission() {
        // With camera permission already held, this goes straight to pickPhotoFromAlbum. Otherwise
        // it explains, requests, and does the same on grant.
        if (PermissionUtils2.hasPermissions(this, PermissionUtils2.CAMERA_CHECK_PERMISSIONS)) {
            pickPhotoFromAlbum();
        } else {
            DialogHelper.getInstance().showPermissionDesDialog(this, "相机权限说明", "需要相机权限，以保证您能正常的拍照。", PermissionUtils2.CAMERA_PERMISSIONS);
            PermissionUtils2.request(this, new PermissionUtils2.PermissionCallback() {
                @Override
                public void onRequestSuccess() {
                    pickPhotoFromAlbum();
                }

                @Override
                public void onRequestFail() {

                }

                @Override
                public void onExplainResult(List<String> deniedForeverList) {

                }

                @Override
                public void onForwardToSettings(List<String> deniedForeverList) {
                    // Builds the settings-prompt label from " " plus "相机 " per permanently denied
                    // camera entry. The result is trimmed and inner spaces become "、". One entry
                    // gives "相机", and none gives an empty label.
                    String description = " ";
                    for (String name : deniedForeverList) {
                        if (name.equals("android.permission.CAMERA")) {
                            description = description + "相机 ";
                        }
                    }
                    description = description.trim();
                    if (description.contains(" ")) {
                        description = description.replaceAll(" ", "、");
                    }
                    DialogHelper.getInstance().showPermissionDialog(NewDynamicPublishActivity.this, description);
                }
            }, PermissionUtils2.CAMERA_PERMISSIONS);
        }
    }

    public final void pickPhotoFromAlbum() {
        // Refuses at 9 photos. Otherwise it asks MediaHelper for a single photo and adds the first
        // returned item.
        if (selectedPhotos.size() == 9) {
            ToastUtil.toastShortMessage("到上限了哦~");
            return;
        }
        MediaHelper.getInstance().pickSinglePhoto(this, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> list, boolean isPickSelectedOriginalImage) {
                if (list != null && !list.isEmpty()) {
                    Photo photo = list.get(0);
                    addPhotoToSelection(photo);
                }
            }
        });
    }

    /**
     * Needs photo data loaded. The photo is marked selected, appended to the first folder and
     * registered under the folder of its parent directory. The grid and selection change only in
     * photo mode. There the photo goes to index 1, right after the leading null entry, when the
     * grid holds more than that entry; otherwise it is appended. For example, [null, p1, p2]
     * becomes [null, new, p1, p2].
     */
    public final void addPhotoToSelection(Photo photo) {
        if (photoAlbumData == null) return;
        photo.selected = true;
        photoAlbumData.folders.get(0).photos.add(photo);
        File oneCacheDir = new File(photo.path).getParentFile();
        if (oneCacheDir != null && oneCacheDir.exists()) {
            String parentFile = oneCacheDir.getAbsolutePath();
            String fileName = UserHelper.getFolderName(parentFile);
            photoAlbumData.addFolder(fileName, parentFile, photo.path, photo.uri);
        }
        if (selectMode != MODE_PHOTO) return;
        if (AppSpHelper.albumPhotos.size() > 1) {
            AppSpHelper.albumPhotos.add(1, photo);
            photoAdapter.addData(1, photo);
        } else {
            AppSpHelper.albumPhotos.add(photo);
            photoAdapter.addData(photo);
        }
        AppSpHelper.addSelected(photo);
        selectedPhotos.add(photo);
        refreshPublishButton();
    }


    /**
     * 请求存储权限
     */
    public final void requestStoragePermission() {
        DialogHelper.getInstance().showPermissionDesDialog(this, "存储权限说明", "需要开启存储权限，以保证您能正常获取相册图片。", PermissionUtils2.STORAGE_PERMISSIONS);
        PermissionUtils2.request(this, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                binding.rlPermissionsView.setVisibility(View.GONE);
                initData();
            }

            @Override
            public void onRequestFail() {

            }

            @Override
            public void onExplainResult(List<String> deniedForeverList) {

            }

            @Override
            public void onForwardToSettings(List<String> deniedForeverList) {
                String description = " ";
                for (String name : deniedForeverList) {
                    if (name.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        description = description + "存储 ";
                    }
                }
                description = description.trim();
                if (description.contains(" ")) {
                    description = description.replaceAll(" ", "、");
                }
                DialogHelper.getInstance().showPermissionDialog(NewDynamicPublishActivity.this, description);
            }
        }, PermissionUtils2.STORAGE_PERMISSIONS);
    }



    /**
     * 调整键盘的高度
     */
    public final void adjustKeyboardHeight() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.keyboardFl.getLayoutParams();
        int navigationBarHeight = NavigationUtils.getInstance().hasNavigationBar(this) ? NavigationUtils.getInstance().getNavigationBarHeight(this) : 0;
        layoutParams.height = KeyboardHeightHelper.keyboardHeight - navigationBarHeight;
        binding.keyboardFl.requestLayout();
    }

}
