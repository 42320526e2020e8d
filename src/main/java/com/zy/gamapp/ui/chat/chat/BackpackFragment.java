/*
 * Shows the user's backpack items as a paged grid inside a ViewPager, lets the user pick one and a
 * count, and reports those choices to a GiftListener host. Items come either from the "backpack"
 * argument given to newInstance or, when that is absent, from a "knapsack" request made by
 * loadBackpack. setViewPagerData builds one RecyclerView page per eight items and, when the
 * preselected gift is in the list, clicks its cell once the pager has laid out. The selection
 * lives in selectedBackpack, gift and giftCount, which are shared by the count popup, the send
 * button and the listener callbacks.
 */
package com.zy.gamapp.ui.chat.chat;

import app.adapter.BackpackAdapter;
import app.adapter.GiftPagerAdapter;

import recharge.RechargeConfig;

import androidx.core.content.res.ResourcesCompat;

import animation.Interpolator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.component.gift.GiftIndicatorView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.databinding.BackpackDataBinding;
import com.zy.gamapp.dialogs.GiftNumberDialog;
import com.zy.gamapp.dialogs.PropsDesDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.BackpackResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftListNumberBean;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.utils.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * The host must call setGiftListener before the user taps recharge or a disabled item, because
 * those two paths call listener without a null check.
 */
public class BackpackFragment extends BaseFragment<BackpackDataBinding, BasePresenter> {

    public RelativeLayout emptyLayout;
    public RelativeLayout errorLayout;
    public ProgressBar progressBar;
    public TextView requestView, rechargeView, giftNumView, balanceView;
    public ImageView propsIconView;
    /**
     * Pulsing scale animation on the selected item's icon; it is cancelled before each new
     * selection and in onDestroy, so at most one runs at a time.
     */
    public AnimatorSet animatorSet;

    /**
     * Starts as the "gift" argument, which is the item to preselect. onGiftItemClick then
     * overwrites it in place from the chosen backpack item, and this same object is what the
     * listener receives.
     */
    public GiftListBean gift;

    public GiftNumberDialog numberDialog;

    /**
     * Rebuilt each time the count popup opens, from the current response's gift number map.
     */
    public List<GiftListNumberBean> numberBeans;

    //一页的行列数
    public final int gridColumns = 4;
    /**
     * Together with gridColumns this gives 8 cells per page, which findPosition and getPagerCount
     * use; setViewPagerData slices pages with a literal 8, so the two must agree.
     */
    public final int gridRows = 2;
    public GiftListener listener;

    public ViewPager viewPager;
    public GiftPagerAdapter pagerAdapter;
    public BackpackAdapter gridAdapter;
    public GiftIndicatorView indicator;
    public ConstraintLayout selectedLayout;
    /**
     * Holds one RecyclerView per page, in page order; setViewPagerData appends to it and hands it
     * to pagerAdapter, and page-change handling indexes it by position.
     */
    public final ArrayList<View> pageViews = new ArrayList<>();
    /**
     * Last selected page, used as the starting index of the indicator animation.
     */
    public int currentPage = 0;

    public BackpackResponse response;
    /**
     * Chosen send count; it resets to 1 when a different item is picked or when the picked number
     * exceeds what the user owns.
     */
    public int giftCount = 1;
    /**
     * Sent as a request parameter; the value "3" hides the bottom bar in initData.
     */
    public String showPosition = "1";
    public boolean nightMode;
    public String itemUserId;
    public TextView sendGiftView;
    /**
     * Stays null until an enabled item is clicked; the count popup and the send button refuse to
     * act while it is null or of type "prop".
     */
    public BackpackResponse.Backpack selectedBackpack;

    /**
     * The bundle keys must match the ones initData reads. Passing a null response makes initData
     * fall back to a network load.
     */
    public static BackpackFragment newInstance(
            BackpackResponse response,
            String position,
            GiftListBean giftListBean,
            String itemUserId,
            boolean nightMode
    ) {
        BackpackFragment fragment = new BackpackFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("backpack", response);
        bundle.putSerializable("showPosition", position);
        bundle.putSerializable("gift", giftListBean);
        bundle.putString("itemUserId", itemUserId);
        bundle.putBoolean("isNightMode", nightMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_backpack;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are looked up before the listeners are attached to them, and the pager adapter and
        // indicator exist before initData fills them through setViewPagerData.
        initView(view);
        initListener();
        initViewPager();
        initData();
    }

    public final void initView(View view) {
        viewPager = view.findViewById(R.id.giftViewPager);
        indicator = view.findViewById(R.id.giftIndicator);
        balanceView = view.findViewById(R.id.tvBalance);
        rechargeView = view.findViewById(R.id.tvRecharge);
        sendGiftView = view.findViewById(R.id.tvSendGift);
        errorLayout = view.findViewById(R.id.rlError);
        progressBar = view.findViewById(R.id.progressBar);
        requestView = view.findViewById(R.id.tvRequest);
        giftNumView = view.findViewById(R.id.tvGiftNum);
        emptyLayout = view.findViewById(R.id.empty_rl);
        //设置默认数量为1个
        {
            // Shows the default count of 1 before any item is selected.
            giftCount = 1;
            if (giftNumView != null) {
                giftNumView.setText(giftCount + "");
            }
        }
    }

    public final void initListener() {
        // 充值点击事件
        rechargeView.setOnClickListener(v -> {
            onRechargeClick(v);
        });

        // 赠送点击事件
        sendGiftView.setOnClickListener(v -> {
            onSendGiftClick(v);
        });

        // 数量选择事件
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.watchView(giftNumView);
        giftNumView.setOnClickListener(v -> {
            showNumberPopup(builder, v);
        });
    }

    private void onRechargeClick(View v) {
        DialogHelper.getInstance().showRechargeDialog(getContext(), RechargeConfig.INSTANCE.getRechargeOptions(), RechargeConfig.INSTANCE.getPaymentOptions());
        listener.dismiss();
    }

    private void showNumberPopup(XPopup.Builder builder, View v) {
        // Same guards as the send button: no selection, or a "prop" item, ends the call with a
        // toast.
        if (selectedBackpack == null) {
            ToastUtil.toastShortMessage("请选择礼物");
            return;
        } else if (selectedBackpack != null && selectedBackpack.getType().equals("prop")) {
            ToastUtil.toastShortMessage("道具卡不能赠送");
            return;
        }

        numberBeans = new ArrayList<>();
        // The map's values, in the map's iteration order, become the dialog's rows.
        Map<String, GiftListNumberBean> giftListMDiamondMap = response.getResponseBean().getGiftNumberMap();
        numberBeans.clear();
        for (Map.Entry<String, GiftListNumberBean> entry : giftListMDiamondMap.entrySet()) {
            GiftListNumberBean giftNumber = entry.getValue();
            numberBeans.add(giftNumber);
        }

        // The dialog is created only once; later openings just refresh its rows through
        // setNumberBeanList.
        if (numberDialog == null) {
            numberDialog = new GiftNumberDialog(getContext(), numberBeans, bean -> {
                onNumberSelected(bean);// 选择礼物数量回调
            });
        }
        // While the popup is open the arrow becomes ic_gift_arrow_down, and the dismissWith
        // callback restores ic_gift_arrow. Both are tinted white in night mode and purple
        // otherwise.
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_gift_arrow_down, null);
        upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
        upArrow.setTint(Color.parseColor(nightMode ? "#FFFFFF" : "#A177FE"));
        giftNumView.setCompoundDrawables(null, null, upArrow, null);

        numberDialog.dismissWith(() -> {
            Drawable downArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_gift_arrow, null);
            downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());
            downArrow.setTint(Color.parseColor(nightMode ? "#FFFFFF" : "#A177FE"));
            giftNumView.setCompoundDrawables(null, null, downArrow, null);
        });

        numberDialog.setNumberBeanList(numberBeans);

        // Places the popup 65dp left of and 20dp below its anchor, with no shadow, no animation
        // and no focus request.
        builder.isRequestFocus(false)
                .hasShadowBg(false)
                .offsetX(AutoSizeUtils.dp2px(getContext(), -65))
                .offsetY(AutoSizeUtils.dp2px(getContext(), 20))
                .popupAnimation(PopupAnimation.NoAnimation)
                .navigationBarColor(Color.BLACK)
                .asCustom(numberDialog)
                .show();
    }

    /**
     * 选择礼物赠送数量回调
     */
    private void onNumberSelected(GiftListNumberBean bean) {
        // Throws NumberFormatException if the row's number is not an integer. For example, picking
        // "10" while enableNum is 3 resets the count to 1 and shows a toast; picking "2" keeps 2.
        giftCount = Integer.parseInt(bean.getNumber());
        if(giftCount > selectedBackpack.getEnableNum()) {
            giftCount = 1;
            ToastUtil.toastShortMessage("超出您拥有的数量了，请重新选择数量");
        }
        giftNumView.setText("" + giftCount);
        if (listener != null) {
            // Reports the new count together with the close rate from the current response.
            listener.changeCloseNum(gift, giftCount, response.getResponseBean().getCloseRate());
        }

        if (numberDialog != null) {
            numberDialog.dismiss();
        }
    }

    public final void initViewPager() {
        // Starts with an empty adapter; the pages are supplied later by setViewPagerData.
        pagerAdapter = new GiftPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        ViewPagerUtils.installTouchListener(viewPager);

        // 设置页面切换监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The indicator animates from the old page to the new one, so currentPage must be
                // updated only after this call.
                indicator.playBy(currentPage, position);
                currentPage = position;

                ViewPagerUtils.setActivePageScrolling(viewPager, pageViews, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // Defaults apply to missing keys: position "1", empty itemUserId, day mode.
            this.showPosition = args.getString("showPosition", "1");
            this.gift = (GiftListBean) args.getSerializable("gift");
            this.itemUserId = args.getString("itemUserId", "");
            this.nightMode = args.getBoolean("isNightMode", false);
        }
        // When a response was passed in, it is rendered at once. Otherwise the error layout is
        // shown with a spinner and the retry text hidden while loadBackpack runs.
        if (args != null && args.getSerializable("backpack") != null) {
            response = (BackpackResponse) args.get("backpack");
            if (response.getResponseBean() != null && response.getResponseBean().getKnapsack() != null && response.getResponseBean().getKnapsack().getUserKnapsackList() != null && response.getResponseBean().getKnapsack().getUserKnapsackList().size() > 0) {
                setViewPagerData(response.getResponseBean().getKnapsack().getUserKnapsackList());
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }

            if (response.getResponseBean() != null && response.getResponseBean().getKnapsack() != null) {
                // Concatenating with "" turns the diamond value into text for the balance.
                balanceView.setText("" + response.getResponseBean().getKnapsack().getDiamond());
            }
        } else {
            errorLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            requestView.setVisibility(View.GONE);
            loadBackpack(false);
        }

        // The value "3" hides the bottom bar that holds the recharge, count and send controls.
        if (showPosition.equals("3")) {
            dataBinding.rlBottom.setVisibility(View.GONE);
        } else {
            dataBinding.rlBottom.setVisibility(View.VISIBLE);
        }

        if (nightMode) {
            rechargeView.setBackgroundColor(Color.parseColor("#26F8EDFF"));
            giftNumView.setBackgroundColor(Color.parseColor("#26F8EDFF"));
            rechargeView.setTextColor(Color.WHITE);
            giftNumView.setTextColor(Color.WHITE);
        } else {
            rechargeView.setBackgroundColor(Color.parseColor("#F8EDFF"));
            giftNumView.setBackgroundColor(Color.parseColor("#F8EDFF"));
            rechargeView.setTextColor(Color.parseColor("#A177FE"));
            giftNumView.setTextColor(Color.parseColor("#A177FE"));
        }

        // setCompoundDrawables uses the drawable's current bounds, so each bounds must be set
        // first or the icon will not show.
        Drawable leftRecharge = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_gift_arrow, null);
        leftRecharge.setBounds(0, 0, leftRecharge.getMinimumWidth(), leftRecharge.getMinimumHeight());
        leftRecharge.setTint(nightMode ? Color.parseColor("#FFFFFF") : Color.parseColor("#A177FE"));
        rechargeView.setCompoundDrawables(null, null, leftRecharge, null);

        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_gift_arrow, null);
        upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
        upArrow.setTint(nightMode ? Color.parseColor("#FFFFFF") : Color.parseColor("#A177FE"));
        giftNumView.setCompoundDrawables(null, null, upArrow, null);
    }


    /**
     * With isRefresh true, the error layout is not shown, pages are not rebuilt on success (only
     * response and balance update), and a failure leaves the UI untouched.
     */
    public void loadBackpack(boolean isRefresh) {
        if (!isRefresh) {
            errorLayout.setVisibility(View.VISIBLE);
        }

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("showPosition", showPosition);
        // itemUserId is sent only when it is non-empty.
        if (!StringUtils.isEmpty(itemUserId))
            params.put("itemUserId", itemUserId);
        NetUtils.postApiData(this, 89, "knapsack", params, BackpackResponse.class, new HttpCallback<BackpackResponse>() {

            @Override
            public void onSuccess(BackpackResponse response) {
                // Replaces the fragment's response, so later count popups and close-rate callbacks
                // read the fresh data.
                BackpackFragment.this.response = response;
                errorLayout.setVisibility(View.GONE);
                requestView.setVisibility(View.GONE);

                if (response.getResponseBean() != null && response.getResponseBean().getKnapsack() != null && response.getResponseBean().getKnapsack().getUserKnapsackList() != null && response.getResponseBean().getKnapsack().getUserKnapsackList().size() > 0) {
                    if (!isRefresh)
                        setViewPagerData(response.getResponseBean().getKnapsack().getUserKnapsackList());
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }

                if (response.getResponseBean() != null && response.getResponseBean().getKnapsack() != null) {
                    balanceView.setText(response.getResponseBean().getKnapsack().getDiamond());
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isRefresh) {
                    progressBar.setVisibility(View.GONE);
                    requestView.setVisibility(View.VISIBLE);
                    // Installs the retry handler; retryLoad shows the spinner, hides the button
                    // and reloads in non-refresh mode.
                    requestView.setOnClickListener(v -> retryLoad(v));
                }
            }

            private void retryLoad(View v) {
                progressBar.setVisibility(View.VISIBLE);
                requestView.setVisibility(View.GONE);
                loadBackpack(false);
            }
        });
    }

    public final void setViewPagerData(List<BackpackResponse.Backpack> dataList) {
        // pos holds the preselected gift's {page, cell}, or {-1, -1} when there is none.
        int pageCount = getPagerCount(dataList);
        int[] pos = findPosition(dataList, gift);

        for (int i = 0; i < pageCount; i++) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View pageView = inflater.inflate(R.layout.layout_gift_grid, null, false);
            RecyclerView gridRecycler = pageView.findViewById(R.id.giftRecyclerView);
            // Page i covers indexes [i*8, min((i+1)*8, size)). For example, 19 items give pages
            // 0–7, 8–15 and 16–18. Each slice is copied so that each adapter owns its own list.
            List<BackpackResponse.Backpack> pagerStartList = new ArrayList<>(
                    dataList.subList(i * 8,
                            Math.min((i + 1) * 8, dataList.size())
                    )
            );
            gridRecycler.setLayoutManager(new GridLayoutManager(getContext(), gridColumns));
            BackpackAdapter gridGiftAdapter = new BackpackAdapter();
            gridGiftAdapter.setNightMode(nightMode);
            // Keeps the adapter of the page holding the preselected gift; it stays null when
            // pos[0] is -1.
            if (i == pos[0]) {
                gridAdapter = gridGiftAdapter;
            }
            gridRecycler.setAdapter(gridGiftAdapter);
            gridGiftAdapter.setList(pagerStartList);

            // The listener closes over this page's list, so position is a page-local index.
            gridGiftAdapter.setOnItemClickListener((adapter, view, position) -> {
                onGiftItemClick(pagerStartList, gridGiftAdapter, adapter, view, position);
            });

            pageViews.add(gridRecycler);
        }

        indicator.init(getPagerCount(dataList));
        pagerAdapter.setViews(pageViews);
        pagerAdapter.notifyDataSetChanged();

        int startPage = ViewPagerUtils.clampToNonNegative(pos[0]);
        viewPager.setCurrentItem(startPage);

        ViewPagerUtils.setActivePageScrolling(viewPager, pageViews, startPage);

        if (gridAdapter != null) {
            // Posting waits until the pager has laid out, so the grid's child views exist when
            // clickGridItem looks them up.
            viewPager.post(() -> {
                clickGridItem(pos);
            });
        }
    }

    private void onGiftItemClick(List<BackpackResponse.Backpack> pagerStartList, BackpackAdapter gridGiftAdapter, BaseQuickAdapter adapter, View view, int position) {
        // A disabled item clears the banner and shows its disRemark, if it has one, without
        // changing the selection.
        if(!pagerStartList.get(position).isEnable()) {
            String disRemark = pagerStartList.get(position).getDisRemark();
            listener.showBanner(null);
            if(TextUtils.isEmpty(disRemark)) {
                return;
            }
            ToastUtil.toastShortMessage(disRemark);
            return;
        }
        if (animatorSet != null)
            animatorSet.cancel();

        propsIconView = (ImageView) gridGiftAdapter.getViewByPosition(position, R.id.ivPropsIcon);
        ObjectAnimator export1 = ObjectAnimator.ofFloat(propsIconView, "scaleX", 0.9f, 1.1f);
        ObjectAnimator export2 = ObjectAnimator.ofFloat(propsIconView, "scaleY", 0.9f, 1.1f);
        // A repeat count of -1 loops forever: a 2000ms pulse between 0.9 and 1.1 scale on both
        // axes, stopped only by cancel.
        export1.setRepeatCount(-1);
        export2.setRepeatCount(-1);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(export1, export2);//添加动画
        animatorSet.setDuration(2000);
        animatorSet.setInterpolator(new Interpolator());
        animatorSet.start();

        // Only one cell carries the selected state; the previous one is cleared first.
        if (selectedLayout != null) {
            selectedLayout.setSelected(false);
        }

        selectedLayout = (ConstraintLayout) gridGiftAdapter.getViewByPosition(position, R.id.llSelect);
        selectedLayout.setSelected(true);

        // The ids are compared before gift is overwritten; choosing a different item resets the
        // count to 1.
        if (gift != null && gift.getId() != pagerStartList.get(position).getId()) {// 重新选择礼物后，赠送数量重置
            giftNumView.setText("1");
            giftCount = 1;
        }
        if (gift == null)
            gift = new GiftListBean();
        BackpackResponse.Backpack backpack = pagerStartList.get(position);
        this.selectedBackpack = backpack;
        gift.setDiamond(backpack.getValue());
        // The id is converted to int through its string form, which throws when it falls outside
        // int range.
        gift.setId(Integer.parseInt(backpack.getId() + ""));
        gift.setEffectImgUrl(backpack.getEffectImgUrl());
        gift.setStaticImgUrl(backpack.getStaticImgUrl());
        gift.setTitle(backpack.getName());
        gift.setCreateTime(backpack.getCreateTime());
        gift.setMd5Key(backpack.getMd5Key());
        gift.setSpecialEffects(backpack.getSpecialEffects());
        // Any type other than "gift" also opens the description dialog.
        if (!backpack.getType().equals("gift"))
            showPropsDialog(backpack.getMainImgUrl(), backpack.getName(), backpack.getRemark(), backpack.getUseMode(), backpack.getId());
        if (listener != null) {//展示礼物动效banner
            listener.showBanner(gift);
            // Needs a non-null response, because the close rate is read from it.
            listener.changeCloseNum(gift, giftCount, response.getResponseBean().getCloseRate());
        }
    }

    public void showPropsDialog(String iconUrl, String title, String remark, int useMode, long propId) {
        // useMode 3 gets no dialog.
        if (useMode == 3) {
            return;
        }
        PropsDesDialog dialog = new PropsDesDialog(getContext());
        dialog.setIconUrl(iconUrl);
        dialog.setName(title);
        dialog.setRemark(remark);
        dialog.setUseMode(useMode);
        dialog.setPropId(propId);
        dialog.setCallback((propId1, useMode1) -> {
            // Only a callback with useMode 17 tells the listener to use the prop, with a count of
            // 1 on the current gift.
            if (useMode1 == 17) {
                if (listener != null)
                    listener.useProp(gift, 1);
            }
        });
        new XPopup.Builder(getContext()).navigationBarColor(Color.BLACK).asCustom(dialog).show();
    }

    private void clickGridItem(int[] pos) {
        // 获取RecyclerView
        RecyclerView recyclerView = gridAdapter.getRecyclerView();

        // 获取position对应的View
        View itemView = recyclerView.getChildAt(pos[1]);

        // 使用performClick方法实现点击
        if (itemView != null) {
            itemView.performClick();
        }
    }

    public final int[] findPosition(List<BackpackResponse.Backpack> dataList, GiftListBean gift) {
        if (gift == null) {
            return new int[]{
                    -1,
                    -1
            };
        }
        // This probe has only the id set; indexOf relies on Backpack.equals matching it against
        // the list items.
        BackpackResponse.Backpack backpack = new BackpackResponse.Backpack();
        backpack.setId(gift.getId());
        int position = dataList.indexOf(backpack);
        if (position == -1) {
            return new int[]{
                    -1,
                    -1
            };
        }
        // For example, index 13 maps to page 1, cell 5.
        int viewPagePos = position / (gridColumns * gridRows);
        int gridPos = position % (gridColumns * gridRows);
        return new int[]{viewPagePos, gridPos};
    }

    /**
     * Rounds up to whole pages: null or empty gives 0, 16 gives 2, 17 gives 3.
     */
    public final int getPagerCount(List<BackpackResponse.Backpack> list) {
        int count = 0;
        if (list == null || list.size() <= 0)
            return count;
        int mod = list.size() % (gridColumns * gridRows);
        count = list.size() / (gridColumns * gridRows);
        if (mod != 0)
            count += 1;
        return count;
    }

    public void setGiftListener(GiftListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the endlessly repeating pulse so it does not outlive the fragment.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * Callbacks to the host for the banner, closing, prop use, close-count changes and sending.
     */
    public static interface GiftListener {
        void showBanner(GiftListBean info);

        void dismiss();

        void useProp(GiftListBean info, int count);

        void changeCloseNum(GiftListBean info, int closeNum, double closeRate);

        void sendGift(GiftListBean info, int giftCount);
    }

    /**
     * Same guards as the count popup; if they pass, the current gift and count go to the listener.
     */
    private void onSendGiftClick(View v) {
        if (selectedBackpack == null) {
            ToastUtil.toastShortMessage("请选择道具");
            return;
        } else if (selectedBackpack != null && selectedBackpack.getType().equals("prop")) {
            ToastUtil.toastShortMessage("道具卡不能赠送");
            return;
        }
        if (listener != null) {
            listener.sendGift(gift, giftCount);
        }
    }
}
