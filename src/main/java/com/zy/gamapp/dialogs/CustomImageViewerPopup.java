/*
 * Extends MyImageViewerPopupView so that the inherited video-call row starts a call to toUserId.
 * On a profile page, the click dials through CallHelper2.dialCall. Elsewhere it calls
 * startCallWithoutKnapsack, unless callDisabled is set. Both paths first require
 * CommonUtils.checkCertificationDialog to pass and record a PointReporter event.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.cy.yuetian.R;
import com.zy.gamapp.helper.CallHelper2;
import com.zy.gamapp.utils.CommonUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.widgets.MyImageViewerPopupView;

public class CustomImageViewerPopup extends MyImageViewerPopupView {
    public String toUserId;

    public CustomImageViewerPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return super.getImplLayoutId();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the inherited videoLayout and videoCostTv fields from this popup's views after the
        // parent's onCreate has run.
        videoLayout = findViewById(R.id.llVideo);
        videoCostTv = findViewById(R.id.tvVideoCost);
        videoLayout.setOnClickListener(v -> {
            if (!CommonUtils.checkCertificationDialog(getContext())) {
                return;
            }
            if (isProfilePage) {
                CallHelper2.getInstance().dialCall((FragmentActivity) ActivityUtils.getTopActivity(),
                        toUserId, 1, false, 3);
                PointReporter.INSTANCE.recordEvent("profile_page_click");
            } else {
                // The detail event is recorded before the callDisabled check, so a click is
                // counted even when no call starts.
                PointReporter.INSTANCE.recordEvent("detail_video_calls_click");
                if (callDisabled) {
                    return;
                }
                CallHelper2.getInstance().startCallWithoutKnapsack((FragmentActivity) ActivityUtils.getTopActivity(),
                        toUserId, 1);
            }

        });
    }

    @Override
    public void setToUserid(String toUserId) {
        this.toUserId = toUserId;
    }

}
