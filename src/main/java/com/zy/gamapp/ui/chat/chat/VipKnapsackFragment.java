/*
 * Shows a paged grid of gifts in a VIP knapsack panel, lets the user pick a gift and a quantity,
 * and reports these choices to a host through GiftActionListener. onViewCreated reads the
 * arguments, binds the views, wires the clicks and sets up the ViewPager before it requests the
 * gift list. On success, setViewPagerData splits the list into pages of eight, each a RecyclerView
 * grid, and preselects the gift passed in. The grid click handler, the quantity popup and the send
 * button share the selection state: selectedGift, giftNum, the highlighted cell and the pulsing
 * animation. responseData from the request supplies the close rate and the quantity options that
 * several handlers read after a load.
 */
package com.zy.gamapp.ui.chat.chat;

import app.adapter.GiftAdapter;
import app.adapter.GiftPagerAdapter;

import animation.Interpolator;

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

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.component.gift.GiftIndicatorView;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.databinding.VipKnapsackDataBinding;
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

public class VipKnapsackFragment extends BaseFragment<VipKnapsackDataBinding, BasePresenter> {
    /**
     * Together with rowCount this gives 4 × 2 = 8 gifts per page, the divisor used by
     * getPagerCount and by the page slicing.
     */
    private final int columnCount = 4;
    private final int rowCount = 2;
    private boolean nightMode;
    private ViewPager viewPager;
    private ArrayList<View> pageViews = new ArrayList<View>();
    private GiftIndicatorView indicator;
    private GiftPagerAdapter pagerAdapter;
    /**
     * Holds the previously selected page, so the indicator can animate from it to the new one.
     */
    private int currentPage = 0;
    private TextView balanceText;
    private TextView rechargeText;
    private TextView sendGiftButton;
    /**
     * Starts as the gift from the arguments, is replaced on each grid click, and is what the send
     * button passes to the host.
     */
    private GiftListBean selectedGift;
    private RelativeLayout errorLayout;
    private ProgressBar loadingBar;
    private TextView requestText;
    private TextView giftNumText;
    /**
     * Reset to 1 in initView and whenever a different gift is picked; otherwise set from the
     * quantity popup.
     */
    private int giftNum = 1;
    private GiftResourceResponse responseData;
    /**
     * "2" or "3" selects the live privilege request; any other value selects the friend gift
     * request in getGiftData.
     */
    private String showPosition = "1";
    private String toUserId = "";
    private GiftNumberDialog numberDialog;
    private List<GiftListNumberBean> numberBeanList;
    private ImageView giftImage;
    /**
     * The single running pulse animation; it is cancelled before a new one starts and when the
     * fragment is destroyed.
     */
    private AnimatorSet animatorSet;
    private LinearLayout selectedLayout;
    private GiftActionListener actionListener;
    /**
     * Adapter of the page that holds the preselected gift; selectGiftItem looks up its item view
     * by position.
     */
    private GiftAdapter currentGridAdapter;

    public interface GiftActionListener {
        void sendGift(GiftListBean gift, int num);
        void showBanner(GiftListBean gift);
        void changeCloseNum(GiftListBean gift, int num, double closeRate);

        void dismiss();
    }

    /**
     * Arguments are stored with putSerializable but read back with getString and getBoolean, which
     * works because the stored objects are a String and a Boolean.
     */
    public static VipKnapsackFragment newInstance(GiftListBean gift, String showPosition, String toUserId, boolean nightMode) {
        VipKnapsackFragment fragment = new VipKnapsackFragment();
        Bundle args = new Bundle();
        args.putSerializable("gift", gift);
        args.putSerializable("showPosition", showPosition);
        args.putSerializable("toUserId", toUserId);
        args.putSerializable("isNightMode", nightMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_knapsack;
    }

    @Override
    public void bindPresenter() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            selectedGift = (GiftListBean) getArguments().getSerializable("gift");
            showPosition = getArguments().getString("showPosition");
            toUserId = getArguments().getString("toUserId");
            nightMode = getArguments().getBoolean("isNightMode", false);
        }
        // The order matters: initView fills the fields that the listener and pager setup use, and
        // the request comes last because its callbacks touch those views.
        initView(view);
        initListener();
        initViewPager();
        getGiftData(false);
    }

    public final void initView(View view) {
        viewPager = view.findViewById(R.id.giftViewPager);
        indicator = view.findViewById(R.id.giftIndicator);
        balanceText = view.findViewById(R.id.tvBalance);
        rechargeText = view.findViewById(R.id.tvRecharge);
        sendGiftButton = view.findViewById(R.id.tvSendGift);
        errorLayout = view.findViewById(R.id.rlError);
        loadingBar = view.findViewById(R.id.progressBar);
        requestText = view.findViewById(R.id.tvRequest);
        giftNumText = view.findViewById(R.id.tvGiftNum);
        giftNum = 1;
        if (giftNumText != null) {
            giftNumText.setText(giftNum + "");
        }
        // Night mode uses a translucent background with white text; day mode uses an opaque tint
        // with purple text.
        if (nightMode) {
            rechargeText.setBackgroundColor(Color.parseColor("#26F8EDFF"));
            giftNumText.setBackgroundColor(Color.parseColor("#26F8EDFF"));

            rechargeText.setTextColor(Color.WHITE);
            giftNumText.setTextColor(Color.WHITE);
        }else {
            rechargeText.setBackgroundColor(Color.parseColor("#F8EDFF"));
            giftNumText.setBackgroundColor(Color.parseColor("#F8EDFF"));

            rechargeText.setTextColor(Color.parseColor("#A177FE"));
            giftNumText.setTextColor(Color.parseColor("#A177FE"));
        }

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_gift_arrow, null);
        // setCompoundDrawables does not size the drawable itself, so its bounds are set to the
        // drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable.setTint(Color.parseColor(nightMode ? "#FFFFFF" : "#A177FE"));
        rechargeText.setCompoundDrawables(null, null, drawable, null);
    }

    public final void initListener() {
        rechargeText.setOnClickListener(this::onRechargeClick);
        sendGiftButton.setOnClickListener(this::onSendGiftClick);

        // One builder is created here and reused on every click of the quantity text, with the
        // popup positioned against giftNumText.
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.watchView(giftNumText);
        giftNumText.setOnClickListener(v -> showNumberPopup(builder, v));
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
                // 根据实际页数更新指示器
                indicator.playBy(currentPage, position);
                // Updated after playBy, so the next page change animates from this page.
                currentPage = position;
                ViewPagerUtils.setActivePageScrolling(viewPager, pageViews, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * With refresh true the pages are not rebuilt, only the balance is updated, and a failure
     * shows nothing; with refresh false a failure shows the retry text.
     */
    public void getGiftData(boolean refresh) {
        if (!refresh) {
            errorLayout.setVisibility(View.VISIBLE);
        }

        Map<String, Object> dataMap = new ArrayMap<>();
        int requestCode = 1;
        // The live positions send only the scene type with request code 113; every other position
        // sends the sender, the recipient and gift type 2 with request code 1.
        if (showPosition.equals("2") || showPosition.equals("3")) {
            dataMap.put("sceneGiftType", "livePrivilege");
            requestCode = 113;
        } else {
            dataMap.put("isAddFriend", 0);
            dataMap.put("userId", UserInfo.getInstance().getUserId());
            dataMap.put("giftType", 2);
            dataMap.put("toUserId", toUserId);
            requestCode = 1;
        }
        dataMap.put("showPosition", showPosition);

        NetUtils.postChatData(this, requestCode, "gift", dataMap, GiftResourceResponse.class, new HttpCallback<GiftResourceResponse>() {
            @Override
            public void onSuccess(GiftResourceResponse gifts) {
                // If the host's lifecycle is already destroyed, the callback returns before
                // touching any view.
                if (((LifecycleOwner) getContext()).getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                responseData = gifts;
                errorLayout.setVisibility(View.GONE);
                requestText.setVisibility(View.GONE);
                // An empty or missing list hides the error layout but builds no pages and leaves
                // the balance text unchanged.
                if (gifts.getResponseBean() != null && gifts.getResponseBean().getGiftList() != null && gifts.getResponseBean().getGiftList().size() > 0) {
                    // Skipped on refresh because setViewPagerData appends to pageViews and would
                    // add a second set of pages.
                    if (!refresh) {
                        setViewPagerData(gifts.getResponseBean().getGiftList());
                    }
                    balanceText.setText(gifts.getResponseBean().getDiamond() + "");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!refresh) {
                    loadingBar.setVisibility(View.GONE);
                    requestText.setVisibility(View.VISIBLE);
                    requestText.setOnClickListener(v->onRetryClick(v));
                }
            }

            // Shows the loading bar again and repeats a full, non-refresh load.
            private void onRetryClick(View v) {
                loadingBar.setVisibility(View.VISIBLE);
                requestText.setVisibility(View.GONE);
                getGiftData(false);
            }
        });
    }

    /**
     * Opens the recharge dialog, then asks the host to close this panel.
     */
    private void onRechargeClick(View v) {
        DialogHelper.getInstance().showRechargeDialog(getContext(), RechargeConfig.INSTANCE.getRechargeType(), RechargeConfig.INSTANCE.getRechargeSource());

        actionListener.dismiss();
    }

    private void onSendGiftClick(View v) {
        if (actionListener != null) {
            actionListener.sendGift(selectedGift, giftNum);
        }
    }

    /**
     * Ceiling division by eight: 17 gifts give 17 / 8 = 2 with a remainder of 1, so 3 pages; 16
     * gifts give 2 pages; a null or empty list gives 0.
     */
    public final int getPagerCount(List<GiftListBean> gifts) {
        if (gifts != null && gifts.size() > 0) {
            int count = gifts.size() / (columnCount * rowCount);
            if (gifts.size() % (columnCount * rowCount) != 0) {
                count += 1;
            }
            return count;
        }
        return 0;
    }

    public final void setViewPagerData(List<GiftListBean> gifts) {
        int count = getPagerCount(gifts);
        int[] startPosition = findPosition(gifts, selectedGift);
        for (int i = 0; i < count; i++) {
            RecyclerView recyclerView = (RecyclerView) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_gift_grid, null, false).findViewById(R.id.giftRecyclerView);

            // Page i covers items i*8 up to (i+1)*8, capped at the list size, so with 17 gifts
            // page 2 holds only item 16. The slice is copied, so the click handler indexes a list
            // of its own page.
            List<GiftListBean> giftPageList = new ArrayList<>(gifts.subList(i * ((rowCount * columnCount)), Math.min((i + 1) * (rowCount * columnCount), gifts.size())));
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columnCount));

            GiftAdapter gridAdapter = new GiftAdapter();
            gridAdapter.setNightMode(nightMode);
            recyclerView.setAdapter(gridAdapter);
            gridAdapter.setList(giftPageList);

            if (i == startPosition[0]) {
                currentGridAdapter = gridAdapter;
            }
            // Each page's lambda captures its own adapter and slice, so the click position is
            // relative to that page.
            gridAdapter.setOnItemClickListener((adapter, view, position) ->
                    onGiftItemClick(gridAdapter, giftPageList, adapter, view, position)
            );

            pageViews.add(recyclerView);
        }

        indicator.init(getPagerCount(gifts));

        pagerAdapter.setViews(pageViews);
        pagerAdapter.notifyDataSetChanged();

        // The page is clamped before it is shown, because findPosition's page index is handed
        // straight to the ViewPager.
        int targetPage = ViewPagerUtils.clampToNonNegative(startPosition[0]);
        viewPager.setCurrentItem(targetPage);
        ViewPagerUtils.setActivePageScrolling(viewPager, pageViews, targetPage);

        if (currentGridAdapter != null) {
            // Posted so that it runs after the pager and grid have laid out, when the grid's child
            // views exist for getChildAt.
            viewPager.post(() -> selectGiftItem(targetPage, startPosition));
        }
    }

    /**
     * Uses indexOf, so a match depends on GiftListBean's equals. Index 10 gives page 1, position
     * 2. A null gift or one not in the list gives {0, 0}.
     */
    public final int[] findPosition(List<GiftListBean> giftList, GiftListBean selectedGift) {
        if (selectedGift == null) {
            return new int[]{0, 0};
        }

        int index = giftList.indexOf(selectedGift);
        if (index == -1) {
            return new int[]{0, 0};
        }

        // The literal 8 matches columnCount × rowCount, the page size used when slicing the pages.
        int page = index / 8;        // 页码
        int position = index % 8;    // 在页面中的位置

        return new int[]{page, position};
    }

    /**
     * Clicking the item view sends the selection through the same item click path a user tap
     * takes, which highlights the gift and reports it to the host. A child that has not been laid
     * out yet is null and is skipped.
     */
    private void selectGiftItem(int page, int[] position) {
        viewPager.setCurrentItem(page);
        View itemView = currentGridAdapter.getRecyclerView().getChildAt(position[1]);
        if (itemView != null) {
            itemView.performClick();
        }
    }

    /**
     * The send button checks this listener for null, but recharge and getBannerUrl call it
     * directly, so it should be set before those can run.
     */
    public void setActionListener(GiftActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Re-reports the current banner and close count, but only once a gift is selected and a
     * response has loaded.
     */
    public void getBannerUrl() {
        if (selectedGift != null && responseData != null && responseData.getResponseBean() != null) {
            actionListener.showBanner(selectedGift);
            actionListener.changeCloseNum(selectedGift, giftNum, responseData.getResponseBean().getCloseRate());
        }
    }

    /**
     * Restarts the pulse on the tapped gift, moves the highlight, resets the quantity when the
     * gift changes, and reports the new choice to the host.
     */
    private void onGiftItemClick(GiftAdapter adapter, List<GiftListBean> gifts, BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // The tapped item's image is stored in giftImage while the X-scale animator is built.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(
                giftImage = (ImageView) adapter.getViewByPosition(position, R.id.tvGift),
                "scaleX", 0.9f, 1.1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(giftImage, "scaleY", 0.9f, 1.1f);

        // Both scales repeat forever, with one 0.9 to 1.1 cycle every 2000 ms, until the next
        // click or onDestroy cancels the set.
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(2000);
        animatorSet.setInterpolator(new Interpolator());
        animatorSet.start();

        // Clears the highlight of the cell picked before, so only one cell stays selected.
        if (selectedLayout != null) {
            selectedLayout.setSelected(false);
        }

        selectedLayout = (LinearLayout) adapter.getViewByPosition(position, R.id.llSelect);
        selectedLayout.setSelected(true);

        // The quantity goes back to 1 only when switching to a gift with a different id; the first
        // pick after a null selection keeps the current count.
        if (selectedGift != null && selectedGift.getId() != gifts.get(position).getId()) {
            giftNumText.setText("1");
            giftNum = 1;
        }
        selectedGift = gifts.get(position);
        if (actionListener != null) {
            actionListener.showBanner(selectedGift);
            // Reads the close rate from responseData, which is set when the load succeeds.
            actionListener.changeCloseNum(selectedGift, giftNum, responseData.getResponseBean().getCloseRate());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animation repeats forever, so it is cancelled here to stop it running after the
        // fragment is gone.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * Builds the quantity options by looking up each of the selected gift's number ids in the
     * response's number map, keeping the order of the ids. With no selection or no response the
     * list stays empty.
     */
    private void showNumberPopup(XPopup.Builder builder, View v) {
        numberBeanList = new ArrayList<>();

        if (selectedGift != null && responseData != null) {
            numberBeanList.clear();
            List<String> numIds = selectedGift.getGiftNumberIdList();
            Map<String, GiftListNumberBean> numberBeanMap = responseData.getResponseBean().getGiftNumberMap();
            if (numIds != null && numberBeanMap != null) {
                for (String id : numIds) {
                    GiftListNumberBean numberBean = numberBeanMap.get(id);
                    numberBeanList.add(numberBean);
                }
            }
        }

        // The dialog is created once; later opens only swap in the new list through
        // setNumberBeanList.
        if (numberDialog == null) {
            numberDialog = new GiftNumberDialog(getContext(), numberBeanList, this::onNumberSelected);
        }

        // A downward arrow is shown while the popup is open, and the callback passed to
        // dismissWith puts the ordinary arrow back.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_gift_arrow_down, null);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable.setTint(Color.parseColor(nightMode ? "#FFFFFF" : "#A177FE"));
        giftNumText.setCompoundDrawables(null, null, drawable, null);
        numberDialog.dismissWith(() -> {
            Drawable drawable1 = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_gift_arrow, null);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            drawable1.setTint(Color.parseColor(nightMode ? "#FFFFFF" : "#A177FE"));
            giftNumText.setCompoundDrawables(null, null, drawable1, null);
        });

        numberDialog.setNumberBeanList(numberBeanList);
        // The offsets are given in dp and converted to pixels, moving the popup 65 dp left and 20
        // dp down from the watched view.
        builder.isRequestFocus(false)
                .hasShadowBg(false)
                .offsetX(AutoSizeUtils.dp2px(getContext(), -65))
                .offsetY(AutoSizeUtils.dp2px(getContext(), 20))
                .popupAnimation(PopupAnimation.NoAnimation)
                .navigationBarColor(Color.BLACK)
                .asCustom(numberDialog)
                .show();
    }

    private void onNumberSelected(GiftListNumberBean number) {
        // The option's number string is parsed as the new quantity, shown in the text and reported
        // with the current close rate before the popup closes.
        giftNum = Integer.parseInt(number.getNumber());
        giftNumText.setText(giftNum + "");
        if (actionListener != null) {
            actionListener.changeCloseNum(selectedGift, giftNum, responseData.getResponseBean().getCloseRate());
        }
        if (numberDialog != null) {
            numberDialog.dismiss();
        }
    }
}
