/*
 * Shows a paged panel of gifts and hands the chosen gift and a count to a host callback. A POST
 * request fetches the gift list, which is cut into pages of ten; each page becomes a five-column
 * grid in a ViewPager, with an indicator that follows the current page. Tapping a gift pulses its
 * image, marks its row as selected and stores it in selectedGift. The 10/20/100 buttons set
 * giftCount for the send button, while the custom-number dialog sends its own number at once.
 * onViewCreated wires listeners and builds the pager adapter before the request starts, because
 * the loaded data is handed to that adapter.
 */
package com.zy.gamapp.ui.live.fragment;

import app.callback.CallbackUtils;
import app.callback.TaskCallback;

import app.adapter.GiftAdapter;
import app.adapter.GiftPagerAdapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.base.ThrottledClickListener;
import com.zy.gamapp.databinding.LiveWishGiftDataBinding;
import com.zy.gamapp.dialogs.NumberInputDialog;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.utils.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveWishGiftFragment extends BaseFragment<LiveWishGiftDataBinding, BasePresenter> {

    /**
     * Column count for every page's GridLayoutManager; with five columns, a page of ten gifts
     * fills two rows.
     */
    public final int gridColumns = 5;
    public final int rowCount = 2;

    /**
     * Set by the host through setGiftSender; while it is null, both send paths return without
     * doing anything.
     */
    public GiftSender giftSender;

    /**
     * Adapter of the page whose gift was clicked last, kept so onStop can reach it.
     */
    public GiftAdapter giftAdapter;
    /**
     * Adapter of page 0, used to select the first gift automatically once the list has loaded.
     */
    public GiftAdapter firstGridAdapter;
    public GiftPagerAdapter pagerAdapter;
    /**
     * Holds one RecyclerView per page, in page order; this list is handed to the pager adapter.
     */
    public final ArrayList<View> pageViews = new ArrayList<>();

    /**
     * Last selected page index, kept as the "from" page for the indicator animation.
     */
    public int currentPage = 0;
    /**
     * Count used by the send button; it starts at 10 to match the default count button and is
     * changed only by the 10/20/100 buttons.
     */
    public int giftCount = 10;
    public int selectedPosition = -1;
    public LinearLayout selectedLayout;
    public ImageView selectedGiftImage;

    public GiftListBean selectedGift;
    public AnimatorSet pulseAnimator;

    public NumberInputDialog numberInputDialog;

    public void setGiftSender(GiftSender giftSender) {
        this.giftSender = giftSender;
    }

    /**
     * Sends selectedGift, which stays null until a grid item has been clicked, either by the user
     * or by the automatic first-gift click after loading.
     */
    private void sendSelectedGift(View v) {
        if (giftSender == null) {
            return;
        }
        GiftSender sender = giftSender;
        GiftListBean gift = selectedGift;
        int count = giftCount;
        sender.sendGift(gift, count);
    }

    /**
     * Returns early if a dialog is already showing, so repeated taps cannot stack dialogs; the
     * click is also wrapped in a ThrottledClickListener.
     */
    private void showCustomNumberDialog(View view) {
        if (numberInputDialog != null && numberInputDialog.isShowing()) {
            return;
        }
        NumberInputDialog dialog = new NumberInputDialog(getContext());
        numberInputDialog = dialog;

        // A confirmed number is sent straight away with the current gift and does not change
        // giftCount, so the next send-button tap still uses the preset count.
        dialog.setListener(new TaskCallback<Integer>() {
            @Override
            public void onSuccess(Integer number) {
                if (giftSender == null) {
                    return;
                }
                GiftSender sender = giftSender;
                GiftListBean gift = selectedGift;
                int count = number;
                sender.sendGift(gift, count);
            }

            @Override
            public void onError() {
                CallbackUtils.invokeError(this);
            }

            @Override
            public void cancel() {
                CallbackUtils.invokeSuccess(this);
            }
        });

        numberInputDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_wish_gift_list;
    }

    @Override
    public void bindPresenter() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initViewPager must run before initData, because the network success path calls
        // pagerAdapter.setViews and would otherwise find the field unset.
        super.onViewCreated(view, savedInstanceState);
        initListener();
        initViewPager();
        initData();
    }

    public final void initData() {
        loadGiftResources();
    }

    public final void initViewPager() {
        GiftPagerAdapter pagerAdapter = new GiftPagerAdapter();
        this.pagerAdapter = pagerAdapter;
        dataBinding.giftViewPager.setAdapter(pagerAdapter);
        ViewPagerUtils.installTouchListener(dataBinding.giftViewPager);
        dataBinding.giftViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The indicator is animated from the old page to the new one before currentPage is
                // overwritten, because playBy needs the previous value.
                dataBinding.giftIndicator.playBy(currentPage, position);
                currentPage = position;
                ViewPagerUtils.setActivePageScrolling(dataBinding.giftViewPager, pageViews, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The context is cast to FragmentActivity, so the fragment must be hosted by one. The request
     * is only sent here and in retryLoad.
     */
    public void loadGiftResources() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("isAddFriend", 0);
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("showPositions", 1);
        NetUtils.postEmptyTyped((FragmentActivity) getContext(), 55, "gift", params, GiftResourceResponse.class, new HttpCallback<GiftResourceResponse>() {

            @Override
            public void onSuccess(GiftResourceResponse resultData) {
                dataBinding.rlError.setVisibility(View.GONE);
                dataBinding.tvRequest.setVisibility(View.GONE);
                // An empty or missing gift list only hides the error views; no pages are built.
                if (resultData.getResponseBean() != null
                        && resultData.getResponseBean().getGiftList() != null
                        && resultData.getResponseBean().getGiftList().size() > 0) {
                    setViewPagerData(resultData.getResponseBean().getGiftList());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                dataBinding.progressBar.setVisibility(View.GONE);
                dataBinding.tvRequest.setVisibility(View.VISIBLE);
                // The retry listener is attached only after a failure, and retryLoad shows the
                // progress bar again before sending the same request.
                dataBinding.tvRequest.setOnClickListener(this::retryLoad);
            }

            private void retryLoad(View v) {
                dataBinding.progressBar.setVisibility(View.VISIBLE);
                dataBinding.tvRequest.setVisibility(View.GONE);
                loadGiftResources();
            }
        });
    }

    /**
     * 每页十个礼物
     */
    public final int getPagerCount(List<GiftListBean> list) {
        // Rounds up to whole pages of ten and returns 0 for a null or empty list. For example, 23
        // gifts give 23 / 10 = 2 with remainder 3, so 3 pages.
        if (list == null || list.size() <= 0) {
            return 0;
        }
        int pageCount;
        int remainder = list.size() % 10;
        pageCount = list.size() / 10;
        if (remainder != 0) {
            pageCount++;
        }

        return pageCount;
    }

    /**
     * Each page gets its own adapter and its own copied slice, and the click lambda captures both,
     * so a click position is an index within that page. With 23 gifts, page 2 covers start 20 to
     * end min(30, 23) = 23.
     */
    public final void setViewPagerData(List<GiftListBean> list) {
        int pageCount = getPagerCount(list);
        for (int page = 0; page < pageCount; page++) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rootView = inflater.inflate(R.layout.layout_gift_grid, null, false);
            RecyclerView recyclerView = rootView.findViewById(R.id.giftRecyclerView);

            int start = page * 10;
            int end = Math.min(start + 10, list.size());
            List<GiftListBean> pageData = new ArrayList<>(list.subList(start, end));

            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), gridColumns));
            GiftAdapter adapter = new GiftAdapter(R.layout.item_wish_gift_panel);

            recyclerView.setAdapter(adapter);
            adapter.setList(pageData);

            if (page == 0) {
                firstGridAdapter = adapter;
            }

            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onGiftItemClicked(adapter, pageData, baseQuickAdapter, view, position));

            // The RecyclerView itself, not its inflated root, is added as the page view.
            pageViews.add(recyclerView);
        }
        dataBinding.giftIndicator.init(getPagerCount(list));

        pagerAdapter.setViews(pageViews);
        pagerAdapter.notifyDataSetChanged();

        ViewPagerUtils.setActivePageScrolling(dataBinding.giftViewPager, pageViews, dataBinding.giftViewPager.getCurrentItem());

        if (firstGridAdapter != null) {
            // Posted so it runs after the pager and grid have laid out their children; before
            // layout, getChildAt(0) would be null.
            dataBinding.giftViewPager.post(this::selectFirstGift);
        }
    }

    private void selectFirstGift() {
        // performClick goes through the adapter's item click listener, so the first gift is
        // selected, highlighted and pulsing just as after a user tap.
        View firstGiftItem = firstGridAdapter.getRecyclerView().getChildAt(0);
        if (firstGiftItem != null) {
            firstGiftItem.performClick();
        }
    }

    private void onGiftItemClicked(GiftAdapter adapter, List<GiftListBean> dataList, BaseQuickAdapter quickAdapter, View view, int position) {
        // Only one gift pulses at a time, because the earlier animator is cancelled before a new
        // one is built.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        selectedGiftImage = (ImageView) adapter.getViewByPosition(position, R.id.tvGift);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(selectedGiftImage, "scaleX", 0.9F, 1.1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(selectedGiftImage, "scaleY", 0.9F, 1.1f);

        // The scale runs from 0.9 to 1.1 every 2000 ms and repeats forever, until the next click
        // or onDestroy cancels it.
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);

        pulseAnimator = new AnimatorSet();

        pulseAnimator.playTogether(scaleX, scaleY);
        pulseAnimator.setDuration(2000);
        pulseAnimator.setInterpolator(new animation.Interpolator());
        pulseAnimator.start();

        // Clears the highlight on the previously selected row before marking the new one, so only
        // one row is selected across all pages.
        if (selectedLayout != null) {
            selectedLayout.setSelected(false);
        }
        selectedLayout = (LinearLayout)adapter.getViewByPosition(position, R.id.llSelect);
        selectedLayout.setSelected(true);

        selectedGift = dataList.get(position);
        // Remembers the clicked page's adapter and position together with the gift, so later code
        // knows which grid the selection belongs to.
        giftAdapter = (GiftAdapter) quickAdapter;
        selectedPosition = position;
    }

    public final void initListener() {

        dataBinding.tvSave.setOnClickListener(this::sendSelectedGift);

        dataBinding.tvNumber10.setOnClickListener(this::selectCount10);

        dataBinding.tvNumber20.setOnClickListener(this::selectCount20);

        dataBinding.tvNumber100.setOnClickListener(this::selectCount100);

        dataBinding.tvNumberCustomize.setOnClickListener(new ThrottledClickListener(this::showCustomNumberDialog));
    }

    /**
     * Each count button sets giftCount, highlights itself and resets the other two to the
     * unselected colours; the three handlers differ only in which button is highlighted.
     */
    private void selectCount10(View v) {
        giftCount = 10;
        dataBinding.tvNumber10.setBackgroundColor(Color.parseColor("#14FFFFFF"));
        dataBinding.tvNumber10.setTextColor(Color.parseColor("#FD507D"));

        dataBinding.tvNumber20.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        dataBinding.tvNumber20.setTextColor(Color.parseColor("#D9FFFFFF"));

        dataBinding.tvNumber100.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        dataBinding.tvNumber100.setTextColor(Color.parseColor("#D9FFFFFF"));
    }

    private void selectCount20(View v) {
        giftCount = 20;
        dataBinding.tvNumber20.setBackgroundColor(Color.parseColor("#14FFFFFF"));
        dataBinding.tvNumber20.setTextColor(Color.parseColor("#FD507D"));

        dataBinding.tvNumber10.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        dataBinding.tvNumber10.setTextColor(Color.parseColor("#D9FFFFFF"));

        dataBinding.tvNumber100.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        dataBinding.tvNumber100.setTextColor(Color.parseColor("#D9FFFFFF"));
    }

    private void selectCount100(View v) {
        giftCount = 100;
        dataBinding.tvNumber100.setBackgroundColor(Color.parseColor("#14FFFFFF"));
        dataBinding.tvNumber100.setTextColor(Color.parseColor("#FD507D"));

        dataBinding.tvNumber20.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        dataBinding.tvNumber20.setTextColor(Color.parseColor("#D9FFFFFF"));

        dataBinding.tvNumber10.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        dataBinding.tvNumber10.setTextColor(Color.parseColor("#D9FFFFFF"));
    }

    public static LiveWishGiftFragment newInstance() {

        Bundle args = new Bundle();

        LiveWishGiftFragment fragment = new LiveWishGiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs only after a gift has been clicked at least once, because giftAdapter is set only
        // in onGiftItemClicked.
        if (giftAdapter != null) {
            giftAdapter.setActive(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pulse repeats forever, so it has to be cancelled here or it would keep running after
        // the fragment is gone.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Implemented by the host. It is called from the send button with giftCount and from the
     * custom dialog with the entered number.
     */
    public interface GiftSender {
        void sendGift(GiftListBean gift, int count);
    }
}
