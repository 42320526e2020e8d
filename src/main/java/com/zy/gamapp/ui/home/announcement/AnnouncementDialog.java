/*
 * Shows a list of announcements as an auto-looping banner with circle indicators inside a centered
 * popup, and reports which ones the user sees. Callers set the list, page position and lifecycle
 * owner before the popup is created, because onCreate builds the adapter from announcements, and
 * both getKey and the server report use pagePosition. On creation for the first item, and then
 * each time a page is selected, the dialog posts a server report for that notice and records an
 * analytics exposure event. Two id lists keep most repeats out.
 */
package com.zy.gamapp.ui.home.announcement;

import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import noticebanner.AnnouncementBannerAdapter;

import indicator.BannerIndicatorStyle;

import com.widget.banner.listener.IndicatorListener;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.widget.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamlib.base.popmanager.BaseCenterPopDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnnouncementDialog extends BaseCenterPopDialog {

    /**
     * Ids whose server report succeeded; a failed report is not added, so that notice is posted
     * again the next time its page is selected.
     */
    public List<Integer> reportedNoticeIds = new ArrayList<>();
    /**
     * Ids are added before the event is recorded, so each exposure is tracked at most once per
     * dialog instance.
     */
    public List<Integer> exposedActivityIds = new ArrayList<>();
    public String pagePosition;
    public List<AnnouncementResponse.Announcement> announcements;
    public LifecycleOwner lifecycleOwner2;
    public Banner banner;
    public AnnouncementBannerAdapter bannerAdapter;
    public ImageView closeButton;

    public AnnouncementDialog(Context context) {
        super(context);
    }

    @Override
    public void observeLifecycle(LifecycleOwner owner) {
        this.lifecycleOwner2 = owner;
        super.observeLifecycle(owner);
    }

    public final void reportNotice(int noticeId){
        // The id is added only in onSuccess, so selections made while a request is pending also
        // post.
        if (reportedNoticeIds.contains(noticeId)) return;
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", UserInfo.getInstance().getUserId());
        map.put("noticeId", noticeId);
        map.put("popupPosition", pagePosition);
        // The callback logs at error level in both outcomes and records the id only on success.
        NetUtils.postApiResponse(lifecycleOwner2, 87, "systemNoticePopupDetail", map, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                AppLogger.logError(AnnouncementDialog.class.getSimpleName() + "/公告上报/onSuccess/" + GsonUtils.toJson(data));
                reportedNoticeIds.add(noticeId);
            }

            @Override
            public void onFailure(int code, String error) {
                AppLogger.logError(AnnouncementDialog.class.getSimpleName() + "/公告上报/onFailure/" + error);
            }
        });
    }

    public final void trackActivityExposure(AnnouncementResponse.Announcement item) {
        if (exposedActivityIds.contains(item.getId())) return;
        exposedActivityIds.add(item.getId());
        Map<String, Object> map = new ArrayMap<>();
        map.put("activityId", item.getId());
        map.put("activityName", item.getTitle());
        map.put("source", PointReporter.INSTANCE.getCurrentPageSource());
        PointReporter.INSTANCE.recordEvent("tab_popup_show", map);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // setList must be called before creation: the adapter takes announcements here, and
        // isEmpty below dereferences it.
        bannerAdapter = new AnnouncementBannerAdapter(getContext(), announcements);
        banner = findViewById(R.id.banner);
        closeButton = findViewById(R.id.iv_close);

        banner.setAdapter(bannerAdapter, false);
        banner.setAutoLoop(true);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setIndicatorStyle(new BannerIndicatorStyle());
        banner.addOnPageChangeListener(new IndicatorListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position indexes announcements directly, relying on the adapter showing the same
                // list in the same order.
                reportNotice(announcements.get(position).getId());
                trackActivityExposure(announcements.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Reports the first announcement up front; an empty list reports nothing.
        if (!announcements.isEmpty()) {
            reportNotice(announcements.get(0).getId());
            trackActivityExposure(announcements.get(0));
        }

        closeButton.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public int getMaxWidth() {
        // Caps the popup width at 80% of the screen, e.g. 864 px on a 1080 px screen.
        return (int) (ScreenUtils.getScreenWidth() * 0.8);
    }

    @Override
    public void setPriority(int priority) {
        // Ignores the argument and always stores priority 3.
        super.setPriority(3);
    }

    @Override
    public void notifyDismissed() {
        super.notifyDismissed();
    }

    @Override
    public int getPriority() {
        return super.getPriority();
    }

    @Override
    public String getKey() {
        // The fixed prefix plus pagePosition gives each position a distinct key; a null position
        // yields the suffix "null".
        return "AnnouncementDialog_" + pagePosition;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_announcement;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner2 = owner;
    }

    public void setList(List<AnnouncementResponse.Announcement> list) {
        this.announcements = list;
    }

    public void setPagePosition(String position) {
        this.pagePosition = position;
    }

    @Override
    public void showPopup() {
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .asCustom(this)
                .show();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
