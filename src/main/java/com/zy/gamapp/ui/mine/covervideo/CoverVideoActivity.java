/*
 * Shows the user's cover video, lets them pick a local video, delete the current one and upload a
 * new pick. The current CoverVideo arrives through the "coverVideo" extra. The page state lives in
 * videoUrl, coverUrl, coverFile and coverVideoId, which onCreate, pickVideo, clearCover and the
 * presenter callbacks rewrite. Picking runs requestStoragePermission, then pickVideo, then
 * showCoverPreview; submitting runs submitCover, then optionally compressVideo, then
 * presenter.uploadCover, which ends in onSubmitSuccess or onUploadFail. Back navigation and a
 * successful submit go through finishActivity, which returns the cover and a change flag to the
 * caller.
 */
package com.zy.gamapp.ui.mine.covervideo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.huantansheng.easyphotos.callback.SelectCallback;


import camera.MediaHelper;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.zy.gamapp.CoverVideoDataBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.UploadScheduler;
import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;
import com.zy.gamapp.ui.dynamic.dynamic.VideoDetailsActivity;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.ImageCompressUtils;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.MediaUtils;
import com.zy.gamapp.utils.PermissionUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 封面视频编辑页。
 *
 * 负责展示封面视频预览、选择封面视频并触发上传，
 * 同时支持封面删除以及Toolbar交互。
 */
public class CoverVideoActivity extends BaseActivity<CoverVideoDataBinding, CoverVideoPresenter> implements CoverVideoView, CustomAdapt {

    /**
     * True from the moment submitCover starts until the upload succeeds, the upload fails or
     * compression fails; while it is set, submitCover refuses a second submit.
     */
    public boolean uploading;
    /**
     * Holds either the remote URL from the passed CoverVideo or a local file path after picking;
     * clearCover checks for an "http" prefix to tell the two apart.
     */
    public String videoUrl;
    public String coverUrl;
    /**
     * The picked local video that submitCover uploads; it is null until a pick, and clearCover
     * (for local picks) and finishActivity reset it.
     */
    public File coverFile;
    /**
     * Set after a successful delete or upload and returned to the caller as "cover_has_change".
     */
    public boolean coverChanged;
    /**
     * Returned to the caller in finishActivity; onProfileLoaded and onSubmitSuccess replace it,
     * and onDeleteSuccess clears it.
     */
    public UserProfileInfoResponse.UserBaseBean.CoverVideo coverVideo;
    /**
     * Starts the page for a result with request code 1003; when coverVideo is null the extra is
     * left out, so onCreate reads null and shows the empty state.
     */
    public static  void start(Activity activity, UserProfileInfoResponse.UserBaseBean.CoverVideo coverVideo){
        Intent intent = new Intent(activity, CoverVideoActivity.class);
        if (coverVideo != null) {
            intent.putExtra("coverVideo", coverVideo);
        }
        activity.startActivityForResult(intent, 1003);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_cover_video_layout;
    }

    // 示例视频/封面地址，供用户参考。
    public String exampleVideoUrl1 = "https://media.example/video/sample-video-1.mp4";
    public String exampleVideoUrl2 = "https://media.example/video/sample-video-2.mp4";

    public String exampleCoverUrl1 = "http://media.example/moment/cover-image/sample-cover-1.jpg";
    public String exampleCoverUrl2 = "http://media.example/moment/cover-image/sample-cover-2.jpg";
    /**
     * -1 means no cover exists on the server. onCreate sets it from the extra and clearCover
     * resets it; together with a non-empty videoUrl it selects the published layout.
     */
    public int coverVideoId = -1;

    @Override
    public void initPresenter() {
        // Reuses an existing presenter and only creates one when none is set, then attaches this
        // view.
        if (presenter == null) {
            presenter = new CoverVideoPresenter();
        }
        presenter.onAttach(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 配置状态栏；fitsSystemWindows(true) 让布局避开状态栏
        ImmersionBar.setStatusBarView(this, binding.topView);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .transparentStatusBar() // 透明状态栏
                .statusBarColor(R.color.eff1f7)
                .init();

        binding.toolBar.toolbarTitle.setText("封面视频");
        Intent intent = getIntent();

        // 视频圆角
        binding.coverVideoView.setClipToOutline(true);
        // The outline is built from the view's current width and height, so the rounded corners
        // match whatever size the layout gives the player.
        binding.coverVideoView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(android.view.View view, android.graphics.Outline outline) {
                // For example, a density of 3 gives a 24 px radius.
                float radius = 8 * view.getResources().getDisplayMetrics().density; // 8dp转px
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });


        // This is null when start was called without a cover, and the page then keeps its empty
        // state.
        UserProfileInfoResponse.UserBaseBean.CoverVideo serializableExtra = (UserProfileInfoResponse.UserBaseBean.CoverVideo) intent.getSerializableExtra("coverVideo");
        this.coverVideo = serializableExtra;
        if (coverVideo != null){
            videoUrl = coverVideo.getVideoUrl();
            coverUrl = coverVideo.getCoverUrl();
            coverVideoId = coverVideo.getId();
            if (!TextUtils.isEmpty(coverUrl)){
                binding.coverVideoView.loadCoverImage(coverUrl, R.mipmap.ic_loading);
            }
            // The play icon is shown whenever a cover is passed, even when it has no cover image
            // URL.
            binding.coverPlayIv.setVisibility(View.VISIBLE);
        }



        GlideImageLoader.loadRoundedAll(this, exampleCoverUrl1, binding.egVideo1, 8);
        GlideImageLoader.loadRoundedAll(this, exampleCoverUrl2, binding.egVideo2, 8);
        UploadScheduler.getInstance().prepare();

        // Published state: a remote cover that has both a URL and an id hides the add icon and the
        // submit button and offers republish instead.
        if(!TextUtils.isEmpty(videoUrl) &&  coverVideoId !=-1){
            binding.coverVideoView.setVisibility(View.VISIBLE);
            binding.coverDeleteIv.setVisibility(View.VISIBLE);
            binding.coverAddIv.setVisibility(View.GONE);
            binding.submitBtn.setVisibility(View.GONE);
            binding.republishBtn.setVisibility(View.VISIBLE);
        }

        // 创建SpannableStringBuilder
        SpannableStringBuilder spannableString = new SpannableStringBuilder("3.视频时长8-15秒，画面清晰，视频优质，审核成功率越高哦；");

        // 设置颜色
        int color = Color.parseColor("#ED0C0C"); // 红色
        // Offsets 6 to 11 (end exclusive) cover "8-15秒" in the text above, so editing that text
        // means moving these offsets too.
        spannableString.setSpan(new ForegroundColorSpan(color), 6, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.requireTv2.setText(spannableString);

        presenter.initData(this);

        setOnClickListeners(new int[]{R.id.toolbar_back_all, R.id.eg_video1, R.id.eg_video2, R.id.cover_add_iv, R.id.cover_delete_iv, R.id.submit_btn, R.id.republish_btn, R.id.cover_video_rl});

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_all:
                finishActivity();
                break;
            case R.id.eg_video1:
                CoverVideoPlayActivity.start(this, CoverVideoPlayActivity.TYPE_EXAMPLE, exampleVideoUrl1, exampleCoverUrl1);
                break;
            case R.id.eg_video2:
                CoverVideoPlayActivity.start(this, CoverVideoPlayActivity.TYPE_EXAMPLE, exampleVideoUrl2, exampleCoverUrl2);
                break;
            case R.id.cover_video_rl:
                // The container tap opens the picker only in the empty state, when the add icon is
                // visible; with a preview showing, it does nothing here.
                if(binding.coverAddIv.getVisibility() == View.VISIBLE){
                    requestStoragePermission();
                }
               break;
            // Republish and add both lead to the picker; a new pick replaces the shown cover only
            // locally until it is submitted.
            case R.id.republish_btn:
            case R.id.cover_add_iv:
                requestStoragePermission();
                break;
            case R.id.cover_delete_iv:
                showDeleteConfirm();
                break;
            case R.id.submit_btn:
                submitCover();
                break;
            default:
        }
    }


    /**
     * 请求存储权限，成功后选择本地视频。
     */
    public void requestStoragePermission() {
        // The explanation dialog is shown before the system permission request runs.
        DialogHelper.getInstance().showPermissionDesDialog(this, "存储权限说明", "需要开启存储权限，以保证您能正常的选取视频。", PermissionUtils2.STORAGE_ICON);
        PermissionUtils2.requestPermissions(this, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                pickVideo();
            }

            @Override
            public void onRequestFail() {

            }

            @Override
            public void onForwardToSettings(List<String> permissionNames) {
                // Collects readable labels for the permissions sent to settings. For example, a
                // denied WRITE_EXTERNAL_STORAGE turns " " into " 存储 ", which trims to "存储";
                // several labels would be joined with "、". Any other permission adds nothing, so
                // the text can end up empty.
                String contentStr = " ";
                for (String permissionName : permissionNames) {
                    if (permissionName.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        contentStr += "存储 ";
                    }
                }
                contentStr = contentStr.trim();
                if (contentStr.contains(" ")) {
                    contentStr = contentStr.replaceAll(" ", "、");
                }
                DialogHelper.getInstance().showPermissionDialog(CoverVideoActivity.this, contentStr);
            }

            @Override
            public void onExplainResult(List<String> rejectPermissions) {

            }
        }, PermissionUtils2.REQUEST_STORAGE);
    }


    /**
     * 打开媒体选择器获取视频。
     */
    public void pickVideo() {
        MediaHelper.getInstance().pickPhotosWithCrop(this, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> result, boolean isOriginal) {
                if (result != null && !result.isEmpty()){
                    binding.coverVideoView.setVisibility(View.VISIBLE);
                    binding.coverAddIv.setVisibility(View.GONE);
                    binding.coverDeleteIv.setVisibility(View.VISIBLE);
                    binding.submitBtn.setVisibility(View.VISIBLE);
                    binding.republishBtn.setVisibility(View.GONE);
                    binding.coverPlayIv.setVisibility(View.GONE);
                    // Only the first selected item is used. Its path serves as both the preview
                    // source and the upload file.
                    Photo photo = result.get(0);
                    videoUrl = photo.path;
                    coverFile = new File(photo.path);
                    // coverUrl is cleared so that showCoverPreview extracts a frame from the new
                    // video instead of showing the old remote cover.
                    coverUrl = "";
                    showCoverPreview(photo.path);
                    // This gives the submit button its active style and enables it; clearCover
                    // puts back the disabled style.
                    binding.submitBtn.setBackgroundResource(R.drawable.bg_add_recorder_btn);
                    binding.submitBtn.setTextColor(getResources().getColor(R.color.btn_txt));
                    binding.submitBtn.setEnabled(true);
                }
            }
        });
    }

    /**
     * 展示封面视频预览，该区域使用网络/本地封面图作为播放器封面提升加载体验。
     */
    public void showCoverPreview(String videoUrl) {
        // After clearCover or with no cover, videoUrl is empty, so the call from onResume does
        // nothing.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        binding.coverVideoView.setIfCurrentIsFullscreen(false);
        binding.coverVideoView.setLooping(true);
        binding.coverVideoView.setCanClickStop(false);
        // Playback starts muted and is paused at once, so the player holds the source while
        // showing a still cover under the play icon.
        binding.coverVideoView.playMuted(videoUrl, true,"");
        binding.coverVideoView.pausePlayback();
        binding.coverPlayIv.setVisibility(View.VISIBLE);
        binding.coverVideoView.setTXStateUiListener(state -> {
        });
        // A remote cover image is used when one exists; local picks have an empty coverUrl, so a
        // frame from the video is loaded instead.
        if (!TextUtils.isEmpty(coverUrl)) {
            binding.coverVideoView.loadCoverImage(coverUrl, R.mipmap.ic_loading);
        } else {
            binding.coverVideoView.loadVideoFrame(videoUrl, R.mipmap.ic_loading);
        }
        binding.coverVideoView.setVideoClickListener(new EmptyControlTxVideo.VideoClickListener() {
            @Override
            public void onVideoClick() {
                // A tap opens the detail player with the same URL or local path.
                VideoDetailsActivity.startVideoDetails(CoverVideoActivity.this, videoUrl,null);
            }
        });

    }

    /**
     * 点击删除后弹出确认框。
     */
    public void showDeleteConfirm() {
        DeleteDialog deleteDialog = new DeleteDialog(this);
        deleteDialog.setContent("确定删除吗？");
        // Deletion runs only after the dialog's confirm callback.
        deleteDialog.setCallBack(()->{confirmDelete();});
        new XPopup.Builder(this)
                .navigationBarColor(0xFF000000)
                .asCustom(deleteDialog)
                .show();
    }

    /**
     * 删除确认后清空当前选择的封面视频。
     */
    private void confirmDelete() {
        clearCover();

    }

    /**
     * 重置页面上关于封面视频的所有数据并刷新UI。
     */
    public void clearCover() {
        // A remote cover is deleted on the server by its current id, with loading shown and the
        // result arriving in onDeleteSuccess or onDeleteFail. A local pick only drops the file.
        if (!TextUtils.isEmpty(videoUrl) && (videoUrl.startsWith("http") || videoUrl.startsWith("https"))){
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("id", coverVideoId);
            showLoading();
            presenter.deleteCoverVideo(this, params);
        }else {
            coverFile = null;
        }
        // The id is reset only after it has been copied into params above; resetting it first
        // would send -1 to the server.
        coverVideoId = -1;

        videoUrl = "";
        coverUrl = "";

        // The UI goes back to the empty state right away, without waiting for the server's delete
        // result.
        binding.coverVideoView.setVisibility(View.GONE);
        binding.coverDeleteIv.setVisibility(View.GONE);
        binding.coverAddIv.setVisibility(View.VISIBLE);
        binding.coverPlayIv.setVisibility(View.GONE);

        binding.submitBtn.setTextColor(getResources().getColor(R.color.black_14));
        binding.submitBtn.setBackgroundResource(R.drawable.bg_e1d4ff_100);
        binding.submitBtn.setEnabled(false);
    }

    /**
     * 提交封面视频；超过50MB或宽高均大于360时先压缩再上传。
     */
    public void submitCover() {
        if (uploading) {
            ToastUtils.showShort("正在上传封面视频，请耐心等待");
            return;
        }
        // The file may have been removed from storage after it was picked.
        if (coverFile == null || !coverFile.exists()) {
            ToastUtils.showShort("视频不存在，请重新选择");
            return;
        }
        showLoading("发布中");
        uploading = true;

        // 50 * 1024 * 1024 is 52,428,800 bytes. A 1280x720 video has both sides above 360 and is
        // compressed; a 640x360 file under that size is uploaded as it is, because its height is
        // not above 360.
        if (coverFile.length() > 50 * 1024* 1024 || (MediaUtils.loadVideoFrame(coverFile.getAbsolutePath()).width > 360 && MediaUtils.loadVideoFrame(coverFile.getAbsolutePath()).height > 360)){
            AppLogger.logInfo("视频过大需要压缩");
            compressVideo(coverFile);
        }else {
            presenter.uploadCover(this,coverFile);
        }
    }

    public final void compressVideo(File videoFile) {
        // On failure the loading is hidden and uploading is cleared, with no message. The
        // single-file success uploads the compressed file; the list variant does nothing.
        ImageCompressUtils.compress(videoFile, new ImageCompressUtils.CompressCallback() {
            @Override
            public void OnFail() {
                hideLoading();
                uploading = false;
            }

            @Override
            public void OnDone(File compressFile) {
                presenter.uploadCover(CoverVideoActivity.this,compressFile);
            }

            @Override
            public void OnDone(List<File> compressFile){}

        });
    }

    private void exitActivity() {
        // Closes the page without setting a result, unlike finishActivity.
        finish();
    }

    /** 删除成功回调后更新界面。 */
    @Override
    public void onDeleteSuccess() {
        hideLoading();
        // clearCover has already reset the UI; this records the change and clears coverVideo, so
        // the caller receives null.
        coverChanged  = true;
        coverVideo = null;
        ToastUtils.showShort("删除成功");
    }

    /** 删除失败提示错误。 */
    @Override
    public void onDeleteFail(String msg) {
        // The UI reset done by clearCover is not restored here.
        hideLoading();
        ToastUtils.showShort(msg);
    }

    /** 上传失败：重置上传状态并提示。 */
    @Override
    public void onUploadFail(String msg) {
        // Clearing uploading lets the user submit again; coverFile is kept, so a retry needs no
        // new pick.
        uploading = false;
        hideLoading();
        ToastUtils.showShort(msg);
    }

    /** 上传成功：更新封面视频信息并返回上一页。 */
    @Override
    public void onSubmitSuccess(UserProfileInfoResponse.UserBaseBean.CoverVideo coverVideo) {
        hideLoading();
        ToastUtils.showShort("提交成功");
        // Keeps the record returned by the server so finishActivity passes it back.
        this.coverVideo = coverVideo;
        coverChanged = true;
        uploading = false;
        finishActivity();
    }

    /** 个人资料加载完成后，封面视频审核中时弹出提示。 */
    @Override
    public void onProfileLoaded(UserProfileInfoResponse response) {
        // Replaces the cover passed in with the loaded one. Status 0 shows a notice that cannot be
        // closed by the back key or an outside touch, only by its button.
        coverVideo = response.getUserBase().getUserCoverVideo();
        if (coverVideo != null && coverVideo.getStatus() == 0){
            BaseXpopup baseXpopup = new BaseXpopup(this);
            baseXpopup.setTitle("温馨提示");
            baseXpopup.setContent("您的封面视频正在审核中，请耐心等待~");
            baseXpopup.setConfirmText("我知道了");
            baseXpopup.setOnBtnClickListener(new ConfirmClickListener(this));
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .navigationBarColor(0xFF000000)
                    .asCustom(baseXpopup)
                    .show();
        }
    }


    /**
     * Always returns RESULT_OK, even when nothing changed; the caller tells the cases apart
     * through "cover_has_change".
     */
    public void finishActivity() {
        coverFile = null;
        Intent intent = new Intent();
        intent.putExtra("coverVideo",coverVideo);
        intent.putExtra("cover_has_change", coverChanged);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    public Resources getResources() {
        // The AutoSize density conversion runs only on the main thread; the resources are returned
        // on every thread either way.
        if (ThreadUtils.isMainThread()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());  //如果没有自定义需求用这个方法
            AutoSizeCompat.autoConvertDensity(super.getResources(), 759, false);  //如果有自定义需求就用这个
        }
        return super.getResources();
    }

    @Override
    public boolean isBaseOnWidth() {
        // With false, the 759 dp design size is measured against the screen height.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 759;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ThreadUtils.isMainThread()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());  //如果没有自定义需求用这个方法
            AutoSizeCompat.autoConvertDensity(super.getResources(), 759, false);  //如果有自定义需求就用这个
        }

        // The preview is prepared again on every resume, for example after returning from the
        // picker or the detail player.
        showCoverPreview(videoUrl);

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
