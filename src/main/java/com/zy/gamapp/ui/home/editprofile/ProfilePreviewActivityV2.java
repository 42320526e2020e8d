/*
 * Shows the signed-in user's own profile as a preview screen and lets most detail fields be edited
 * in place. onCreate sets up the view model, click routing, the status bar and the
 * collapsing-header listener. onResume asks the presenter to sync verification status and load the
 * profile, and the EditProfileView callbacks showUserProfile and onAuthStatusSynced fill the
 * screen. showUserProfile stores the response in profileResponse and then fills the photos, detail
 * fields, tags, interviews and basic info. An edit runs from onViewClick, which seeds a picker
 * with the text currently shown, through openEditPicker and onPickerResult to updateField and
 * viewModel.saveUserInfo.
 */
package com.zy.gamapp.ui.home.editprofile;

import app.callback.PopupActionListener;

import app.adapter.PhotoInfoAdapter;

import app.user.relation.PhotoBannerAdapter;


import app.view.DebouncedClickListener;

import indicator.BannerIndicatorStyle;

import org.greenrobot.eventbus.EventBus;

import com.widget.banner.listener.IndicatorListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.DrillResUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.ThrottledClickListener;
import com.zy.gamapp.databinding.ActivityProfilePreviewV2Binding;
import com.zy.gamapp.dialogs.CustomImageViewerPopup;
import com.zy.gamapp.dialogs.InputDialog;
import com.zy.gamapp.helper.ImageViewerLoader;
import com.zy.gamapp.model.LabelData;
import com.zy.gamapp.model.responseBean.DressUp;
import com.zy.gamapp.model.responseBean.PhotoAlbumResponse;
import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.dynamic.PhotoInfo;
import com.zy.gamapp.ui.mine.certification.CertificationActivity;
import com.zy.gamapp.ui.mine.editInfo.EditInfoOptions;
import com.zy.gamapp.ui.mine.editInfo.EditInfoPagerAdapter;
import com.zy.gamapp.ui.mine.editInfo.EditInfoPickerDialog;
import com.zy.gamapp.ui.mine.editInfo.EditUserInfoViewModel;
import com.zy.gamapp.ui.mine.giftwall.GiftWallActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.ui.mine.wholikeme.WhoLikeMeActivity;
import com.zy.gamapp.ui.words.RecordVoiceBottomSheetFragment;
import com.zy.gamapp.utils.DateUtils;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.widgets.LabelsView;
import com.zy.gamapp.widgets.MyImageViewerPopupView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import com.zy.gamapp.network.AppConfig2;

public class ProfilePreviewActivityV2 extends BaseActivity<ActivityProfilePreviewV2Binding, ProfilePresenter> implements EditProfileView {

    /**
     * Copied from the user base on every profile load. A value of 1 makes a tap on the declaration
     * show a toast instead of opening the input dialog.
     */
    public int declarationStatus;
    /**
     * Thumbnail strip under the photo banner. bindPhotos fills it, and a new instance is created
     * on each showUserProfile call, so handlers on an older instance stop affecting the screen.
     */
    public PhotoInfoAdapter photoAdapter;
    /**
     * Banner adapter built from the same ordered list as the thumbnails, so a thumbnail index and
     * a banner page index refer to the same media.
     */
    public PhotoBannerAdapter bannerAdapter;
    /**
     * Stays null until a profile with at least one interview is bound; the interview click then
     * passes null data to InterviewActivity.
     */
    public InterviewAdapter interviewAdapter;
    /**
     * Activity-scoped view model; each edit is sent to it as a one-entry key/value map through
     * saveUserInfo.
     */
    public EditUserInfoViewModel viewModel;

    /**
     * Set to true right after playback starts and back to false by the completion callback or
     * stopVoice; the play button uses it to choose between playing and stopping.
     */
    public boolean isPlaying;
    /**
     * Kept so that a second tap while the dialog is still showing returns early instead of
     * stacking another dialog.
     */
    public InputDialog declarationDialog;
    /**
     * Null until the first profile load, and the play handler treats null or empty the same as an
     * approved status.
     */
    public String voiceSignStatus;//0:认证中 1：认证通过 2：认证不通过
    public String voiceSignUrl;
    /**
     * Mirror lists that applyUserTags clears and refills on each load, so repeated loads replace
     * entries instead of appending duplicates.
     */
    public List<String> hobbies = new ArrayList<>();
    public List<String> likeMovements = new ArrayList<>();
    public       List<String> likeEats              = new ArrayList<>();
    public       List<String> likeMusics            = new ArrayList<>();
    public       List<String> likeMovies            = new ArrayList<>();
    public       List<String> soulTags              = new ArrayList<>();// 灵魂标签
    public       int          introduceSyncMoment;      // 自我介绍同步到动态标志
    /**
     * The starting value of -1 is not 0, so before any load the introduction tap opens the editor;
     * onActivityResult sets it to 0 after a successful return from that editor.
     */
    public       int          introduceState = -1;      // 自我介绍审核状态（0-审核中）
    public       String       introduceUrl;             // 自我介绍封面URL
    public       String       introduceContent;         // 自我介绍

    /**
     * Plain explicit intent; the screen needs no extras because it reads the current user from
     * UserInfo and the presenter.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ProfilePreviewActivityV2.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile_preview_v2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PointReporter.INSTANCE.recordEventDup("myprofile");
        // Provided per activity, so the same view model is returned across configuration changes
        // of this screen.
        viewModel = new ViewModelProvider(this).get(EditUserInfoViewModel.class);
        // Listeners are bound before any profile exists; handlers that need profileResponse check
        // it for null and return early.
        bindClickListeners();

        // The status bar is transparent and content is not fitted to system windows, so the header
        // draws under it; onAppBarOffsetChanged later fades in a white title bar behind the dark
        // status bar icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // The profile request and the auth sync run in onResume, after click binding; the screen
        // is filled by showUserProfile.
        binding.appbarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
    }
    @Override
    public void onDestroy() {
        // After teardown, male users post event code 40 with the tag "TaskActivity" on the default
        // EventBus; any subscriber for MessageEvent receives it.
        super.onDestroy();
        if (UserInfo.getInstance().isMan()) {
            EventBus.getDefault().post(new MessageEvent(40,"TaskActivity"));
        }
    }

    /**
     * Each view here is wrapped in ThrottledClickListener and routed to onViewClick by id. A new
     * clickable view needs both a line here and a matching case there, and an id missing from the
     * inflated layout makes findViewById return null and throw here.
     */
    public final void bindClickListeners() {
        findViewById(R.id.iv_back)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.play_rl)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.signature_like_tv)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.tv_copy)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.verify_tv)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.verify_iv)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.rich_level_ll)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.charm_level_ll)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.fans_num_ll)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.gift_wall_ll)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.declaration_tv)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.induction_self_tv)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.interview_tv)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.madel_rl)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.edit_btn)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.induction_content_tv)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.my_photo_iv)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.voice_signature_ll)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.height_txt)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.tv_user_height)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.weight_txt)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.tv_user_wight)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.ll_purpose)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.ll_emotion)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.ll_appointment)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.ll_education)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.ll_job)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.ll_income)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.ll_hometown)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.ll_living)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.ll_cohabitation)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.ll_buy_house)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
        findViewById(R.id.ll_buy_car)
                .setOnClickListener(new ThrottledClickListener(this::onViewClick));
    }

    /**
     * Dispatches every bound click by view id; ids with no case fall through and do nothing.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.play_rl:
                // Every voice action first passes the certification dialog check; when it returns
                // false the click is dropped.
                if (!TimeFormatUtils.checkCertificationDialog(this)) return;
                // Play is allowed when the status is empty or "1"; statuses "0" and "2" end at the
                // toast below.
                if (TextUtils.isEmpty(voiceSignStatus) || voiceSignStatus.equals("1")) {
                    String voiceSignatureLikeTv = binding.signatureLikeTv.getText().toString();
                    // showUserProfile sets this label to "录制" when the voice is 4 seconds or
                    // shorter, so the label text marks the no-recording case and opens the
                    // recorder in recording mode instead of playing.
                    if (voiceSignatureLikeTv.equals("录制")) {
                        RecordVoiceBottomSheetFragment fragment = new RecordVoiceBottomSheetFragment(this);
                        fragment.setRecording(true);
                        fragment.show(getSupportFragmentManager(), "RecordVoiceBottomSheetFragment");
                        return;
                    }
                    // Toggle: a second tap during playback stops it, which also resets the icons.
                    if (!isPlaying) {
                        playVoice(voiceSignUrl);
                    } else {
                        stopVoice();
                    }
                } else {
                    ToastUtil.toastShortMessage("审核中或未通过，不能播放");
                }
                break;
            case R.id.height_txt:  //身高
            case R.id.tv_user_height:
                // Pickers are seeded with the profile's gender, so nothing opens before the first
                // load. The seed value is the displayed text, which can be "--" when the field is
                // empty.
                if (profileResponse == null) return;
                String userHeight = binding.tvUserHeight.getText().toString();
                if (profileResponse != null) {
                    EditInfoPagerAdapter.EditInfoItem heightOption = EditInfoOptions.INSTANCE.createHighlyPicker(profileResponse.getUserBase().getGender(), userHeight);
                    openEditPicker(heightOption);
                } else {
                    openEditPicker(EditInfoOptions.INSTANCE.createHighlyPicker(1, userHeight));
                }
                break;
            case R.id.weight_txt: //体重
            case R.id.tv_user_wight:
                if (profileResponse == null) return;
                String userWeight = binding.tvUserWight.getText().toString();
                if (profileResponse != null) {
                    EditInfoPagerAdapter.EditInfoItem weightOption = EditInfoOptions.INSTANCE.createWeightPicker(profileResponse.getUserBase().getGender(), userWeight);
                    openEditPicker(weightOption);
                } else {
                    openEditPicker(EditInfoOptions.INSTANCE.createWeightPicker(1, userWeight));
                }
                break;
            case R.id.tv_copy:
                // Copies the ID from the UserInfo singleton, the same source as the "ID:" label,
                // not from profileResponse.
                ClipboardUtils.copyText(UserInfo.getInstance().getUserId());
                ToastUtil.toastShortMessage("复制成功");
                break;
            case R.id.verify_tv:
            case R.id.verify_iv:
                startActivity(CertificationActivity.newIntent(this));
                break;
            case R.id.rich_level_ll:
                WebActivity.launchWithTitle(this, H5Urls.withCommonParams(H5Urls.wealthLevelUrl), "");
                break;
            case R.id.charm_level_ll:
                WebActivity.launchWithTitle(this, H5Urls.withCommonParams(H5Urls.charmLevelUrl), "");
                break;
            case R.id.fans_num_ll:
                startActivity(WhoLikeMeActivity.newIntent(this));
                break;
            case R.id.gift_wall_ll:
                GiftWallActivity.Companion.start(this, UserInfo.getInstance().getUserId());
                break;
            case R.id.declaration_tv: //交友宣言
                // Declaration status 1 blocks editing; any other value, including the default 0
                // before a load, opens the dialog.
                if (declarationStatus == 1) {
                    ToastUtil.toastShortMessage("交友宣言审核中");
                    return;
                }
                showDeclarationDialog();
                break;
            case R.id.induction_self_tv:   //自我介绍
            case R.id.induction_content_tv:
                // Introduction edits need certification. State 0 means under review and only shows
                // a toast; otherwise the editor opens with request code 10005, which
                // onActivityResult matches.
                if (!TimeFormatUtils.checkCertificationDialog(this)) return;
                if (introduceState == 0) {
                    ToastUtil.toastShortMessage("自我介绍审核中,请等待审核");
                } else {
                    startActivityForResult(IntroduceYourselfActivity.newIntent(this, profileResponse), 10005);
                }
                break;
            case R.id.interview_tv: //真人采访
                if (!TimeFormatUtils.checkCertificationDialog(this)) return;
                // The editor receives the interviews currently listed, or null when no interview
                // list was ever bound.
                startActivity(InterviewActivity.createIntent(this, interviewAdapter==null?null:interviewAdapter.getData()));
                break;
            case R.id.madel_rl: //勋章
                WebActivity.launchWithTitle(
                        this,
                        H5Urls.withCommonParams(H5Urls.dressShopUrl),
                        "装扮商城");
                break;
            case R.id.edit_btn: //编辑按钮
                // The edit button only closes this preview and returns to the previous screen.
                finish();
                break;
            case R.id.ll_purpose:
                // Each picker below is seeded with the text the matching TextView shows, so a
                // value chosen earlier in this session is pre-selected even before the next
                // reload.
                String purpose = binding.tvUserPurpose.getText().toString();
                openEditPicker(EditInfoOptions.INSTANCE.createPurposePicker(purpose));
                break;
            case R.id.ll_emotion:
                String livingStatus = binding.userMarriage.getText().toString();
                openEditPicker(EditInfoOptions.INSTANCE.createEmotionalStatusPicker(livingStatus));
                break;
            case R.id.ll_appointment: {
                String receivingDate = binding.tvUserAppointment.getText().toString();
                openEditPicker(EditInfoOptions.INSTANCE.createReceivingDatePicker(receivingDate));
                break;
            }
            case R.id.ll_education:{

                String education = binding.tvUserEducation.getText().toString();
                openEditPicker(EditInfoOptions.INSTANCE.createEducationPicker(education));
                break;
            }
            case R.id.ll_job: {
                String job = binding.tvUserJob.getText().toString();
                // The job is shown as "category-title". For example "A-B" seeds ("A","B") and "A"
                // seeds ("A",""). The placeholder "--" splits into an empty array, because Java
                // drops trailing empty strings, so it falls to the blank seed, as do three or more
                // parts.
                if (!StringUtils.isEmpty(job)) {
                    String[] jobs = job.split("-");
                    if (jobs.length == 1) {
                        openEditPicker(EditInfoOptions.INSTANCE.createJobPicker(jobs[0], ""));
                    } else if (jobs.length == 2) {
                        openEditPicker(EditInfoOptions.INSTANCE.createJobPicker(jobs[0], jobs[1]));
                    }else{
                        openEditPicker(EditInfoOptions.INSTANCE.createJobPicker("",""));
                    }
                } else {
                    openEditPicker(EditInfoOptions.INSTANCE.createJobPicker("", ""));
                }
                break;
            }
            case R.id.ll_income: {
                String monthIncome = binding.tvUserIncome.getText().toString();
                openEditPicker(EditInfoOptions.INSTANCE.createMonthlyIncomePicker(monthIncome));
                break;
            }
            case R.id.ll_hometown: {
                String homeAddress = binding.tvUserHometown.getText().toString();
                // Same splitting rule as the job field: "province-city" gives two seeds, one part
                // gives a blank second seed, and "--" or three or more parts give two blanks.
                if (!StringUtils.isEmpty(homeAddress)) {
                    String[] homeAddresses = homeAddress.split("-");
                    if (homeAddresses.length == 1) {
                        openEditPicker(EditInfoOptions.INSTANCE.createHomeAddressPicker(homeAddresses[0], ""));
                    } else if (homeAddresses.length == 2) {
                        openEditPicker(EditInfoOptions.INSTANCE.createHomeAddressPicker(homeAddresses[0], homeAddresses[1]));
                    }else{
                        openEditPicker(EditInfoOptions.INSTANCE.createHomeAddressPicker("", ""));
                    }
                } else {
                    openEditPicker(EditInfoOptions.INSTANCE.createHomeAddressPicker("", ""));
                }
                break;
            }
            case R.id.ll_living: {
                String living = binding.tvLivingSituation.getText().toString();
                openEditPicker(EditInfoOptions.INSTANCE.createLivingPicker(living));
                break;
            }
            case R.id.ll_cohabitation: {
                String cohabitation = binding.tvCohabitation.getText().toString();
                openEditPicker(EditInfoOptions.INSTANCE.createCohabitationPicker(cohabitation));
                break;
            }
            case R.id.ll_buy_car: {
                String buyCar = binding.tvBuyCar.getText().toString();
                openEditPicker(EditInfoOptions.INSTANCE.createBuyCarPicker(buyCar));
                break;
            }
            case R.id.ll_buy_house: {
                String buyHouse = binding.tvBuyHourse.getText().toString();
                openEditPicker(EditInfoOptions.INSTANCE.createBuyHomePicker(buyHouse));
                break;
            }
            case R.id.my_photo_iv:
                // Opens the introduction image viewer, which uses introduceIv as its source view
                // even when the tap came from my_photo_iv.
                showIntroduceViewer();
                break;
        }
    }

    /**
     * Only the add chip, whose text contains "填选爱好", starts the hobby editor; taps on real
     * interest labels do nothing.
     */
    private void onLabelClick(TextView label, Object o, int position) {
        if (label.getText().toString().contains("填选爱好")) {
            startActivity(NewEditProfileActivity.getStartIntentForHobby(this, "PreviewActivity",true));
        }
    }


    /**
     * The animation view replaces the play icon while audio runs, and the completion callback
     * swaps them back and clears isPlaying.
     */
    public final void playVoice(String path) {
        binding.playSvag.setVisibility(View.VISIBLE);
        binding.playIv.setVisibility(View.GONE);
        AudioPlayer.getInstance().startPlay(path, new AudioPlayer.Callback() {
            @Override
            public void onCompletion(Boolean success) {
                isPlaying = false;
                binding.playSvag.setVisibility(View.GONE);
                binding.playIv.setVisibility(View.VISIBLE);
            }
        });
        isPlaying = true;
    }

    /**
     * Also called from onPause, so leaving the screen stops playback and leaves the icons in the
     * idle state.
     */
    public void stopVoice() {
        AudioPlayer.getInstance().stopPlay();
        binding.playSvag.setVisibility(View.GONE);
        binding.playIv.setVisibility(View.VISIBLE);
        isPlaying = false;
    }

    /**
     * Null until showUserProfile runs. Pickers and the declaration save check it, and the
     * introduction editor receives it as it is.
     */
    public UserProfileInfoResponse profileResponse;

    /**
     * The label is updated even before a profile is loaded. Only with a loaded user base is the
     * local copy patched and the value sent as the "declaration" key to saveUserInfo.
     */
    private void updateDeclaration(String declaration) {
        binding.declarationTv.setText(declaration);
        if (profileResponse != null && profileResponse.getUserBase() != null) {
            profileResponse.getUserBase().setDeclaration(declaration);
            ArrayMap<String, Object> profileMap = new ArrayMap<>();
            profileMap.put("declaration", declaration);
            viewModel.saveUserInfo(profileMap);
        }
    }

    /**
     * verticalOffset is 0 when the header is fully expanded and grows more negative as it
     * collapses, so its absolute value is the collapsed distance.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int offset = Math.abs(verticalOffset);
        LogUtils.v("ProfilePreviewActivity offset = " + offset);
        // Below 260dp the white bar fades in by the fraction offset divided by the total scroll
        // range. For example, 300px of a 600px range gives 0.5, which withAlpha turns into alpha
        // 127 for an opaque source color. The title stays transparent.
        if (offset < AutoSizeUtils.dp2px(this, 260)) {
            binding.llTitle.setBackgroundColor(withAlpha(getResources().getColor(R.color.white),Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
            binding.ivBack.setImageResource(R.mipmap.back_white);
            binding.tvTitle.setAlpha(0f);
        } else if (offset > AutoSizeUtils.dp2px(this, 260)) {
            binding.llTitle.setBackgroundColor(getResources().getColor(R.color.white));
            binding.ivBack.setImageResource(R.mipmap.ic_back_dark);
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setAlpha(1.0f);
            binding.ivBack.setImageAlpha(255);
        }
    }

    /**
     * Thumbnail taps scroll the banner to the same index, which relies on both adapters being
     * built from the same urls list in bindPhotos.
     */
    private void onPhotoClick(BaseQuickAdapter adapter, View view, int position) {
        binding.userPhotosBanner.setCurrentItem(position, true);
    }

    /**
     * Click target of the add footer view that bindPhotos appends to the thumbnail strip.
     */
    private void openPhotoAlbum(View view) {
        startActivity(MyPhotoAlbumActivity.newIntent(this));
    }

    @Override
    public void showUserProfile(UserProfileInfoResponse user) {
        this.profileResponse = user;
        binding.userId.setText("ID:" + UserInfo.getInstance().getUserId() + " ");
        if (user.getUserInfo() != null) {
            binding.richLevelTv.setText("Lv." + user.getUserInfo().getRichLevel());
            binding.charmLevelTv.setText("Lv." + user.getUserInfo().getCharmLevel());
        }
        binding.tvFansNum.setText(user.getFansNum() + "");
        int allNum = user.getGiftWallAllNum();
        String num = user.getGiftWallLightNum() + "/" + allNum;
        binding.tvGiftWallNum.setText(num);
        binding.userName.setText(user.getUserBase().getNickName());
        //初始化指示器
        photoAdapter = new PhotoInfoAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.indicatorRcv.setLayoutManager(layoutManager);
        binding.indicatorRcv.setAdapter(photoAdapter);
        bindPhotos(user);
        binding.tvTitle.setText(user.getUserBase().getNickName());
        String medalUrl = null;
        List<DressUp> decorateResources = user.getDecorateResources();
        // The first decorate resource of type 4 supplies the medal image; with none, or an empty
        // URL, the bundled default icon is shown.
        if (decorateResources != null && decorateResources.size() > 0) {
            for (DressUp resource : decorateResources) {
                if (resource.getType() == 4) {
                    medalUrl = resource.getUrl();
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(medalUrl)) {
            binding.ivMadel.setImageResource(R.mipmap.ic_profile_medal);
        } else {
            GlideImageLoader.loadNoTransform(this, medalUrl, binding.ivMadel);
        }

        declarationStatus = user.getUserBase().getDeclarationStatus();
        voiceSignStatus = user.getUserBase().getVoiceSignStatus();
        voiceSignUrl = user.getUserBase().getVoiceSignUrl();
        // The like icon and count are reset on every load and then replaced below when the voice
        // is under review, rejected or missing.
        @SuppressLint("UseCompatLoadingForDrawables") Drawable nav_up = getResources().getDrawable(R.drawable.selector_voice_signature_like);
        binding.signatureLikeTv.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
        binding.signatureLikeTv.setText(user.getUserBase().getVoiceSignLikeCnt() + "");
        // The threshold is more than 4 seconds. For example, a 5-second voice shows the like
        // count, or a review label for status "0" or "2", with the play icon, while 4 or less
        // shows "录制" with the record icon, and the play handler reads that label.
        if (user.getUserBase().getVoiceDuration() > 4) {
            if (voiceSignStatus.equals("0")) {
                binding.signatureLikeTv.setText("审核中");
                binding.signatureLikeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (voiceSignStatus.equals("2")) {
                binding.signatureLikeTv.setText("审核不通过");
                binding.signatureLikeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            binding.playIv.setImageResource(R.mipmap.ic_profile_voice_play);
            binding.playIv.setVisibility(View.VISIBLE);
            binding.playSvag.setVisibility(View.GONE);
        } else {
            binding.signatureLikeTv.setText("录制");
            binding.signatureLikeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            binding.playIv.setImageResource(R.mipmap.ic_profile_voice_record);
        }

        // A non-empty declaration is shown as plain text without box or padding; an empty one
        // becomes a boxed prompt with a right arrow and 15dp by 19dp padding.
        if (user.getUserBase() != null && !TextUtils.isEmpty(user.getUserBase().getDeclaration())) {
            binding.declarationTv.setBackground(null);
            binding.declarationTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            binding.declarationTv.setText(user.getUserBase().getDeclaration());
            binding.declarationTv.setPadding(0, 0, 0, 0);
        } else {
            binding.declarationTv.setBackgroundResource(R.drawable.bg_user_profile_radius8);
            Drawable right = getResources().getDrawable(R.mipmap.mine_right);
            binding.declarationTv.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            binding.declarationTv.setPadding(AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 19), AutoSizeUtils.dp2px(this, 15), AutoSizeUtils.dp2px(this, 19));
        }

        // The introduction fields are copied only when content exists, so an empty introduction
        // leaves the previously held values, including introduceState, unchanged.
        if (user.getUserBase() != null && !TextUtils.isEmpty(user.getUserBase().getIntroduceContent())) {
            introduceContent = user.getUserBase().getIntroduceContent();
            introduceUrl = user.getUserBase().getIntroduceUrl();
            introduceSyncMoment = user.getUserBase().getIntroduceSyncMoment();
            introduceState = user.getUserBase().getIntroduceState();

            binding.inductionSelfTv.setVisibility(View.INVISIBLE);
            binding.inductionContentTv.setText(user.getUserBase().getIntroduceContent());
            binding.myPhotoIv.setVisibility(View.VISIBLE);
            GlideImageLoader.loadRounded(this, user.getUserBase().getIntroduceUrl(), binding.myPhotoIv, 8);
        }
        if (user.isExistBeginnerTask()) {
            binding.tipIv.setVisibility(View.VISIBLE);
        } else {
            binding.tipIv.setVisibility(View.INVISIBLE);
        }
        // The crystal icon appears only for levels from 1 to DrillResUtils' maximum; 0, negative
        // or higher levels hide it.
        if (user.getCrystalLevel() >= 1 && user.getCrystalLevel() <= DrillResUtils.INSTANCE.getMaxLevel()) {
            DrillResUtils.INSTANCE.showDrillSmallIcon(this, binding.ivDrillSmallIcon, user.getCrystalLevel());
            binding.ivDrillSmallIcon.setVisibility(View.VISIBLE);
        } else {
            binding.ivDrillSmallIcon.setVisibility(View.GONE);
        }
        // 填充详细数据
        bindDetailFields(user);
        applyUserTags(user);
        bindInterviews(user);
        bindBasicInfo(user);//基础数据年龄星座地址
    }

    /**
     * Builds one combined label list in a fixed order: hobbies, sports, food, music and movies,
     * each category with its own text color and background. It also refreshes the mirror lists
     * that hold the raw values.
     */
    public void applyUserTags(UserProfileInfoResponse user) {
        List<String> soulTagList = user.getUserBase().getSoulTag();
        soulTags.clear();
        if (soulTagList != null) {
            soulTags.addAll(soulTagList);
        }
        bindSoulTags(soulTags);
        List<LabelData> labels = new ArrayList<>();
        List<String> hobby = user.getUserBase().getHobby();
        hobbies.clear();
        if (hobby != null) {
            hobbies.addAll(hobby);
        }
        if (hobby != null && !hobby.isEmpty()) {
            for (int i = 0; i < hobby.size(); i++) {
                labels.add(new LabelData(hobby.get(i), Color.parseColor("#E6E0AE2F"), R.drawable.bg_hobby_label));
            }
        }
        List<String> likeMovement = user.getUserBase().getLikeMovement();
        likeMovements.clear();
        if (likeMovement != null) {
            likeMovements.addAll(likeMovement);
        }
        if (likeMovement != null && !likeMovement.isEmpty()) {
            for (int i = 0; i < likeMovement.size(); i++) {
                labels.add(new LabelData(likeMovement.get(i), Color.parseColor("#E62CAC64"), R.drawable.bg_sport_label));
            }
        }
        List<String> likeEat = user.getUserBase().getLikeEat();
        likeEats.clear();
        if (likeEat != null) {
            likeEats.addAll(likeEat);
        }
        if (likeEat != null && !likeEat.isEmpty()) {
            for (int i = 0; i < likeEat.size(); i++) {
                labels.add(new LabelData(likeEat.get(i), Color.parseColor("#E6F3535E"), R.drawable.bg_food_label));
            }
        }
        List<String> likeMusic = user.getUserBase().getLikeMusic();
        likeMusics.clear();
        if (likeMusic != null) {
            likeMusics.addAll(likeMusic);
        }
        if (likeMusic != null && !likeMusic.isEmpty()) {
            for (int i = 0; i < likeMusic.size(); i++) {
                labels.add(new LabelData(likeMusic.get(i), Color.parseColor("#E69353F3"), R.drawable.bg_music_label));
            }
        }
        List<String> likeMovie = user.getUserBase().getLikeMovie();
        likeMovies.clear();
        if (likeMovie != null) {
            likeMovies.addAll(likeMovie);
        }
        if (likeMovie != null && !likeMovie.isEmpty()) {
            for (int i = 0; i < likeMovie.size(); i++) {
                labels.add(new LabelData(likeMovie.get(i), Color.parseColor("#E6328CC6"), R.drawable.bg_movie_label));
            }
        }
        // The add chip is appended only while there are fewer than 12 labels. With 11 interests it
        // becomes the 12th label; with 12 or more it is left out, so the hobby editor cannot be
        // reached from here.
        if (labels.size() < 12) {
            labels.add(new LabelData("填选爱好", Color.parseColor("#99181818"), R.drawable.bg_user_profile_radius8, R.mipmap.ic_add_label, 3, AutoSizeUtils.dp2px(this, 6)));
        }
        // Maps each LabelData field onto the label view: text, color, background, optional icon,
        // icon side and icon padding.
        binding.myHobby.setLabels(labels, new LabelsView.LabelTextProvider<LabelData>() {
            @Override
            public int getLabelDrawablePadding(TextView label, int position, LabelData data) {
                return data.getDrawablePadding();
            }

            @Override
            public int getLabelBackground(TextView label, int position, LabelData data) {
                return data.getBackground();
            }

            @Override
            public int getLabelIconRes(TextView label, int position, LabelData data) {
                return data.getCompoundDrawable();
            }

            @Override
            public CharSequence getLabelText(TextView label, int position, LabelData data) {
                return data.getTitle();
            }

            @Override
            public int getLabelIconPosition(TextView label, int position, LabelData data) {
                return data.getDirection();
            }

            @Override
            public int getLabelTextColor(TextView label, int position, LabelData data) {
                return data.getColor();
            }
        });
        // Set after the labels so every label, including the add chip, routes to onLabelClick.
        binding.myHobby.setOnLabelClickListener(this::onLabelClick);
    }

    @Override
    public void onAuthStatusSynced() {
        String des = "认证：";
        String[] verifies = {"认证："};
        if (!TextUtils.isEmpty(UserInfo.getInstance().getPhone())) {
            des += "手机认证 · ";
            verifies = Arrays.copyOf(verifies, verifies.length + 1);
            verifies[verifies.length - 1] = "手机认证 ·";
        } else {
            des += "手机未认证 · ";
        }
        if (TimeFormatUtils.hasRealName()) {
            des += "实名认证 · ";
            verifies = Arrays.copyOf(verifies, verifies.length + 1);
            verifies[verifies.length - 1] = "实名认证 ·";
        } else {
            des += "实名未认证 · ";
        }
        if (TimeFormatUtils.hasRealCertification()) {
            des += "真人认证";
            verifies = Arrays.copyOf(verifies, verifies.length + 1);
            verifies[verifies.length - 1] = "真人认证";
        } else {
            des += "真人未认证";
        }
        // For example, with a phone and real-person check but no real name, des reads "认证：手机认证 ·
        // 实名未认证 · 真人认证", and verifies holds "认证：", "手机认证 ·" and "真人认证".
        binding.verifyTv.setText(ColorTextUtils.setSignalSpanClick(des, R.color.black, null, verifies));
    }

    /**
     * Null or empty gives "--". Otherwise the "-不选" suffix is removed before any bare "不选", so
     * "北京-不选" becomes "北京". A plain "不选" becomes an empty string, not "--", because the empty
     * check runs before the replacement.
     */
    public String formatField(String value) {
        if (StringUtils.isEmpty(value)) return "--";
        return value.replace("-不选", "")
                .replace("不选", "");
    }

    public final void bindPhotos(UserProfileInfoResponse user) {
        // urls drives the banner and thumbnails; photo holds only still images for the full-screen
        // viewer.
        List<PhotoInfo> urls = new ArrayList<>();
        List<String> photo = new ArrayList<>();
        UserProfileInfoResponse.UserBaseBean.CoverVideo cover = user.getUserBase().getUserCoverVideo();
        // A cover video, when present, is placed first, then the head image, then album images
        // whose verify state is "1". For example, cover plus two approved photos gives 4 banner
        // items and 3 viewer images.
        if (cover != null) {
            urls.add(new PhotoInfo(cover.getVideoUrl(), cover.getCoverUrl()));
        }
        urls.add(new PhotoInfo(user.getUserBase().getHeadImgUrl()));
        photo.add(user.getUserBase().getHeadImgUrl());
        if (user.getUserAlbum() != null && !user.getUserAlbum().isEmpty()) {
            for (PhotoAlbumResponse.PhotoAlbum album : user.getUserAlbum()) {
                PhotoInfo info = new PhotoInfo(album.getImageUrl());
                if (!album.getVerifyState().equals("1")) continue;
                urls.add(info);
                photo.add(album.getImageUrl());
            }
            photoAdapter.setList(urls);
        }
        // Up to 8 thumbnails get an add footer that opens the photo album screen; 9 or more remove
        // every footer.
        if (photoAdapter.getData().size() < 9) {
            ImageView addView = new ImageView(this);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(AutoSizeUtils.dp2px(this, 35), AutoSizeUtils.dp2px(this, 35));
            addView.setLayoutParams(params);
            addView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            params.leftMargin = AutoSizeUtils.dp2px(this, 5);
            addView.setImageResource(R.mipmap.ic_empty_ablum);
            photoAdapter.addFooterView(addView, -1, 0);
            addView.setOnClickListener(this::openPhotoAlbum);
        } else {
            photoAdapter.removeAllFooterView();
        }

        bannerAdapter = new PhotoBannerAdapter(urls);
        binding.userPhotosBanner.setAdapter(bannerAdapter, false);
        binding.userPhotosBanner.setIndicatorStyle(new BannerIndicatorStyle());
        // Five offscreen pages are kept so neighboring photos are already laid out when swiped.
        binding.userPhotosBanner.getViewPager2().setOffscreenPageLimit(5);
        // Auto-loop is off when a cover video leads the banner and on for image-only banners.
        if (cover != null) {
            binding.userPhotosBanner.setAutoLoop(false);
        } else {
            binding.userPhotosBanner.setAutoLoop(true);
        }
        // The banner observes this activity's lifecycle.
        binding.userPhotosBanner.addLifecycleObserver(this);
        // Each banner page change highlights and scrolls to the same index in the thumbnail strip.
        binding.userPhotosBanner.addOnPageChangeListener(new IndicatorListener() {
            @Override
            public void onPageSelected(int position) {
                photoAdapter.setPosition(position);
                binding.indicatorRcv.scrollToPosition(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        photoAdapter.setOnItemClickListener(this::onPhotoClick);

        binding.indicatorRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The lambda captures this call's photo list and cover, so the viewer matches the media
        // bound by the latest bindPhotos.
        binding.userPhotosBanner.setOnBannerListener((o, position, itemView) -> showPhotoViewer(photo, cover, o, position, itemView));
    }

    /**
     * Opens a full-screen viewer over the still images, animating from the tapped banner page's
     * image view; the save button and indicator are hidden.
     */
    private void showPhotoViewer(List<String> photo, UserProfileInfoResponse.UserBaseBean.CoverVideo cover, Object o, int position, View itemView) {
        CustomImageViewerPopup viewerPopup = new CustomImageViewerPopup(this);
        viewerPopup.setImageUrls(photo);
        // 有封面视频时首项是视频，图片下标需减一
        viewerPopup.setSrcView((ImageView) itemView.findViewById(R.id.image), cover != null ? position - 1 : position);
        viewerPopup.setImageLoader(new ImageViewerLoader());
        viewerPopup.isShowSaveButton(false);
        viewerPopup.isShowIndicator(false);
        // After the viewer changes page, it re-targets the same banner image view, so the close
        // animation returns to the item that was tapped.
        viewerPopup.setSrcViewUpdateListener(new PopupActionListener() {
            @Override
            public void onItemSelected(BasePopupView basePopupView, int i) {
                ((MyImageViewerPopupView) basePopupView).updateSrcView((ImageView) itemView.findViewById(R.id.image));
            }
        });

        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(viewerPopup)
                .show();
    }

    /**
     * Shows a single-item picker, and the flag is set to false because only one item is shown. A
     * null item or a missing profile does nothing, and the loaded profile's gender is passed to
     * the dialog.
     */
    public final void openEditPicker(EditInfoPagerAdapter.EditInfoItem data) {
        if (data == null) return;
        if (profileResponse == null) return;
        data.setShowNext(false);
        EditInfoPickerDialog dialog = new EditInfoPickerDialog(this, this::onPickerResult);
        dialog.setGender(profileResponse.getUserBase().getGender());
        List<EditInfoPagerAdapter.EditInfoItem> datas = new ArrayList<>();
        datas.add(data);
        dialog.setDataList(datas);
        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show();
    }

    /**
     * typePath is both the display key used by updateField and the key sent to the server. The
     * display changes before the save request, and this code does not roll it back.
     */
    private void onPickerResult(String typePath, String selected, List<String> otherSelected) {
        updateField(typePath, selected, otherSelected);
        ArrayMap<String, Object> profileMap = new ArrayMap<>();
        // "soulTag" saves the whole list from otherSelected; every other key saves the single
        // selected string.
        if (typePath.equals("soulTag")) {
            profileMap.put(typePath, otherSelected);
        }else{
            profileMap.put(typePath, selected);
        }
        viewModel.saveUserInfo(profileMap);
    }

    /**
     * The keys match the profile field names used in onPickerResult. An unknown key changes no
     * view, although onPickerResult still saves it, and "soulTag" with null values is ignored.
     */
    public final void updateField(String typePath, String text, List<String> values) {
        switch (typePath) {
            case "highly": binding.tvUserHeight.setText(text); break;
            case "weight": binding.tvUserWight.setText(text); break;
            case "purpose": binding.tvUserPurpose.setText(text); break;
            case "emotionalStatus": binding.userMarriage.setText(text); break;
            case "receivingDate": binding.tvUserAppointment.setText(text); break;
            case "educationBackground": binding.tvUserEducation.setText(text); break;
            case "job": binding.tvUserJob.setText(text); break;
            case "monthlyIncome": binding.tvUserIncome.setText(text); break;
            case "homeAddress": binding.tvUserHometown.setText(text); break;
            case "living": binding.tvLivingSituation.setText(text); break;
            case "cohabitation": binding.tvCohabitation.setText(text); break;
            case "buyCar": binding.tvBuyCar.setText(text); break;
            case "buyHome": binding.tvBuyHourse.setText(text); break;
            case "soulTag":
                if (values != null) {
                    soulTags.clear();
                    soulTags.addAll(values);
                    bindSoulTags(soulTags);
                }
                break;
        }
    }

    public final void bindSoulTags(List<String> tags) {
        List<LabelData> stringList = new ArrayList<>();
        if (tags != null && !tags.isEmpty()) {
            for (int i = 0; i < tags.size(); i++) {
                stringList.add(new LabelData(tags.get(i), Color.parseColor("#181818"), R.drawable.bg_user_profile_radius8));
            }
        }
        if (stringList.size() < 6) {
            stringList.add(new LabelData("填选标签", Color.parseColor("#99181818"), R.drawable.bg_user_profile_radius8, R.mipmap.ic_add_label, 3, AutoSizeUtils.dp2px(this, 6)));
        }
    }

    /**
     * Gender 2 gets the women's age badge style; every other value, including 0, gets the men's.
     */
    public final void bindBasicInfo(UserProfileInfoResponse user) {
        if (user.getUserBase().getGender() == 2) {
            binding.ivAge.setImageResource(R.mipmap.ic_detail_women);
            binding.llAge.setBackgroundResource(R.drawable.bg_age_women_radius8);
            binding.tvAge.setTextColor(Color.parseColor("#FF86B1"));
        }else {
            binding.ivAge.setImageResource(R.mipmap.ic_detail_man);
            binding.llAge.setBackgroundResource(R.drawable.bg_age_man_radius8);
            binding.tvAge.setTextColor(Color.parseColor("#86B1FF"));
        }
        // Age is derived only from a birthday containing "-", otherwise "未知" is shown. The zodiac
        // needs the birthday to parse strictly as yyyy-MM-dd, or it is hidden.
        if (user.getUserBase() != null && !TextUtils.isEmpty(user.getUserBase().getBirthday()) && user.getUserBase().getBirthday().contains("-")) {
            binding.tvAge.setText(DateUtils.getYearsSince(user.getUserBase().getBirthday()));
        } else {
            binding.tvAge.setText("未知");
        }
        if (!TextUtils.isEmpty(user.getUserBase().getBirthday()) && TimeUtils.string2Date(user.getUserBase().getBirthday(), "yyyy-MM-dd") != null) {
            String zodiac = TimeUtils.getZodiac(user.getUserBase().getBirthday(), new SimpleDateFormat("yyyy-MM-dd"));
            binding.tvZodiac.setText(zodiac);
            binding.tvZodiac.setVisibility(View.VISIBLE);
        } else {
            binding.tvZodiac.setVisibility(View.GONE);
        }
        // The last city shows only when non-empty; otherwise the address view is removed from
        // layout.
        if (!StringUtils.isEmpty(user.getUserBase().getLastCity())) {
            binding.tvAddress.setText(user.getUserBase().getLastCity());
            binding.tvAddress.setVisibility(View.VISIBLE);
        }else{
            binding.tvAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Every detail TextView goes through formatField, so empty values read "--" and the pickers in
     * onViewClick later see that text.
     */
    public void bindDetailFields(UserProfileInfoResponse user) {
        binding.tvUserHeight.setText(formatField(user.getUserBase().getHighly()));
        binding.tvUserWight.setText(formatField(user.getUserBase().getWeight()));
        binding.tvUserPurpose.setText(formatField(user.getUserBase().getPurpose()));
        binding.userMarriage.setText(formatField(user.getUserBase().getEmotionalStatus()));
        binding.tvUserAppointment.setText(formatField(user.getUserBase().getReceivingDate()));
        binding.tvUserEducation.setText(formatField(user.getUserBase().getEducationBackground()));
        String job = user.getUserBase().getJob();
        binding.tvUserJob.setText(formatField(job));
        binding.tvUserIncome.setText(formatField(user.getUserBase().getMonthlyIncome()));
        binding.tvUserHometown.setText(formatField(user.getUserBase().getHomeAddress()));
        binding.tvLivingSituation.setText(formatField(user.getUserBase().getLiving()));
        binding.tvCohabitation.setText(formatField(user.getUserBase().getCohabitation()));
        binding.tvBuyCar.setText(formatField(user.getUserBase().getBuyCar()));
        binding.tvBuyHourse.setText(formatField(user.getUserBase().getBuyHome()));

        // Under the new UI the copy button is hidden and three badges show, from the same sources
        // as onAuthStatusSynced: real-person check, real-name check and a non-empty phone.
        if (AppConfig2.getUseNewUi()) {
            binding.tvCopy.setVisibility(View.GONE);
            binding.authImageLayout.setVisibility(View.VISIBLE);
            binding.authNameLayout.setVisibility(View.VISIBLE);
            binding.mobileNameLayout.setVisibility(View.VISIBLE);
            binding.authLayout.setVisibility(View.VISIBLE);
            binding.authLayout.setVisibility(View.VISIBLE);

            if (TimeFormatUtils.hasRealCertification()) {
                binding.avatarAuthImage.setImageResource(R.mipmap.ic_auth_avatar);
                binding.avatarAuthStatusImage.setImageResource(R.mipmap.ic_auth_right);
                binding.avatarAuthText.setText("头像已认证");
            } else {
                binding.avatarAuthImage.setImageResource(R.mipmap.ic_auth_avatar_failed);
                binding.avatarAuthStatusImage.setImageResource(R.mipmap.ic_auth_failed);
                binding.avatarAuthText.setText("头像未认证");
            }

            if (TimeFormatUtils.hasRealName()) {
                binding.nameAuthImage.setImageResource(R.mipmap.ic_auth_name);
                binding.nameAuthStatusImage.setImageResource(R.mipmap.ic_auth_right);
                binding.nameAuthText.setText("实名已认证");
            } else {
                binding.nameAuthImage.setImageResource(R.mipmap.ic_auth_name_failed);
                binding.nameAuthStatusImage.setImageResource(R.mipmap.ic_auth_failed);
                binding.nameAuthText.setText("实名未认证");
            }

            if (!TextUtils.isEmpty(UserInfo.getInstance().getPhone())) {
                binding.mobileAuthImage.setImageResource(R.mipmap.ic_auth_mobile);
                binding.mobileAuthStatusImage.setImageResource(R.mipmap.ic_auth_right);
                binding.mobileAuthText.setText("手机已认证");
            } else {
                binding.mobileAuthImage.setImageResource(R.mipmap.ic_auth_mobile_failed);
                binding.mobileAuthStatusImage.setImageResource(R.mipmap.ic_auth_failed);
                binding.mobileAuthText.setText("手机未认证");
            }

            // With introduction content, the inline text and photo are hidden and the separate
            // introduction card is shown. Its image opens the viewer only when introduceUrl is
            // non-empty, with a 500 debounce interval; the lambda returns null to fit the
            // listener's function type.
            if (user.getUserBase() != null && !TextUtils.isEmpty(user.getUserBase().getIntroduceContent())) {
                introduceContent = user.getUserBase().getIntroduceContent();
                introduceUrl = user.getUserBase().getIntroduceUrl();
                introduceSyncMoment = user.getUserBase().getIntroduceSyncMoment();
                introduceState = user.getUserBase().getIntroduceState();

                binding.inductionSelfTv.setVisibility(View.GONE);
                binding.inductionContentTv.setText(user.getUserBase().getIntroduceContent());
                binding.myPhotoIv.setVisibility(View.GONE);
                GlideImageLoader.loadRounded(this, user.getUserBase().getIntroduceUrl(), binding.myPhotoIv, 8);

                binding.introduceLayout.setVisibility(View.VISIBLE);
                binding.introduceContentTv.setText(user.getUserBase().getIntroduceContent());
                GlideImageLoader.loadNoTransform(App.getStoredContext(), introduceUrl, binding.introduceIv);
                if (user.getUserBase() != null && !TextUtils.isEmpty(introduceUrl)) {
                    binding.introduceLayout.setVisibility(View.VISIBLE);
                    binding.introduceIv.setOnClickListener(new DebouncedClickListener(500, v -> {
                        showIntroduceViewer();
                        return null;
                    }));
                }
            }
        }
    }

    /**
     * Single-image viewer for introduceUrl that animates from introduceIv; it reads the fields
     * that the last profile load stored.
     */
    public final void showIntroduceViewer() {
        MyImageViewerPopupView viewerPopup = new CustomImageViewerPopup(this);
        viewerPopup.setSingleSrcView(binding.introduceIv,introduceUrl);
        viewerPopup.setImageLoader(new ImageViewerLoader());
        viewerPopup.isShowSaveButton(false);
        viewerPopup.isShowIndicator(false);
        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(viewerPopup)
                .show();
    }

    /**
     * No interviews shows the prompt text, whose click opens the interview editor. Otherwise a new
     * horizontal list replaces the previous adapter with the delete control shown.
     */
    public final void bindInterviews(UserProfileInfoResponse user) {
        if (user.getUserInterviews() == null || user.getUserInterviews().isEmpty()) {
            binding.interviewRcv.setVisibility(View.GONE);
            binding.interviewTv.setVisibility(View.VISIBLE);
        } else {
            binding.interviewRcv.setVisibility(View.VISIBLE);
            binding.interviewTv.setVisibility(View.GONE);
            interviewAdapter = new InterviewAdapter(R.layout.item_interview_detail);
            interviewAdapter.setHideDelete(false);
            interviewAdapter.setList(user.getUserInterviews());
            LinearLayoutManager interviewLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            binding.interviewRcv.setLayoutManager(interviewLinearLayoutManager);
            binding.interviewRcv.setAdapter(interviewAdapter);
        }
    }

    @Override
    public void onPause() {
        // Playback is stopped before the superclass pause.
        stopVoice();
        super.onPause();
    }

    @Override
    public void initPresenter() {
        // Reuses an existing presenter and attaches this view to it on every call.
        if (presenter == null) {
            presenter = new ProfilePresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onResume() {
        // Both requests are made on every resume, so returning from the album, introduction or
        // certification screens reloads the whole screen.
        super.onResume();
        presenter.syncAuthStatus(this, App.ipAddress, 0);
        presenter.loadUserProfile(this);
    }

    public void showDeclarationDialog() {
        // A second tap while the dialog is showing is ignored; otherwise a new dialog opens with
        // the current label text and saves through updateDeclaration on confirm.
        if (declarationDialog != null && declarationDialog.isShowing()) {
            return;
        }
        declarationDialog = new InputDialog(this);
        declarationDialog.setContent(binding.declarationTv.getText().toString());
        declarationDialog.setOnConfirmListener(this::updateDeclaration);
        declarationDialog.show();
    }

    /**
     * The RGB of the input color is ignored and the result is always white; only the alpha is
     * scaled and truncated. For example, alpha 255 times 0.3 gives 76.5, returned as 76.
     */
    public int withAlpha(int color, float alpha) {
        int originalAlpha = Color.alpha(color);
        int newAlpha = (int) (originalAlpha * alpha);  // 按比例改变透明度
        return Color.argb(newAlpha, 255, 255, 255);  // 返回白色，仅透明度按比例变化
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the introduction editor, request 10005, marks the introduction
        // as under review so later taps show the review toast; a later load carrying introduction
        // content replaces this value.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10005) {
                introduceState = 0;
            }
        }
    }
}
