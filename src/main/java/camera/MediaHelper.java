/*
 * Collects the app's media helpers: EasyPhotos album and camera pickers, uCrop cropping, Glide
 * image loading and XPopup single-image preview. A lazily created singleton holds a Glide-backed
 * image loader. Every picker is built through createPickerConfig, which also stores that loader in
 * ViewLifecycle.imageLoader, so other screens share the same loader. The crop methods chain a
 * picker result into a uCrop screen, and the crop result goes back to the activity that was passed
 * in.
 */
package camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.lxj.xpopup.XPopup;
import com.zy.gamapp.dialogs.CustomImageViewerPopup;
import com.zy.gamapp.helper.PopupImageLoader;

import com.huantansheng.easyphotos.callback.SelectCallback;

import androidx.core.content.ContextCompat;

import cache.ViewLifecycle;

import camera.picker.config.ImageLoader2;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy.yuetian.R;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MediaHelper {
    /**
     * volatile makes a thread that skips the lock see a fully built instance, not one that is
     * still being constructed.
     */
    public volatile static MediaHelper instance;
    /**
     * Despite its name, this holds the Glide-backed image loader that initPickerConfig creates,
     * not a Uri.
     */
    public ImageLoader2 cropUri;
    /**
     * Set by initCropUri, and left null if building the Uri throws.
     */
    public Uri photoCropUri;

    /**
     * Both init steps run here, so a new instance already has its loader and crop Uri.
     */
    public MediaHelper(){
        initCropUri();
        initPickerConfig();
    }

    public static MediaHelper getInstance(){
        // Double-checked locking: the unlocked test skips the lock once the instance exists, and
        // the second test inside the lock stops two threads that both saw null from each building
        // an instance.
        if(instance == null){
            synchronized (MediaHelper.class) {
                if(instance == null){
                    instance = new MediaHelper();
                }
            }
        }
        return instance;
    }

    /** 加载图片 */
    public static void loadImage(Context context, Uri uri, ImageView imageView) {
        // A null context skips the load silently, and the ImageView keeps whatever it showed
        // before. RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, which halves decode
        // memory but drops alpha. DiskCacheStrategy.ALL caches both the source data and the
        // transformed result.
        if(context != null) {
            Glide.with(context)
                    .load(uri)
                    .placeholder(R.drawable.img_load_image)
                    .error(R.drawable.img_load_image)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }
    public void pickPhotos(boolean allCompress, Activity activity, SelectCallback callback) {
        // A null activity returns without opening the picker, so the callback is never called.
        if (activity == null) return;
        // 调用图片选择器，传入回调接口
        AlbumBuilder builder = EasyPhotos.createAlbum(activity, false,
                createPickerConfig()
                )
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setFileProviderAuthority(AppUtils.getAppPackageName() + ".fileprovider");
        // allCompress is passed straight through, so true makes the picker compress every selected
        // image before onResult.
        builder.isCompress(allCompress);
        builder.start(callback);
    }

    /**
     * 打开相册选择图片
     * @param activity
     * @param selectCallback
     */
    public void pickPhotosWithCrop(Activity activity, SelectCallback selectCallback){
        // Despite its name, this restricts the album to videos of 8 to 15 seconds and adds no crop
        // step.
        EasyPhotos.createAlbum(activity, false, createPickerConfig())
                .setGif(false)
                .setVideo(true)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                // 设置文件 FileProvider authority
                .setFileProviderAuthority(activity.getPackageName() + ".fileprovider")
                .onlyVideo()
                .setVideoMinSecond(8)
                .setVideoMaxSecond(15)
                // 回调
                .start(selectCallback);
    }

    /**
     * 选择指定数量的图片
     * @param activity
     * @param selectCallback
     */
    public void pickPhotosCount(Activity activity, int count, SelectCallback selectCallback ){
        // GIFs are allowed here, and count caps how many items can be selected.
        EasyPhotos.createAlbum(activity, false, createPickerConfig())
                .setGif(true)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                // 设置文件 FileProvider authority
                .setFileProviderAuthority(activity.getPackageName() + ".fileprovider")
                .setCount(count)
                // 回调
                .start(selectCallback);
    }

    /**
     * 使用回显选择图片
     *
     * @param activity 调用此方法的 Activity 对象
     * @param photos 之前选择的结果集，可为 null
     * @param maxCount 最大可选数量
     * @param selectCallback 选择结果回调方法
     */
    public void pickPhotosSelected(Activity activity, ArrayList<Photo> photos, int maxCount, SelectCallback selectCallback) {
        // A null list becomes an empty one, so the picker opens with nothing pre-selected.
        ArrayList<Photo> mSelectedPhotos = photos != null ? photos : new ArrayList<>();
        EasyPhotos.createAlbum(activity, false, createPickerConfig())
                .setGif(false)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setFileProviderAuthority(activity.getPackageName() + ".fileprovider")
                .setCount(maxCount)
                .setSelectedPhotos(mSelectedPhotos).start(selectCallback);
    }

    public void pickSinglePhoto(Activity activity, SelectCallback callback) {
        // This opens the device camera, not the album, and a null activity returns without calling
        // the callback.
        if (activity == null) return;

        // 调用图片选择器，传入回调接口
        EasyPhotos.createCamera(activity)
                .setFileProviderAuthority(AppUtils.getAppPackageName() + ".fileprovider")
                .start(callback);
    }

    /**
     * 获取图片加载器（延迟初始化），并设置为全局使用的加载器
     *
     * @return 图片加载器
     */
    public final ImageLoader2 createPickerConfig() {
        // The loader is rebuilt only if it has been cleared, since the constructor already creates
        // it.
        if (cropUri == null) {
            initPickerConfig();
        }
        // Reassigned on every call, so the global loader always points at this instance's loader
        // at the moment a picker is built.
        ViewLifecycle.imageLoader =  cropUri;
        return cropUri;
    }

    public final void startPhotoPicker(Activity activity, int maxCount, SelectCallback callback) {
        EasyPhotos.createAlbum(activity, false, createPickerConfig())
                .setGif(false)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setFileProviderAuthority(activity.getPackageName() + ".fileprovider")
                .setCount(maxCount)
                .start(callback);
    }

    /**
     * 选择视频
     * @param activity
     * @param selectCallback
     */
    public void pickVideos(Activity activity,SelectCallback selectCallback){
        // This picks one video of 3 to 120 seconds, and a minimum file size of 1 byte excludes
        // empty files.
        EasyPhotos.createAlbum(activity, true, createPickerConfig())
                .setGif(false)
                .setVideo(true)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                // 设置文件 FileProvider authority
                .setFileProviderAuthority(activity.getPackageName() + ".fileprovider")
                .setVideoMinSecond(3)
                .setVideoMaxSecond(120)
                .setMinFileSize(1L)
                .setCount(1)
                // 回调
                .start(selectCallback);
    }

    /** 初始化裁剪Uri */
    public final void initCropUri() {
        try {
            // The Uri points at photo_crop.jpg in the external storage root. If anything throws,
            // the stack trace is printed and photoCropUri stays null.
            photoCropUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory() + "/photo_crop.jpg");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initPickerConfig() {
        // 初始化图片加载器
        cropUri = new ImageLoader2() {
            @Override
            public void loadInto(Context context, Uri uri, ImageView imageView) {
                MediaHelper.loadImage(context,uri,imageView);
            }

            @Override
            public void loadWithPlaceholder(Context context, Uri uri, ImageView imageView) {
                MediaHelper.loadImage(context,uri,imageView);
            }

            @Override
            public Bitmap loadBitmap(Context context, Uri uri, int width, int height) {
                // Callers that ask for a decoded Bitmap always get null from this loader.
                return null; // 不加载 Bitmap
            }

            @Override
            public void loadThumbnail(Context context, Uri uri, ImageView imageView) {
                MediaHelper.loadImage(context,uri,imageView);// 直接加载原图
            }
        };
    }

    /**
     * 预览图片
     * @param context
     * @param data
     */
    public void previewPhoto(Context context,String data){
        // Only one URL is given, so the page indicator is hidden.
        CustomImageViewerPopup popup = new CustomImageViewerPopup(context);
        popup.setImageUrls(Collections.singletonList(data));
        popup.setImageLoader(new PopupImageLoader());
        popup.isShowIndicator(false);
        new XPopup.Builder(context).asCustom(popup).show();
    }

    /**
     * 单独裁剪图片
     *
     * @param activity Activity 对象
     * @param aspectX 裁剪宽高比例，X轴
     * @param aspectY 裁剪宽高比例，Y轴
     * @param maxSizeX 最大输出宽度
     * @param maxSizeY 最大输出高度
     */
    public void cropSinglePhoto(Activity activity, int aspectX, int aspectY, int maxSizeX, int maxSizeY) {
        // Compression is on, and only the first selected photo is cropped. An empty result opens
        // nothing.
        pickPhotos(true,activity, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                if (!photos.isEmpty()) {
                    String str = photos.get(0).name;
                    // This strips everything from the first dot. For example, "IMG_01.jpg" becomes
                    // "IMG_01", and the output is "IMG_01_crop.jpg" in the cache directory.
                    // "a.b.png" becomes just "a", and a name with neither suffix, such as
                    // "x.webp", keeps its full name and gives "x.webp_crop.jpg".
                    if (str.contains(".jpg") || str.contains(".png")) {
                        str = str.substring(0, str.indexOf("."));
                    }
                    Uri destinationUri = Uri.fromFile(new File(activity.getCacheDir(), str + "_crop.jpg"));
                    UCrop.Options options = new UCrop.Options();
                    options.setAllowedGestures(1, 2, 3);
                    options.setToolbarColor(ContextCompat.getColor(activity, R.color.black_font_color));
                    options.setStatusBarColor(ContextCompat.getColor(activity, R.color.black_font_color));
                    options.setToolbarWidgetColor(ContextCompat.getColor(activity, R.color.colorWhite));
                    options.setActiveControlsWidgetColor(ContextCompat.getColor(activity, R.color.text_main));
                    UCrop uCrop = UCrop.of(photos.get(0).uri, destinationUri)
                            .withAspectRatio(aspectX, aspectY)
                            .withMaxResultSize(maxSizeX, maxSizeY)
                            .withOptions(options);
                    // uCrop opens its own activity, and the cropped file at destinationUri is
                    // reported back through this activity's onActivityResult.
                    uCrop.start(activity);
                }
            }
        });
    }

    /**
     * 单独裁剪图片
     *
     * @param activity Activity 对象
     * @param aspectX 裁剪宽高比例，X轴
     * @param aspectY 裁剪宽高比例，Y轴
     * @param maxSizeX 最大输出宽度
     * @param maxSizeY 最大输出高度
     */
    public void cropSinglePhotoNoColor(Activity activity, int aspectX, int aspectY, int maxSizeX, int maxSizeY) {
        // Unlike cropSinglePhoto, the source comes from the camera, the toolbar and status bar use
        // the accent color, and the widget colors keep uCrop's defaults.
        pickSinglePhoto(activity, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                if (!photos.isEmpty()) {
                    if (!photos.isEmpty()) {
                        String str = photos.get(0).name;
                        if (str.contains(".jpg") || str.contains(".png")) {
                            str = str.substring(0, str.indexOf("."));
                        }
                        // No underscore is used here: "IMG_01.jpg" gives "IMG_01crop.jpg".
                        Uri destinationUri = Uri.fromFile(new File(activity.getCacheDir(), str + "crop.jpg"));
                        UCrop.Options options = new UCrop.Options();
                        options.setAllowedGestures(1, 2, 3);
                        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorAccent));
                        options.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorAccent));
                        UCrop uCrop = UCrop.of(photos.get(0).uri, destinationUri)
                                .withAspectRatio(aspectX, aspectY)
                                .withMaxResultSize(maxSizeX, maxSizeY)
                                .withOptions(options);
                        uCrop.start(activity);
                    }
                }
            }
        });
    }

    public void pickPhotosForResult(Activity activity, int maxCount, SelectCallback callback) {
        // Same as startPhotoPicker; the result arrives through the callback and not through
        // onActivityResult.
        startPhotoPicker(activity,maxCount,callback);
    }

}
