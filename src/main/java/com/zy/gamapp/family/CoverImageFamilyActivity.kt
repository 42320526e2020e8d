/*
 * Lets the user replace a family's cover image and submit the change. On start it reads the family
 * from the "extraCommon" JSON intent extra and shows the current cover. Tapping the album or
 * camera panel asks for storage permission and, once granted, opens a photo crop. The crop result
 * returns through onActivityResult, is compressed, and is uploaded to COS; the first uploaded URL
 * then goes into uploadSuccess. That method updates the shared converImage field, which both the
 * preview and the submit call read.
 */
package com.zy.gamapp.family

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import camera.MediaHelper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.yalantis.ucrop.UCrop
import com.zy.gamlib.base.ktx.launchIfAlive
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.BaseMvvmActivity
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.databinding.ActivityFamilyCoverModifyBinding
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.manager.CosUploadManager2
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.utils.AppLogger
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamapp.utils.ImageCompressUtils
import com.zy.gamapp.utils.PermissionUtils2
import me.jessyan.autosize.utils.AutoSizeUtils
import java.io.File
import com.zy.gamlib.base.ktx.setThrottleClickListener

class CoverImageFamilyActivity: BaseMvvmActivity<ActivityFamilyCoverModifyBinding, FamilyViewModel>() {

    override val viewModel:FamilyViewModel by viewModels()

    /**
     * Parsed on first access, which happens in initData.
     */
    private val family by lazy {
        GsonUtils.fromJson(intent.getStringExtra("extraCommon"),Family::class.java)
    }
    /**
     * Current cover URL. It starts empty, is seeded with the existing cover in initData, and is
     * replaced after each successful upload.
     */
    private var converImage=""
    override fun enableClickBlankArea2HideSoftInput(): Boolean =true

    override fun initObserve() {

    }
    /**
     * Shows loading first; every path out (upload success, upload failure, compress failure) hides
     * it again.
     */
    private fun compressPictures(list: List<File?>) {
        showLoading()
        ImageCompressUtils.compress(
            this@CoverImageFamilyActivity,
            list,
            object : ImageCompressUtils.CompressCallback {
                override fun OnDone(file: File) {}
                override fun OnDone(list: List<File?>) {
                    CosUploadManager2.getInstance().uploadFiles(
                        list,
                        object : CosUploadManager2.UploadResultCallback {
                            override fun cosUploadSuccess(accessUrl: String) {}
                            // Loading is hidden even when the URL list is empty. Only the first
                            // URL is used, because one cropped file is uploaded.
                            override fun cosUploadSuccess(accessUrl: List<String>) {
                                launchIfAlive {
                                    hideLoading()
                                }
                                if(!accessUrl.isNullOrEmpty()){
                                    launchIfAlive {
                                        uploadSuccess(accessUrl[0])
                                    }
                                }
                            }

                            override fun cosUploadFail() {
                                launchIfAlive {
                                    hideLoading()
                                }
                            }
                        })
                    // Logged right after uploadFiles is called, whatever the upload outcome.
                    AppLogger.logInfo("压缩成功")
                }
                // A compression failure only hides loading; no message is shown.
                override fun OnFail() {
                    hideLoading()
                }
            })
    }
    private fun selectAlbum() {
        val permissions = PermissionUtils2.STORAGE_PERMISSIONS
        // The explanation dialog is shown just before the system permission request starts.
        DialogHelper.getInstance().showPermissionDesDialog(
            this@CoverImageFamilyActivity,
            "存储",
            "需要开启存储权限，以保证您能正常获取本地相册。",
            permissions
        )
        PermissionUtils2.requestPermissions(
            this, object : PermissionUtils2.PermissionCallback {
                // A photo is only picked once permission is granted.
                override fun onRequestSuccess() {
                    selectPhotoByEasyPhotos()
                }

                override fun onRequestFail() {
                }

                // Builds a label list from the denied permissions for the settings dialog; only
                // WRITE_EXTERNAL_STORAGE maps to a label.
                override fun onForwardToSettings(deniedList: List<String>) {
                    var content = " "

                    for(permission in deniedList) {
                        if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                            content += "存储 "
                        }
                    }

                    // Drops the leading and trailing spaces, e.g. " 存储 " becomes "存储".
                    content = content.trim { it <= ' ' }

                    // With several labels, the spaces between them become "、" separators.
                    if (content.contains(" ")) {
                        content = content.replace(Regex(" "), "、")
                    }

                    DialogHelper.getInstance().showPermissionDialog(this@CoverImageFamilyActivity, content)
                }

                override fun onExplainResult(deniedList: List<String>) {
                }
            }, *permissions
        )
    }

    /**
     * The cropped result is handled in onActivityResult under UCrop.REQUEST_CROP.
     */
    private fun selectPhotoByEasyPhotos() {
        MediaHelper.getInstance().cropSinglePhoto(
            this,
            1,
            1,
            AutoSizeUtils.dp2px(this, 200f),
            AutoSizeUtils.dp2px(this, 200f)
        )
    }
    private fun update() {
        // If no new image was uploaded, converImage still equals the original cover, so the screen
        // just closes without a request. This also happens when both are empty.
        if(family.coverImage == converImage ){
            onBackPressed()
        }else{
            showLoading()
            viewModel.updateFamilyCover(converImage,object : ResponseObserver<Empty>(this){
                override fun onSuccessful(response: GamResponse<Empty>) {
                    hideLoading()
                    // A response can arrive successfully yet carry a non-success resultCode. In
                    // that case the server's resultInfo is shown, if there is one.
                    if(response.resultCode==GamResponse.STATUS_SUCCESS){
                        ToastUtils.showShort("修改成功")
                        onBackPressed()
                    }else{
                        if(!response.resultInfo.isNullOrBlank()){
                            ToastUtils.showShort(response.resultInfo)
                        }
                    }
                }

                override fun onFailure(code: Int, msg: String) {
                    // Calls super first, then hides loading and shows the message, if it is not
                    // blank.
                    super.onFailure(code, msg)
                    hideLoading()
                    if(!msg.isBlank()){
                        ToastUtils.showShort(msg)
                    }
                }
            })
        }

    }
    override fun initData() {
        super.initData()
        // Seeds the preview and converImage with the existing cover, which makes an untouched
        // submit a no-op in update.
        uploadSuccess(family.coverImage)
    }
    internal fun uploadSuccess(converImage: String) {
        // Blank URLs are ignored, so the preview and field keep their previous values.
        if(converImage.isBlank()){
            return
        }
        // The parameter shadows the field, so this.converImage is needed here.
        this.converImage = converImage
        binding.album.visibility=View.VISIBLE
        binding.cameraPanel.visibility=View.VISIBLE
        GlideImageLoader.loadNoTransform(this, converImage, binding.album)
        submitButtonState()
    }

    private fun submitButtonState() {
        // Called only from uploadSuccess, so the button state changes only when a non-blank image
        // is applied.
        binding.submitBtn.isEnabled = converImage.isNotBlank()
    }

    override fun initView() {
        binding.toolBar.toolbarBackAll.setThrottleClickListener { onBackPressed() }
        binding.toolBar.toolbarTitle.text = "更改家族封面"
        binding.selectAlbum.setThrottleClickListener {
            selectAlbum()
        }
        binding.cameraPanel.setThrottleClickListener {
            selectAlbum()
        }
        binding.submitBtn.setThrottleClickListener {
            update()
        }
        binding.submitBtn.text = "提交"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The cropped picture comes back as UCrop's output in the result Intent.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // 针对裁剪的图片
            val output = data?.let { UCrop.getOutput(it) }
            // A missing crop output leaves the screen unchanged.
            if (output != null) {
                val list = ArrayList<File>(1)
                // The content URI is converted to a File, because the compress step takes a list
                // of files.
                list.add(UriUtils.uri2File(output))
                compressPictures(list)
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // 裁剪失败
            LogUtils.e("裁切失败",)
            // This branch runs on a RESULT_ERROR result code for any request code.
            ToastUtil.toastShortMessage("裁切失败，您可以换一张图片试试")
        }
    }
}
