/*
 * Shows the signed-in user's own profile and lets most fields be edited in place. The presenter
 * loads the profile on every resume and whenever event 174 arrives, and `showUserProfile` then
 * fills the header, levels, photo banner, voice signature, profile grid, hobby labels and basic
 * info in turn. Tapping a grid item builds a one-option picker. On confirm, the picker writes the
 * new value into the grid item and then sends a one-key map to the view model for saving.
 * `userProfile` must be loaded before any picker opens, because pickers read its gender.
 * `isPlayingAudio` is the shared flag that makes the play control start or stop the voice
 * signature.
 */
package com.zy.gamapp.ui.home.editprofile;

import app.callback.PopupActionListener;

import app.adapter.ProfileAdapter;
import app.adapter.PhotoInfoAdapter;

import app.user.relation.PhotoBannerAdapter;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import com.widget.banner.listener.IndicatorListener;

import indicator.BannerIndicatorStyle;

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
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.ProfilePreviewDataBinding;
import com.zy.gamapp.dialogs.AddLabelPopWindow;
import com.zy.gamapp.dialogs.CustomImageViewerPopup;
import com.zy.gamapp.helper.ImageViewerLoader;
import com.zy.gamapp.model.ProfileData;
import com.zy.gamapp.model.ProfileEntity;
import com.zy.gamapp.model.responseBean.PhotoAlbumResponse;
import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.dynamic.PhotoInfo;
import com.zy.gamapp.ui.mine.editInfo.EditInfoOptions;
import com.zy.gamapp.ui.mine.editInfo.EditInfoPagerAdapter;
import com.zy.gamapp.ui.mine.editInfo.EditInfoPickerDialog;
import com.zy.gamapp.ui.mine.editInfo.EditUserInfoViewModel;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.ui.words.RecordVoiceBottomSheetFragment;
import com.zy.gamapp.utils.DateUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.widgets.MyImageViewerPopupView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;
import com.zy.gamapp.network.AppConfig2;

/**
 * 用户资料预览页，展示资料并支持就地编辑。
 */
public class ProfilePreviewActivity extends BaseActivity<ProfilePreviewDataBinding, ProfilePresenter> implements EditProfileView {
    /**
     * Created in onCreate and scoped to this activity; every save path (declaration and picker
     * fields) sends a key-value map through its saveUserInfo.
     */
    public EditUserInfoViewModel viewModel;
    /**
     * userProfile, declarationStatus, voiceSignStatus and voiceSignUrl are overwritten on each
     * profile load. introduceStatus starts at -1 and becomes 0 only when the introduce screen
     * returns OK, after which onClick refuses to reopen it. isPlayingAudio decides whether the
     * play control starts or stops audio.
     */
    public PhotoBannerAdapter bannerAdapter; public PhotoInfoAdapter indicatorAdapter; public UserProfileInfoResponse userProfile; public List<String> hobbies = new ArrayList<>(); public List<String> likeMovements = new ArrayList<>(); public List<String> likeFoods = new ArrayList<>(); public List<String> likeMusics = new ArrayList<>(); public List<String> likeMovies = new ArrayList<>(); public List<String> extraLabels = new ArrayList<>(); public ProfileAdapter profileAdapter; public int declarationStatus; public boolean isPlayingAudio; public String voiceSignUrl; public String voiceSignStatus; public int introduceStatus = -1;

    /**
     * Callers get the V2 screen's intent instead of this one when AppConfig2.getUseNewUi() is
     * true, so this activity only opens with the old UI.
     */
    public static Intent newIntent(Context context) {
        if (AppConfig2.getUseNewUi()) {
            return ProfilePreviewActivityV2.newIntent(context);
        }
        return new Intent(context, ProfilePreviewActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile_preview;
    }

    @Override
    public boolean usesImmersiveStatusBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 埋点：我的资料页
        PointReporter.INSTANCE.recordEventDup("myprofile");
        // The ViewModelProvider is bound to this activity, so the same view model survives
        // configuration changes and is shared by both save paths.
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(com.zy.gamapp.ui.mine.editInfo.EditUserInfoViewModel.class);
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true).init();
        // Sends the presenter App.ipAddress and 0 to refresh authentication state before the
        // profile itself is loaded in onResume.
        presenter.syncAuthStatus(this, App.ipAddress, 0);
        // The grid adapter must exist before the first showUserProfile call, because
        // buildProfileItems calls setList on it without a null check.
        initProfileAdapter();
        binding.appbarLayout.addOnOffsetChangedListener((appBarLayout, offset) -> onAppBarOffsetChanged(appBarLayout, offset));
        // Only these view ids are wired to onClick here; every tap on them goes through the single
        // onClick dispatcher below.
        setOnClickListeners(R.id.iv_back, R.id.play_rl, R.id.signature_like_tv, R.id.llCopy, R.id.rich_level_ll, R.id.charm_level_ll, R.id.declarationTv, R.id.edit_btn, R.id.voice_signature_ll);
    }

    /**
     * 根据 AppBarLayout 的折叠偏移切换标题栏背景、返回图标和标题透明度。
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // AppBarLayout reports a negative offset while collapsing, so the absolute value is the
        // distance scrolled.
        int offHeight = Math.abs(offset);  //滑动距离
        LogUtils.v("ProfilePreviewActivity offset = " + offHeight);
        // Below 260dp the white title background fades in by the fraction offset /
        // totalScrollRange. For example, with a 600px range and offset -300 the fraction is 0.5,
        // so alphaColor yields alpha 127. At exactly 260dp neither branch runs and the previous
        // look stays.
        if (offHeight < AutoSizeUtils.dp2px(this, 260)) {
            binding.llTitle.setBackgroundColor(alphaColor(getResources().getColor(R.color.white), Math.abs(1f * offset) / appBarLayout.getTotalScrollRange() ));
            binding.ivBack.setImageResource(R.mipmap.back_white);
            binding.tvTitle.setAlpha(0);
        } else if (offHeight > AutoSizeUtils.dp2px(this, 260)) {
            binding.llTitle.setBackgroundColor(getResources().getColor(R.color.white));
            binding.ivBack.setImageResource(R.mipmap.ic_back_dark);
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setAlpha(1.f);
            // Resets the back icon's alpha in case other code changed it, so the dark icon is
            // always fully opaque in the collapsed state.
            binding.ivBack.setImageAlpha(255);
        }
    }

    /**
     * 按资料 key 打开对应字段的选择器。
     */
    private void onProfileItemClick(BaseQuickAdapter adapter, View view, int position) {
        //处理资料标签点击，进入对应资料字段的编辑或选择页。
        ProfileEntity item = profileAdapter.getItem(position);
        // These keys are the same ones buildProfileItems gives its ProfileEntity items; a key not
        // listed here makes the tap do nothing.
        String fieldKey = item.getKey();
        switch (fieldKey) {
            case "emotionalStatus":
                showPicker(EditInfoOptions.INSTANCE.createEmotionalStatusPicker(item.getValue()));
                break;
            case "receivingDate":
                showPicker(EditInfoOptions.INSTANCE.createReceivingDatePicker(item.getValue()));
                break;
            case "highly":
                // Height and weight pickers are built per gender, taken from the loaded
                // userProfile, so this needs showUserProfile to have run first.
                showPicker(EditInfoOptions.INSTANCE.createHighlyPicker(userProfile.getUserBase().getGender(), item.getValue()));
                break;
            case "weight":
                showPicker(EditInfoOptions.INSTANCE.createWeightPicker(userProfile.getUserBase().getGender(), item.getValue()));
                break;
            case "educationBackground":
                showPicker(EditInfoOptions.INSTANCE.createEducationPicker(item.getValue()));
                break;
            case "monthlyIncome":
                showPicker(EditInfoOptions.INSTANCE.createMonthlyIncomePicker(item.getValue()));
                break;
            case "purpose":
                showPicker(EditInfoOptions.INSTANCE.createPurposePicker(item.getValue()));
                break;
            case "job":
                // Uses the raw original value rather than the displayed one, because
                // normalizeValue strips the "-不选" part the split relies on. "A-B" gives (A, B),
                // "A" gives (A, ""), and three or more parts or an empty value give ("", "").
                String job = item.getOriginal();
                if (!StringUtils.isEmpty(job)) {
                    String[] split = job.split("-");
                    if (split.length == 1) {
                        showPicker(EditInfoOptions.INSTANCE.createJobPicker(split[0], ""));
                    } else if (split.length == 2) {
                        showPicker(EditInfoOptions.INSTANCE.createJobPicker(split[0], split[1]));
                    } else {
                        showPicker(EditInfoOptions.INSTANCE.createJobPicker("", ""));
                    }
                } else {
                    showPicker(EditInfoOptions.INSTANCE.createJobPicker("", ""));
                }

                break;
            case "homeAddress":
                // Same splitting rule as the job field: one part fills the first level only, two
                // parts fill both, anything else opens the picker blank.
                String hoem = item.getOriginal();
                if (!StringUtils.isEmpty(hoem)) {
                    String[] split = hoem.split("-");
                    if (split.length == 1) {
                        showPicker(EditInfoOptions.INSTANCE.createHomeAddressPicker(split[0], ""));
                    } else if (split.length == 2) {
                        showPicker(EditInfoOptions.INSTANCE.createHomeAddressPicker(split[0], split[1]));
                    } else {
                        showPicker(EditInfoOptions.INSTANCE.createHomeAddressPicker("", ""));
                    }
                } else {
                    showPicker(EditInfoOptions.INSTANCE.createHomeAddressPicker("",""));
                }
                break;
            case "living":
                showPicker(EditInfoOptions.INSTANCE.createLivingPicker(item.getValue()));
                break;
            case "cohabitation":
                showPicker(EditInfoOptions.INSTANCE.createCohabitationPicker(item.getValue()));
                break;
            case "buyHome":
                showPicker(EditInfoOptions.INSTANCE.createBuyHomePicker(item.getValue()));
                break;
            case "buyCar":
                showPicker(EditInfoOptions.INSTANCE.createBuyCarPicker(item.getValue()));
                break;
        }
    }

    /**
     * 处理喜好标签点击或添加入口。
     */
    private void onLabelClick(TextView label, Object item, int position) {
        // 点击添加入口时跳转到资料编辑页
        if (label.getText().toString().contains("添加爱好")) {
            // Only the "+添加爱好" entry appended by setupLabels matches this check; taps on real
            // hobby labels are ignored.
            startActivity(NewEditProfileActivity.getStartIntentForHobby(this, "PreviewActivity",true));
        }
    }

    /**
     * 打开大图预览；有封面视频时位置减一，对应只含图片的地址列表。
     */
    private void showPhotoPreview(List list, UserProfileInfoResponse.UserBaseBean.CoverVideo videoCover, Object o, int pos, View _binding) {
        //使用当前页面已有的头像与相册数据打开大图，保证预览顺序与页面展示一致。
        MyImageViewerPopupView waitForRelease = new CustomImageViewerPopup(this);
        // This URL list holds only images (head image plus approved album photos). The cover
        // video, when present, is not in it.
        waitForRelease.setImageUrls(list);
        // Banner positions include the cover video at index 0 when one exists, so the position is
        // shifted down by one to index the image-only list. For example, with a video, banner page
        // 1 maps to image 0, the head image.
        waitForRelease.setSrcView((ImageView) _binding.findViewById(R.id.image), videoCover == null ? pos : pos - 1);
        waitForRelease.setImageLoader(new ImageViewerLoader());
        waitForRelease.isShowSaveButton(false);
        waitForRelease.isShowIndicator(false);
        // When the viewer pages to another image, the source view is refreshed from the banner
        // item so the popup's return animation targets the current banner image.
        waitForRelease.setSrcViewUpdateListener(new PopupActionListener() {
            @Override
            public void onItemSelected(BasePopupView popupView, int size) {
                MyImageViewerPopupView viewer = (MyImageViewerPopupView) popupView;
                viewer.updateSrcView((ImageView) _binding.findViewById(R.id.image));
            }
        });
        new XPopup.Builder(this).navigationBarColor(Color.BLACK).asCustom(waitForRelease).show();
    }

    /**
     * 更新页面上的个性签名文本。
     */
    private void setDeclarationText(String result) {
        // Only changes the text on screen; saving happens separately in saveDeclaration when the
        // editor is dismissed.
        binding.declarationTv.setText(result);
    }

    /**
     * 提交修改后的个性签名。
     */
    private void saveDeclaration(String declaration) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Saves just the declaration key, so the other profile fields are not sent.
        map.put("declaration", declaration);
        viewModel.saveUserInfo(map);
    }

    /**
     * 切换为停止图标并播放语音签名，播放结束后恢复图标。
     */
    public final void playVoice(String voiceSignUrl) {
        // The stop icon is shown before playback starts so the control reflects the toggle state
        // at once.
        binding.playIv.setImageResource(R.mipmap.ic_profile_voice_stop);
        AudioPlayer.getInstance().startPlay(voiceSignUrl, new AudioPlayer.Callback() {
            @Override
            public void onCompletion(Boolean success) {
                // The completion callback resets both flag and icon whether or not playback
                // succeeded, so the next tap starts playback again.
                isPlayingAudio = false;
                binding.playIv.setImageResource(R.mipmap.ic_profile_voice_play);
            }
        });
        // Set after startPlay is called, so a following tap on the play control stops playback
        // instead of starting another.
        isPlayingAudio = true;
    }

    /**
     * 停止音频播放并恢复按钮状态，方便页面切换时释放播放资源。
     */
    public void stopVoicePlayback() {
        // Safe to call when nothing is playing; it just resets the icon and flag, which is why
        // onPause calls it unconditionally.
        AudioPlayer.getInstance().stopPlay();
        binding.playIv.setImageResource(R.mipmap.ic_profile_voice_play);
        isPlayingAudio = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10005 matches the startActivityForResult call for the introduce screen.
        // Setting 0 marks the introduction as under review, which blocks reopening it while this
        // activity lives.
        if (resultCode == Activity.RESULT_OK && requestCode == 10005) {
            introduceStatus = 0;
        }
    }

    @Override
    public void initPresenter() {
        // Keeps an existing presenter but always re-attaches this view to it.
        if (presenter == null) {
            presenter = new ProfilePresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onAuthStatusSynced() {
        // 根据手机号、实名和真人认证状态刷新认证标识
        if (!TextUtils.isEmpty(UserInfo.getInstance().getPhone())) {
            // The phone badge shows whenever the cached user info has a non-empty phone number.
            binding.ivPhoneAuth.setVisibility(View.VISIBLE);
        } else {
            binding.ivPhoneAuth.setVisibility(View.GONE);
        }

        // The real-name and real-person badges follow TimeFormatUtils' checks, each hidden when
        // its check fails.
        if (TimeFormatUtils.hasRealName()) {
            binding.ivNameAuth.setVisibility(View.VISIBLE);
        } else {
            binding.ivNameAuth.setVisibility(View.GONE);
        }
        if (TimeFormatUtils.hasRealCertification()) {
            binding.ivReal.setVisibility(View.VISIBLE);
        } else {
            binding.ivReal.setVisibility(View.GONE);
        }
    }

    /**
     * ProfileAdapter 承接资料预览和通用资料编辑入口，点击表项后打开统一编辑选择器。
     */
    public final void initProfileAdapter() {
        profileAdapter = new ProfileAdapter();
        // Three columns, so the profile items flow in rows of three in the order buildProfileItems
        // adds them.
        binding.rcvInfo.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rcvInfo.setAdapter(profileAdapter);
        // Every grid tap goes to onProfileItemClick, which picks a picker by the item's key.
        profileAdapter.setOnItemClickListener((adapter, view, position) -> onProfileItemClick(adapter, view, position));
    }

    /**
     * 把用户基础资料转换为资料列表，并控制空状态显示。
     */
    public void buildProfileItems(UserProfileInfoResponse response) {
        // Items are added in a fixed display order. Since normalizeValue turns empty input into
        // "--", empty fields still get an item showing "--". Only a value that becomes empty after
        // stripping, such as plain "不选", is left out.
        List<ProfileEntity> profileDataList = new ArrayList<>();
        // When userBase is null nothing runs, so the grid and empty-state views keep whatever the
        // previous load showed.
        if (null != response.getUserBase()) {
            String highly = normalizeValue(response.getUserBase().getHighly());
            String weight = normalizeValue(response.getUserBase().getWeight());
            String purpose = normalizeValue(response.getUserBase().getPurpose());
            String emotional = normalizeValue(response.getUserBase().getEmotionalStatus());
            String receiving = normalizeValue(response.getUserBase().getReceivingDate());
            String education = normalizeValue(response.getUserBase().getEducationBackground());
            String monthlyIncome = normalizeValue(response.getUserBase().getMonthlyIncome());
            String homeAddress = normalizeValue(response.getUserBase().getHomeAddress());
            String living = normalizeValue(response.getUserBase().getLiving());
            String cohabitation = normalizeValue(response.getUserBase().getCohabitation());
            String buyHome = normalizeValue(response.getUserBase().getBuyHome());
            String buyCar = normalizeValue(response.getUserBase().getBuyCar());
            String job = normalizeValue(response.getUserBase().getJob());
            if (!TextUtils.isEmpty(highly)) profileDataList.add(new ProfileEntity("highly", "身高", highly));
            if (!TextUtils.isEmpty(weight)) profileDataList.add(new ProfileEntity("weight", "体重", weight));
            if (!TextUtils.isEmpty(purpose)) profileDataList.add(new ProfileEntity("purpose", "交友目的", purpose));
            if (!TextUtils.isEmpty(emotional)) profileDataList.add(new ProfileEntity("emotionalStatus", "情感状态", emotional));
            if (!TextUtils.isEmpty(receiving)) profileDataList.add(new ProfileEntity("receivingDate", "接受约会", receiving));
            if (!TextUtils.isEmpty(education)) profileDataList.add(new ProfileEntity("educationBackground", "学历", education));
            // Job and home address also store the raw server value as the original, which
            // onProfileItemClick later splits on "-" to preset the two-level picker.
            if (!TextUtils.isEmpty(job)) profileDataList.add(new ProfileEntity("job", "职业", job,response.getUserBase().getJob()));
            if (!TextUtils.isEmpty(monthlyIncome)) profileDataList.add(new ProfileEntity("monthlyIncome", "月收入", monthlyIncome));
            if (!TextUtils.isEmpty(homeAddress))
                profileDataList.add(new ProfileEntity("homeAddress", "家乡", homeAddress,response.getUserBase().getHomeAddress()));
            if (!TextUtils.isEmpty(living)) profileDataList.add(new ProfileEntity("living", "居住情况", living));
            if (!TextUtils.isEmpty(cohabitation)) profileDataList.add(new ProfileEntity("cohabitation", "婚前同居", cohabitation));
            if (!TextUtils.isEmpty(buyHome)) profileDataList.add(new ProfileEntity("buyHome", "是否购房", buyHome));
            if (!TextUtils.isEmpty(buyCar)) profileDataList.add(new ProfileEntity("buyCar", "是否购车", buyCar));
            // The empty hint and the section title swap visibility, so exactly one of them shows.
            if (profileDataList.isEmpty()) {
                binding.emptyInfoTv.setVisibility(View.VISIBLE);
                binding.text1.setVisibility(View.GONE);
            } else {
                binding.emptyInfoTv.setVisibility(View.GONE);
                binding.text1.setVisibility(View.VISIBLE);
            }
            profileAdapter.setList(profileDataList);
        }
    }

    /**
     * 空值显示为 "--"，并去掉“不选”占位文字。
     */
    public String normalizeValue(String value) {
        // Null or "" becomes "--". Otherwise "-不选" is removed first, then any remaining "不选". For
        // example, "本科-不选" becomes "本科" and "不选" becomes "".
        return StringUtils.isEmpty(value) ? "--" : value.replace("-不选", "").replace("不选", "");
    }

    /**
     * 汇总各类爱好标签，不足 12 个时追加添加入口。
     */
    public void setupLabels(UserProfileInfoResponse profile) {
        // Labels are gathered in a fixed order: hobby, sport, food, music, movie. Null or empty
        // categories are skipped.
        List<String> labels = new ArrayList<>();
        List<String> hobby = profile.getUserBase().getHobby();
        hobbies.clear();
        if (null != hobby && !hobby.isEmpty()) {
            labels.addAll(hobby);
        }

        List<String> likeMovement = profile.getUserBase().getLikeMovement();
        likeMovements.clear();
        if (null != likeMovement && !likeMovement.isEmpty()) {
            labels.addAll(likeMovement);
        }
        List<String> likeEat = profile.getUserBase().getLikeEat();
        likeFoods.clear();
        if (null != likeEat && !likeEat.isEmpty()) {
            labels.addAll(likeEat);
        }
        List<String> likeMusic = profile.getUserBase().getLikeMusic();
        likeMusics.clear();
        if (null != likeMusic && !likeMusic.isEmpty()) {
            labels.addAll(likeMusic);
        }
        List<String> likeMovie = profile.getUserBase().getLikeMovie();
        likeMovies.clear();
        if (null != likeMovie && !likeMovie.isEmpty()) {
            labels.addAll(likeMovie);
        }
        // The add entry appears only while there are fewer than 12 real labels. For example, 11
        // labels give 12 shown, and 12 or more give no add entry.
        if (labels.size() < 12) {
            labels.add("+添加爱好");
        }
        binding.myHobby.setLabels(labels);
        // The click listener is set again on each load; onLabelClick only reacts to the add entry.
        binding.myHobby.setOnLabelClickListener((label, item, position) -> onLabelClick(label, item, position));

    }

    /**
     * 用单个选项弹出资料选择器，确认后保存所选字段。
     */
    public final void showPicker(EditInfoPagerAdapter.EditInfoItem pickerOption) {
        // A null option (for example from an options factory) makes the tap a no-op instead of
        // opening an empty dialog.
        if (pickerOption == null){
            return;
        }
        // Only one option is shown, so the "next" step is turned off and confirming finishes the
        // dialog.
        pickerOption.setShowNext(false);
        // The dialog's confirm callback hands key, single value and list result to
        // saveEditedField.
        EditInfoPickerDialog dialog = new EditInfoPickerDialog(this, (key, value, result) -> saveEditedField(key, value, result));
        // Gender is read from userProfile, which must already be loaded; the dialog uses it
        // alongside the gendered height and weight options.
        dialog.setGender(userProfile.getUserBase().getGender());
        List<EditInfoPagerAdapter.EditInfoItem> info = new ArrayList<>();
        info.add(pickerOption);
        dialog.setDataList(info);
        new XPopup.Builder(this).navigationBarColor(Color.BLACK).asCustom(dialog).show();
    }

    /**
     * 选择器确认后先更新列表项，再提交保存。
     */
    private void saveEditedField(String key, String value, List<String> result) {
        // The grid is updated locally before the save request, so the new value shows at once
        // without waiting for a reload.
        updateFieldByKey(key, value, result);
        ArrayMap<String, Object> map = new ArrayMap<>();
        // soulTag is saved as the whole list result; every other key is saved as its single string
        // value.
        if (key.equals("soulTag")){
            map.put(key,result);
        }else {
            map.put(key, value);
        }
        viewModel.saveUserInfo(map);
    }

    /**
     * 按资料 key 把用户输入和标准化值写回对应展示字段。
     */
    public final void updateFieldByKey(String key, String value, List<String> result) {
        // Each listed key is forwarded unchanged; any other key, such as soulTag, leaves the grid
        // untouched.
        switch (key) {
            case "receivingDate":
                updateProfileField("receivingDate", value);
                break;
            case "highly":
                updateProfileField("highly", value);
                break;
            case "weight":
                updateProfileField("weight", value);
                break;
            case "purpose":
                updateProfileField("purpose", value);
                break;
            case "emotionalStatus":
                updateProfileField("emotionalStatus", value);
                break;
            case "educationBackground":
                updateProfileField("educationBackground", value);
                break;
            case "monthlyIncome":
                updateProfileField("monthlyIncome", value);
                break;
            case "homeAddress":
                updateProfileField("homeAddress", value);
                break;
            case "living":
                updateProfileField("living", value);
                break;
            case "cohabitation":
                updateProfileField("cohabitation", value);
                break;
            case "buyHome":
                updateProfileField("buyHome", value);
                break;
            case "buyCar":
                updateProfileField("buyCar", value);
                break;
            case "job":
                updateProfileField("job", value);
                break;
        }
    }

    /**
     * 按 key 更新单个资料展示值并刷新该项。
     */
    public final void updateProfileField(String key, String value) {
        // The scan keeps the last matching item; buildProfileItems adds each key at most once, so
        // there is at most one match. A key with no item in the grid (a field left out) is not
        // added, just skipped.
        List<ProfileEntity> list = profileAdapter.getData();
        ProfileEntity target = null; int index = -1;
        for (int i = 0; i < list.size(); i++) {
            ProfileEntity item = list.get(i);
            if (item.getKey().equals(key)) {
                target = item; index = i;
            }
        }
        if (target != null && index != -1) {
            // Stores the raw value as the original for the next picker preset and the normalized
            // text for display, then redraws only that one cell.
            target.setOriginal(value);
            target.setValue(normalizeValue(value));
            profileAdapter.notifyItemChanged(index);
        }
    }

    /**
     * 展示性别、年龄、星座和所在城市。
     */
    public final void bindBasicInfo(UserProfileInfoResponse pager) {
        // 填充用户性别年龄信息
        if (pager.getUserBase().getGender() == 2) {
            // Gender 2 gets the female icon and background; every other value, including unset,
            // gets the male style.
            binding.ivAge.setImageResource(R.mipmap.ic_women_small);
            binding.llAge.setBackgroundResource(R.drawable.bg_age_women_radius12);
        } else {
            binding.ivAge.setImageResource(R.mipmap.ic_man_small);
            binding.llAge.setBackgroundResource(R.drawable.bg_age_man_radius12);
        }
        // Age is shown only when a birthday exists and contains "-". Otherwise it reads "未知".
        if (pager.getUserBase() != null && !TextUtils.isEmpty(pager.getUserBase().getBirthday()) && pager.getUserBase().getBirthday().contains("-")) {
            binding.tvAge.setText(" · " + DateUtils.getYearsSince(pager.getUserBase().getBirthday()));
        } else {
            binding.tvAge.setText(" · 未知");
        }
        if (!TextUtils.isEmpty(pager.getUserBase().getBirthday()) && TimeUtils.string2Date(pager.getUserBase().getBirthday(), "yyyy-MM-dd") != null) {
            // The zodiac is parsed with the yyyy-MM-dd pattern; a birthday in another format hides
            // it.
            binding.tvZodiac.setText(TimeUtils.getZodiac(pager.getUserBase().getBirthday(), new SimpleDateFormat("yyyy-MM-dd")));
            binding.tvZodiac.setVisibility(View.VISIBLE);
            binding.tvZodiac.setVisibility(View.VISIBLE);
        } else {
            binding.tvZodiac.setVisibility(View.GONE);
        }
        // The city tag shows the last reported city and hides when it is empty.
        if (!StringUtils.isEmpty(pager.getUserBase().getLastCity())) {
            binding.tvAddress.setText(pager.getUserBase().getLastCity());
            binding.tvAddress.setVisibility(View.VISIBLE);
        } else {
            binding.tvAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early when userInfo is null, leaving the level views as they were. Each level picks
     * a style entry through getLevelIndex; for example, level 35 uses entry 3 for icon, text
     * colours and gradient. Color.parseColor throws IllegalArgumentException on a colour string it
     * cannot parse.
     */
    public final void bindLevels(UserProfileInfoResponse pager) {
        // 根据财富等级和魅力等级设置文字、图标和渐变颜色
        if (pager.getUserInfo() == null) {
            return;
        }
        int myRichLevel = pager.getUserInfo().getRichLevel();
        int myCharmLevel = pager.getUserInfo().getCharmLevel();
        binding.richLevelTv.setText("Lv." + myRichLevel);
        binding.charmLevelTv.setText("Lv." + myCharmLevel);
        binding.richLevelIv.setImageResource(ProfileData.richLevelList.get(getLevelIndex(myRichLevel)).getIcon());
        binding.richLevelTv.setTextColor(Color.parseColor(ProfileData.richLevelList.get(getLevelIndex(myRichLevel)).getMainTextColor()));
        binding.richSubTv.setTextColor(Color.parseColor(ProfileData.richLevelList.get(getLevelIndex(myRichLevel)).getSubTextColor()));
        binding.richView.setStartColor(Color.parseColor(ProfileData.richLevelList.get(getLevelIndex(myRichLevel)).getStartColor()));
        binding.richView.setEndColor(Color.parseColor(ProfileData.richLevelList.get(getLevelIndex(myRichLevel)).getEndColor()));
        binding.charmLevelIv.setImageResource(ProfileData.charmLevelList.get(getLevelIndex(myCharmLevel)).getIcon());
        binding.charmLevelTv.setTextColor(Color.parseColor(ProfileData.charmLevelList.get(getLevelIndex(myCharmLevel)).getMainTextColor()));
        binding.charmSubTv.setTextColor(Color.parseColor(ProfileData.charmLevelList.get(getLevelIndex(myCharmLevel)).getSubTextColor()));
        binding.charmView.setStartColor(Color.parseColor(ProfileData.charmLevelList.get(getLevelIndex(myCharmLevel)).getStartColor()));
        binding.charmView.setEndColor(Color.parseColor(ProfileData.charmLevelList.get(getLevelIndex(myCharmLevel)).getEndColor()));
    }

    public final void bindExtra(UserProfileInfoResponse pager) {
    }

    /**
     * Builds two parallel lists. photoInfoList feeds the banner and thumbnails: the cover video
     * first if present, then the head image, then approved album photos. photoUrlList holds only
     * the image URLs, for the full-screen viewer.
     */
    public final void bindPhotos(UserProfileInfoResponse response) {
        //将用户头像、封面和相册统一转换为图片列表，并刷新 Banner 与缩略图 Adapter。
        List<PhotoInfo> photoInfoList = new ArrayList<>();
        List<String> photoUrlList = new ArrayList<>();
        UserProfileInfoResponse.UserBaseBean.CoverVideo userCoverVideo = response.getUserBase().getUserCoverVideo();
        if (userCoverVideo != null) {
            photoInfoList.add(new PhotoInfo(userCoverVideo.getVideoUrl(), userCoverVideo.getCoverUrl()));
        }
        photoInfoList.add(new PhotoInfo(response.getUserBase().getHeadImgUrl()));
        photoUrlList.add(response.getUserBase().getHeadImgUrl());


        // 只加入审核通过的相册图片
        if (response.getUserAlbum() != null && !response.getUserAlbum().isEmpty()) {
            for (PhotoAlbumResponse.PhotoAlbum it : response.getUserAlbum()) {
                PhotoInfo item = new PhotoInfo(it.getImageUrl());
                // Album photos are kept only when verifyState is "1"; photos in any other state
                // appear in neither list.
                if (!it.getVerifyState().equals("1")) continue;
                photoInfoList.add(item);
                photoUrlList.add(it.getImageUrl());
            }
        }
        indicatorAdapter.setList(photoInfoList);

        // Fewer than 9 thumbnails means an add-photo tile is appended. For example, head image
        // plus 5 approved photos gives 6, so the tile shows.
        if (indicatorAdapter.getData().size() < 9) {
            ImageView imageView = new ImageView(this);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(AutoSizeUtils.dp2px(this, 35), AutoSizeUtils.dp2px(this, 35));
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layoutParams.leftMargin = AutoSizeUtils.dp2px(this, 5);
            imageView.setImageResource(R.mipmap.ic_empty_ablum);
            // Index -1 appends the footer after all items in the horizontal thumbnail list.
            indicatorAdapter.addFooterView(imageView, -1, 0);
            imageView.setOnClickListener(v -> onAddPhotoClick(v));
        } else {
            // At 9 or more thumbnails any add tile from an earlier load is removed.
            indicatorAdapter.removeAllFooterView();
        }

        // A new banner adapter is built on every profile load from the same list the thumbnails
        // use, so banner and thumbnail indexes line up.
        bannerAdapter = new PhotoBannerAdapter(photoInfoList);
        binding.userPhotosBanner.setAdapter(bannerAdapter, false);
        binding.userPhotosBanner.setIndicatorStyle(new BannerIndicatorStyle());
        // Keeps up to 5 pages on each side alive, so nearby photos are not reloaded while swiping.
        binding.userPhotosBanner.getViewPager2().setOffscreenPageLimit(5);
        // Auto-looping is off when a cover video leads the banner and on for image-only banners.
        if (userCoverVideo != null) {
            binding.userPhotosBanner.setAutoLoop(false);
        } else {
            binding.userPhotosBanner.setAutoLoop(true);
        }
        // Lets the banner follow the activity lifecycle.
        binding.userPhotosBanner.addLifecycleObserver(this);
        binding.userPhotosBanner.addOnPageChangeListener(new IndicatorListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Because both lists come from photoInfoList, the banner page index doubles as the
                // thumbnail index for highlighting and scrolling.
                indicatorAdapter.setPosition(position);
                binding.indicatorRcv.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Tapping a thumbnail moves the banner to the same index with animation.
        indicatorAdapter.setOnItemClickListener((adapter, view, position) -> onPhotoClick(adapter, view, position));
        binding.indicatorRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // A banner tap opens the image viewer with the image-only URL list; showPhotoPreview
        // corrects the index when a video leads.
        binding.userPhotosBanner.setOnBannerListener((data, position, itemView) -> showPhotoPreview(photoUrlList, userCoverVideo, data, position, itemView));
    }

    private void onPhotoClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
        binding.userPhotosBanner.setCurrentItem(position, true);
    }

    private void onAddPhotoClick(View view) {
        // The add-photo tile opens the album screen; the profile reloads in onResume when the user
        // comes back.
        startActivity(MyPhotoAlbumActivity.newIntent(this));
    }

    @Override
    public void onClick(View v) {
        // Both the back button and the edit button simply close this screen.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.edit_btn) {
            finish();
        } else if (v.getId() == R.id.play_rl) {
            // checkCertificationDialog returning false stops the tap; no playback or recording
            // starts.
            if (!TimeFormatUtils.checkCertificationDialog(this)) {
                return;
            }
            // A non-empty status other than "1" blocks playback with a toast; a null or empty
            // status lets the tap continue.
            if (!TextUtils.isEmpty(voiceSignStatus)) {
                //  1 审核成功   2 审核失败
                if (!voiceSignStatus.equals("1")) {
                    ToastUtil.toastShortMessage("审核中或未通过，不能播放");
                    return;
                }
            }

            // "录制" is the label showUserProfile sets when the voice is 4 seconds or shorter, so
            // the tap opens the recorder instead of playing.
            if (binding.tvVoiceDuration.getText().toString().equals("录制")) {
                RecordVoiceBottomSheetFragment bottomSheetFragment = new RecordVoiceBottomSheetFragment(this);
                bottomSheetFragment.setRecording(true);
                bottomSheetFragment.show(getSupportFragmentManager(), "RecordVoiceBottomSheetFragment");
                return;
            }
            // isPlayingAudio decides the toggle: the first tap plays and the next tap stops.
            if (!isPlayingAudio) {
                playVoice(voiceSignUrl);
            } else {
                stopVoicePlayback();
            }
        } else if (v.getId() == R.id.rich_level_ll) {
            // Wealth and charm levels open web pages whose URLs get the common parameters added by
            // H5Urls.
            WebActivity.launchWithTitle(this, H5Urls.withCommonParams(H5Urls.wealthLevelUrl), "");
        } else if (v.getId() == R.id.charm_level_ll) {
            WebActivity.launchWithTitle(this, H5Urls.withCommonParams(H5Urls.charmLevelUrl), "");
        } else if (v.getId() == R.id.declarationTv) {
            // Fast repeat taps are dropped so the editor does not open twice.
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            //个性声明审核中
            if (declarationStatus == 1) {
                ToastUtil.toastShortMessage("交友宣言审核中");
                return;
            }
            showDeclarationEditor();
        } else if (v.getId() == R.id.induction_self_tv || v.getId() == R.id.induction_content_tv) {
            if (!TimeFormatUtils.checkCertificationDialog(this)) {
                return;
            }
            // introduceStatus 0, set in onActivityResult, means the introduction is under review
            // and cannot be edited again.
            if (introduceStatus == 0) {
                ToastUtil.toastShortMessage("自我介绍审核中,请等待审核");
                return;
            }
            // Result code 10005 is the one onActivityResult checks.
            startActivityForResult(IntroduceYourselfActivity.newIntent(this, userProfile), 10005);
        } else if (v.getId() == R.id.llCopy) {
            // Copies the user id from the cached UserInfo, the same id shown in the header.
            ClipboardUtils.copyText(UserInfo.getInstance().getUserId());
            ToastUtil.toastShortMessage("复制成功");
        }
    }

    public final void showDeclarationEditor() {
        // 弹出个性签名编辑框，确认时更新文本，关闭时保存
        String declaration = binding.declarationTv.getText().toString();
        // The editor starts from the text currently on screen and is limited to 30 characters.
        AddLabelPopWindow addLabelPopWindow = new AddLabelPopWindow(this);
        addLabelPopWindow.setBtnText("保存");
        addLabelPopWindow.setContent(declaration);
        addLabelPopWindow.setMaxLength(30);
        addLabelPopWindow.setContentColor("#A177FE");
        addLabelPopWindow.setHintTxt("输入你的个性签名");
        addLabelPopWindow.setTitle1("你的个性签名？");
        addLabelPopWindow.setTitle2("写下关于你自己的一句话");
        // Confirm only updates the text view; the save request is sent from the dismiss callback
        // with the result it passes.
        addLabelPopWindow.setAddLabelListener(result -> setDeclarationText(result));
        addLabelPopWindow.setOnDismissCallback(result -> saveDeclaration(result));
        // The popup is destroyed on dismiss, so each tap builds a fresh editor.
        new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(addLabelPopWindow).show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Event 40 is posted only for male users, after the activity is torn down.
        if (UserInfo.getInstance().isMan()) {
            EventBus.getDefault().post(new MessageEvent(40, "TaskActivity"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only event type 174 is handled; it triggers a full profile reload.
        if (event.getType() == 174) {
            presenter.loadUserProfile(this);
        }
    }

    @Override
    public void onPause() {
        // Playback stops before super.onPause so audio does not continue after the screen leaves
        // the foreground.
        stopVoicePlayback();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so edits made on other screens (album, hobbies, introduction)
        // show on return.
        presenter.loadUserProfile(this);
    }

    @Override
    public void showUserProfile(UserProfileInfoResponse profile) {
        // Stored first because the pickers and the introduce screen read this field later.
        userProfile = profile;
        binding.userId.setText("ID:" + UserInfo.getInstance().getUserId() + " ");
        bindLevels(profile);
        binding.userName.setText(profile.getUserBase().getNickName());
        // A new thumbnail adapter is created and attached before bindPhotos, which fills it and
        // adds or removes its footer.
        indicatorAdapter = new PhotoInfoAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.indicatorRcv.setLayoutManager(layoutManager);
        binding.indicatorRcv.setAdapter(indicatorAdapter);
        bindPhotos(profile);
        binding.tvTitle.setText(profile.getUserBase().getNickName());
        binding.declarationTv.setText(profile.getUserBase().getDeclaration());
        declarationStatus = profile.getUserBase().getDeclarationStatus();
        voiceSignStatus = profile.getUserBase().getVoiceSignStatus();
        voiceSignUrl = profile.getUserBase().getVoiceSignUrl();
        binding.signatureLikeTv.setText(profile.getUserBase().getVoiceSignLikeCnt() + "");
        // Voices longer than 4 seconds count as recorded. Status "0" shows "审核中", "2" shows
        // "审核不通过", and any other status shows the player with the duration; for example, 8 seconds
        // with status "1" shows 8”.
        if (profile.getUserBase().getVoiceDuration() > 4) {
            if (voiceSignStatus.equals("0")) {
                //审核中
                binding.playRl.setVisibility(View.VISIBLE);
                binding.audioPlayView.setVisibility(View.GONE);
                binding.tvVoiceDuration.setText("审核中");
            } else if (voiceSignStatus.equals("2")) {
                //审核不通过
                binding.playRl.setVisibility(View.VISIBLE);
                binding.audioPlayView.setVisibility(View.GONE);
                binding.tvVoiceDuration.setText("审核不通过");
            } else {
                binding.playRl.setVisibility(View.GONE);
                binding.audioPlayView.setVisibility(View.VISIBLE);
                binding.audioPlayView.setDuration(profile.getUserBase().getVoiceDuration());
                binding.audioPlayView.setUrl(voiceSignUrl);
                binding.tvVoiceDuration.setText(profile.getUserBase().getVoiceDuration() + "”");
            }
        } else {
            // Short or missing voices show "录制", which onClick reads to open the recorder.
            binding.playRl.setVisibility(View.VISIBLE);
            binding.audioPlayView.setVisibility(View.GONE);
            binding.tvVoiceDuration.setText("录制");
        }
        if (profile.isExistBeginnerTask()) {
            binding.tipIv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tip's space in the layout.
            binding.tipIv.setVisibility(View.INVISIBLE);
        }
        // 初始化个人资料
        buildProfileItems(profile);
        // 初始化爱好标签
        setupLabels(profile);
        // The remaining binders run after the grid and labels; bindBasicInfo reads userBase
        // without a null check.
        bindExtra(profile);
        bindBasicInfo(profile);
    }

    /**
     * 把等级数值按每 10 级一档映射为配置下标（0~9）。
     */
    public final int getLevelIndex(int level) {
        // Maps a level to a style index in steps of ten: 0–10 give 0, 11–20 give 1, up to 91 and
        // above giving 9. Negative values give 0, and the level lists need at least ten entries.
        if (level > 90) {
            return 9;
        } else if (level > 80) {
            return 8;
        } else if (level > 70) {
            return 7;
        } else if (level > 60) {
            return 6;
        } else if (level > 50) {
            return 5;
        } else if (level > 40) {
            return 4;
        } else if (level > 30) {
            return 3;
        } else if (level > 20) {
            return 2;
        } else if (level > 10) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 按比例缩放颜色的透明度，RGB 固定为白色。
     */
    public int alphaColor(int color, float opacity) {
        // Only the alpha of the input colour is used, scaled by opacity and truncated; RGB is
        // always white. For example, alpha 255 with opacity 0.4 gives 102.
        return Color.argb((int) (Color.alpha(color) * opacity), 255, 255, 255);
    }

}
