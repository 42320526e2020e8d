/*
 * Hosts the follow and fans lists as one sheet and carries out what a tapped row asks for. The
 * caller constructs it with an activity, sets shareType, title and dynamicPhotoPath through the
 * setters, then calls show(). Those three fields are written to the saved state and read back in
 * onCreate, so a recreated sheet keeps its mode. onCreateView builds the title and a two-page
 * pager. Each page is created with this sheet and the current shareType, so row taps come back to
 * inviteUserJoinFamily.
 */
package com.zy.gamapp.family;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ToastUtils;
import com.cy.yuetian.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.zy.gamapp.base.ResponseObserver;
import com.zy.gamapp.network.model.Empty;
import com.zy.gamapp.network.model.GamResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Bottom sheet of the people I follow and my fans, one tab each (FollowFragment, FansFragment).
 * Tapping a row calls inviteUserJoinFamily: with shareType 0 (the family chat) it invites that user
 * into my family; with shareType 1 (a room's share menu) it shares to that user through the same
 * share event as the room's share dialog (event 160 with dynamicPhotoPath, else event 106).
 */
public class ShareUserListsBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Only show() uses this, so show() needs the constructor that takes an activity.
     */
    private final AppCompatActivity activity;
    /** 0: invite to my family, 1: share to the user. */
    private int shareType;
    private String title;
    private String dynamicPhotoPath;

    /**
     * No-argument constructor for the fragment manager to recreate the sheet; the activity is then
     * null.
     */
    public ShareUserListsBottomSheetDialogFragment() {
        this.activity = null;
    }

    public ShareUserListsBottomSheetDialogFragment(AppCompatActivity activity) {
        this.activity = activity;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDynamicPhotoPath() {
        return dynamicPhotoPath;
    }

    public void setDynamicPhotoPath(String dynamicPhotoPath) {
        this.dynamicPhotoPath = dynamicPhotoPath;
    }

    public void show() {
        show(activity.getSupportFragmentManager(), "ShareUserListsBottomSheetDialogFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonAppBottomSheetDialogTheme);
        // Saved values win. Each default is the field's current value, so a missing key leaves
        // that field unchanged.
        if (savedInstanceState != null) {
            shareType = savedInstanceState.getInt("shareType", shareType);
            title = savedInstanceState.getString("title", title);
            dynamicPhotoPath = savedInstanceState.getString("dynamicPhotoPath", dynamicPhotoPath);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("shareType", shareType);
        outState.putString("title", title);
        outState.putString("dynamicPhotoPath", dynamicPhotoPath);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bottom_sheet_share_user_lists, container, false);
        TextView tvTitle = root.findViewById(R.id.tvShareTitle);
        // A null or empty title falls back to 邀请好友加入家族.
        tvTitle.setText(TextUtils.isEmpty(title) ? "邀请好友加入家族" : title);

        ViewPager2 pager = root.findViewById(R.id.vpShareUsers);
        // Captured for the anonymous adapter, where "this" would mean the adapter.
        ShareUserListsBottomSheetDialogFragment sheet = this;
        // FragmentStateAdapter(this) keeps the two pages in this sheet's child fragment manager
        // and lifecycle.
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the follow list and 1 the fans list. Each page receives the
                // shareType in force when the page is created.
                return position == 0 ? FollowFragment.Companion.create(sheet, shareType)
                        : FansFragment.Companion.create(sheet, shareType);
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        TabLayout tabs = root.findViewById(R.id.tabShareUsers);
        // Tab labels follow the page order: 关注 for page 0, 粉丝 for page 1.
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(position == 0 ? "关注" : "粉丝")).attach();
        return root;
    }

    /**
     * The row of userId was tapped: invite them into my family, or share to them (shareType 1).
     */
    public void inviteUserJoinFamily(String userId, String nickName, String headImgUrl) {
        // A row with a null or empty user id does nothing.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (shareType == 1) {
            shareTo(userId);
            return;
        }
        // Scoped to this sheet, so repeated taps reuse one view model.
        FamilyViewModel viewModel = new ViewModelProvider(this).get(FamilyViewModel.class);
        viewModel.inviteJoin(userId, new ResponseObserver<Empty>(this) {
            @Override
            public void onSuccessful(@NonNull GamResponse<Empty> response) {
                if (response.getResultCode() == GamResponse.STATUS_SUCCESS) {
                    // Example: the nickname "A" gives the toast "已邀请A". The sheet stays open, so
                    // more users can be invited.
                    ToastUtils.showShort("已邀请" + (TextUtils.isEmpty(nickName) ? "" : nickName));
                } else if (!TextUtils.isEmpty(response.getResultInfo())) {
                    ToastUtils.showShort(response.getResultInfo());
                }
            }

            @Override
            public void onFailure(int num, @NonNull String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void shareTo(String userId) {
        // The share event takes a list of recipients; here it always holds the one tapped user.
        ArrayList<String> toUserIdList = new ArrayList<>();
        toUserIdList.add(userId);
        ArrayMap<String, Object> shareParams = new ArrayMap<>();
        shareParams.put("shareType", 1);
        shareParams.put("toUserIdList", toUserIdList);
        // Without a photo path, a live-room share goes out with only shareType and the recipient.
        // With a path, an activity share also carries activityType 157, the picture path and a
        // fixed caption.
        if (TextUtils.isEmpty(dynamicPhotoPath)) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.SHARE_LIVE_ROOM, shareParams));
        } else {
            shareParams.put("activityType", 157);
            shareParams.put("picturePath", dynamicPhotoPath);
            shareParams.put("content", "今日份收获！一条大鱼~");
            EventBus.getDefault().post(new MessageEvent(MessageEvent.SHARE_ACTIVITY, shareParams));
        }
        // Sharing closes the sheet, unlike inviting.
        dismiss();
    }
}
