/*
 * Sends a complaint or suggestion that carries at least one photo. onCreate binds the views, wires
 * a throttled submit button and a back button, and seeds the photo grid with a null add-photo
 * entry. A submit checks the network and the text, then compresses the chosen photos and uploads
 * them through CosUploadManager2. It finishes by calling presenter.suggest with the current user
 * id and the uploaded URLs. The screen shares ReportPresenter and the ReportView callbacks with
 * the report screen but ignores the report-type list.
 */
package com.zy.gamapp.ui.mine.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PhotoAdapter2;
import report.ReportPresenter;
import report.ReportView;

import com.huantansheng.easyphotos.callback.SelectCallback;

import camera.MediaHelper;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.ThrottledClickListener;
import com.zy.gamapp.databinding.SuggestViewBinding;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.CosUploadManager2;
import com.zy.gamapp.model.responseBean.ReportResponse;
import com.zy.gamapp.utils.ImageCompressUtils;
import com.zy.gamapp.utils.PermissionUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SuggestActivity extends BaseActivity<SuggestViewBinding, ReportPresenter> implements ReportView {

    public PhotoAdapter2 photoAdapter;
    public ImageView backButton;
    public RecyclerView photoRecycler;
    public EditText contentEt;
    public TextView titleView;
    public Button submitBtn;
    public static Intent newIntent(Context context) {
        return new Intent(context, SuggestActivity.class);
    }

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new ReportPresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest;
    }

    public final void bindClicks() {
        // The handler is wrapped in ThrottledClickListener rather than set directly, and it leads
        // to submitSuggest.
        findViewById(R.id.btn_submit).setOnClickListener(new ThrottledClickListener(this::onSubmitClick));
    }

    private void onSubmitClick(View v) {
        submitSuggest();
    }

    /**
     * Has to run first in onCreate, because backButton, titleView and photoRecycler are used right
     * after it.
     */
    public final void bindViews() {
        photoRecycler = findViewById(R.id.report_photos);
        contentEt = findViewById(R.id.dec_details_text);
        submitBtn = findViewById(R.id.btn_submit);
        backButton = findViewById(R.id.toolbar_back_all);
        titleView = findViewById(R.id.toolbar_title);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        bindClicks();
        backButton.setOnClickListener(view -> finish());
        titleView.setText("投诉与建议");
        initPhotoList();
    }

    public final void initPhotoList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        photoAdapter = new PhotoAdapter2();
        photoRecycler.setLayoutManager(layoutManager);
        photoRecycler.setAdapter(photoAdapter);
        List<Photo> data = photoAdapter.getData();
        // Follows the same rule as the report screen: a trailing null shows the add tile while
        // fewer than four photos are chosen.
        data.add(null);
        photoAdapter.notifyDataSetChanged();

        photoAdapter.setOnItemChildClickListener(this::onPhotoItemChildClick);
    }

    private void onPhotoItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        if (v.getId() == R.id.delete_iv) {
            // 末尾的 null 是添加图片的占位项
            photoAdapter.getData().remove(null);
            photoAdapter.getData().remove(position);
            photoAdapter.getData().add(null);
            photoAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.add_photo_fl) {
            // 选取图片
            requestStoragePermission();
        }
    }

    public void requestStoragePermission() {
        // The explanation dialog is shown before the system request. Only a granted request opens
        // the picker, and the forward-to-settings case shows a dialog naming the storage
        // permission.
        DialogHelper.getInstance().showPermissionDesDialog(this, "存储权限说明", "需要手机存储权限，以保证您能正常的从手机选取和上传合适的照片。", PermissionUtils2.storagePermissions);
        PermissionUtils2.requestPermissions(this, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                pickPhotos();
            }

            @Override
            public void onExplainResult(List<String> permissionsNotGranted) {
            }

            @Override
            public void onForwardToSettings(List<String> toSettings) {
                DialogHelper.getInstance().showPermissionDialog(SuggestActivity.this, "存储");
            }

            @Override
            public void onRequestFail() {
            }
        }, PermissionUtils2.storagePermissions);
    }

    public final void pickPhotos() {
        ArrayList<Photo> alreadySelected = new ArrayList<>();
        List<Photo> data = photoAdapter.getData();
        alreadySelected.addAll(data);
        alreadySelected.remove(null);
        // Preselects the current photos without the tile. The result gets a trailing null only
        // below four photos, which keeps the add tile off a full grid.
        MediaHelper.getInstance().pickPhotosSelected(this, alreadySelected, 4, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOrigin) {
                List<Photo> photoList = new ArrayList<>();
                photoList.addAll(photos);
                if (photoList.size() < 4) {
                    photoList.add(null);
                }
                photoAdapter.setList(photoList);
            }
        });
    }

    /**
     * Suggestions use no report types, so the list from the presenter is ignored.
     */
    @Override
    public void showConfigList(ReportResponse configs) {

    }

    /**
     * The network is checked first, then the text; no connection or an empty text stops with a
     * prompt, and nothing is uploaded.
     */
    public void submitSuggest() {
        if (NetworkUtils.isConnected()) {
            if (TextUtils.isEmpty(contentEt.getText().toString())) {
                showMessage("请先填写投诉或者建议内容");
                return;
            }
            uploadPhotosThenSubmit();
        } else {
            ToastUtils.showShort("请检查网络连接");
        }
    }

    public final void uploadPhotosThenSubmit() {
        List<Photo> data = photoAdapter.getData();
        List<File> photosToUpload = new ArrayList<>();

        // 处理上传的本地图片
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == null) {
                continue;
            }
            File file = new File(data.get(i).path);
            if (file.exists()) {
                photosToUpload.add(file);
            }
        }

        // Unlike the report screen, a suggestion with no existing photo file is not sent; only a
        // toast is shown.
        if (photosToUpload.isEmpty()) {
            ToastUtils.showShort("请上传图片");
        } else {

            ImageCompressUtils.compressImages(this, photosToUpload, new ImageCompressUtils.CompressCallback() {
                // Only the list callbacks matter; a failed compression hides the loading indicator
                // and stops.
                @Override
                public void OnDone(File file) {
                }

                @Override
                public void OnDone(List<File> newFiles) {
                    uploadToCos(newFiles);
                }

                @Override
                public void OnFail() {
                    hideLoading();
                }
            });

        }
    }

    /**
     * The suggestion text is not passed here. presenter.suggest gets the user id and URLs, and
     * getDescription is the ReportView method that supplies the text.
     */
    public final void uploadToCos(List<File> photosToUpload) {
        CosUploadManager2.getInstance().uploadFiles(photosToUpload, new CosUploadManager2.UploadResultCallback() {
            @Override
            public void cosUploadSuccess(String url) {
            }

            @Override
            public void cosUploadSuccess(List<String> urlList) {
                presenter.suggest(SuggestActivity.this,
                        UserInfo.getInstance().getUserId(), urlList);
            }

            @Override
            public void cosUploadFail() {
                // An upload failure only hides the loading indicator, leaving the form filled for
                // another try.
                hideLoading();
            }
        });
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public String getDescription() {
        return contentEt.getText().toString();
    }
}
