/*
 * Collects a report against a user or family and submits it. newIntent builds the launching Intent
 * with the target, scene type, scene id and source, and the presenter fills the flexbox list of
 * report types through showConfigList. A submit tap checks that a type, a reason and a photo were
 * given. Local photos are then compressed and uploaded through CosUploadManager2, and
 * presenter.report is called with the returned URLs. The photo grid keeps a trailing null as its
 * add-photo tile, and each edit to the grid restores that tile while it holds fewer than four
 * photos.
 */
package com.zy.gamapp.ui.mine.report;

import app.adapter.ReportAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.PhotoAdapter2;
import report.ReportPresenter;
import report.ReportView;

import com.huantansheng.easyphotos.callback.SelectCallback;

import camera.MediaHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zy.gamapp.ReportDataBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.CosUploadManager2;
import com.zy.gamapp.model.responseBean.ReportResponse;
import com.zy.gamapp.utils.ImageCompressUtils;
import com.zy.gamapp.utils.PermissionUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReportActivity extends BaseActivity<ReportDataBinding, ReportPresenter> implements ReportView {

    /**
     * Target of the report, read from the launching Intent in onCreate and passed unchanged to
     * presenter.report.
     */
    public String targetUserId;
    /**
     * Scene type from the Intent; it defaults to 0, the same value as REPORT_TYPE, when the extra
     * is missing.
     */
    public int reportType;

    public String sceneId;
    public ReportAdapter reportAdapter;

    public static int ReportCode111 = 111;
    public static int ReportCode112 = 112;
    public static int ReportCode113 = 113;
    public static int ReportCode114 = 114;
    public static int ReportCode115 = 115;
    public static int ReportCode117 = 117;

    public static String mineIsClanElder = "用户资料";
    public static String ReportLabelC = "直播间内容";
    public static String ReportLabelG = "用户消息";
    public static String ReportLabelF = "公屏消息";
    public static String ReportLabelB = "家族消息";
    public static String ReportLabelD = "家族资料";
    public static String ReportLabelE = "动态评论";

    /** Scene of a report (sent as sceneType): a user (profile, one-to-one chat) or a family (its group chat). */
    public static final int REPORT_TYPE = 0;
    public static final int REPORT_TYPE_PRIVATE = REPORT_TYPE;
    public static final int REPORT_TYPE_GROUP = 1;
    /** Where the report was made (sent as source). */
    public static final String REPORT_SOURCE = "用户资料";
    public static final String REPORT_SOURCE_PRIVATE = "用户消息";
    public static final String REPORT_SOURCE_GROUP = "家族消息";
    public TextView titleView;
    /**
     * Type picked in the report list; -1 means nothing is picked yet, and onBtnSubmitClicked
     * refuses to submit while it stays -1.
     */
    public int selectedReportType = -1;
    /**
     * Report source from the Intent; when it equals ReportLabelD, onCreate calls
     * presenter.initView with true instead of false.
     */
    public String source;

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new ReportPresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }


    /**
     * The keys written here must match the ones read in onCreate; a missing string extra arrives
     * as null and a missing reportType as 0.
     */
    public static Intent newIntent(Context context, String targetUserId, int reportType, String sceneId, String source) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("targetUserId", targetUserId);
        intent.putExtra("reportType", reportType);
        intent.putExtra("sceneId", sceneId);
        intent.putExtra("source", source);
        return intent;
    }

    public PhotoAdapter2 photoAdapter;

    public final void bindClicks() {
        findViewById(R.id.toolbar_back_all).setOnClickListener(this::onBackBtnClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onBtnSubmitClicked);
    }

    public void onBackBtnClicked(View view) {
        finish();
    }

    /**
     * The checks run in order and stop at the first failure with a prompt: a report type, then a
     * non-empty reason, then a photo. A grid whose only entry is the null add tile counts as
     * having no photo. The loading indicator shown before submitReport is hidden again only by the
     * compression or upload failure callbacks.
     */
    public void onBtnSubmitClicked(View view) {
        if (selectedReportType == -1) {
            showMessage("请选择举报类型");
            return;
        }
        if (TextUtils.isEmpty(binding.reasonEt.getText().toString())){
            showMessage("请先填写举报原因");
            return;
        }
        if (photoAdapter.getData().size() == 1 && photoAdapter.getData().get(0) == null) {
            showMessage("请上相关图片");
            return;
        }
        showLoading();

        submitReport();
    }

    public final void submitReport() {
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

        // With no usable file, the report goes out at once with null image URLs. Otherwise
        // compression and upload run first, and report is called from the upload callback.
        if (photosToUpload.isEmpty()) {
            presenter.report(this, targetUserId, selectedReportType, reportType, null, sceneId, source);
        } else {
            ImageCompressUtils.compressImages(this, photosToUpload, new ImageCompressUtils.CompressCallback() {
                // Only the list callbacks do anything, because a list of files is passed in.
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
     * On success the URL list goes to presenter.report with the same fields as the photo-less
     * path. On failure only the loading indicator is hidden, and the form stays filled in.
     */
    public final void uploadToCos(List<File> photosToUpload) {
        CosUploadManager2.getInstance().uploadFiles(photosToUpload, new CosUploadManager2.UploadResultCallback() {
            @Override
            public void cosUploadSuccess(String url) {
            }

            @Override
            public void cosUploadSuccess(List<String> urlList) {
                presenter.report(ReportActivity.this, targetUserId,
                        selectedReportType, reportType, urlList, sceneId, source);
            }

            @Override
            public void cosUploadFail() {
                hideLoading();
            }
        });
    }

    public final void initToolbar() {
        titleView = findViewById(R.id.toolbar_title);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initToolbar has to run before the title is set, because it is what assigns titleView.
        initToolbar();
        bindClicks();
        titleView.setText("举报");
        // The extras are read before the lists and the presenter are set up, so source is known
        // when the initView flag is chosen.
        targetUserId = getIntent().getStringExtra("targetUserId");
        reportType = getIntent().getIntExtra("reportType", 0);
        sceneId = getIntent().getStringExtra("sceneId");
        source = getIntent().getStringExtra("source");
        // 设置data
        initReportList();

        initPhotoList();
        if (Objects.equals(source, ReportLabelD)) {
            presenter.initView(this, true);
        } else {
            presenter.initView(this, false);
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Hands the typed reason to the presenter side through the ReportView interface.
     */
    @Override
    public String getDescription() {
        return binding.reasonEt.getText().toString();
    }

    public final void initPhotoList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        photoAdapter = new PhotoAdapter2();
        binding.reportPhotos.setLayoutManager(layoutManager);
        binding.reportPhotos.setAdapter(photoAdapter);
        List<Photo> data = photoAdapter.getData();
        // Starts the grid with a single entry, the add tile.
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
                DialogHelper.getInstance().showPermissionDialog(ReportActivity.this, "存储");
            }

            @Override
            public void onRequestFail() {
            }
        }, PermissionUtils2.storagePermissions);
    }

    /**
     * The current grid minus its tile goes to the picker as the preselection, with 4 matching the
     * grid's four-photo cap. The result replaces the whole list. A tile is appended only when
     * fewer than four photos come back, so three photos give [p1, p2, p3, null] and four give no
     * tile.
     */
    public final void pickPhotos() {
        ArrayList<Photo> alreadySelected = new ArrayList<>();
        List<Photo> data = photoAdapter.getData();
        alreadySelected.addAll(data);
        alreadySelected.remove(null);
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
     * Single choice: every bean is cleared before the tapped one is marked, and a full
     * notifyDataSetChanged redraws both the old and the new selection. The bean's getReportType
     * value becomes selectedReportType, which submitReport and uploadToCos send.
     */
    private void onReportItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReportResponse.ReportBean info = reportAdapter.getData().get(position);
        for (ReportResponse.ReportBean d : reportAdapter.getData()) {
            d.isSelect = false;
        }
        info.isSelect = true;
        // 记录当前选中的举报类型
        selectedReportType = info.getReportType();
        reportAdapter.setPosition(position);
        reportAdapter.notifyDataSetChanged();
    }

    public final void initReportList() {
        reportAdapter = new ReportAdapter();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        // Flexbox constants: direction 0 is ROW, wrap 1 is WRAP, justify 2 is CENTER and align 0
        // is FLEX_START, so the type labels flow in centred rows that wrap.
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        layoutManager.setJustifyContent(2);
        layoutManager.setAlignItems(0);
        binding.reportRcv.setLayoutManager(layoutManager);
        binding.reportRcv.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(this::onReportItemClick);
    }


    @Override
    public void showConfigList(ReportResponse configs) {
        if (configs == null || configs.getConfigList() == null) {
            // configs为null或configList为null时直接返回
            return;
        }

        reportAdapter.setList(configs.getConfigList());
    }
}
