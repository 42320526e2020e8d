/*
 * Shows the user's quick-chat pictures in a three-column grid, with a review-status label on each,
 * and lets them add more, up to three in all. Adding goes through a storage permission request,
 * the photo picker, compression of each photo, an upload of each file and, finally, one
 * `viewModel.sendPhotos` call for the whole batch, followed by a reload. Two fields carry the
 * batch across the asynchronous callbacks: `maxPhotoCount` holds how many uploads are still
 * expected, and `uploadParams` maps each uploaded URL to its size string. When the host activity
 * is a `GreetEditActivity`, tapping a picture opens a full-screen preview popup instead of the
 * base class's click handling.
 */
package com.zy.gamapp.ui.words

import android.graphics.Color
import android.Manifest
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.huantansheng.easyphotos.callback.SelectCallback
import org.greenrobot.eventbus.Subscribe
import camera.MediaHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.google.android.material.imageview.ShapeableImageView
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean
import com.tencent.qcloud.tuicore.view.RadiusTextView
import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.base.ViewUtils
import com.zy.gamapp.databinding.FragmentQuickChatWordsPageBinding
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.helper.ImageViewerLoader
import com.zy.gamapp.manager.CosUploadManager2
import com.zy.gamapp.model.responseBean.RecordResponse
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.chat.greet.GreetEditActivity
import com.zy.gamapp.ui.home.editprofile.MyPhotoDetailPop
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamapp.utils.ImageCompressUtils
import com.zy.gamapp.utils.PermissionUtils2
import com.zy.gamlib.base.utils.AutoRegister
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.ThreadMode
import com.zy.gamlib.base.ktx.showToast

@AutoRegister
class QuickPictureFragment : BasaQuickChatFragment() {

    companion object {
        /**
         * Sets `parentDialogFragment` before returning, so the new fragment can reach the bottom
         * sheet that hosts it.
         */
        fun createInstance(dialogFragment: QuickChatBottomSheetFragment): BasaQuickChatFragment {
            val fragment = QuickPictureFragment()
            fragment.parentDialogFragment = dialogFragment
            return fragment
        }
    }
    fun createPictureAdapter(): PictureAdapter = PictureAdapter()


    /**
     * Binds one `FastMessageBean` per cell: its status label, the picture loaded from
     * `messageContent`, and its checked state.
     */
    open class PictureAdapter : BaseQuickAdapter<FastMessageBean, BaseViewHolder>(
        R.layout.item_quick_chat_picture
    ) {
        init {
            // The same `container` view is registered for both tap and long-press child events.
            addChildClickViewIds(R.id.container)
            addChildLongClickViewIds(R.id.container)
        }

        override fun convert(helper: BaseViewHolder, item: FastMessageBean) {
            val stateTv = helper.getView<RadiusTextView>(R.id.itemState)
            // Status 1 hides the label. Any other status shows it, and statuses other than 0, 2
            // and 3 still fall through to the approved text.
            val isShow = item.status != 1
            stateTv.visibility = if(isShow) View.VISIBLE else View.GONE
            stateTv.text = when (item.status) {
                0 -> "审核中"
                2 -> "未通过"
                3 -> "已删除"
                else -> "已通过"
            }

            val imageView = helper.getView<ShapeableImageView>(R.id.picture)
            GlideImageLoader.loadWithPlaceholder(context, item.messageContent ?: "", imageView)

            // The name is set on the bean each time the row is bound, from its position, so the
            // item at position 0 becomes "图片1".
            item.messageName = "图片${helper.absoluteAdapterPosition + 1}"

            // The row and its check icon both follow `isCheck`, so a selector drawable on either
            // one reflects the checked state.
            helper.itemView.isSelected = item.isCheck
            helper.getView<ImageView>(R.id.check_iv).isSelected = item.isCheck
        }
    }


    override fun onAddClick() {
        this.requestStoragePermission()
    }

    private fun requestStoragePermission() {
        // The explanation dialog is shown first, for the same `storagePermissions` array that is
        // requested next.
        DialogHelper.getInstance().showPermissionDesDialog(
            context, "存储权限说明",
            "需要开启存储权限，以保证您能正常的获取并发送照片。",
            PermissionUtils2.storagePermissions
        )
        // 存储权限
        PermissionUtils2.requestPermissions(
            requireActivity(),
            object : PermissionUtils2.PermissionCallback {

                override fun onRequestSuccess() {
                    pickPhotos()
                }

                override fun onForwardToSettings(deniedList: List<String>) {
                    if (activity == null || activity!!.isFinishing) return
                    var permissionStr = " "
                    for (permission in deniedList) {
                        when (permission) {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                                permissionStr += "存储 "
                            }
                            else -> {}
                        }
                    }
                    // Only WRITE_EXTERNAL_STORAGE adds a label. A single denial gives " 存储 ",
                    // which trims to "存储". Inner spaces appear only when more than one label was
                    // added, and those spaces become "、".
                    permissionStr = permissionStr.trim { it <= ' ' }
                    if (permissionStr.contains(" ")) {
                        permissionStr = permissionStr.replace(" ".toRegex(), "、")
                    }
                    DialogHelper.getInstance().showPermissionDialog(
                        context,
                        permissionStr
                    )
                }

                override fun onExplainResult(deniedList: List<String>) {}

                override fun onRequestFail() {}
            }, *PermissionUtils2.storagePermissions)
    }


    private var maxPhotoCount = 0
    private val uploadParams = ConcurrentHashMap<String, String>()
    /** Upload callbacks come off the main thread; the submit goes back onto it. */
    private val mainHandler = Handler(Looper.getMainLooper())
    private fun pickPhotos() {
        // The cap counts pictures already in the adapter, whatever their review status.
        if (adapter.data.size >= 3) {
            showToast("最多上传3张图片")
            return
        }
        val resultList = ArrayList<Photo?>()
        resultList.remove(null)
        // With one picture already present, the picker allows two more.
        maxPhotoCount = 3 - adapter.data.size
        MediaHelper.getInstance().pickPhotosSelected(requireActivity(), resultList, maxPhotoCount, object : SelectCallback() {
            override fun onResult(photos: ArrayList<Photo>, isOrigin: Boolean) {
                if (photos.isEmpty()) return
                uploadPhotos(photos)
            }
        })
    }
    private fun uploadPhotos(list: ArrayList<Photo>) {
        showLoading("图片上传中")
        // Replaces the remaining-slot count from pickPhotos with the number actually picked;
        // uploadToCos compares the number of finished uploads against it.
        maxPhotoCount = list.size
        // Cleared so that URLs from an earlier batch are not counted against this batch or
        // resubmitted.
        uploadParams.clear()

        for (i in list.indices) {
            val photo = list[i]
            // A photo with an empty path or a missing file is dropped from the batch count instead
            // of being uploaded.
            if (TextUtils.isEmpty(photo.path)) {
                skipPhoto()
                continue
            }
            val file = File(photo.path)
            if (file.exists()) {
                ImageCompressUtils.compress(requireActivity(), file, object : ImageCompressUtils.CompressCallback {
                    override fun OnDone(mList: List<File>) {}
                    // Compression runs per photo, so uploads can start and finish in any order.
                    override fun OnDone(file: File) {
                        // Builds "<size>-<width>-<height>", using 300 for a missing dimension,
                        // e.g. width 1080 and height 0 give "...-1080-300".
                        var p = photo.size.toString() + ""
                        p += if (photo.width > 0) "-${photo.width}" else "-300"
                        p += if (photo.height > 0) "-${photo.height}" else "-300"
                        uploadToCos(file, p, i)
                    }
                    override fun OnFail() {
                        skipPhoto()
                    }
                })
            } else {
                skipPhoto()
            }
        }
    }

    // A picked photo that can't be uploaded is taken off the count, so the batch still submits
    // when the others have finished, and the loading hides when none is left.
    private fun skipPhoto() {
        maxPhotoCount--
        if (maxPhotoCount == 0) {
            hideLoading()
        } else if (uploadParams.size == maxPhotoCount) {
            submitPhotos()
        }
    }

    // 上传到腾讯云直传
    private fun uploadToCos(file: File, params: String, pos: Int) {
        CosUploadManager2.getInstance().uploadFile(file, object : CosUploadManager2.UploadResultCallback {
            override fun cosUploadSuccess(accessUrl: List<String>) {}
            override fun cosUploadSuccess(accessUrl: String) {
                // Counted on the main thread, so only the upload that finishes last submits, and
                // submitPhotos sends every photo of the batch, in whatever order they finished.
                mainHandler.post {
                    // 将key value 都保存，用于后面提交服务器
                    uploadParams[accessUrl] = params
                    if (uploadParams.size == maxPhotoCount) {
                        // 最后一个上传完成
                        submitPhotos()
                    }
                }
            }

            override fun cosUploadFail() {
                // An upload failure only hides the loading indicator; it does not change the
                // count.
                hideLoading()
            }
        })
    }


    /**
     * Splits the map into two parallel lists, so `keys[i]` and `values[i]` always belong to the
     * same photo. Their order is the map's iteration order, not the order of picking.
     */
    private fun submitPhotos() {
        val keys = ArrayList<String>()
        val values = ArrayList<String>()
        for ((key, value) in uploadParams) {
            keys.add(key)
            values.add(value)
        }

        viewModel.sendPhotos(keys, values, object : LifecycleResponseCallback<Empty>(this) {

            override fun onFailure(code: Int, msg: String) {
                super.onFailure(code, msg)
                hideLoading()
            }

            override fun onSuccessful(response: GamResponse<Empty>) {
                super.onSuccessful(response)
                hideLoading()
                // The list reloads only when the server reports result code 0; any other code just
                // hides the loading indicator.
                if (response.resultCode == 0) {
                    loadData()
                }
            }
        })
    }


    /**
     * Gives the popup the URLs of every loaded item, anchored on the tapped picture, so the user
     * can swipe through the whole list.
     */
    private fun showPhotoPreview(v: View, pos: Int) {
        val showUrls: MutableList<Any> = ArrayList()
        for (i in list.indices) {
            val b = list[i]
            showUrls.add(b.messageContent)
        }
        val imageView = v.findViewById<ImageView>(R.id.picture)!!
        val pop = MyPhotoDetailPop(requireActivity())
        pop.setImageUrls(showUrls)
        pop.setSrcView(imageView, pos)
        pop.setImageLoader(ImageViewerLoader())
        pop.isShowSaveButton(false)
        pop.isShowIndicator(false)
        pop.isShowIndicator(true)
        pop.setDeleteVisible(false)

        if (showUrls.size == 1) {
            pop.isShowSaveButton(false)
        } else {
            pop.isShowSaveButton(false)
        }

        // Sets the popup's status label for the item at the shown position. Status 1 clears it,
        // and any status outside 0, 1 and 2 also gives an empty label.
        pop.setSrcViewUpdateListener { view, position ->
            var text = ""
            val b = (list[position] as FastMessageBean)
            when (b.status) {
                0 -> {
                    text = "审核中"
                }

                1 -> {
                    text = ""
                }

                2 -> {
                    text = "审核不通过"
                }
            }
            pop.setStatusText(text)
        }

        pop.setSrcViewUpdateListener { popupView, position ->
            val parent1 = imageView.parent as ViewGroup
            val parent2 = parent1.parent
            val rView = parent2 as ViewGroup
            val vv = rView.getChildAt(position)
            if (vv != null) {
                val view = vv.findViewById<ImageView>(R.id.photo_iv)
                if (view != null) {
                    (popupView as MyPhotoDetailPop).updateSrcView(view)
                }
            }
        }

        pop.setOnDeleteCallback { deletePos ->
            if (adapter != null && adapter.itemCount > deletePos) {
                val b = adapter.getItem(deletePos)
                deleteItem(b)
            }
        }

        val popup: XPopup.Builder = XPopup.Builder(requireActivity())
        // The popup is shown with a black navigation bar to match the dark viewer.
        popup.navigationBarColor(Color.BLACK).asCustom(pop).show()

    }


    override fun clickItem(v: View, pos: Int) {
        // Inside `GreetEditActivity` a tap opens the preview and skips the base class's click
        // handling.
        if (this.requireActivity() is GreetEditActivity){
            showPhotoPreview(v, pos)
            return
        }
        super.clickItem(v, pos)
    }

    override fun initView() {
        super.initView()
        // Three columns, matching the three-picture cap enforced in `pickPhotos`.
        recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        recyclerView.setPadding(ViewUtils.dp(8), ViewUtils.dp(10), ViewUtils.dp(8), ViewUtils.dp(10))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            // An event of type 174 reloads the list; other event types are ignored.
            174 -> loadData()
        }
    }

    override fun createAdapter(): BaseQuickAdapter<FastMessageBean, BaseViewHolder> = createPictureAdapter()

    override fun initData() {
        super.initData()
    }

    override fun onWordsLoaded(response: GamResponse<RecordResponse>) {
        // A non-zero result code shows the error page with `resultInfo` and leaves the current
        // list as it is.
        if (response.resultCode == 0) {
            // 设置默认的greet
            this.markDefaultGreet(response, 3)

            val data = response.data
            // A missing response body and an empty or null photo list are treated alike: the list
            // is cleared and the empty page is shown.
            if (data == null || data.userSendPhotos == null || data.userSendPhotos.isNullOrEmpty()) {
                list.clear()
                adapter.notifyDataSetChanged()
                (binding as FragmentQuickChatWordsPageBinding).commonPager.stateLayout.showEmpty()
            } else {
                list.clear()
                // The list is replaced with the server's photos rather than merged with what was
                // shown before.
                list.addAll(data.userSendPhotos!!)
                adapter.notifyDataSetChanged()
                (binding as FragmentQuickChatWordsPageBinding).commonPager.stateLayout.showContent()
            }
        } else {
            (binding as FragmentQuickChatWordsPageBinding).commonPager.stateLayout.showError(response.resultInfo)
        }
    }
}
