/*
 * Shows a bottom dialog that asks the user to upload a head image, with a placeholder head and
 * four example images picked by the user's gender. Tapping the upload button logs a click event.
 * If a live stream is being watched, it shows a toast and stops there. Otherwise it shows a
 * storage permission explanation and requests storage permission. Only a granted request goes on
 * to the single-photo crop flow, which is started from the owning activity, and the dialog then
 * closes.
 */
package com.zy.gamapp.dialogs;

import camera.MediaHelper;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BottomDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.utils.PointReporter;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HeadImageUploadDialog extends BottomDialog {
    /**
     * Kept as an Activity so the permission request can cast it to FragmentActivity and the crop
     * flow can start from it; the constructor only accepts an AppCompatActivity, so the cast
     * holds.
     */
    public Activity activity;
    public ImageView headExample1View;
    public ImageView headExample2View;
    public ImageView headExample3View;
    public ImageView headExample4View;
    public ImageView headView;
    public Button uploadHeadButton;

    public HeadImageUploadDialog(AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
        this.activity = appCompatActivity;
    }

    public final void initViews() {
        this.uploadHeadButton = (Button) findViewById(R.id.upload_head_btn);
        this.headExample1View = (ImageView) findViewById(R.id.ivHeadExample1);
        this.headExample2View = (ImageView) findViewById(R.id.ivHeadExample2);
        this.headExample3View = (ImageView) findViewById(R.id.ivHeadExample3);
        this.headExample4View = (ImageView) findViewById(R.id.ivHeadExample4);
        this.headExample4View = (ImageView) findViewById(R.id.ivHeadExample4);
        this.headView = (ImageView) findViewById(R.id.ivHead);
        // Men and women get different placeholder heads and example sets; only the second example
        // image is the same for both.
        if (UserInfo.getInstance().isMan()) {
            this.headView.setImageResource(R.drawable.ic_male_head);
            this.headExample1View.setImageResource(R.drawable.ic_new_wrong_head_example5);
            this.headExample2View.setImageResource(R.drawable.ic_new_wrong_head_example2);
            this.headExample3View.setImageResource(R.drawable.ic_new_wrong_head_example6);
            this.headExample4View.setImageResource(R.drawable.ic_new_wrong_head_example7);
            return;
        }
        this.headView.setImageResource(R.drawable.ic_female_head);
        this.headExample1View.setImageResource(R.drawable.ic_new_wrong_head_example1);
        this.headExample2View.setImageResource(R.drawable.ic_new_wrong_head_example2);
        this.headExample3View.setImageResource(R.drawable.ic_new_wrong_head_example3);
        this.headExample4View.setImageResource(R.drawable.ic_new_wrong_head_example4);
    }

    public void requestStoragePermission() {
        // The explanation dialog is shown on every call, before the request runs, whether or not
        // the permission is already held.
        DialogHelper.getInstance().showPermissionDesDialog(getContext(), "存储权限说明", "需要手机存储权限，以保证您能正常的从手机选取和上传合适的照片。", PermissionUtils2.storagePermissions);
        PermissionUtils2.requestPermissions((FragmentActivity) this.activity, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onExplainResult(List<String> list) {
            }

            @Override
            public void onForwardToSettings(List<String> list) {
                // Reached when the permission can only be granted from system settings; the
                // explain and fail callbacks do nothing.
                DialogHelper.getInstance().showPermissionDialog(HeadImageUploadDialog.this.getContext(), "存储");
            }

            @Override
            public void onRequestFail() {
            }

            @Override
            public void onRequestSuccess() {
                HeadImageUploadDialog.this.cropHeadImage();
            }
        }, PermissionUtils2.storagePermissions);
    }

    public final void cropHeadImage() {
        // The last two arguments are 200 dp converted to pixels for the current screen. The dialog
        // closes right after the crop flow starts and does not wait for its result.
        MediaHelper.getInstance().cropSinglePhoto(this.activity, 1, 1, AutoSizeUtils.dp2px(getContext(), 200.0f), AutoSizeUtils.dp2px(getContext(), 200.0f));
        dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views must be bound before the listeners are set, because the listener goes on the
        // button that initViews finds.
        initViews();
        setupClickListeners();
        // Logged on each creation of the dialog; the click has its own event.
        PointReporter.INSTANCE.recordEventDup("headimg_poup_show");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window can be null, so it is checked; ColorDrawable(0) is fully transparent, so only
        // the layout's own background shows.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public final void setupClickListeners() {
        this.uploadHeadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HeadImageUploadDialog.this.onUploadClick(view);
            }
        });
    }

    private void onUploadClick(View view) {
        PointReporter.INSTANCE.recordEvent("headimg_poup_click");
        // While this flag is set, no permission is requested and no photo flow starts.
        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播中，暂无法使用");
        } else {
            requestStoragePermission();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_upload_head_image;
    }
}
