/*
 * Grid popup of suggested users that the user can tick before sending a greeting. setMatch picks
 * one of two layouts and column counts, and it must be called before creation. setFates stores the
 * list and tries once to queue the popup in the home screen's PopManager group. The send button
 * collects the ticked user ids, hands them to the click callback and closes.
 */
package com.zy.gamapp.dialogs;

import app.adapter.MatcherFateAdapter;
import app.adapter.TodayFateAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.model.responseBean.UserFateResponse;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamlib.base.popmanager.BaseCenterPopDialog;
import com.zy.gamlib.base.popmanager.PopManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @describe 今日缘分
 */
public class  TodayFateDialog extends BaseCenterPopDialog<List<String>> {

    /**
     * Chooses both the layout resource and the adapter: a 3-column matcher grid when true, a
     * 2-column grid otherwise.
     */
    public boolean match;

    public List<UserFateResponse.UserFate> fates = null;
    /**
     * Set on the first attempt that has data, whether or not the popup is queued, so each instance
     * tries to queue itself at most once.
     */
    public boolean fateFetched;
    public List<String> selectedUserIds = new ArrayList<>();

    public TodayFateDialog(Context context) {
        super(context);
        // The priority goes to the pop manager base class, which orders this popup against others
        // in its group.
        setPriority(600);
    }

    @Override
    public int getImplLayoutId() {
        if (match) return R.layout.dialogs_matcher_fate;
        else return R.layout.dialogs_today_fate;
    }

    /**
     * 设置缘分用户数据
     */
    public void setFates(List<UserFateResponse.UserFate> data) {
        this.fates = data;
        // Supplying data is what triggers the attempt to queue the popup.
        showIfNeeded();
    }

    public void setMatch(boolean match) {
        this.match = match;
    }

    /**
     * 有数据且未展示时加入弹窗管理
     */
    public final void showIfNeeded() {
        // A null list does not use up the single attempt, so a later setFates call can still queue
        // the popup.
        if (fateFetched || fates == null || isShow()) return;
        fateFetched = true;
        // SPUtils.getLong returns -1 for a missing key, so a user with no stored timestamp
        // qualifies.
        boolean linchestamp = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getLong("sp_sign_in_show") == -1;
        boolean lichestamp = TimeUtils.isToday(SPUtils.getInstance(UserInfo.getInstance().getUserId()).getLong("sp_sign_in_show"));
        // Otherwise the popup is queued only when the stored timestamp falls on a day other than
        // today.
        if (linchestamp || !lichestamp) {
            // An empty list is never queued, and because fateFetched is already true it will not
            // be retried on this instance.
            if (fates.size() > 0 && !isShow()) {
                PopManager.Companion.getInstance().addPopToGroup("HomeActivity", this);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tv_send = findViewById(R.id.tv_send_msg);
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> dismiss());
        RecyclerView rv = findViewById(R.id.recyclerView);
        if (match) {
            rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            MatcherFateAdapter myAdapter = new MatcherFateAdapter();
            rv.setAdapter(myAdapter);
            if (fates != null) {
                myAdapter.setList(fates);
            }
            myAdapter.setOnItemClickListener((adapter, view, position) -> {
                UserFateResponse.UserFate linstVo = myAdapter.getData().get(position);
                // Selection lives on the model objects themselves, and the send button reads it
                // back from the adapter data.
                linstVo.setSelect(!linstVo.isSelect());
                myAdapter.notifyDataSetChanged();
            });
        } else {
            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            TodayFateAdapter myAdapter = new TodayFateAdapter();
            rv.setAdapter(myAdapter);
            if (fates != null) {
                myAdapter.setList(fates);
            }
            myAdapter.setOnItemClickListener((adapter, view, position) -> {
                UserFateResponse.UserFate linstVo = myAdapter.getData().get(position);
                linstVo.setSelect(!linstVo.isSelect());
                myAdapter.notifyDataSetChanged();
            });
        }
        tv_send.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            if (getClickCallBack() != null) {
                // Both adapters are BaseQuickAdapter subclasses over UserFate, so one cast serves
                // either layout.
                List<UserFateResponse.UserFate> tempList = ((BaseQuickAdapter<UserFateResponse.UserFate, BaseViewHolder>) rv.getAdapter()).getData();
                List<String> ids = new ArrayList<>();
                for (UserFateResponse.UserFate linstVo : tempList) {
                    if (linstVo.isSelect()) {
                        ids.add(linstVo.getUserId());
                    }
                }
                // With nothing ticked the popup stays open so the user can pick someone.
                if (ids.size() == 0) {
                    ToastUtil.toastShortMessage("请选择搭讪对象~");
                } else {
                    getClickCallBack().accept(ids);
                    dismiss();
                }
            }
        });
        // Logged in onCreate, so it records each time the popup content is built, not each time
        // data is set.
        PointReporter.INSTANCE.recordEventDup("todayfate_popup_show");
    }

    @Override
    public String getKey() {
        // Identifies this popup within the pop manager.
        return "TodayFateDialog";
    }

    @Override
    public void showPopup() {
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .asCustom(this)
                .show();
    }

    @Override
    public void setPriority(int priority) {
        super.setPriority(priority);
    }

    @Override
    public int getMaxWidth() {
        // Width is fixed at 304 dp after conversion to pixels, whatever the screen width.
        return AutoSizeUtils.dp2px(getContext(), 304);
    }
}
