/*
 * Shows the screen a viewer sees once the anchor has left a live room. The anchor's avatar,
 * blurred background, name, level and age/gender badge come from intent extras written by start,
 * and a follow button is offered unless the viewer already follows. onCreate binds the clicks
 * first, then reads the extras into liveId, roomId and isLiked, which the handlers read later.
 * Every exit path (back key, go-back button, room-centre button) first reports the end of viewing
 * through reportEndLive. The follow button posts a follow request and updates isLiked on success.
 */
package com.zy.gamapp.ui.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.AnchorLeaveDataBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.live.bean.LiveOverResponse;
import com.zy.gamapp.utils.GlideImageLoader;

/**
 * @describe 主播离开
 */
public class AnchorLeaveActivity extends BaseActivity<AnchorLeaveDataBinding, BasePresenter> {
    /**
     * 直播间id
     */
    public String roomId;
    /**
     * 直播id
     */
    public String liveId;
    /**
     * Assigned in onCreate, but the rest of this class reaches the same view through
     * binding.followBtn instead.
     */
    public RadiusTextView followButton;
    /**
     * 是否关注主播
     */
    public boolean isLiked;

    /**
     * The extra keys must match those read in initIntentData; note that the follow flag travels
     * under "isLike", not "isLiked".
     */
    public static void start(Context context, String liveId, String roomId, String anchorCoverUrl, String anchorName, int anchorAge, int anchorGender, int anchorLevel, boolean isLiked) {
        Intent intent = new Intent(context, AnchorLeaveActivity.class);
        intent.putExtra("anchorCoverUrl", anchorCoverUrl);
        intent.putExtra("anchorName", anchorName);
        intent.putExtra("anchorAge", anchorAge);
        intent.putExtra("anchorGender", anchorGender);
        intent.putExtra("anchorLevel", anchorLevel);
        intent.putExtra("liveId", liveId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("isLike", isLiked);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anchor_leave;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 上报结束直播
     */
    public void reportEndLive(String liveId,String anchorUserId) {
        // Cancels any earlier request under the "endLive" tag before sending a new one, since
        // several exit paths call this method.
        NetUtils.cancelRequest("endLive");
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        // Always sent with outType 3; liveId and anchorUserId are added only when non-empty, so
        // null or "" leaves the key out entirely.
        paramMap.put("outType", 3);
        if (!StringUtils.isEmpty(liveId))
            paramMap.put("liveId", liveId);
        if (!StringUtils.isEmpty(anchorUserId))
            paramMap.put("anchorUserId", anchorUserId);
        // Success changes nothing on screen because every caller is leaving this screen; client
        // failures are toasted, while server failures go to the default HttpCallback handling.
        NetUtils.postEmptyTyped("endLive", 2, "liveReq", paramMap, LiveOverResponse.class, new HttpCallback<LiveOverResponse>() {

            @Override
            public void onSuccess(LiveOverResponse response) {

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ToastUtil.toastShortMessage(errorMsg);
            }

            @Override
            public void onServerFailure(int errorCode, String errorMsg) {
                super.onServerFailure(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onViewClick reads liveId, roomId and isLiked only when a click happens, by which point
        // initIntentData below has filled them.
        bindClickListeners();
        //设置状态栏透明，设置状态栏白色字体
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init();
        followButton = findViewById(R.id.followBtn);
        initIntentData();

    }

    /**
     * 初始化数据
     */
    public final void initIntentData(){
        Intent intent = getIntent();
        String anchorCoverUrl = intent.getStringExtra("anchorCoverUrl");
        String anchorName = intent.getStringExtra("anchorName");
        liveId = intent.getStringExtra("liveId");
        roomId = intent.getStringExtra("roomId");
        // A missing numeric extra defaults to 0; for gender, 0 falls to the else branch below.
        int anchorAge = intent.getIntExtra("anchorAge", 0);
        int anchorGender = intent.getIntExtra("anchorGender", 0);
        int anchorLevel = intent.getIntExtra("anchorLevel", 0);
        isLiked = intent.getBooleanExtra("isLike", false);

        GlideImageLoader.loadCircleSmall(this, anchorCoverUrl, binding.headIv);
        GlideImageLoader.loadBlurred(binding.bgIv, anchorCoverUrl);
        binding.userNameTv.setText(anchorName);
        binding.levelTv.setLevel(anchorLevel);
        // Gender 1 gets the male icon with a blue background, and 2 the female icon with a pink
        // one; any other value, such as the default 0, hides the badge.
        if (anchorGender == 1) {//男生
            binding.ageTv.setText(anchorAge + "");
            binding.ageTv.setTextColor(getResources().getColor(R.color.sex_man));
            binding.ageTv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.ic_man_8), null, null, null);
            binding.ageTv.setBackgroundColor(Color.parseColor("#86B1FF"));
        } else if (anchorGender == 2) {//女生
            binding.ageTv.setText(anchorAge + "");
            binding.ageTv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.ic_women_8), null, null, null);
            binding.ageTv.setBackgroundResource(R.drawable.bg_age_women_radius12);
            binding.ageTv.setTextColor(getResources().getColor(R.color.sex_women));
            binding.ageTv.setBackgroundColor(Color.parseColor("#FF86B1"));
        } else {
            binding.ageTv.setVisibility(View.GONE);
        }
        // An already-followed anchor gets no follow button, and nothing in this class makes it
        // visible again.
        if(isLiked){
            binding.followBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners(){
        findViewById(R.id.goBackBtn).setOnClickListener(this::onViewClick);
        findViewById(R.id.goRoomCenterBtn).setOnClickListener(this::onViewClick);
        findViewById(R.id.followBtn).setOnClickListener(this::onViewClick);
    }

    /**
     * 关注直播员
     */
    public void followAnchor(String anchorUserId,String liveId,boolean isFollow) {
        NetUtils.cancelRequest("followTheAnchor");
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        paramMap.put("anchorUserId", anchorUserId);
        // interestType is chosen from the current state: isFollow true sends 2 and, on success,
        // sets isLiked to false; false sends 1 and sets isLiked to true.
        paramMap.put("interestType", isFollow ? 2 : 1);
        if (!StringUtils.isEmpty(liveId))
            paramMap.put("liveId", liveId);
        NetUtils.postEmptyTyped("followTheAnchor", 13, "liveReq", paramMap, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Example: tapped with isLiked false, so interestType 1 is sent; success sets
                // isLiked true and hides the button, while the opposite change leaves visibility
                // as it was.
                isLiked = !isFollow;
                if(isLiked){
                    binding.followBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ToastUtil.toastShortMessage(errorMsg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The end-of-viewing report is sent before the activity finishes, the same as with the
        // go-back button.
        reportEndLive(liveId, roomId);
        super.onBackPressed();
    }

    public  void onViewClick(View view) {
        int id = view.getId();
        if(id == R.id.goBackBtn){
            reportEndLive(liveId, roomId);
            finish();
        } else if (id == R.id.goRoomCenterBtn) {
            reportEndLive(liveId, roomId);
            // Posts event code 95 to the default EventBus, then finishes every activity except
            // HomeActivity, which closes this screen too.
            EventBus.getDefault().post(new MessageEvent(95));
            ActivityUtils.finishOtherActivities(HomeActivity.class);
        } else if (id == R.id.followBtn) {
            // roomId is sent as the anchor's user id and isLiked as the current state, the same
            // argument order as in the reportEndLive calls above.
            followAnchor(roomId, liveId, isLiked);
        }
    }
}
