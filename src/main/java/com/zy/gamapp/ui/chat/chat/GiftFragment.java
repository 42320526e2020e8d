/*
 * Shows a chat's gifts as a paged grid fetched from the server and reports the user's gift choice,
 * count, send, request and recharge actions to a GiftActionListener. onViewCreated reads the
 * arguments, binds and styles the views, wires the listeners, creates the pager adapter and then
 * starts the fetch. On success the gift list is split into pages of gridColumns × gridRows items,
 * each page a RecyclerView inside the ViewPager. giftBean and giftNumber hold the current choice:
 * a grid tap replaces the gift and may reset the count, and the number popup changes the count.
 * Each change is sent to the listener with the response's close rate.
 */
package com.zy.gamapp.ui.chat.chat;

import app.adapter.GiftAdapter;
import app.adapter.GiftPagerAdapter;

import recharge.RechargeConfig;

import androidx.core.content.res.ResourcesCompat;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.base.ThrottledClickListener;
import com.zy.gamapp.databinding.GiftDataViewBinding;
import com.zy.gamapp.dialogs.GiftNumberDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftListNumberBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.utils.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GiftFragment extends BaseFragment<GiftDataViewBinding, BasePresenter> {

    /**
     * Pages hold gridColumns × gridRows = 8 gifts; every page-split and position calculation below
     * depends on this product.
     */
    public final int gridColumns = 4;
    public final int gridRows = 2;

    public TextView requestTextView;
    public TextView requestGiftButton;
    public TextView sendGiftButton;
    public ProgressBar progressBar;
    public RelativeLayout errorLayout;
    public TextView rechargeButton;
    public TextView giftNumberView;
    public TextView balanceView;
    public LinearLayout selectedLayout;
    public GiftIndicatorView indicatorView;
    public ImageView giftImage;
    public AnimatorSet animatorSet;
    public String bundleData;
    /**
     * May be null until setGiftActionListener is called; only some handlers check it.
     */
    public GiftActionListener actionListener;
    /**
     * One RecyclerView per page, rebuilt by setViewPagerData and handed to pagerAdapter.
     */
    public final ArrayList<View> pageViews = new ArrayList<>();
    /**
     * Starts as the gift from the arguments and becomes whichever gift was last tapped; it is what
     * send and request act on.
     */
    public GiftListBean giftBean;
    /**
     * Adapter of the page that holds the gift found by findPosition, used only to click that gift
     * after the pages are built.
     */
    public GiftAdapter giftAdapter;
    public ViewPager viewPager;
    public boolean nightMode;
    /**
     * Stays null until the first successful fetch; the number popup does nothing before then.
     */
    public GiftResourceResponse resourceResponse;
    public List<GiftListNumberBean> numberBeanList;
    public GiftNumberDialog numberDialog;
    public GiftPagerAdapter pagerAdapter;
    /**
     * Previous page index, kept so the indicator can animate from the old page to the new one.
     */
    public int currentPagerIndex = 0;
    public int giftNumber = 1;

    /**
     * The group id is stored under "bundle_data", and getGiftData uses it to choose the
     * showPositions parameter.
     */
    public static GiftFragment newInstance(String groupId, GiftListBean giftListBean, boolean isNightMode) {
        GiftFragment fragment = new GiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_data", groupId);
        bundle.putBoolean("isNightMode", isNightMode);
        bundle.putSerializable("gift", giftListBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run after nightMode is read from the arguments, because every colour and arrow tint
     * here depends on it. It also resets the count to 1.
     */
    public final void initView(View v) {
        viewPager = v.findViewById(R.id.giftViewPager);
        indicatorView = v.findViewById(R.id.giftIndicator);
        balanceView = v.findViewById(R.id.tvBalance);
        rechargeButton = v.findViewById(R.id.tvRecharge);
        sendGiftButton = v.findViewById(R.id.tvSendGift);
        requestGiftButton = v.findViewById(R.id.tvRequestGift);
        errorLayout = v.findViewById(R.id.rlError);
        progressBar = v.findViewById(R.id.progressBar);
        requestTextView = v.findViewById(R.id.tvRequest);
        giftNumberView = v.findViewById(R.id.tvGiftNum);
        giftNumber = 1;
        if (giftNumberView != null) {
            giftNumberView.setText(giftNumber+"");
        }
        if (nightMode) {
            rechargeButton.setBackgroundColor(Color.parseColor("#26F8EDFF"));
            giftNumberView.setBackgroundColor(Color.parseColor("#26F8EDFF"));
            rechargeButton.setTextColor(Color.WHITE);
            giftNumberView.setTextColor(Color.WHITE);
        } else {
            rechargeButton.setBackgroundColor(Color.parseColor("#F8EDFF"));
            giftNumberView.setBackgroundColor(Color.parseColor("#F8EDFF"));
            rechargeButton.setTextColor(Color.parseColor("#A177FE"));
            giftNumberView.setTextColor(Color.parseColor("#A177FE"));
        }
        Drawable drawable = ResourcesCompat.getDrawable(this.getResources(), R.mipmap.icon_gift_arrow, null);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        drawable.setTint(!nightMode ? Color.parseColor("#A177FE") : Color.parseColor("#FFFFFF"));
        rechargeButton.setCompoundDrawables(null, null, drawable, null);

        Drawable arrowDrawable = ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_gift_arrow, null);
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(),
                arrowDrawable.getMinimumHeight());
        arrowDrawable.setTint(!nightMode ? Color.parseColor("#A177FE") : Color.parseColor("#FFFFFF"));
        giftNumberView.setCompoundDrawables(null, null, arrowDrawable, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The arguments are read before initView because its styling needs nightMode.
        // initViewPager must create pagerAdapter before getGiftData, whose success path fills that
        // adapter.
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            giftBean = (GiftListBean) bundle.getSerializable("gift");
            nightMode = bundle.getBoolean("isNightMode", false);
        }
        initView(view);
        initListener();
        initViewPager();
        getGiftData(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_list;
    }

    @Override
    public void bindPresenter() {

    }

    /**
     * Puts the sideways arrow back on the count view; it runs when the number popup is dismissed.
     * It returns early when the fragment is no longer attached to a context.
     */
    private void resetNumberArrow() {
        if (getContext() == null) return;
        Drawable arrowDrawable = ResourcesCompat.getDrawable(this.getContext().getResources(), R.drawable.ic_gift_arrow, null);
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(),
                arrowDrawable.getMinimumHeight());
        arrowDrawable.setTint(nightMode ? Color.parseColor("#FFFFFF") : Color.parseColor("#A177FE"));
        giftNumberView.setCompoundDrawables(null, null, arrowDrawable, null);
    }

    /**
     * Send and request use ThrottledClickListener, while recharge and the count view use plain
     * listeners. One XPopup builder is created here, tied to the count view, and reused for every
     * popup.
     */
    public final void initListener() {
        rechargeButton.setOnClickListener(this::onRechargeClick);
        sendGiftButton.setOnClickListener(new ThrottledClickListener(this::onSendGiftClick));
        requestGiftButton.setOnClickListener(new ThrottledClickListener(this::onRequestGiftClick));
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.watchView(giftNumberView);
        giftNumberView.setOnClickListener(view -> showNumberPopup(builder, view));
    }

    private void showNumberPopup(XPopup.Builder builder, View view) {
        // The list is rebuilt on every tap, with one entry per id in the gift's number id list, in
        // that order, each looked up in the response's map.
        numberBeanList = new ArrayList<>();
        if (giftBean == null || resourceResponse == null) return;
        List<String> numberIdList = giftBean.getGiftNumberIdList();
        Map<String, GiftListNumberBean> map = resourceResponse.getResponseBean().getGiftNumberMap();
        if (numberIdList != null && map != null)
            for (String giftNumId : numberIdList) {
                GiftListNumberBean bean = map.get(giftNumId);
                numberBeanList.add(bean);
            }
        // The dialog is built once and reused; its list and settings are refreshed on each show.
        if (numberDialog == null) {
            numberDialog = new GiftNumberDialog(getContext(), numberBeanList, this::onNumberSelected);
        }
        // The count view shows a downward arrow while the popup is open, and dismissWith restores
        // the normal arrow afterwards.
        Drawable arrowDrawable = ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_gift_arrow_down, null);
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(),
                arrowDrawable.getMinimumHeight());
        arrowDrawable.setTint(nightMode ? Color.parseColor("#FFFFFF") : Color.parseColor("#A177FE"));
        giftNumberView.setCompoundDrawables(null, null, arrowDrawable, null);
        numberDialog.dismissWith(this::resetNumberArrow);
        numberDialog.setShowRggTag(giftBean.getGiftFunction().contains("7"));
        numberDialog.setGiftNumber(giftBean.getComboTriggerCount());
        numberDialog.setNumberBeanList(numberBeanList);
        builder.isRequestFocus(false).hasShadowBg(false)
                .offsetX(AutoSizeUtils.dp2px(getContext(), -65))
                .offsetY(AutoSizeUtils.dp2px(getContext(), 20))
                .popupAnimation(PopupAnimation.NoAnimation)
                .navigationBarColor(Color.BLACK).asCustom(numberDialog).show();
    }

    private ProgressBar getProgressBar() {
        return progressBar;
    }

    private RelativeLayout getErrorLayout() {
        return errorLayout;
    }

    private GiftIndicatorView getIndicatorView() {
        return indicatorView;
    }

    /**
     * Retry handler attached after a failed fetch: it shows the progress bar, hides the retry text
     * and fetches again in normal mode.
     */
    private View.OnClickListener onNumberRequestClickListener() {
        return view -> {
            getProgressBar().setVisibility(View.VISIBLE);
            getRequestTextView().setVisibility(View.GONE);
            getGiftData(false);
        };
    }

    public void getBannerUrl() {
        if (giftBean != null) {
            actionListener.showBanner(giftBean);
            actionListener.changeCloseNum(giftBean, giftNumber, resourceResponse.getResponseBean().getCloseRate());
        }
    }

    public final void initViewPager() {
        pagerAdapter = new GiftPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        ViewPagerUtils.installTouchListener(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The indicator moves from currentPagerIndex to the new position, so the field is
                // updated only after this call.
                getIndicatorView().playBy(currentPagerIndex, position);
                currentPagerIndex = position;
                ViewPagerUtils.setActivePageScrolling(getViewPager(), getPageViews(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // Returns {page index, index within the page} of the given gift
    public final int[] findPosition(List<GiftListBean> list, GiftListBean giftBean) {
        // With no gift to preselect, the first page and its first slot are returned.
        if (giftBean == null) {
            return new int[]{0, 0};
        }
        // Example: index 11 gives page 11 / 4 / 2 = 1 and slot 11 % 8 = 3.
        int indexPosition = list.indexOf(giftBean);
        return new int[]{indexPosition / gridColumns / gridRows, indexPosition % (gridColumns * gridRows)};
    }

    /**
     * Pages are rounded up, so 17 gifts need 17 / 8 = 2 full pages plus 1 for the remainder,
     * giving 3. Exactly 16 gifts give 2, and a null or empty list gives 0.
     */
    public final int getPagerCount(List<GiftListBean> list) {
        if (list == null || list.size() <= 0) {
            return 0;
        }
        int mod = list.size() % (gridColumns * gridRows);
        int div = list.size() / (gridColumns * gridRows);
        return mod != 0 ? div + 1 : div;
    }

    public final void setViewPagerData(List<GiftListBean> list) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Old pages are dropped so that repeated calls do not add duplicate pages.
        getPageViews().clear();
        int pagerCount = getPagerCount(list);
        int[] positionFound = findPosition(list, giftBean);
        for (int i = 0; i < pagerCount; i++) {
            RecyclerView recyclerView = (RecyclerView) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.layout_gift_grid, null, false).findViewById(R.id.giftRecyclerView);
            List<GiftListBean> giftListBeans = new ArrayList<>();
            // Page i covers indexes from i*8 up to min((i+1)*8, size). With 17 gifts the last page
            // gets index 16 only. The slice is copied, so each page's click handler indexes its
            // own list.
            giftListBeans.addAll(list.subList(i * (gridColumns * gridRows), Math.min((i + 1) * (gridColumns * gridRows), list.size())));
            recyclerView.setLayoutManager(new GridLayoutManager(context, gridColumns));
            GiftAdapter adapter = new GiftAdapter();
            adapter.setNightMode(nightMode);
            recyclerView.setAdapter(adapter);
            adapter.setList(giftListBeans);
            if (i == positionFound[0]) {
                giftAdapter = adapter;
            }
            // Positions reported by each adapter are relative to its page, which is why the page's
            // own list is passed on.
            adapter.setOnItemClickListener((adapters, view, position) -> onGiftItemClick(adapter, giftListBeans, adapters, view, position));
            getPageViews().add(recyclerView);
        }
        getIndicatorView().init(getPagerCount(list));
        pagerAdapter.setViews(getPageViews());
        pagerAdapter.notifyDataSetChanged();
        // The page is clamped to non-negative before it is selected, and scrolling is enabled only
        // for that active page.
        int targetPosition = ViewPagerUtils.clampToNonNegative(positionFound[0]);
        getViewPager().setCurrentItem(targetPosition);
        ViewPagerUtils.setActivePageScrolling(getViewPager(), getPageViews(), targetPosition);
        if (giftAdapter != null) {
            // The click is posted so that it runs after the new pages have had a chance to lay
            // out; otherwise getChildAt finds no item view.
            getViewPager().post(() -> clickGiftAt(positionFound));
        }
    }

    private ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * When isError is false this is a full load: the error layout is shown while loading, and on
     * success the grid is rebuilt. When it is true, only resourceResponse and the balance are
     * refreshed, and the grid and loading views are left unchanged.
     */
    public void getGiftData(boolean isError) {
        if (!isError)
            getErrorLayout().setVisibility(View.VISIBLE);
        Bundle arguments = getArguments();
        if (arguments != null) {
            bundleData = arguments.getString("bundle_data");
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("isAddFriend", 0);
        params.put("userId", UserInfo.getInstance().getUserId());
        // "1" is sent when no group id was passed and "3" when one was.
        params.put("showPositions", StringUtils.isEmpty(bundleData) ? "1" : "3");
        NetUtils.postChatData(this, 1, "gift", params, GiftResourceResponse.class, new HttpCallback<GiftResourceResponse>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!isError) {
                    getProgressBar().setVisibility(View.GONE);
                    getRequestTextView().setVisibility(View.VISIBLE);
                    getRequestTextView().setOnClickListener(onNumberRequestClickListener());
                }
            }

            @Override
            public void onSuccess(GiftResourceResponse response) {
                // Stored before the list checks so that the close rate and number map are
                // available even when the list is empty.
                resourceResponse = response;
                if (!isError) {
                    getErrorLayout().setVisibility(View.GONE);
                    getRequestTextView().setVisibility(View.GONE);
                }
                // The balance is updated only when the gift list is non-empty.
                if (response.getResponseBean() != null && response.getResponseBean().getGiftList() != null && response.getResponseBean().getGiftList().size() > 0) {
                    if (!isError)
                        applyGiftList(response.getResponseBean().getGiftList());
                    getBalanceView().setText(response.getResponseBean().getDiamond()+"");
                }
            }
        });
    }

    private TextView getRequestTextView() {
        return requestTextView;
    }

    private void applyGiftList(List<GiftListBean> list) {
        setViewPagerData(list);
    }

    private TextView getBalanceView() {
        return balanceView;
    }

    private void onRequestGiftClick(View view) {
        if (giftBean != null) {
            if (actionListener != null) {
                actionListener.requestGift(giftBean);
            }
        }
    }

    private void onRechargeClick(View view) {
        DialogHelper.getInstance().showRechargeDialog(getContext(), RechargeConfig.INSTANCE.getRechargeType(),
                RechargeConfig.INSTANCE.getSourceType());
        actionListener.dismiss();
    }

    private void onSendGiftClick(View view) {
        if (actionListener != null) {
            actionListener.sendGift(giftBean, giftNumber);
        }
    }

    /**
     * Performs a real click on the item view so that selection, animation and listener updates all
     * go through onGiftItemClick. The slot index is the child position in the page's RecyclerView.
     */
    private void clickGiftAt(int[] positionFound) {
        View giftItemView = giftAdapter.getRecyclerView().getChildAt(positionFound[1]);
        if (giftItemView != null) {
            giftItemView.performClick();
        }
    }

    private ArrayList getPageViews() {
        return pageViews;
    }

    /**
     * The chosen bean's number must be a decimal integer string, otherwise Integer.parseInt throws
     * NumberFormatException.
     */
    private void onNumberSelected(GiftListNumberBean bean) {
        giftNumber = Integer.parseInt(bean.getNumber());
        giftNumberView.setText(giftNumber + "");
        if (actionListener != null) {
            actionListener.changeCloseNum(giftBean, giftNumber, resourceResponse.getResponseBean().getCloseRate());
        }
        if (numberDialog != null)
            numberDialog.dismiss();
    }

    private void onGiftItemClick(GiftAdapter giftAdapter, List<GiftListBean> giftList, BaseQuickAdapter
            adapter, View view, int position) {
        // The pulse from the previous selection is cancelled first so that only one gift animates
        // at a time.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        giftImage = (ImageView) giftAdapter.getViewByPosition(position, R.id.tvGift);
        // The pulse scales the gift image between 0.9 and 1.1 on both axes, repeating without end
        // in 2000 ms cycles until it is cancelled here or in onDestroy.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(giftImage, "scaleX", 0.9f, 1.1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(giftImage, "scaleY", 0.9f, 1.1f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(2000);
        animatorSet.setInterpolator(new animation.Interpolator());
        animatorSet.start();
        // Only the previously selected item's layout is cleared, so exactly one item shows as
        // selected.
        if (selectedLayout != null)
            selectedLayout.setSelected(false);
        selectedLayout = (LinearLayout) giftAdapter.getViewByPosition(position, R.id.llSelect);
        selectedLayout.setSelected(true);
        // Picking a different gift id resets the count to 1. Tapping the same gift again keeps the
        // chosen count.
        if (giftBean != null && giftBean.getId() != giftList.get(position).getId()) {
            giftNumberView.setText("1");
            giftNumber = 1;
        }
        giftBean = giftList.get(position);
        if (actionListener != null) {
            actionListener.showBanner(giftBean);
            double closeRate = resourceResponse.getResponseBean().getCloseRate();
            actionListener.changeCloseNum(giftBean, giftNumber, closeRate);
        }
    }

    public interface GiftActionListener {
        void requestGift(GiftListBean giftBean);

        void showBanner(GiftListBean giftBean);

        void sendGift(GiftListBean giftBean, int num);

        void dismiss();

        void changeCloseNum(GiftListBean giftBean, int num, double closeRate);
    }

    public void setGiftActionListener(GiftActionListener giftActionListener) {
        this.actionListener = giftActionListener;
    }

    /**
     * The pulse animation repeats forever, so it must be cancelled when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
