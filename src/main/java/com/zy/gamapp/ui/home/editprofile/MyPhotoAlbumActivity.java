/*
 * Shows the user's photo album in a three-column grid and lets them view photos full screen,
 * delete them, and add one through a crop, compress, upload and save chain. The shared photoAlbum
 * list is filled by showPhotoAlbum after each presenter.loadPhotoAlbum call. The grid adapter, the
 * viewer's URL list and the delete requests all index into that list by the same position.
 * Uploading runs from the button through the permission check, the square cropper,
 * onActivityResult, compressPictures and the COS upload to presenter.loadUserBase. Both exit paths
 * return the list and the hasChanged flag as the activity result.
 */
package com.zy.gamapp.ui.home.editprofile;

import android.graphics.Color;
import app.adapter.PhotoAlbumAdapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import camera.MediaHelper;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.yalantis.ucrop.UCrop;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.MyPhotoAlbunViewDataBinding;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.ImageViewerLoader;
import com.zy.gamapp.manager.CosUploadManager2;
import com.zy.gamapp.model.responseBean.PhotoAlbumResponse;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.ImageCompressUtils;
import com.zy.gamapp.utils.PermissionUtils2;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MyPhotoAlbumActivity extends BaseActivity<MyPhotoAlbunViewDataBinding, EditProfilePresenter> implements PhotoAlbumView {
    public TextView titleView;
    public RecyclerView recyclerView;
    public Button uploadButton;
    public RelativeLayout emptyLayout;
    /**
     * Backing list shared with the adapter through setList, so positions from grid clicks and
     * viewer pages refer to entries here; it is also put into the result intent on exit.
     */
    public List<PhotoAlbumResponse.PhotoAlbum> photoAlbum = new ArrayList<>();

    public PhotoAlbumAdapter adapter;
    /**
     * Reused for each crop result; it is cleared before adding, so it holds at most one file per
     * upload.
     */
    public ArrayList<File> selectedFiles = new ArrayList<>();
    public static Intent newIntent(Context context) {
        return new Intent(context, MyPhotoAlbumActivity.class);
    }

    /**
     * Set after a delete or upload round-trip and returned as the album_has_change extra so the
     * caller can tell whether to refresh.
     */
    public boolean hasChanged;

    @Override
    public void onClick(View v) {
        // Only the back button and the upload button are wired to this handler, in initClick.
        int i = v.getId();
        if (i == R.id.toolbar_back_all) {
            // Builds the same result as onBackPressed, so leaving by either path reports the same
            // data.
            Intent intent = new Intent();
            intent.putExtra("album", (Serializable) photoAlbum);
            intent.putExtra("album_has_change", hasChanged);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (i == R.id.upload_photo_btn) {
            // The cap is checked against the photos currently loaded; with 9 shown, a toast
            // appears and no permission request or picker starts.
            if (photoAlbum.size()>= 9){
                ToastUtils.showShort("最多上传9张");
                return;
            }
            checkStoragePermission();
        }

    }
    public final void showPhotoDetail(View v,int index){
        // URLs are collected in photoAlbum order, so viewer page N shows photoAlbum entry N.
        List<Object> urls = new ArrayList<>();
        for (int i = 0; i < photoAlbum.size(); i++) {
            urls.add(photoAlbum.get(i).getImageUrl());
        }
        // The tapped cell's photo_iv and its index are given to the viewer as its source view and
        // starting page.
        final ImageView snapshot = (ImageView) v.findViewById(R.id.photo_iv);
        MyPhotoDetailPop pop = new MyPhotoDetailPop(this);
        pop.setImageUrls(urls);
        pop.setSrcView(snapshot,  index);
        pop.setImageLoader(new ImageViewerLoader());

        pop. isShowSaveButton(false);
        pop.isShowPlaceholder(false);
        pop.isInfinite(true);
        if (urls.size() == 1) {
            pop.isShowIndicator(false);
        } else {
            pop.isShowIndicator(false);
        }
        // Shows the review state of the photo on the current page
        pop.setSrcViewUpdateListener((pop1, position) -> {
            // Stays empty for any state other than "3" or "2", which clears the status text for
            // that page.
            String status="";
            switch (photoAlbum.get(position).getVerifyState()){
                case "3":
                    status = "审核不通过";
                    break;
                case "2":
                    status = "审核中";
                    break;
            }

            pop.setStatusText(status);
        });
        pop.setSrcViewUpdateListener((pop1, position) -> {
        });
        // The popup has already removed its own URL at this index before calling back, and
        // deletePhoto removes the matching server resource.
        pop.setOnDeleteCallback((position) -> {
            deletePhoto(position);
        });

        XPopup.Builder builder = new XPopup.Builder(MyPhotoAlbumActivity.this).navigationBarColor(Color.BLACK);
        builder.asCustom(pop).show();

    }
    private void deletePhoto(int position){
        // Bounds guard keeps a stale position from throwing; the request carries the item's
        // picture id as resourceId.
        if (photoAlbum ==null|| photoAlbum.size()<=position)return;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("resourceId",photoAlbum.get(position).getPictureId());
        presenter.loadUserResource(this, params);
    }
    @Override
    public void onAlbumSaved() {
        ToastUtils.showShort("删除成功");
        hasChanged=true;
        // Reloads so the list matches the server; the visibility toggle below uses the list as it
        // is now, and showPhotoAlbum re-evaluates it when the reload arrives.
        presenter.loadPhotoAlbum(this);

        if (photoAlbum.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAlbumSaveFailed() {
        hideLoading();
        // Marks the album changed and reloads, just as after a delete, so the grid reflects the
        // server either way.
        hasChanged=true;
        ToastUtils.showShort("上传图片成功");
        presenter.loadPhotoAlbum(this);
    }

    @Override
    public void showPhotoAlbum(PhotoAlbumResponse data) {
        hideLoading();
        // A null photo list leaves the current list and grid untouched, while an empty list clears
        // them.
        List<PhotoAlbumResponse.PhotoAlbum> photos=data.getUserResources();
        if (photos!=null){
            photoAlbum.clear();
            photoAlbum.addAll(photos);
            // Same list instance as before, so notifyDataSetChanged is what redraws the grid.
            adapter.setList(photoAlbum);
            adapter.notifyDataSetChanged();
        }

        if (photoAlbum.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pads the layout's top view to the status bar height and uses dark status bar icons on a
        // transparent bar.
        ImmersionBar.setStatusBarView(this, binding.topView);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(false)
                .transparentStatusBar().init();
        // initViews must run before initView, which uses titleView and recyclerView; the first
        // load is started only after the adapter exists.
        initViews();
        initClick();
        initView();
        presenter.loadPhotoAlbum(MyPhotoAlbumActivity.this);
    }

    public final void initView() {
        titleView.setText("我的相册");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MyPhotoAlbumActivity.this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new PhotoAlbumAdapter();
        adapter.setList(photoAlbum);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            showPhotoDetail(view ,position);
        });
        // A child-view click in a cell deletes that photo straight away, without the viewer or a
        // confirmation.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (photoAlbum ==null|| photoAlbum.size()<=position)return;
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("resourceId",photoAlbum.get(position).getPictureId());
            presenter.loadUserResource(MyPhotoAlbumActivity.this, params);
        });
    }


    public final void initViews() {

        titleView = findViewById(R.id.toolbar_title);
        recyclerView = findViewById(R.id.photo_album_rcv);
        uploadButton = findViewById(R.id.upload_photo_btn);
        // The example layout is shown instead of the grid whenever the album is empty.
        emptyLayout = findViewById(R.id.example_img_ll);

    }



    public final void initClick() {
        findViewById(R.id.toolbar_back_all).setOnClickListener(this::onClick);
        findViewById(R.id.upload_photo_btn).setOnClickListener(this::onClick);
    }

    @Override
    public @LayoutRes int getLayoutId() {
        return R.layout.activity_my_photo_album;
    }



    /**
     * Shows a storage explanation dialog and requests the storage permissions at the same time;
     * only a granted request opens the cropper, and a plain denial does nothing.
     */
    public void checkStoragePermission() {
        String[] mSelectedList;

        mSelectedList = PermissionUtils2.STORAGE_PERMISSIONS;

        DialogHelper.getInstance().showPermissionDesDialog(this, "存储", "需要开启存储权限，以保证您能正常获取本地相册。", mSelectedList);

        PermissionUtils2.requestPermissions(this, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
               launchPhotoPicker(MyPhotoAlbumActivity.this);
            }

            @Override
            public void onRequestFail() {

            }

            @Override
            public void onForwardToSettings(List<String> deniedList) {
                // Builds a readable list of the denied permission names for the settings dialog
                StringBuilder sb = new StringBuilder(" ");
                for (String permissionModelList : deniedList) {
                    switch (permissionModelList) {

                        // Only WRITE_EXTERNAL_STORAGE gets a label, so other denied permissions
                        // add nothing to the text.
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            sb.append("存储 ");
                            break;
                        default:
                            break;
                    }
                }
                // Each label is followed by a space; after trimming, the inner spaces become "、"
                // separators, and a single label such as " 存储 " becomes "存储".
                String descript = sb.toString().trim();
                if (descript.contains(" ")) {
                    descript = descript.replaceAll(" ", "、");
                }
                DialogHelper.getInstance().showPermissionDialog(MyPhotoAlbumActivity.this, descript);
            }

            @Override
            public void onExplainResult(List<String> grantedList) {

            }

        }, mSelectedList);
    }

    @Override
    public void initPresenter() {
        // Creates the presenter only if none exists, then attaches this view so its callbacks
        // reach this activity.
        if (presenter == null) {
            presenter = new EditProfilePresenter();
        }

        presenter.onAttach(this);
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("album", (Serializable) photoAlbum);
        intent.putExtra("album_has_change", hasChanged);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }


    /**
     * Shows the loading indicator for the whole chain; it is hidden on compress failure, on upload
     * failure, and through later presenter callbacks such as showPhotoAlbum, onAlbumSaveFailed or
     * onError.
     */
    public final void compressPictures(List<File> mSelectedFiles) {
        showLoading();
        ImageCompressUtils.compressImages(this, mSelectedFiles, new ImageCompressUtils.CompressCallback() {
            @Override
            public void OnDone(List<File> outputFiles) {
                CosUploadManager2.getInstance().uploadFiles(outputFiles, new CosUploadManager2.UploadResultCallback() {
                    @Override
                    public void cosUploadSuccess(String result) {

                    }

                    @Override
                    public void cosUploadSuccess(List<String> result) {
                        // The uploaded file URLs are sent as the userAlbum list so the server adds
                        // them to the album.
                        ArrayMap<String, Object> params = new ArrayMap<>();
                        params.put("userAlbum", result);
                        presenter.loadUserBase(MyPhotoAlbumActivity.this, params);
                    }

                    @Override
                    public void cosUploadFail() {
                        // The failure callback may arrive off the main thread, so hiding the
                        // loading indicator is posted to the UI thread.
                        ThreadUtils.runOnUiThread(MyPhotoAlbumActivity.this::hideLoading);
                    }
                });

                // Logged as soon as the upload starts, not when it finishes.
                AppLogger.logDebug("压缩成功");
            }

            @Override
            public void OnDone(File outputFiles) {

            }

            @Override
            public void OnFail() {
                hideLoading();
            }
        });

    }

    public final void selectPhotoByEasyPhotos() {
        // Requests a 1:1 crop with a 200dp by 200dp output converted to pixels for this screen;
        // the result comes back through onActivityResult as UCrop.REQUEST_CROP.
        MediaHelper.getInstance().cropSinglePhoto(MyPhotoAlbumActivity.this, 1, 1, AutoSizeUtils.dp2px(MyPhotoAlbumActivity.this, 200.0f), AutoSizeUtils.dp2px(MyPhotoAlbumActivity.this, 200.0f));
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop continues to compression; a crop error is checked by result code
        // alone, whatever the request code.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            selectedFiles.clear();
            selectedFiles.add(UriUtils.uri2File(resultUri));
            compressPictures(selectedFiles);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            LogUtils.e("裁切失败");
            ToastUtil.toastShortMessage("裁切失败，您可以换一张图片试试");
        }
    }


    /**
     * Entry point used by the permission success callback to start the cropper.
     */
    public static void launchPhotoPicker(MyPhotoAlbumActivity activity) {
        activity.selectPhotoByEasyPhotos();
    }
}
