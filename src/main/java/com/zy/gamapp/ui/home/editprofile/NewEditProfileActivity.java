/*
 * Profile-editing screen that loads the signed-in user's profile through the presenter and spreads
 * it into row views, the interest lists and several review-status fields. Edits go back to the
 * server in two ways. Pickers and pop-ups usually write the chosen value into its row first and
 * then save that one field through EditUserInfoViewModel.saveUserInfo. Album, interview,
 * cover-video and avatar changes instead send a full snapshot through submitProfile. Because of
 * this, the row texts also serve as the current profile state that addIncompleteItems,
 * scrollToFirstIncompleteItem and submitProfile read back. Review states for the avatar, nickname,
 * declaration, voice signature and cover video decide which editors may open.
 */
package com.zy.gamapp.ui.home.editprofile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.yalantis.ucrop.UCrop;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.business.DailyWholeData;
import com.zy.gamapp.business.TaskItem;
import com.zy.gamapp.databinding.NewEditProfileDataBinding;
import com.zy.gamapp.dialogs.AddLabelPopWindow;
import com.zy.gamapp.dialogs.BirthDayPickerDialog;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.dialogs.DoublePicker;
import com.zy.gamapp.dialogs.HeadImageUploadDialog;
import com.zy.gamapp.dialogs.InputDialog;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.helper.MediaPlayerHelper;
import com.zy.gamapp.model.ProfileData;
import com.zy.gamapp.model.responseBean.InterviewBean;
import com.zy.gamapp.model.responseBean.PhotoAlbumResponse;
import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.mine.covervideo.CoverVideoActivity;
import com.zy.gamapp.ui.mine.editInfo.EditHobbyPickerDialog;
import com.zy.gamapp.ui.mine.editInfo.EditInfoOptions;
import com.zy.gamapp.ui.mine.editInfo.EditInfoPagerAdapter;
import com.zy.gamapp.ui.mine.editInfo.EditInfoPickerDialog;
import com.zy.gamapp.ui.mine.editInfo.EditUserInfoViewModel;
import com.zy.gamapp.ui.words.RecordVoiceBottomSheetFragment;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.ImageCompressUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.widgets.MineHobbyItemView;
import com.zy.gamlib.base.utils.StrUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The callbacks showUserProfile, onBaseUpdated, onUploadSuccess, onSaveFailed and onError each
 * hide the loading indicator that onCreate or the avatar upload shows. A new callback that follows
 * a showLoading call should do the same, or the indicator stays on screen.
 */
public class NewEditProfileActivity extends BaseActivity<NewEditProfileDataBinding, EditProfilePresenter2> implements ProfileInfoView {

    public String tag = NewEditProfileActivity.class.getSimpleName();
    public InterviewAdapter interviewAdapter;
    /**
     * The five interest lists are cleared and refilled, never reassigned. showHobbyPicker receives
     * them by reference and edits them in place, and saveInterests and submitProfile send these
     * same list objects.
     */
    public List<String> hobbies = new ArrayList<>();  //爱好
    public List<String> sports = new ArrayList<>();  //运动
    public List<String> foods = new ArrayList<>();  //食物
    public List<String> music = new ArrayList<>();  //音乐
    public List<String> movies = new ArrayList<>();  //电影
    /**
     * Filled from the profile and from picker results of type "soulTag". Unlike the row-backed
     * fields it has no view, so submitProfile reads it directly.
     */
    public List<String> soulTags = new ArrayList<>();  //个性标签
    /**
     * Compressed copy of the last cropped avatar, which is the file handed to
     * presenter.uploadAvatar. It is assigned even when compression returns null, so it may hold
     * null or a file that failed to be created.
     */
    public File headFile;
    /**
     * Backing list for interviewAdapter. onDeleteInterview removes rows from it by adapter
     * position, so its order must match the adapter's.
     */
    public List<InterviewBean.Interview> interviews = new ArrayList<>();
    public boolean scrollToHobby;   //跳转至爱好部分
    /**
     * Parsed from a string extra. A value of 90 or more makes showUserProfile scroll to the
     * bottom, unless scrollToHobby takes precedence.
     */
    public int scrollLocation;    //定位到对应资料位置
    public String introduceUrl;
    /**
     * Null until showUserProfile runs. onClick refuses every click before then, because the
     * pickers and addIncompleteItems read userProfile.getUserBase().getGender().
     */
    public UserProfileInfoResponse userProfile;
    public InputDialog inputDialog;
    public String headImgUrl;   //头像url
    /**
     * Avatar review state: -1 means none uploaded, 0 means under review and 1 means approved. A
     * value of 0 makes onHeadClick refuse to open the upload dialog.
     */
    public int headImgAuthStatus = -1;    //头像认证状态
    /**
     * Snapshot taken in onUploadSuccess before the new URL is applied. onSaveFailed restores from
     * it if the follow-up profile save fails.
     */
    public String previousHeadUrl;   //上一次头像url
    public int previousHeadStatus = -1; //上一次头像认证状态
    /**
     * True from onUploadSuccess until onBaseUpdated or onSaveFailed. Only while it is true does
     * onSaveFailed roll the avatar back.
     */
    public boolean headImgUploading;   //头像是否正在上传中
    /**
     * A value of 2 makes onHeadClick refuse avatar changes.
     */
    public int realityAuthStatus = -1; //真人认证状态
    public String voiceSignUrl;  //语音签名url
    public long voiceDuration;  //语音签名时长
    public String nickName;  //昵称
    /**
     * A value of 1 means the nickname is under review; the nickname row then shows a toast instead
     * of the editor.
     */
    public int nickNameStatus;  //昵称状态
    /**
     * A value of 1 means under review and blocks showDeclarationEditor. A value of 2 suppresses
     * the declaration reward label in showDailyData.
     */
    public int declarationStatus;  //交友宣言状态
    public String sourceIn = "";
    public PhotoAlbumAdapter photoAlbumAdapter;  //相册
    public List<PhotoAlbumResponse.PhotoAlbum> albums = new ArrayList<>();
    public DeleteDialog deleteDialog;
    /**
     * "0" means under review (recording is blocked) and "1" means approved (the only state that
     * can play). "2" means rejected. Any other value, including the "3" default, is treated as not
     * set by updateVoiceStatusView.
     */
    public String voiceSignStatus = "3";  //语音签名状态
    /**
     * Null means no cover video. Its status 0 means under review and blocks openCoverVideo; 1
     * means approved and 2 means rejected.
     */
    public UserProfileInfoResponse.UserBaseBean.CoverVideo coverVideo;  //封面视频
    /**
     * Completion percentage. It is updated by showUserProfile, the view-model save callback and
     * onBaseUpdated. Below 100, onBackPressed shows the unfinished dialog. In onDestroy a non-male
     * user's event is gated on a value above 40.
     */
    public double dataDegree;  //资料完成度
    public EditUserInfoViewModel editInfoViewModel;
    /**
     * -1 until the profile arrives. Set to 0 after a self-introduction result with request code
     * 10005.
     */
    public int introduceState = -1;

    /**
     * Every start and stop call is guarded against null, so playback still works when no animation
     * is attached.
     */
    public AnimationDrawable audioAnimation;
    /**
     * Toggled by playVoiceSign, stopAudioPlayback and the player's completion listener. The play
     * row uses it to decide between starting and stopping.
     */
    public boolean isPlayingAudio;

    /**
     * These dialogs are kept in fields so showBirthdayPicker can avoid opening a second picker and
     * onDestroy can dismiss them before the window goes away.
     */
    public BirthDayPickerDialog birthDayPickerDialog;
    public DoublePicker doublePicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_edit_profile;
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.setStatusBarView(this, new View[]{binding.topView});
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).fitsSystemWindows(false).transparentStatusBar().init();
        PointReporter.INSTANCE.recordEvent("editpage");
        // The view model is created before the save callback and the result observer are attached
        // further down, since both dereference it.
        editInfoViewModel = new ViewModelProvider(this).get(EditUserInfoViewModel.class);
        initHobbyItems();
        // Reward labels depend on the review states that showUserProfile sets. Whichever response
        // arrives first decides whether, for example, the declaration reward sees
        // declarationStatus still at its default 0.
        presenter.loadDailyData(this);
        presenter.syncAuthStatus(this, App.ipAddress, 0);
        // This is a provisional gender label from local user info. showUserProfile overwrites it
        // from the server value, where 2 means female.
        binding.genderItem.setRightText(UserInfo.getInstance().isMan() ? "男" : "女");
        initPhotoAlbum();
        initInterviewList();
        // The cover-video row is only shown for non-male users. The rest of the cover-video code
        // still runs for everyone.
        if (!UserInfo.getInstance().isMan()) {
            binding.videoRl.setVisibility(View.VISIBLE);
        }
        sourceIn = getIntent().getStringExtra("source_in");
        scrollToHobby = getIntent().getBooleanExtra("scrollHobby", false);
        // No builder in this class sets "scrollLocation", so only callers that build their own
        // intent can trigger the scroll to the bottom.
        scrollLocation = TimeFormatUtils.parseIntOrZero(getIntent().getStringExtra("scrollLocation"));
        // Paired with hideLoading in showUserProfile or onError, whichever the profile request
        // ends with.
        showLoading();
        presenter.loadUserProfile(this);
        // 相册列表抬手时转为整块区域的点击
        binding.photoAlbumRcv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false leaves the event to the RecyclerView, so scrolling still works.
                // Every finger lift inside the grid also fires the container's click, which
                // onClick routes to the album screen with request code 10003.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    binding.photoAlbumRv.performClick();
                }
                return false;
            }
        });
        // This listener only shows a toast. showUserProfile and updateDeclaration install similar
        // toast listeners when the declaration is under review.
        binding.declarationRl.setOnClickListener(view -> showDeclarationReviewingToast(view));
        // Runs after each successful single-field save, with the new completion percentage and the
        // exact map that was saved. It mirrors the saved keys into review state so that later
        // clicks are blocked. For example, saving {"nickName": …} sets nickNameStatus to 1, and
        // the nickname row then answers with a "under review" toast.
        editInfoViewModel.setSaveCallback(new Function2<Float, Map<String, ? extends Object>, Unit>() {
            @Override
            public Unit invoke(Float degree, Map<String, ?> savedMap) {
                Log.d(tag, "invoke: 资料完成度" + degree);
                dataDegree = degree.floatValue();
                binding.profileDegreeTv.setText("资料完成度" + degree + "%");
                binding.pbInfoComplete.setProgress(degree.intValue());
                // The row is refreshed from the nickName field, which setNickName filled when the
                // editor was confirmed.
                if (savedMap.containsKey("nickName")) {
                    nickNameStatus = 1;
                    binding.ivNickState.setVisibility(View.VISIBLE);
                    binding.nicknameItem.setText(nickName);
                }
                if (savedMap.containsKey("declaration")) {
                    declarationStatus = 1;
                    binding.declarationStatusTv.setText("审核中");
                    binding.declarationTv.setText(savedMap.get("declaration").toString());
                }
                // The avatar only enters review here for real-person-certified users. For others
                // the displayed status is left unchanged.
                if (savedMap.containsKey("headImgUrl") && TimeFormatUtils.isRealCertified()) {
                    headImgUrl = savedMap.get("headImgUrl").toString();
                    headImgAuthStatus = 0;
                    binding.headMaskImg.setVisibility(View.VISIBLE);
                    binding.headStatusTv.setVisibility(View.VISIBLE);
                    binding.headStatusTv.setText("审核中");
                }
                return null;
            }
        });
        binding.declarationTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Once the declaration has text, the arrow and the "write a signature" prompt are
                // hidden and a small edit icon is shown. Clearing the text restores the prompt.
                if (editable != null && editable.length() > 0) {
                    binding.declarationRightIv.setVisibility(View.GONE);
                    binding.tvEditSign.setVisibility(View.GONE);
                    binding.ivEditIcon2.setVisibility(View.VISIBLE);
                } else {
                    binding.declarationRightIv.setVisibility(View.VISIBLE);
                    binding.tvEditSign.setVisibility(View.VISIBLE);
                    binding.ivEditIcon2.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        // Each save result only hides the loading indicator; the field-specific updates happen in
        // the save callback above.
        editInfoViewModel.getSaveResult().observe(this, s -> onAuthStatusChanged(s));
        // Every listed id is routed to onClick. Ids with no case there, such as profile_reward_tv,
        // do nothing beyond the loading check.
        setOnClickListeners(new int[]{R.id.preview_btn, R.id.head_img,
                R.id.head_rl, R.id.declaration_right_iv,
                R.id.voice_rl, R.id.declaration_rl,
                R.id.photo_album_rv, R.id.play_audio_parent_rl,
                R.id.nickname_item, R.id.gender_item,
                R.id.birthday_item, R.id.profile_reward_tv,
                R.id.height_item, R.id.weight_item,
                R.id.purpose_item, R.id.emotion_state_item,
                R.id.appointment_opinion_item, R.id.education_item,
                R.id.video_rl, R.id.profession_item,
                R.id.income_item, R.id.hometown_item,
                R.id.living_situation_item, R.id.cohabitation_item,
                R.id.buy_hourse_item, R.id.buy_car_item,
                R.id.hobby_item, R.id.sport_item, R.id.food_item,
                R.id.music_item, R.id.movie_item});
        // The back button goes through onBackPressed so that the unfinished-profile dialog also
        // applies to it.
        binding.backBtn.setOnClickListener(view -> onBackClick(view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Male users always post event 40 carrying sourceIn. Other users post event 75 only when
        // completion is above 40, so 40.0 posts nothing while 40.5 does.
        if (UserInfo.getInstance().isMan()) {
            EventBus.getDefault().post(new MessageEvent(40, sourceIn));
        } else {
            if (dataDegree > 40) {
                EventBus.getDefault().post(new MessageEvent(75));
            }
        }
        // The observer is bound to this lifecycle owner; removing it here stops the destroyed
        // screen from receiving further save results.
        editInfoViewModel.getSaveResult().removeObservers(this);
        EventBus.getDefault().post(new MessageEvent(12));
        // Dismissing before dropping the references keeps the pop-ups from outliving the activity
        // window they were attached to.
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        if (birthDayPickerDialog != null) {
            birthDayPickerDialog.dismiss();
        }
        if (doublePicker != null) {
            doublePicker.dismiss();
        }
        inputDialog = null;
        birthDayPickerDialog = null;
        doublePicker = null;
    }

    /**
     * Sticky delivery means an event posted before this screen registered still arrives once it
     * does. A type 137 event sent just before opening the screen therefore opens the avatar dialog
     * on arrival.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 135) { //提示完善交友宣言
            showDeclarationEditor();
        } else if (event.getType() == 136) {
            openCoverVideo();
        } else if (event.getType() == 137) {
            onHeadClick();
        } else if (event.getType() != 166 && event.getType() == 174) {
            presenter.loadUserProfile(this);
        }
    }

    /**
     * The sourceIn value is read back in onCreate. The value "PreviewActivity" opens the
     * incomplete-info picker after loading, and sourceIn is also forwarded with event 40 on
     * destroy.
     */
    public static Intent getStartIntentFromSource(Context context, String sourceIn) {
        Intent intent = new Intent(context, NewEditProfileActivity.class);
        intent.putExtra("source_in", sourceIn);
        return intent;
    }

    /**
     * With scrollHobby set, showUserProfile scrolls by the movie row's window y position once the
     * data has been drawn into the rows.
     */
    public static Intent getStartIntentForHobby(Context context, String sourceIn, boolean scrollHobby) {
        Intent intent = new Intent(context, NewEditProfileActivity.class);
        intent.putExtra("scrollHobby", scrollHobby);
        intent.putExtra("source_in", sourceIn);
        return intent;
    }

    /**
     * An existing presenter is reused rather than replaced, but onAttach runs either way so it
     * always points at this instance.
     */
    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new EditProfilePresenter2();
        }
        presenter.onAttach(this);
    }

    /**
     * Finishes directly instead of going through onBackPressed, which would reopen the unfinished
     * dialog while completion is below 100.
     */
    private void closeActivity() {
        finish();
    }

    /**
     * Carries no extras, so sourceIn becomes null and scrollHobby false. Neither the preview
     * auto-picker nor the hobby scroll happens.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, NewEditProfileActivity.class);
    }

    /**
     * Sets the fixed left titles and the label style of the five interest rows. ConvertUtils.sp2px
     * turns 12sp into pixels for the current density before the row applies it.
     */
    public void initHobbyItems() {
        //左侧固定标题
        binding.hobbyItem.setTvLeftText("爱好");  //爱好
        binding.sportItem.setTvLeftText("运动");  //运动
        binding.movieItem.setTvLeftText("追剧");  //电影
        binding.musicItem.setTvLeftText("音乐");  //音乐
        binding.foodItem.setTvLeftText("食物");  //食物
        //设置子内容大小
        binding.hobbyItem.setLableTextSize(ConvertUtils.sp2px(12f));
        binding.sportItem.setLableTextSize(ConvertUtils.sp2px(12f));
        binding.movieItem.setLableTextSize(ConvertUtils.sp2px(12f));
        binding.musicItem.setLableTextSize(ConvertUtils.sp2px(12f));
        binding.foodItem.setLableTextSize(ConvertUtils.sp2px(12f));
        binding.hobbyItem.setLabelTextColor(R.color.hobby_gary_txt);
        binding.hobbyItem.setLabelBackground(R.drawable.bg_gray_label);
        binding.sportItem.setLabelTextColor(R.color.hobby_gary_txt);
        binding.sportItem.setLabelBackground(R.drawable.bg_gray_label);
        binding.foodItem.setLabelTextColor(R.color.hobby_gary_txt);
        binding.foodItem.setLabelBackground(R.drawable.bg_gray_label);
        binding.musicItem.setLabelTextColor(R.color.hobby_gary_txt);
        binding.musicItem.setLabelBackground(R.drawable.bg_gray_label);
        binding.movieItem.setLabelTextColor(R.color.hobby_gary_txt);
        binding.movieItem.setLabelBackground(R.drawable.bg_gray_label);
    }

    @Override
    public void onClick(View v) {
        // Every case below either reads userProfile directly or opens a picker that does. Clicks
        // that arrive before showUserProfile only show a "loading" toast.
        if (userProfile == null) {
            ToastUtil.toastShortMessage("正在加载数据");
            return;
        }
        switch (v.getId()) {
            case R.id.head_rl:
            case R.id.head_img:   //修改头像
                onHeadClick();
                break;
            case R.id.preview_btn:
                startActivity(ProfilePreviewActivity.newIntent(this));
                break;               //预览
            case R.id.declaration_right_iv:
            case R.id.declaration_rl:
                showDeclarationEditor();
                break;                 //交友宣言编辑
            case R.id.voice_rl: {   //语音
                // The real-name or certification check runs first. Only after it passes can a
                // voice signature that is under review ("0") block a new recording.
                if (!TimeFormatUtils.checkRealNameOrCertified(this)){return;}
                if (voiceSignStatus.equals("0")) {
                    ToastUtil.toastShortMessage("语音正在审核，无法录制新的语音");
                    return;
                }
                // The bottom sheet receives this activity and opens directly in recording mode.
                RecordVoiceBottomSheetFragment fragment = new RecordVoiceBottomSheetFragment(this);
                fragment.setRecording(true);
                fragment.show(getSupportFragmentManager(), "RecordVoiceBottomSheetFragment");
                break;
            }
            case R.id.video_rl:   //视频
                if (!TimeFormatUtils.checkRealNameOrCertified(this)){return;}
                openCoverVideo();
                break;
            case R.id.photo_album_rv:
            case R.id.photo_album_rcv:   //相册
                if (!TimeFormatUtils.checkRealNameOrCertified(this)){return;}
                startActivityForResult(MyPhotoAlbumActivity.newIntent(this), 10003);
                break;
            case R.id.play_audio_parent_rl:   //播放音频
                if (!TimeFormatUtils.checkRealNameOrCertified(this)) {return;}

                // Playback only runs for an approved signature ("1"); other states ignore the tap
                // silently.
                if(!voiceSignStatus.equals("1")) return;

                // Playback is refused while a call, live viewing or a voice chat room is active,
                // so the voice signature never competes with those for audio.
                if (CallConfig.isSmallCalling) {
                    ToastUtil.toastShortMessage("您正在通话中，请稍后再尝试");
                    return;
                }
                if (LiveConstants.isInLive) {
                    ToastUtil.toastShortMessage("正在观看直播中，请稍后再尝试");
                    return;
                }
                if (Router.INSTANCE.isJoinTalkLiveRoom()){
                    ToastUtil.toastShortMessage("语音聊天中，无法使用此功能~");
                    return;
                }

                // The same row both starts and stops playback, depending on isPlayingAudio.
                if (isPlayingAudio) {
                    stopAudioPlayback();
                } else {
                    playVoiceSign(voiceSignUrl);
                }
                break;
            case R.id.nickname_item:   //昵称
                // A nickname under review cannot be edited. nickNameStatus becomes 1 from the
                // profile or right after a nickname save.
                if (nickNameStatus == 1) {
                    ToastUtil.toastShortMessage("昵称审核中");
                    return;
                }
                showNicknameEditor(nickName);
                break;
            case R.id.hobby_item: //爱好
                // The field list is passed as preSelectTags, and showHobbyPicker rewrites it in
                // place. The save on dismiss therefore sends the new selection without any further
                // copying.
                showHobbyPicker("爱好", "选择你的爱好，让TA更了解你~", Arrays.asList(ProfileData.hobbies), hobbies, binding.hobbyItem);
                break;
            case R.id.sport_item:  //运动爱好
                showHobbyPicker("运动", "选择你的运动，让TA更了解你~", Arrays.asList(ProfileData.sports), sports, binding.sportItem);
                break;
            case R.id.movie_item://电影爱好
                showHobbyPicker("电影", "选择你的电影，让TA更了解你~", Arrays.asList(ProfileData.movies), movies, binding.movieItem);
                break;
            case R.id.music_item: //音乐爱好
                showHobbyPicker("音乐", "选择你的音乐，让TA更了解你~", Arrays.asList(ProfileData.music), music, binding.musicItem);
                break;
            case R.id.food_item://食物爱好
                showHobbyPicker("食物", "选择你的食物，让TA更了解你~", Arrays.asList(ProfileData.foods), foods, binding.foodItem);
                break;
            case R.id.gender_item:
                ToastUtil.toastShortMessage("抱歉，性别不能修改");
                break;
            case R.id.birthday_item:
                showBirthdayPicker();
                break;
            case R.id.height_item: {
                // An empty height opens the multi-step picker, with height first and the other
                // missing fields after it. A filled height opens a single-step picker that edits
                // height alone.
                String height = binding.heightItem.getRightText();
                EditInfoPagerAdapter.EditInfoItem heightOption = EditInfoOptions.INSTANCE.createHighlyPicker(userProfile.getUserBase().getGender(),height);
                if(TextUtils.isEmpty(height)){
                    showEditInfoPicker(true,heightOption);
                }else{
                    showSingleEditInfoPicker(heightOption);
                }
                break;
            }
            case R.id.weight_item: {
                String weight = binding.weightItem.getRightText();
                EditInfoPagerAdapter.EditInfoItem weightOption = EditInfoOptions.INSTANCE.createWeightPicker(userProfile.getUserBase().getGender(),weight);
                if(TextUtils.isEmpty(weight)){
                    showEditInfoPicker(true,weightOption);
                }else{
                    showSingleEditInfoPicker(weightOption);
                }

                break;
            }
            case R.id.emotion_state_item: {
                String status = binding.emotionStateItem.getRightText();
                EditInfoPagerAdapter.EditInfoItem statusOption = EditInfoOptions.INSTANCE.createEmotionalStatusPicker(status);
                if(TextUtils.isEmpty(status)){
                    showEditInfoPicker(true,statusOption);
                }else{
                    showSingleEditInfoPicker(statusOption);
                }
                break;
            }
            case R.id.appointment_opinion_item: {
                String date = binding.appointmentOpinionItem.getRightText();
                EditInfoPagerAdapter.EditInfoItem dateOption = EditInfoOptions.INSTANCE.createReceivingDatePicker(date);
                if(TextUtils.isEmpty(date)){
                    showEditInfoPicker(true,dateOption);
                }else{
                    showSingleEditInfoPicker(dateOption);
                }
                break;
            }
            case R.id.education_item: {
                String educationLevel = binding.educationItem.getRightText();
                EditInfoPagerAdapter.EditInfoItem educationOption = EditInfoOptions.INSTANCE.createEducationPicker(educationLevel);
                if(TextUtils.isEmpty(educationLevel)){
                    showEditInfoPicker(true,educationOption);
                }else{
                    showSingleEditInfoPicker(educationOption);
                }
                break;
            }
            case R.id.profession_item: {
                String jobName = binding.professionItem.getRightText();
                if(!StringUtils.isEmpty(jobName)){
                    // A job is stored as "category-title". For example, "A-B" splits into two
                    // parts and preselects both, "A" preselects only the category, and "A-B-C" has
                    // three parts and opens an unselected picker.
                    String[] strings = jobName.split("-");
                    if(strings.length == 1){
                        showSingleEditInfoPicker(EditInfoOptions.INSTANCE.createJobPicker(strings[0],""));
                    }else if(strings.length == 2){
                        showSingleEditInfoPicker(EditInfoOptions.INSTANCE.createJobPicker(strings[0],strings[1]));
                    }else{
                        showSingleEditInfoPicker(EditInfoOptions.INSTANCE.createJobPicker("",""));
                    }
                }else{
                    showEditInfoPicker(true,EditInfoOptions.INSTANCE.createJobPicker("",""));
                }
                break;
            }

            case R.id.income_item: {
                String monthlyIncome = binding.incomeItem.getRightText();
                EditInfoPagerAdapter.EditInfoItem incomeOption = EditInfoOptions.INSTANCE.createMonthlyIncomePicker(monthlyIncome);
                if(TextUtils.isEmpty(monthlyIncome)){
                    showEditInfoPicker(true,incomeOption);
                }else{
                    showSingleEditInfoPicker(incomeOption);
                }
                break;
            }
            // These five fields are not part of addIncompleteItems, so they always open the
            // single-step picker, even when empty.
            case R.id.living_situation_item: {
                String living = binding.livingSituationItem.getRightText();
                showSingleEditInfoPicker(EditInfoOptions.INSTANCE.createLivingPicker(living));
                break;
            }
            case R.id.purpose_item: {
                String purpose = binding.purposeItem.getRightText();
                showSingleEditInfoPicker(EditInfoOptions.INSTANCE.createPurposePicker(purpose));
                break;
            }
            case R.id.cohabitation_item: {
                String cohabitation = binding.cohabitationItem.getRightText();
                showSingleEditInfoPicker(EditInfoOptions.INSTANCE.createCohabitationPicker(cohabitation));
                break;
            }
            case R.id.buy_hourse_item: {
                String buyHourse = binding.buyHourseItem.getRightText();
                showSingleEditInfoPicker(EditInfoOptions.INSTANCE.createBuyHomePicker(buyHourse));
                break;
            }
            case R.id.buy_car_item: {
                String buyCar = binding.buyCarItem.getRightText();
                showSingleEditInfoPicker(EditInfoOptions.INSTANCE.createBuyCarPicker(buyCar));
                break;
            }
            case R.id.hometown_item: {
                String userLocation = binding.hometownItem.getRightText();
                if(!StringUtils.isEmpty(userLocation)){
                    // Hometown follows the same split rule as the job row: one part preselects the
                    // first level only, two parts preselect both levels, and any other count opens
                    // the picker blank.
                    String[] strings = userLocation.split("-");
                    if(strings.length == 1){
                        showSingleEditInfoPicker(EditInfoOptions.INSTANCE.createHomeAddressPicker(strings[0],""));
                    }else if(strings.length == 2){
                        showSingleEditInfoPicker(EditInfoOptions.INSTANCE.createHomeAddressPicker(strings[0],strings[1]));
                    }else{
                        showSingleEditInfoPicker(EditInfoOptions.INSTANCE.createHomeAddressPicker("",""));
                    }
                }else{
                    showEditInfoPicker(true,EditInfoOptions.INSTANCE.createHomeAddressPicker("",""));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The pop-up has two hooks. Confirm only writes the text into the row through setDeclaration.
     * Dismiss calls updateDeclaration with the pop-up's string, and that call saves it and marks
     * the declaration as under review. The editor is blocked while declarationStatus is 1.
     */
    public void showDeclarationEditor() {
        if (declarationStatus == 1) {
            ToastUtil.toastShortMessage("个性签名审核中");
            return;
        }
        AddLabelPopWindow addLabelPopWindow = new AddLabelPopWindow(this);
        addLabelPopWindow.setBtnText("保存");
        addLabelPopWindow.setTitle1("你的个性签名？");
        addLabelPopWindow.setTitle2("写下关于你自己的一句话");
        // Existing text is prefilled so the user edits it rather than starting from an empty box.
        // The pop-up caps input at 30 characters.
        if (!binding.declarationTv.getText().toString().isEmpty()) {
            addLabelPopWindow.setContent(binding.declarationTv.getText().toString());
        }
        addLabelPopWindow.setMaxLength(30);
        addLabelPopWindow.setHintTxt("若有分歧，愿以理解化解；");
        addLabelPopWindow.setAddLabelListener(str -> { //编辑单个标签
            setDeclaration(str);
        });
        addLabelPopWindow.setOnDismissCallback(s -> updateDeclaration(s));
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.isDestroyOnDismiss(true);
        builder.asCustom(addLabelPopWindow).show();
    }

    /**
     * Confirm stores the text in the nickName field through setNickName. Dismiss then saves that
     * field through updateNickName, so closing without confirming sends the nickname that was
     * already there. Input is capped at 9 characters.
     */
    public final void showNicknameEditor(String str) {
        AddLabelPopWindow addLabelPopWindow = new AddLabelPopWindow(this);
        addLabelPopWindow.setBtnText("保存");
        addLabelPopWindow.setContent(str);
        addLabelPopWindow.setMaxLength(9);
        addLabelPopWindow.setHintTxt("请输入昵称");
        addLabelPopWindow.setAddLabelListener(str1 -> { //编辑单个标签
            setNickName(str1);
        });
        addLabelPopWindow.setOnDismissCallback(s -> updateNickName(s));
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.isDestroyOnDismiss(true);
        builder.asCustom(addLabelPopWindow).show();
    }

    /**
     * The completion listener clears the flag and stops the animation when the clip ends on its
     * own. The flag and animation are set right after the play call, so the next tap on the row
     * stops playback.
     */
    public final void playVoiceSign(String url) {
        MediaPlayerHelper.getInstance(this).play(url, false, false, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopAudioAnimation();
                isPlayingAudio = false;
            }
        },null);
        startAudioAnimation();
        isPlayingAudio = true;
    }

    /**
     * Starts the voice animation if one is attached; does nothing otherwise.
     */
    public void startAudioAnimation() {
        //播放音频动画
        if (audioAnimation != null) {
            audioAnimation.start();
        }
    }

    /**
     * The isRunning check skips stop when the animation is idle or was never started.
     */
    public void stopAudioAnimation() {
        if (audioAnimation != null && audioAnimation.isRunning()) {
            audioAnimation.stop();
        }
    }

    /**
     * Also called from onPause, so leaving the screen stops the sound and resets the toggle for
     * the next visit.
     */
    public final void stopAudioPlayback() {
        MediaPlayerHelper.getInstance(this).stop2();
        //停止播放音频动画
        stopAudioAnimation();
        isPlayingAudio = false;
    }

    /**
     * The certification dialog check must pass first. With no cover video the editor opens empty;
     * one under review (status 0) is blocked, and otherwise the existing video is passed in for
     * replacement.
     */
    public final void openCoverVideo() {
        if (!TimeFormatUtils.checkCertificationDialog(this)) {
            return;
        }
        if (coverVideo == null) {   //未设置
            CoverVideoActivity.start(this, null);
        } else {
            if (coverVideo.getStatus() == 0) { //审核中
                ToastUtil.toastShortMessage("封面视频审核中");
                return;
            }
            CoverVideoActivity.start(this, coverVideo);
        }
    }

    /**
     * Shares the declarationStatusTv label to show the voice review result. The reward tag is
     * shown only when it already holds non-blank text and the voice is not approved. An approved
     * voice ("1") always hides it.
     */
    public void updateVoiceStatusView(String status) {
        switch (status) {
            case "0":  //审核中
                binding.declarationStatusTv.setVisibility(View.VISIBLE);
                binding.declarationStatusTv.setText("审核中");
                binding.audioPlayView.setVisibility(View.VISIBLE);
                binding.ivEditIcon.setVisibility(View.VISIBLE);
                binding.voiceChangeIv.setVisibility(View.GONE);
                binding.tvVoiceTips.setVisibility(View.GONE);
                if (!binding.voiceRewardTv.getText().toString().isBlank()) {
                    binding.voiceRewardTv.setVisibility(View.VISIBLE);
                }
                break;

            case "1":  //审核成功，可播放当前语音
                binding.declarationStatusTv.setVisibility(View.GONE);
                binding.audioPlayView.setVisibility(View.VISIBLE);
                binding.ivEditIcon.setVisibility(View.VISIBLE);
                binding.voiceChangeIv.setVisibility(View.GONE);
                binding.tvVoiceTips.setVisibility(View.GONE);
                binding.voiceRewardTv.setVisibility(View.GONE);
                break;

            case "2":
                binding.declarationStatusTv.setVisibility(View.VISIBLE);
                binding.declarationStatusTv.setText("审核不通过");
                binding.audioPlayView.setVisibility(View.VISIBLE);
                binding.ivEditIcon.setVisibility(View.VISIBLE);
                binding.voiceChangeIv.setVisibility(View.GONE);
                binding.tvVoiceTips.setVisibility(View.GONE);
                if (!binding.voiceRewardTv.getText().toString().isBlank()) {
                    binding.voiceRewardTv.setVisibility(View.VISIBLE);
                }
                break;
            default:  //未设置
                binding.declarationStatusTv.setVisibility(View.GONE);
                binding.audioPlayView.setVisibility(View.GONE);
                binding.ivEditIcon.setVisibility(View.GONE);
                binding.voiceChangeIv.setVisibility(View.VISIBLE);
                binding.tvVoiceTips.setVisibility(View.VISIBLE);
                if (!binding.voiceRewardTv.getText().toString().isBlank()) {
                    binding.voiceRewardTv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Returns early while a picker is already showing. A picked date is written into the row and
     * then saved as the only key in the map.
     */
    public void showBirthdayPicker() {
        if (birthDayPickerDialog != null && birthDayPickerDialog.isShow()) {
            return;
        }
        birthDayPickerDialog = new BirthDayPickerDialog(this);
        birthDayPickerDialog.setListener(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                binding.birthdayItem.setRightText(s);
                ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                arrayMap.put("birthday", s);
                editInfoViewModel.saveUserInfo(arrayMap);
                return null;
            }
        });
        String birthday = binding.birthdayItem.getRightText();
        // The current birthday presets the wheels only when it yields an age from 18 to 80. For
        // example, "1995-06-15" presets year 1995, month 6 and day 15 if that age is in range;
        // otherwise the picker keeps its own defaults.
        if (!TextUtils.isEmpty(birthday) && birthday.contains("-")) { //年龄在有效范围内时，以当前生日作为初始年月日
            int age = DateTimeUtil.getIntAgeByBirthDay(birthday);
            if (age <= 80 && age >= 18) {
                String[] items = birthday.split("-");
                birthDayPickerDialog.setInitYear(Integer.parseInt(items[0]));
                birthDayPickerDialog.setInitMonth(Integer.parseInt(items[1]));
                birthDayPickerDialog.setInitDay(Integer.parseInt(items[2]));
            }
        }
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.navigationBarColor(Color.BLACK)
                .asCustom(birthDayPickerDialog)
                .show();
    }

    /**
     * Sends all five interest lists together, whichever one changed, so the server receives a
     * consistent set.
     */
    private void saveInterests() {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("hobby", hobbies);
        arrayMap.put("likeMovement", sports);
        arrayMap.put("likeEat", foods);
        arrayMap.put("likeMusic", music);
        arrayMap.put("likeMovie", movies);
        editInfoViewModel.saveUserInfo(arrayMap);
    }

    /**
     * Confirm updates both the row and the caller's list in place. Saving happens on dismiss,
     * which also runs when the picker is closed without confirming; in that case the unchanged
     * lists are simply sent again.
     */
    public void showHobbyPicker(String title, String des, List<String> labelData, List<String> preSelectTags, MineHobbyItemView hobbyItemView) {
        EditHobbyPickerDialog hobbyPickerDialog = new EditHobbyPickerDialog(this);
        hobbyPickerDialog.setMainTips(title);
        hobbyPickerDialog.setSubTips(des);
        hobbyPickerDialog.setTags(labelData);
        hobbyPickerDialog.setClickedTags(preSelectTags); // 设置已经选中的标签
        hobbyPickerDialog.setOnHobbyListener(new EditHobbyPickerDialog.HobbyListener() {
            @Override
            public void onHobbyConfirmed(List<String> tags) {
                // The row gets its own copy, so clearing preSelectTags in the next steps does not
                // empty the list the row is displaying.
                List<String> newHobbies = new ArrayList<>();
                newHobbies.addAll(tags);
                hobbyItemView.setRcvVisible(true);
                hobbyItemView.setData(newHobbies);
                preSelectTags.clear();
                preSelectTags.addAll(tags);
                // The row is made visible before setData and hidden again if the confirmed
                // selection is empty, so an empty choice leaves no blank label strip.
                if (preSelectTags.isEmpty()) {
                    hobbyItemView.setRcvVisible(false);
                }
            }
        });
        hobbyPickerDialog.setOnDismissCallback(() -> { //保存兴趣爱好
            saveInterests();
        });
        XPopup.Builder hobbyBuilder = new XPopup.Builder(this);
        hobbyBuilder.navigationBarColor(Color.BLACK);
        hobbyBuilder.isRequestFocus(false);
        hobbyBuilder.asCustom(hobbyPickerDialog).show();

    }

    /**
     * These static helpers only show a toast. Being static, they can be used as view listeners
     * without capturing the activity.
     */
    public static void showSignReviewingToast(View v) {
        ToastUtil.toastShortMessage("个性签名审核中");
    }

    public static void showSignReviewingToastAlt(View v) {
        ToastUtil.toastShortMessage("个性签名审核中");
    }

    /**
     * Routes the back button through onBackPressed so the completion check applies to it.
     */
    private void onBackClick(View v) {
        onBackPressed();
    }

    public static void showDeclarationReviewingToast(View v) {
        ToastUtil.toastShortMessage("交友宣言审核中");
    }

    /**
     * Copies each part of the response into its field or row in turn. Later steps depend on that
     * order: addIncompleteItems reads the row texts set here, and the scroll at the end needs the
     * rows to hold their content.
     */
    @Override
    public void showUserProfile(UserProfileInfoResponse data) {
        hideLoading();
        userProfile = data;
        dataDegree = data.getUserBase().getDataDegree();
        headImgUrl = data.getUserBase().getHeadImgUrl();
        GlideImageLoader.loadGenderAvatar(this, data.getUserBase().getHeadImgUrl(),
                binding.headImg);  //头像
        List<PhotoAlbumResponse.PhotoAlbum> albums = data.getUserAlbum();  //相册
        headImgAuthStatus = data.getHeadImgAuthStatus();
        realityAuthStatus = data.getRealityAuthStatus();
        // Statuses other than -1, 0 and 1 leave the avatar mask and label as they were.
        if (data.getHeadImgAuthStatus() == -1) {  //未上传
            binding.headMaskImg.setVisibility(View.GONE);
            binding.headStatusTv.setVisibility(View.GONE);
        } else if (data.getHeadImgAuthStatus() == 0) {   //审核中
            binding.headMaskImg.setVisibility(View.VISIBLE);
            binding.headStatusTv.setVisibility(View.VISIBLE);
            binding.headStatusTv.setText("审核中");
        } else if (data.getHeadImgAuthStatus() == 1) {   //审核成功
            binding.headMaskImg.setVisibility(View.GONE);
            binding.headStatusTv.setVisibility(View.GONE);
        }

        nickName = data.getUserBase().getNickName();
        binding.declarationTv.setText(data.getUserBase().getDeclaration());
        float degree = data.getUserBase().getDataDegree();
        // The completion text is hidden only at exactly 100. The progress cast truncates, so 87.5
        // shows "87.5%" with a bar at 87.
        if (degree == 100f) {
            binding.profileDegreeTv.setVisibility(View.GONE);
        } else {
            binding.profileDegreeTv.setVisibility(View.VISIBLE);
        }
        binding.profileDegreeTv.setText("资料完成度" + degree + "%");
        binding.pbInfoComplete.setProgress((int) degree);
        voiceSignUrl = data.getUserBase().getVoiceSignUrl();
        voiceDuration = data.getUserBase().getVoiceDuration();
        voiceSignStatus = data.getUserBase().getVoiceSignStatus();
        // An empty voice status becomes "3", which updateVoiceStatusView treats as not set. Player
        // duration and URL are only bound when a status exists.
        if (TextUtils.isEmpty(data.getUserBase().getVoiceSignStatus())) {
            voiceSignStatus = "3";
            updateVoiceStatusView("3");
        } else {
            updateVoiceStatusView(data.getUserBase().getVoiceSignStatus());
            binding.audioPlayView.setDuration((int) voiceDuration);
            binding.audioPlayView.setUrl(voiceSignUrl);
        }
        declarationStatus = data.getUserBase().getDeclarationStatus();
        // A declaration under review shows the review label and swaps the row's click for a toast.
        if (declarationStatus == 1) {
            binding.declarationStatusTv2.setVisibility(View.VISIBLE);
            binding.declarationRl.setOnClickListener((View.OnClickListener) v -> showSignReviewingToast(v));
        }
        if (albums != null) {
            this.albums.clear();
            this.albums.addAll(albums);
            // The grid always shows nine cells. For example, 4 photos get 5 empty entries, which
            // the adapter draws as "add photo" cells. With 9 or more photos the count is zero or
            // negative and no padding is added.
            int spanCount = 9 - this.albums.size();  //默认显示9个格子，未添加的格子默认显示添加照片，提示标签
            for (int i = 0; i < spanCount; i++) {
                PhotoAlbumResponse.PhotoAlbum photoAlbum = new PhotoAlbumResponse.PhotoAlbum();
                this.albums.add(photoAlbum);
            }
            photoAlbumAdapter.notifyDataSetChanged();
        }

        coverVideo = data.getUserBase().getUserCoverVideo();  //封面视频
        refreshCoverVideoView();

        binding.nicknameItem.setText(data.getUserBase().getNickName());  //昵称
        nickNameStatus = data.getUserBase().getNickNameStatus(); //昵称
        if (nickNameStatus == 1) {
            binding.ivNickState.setVisibility(View.VISIBLE);
        } else {
            binding.ivNickState.setVisibility(View.GONE);
        }
        // The server gender 2 shows female; every other value shows male.
        binding.genderItem.setRightText(data.getUserBase().getGender() == 2 ? "女" :
                "男");  //性别
        binding.birthdayItem.setRightText(data.getUserBase().getBirthday());   //生日
        binding.heightItem.setRightText(data.getUserBase().getHighly());  //身高
        binding.purposeItem.setRightText(data.getUserBase().getPurpose());  //交友目的
        binding.weightItem.setRightText(data.getUserBase().getWeight());  //体重
        binding.emotionStateItem.setRightText(data.getUserBase().getEmotionalStatus()); //情感状态
        binding.appointmentOpinionItem.setRightText(data.getUserBase().getReceivingDate());//可接受时间
        binding.educationItem.setRightText(data.getUserBase().getEducationBackground());//学历
        binding.professionItem.setRightText(data.getUserBase().getJob());//职业
        binding.incomeItem.setRightText(data.getUserBase().getMonthlyIncome());//月收入
        binding.hometownItem.setRightText(data.getUserBase().getHomeAddress());//家乡
        binding.cohabitationItem.setRightText(data.getUserBase().getCohabitation());//同居
        binding.livingSituationItem.setRightText(data.getUserBase().getLiving());//生活状态
        binding.buyCarItem.setRightText(data.getUserBase().getBuyCar());//买车
        binding.buyHourseItem.setRightText(data.getUserBase().getBuyHome());//买房

        List<String> soulTags = data.getUserBase().getSoulTag();  //个性标签
        if (soulTags != null) {
            this.soulTags.clear();
            this.soulTags.addAll(soulTags);
        }

        List<String> hobbies = data.getUserBase().getHobby(); //爱好
        if (hobbies != null) {
            this.hobbies.clear();
            this.hobbies.addAll(hobbies);
            binding.hobbyItem.setData(this.hobbies);
        }
        // A null list from the server keeps the previous contents. Visibility is decided from the
        // field afterwards, so an empty list hides the label strip.
        if (this.hobbies.isEmpty()) {
            binding.hobbyItem.setRcvVisible(false);
        } else {
            binding.hobbyItem.setRcvVisible(true);
        }

        List<String> sports = data.getUserBase().getLikeMovement(); //运动爱好
        if (sports != null) {
            this.sports.clear();
            this.sports.addAll(sports);
            binding.sportItem.setData(this.sports);
        }
        if (this.sports.isEmpty()) {
            binding.sportItem.setRcvVisible(false);
        } else {
            binding.sportItem.setRcvVisible(true);
        }

        List<String> foods = data.getUserBase().getLikeEat();  //食物爱好
        if (foods != null) {
            this.foods.clear();
            this.foods.addAll(foods);
            binding.foodItem.setRcvVisible(true);
            binding.foodItem.setData(foods);
        }
        if (this.foods.isEmpty()) {
            binding.foodItem.setRcvVisible(false);
        } else {
            binding.foodItem.setRcvVisible(true);
        }


        List<String> music = data.getUserBase().getLikeMusic(); //音乐爱好
        if (music != null) {
            this.music.clear();
            this.music.addAll(music);
            binding.musicItem.setRcvVisible(true);
            binding.musicItem.setData(this.music);
        }
        if (this.music.isEmpty()) {
            binding.musicItem.setRcvVisible(false);
        } else {
            binding.musicItem.setRcvVisible(true);
        }

        List<String> movies = data.getUserBase().getLikeMovie(); //电影爱好
        if (movies != null) {
            this.movies.clear();
            this.movies.addAll(movies);
            binding.movieItem.setRcvVisible(true);
            binding.movieItem.setData(this.movies);
        }
        if (this.movies.isEmpty()) {
            binding.movieItem.setRcvVisible(false);
        } else {
            binding.movieItem.setRcvVisible(true);
        }

        List<InterviewBean.Interview> interviews = data.getUserInterviews();  //我的面试列表
        if (interviews != null) {
            this.interviews.clear();
            this.interviews.addAll(interviews);
            interviewAdapter.setList(this.interviews);
            interviewAdapter.notifyDataSetChanged();
        }

        if (data.getUserBase() != null) {
            introduceState = data.getUserBase().getIntroduceState();
        }
        // This list starts empty, so it holds exactly the missing fields. Arriving from the
        // preview screen with two or more of them opens the chained picker. That call passes
        // clearAble false, so it still needs completion below 80 and the once-a-day gate.
        List<EditInfoPagerAdapter.EditInfoItem> incompleteItems = new ArrayList<>();  //不完整资料
        addIncompleteItems(incompleteItems,"");

        if(incompleteItems.size() > 1){
            if(!TextUtils.isEmpty(sourceIn) && "PreviewActivity".equals(sourceIn)){
                showEditInfoPicker(false, null);
            }
        }




        // The y position is taken in window coordinates, so scrolling by it moves the movie row
        // toward the top of the window. The hobby scroll takes precedence over scrollLocation.
        if (scrollToHobby) {  //跳转到兴趣爱好
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.movieItem)[1]);
        } else {
            if (scrollLocation >= 90) {     //滑到最底部
                binding.nestScroll.fullScroll(View.FOCUS_DOWN);
            }
        }
    }

    /**
     * Runs after the presenter finishes an interview update. Once the last interview is gone, a
     * full profile snapshot is sent.
     */
    @Override
    public void onInterviewUpdated() {
        if (interviews.isEmpty()) {
            submitProfile();
        }
    }

    /**
     * Checks the eight chained-picker fields in a fixed order: height, weight, emotional status,
     * meeting time, education, job, income and hometown. Each one with an empty row gets a blank
     * picker appended after whatever the list already holds. exceptType skips the field the caller
     * already put first. Returns the same list it was given and needs userProfile to be loaded.
     */
    public final List<EditInfoPagerAdapter.EditInfoItem> addIncompleteItems(List<EditInfoPagerAdapter.EditInfoItem> incompleteItems,String exceptType){
        //判断每条资料是否完整，不完整就加入

        if(!Objects.equals(exceptType,"highly") && StringUtils.isEmpty(binding.heightItem.getRightText())){ //身高
            EditInfoPagerAdapter.EditInfoItem heightOption = EditInfoOptions.INSTANCE.createHighlyPicker(userProfile.getUserBase().getGender(),"");
            incompleteItems.add(heightOption);
        }

        if(!Objects.equals(exceptType,"weight") && StringUtils.isEmpty(binding.weightItem.getRightText())){ //体重
            EditInfoPagerAdapter.EditInfoItem weightOption = EditInfoOptions.INSTANCE.createWeightPicker(userProfile.getUserBase().getGender(),"");
            incompleteItems.add(weightOption);
        }

        if(!Objects.equals(exceptType,"emotionalStatus") && StringUtils.isEmpty(binding.emotionStateItem.getRightText())){ //情感状态
            EditInfoPagerAdapter.EditInfoItem statusOption = EditInfoOptions.INSTANCE.createEmotionalStatusPicker("");
            incompleteItems.add(statusOption);
        }

        if(!Objects.equals(exceptType,"receivingDate") && StringUtils.isEmpty(binding.appointmentOpinionItem.getRightText())){ //可接受见面时间
            EditInfoPagerAdapter.EditInfoItem dateOption = EditInfoOptions.INSTANCE.createReceivingDatePicker("");
            incompleteItems.add(dateOption);
        }

        if(!Objects.equals(exceptType,"educationBackground") && StringUtils.isEmpty(binding.educationItem.getRightText())){ //学历
            EditInfoPagerAdapter.EditInfoItem educationOption = EditInfoOptions.INSTANCE.createEducationPicker("");
            incompleteItems.add(educationOption);
        }

        if(!Objects.equals(exceptType,"job") && StringUtils.isEmpty(binding.professionItem.getRightText())){ //职业
            EditInfoPagerAdapter.EditInfoItem jobPicker = EditInfoOptions.INSTANCE.createJobPicker("","");
            incompleteItems.add(jobPicker);
        }

        if(!Objects.equals(exceptType,"monthlyIncome") && StringUtils.isEmpty(binding.incomeItem.getRightText())){ //月收入
            EditInfoPagerAdapter.EditInfoItem incomeOption = EditInfoOptions.INSTANCE.createMonthlyIncomePicker("");
            incompleteItems.add(incomeOption);
        }

        if(!Objects.equals(exceptType,"homeAddress") && StringUtils.isEmpty(binding.hometownItem.getRightText())){ //家乡
            EditInfoPagerAdapter.EditInfoItem addressPicker = EditInfoOptions.INSTANCE.createHomeAddressPicker("","");
            incompleteItems.add(addressPicker);
        }
        return incompleteItems;
    }

    /**
     * Opens when clearAble is true, or when completion is below 80 and the daily gate allows it.
     * shouldShowRetainDialog is only evaluated, and only writes its timestamp, when clearAble is
     * false and completion is below 80. For example, with clearAble false, a completion of 65 and
     * a last automatic pop-up yesterday, today is stored and the picker opens; a second call the
     * same day does nothing.
     */
    public final void showEditInfoPicker(boolean clearAble,EditInfoPagerAdapter.EditInfoItem selectItem){
        float degree = userProfile.getUserBase().getDataDegree();
        boolean isIncomplete = degree < 80;
        if(clearAble || (isIncomplete && shouldShowRetainDialog())){
            EditInfoPickerDialog infoPickerDialog = new EditInfoPickerDialog(NewEditProfileActivity.this,
                    (type, value, list1) -> applyPickedValue(type, value, list1));

            List<EditInfoPagerAdapter.EditInfoItem> incompleteItems = new ArrayList<>();
            String exceptType = "";
            // The tapped field goes first and is excluded from the scan, so it neither appears
            // twice nor loses its preselected value.
            if(selectItem != null){
                incompleteItems.add(selectItem);
                exceptType = selectItem.getKey();
            }
            infoPickerDialog.setGender(userProfile.getUserBase().getGender());
            addIncompleteItems(incompleteItems,exceptType);

            // When selectItem is given, the list already has one entry and this return cannot
            // trigger; it only applies to automatic calls that pass null.
            if(incompleteItems.isEmpty()){ //所有资料都完整
                return;
            }
            infoPickerDialog.setDataList(incompleteItems);
            XPopup.Builder infoPickDailogBuilder = new XPopup.Builder(NewEditProfileActivity.this);
            infoPickDailogBuilder.navigationBarColor(Color.BLACK);
            infoPickDailogBuilder.asCustom(infoPickerDialog).show();
        }else{
            return;
        }
    }

    // 每天最多自动弹出一次完善资料弹窗
    public final boolean shouldShowRetainDialog() {
        // Keyed per user id, so each account has its own limit. A stored 0 (never shown) or any
        // earlier day records the current time and returns true; a later call on the same day
        // returns false.
        if (!TimeUtils.isToday(SPUtils.getInstance(UserInfo.getInstance().getUserId())
                .getLong("sp_edit_info_retain_time", 0L))) {
            SPUtils.getInstance(UserInfo.getInstance().getUserId())
                    .put("sp_edit_info_retain_time", System.currentTimeMillis());
            return true;
        }
        return false;
    }

    /**
     * setShowNext(false) turns off the chained next step, so the dialog edits only this one field.
     * Its results go through applyPickedInfo.
     */
    public final void showSingleEditInfoPicker(EditInfoPagerAdapter.EditInfoItem option) {
        if (option == null) {
            return;
        }
        option.setShowNext(false);
        EditInfoPickerDialog infoPickerDialog = new EditInfoPickerDialog(this,
                (type, value, list1) -> applyPickedInfo(type, value, list1));
        infoPickerDialog.setGender(userProfile.getUserBase().getGender());
        List<EditInfoPagerAdapter.EditInfoItem> options = new ArrayList<>();
        options.add(option);
        infoPickerDialog.setDataList(options);
        new XPopup.Builder(this).navigationBarColor(Color.BLACK).asCustom(infoPickerDialog).show();
    }

    /**
     * The row is updated before saving, so a later submitProfile or incompleteness check already
     * sees the new value. soulTag is saved as a list; every other type is saved as its single
     * string under the same key.
     */
    private void applyPickedValue(String type, String value, List<String> valueList){
        applyEditedValue(type,value,valueList);
       ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        if(type.equals("soulTag")){
            arrayMap.put(type, valueList);
            soulTags.clear();
            soulTags.addAll(valueList);
        }else{
            arrayMap.put(type, value);
        }
        editInfoViewModel.saveUserInfo(arrayMap);
    }


    /**
     * Same flow as applyPickedValue, for the single-field picker: update the row, then save one
     * key.
     */
    private void applyPickedInfo(String type, String value, List<String> valueList){
        applyEditedValue(type,value,valueList);
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        if(type.equals("soulTag")){
            arrayMap.put(type, valueList);
            soulTags.clear();
            soulTags.addAll(valueList);
        }else{
            arrayMap.put(type, value);
        }
        editInfoViewModel.saveUserInfo(arrayMap);
    }

    /**
     * The type keys match the server field names used in submitProfile. An unknown type changes
     * nothing, and a null soulTag list keeps the current tags.
     */
    public final void applyEditedValue(String type, String value, List<String> valueList){
        switch (type){
            case "highly":
                binding.heightItem.setRightText(value);
                break;
            case "weight":
                binding.weightItem.setRightText(value);
                break;
            case "emotionalStatus":
                binding.emotionStateItem.setRightText(value);
                break;
            case "educationBackground":
                binding.educationItem.setRightText(value);
                break;
            case "job":
                binding.professionItem.setRightText(value);
                break;
            case "monthlyIncome":
                binding.incomeItem.setRightText(value);
                break;
            case "homeAddress":
                binding.hometownItem.setRightText(value);
                break;
            case "living":
                binding.livingSituationItem.setRightText(value);
                break;
            case "cohabitation":
                binding.cohabitationItem.setRightText(value);
                break;
            case "buyHome":
                binding.buyHourseItem.setRightText(value);
                break;
            case "buyCar":
                binding.buyCarItem.setRightText(value);
                break;
            case "soulTag":
                if (valueList != null) {
                    this.soulTags.clear();
                    this.soulTags.addAll(valueList);
                }
                break;
            case "receivingDate":
                binding.appointmentOpinionItem.setRightText(value);
                break;
            case "purpose":
                binding.purposeItem.setRightText(value);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the nickName field after filtering it, not the dismiss argument, so the value stored
     * by setNickName on confirm is the one saved.
     */
    private void updateNickName(String s){
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("nickName", StrUtils.filterText(nickName));
        editInfoViewModel.saveUserInfo(arrayMap);
    }

    /**
     * The declaration is saved and shown immediately, the review label is shown and the row's
     * click becomes a toast. declarationStatus itself is set to 1 by the save callback only once
     * the save has succeeded.
     */
    private void updateDeclaration(String s){
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("declaration", s);
        editInfoViewModel.saveUserInfo(arrayMap);
        binding.declarationTv.setText(s);
        binding.declarationStatusTv2.setVisibility(View.VISIBLE);
        binding.declarationRl.setOnClickListener(view -> showSignReviewingToastAlt(view));
    }

    public void initPhotoAlbum() {
        // The adapter keeps a reference to this activity's albums list, so clearing and refilling
        // that field followed by notifyDataSetChanged updates the grid.
        photoAlbumAdapter = new PhotoAlbumAdapter(albums, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // A three-column grid with scrolling disabled in both directions. The nine padded cells
        // lay out as three rows, and the enclosing scroll view handles all scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.photoAlbumRcv.setLayoutManager(gridLayoutManager);
        binding.photoAlbumRcv.setAdapter(photoAlbumAdapter);

    }

    /**
     * Row taps open the interview editor, and child-view taps go to onDeleteInterview, which acts
     * only on the delete button.
     */
    public final void initInterviewList() {
        interviewAdapter = new InterviewAdapter(R.layout.item_interview_answer);
        interviewAdapter.setList(interviews);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        interviewAdapter.setOnItemChildClickListener((adapter, view, position) -> onDeleteInterview(adapter, view, position));
        interviewAdapter.setOnItemClickListener((adapter, view, position) -> onInterviewClick(adapter, view, position));
    }

    /**
     * The whole list is passed, whatever row was tapped. The result comes back with request code
     * 10004.
     */
    private void onInterviewClick(BaseQuickAdapter adapter, View view, int position) {
        startActivityForResult(InterviewActivity.createIntent(this, interviews), 10004);
    }

    /**
     * The question id is read before removing, because after removal the same position refers to a
     * different interview.
     */
    private void onDeleteInterview(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.delete_btn) {
            ArrayMap<String, Object> arrayMap = new ArrayMap<>();
            arrayMap.put("questionsId", interviews.get(position).getQuestionId());
            presenter.updateInterview(this, arrayMap);
            interviews.remove(position);
            interviewAdapter.getData().remove(position);
            interviewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * While an avatar save is in flight, the previous URL and status are restored and the cropped
     * preview is replaced with the old avatar. The save error is shown in every case.
     */
    @Override
    public void onSaveFailed(String msg) {
        hideLoading();
        if (headImgUploading) {  //保存头像未成功，则恢复
            headImgUrl = previousHeadUrl;
            headImgAuthStatus = previousHeadStatus;
            headImgUploading = false;
            GlideImageLoader.loadGenderAvatar(this, previousHeadUrl, binding.headImg);
            binding.headMaskImg.setVisibility(View.GONE);
            binding.headStatusTv.setVisibility(View.GONE);
        }
        showMessage(msg); //提示保存失败
    }

    /*资料未完善时退出，提示继续完善资料*/
    public final void showUnfinishedDialog() {
        // Only one instance is shown at a time. "Exit editing" finishes through closeActivity,
        // which skips the back-press check; "continue editing" scrolls to the first gap.
        if (deleteDialog != null && deleteDialog.isShow()) {
            return;
        }
        deleteDialog = new DeleteDialog(this);
        deleteDialog.setContent("继续完善未填资料，可获得更多更多奖励喔~");
        deleteDialog.setTitle("你还有奖励未领取");
        deleteDialog.setCancelTxt("退出编辑");
        deleteDialog.setSureTxt("继续编辑");
        deleteDialog.setCallBack(() -> onContinueEditing());
        deleteDialog.setOnCancelCallBack(() -> closeActivity());
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.navigationBarColor(Color.BLACK)
                .asCustom(deleteDialog)
                .show();
    }

    /*继续编辑，滑动到第一个未填项*/
    private void onContinueEditing() {
        // Scrolling happens before dismissing, while the dialog reference is still set.
        scrollToFirstIncompleteItem();
        deleteDialog.dismiss();
    }

    //定位到对应资料位置
    public final void scrollToFirstIncompleteItem() {
        // Priority order: empty interest lists first, then top-of-page items that jump to the top
        // (avatar, album, voice signature, declaration, and cover video for non-male users), then
        // the detail rows from height to car. Only the first match scrolls; when everything is
        // filled nothing moves.
        if (userProfile == null || userProfile.getUserBase() == null) {
            return;
        }
        if (hobbies.isEmpty()) {
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.hobbyItem)[1]);
        } else if (sports.isEmpty()) {
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.sportItem)[1]);
        } else if (foods.isEmpty()) {
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.foodItem)[1]);
        } else if (music.isEmpty()) {
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.musicItem)[1]);
        } else if (movies.isEmpty()) {
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.movieItem)[1]);
        } else if (StringUtils.isEmpty(headImgUrl)) {
            binding.nestScroll.fullScroll(View.FOCUS_UP);
        } else if (albums.isEmpty()) {
            binding.nestScroll.fullScroll(View.FOCUS_UP);
        } else if (StringUtils.isEmpty(voiceSignUrl)) { //语音签名
            binding.nestScroll.fullScroll(View.FOCUS_UP);
        } else if (StringUtils.isEmpty(binding.declarationTv.getText().toString())) {
            binding.nestScroll.fullScroll(View.FOCUS_UP);
        } else if (coverVideo == null && !UserInfo.getInstance().isMan()) {
            binding.nestScroll.fullScroll(View.FOCUS_UP);
        } else if (StringUtils.isEmpty(binding.heightItem.getRightText())) {
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.heightItem)[1]);
        } else if (StringUtils.isEmpty(binding.weightItem.getRightText())) {
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.weightItem)[1]);
        } else if (StringUtils.isEmpty(binding.emotionStateItem.getRightText())) {
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.emotionStateItem)[1]);
        } else if (StringUtils.isEmpty(binding.appointmentOpinionItem.getRightText())) {
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.appointmentOpinionItem)[1]);
        } else if (StringUtils.isEmpty(binding.educationItem.getRightText())) {
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.educationItem)[1]);
        } else if (StringUtils.isEmpty(binding.professionItem.getRightText())) {
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.professionItem)[1]);
        } else if (StringUtils.isEmpty(binding.incomeItem.getRightText())) {
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.incomeItem)[1]);
        } else if (StringUtils.isEmpty(binding.hometownItem.getRightText())) {
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.hometownItem)[1]);
        } else if (StringUtils.isEmpty(binding.purposeItem.getRightText())) {
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.purposeItem)[1]);
        } else if (StringUtils.isEmpty(binding.livingSituationItem.getRightText())) {
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.livingSituationItem)[1]);
        } else if (StringUtils.isEmpty(binding.cohabitationItem.getRightText())) {
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.cohabitationItem)[1]);
        } else if (StringUtils.isEmpty(binding.buyHourseItem.getRightText())) {
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.buyHourseItem)[1]);
        } else if (StringUtils.isEmpty(binding.buyCarItem.getRightText())) {
            binding.nestScroll.smoothScrollBy(0, locationOf(binding.buyCarItem)[1]);
        }
    }

    /**
     * Returns the view's position in the window. Callers pass index 1, the y value, as the scroll
     * distance.
     */
    public final int[] locationOf(View v) {
        int[] location = new int[2];
        v.getLocationInWindow(location);
        return location;
    }

    /**
     * An avatar under review is checked first, then real-person certification in progress
     * (realityAuthStatus 2); only if neither applies does the upload dialog open.
     */
    public final void onHeadClick() {   //头像上传点击
        if (headImgAuthStatus == 0) {
            ToastUtil.toastShortMessage("头像正在审核，暂时无法更改");
        } else if (realityAuthStatus == 2) {
            ToastUtil.toastShortMessage("正在进行真人认证，请耐心等待审核完成");
        } else {
            HeadImageUploadDialog headImageUploadDialog = new HeadImageUploadDialog(this);
            headImageUploadDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String log = tag + "/onActivityResult requestCode " + requestCode + "   resultCode   " + resultCode;
        AppLogger.logInfo(log);
        // The preview loads from the crop URI, while the compressed copy is what gets uploaded.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {   //裁切完成
            // A null crop output is passed to compress as a null file, and the exists check below
            // catches the failed result.
            Uri output = UCrop.getOutput(data);
            File file = ImageCompressUtils.compress(this, output == null ? null : UriUtils.uri2File(output));
            headFile = file;
            // On failure nothing is previewed or uploaded, and the avatar on screen stays as it
            // was.
            if (file == null || !file.exists()) {
                AppLogger.logError(tag + "/onActivityResult compress head file failed, cropUri=" + output);
                ToastUtil.toastShortMessage("头像处理失败，请重新选择图片");
                return;
            }
            GlideImageLoader.loadCircle(this, output, binding.headImg);
            showLoading("头像上传中");
            presenter.uploadAvatar(headFile);
        } else if (resultCode == UCrop.RESULT_ERROR) {   //裁切出错
            LogUtils.e("裁切失败");
            ToastUtil.toastShortMessage("裁切失败，您可以换一张图片试试");
        } else if (resultCode == RESULT_OK && requestCode == 10002) {   //语音签名
            // The chained assignment sets both the field and the local, so the playback check in
            // onClick sees the new status at once.
            String status = voiceSignStatus = data.getStringExtra("sign_status");
            String signUrl = data.getStringExtra("sign_url");
            voiceDuration = data.getIntExtra("voice_duration", 0);
            voiceSignUrl = signUrl;
            updateVoiceStatusView(status);
        } else if (resultCode == RESULT_OK && requestCode == 10003) {   //相册
            if (!data.getBooleanExtra("album_has_change", false)) {
                return;
            }
            // The returned list replaces the current one and is padded back to nine cells, just as
            // in showUserProfile, before a full snapshot is sent.
            List<PhotoAlbumResponse.PhotoAlbum> newAlbums = (List<PhotoAlbumResponse.PhotoAlbum>) data.getSerializableExtra("album");
            albums.clear();
            albums.addAll(newAlbums);
            int spanCount = 9 - albums.size();
            for (int i = 0; i < spanCount; i++) {
                albums.add(new PhotoAlbumResponse.PhotoAlbum());
            }
            photoAlbumAdapter.notifyDataSetChanged();
            submitProfile();
        } else if (resultCode == RESULT_OK && requestCode == 10004) {   //面试
            if (!data.getBooleanExtra("interview_has_change", false)) {
                return;
            }
            // A missing list is ignored, so the current interviews stay as they were.
            List<InterviewBean.Interview> newInterviews = (List<InterviewBean.Interview>) data.getSerializableExtra("interview_data");
            if (newInterviews == null) {
                return;
            }
            interviews.clear();
            interviews.addAll(newInterviews);
            interviewAdapter.setList(interviews);
            interviewAdapter.notifyDataSetChanged();
            submitProfile();
        } else if (resultCode == RESULT_OK && requestCode == 1003) {   //封面视频
            AppLogger.logInfo(tag + "/coverVideo/" + coverVideo);
            // The returned cover video replaces the field and refreshes the row even when nothing
            // changed. The snapshot is only sent when the result reports a change.
            coverVideo = (UserProfileInfoResponse.UserBaseBean.CoverVideo) data.getSerializableExtra("coverVideo");
            refreshCoverVideoView();
            if (!data.getBooleanExtra("cover_has_change", false)) {
                return;
            }
            submitProfile();
        } else if (resultCode == RESULT_OK && requestCode == 10005) {   //自我介绍
            // Marks the self-introduction as under review and keeps its URL; the returned content
            // text is read but not stored.
            introduceState = 0;
            introduceUrl = data.getStringExtra("introduceUrl");
            data.getStringExtra("introduceContent");
        }
    }

    @Override
    public void onBackPressed() {
        // Any completion below 100 intercepts back and shows the unfinished dialog instead of
        // leaving.
        if (dataDegree < 100) {  //资料完成度未完成，提示完善资料
            showUnfinishedDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBaseUpdated(BaseResponse baseResponse) {
        hideLoading();
        headImgUploading = false;
        String dataDegreeText = baseResponse.getData();
        if (!TextUtils.isEmpty(dataDegreeText) && dataDegreeText.contains("dataDegree")) {
            try {
                JSONObject obj = new JSONObject(dataDegreeText);
                dataDegree = obj.getDouble("dataDegree");
                binding.profileDegreeTv.setText("资料完成度" + dataDegree + "%");
                binding.pbInfoComplete.setProgress((int) dataDegree);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
    }

    @Override
    public void onUploadSuccess(String data) {
        hideLoading();
        if (!TextUtils.isEmpty(data)) {
            previousHeadUrl = headImgUrl;
            previousHeadStatus = headImgAuthStatus;
            headImgUploading = true;
            headImgUrl = data;
            submitProfile();
            if (TimeFormatUtils.isRealCertified()) {
                headImgAuthStatus = 0;
                binding.headMaskImg.setVisibility(View.VISIBLE);
                binding.headStatusTv.setVisibility(View.VISIBLE);
                binding.headStatusTv.setText("审核中");
            }

        }
    }

    /**
     * Builds a snapshot of the whole editable profile from the row texts and field lists. Any row
     * that has not been filled, or a profile that has not loaded yet, is sent as it stands, so
     * callers should run only after showUserProfile.
     */
    public void submitProfile() {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("headImgUrl", headImgUrl);
        arrayMap.put("userId", UserInfo.getInstance().getUserId());
        arrayMap.put("nickName", binding.nicknameItem.getText());
        arrayMap.put("birthday", binding.birthdayItem.getRightText());
        arrayMap.put("declaration", binding.declarationTv.getText().toString());
        arrayMap.put("weight", binding.weightItem.getRightText());   //体重
        arrayMap.put("highly", binding.heightItem.getRightText());               //身高
        arrayMap.put("purpose", binding.purposeItem.getRightText());              //交友目的
        arrayMap.put("emotionalStatus", binding.emotionStateItem.getRightText());      //情感状态
        arrayMap.put("receivingDate", binding.appointmentOpinionItem.getRightText());     //可接受见面时间
        arrayMap.put("educationBackground", binding.educationItem.getRightText());    //学历
        arrayMap.put("job", binding.professionItem.getRightText());               //职业
        arrayMap.put("monthlyIncome", binding.incomeItem.getRightText());  //月收入
        arrayMap.put("homeAddress", binding.hometownItem.getRightText());          //家乡
        arrayMap.put("living", binding.livingSituationItem.getRightText());  //生活情况
        arrayMap.put("cohabitation", binding.cohabitationItem.getRightText()); //是否同居
        arrayMap.put("buyHome", binding.buyHourseItem.getRightText());
        arrayMap.put("buyCar", binding.buyCarItem.getRightText());
        arrayMap.put("soulTag", soulTags);
        arrayMap.put("likeMovement", sports);
        arrayMap.put("likeMusic", music);
        arrayMap.put("likeEat", foods);
        arrayMap.put("likeMovie", movies);
        arrayMap.put("hobby", hobbies);
        presenter.saveUserBase(this, arrayMap);
    }

    @Override
    public void showDailyData(DailyWholeData dailyData) {
        if (dailyData == null) return;
        if (dailyData.getGroupTask() == null) return;
        Collection<ArrayList<TaskItem>> taskItemList = dailyData.getGroupTask().values();
        if (taskItemList.isEmpty()) return;
        ArrayList<TaskItem> allTaskList = new ArrayList<>();
        for (ArrayList<TaskItem> one : taskItemList) {
            for (TaskItem two : one) {
                allTaskList.add(two);
            }
        }

        for (int i = 0; i < allTaskList.size(); i++) {
            TaskItem item = allTaskList.get(i);
            if (item.getTaskId().equals("man_beginner_head_img_upload")) {  //上传头像奖励
                if (item.getStatus() == 1) {  //未领取
                    binding.headRewardTv.setText(item.getRewardName());
                    binding.headRewardTv.setVisibility(View.VISIBLE);
                }
            }
            if (item.getTaskId().equals("man_beginner_album_upload")) {
                if (item.getStatus() == 1) {  //未领取
                    binding.galleryRewardTv.setText(item.getRewardName());
                    binding.galleryRewardTv.setVisibility(View.VISIBLE);
                }
            }
            if (item.getTaskId().equals("man_beginner_announcement")) {
                if (item.getStatus() == 1) {  //未领取
                    if (declarationStatus != 2) {
                        binding.declarationRewardTv.setText(item.getRewardName());
                        binding.declarationRewardTv.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (item.getTaskId().equals("man_beginner_complete_personal_profile")) {
                if (item.getStatus() == 1) {  //未领取
                    binding.profileRewardTv.setText(item.getRewardName());
                    binding.profileRewardTv.setVisibility(View.VISIBLE);
                }
            }
            if (item.getTaskId().equals("man_beginner_interest")) {
                if (item.getStatus() == 1) {  //未领取

                }
            }
            if (item.getTaskId().equals("man_beginner_interview")) {
                if (item.getStatus() == 1) {  //未领取

                }
            }
            if (item.getTaskId().equals("man_user_introduce")) {
                if (item.getStatus() == 1) {  //未领取

                }
            }

            if (item.getTaskId().equals("woman_beginner_album_upload")) {
                if (item.getStatus() == 1) {  //未领取
                    binding.galleryRewardTv.setText(item.getRewardName());
                    binding.galleryRewardTv.setVisibility(View.VISIBLE);
                }
            }
            if (item.getTaskId().equals("woman_beginner_announcement")) {
                if (item.getStatus() == 1) {  //未领取
                    if (declarationStatus != 2) {
                        binding.declarationRewardTv.setText(item.getRewardName());
                        binding.declarationRewardTv.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (item.getTaskId().equals("woman_beginner_voice_signature")) {
                if (item.getStatus() == 1 && !voiceSignStatus.equals("1")) {  //未领取
                    binding.voiceRewardTv.setText(item.getRewardName());
                    if (!binding.voiceRewardTv.getText().toString().isBlank()) {
                        binding.voiceRewardTv.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (item.getTaskId().equals("woman_beginner_complete_personal_profile")) {
                if (item.getStatus() == 1) {  //未领取
                    binding.profileRewardTv.setText(item.getRewardName());
                    binding.profileRewardTv.setVisibility(View.VISIBLE);
                }
            }
            if (item.getTaskId().equals("woman_beginner_interest")) {
                if (item.getStatus() == 1) {  //未领取

                }
            }
            if (item.getTaskId().equals("woman_beginner_interview")) {
                if (item.getStatus() == 1) {  //未领取

                }
            }
            if (item.getTaskId().equals("woman_beginner_video_cover")) {
                if (item.getStatus() == 1 && (coverVideo == null || coverVideo.getStatus() != 1)) {  //未领取
                    binding.videoRewardTv.setText(item.getRewardName());
                    binding.videoRewardTv.setVisibility(View.VISIBLE);
                }
            }
            if (item.getTaskId().equals("woman_user_introduce")) {
                if (item.getStatus() == 1) {  //未领取

                }
            }
            if (item.getTaskId().equals("upload_birthday")) {
                if (item.getStatus() == 1) {  //未领取

                }
            }
        }
    }

    /**
     * Other cover statuses leave the status label as it was. The edit icon is set to the opposite
     * of the right-arrow icon, so exactly one of the two is visible.
     */
    public void refreshCoverVideoView() {
        if (coverVideo == null) {
            binding.goVideoIv.setVisibility(View.GONE);  //跳转按钮
            binding.videoPlayIv.setVisibility(View.GONE); //视频播放按钮
            binding.coverVideoStatus.setVisibility(View.GONE);
            binding.videoRightIv.setVisibility(View.VISIBLE);
        } else {
            binding.videoRightIv.setVisibility(View.GONE);
            binding.goVideoIv.setVisibility(View.VISIBLE);  //跳转按钮
            binding.videoPlayIv.setVisibility(View.VISIBLE); //视频播放按钮
            GlideImageLoader.loadNoTransform(this, coverVideo.getCoverUrl(), binding.goVideoIv);
            if (coverVideo.getStatus() == 0) {
                binding.coverVideoStatus.setVisibility(View.VISIBLE);
                binding.coverVideoStatus.setText("审核中");
            } else if (coverVideo.getStatus() == 2) {
                binding.coverVideoStatus.setVisibility(View.VISIBLE);
                binding.coverVideoStatus.setText("审核不通过");
            }else if(coverVideo.getStatus() == 1){
                binding.coverVideoStatus.setVisibility(View.GONE);
            }
        }
        if (binding.videoRightIv.getVisibility() == View.VISIBLE) {
            binding.ivEditIconCover.setVisibility(View.GONE);
        } else {
            binding.ivEditIconCover.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the loading indicator shown before the request and shows the error text as a toast.
     */
    @Override
    public void onError(String msg) {
        hideLoading();
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAudioPlayback();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Bound to the view model's save result and used only to hide the loading indicator.
     */
    private void onAuthStatusChanged(String data) {
        hideLoading();
    }

    /**
     * Only updates the row. The save happens when the pop-up is dismissed, in updateDeclaration.
     */
    private void setDeclaration(String str) {
        binding.declarationTv.setText(str);
    }

    /**
     * Holds the confirmed nickname until updateNickName sends it on dismiss and the save callback
     * writes it into the row.
     */
    private void setNickName(String str){
        nickName = str;
    }

    /**
     * Holds one album cell: the image, the review-state label and the placeholder prompt.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView applyState;
        public TextView applyTips;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            applyState = itemView.findViewById(R.id.apply_state);
            applyTips = itemView.findViewById(R.id.apply_tips);
        }

    }

    /**
     * Draws the nine-cell album grid. Entries with an image show it along with its review state,
     * and padded empty entries show an "add" icon with a prompt.
     */
    public class PhotoAlbumAdapter extends RecyclerView.Adapter<AlbumViewHolder> {

        public List<PhotoAlbumResponse.PhotoAlbum> albums;
        public Context context;
        /**
         * Nine prompts, one per grid cell, indexed by adapter position. A placeholder at position
         * 5 shows the sixth prompt.
         */
        public List<String> placeholders = new ArrayList<String>(){{
            add("来张工作照？");
            add("来张旅游照？");
            add("来张形象照？");
            add("来张兴趣照？");
            add("来张宠物照？");
            add("来张生活照？");
            add("来张工作照？");
            add("来张旅游照？");
            add("来张形象照？");
        }};

        public PhotoAlbumAdapter(List<PhotoAlbumResponse.PhotoAlbum> albums, Context context) {
            this.albums = albums;
            this.context = context;
        }

        @Override
        public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_photo_album_rv, parent, false);
            return new AlbumViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(AlbumViewHolder holder, int position) {
            PhotoAlbumResponse.PhotoAlbum album = albums.get(position);
            // A null entry is skipped and the holder keeps whatever it showed before.
            if (album == null) return;
            // Null and empty URLs both mark a padding cell, so placeholders need no separate flag.
            if (album.getImageUrl() == null || album.getImageUrl().isEmpty()) {
                holder.imageView.setImageResource(R.mipmap.ic_add_album);
                holder.applyTips.setText(placeholders.get(position));
                holder.applyTips.setVisibility(View.VISIBLE);
                holder.applyState.setVisibility(View.GONE);
            } else {
                GlideImageLoader.loadRoundedRes(context, album.getImageUrl(), holder.imageView, AutoSizeUtils.dp2px(context, 5));
                String verifyState = album.getVerifyState();
                // "1" means approved and hides the label, "2" means under review and "3" means
                // rejected. Other values leave the label as previously bound.
                switch (verifyState) {
                    case "1": // 审核通过
                        holder.applyState.setVisibility(View.GONE);
                        holder.applyState.setText("");
                        break;
                    case "2": // 审核中
                        holder.applyState.setVisibility(View.VISIBLE);
                        holder.applyState.setText("审核中");
                        break;
                    case "3": // 审核不通过
                        holder.applyState.setVisibility(View.VISIBLE);
                        holder.applyState.setText("审核不通过");
                        break;
                    default:
                        break;
                }
                holder.applyTips.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // A null list draws an empty grid instead of failing.
            if (albums == null) return 0;
            return albums.size();
        }
    }

}
