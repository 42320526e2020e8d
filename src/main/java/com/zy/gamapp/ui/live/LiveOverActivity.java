/*
 * Shows the anchor's end-of-live summary and lets the anchor open a list of viewers to thank.
 * start passes a serializable LiveOverInfo through the intent, and onCreate binds it, which also
 * fills roomId, before asking LiveThankPresenter for the thank list with that roomId. The
 * presenter answers through showThankUsers, which keeps the response and reveals the thank button
 * only for a non-empty list, plus a one-time guide. Tapping the throttled button opens a
 * LiveOverThankListDialog built from the stored response; the dialog can ask for a reload, and on
 * dismissal it is destroyed and the field cleared.
 */
package com.zy.gamapp.ui.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.live.LiveThankPresenter;
import app.live.LiveThankView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.showlive.LiveOverDataBinding;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.ThrottledClickListener;
import com.zy.gamapp.helper.BeginnerGuideHelper;
import com.zy.gamapp.ui.live.bean.LiveOverResponse;
import com.zy.gamapp.ui.live.bean.LiveThankResponse;
import com.zy.gamapp.ui.live.dialog.LiveOverThankListDialog;
import com.zy.gamapp.utils.GlideImageLoader;

import kotlin.Unit;

public class LiveOverActivity extends BaseActivity<LiveOverDataBinding, LiveThankPresenter> implements LiveThankView {
    /**
     * The latest non-empty thank list; it stays null until one arrives, and each new dialog is
     * filled with it.
     */
    public LiveThankResponse thankResponse;
    /**
     * Non-null only while a dialog built by showThankListDialog has not yet been dismissed.
     */
    public LiveOverThankListDialog thankListDialog;
    /**
     * The room id as text, taken from LiveOverInfo.getId(); it keys both the thank-list request
     * and the dialog.
     */
    public String roomId;

    public static void start(Context context, LiveOverResponse.LiveOverInfo data) {
        Intent intent = new Intent(context, LiveOverActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.showlive_over_live;
    }

    @Override
    public void initPresenter() {
        // Keeps a presenter that already exists instead of replacing it, then attaches this view
        // so results come back through showThankUsers.
        if (presenter == null) {
            presenter = new LiveThankPresenter();
        }
        presenter.onAttach(this);
    }

    public final void initData() {
        LiveOverResponse.LiveOverInfo data = (LiveOverResponse.LiveOverInfo) getIntent().getSerializableExtra("data");
        // With no "data" extra nothing is bound and roomId stays null, which is then what
        // requestThankUsers receives.
        if (data != null)
            bindLiveInfo(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init();

        initData();
        binding.goBackBtn.setOnClickListener(v -> finish());
        binding.btnThank.setOnClickListener(new ThrottledClickListener(this::onThankClick));

        // Runs after initData, so the request uses the roomId just bound.
        presenter.requestThankUsers(roomId); // 拉取示谢名单
    }

    public final void bindLiveInfo(LiveOverResponse.LiveOverInfo data) {
        // roomId is set before the userId check, so the thank list can still be fetched even when
        // the early return skips all the stats.
        roomId = data.getId() + "";
        if (StringUtils.isEmpty(data.getUserId())) return;
        //主播性别  1-男 2-女
        if (data.getUserGender() == 2) {
            binding.ageTv.setText(data.getAge());
            binding.ageTv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.ic_women_8), null, null, null);
            binding.ageTv.setBackgroundColor(Color.parseColor("#FF86B1"));
        } else {
            binding.ageTv.setText(data.getAge());
            binding.ageTv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.ic_man_8), null, null, null);
            binding.ageTv.setBackgroundColor(Color.parseColor("#86B1FF"));
        }
        binding.ageTv.setVisibility(View.VISIBLE);
        binding.levelTv.setVisibility(View.VISIBLE);
        binding.nameTv.setText(data.getLiveName());
        GlideImageLoader.loadCircleSmall(this, data.getLiveCoverUrl(), binding.headIv);
        binding.levelTv.setLevel(data.getExpLevel());
        // Each stat is a label, a newline and the value; the value, colour #FFFFFF, size 21 and a
        // null listener go to ColorTextUtils to style that value part.
        binding.growthValueTv.setText(ColorTextUtils.setSignalSpanClick("收获星耀值\n" + data.getExpValue(), data.getExpValue(), "#FFFFFF", 21, null));
        binding.incomeTv.setText(ColorTextUtils.setSignalSpanClick("获得积分\n" + data.getGiftQuartz(), data.getGiftQuartz(), "#FFFFFF", 21, null));
        binding.watchNumberTv.setText(ColorTextUtils.setSignalSpanClick("看过的人\n" + data.getViewNum(), data.getViewNum(), "#FFFFFF", 21, null));
        binding.liveTimeLengthTv.setText(ColorTextUtils.setSignalSpanClick("开播时长(分钟)\n" + data.getLiveDuration(), data.getLiveDuration(), "#FFFFFF", 21, null));
        binding.followTv.setText(ColorTextUtils.setSignalSpanClick("新增关注\n" + data.getInterestNum(), data.getInterestNum(), "#FFFFFF", 21, null));
        binding.giftNumberTv.setText(ColorTextUtils.setSignalSpanClick("送礼人数\n" + data.getAllGiftNum(), data.getAllGiftNum(), "#FFFFFF", 21, null));
        binding.welviLioNumTv.setText(ColorTextUtils.setSignalSpanClick("粉丝团新增\n" + data.getFansLightNum(), data.getFansLightNum(), "#FFFFFF", 21, null));
        binding.welviLioViewTv.setText(ColorTextUtils.setSignalSpanClick("粉丝看过\n" + data.getFansViewNum(), data.getFansViewNum(), "#FFFFFF", 21, null));
    }

    @Override
    public void showThankUsers(LiveThankResponse thankResponse) {
        // A null response or an empty list leaves the thank button as the layout set it and keeps
        // any earlier thankResponse.
        if (thankResponse == null) return;
        if (thankResponse.getList() != null && !thankResponse.getList().isEmpty()) {
            this.thankResponse = thankResponse;
            binding.btnThank.setVisibility(View.VISIBLE);
            showThankGuide(); // 显示新手引导
        }
    }

    public final void showThankGuide() {
        // 只显示一次
        boolean isShow = SPUtils.getInstance().getBoolean("sp_is_show_live_thank_guide");
        if (isShow) return;
        // 存储
        SPUtils.getInstance().put("sp_is_show_live_thank_guide", true);
        BeginnerGuideHelper.getInstance().showGuide(this, binding.btnThank, R.mipmap.ic_thank_guide, "thank");
    }

    private void onThankClick(View v) {
        showThankListDialog();
    }

    public final void showThankListDialog() {
        // A second tap while the dialog is open does nothing; otherwise a fresh dialog is built
        // from the current roomId and thankResponse.
        if (thankListDialog != null && thankListDialog.isShow()) {
            return;
        }
        thankListDialog = new LiveOverThankListDialog(this);
        thankListDialog.setLiveId(roomId);
        thankListDialog.setData(thankResponse);
        // The reload callback requests the list again; the answer arrives through showThankUsers,
        // which replaces thankResponse only when the list is non-empty.
        thankListDialog.setListener(this::loadThankList);
        thankListDialog.dismissWith(this::dismissThankDialog);
        new XPopup.Builder(this).navigationBarColor(0xFF000000).asCustom(thankListDialog)
                .show();
    }

    /**
     * Returns the Kotlin Unit type because the dialog's listener is declared on the Kotlin side.
     */
    private Unit loadThankList() {
        presenter.requestThankUsers(roomId);
        return null;
    }

    private void dismissThankDialog() {
        // destroy runs before the field is cleared, so the next tap always constructs a new
        // dialog.
        thankListDialog.destroy();
        thankListDialog = null;
    }
}
