/*
 * A profile card view that inflates a user-details layout into itself and fills it from two server
 * responses. The card shows identity badges, age, zodiac, city, wealth and charm levels, and a
 * horizontal strip of the user's moments. The constructors chain into initView, which inflates the
 * binding and builds the moment list, so setData and setAdapterData can run on any constructed
 * instance. setData also caches the call cost and the operation value, which onPhotoClick later
 * hands to the image viewer. Tapping a moment opens either a full-screen image popup or the video
 * detail screen.
 */
package com.zy.gamapp.widgets;

import app.adapter.DynamicMomentAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.databinding.LayoutUserDetailsInfoBinding;
import com.zy.gamapp.helper.PopupImageLoader;
import com.zy.gamapp.model.ProfileData;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.UserDetailResponse;
import com.zy.gamapp.ui.dynamic.dynamic.DynamicVideoDetailsActivity;
import com.zy.gamapp.ui.dynamic.dynamic.PhotoDetailsPopup;
import com.zy.gamapp.ui.home.details.UserDetailInfoFragment;
import com.zy.gamapp.utils.ParseUtils;
import com.zy.gamapp.utils.AgeUtils;
import com.zy.gamapp.utils.GlideImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserDetailInfoView extends FrameLayout {
    /**
     * Assigned in initView during construction and public so that callers can reach the child
     * views directly.
     */
    public LayoutUserDetailsInfoBinding binding;
    /**
     * Created by initDynamicList. setAdapterData fills it, and onPhotoClick reads the tapped item
     * back from it by position.
     */
    public DynamicMomentAdapter photoAdapter;
    /**
     * videoCost, cost and operation stay null or 0 until setData copies them from the base info.
     * onPhotoClick forwards cost and operation to the image popup.
     */
    public String videoCost;
    public String cost;
    public int operation;
    public boolean gratia;//是否受到感恩
    /**
     * Copied from the response in setData.
     */
    public boolean blackList;

    /**
     * Every constructor ends in the three-argument one, which calls initView, so binding and
     * photoAdapter exist once construction returns.
     */
    public UserDetailInfoView(@NonNull Context context) {
        this(context, null);
    }

    public UserDetailInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserDetailInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each call builds a new adapter, so moments set earlier through setAdapterData are dropped
     * until setAdapterData runs again.
     */
    public void initDynamicList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rcvDynamic.setLayoutManager(linearLayoutManager);
        photoAdapter = new DynamicMomentAdapter(R.layout.item_user_photo);
        binding.rcvDynamic.setAdapter(photoAdapter);
        // The position indexes photoAdapter's data list, which onPhotoClick relies on.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> onPhotoClick(adapter, view, position));
    }

    /**
     * A fresh fragment gets the response before the transaction and then takes the place of
     * whatever R.id.frameLayout holds. commit() only schedules the change, so the fragment appears
     * after the current frame.
     */
    public void showUserDetailFragment(FragmentManager fragmentManager, UserDetailResponse data) {
        UserDetailInfoFragment sdkLoginFragment = UserDetailInfoFragment.newInstance();
        sdkLoginFragment.updateUserDetail(data);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(sdkLoginFragment);
        fragmentManager.beginTransaction()
                .replace(R.id.frameLayout, sdkLoginFragment)
                .commit();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        // initDynamicList must come after this line because it uses binding.rcvDynamic.
        binding = LayoutUserDetailsInfoBinding.inflate(layoutInflater, this, true);
        initDynamicList();
        binding.rcvDynamic.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Calling performClick on ACTION_UP reports the tap for accessibility. Returning
                // false lets the RecyclerView still handle scrolling and item clicks.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    binding.rcvDynamic.performClick();
                }
                return false;
            }
        });
    }

    public void showSayHiIcon(ImageView imageView) {
        GlideImageLoader.loadNoTransform(getContext(),
                R.mipmap.ic_sayhi,
                imageView);
    }

    public void clearState() {
    }

    @SuppressLint("SetTextI18n")
    public void setData(UserDetailResponse responseBean) {
        // These first lines dereference getUserBaseInfo() directly, so the response must carry
        // base info before setData is called.
        videoCost = responseBean.getUserBaseInfo().getVideoCost();
        cost = responseBean.getUserBaseInfo().getCost();
        operation = responseBean.getUserBaseInfo().getOperation();
        blackList = responseBean.isBlackList();
        // Shows or hides the level rows and, when user info is present, styles them.
        setLevelView(responseBean);
        //官方
        if (responseBean.getUserBaseInfo() != null && responseBean.getUserBaseInfo().getOfficialAccount() == 1){
            binding.tvOfficial.setVisibility(VISIBLE);
        }else {
            binding.tvOfficial.setVisibility(GONE);
        }
        binding.userId.setText("ID:" + responseBean.getUserBaseInfo().getUserId());
        //性别
        if (responseBean.getUserBaseInfo().getGender() == 2) {//女
            binding.ivAge.setImageResource(R.mipmap.ic_women_small);
            binding.llAge.setBackgroundResource(R.drawable.bg_age_women_radius12);
        } else {
            binding.ivAge.setImageResource(R.mipmap.ic_man_small);
            binding.llAge.setBackgroundResource(R.drawable.bg_age_man_radius12);
        }

        //年龄
        if (responseBean.getUserBaseInfo() != null && !TextUtils.isEmpty(responseBean.getUserBaseInfo().getBirthday()) &&
                responseBean.getUserBaseInfo().getBirthday().contains("-")){
            String birthday = responseBean.getUserBaseInfo().getBirthday();
            int age = AgeUtils.getAge(birthday);
            binding.tvAge.setText(" · "+age);
        }else {
            binding.tvAge.setText(" · "+"未知");
        }

        // The avatar is taken from the UserInfo singleton, not from responseBean.
        GlideImageLoader.loadNoTransform(getContext(),
                UserInfo.getInstance().getAvatar(),
                binding.targetUserHeadIv);
        // A loveDays value of 12 renders as "守护12天".
        binding.coupleLevelTv.setText("守护" + responseBean.getLoveDays() + "天");
        // The zodiac needs a non-empty birthday that parses as yyyy-MM-dd, for example
        // "1995-08-20".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date birthDate = TextUtils.isEmpty(responseBean.getUserBaseInfo().getBirthday()) ? null
                : TimeUtils.string2Date(responseBean.getUserBaseInfo().getBirthday(), dateFormat);
        // A null date means the birthday was empty or did not parse, and the zodiac label is
        // hidden.
        if (birthDate != null) {
            String star = TimeUtils.getZodiac(birthDate);
            binding.tvZodiac.setText(star);
            binding.tvZodiac.setVisibility(VISIBLE);
        } else {
            binding.tvZodiac.setVisibility(GONE);
        }
        // An empty city hides the address entirely. A city with a non-empty distance is shown as
        // city·distance, and otherwise the city is shown alone.
        if (!StringUtils.isEmpty(responseBean.getUserBaseInfo().getLastCity())){
            if (!TextUtils.isEmpty(responseBean.getUserBaseInfo().getDistance())){
                binding.tvAddress.setText(responseBean.getUserBaseInfo().getLastCity()+"·"+responseBean.getUserBaseInfo().getDistance());
            }else {
                binding.tvAddress.setText(responseBean.getUserBaseInfo().getLastCity());
            }
            binding.tvAddress.setVisibility(VISIBLE);
        }else {
            binding.tvAddress.setVisibility(GONE);
        }
        binding.userName.setText(responseBean.getUserBaseInfo().getNickName());
        // VIP status switches the name colour and shows the VIP badge together.
        if (responseBean.getUserBaseInfo().isVipChecked()) {
            binding.userName.setTextColor(Color.parseColor("#DB1E44"));
            binding.ivVip.setVisibility(VISIBLE);
        } else {
            binding.userName.setTextColor(Color.parseColor("#181818"));
            binding.ivVip.setVisibility(GONE);
        }
        // Three independent badges follow: realityAuth of 1, auth of 1, and a non-empty phone each
        // show one icon.
        if (responseBean.getUserBaseInfo().getRealityAuth() == 1) {
            binding.ivReal.setVisibility(VISIBLE);
        } else {
            binding.ivReal.setVisibility(GONE);
        }
        if (responseBean.getUserBaseInfo().getAuth() == 1) {
            binding.ivNameAuth.setVisibility(VISIBLE);
        } else {
            binding.ivNameAuth.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(responseBean.getUserBaseInfo().getPhone())) {
            binding.ivPhoneAuth.setVisibility(VISIBLE);
        } else {
            binding.ivPhoneAuth.setVisibility(GONE);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setBeCoupleIvVisible(int visible) {
        binding.beCoupleIv.setVisibility(visible);
    }

    public void setCoupleRlVisible(int visible) {
        binding.coupleRl.setVisibility(visible);
    }

    public void setAdapterData(CheckDynamicResponse responseBean) {
        // A null or empty list only shows the empty placeholder and leaves the adapter's current
        // items unchanged.
        if (responseBean.getMomentList() == null || responseBean.getMomentList().isEmpty()) {
            binding.emptyDynamic.setVisibility(VISIBLE);
        } else {
            photoAdapter.setList(responseBean.getMomentList());
            binding.emptyDynamic.setVisibility(GONE);
        }
    }

    private void onPhotoClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the adapter's click callback, so it indexes the same list that
        // setAdapterData filled.
        MomentData momentBean = photoAdapter.getData().get(position);
        // A momentType of "1" opens the image viewer. Every other type goes to the video detail
        // screen.
        if (momentBean.getMomentType().equals("1")){
            // The tapped thumbnail becomes the popup's source view, so the viewer opens from it.
            ImageView targetImageView = view.findViewById(R.id.iv_img);
            List<Object> uriList = new ArrayList<>();
            for (String url:momentBean.getUrl()) {
                uriList.add(url);
            }
            MyImageViewerPopupView imageWatcherPopup = new PhotoDetailsPopup(getContext(),momentBean);
            imageWatcherPopup.setImageUrls(uriList);
            // Index 0 makes the viewer start at the moment's first URL, whichever thumbnail was
            // tapped.
            imageWatcherPopup.setSrcView(targetImageView, 0);
            imageWatcherPopup.setImageLoader(new PopupImageLoader());
            imageWatcherPopup.isShowSaveButton(false);
            imageWatcherPopup.isShowPlaceholder(false);
            imageWatcherPopup.setOperation(operation);
            imageWatcherPopup.setCallCost(cost);
            // A single image hides the page indicator. Both branches enable infinite paging.
            if (uriList.size() == 1) {
                imageWatcherPopup.isShowIndicator(false);
                imageWatcherPopup.isInfinite(true);
            } else {
                imageWatcherPopup.isShowIndicator(true);
                imageWatcherPopup.isInfinite(true);
            }

            // The configured popup is shown full screen with a black navigation bar.
            new XPopup
                    .Builder(getContext())
                    .navigationBarColor(Color.BLACK)
                    .asCustom(imageWatcherPopup)
                    .show();
        }else {//视频进入详情
            DynamicVideoDetailsActivity.start(getContext(), momentBean.getMomentId(), momentBean.getUserId(), false);
        }
    }

    public void setUserName(String name) {
        binding.userName.setText(name);
    }

    public String getUserName() {
        // Returns whatever the name view holds now, whether it came from setData or setUserName.
        return binding.userName.getText().toString();
    }


    public void setGratia(boolean gratia) {
        this.gratia = gratia;
    }


    /************************** 等级部分 begin *************************************/
    private void setLevelView(UserDetailResponse data) {
        // When hideLevel is false, the level row and both badges are shown. Otherwise all three
        // are hidden.
        if (!data.getUserBaseInfo().isHideLevel()) {//等级是否隐藏
            binding.lvLl.setVisibility(VISIBLE);
            binding.richLevelLl.setVisibility(VISIBLE);
            binding.charmLevelLl.setVisibility(VISIBLE);
        } else {
            binding.lvLl.setVisibility(GONE);
            binding.richLevelLl.setVisibility(GONE);
            binding.charmLevelLl.setVisibility(GONE);
        }
        // Levels are styled only when user info is present. Otherwise the views keep their
        // previous text and colours.
        if (data.getUserInfo() != null) {
            int richLevel = ParseUtils.toInt(data.getUserInfo().getRichLevel());
            int charmLevel = ParseUtils.toInt(data.getUserInfo().getCharmLevel());
            binding.richLevelTv.setText("Lv." + richLevel);
            binding.charmLevelTv.setText("Lv." + charmLevel);
            // Each level is turned into a bucket by getLevelIndex, and that bucket selects a style
            // entry. For example, a rich level of 35 becomes index 3, and richLevelList entry 3
            // supplies the icon, both text colours and the gradient ends. Both lists therefore
            // need at least ten entries for levels above 90.
            binding.richLevelIv.setImageResource(ProfileData.richLevelList.get(getLevelIndex(richLevel)).getIcon());
            binding.richLevelTv.setTextColor(Color.parseColor(ProfileData.richLevelList.get(getLevelIndex(richLevel)).getMainTextColor()));
            binding.richSubTv.setTextColor(Color.parseColor(ProfileData.richLevelList.get(getLevelIndex(richLevel)).getSubTextColor()));
            binding.richView.setStartColor(Color.parseColor(ProfileData.richLevelList.get(getLevelIndex(richLevel)).getStartColor()));
            binding.richView.setEndColor(Color.parseColor(ProfileData.richLevelList.get(getLevelIndex(richLevel)).getEndColor()));
            binding.charmLevelIv.setImageResource(ProfileData.charmLevelList.get(getLevelIndex(charmLevel)).getIcon());
            binding.charmLevelTv.setTextColor(Color.parseColor(ProfileData.charmLevelList.get(getLevelIndex(charmLevel)).getMainTextColor()));
            binding.charmSubTv.setTextColor(Color.parseColor(ProfileData.charmLevelList.get(getLevelIndex(charmLevel)).getSubTextColor()));
            binding.charmView.setStartColor(Color.parseColor(ProfileData.charmLevelList.get(getLevelIndex(charmLevel)).getStartColor()));
            binding.charmView.setEndColor(Color.parseColor(ProfileData.charmLevelList.get(getLevelIndex(charmLevel)).getEndColor()));
        }
    }

    /**
     * The thresholds are exclusive lower bounds. Levels 10 and below, including 0 and negatives,
     * give 0; 11 through 20 give 1; 21 gives 2; and anything above 90 gives 9, so the result
     * always falls in 0..9.
     */
    public final int getLevelIndex(int level) {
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



    /************************** 等级部分 end *************************************/
}
