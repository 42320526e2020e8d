/*
 * Keeps gift animation MP4s in an app-private folder, naming each file by its expected MD5 key
 * plus ".mp4". A file is played on an AnimView only after its digest matches that key. Every
 * method shares the mutable cacheDir path, which stays null until initFilesCacheDir or
 * initCacheDirs runs; downloadAnimation needs it already set, while the fetch methods and
 * downloadAnimationSilently set it when still null. playAnimation sends a cached file straight to
 * playIfMd5Matches; otherwise downloadAnimation fetches it and its listener runs the same check.
 */
package com.zy.gamapp.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel;
import com.tencent.qcloud.tuicore.model.TUIGiftModel;
import com.tencent.qgame.animplayer.AnimView;
import com.zy.gamapp.App;
import com.zy.gamapp.network.HttpManager;

import java.io.File;

import app.callback.FamilyGiftListener;
import app.callback.GiftSelectListener;

public class AnimCacheHelper {

    /**
     * Once set by initFilesCacheDir this is an absolute path ending in a slash, which
     * getCachedFile relies on when it appends the file name directly.
     */
    public String cacheDir;

    public static AnimCacheHelper instance = new AnimCacheHelper();

    public static AnimCacheHelper getInstance() {
        return instance;
    }

    /**
     * Does nothing for empty arguments, non-MP4 URLs, an already cached file, or while cacheDir is
     * unset; otherwise the listener receives a null model and an empty string after a successful
     * download.
     */
    public void downloadAnimation(String url, final String md5Key, final GiftSelectListener giftSelectListener) {

        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(md5Key)) {

            String lowerCase = url.toLowerCase();
            // The URL is lower-cased first, so a name ending in ".MP4" passes too.
            if (!lowerCase.endsWith(".mp4")) {
                return;
            }

            boolean cache = hasCachedFile(md5Key + ".mp4");

            if (cache) return;



            // This method does not initialize the directory itself, so callers must have run
            // initFilesCacheDir or initCacheDirs first.
            if(TextUtils.isEmpty(cacheDir)){

                return;
            }

            HttpManager.INSTANCE.downloadWithProgress(
                    (AppCompatActivity) ActivityUtils.getTopActivity(),
                    url, cacheDir,
                    md5Key + ".mp4",
                    (aBoolean, progress, file) -> {

                        // The listener fires only when the callback's boolean flag is true; the
                        // lambda returns null to satisfy the callback's return type.
                        if (aBoolean) {

                            if (giftSelectListener != null) {

                                giftSelectListener.onGiftSelected(null, "");
                            }
                        }
                        return null;
                    });
        }
    }

    /**
     * Downloads the gift's effect MP4 under its md5Key and hands the gift and drawable URL back to
     * the listener after success; nothing happens when either field is empty or the file is
     * already cached.
     */
    public void fetchGiftAnimation(TUIGiftModel giftModel, String darwableUrl, final GiftSelectListener giftSelectListener) {

        if (!TextUtils.isEmpty(giftModel.effectImgUrl) &&
                !TextUtils.isEmpty(giftModel.md5Key)) {

            // While cacheDir is still null, hasCachedFile reports false, so the first call always
            // reaches the initialization and download below.
            boolean cache = hasCachedFile(giftModel.md5Key + ".mp4");

            if (cache) return;

            // This runs initCacheDirs, which also clears the external "Zentetec_vap" directory.
            if (cacheDir == null) {
                initCacheDirs();
            }

            String downloadUrl = giftModel.effectImgUrl;

            HttpManager.INSTANCE.downloadWithProgress(
                    (AppCompatActivity) ActivityUtils.getTopActivity(),
                    downloadUrl, cacheDir, giftModel.md5Key + ".mp4", (aBoolean, progress, file) -> {

                        if (aBoolean) {
                            if (giftSelectListener != null) {

                                giftSelectListener.onGiftSelected(giftModel, darwableUrl);
                            }
                        }
                        return null;
                    });

        }
    }

    public void fetchFamilyGiftAnimation(FamilyGiftModel giftModel, String darwableUrl, final FamilyGiftListener giftSelectListener) {

        if (!TextUtils.isEmpty(giftModel.getAnimationUrl()) &&
                !TextUtils.isEmpty(giftModel.getMd5Key())) {

            // Initializing before the cache check lets hasCachedFile look at the real directory
            // even on the first call.
            if (cacheDir == null) {
                initCacheDirs();
            }

            boolean cache = hasCachedFile(giftModel.getMd5Key() + ".mp4");

            if (cache) return;

            String downloadUrl = giftModel.getAnimationUrl();

            HttpManager.INSTANCE.downloadWithProgress(
                    (AppCompatActivity) ActivityUtils.getTopActivity(),
                    downloadUrl, cacheDir, giftModel.getMd5Key() + ".mp4", (aBoolean, progress, file) -> {

                        if (aBoolean) {

                            if (giftSelectListener != null) {
                                giftSelectListener.onFamilyGiftSelected(giftModel, darwableUrl);
                            }
                        }
                        return null;
                    });

        }
    }

    /**
     * In both paths playback starts only if the file's MD5 equals md5Key; an empty key does
     * nothing.
     */
    public void playAnimation(final AnimView animView, final String md5Key, String url) {

        if (TextUtils.isEmpty(md5Key)) {
            return;
        }

        File cachedAnimationFile = AnimCacheHelper.getInstance().getCachedFile(md5Key);

        if (cachedAnimationFile == null || !cachedAnimationFile.exists()) {

            AnimCacheHelper.getInstance().downloadAnimation(url, md5Key, new GiftSelectListener() {
                @Override
                public void onGiftSelected(TUIGiftModel giftBeanItem, String darwableUrl) {

                    // The path is rebuilt from cacheDir because downloadAnimation passes null and
                    // "" as the listener arguments.
                    File file = new File(AnimCacheHelper.getInstance().cacheDir + File.separator + md5Key + ".mp4");

                    //校验文件MD5是否合法
                    playIfMd5Matches(animView, file, md5Key);
                }

            });

            // The download path plays from its own callback.
            return;
        }

        playIfMd5Matches(animView, cachedAnimationFile, md5Key);
    }

    /**
     * For key "ab12" this looks for cacheDir + "ab12.mp4" and returns null when the key is empty
     * or no such file exists.
     */
    public File getCachedFile(String md5Key) {
        if (!TextUtils.isEmpty(md5Key)) {

            String fileName = cacheDir + md5Key + ".mp4";

            File file = new File(fileName);

            if (file.exists()) {
                return file;
            }
        }
        return null;
    }

    /**
     * Matches entry names exactly, e.g. "ab12.mp4"; returns false when cacheDir is empty or the
     * folder cannot be listed, since File.list then yields null.
     */
    public boolean hasCachedFile(String fileNameWithExt) {

        if (!TextUtils.isEmpty(cacheDir)) {
            File cacheDirFile = new File(cacheDir);

            String[] list = cacheDirFile.list();

            if (list == null) {

                return false;
            }

            for (String file : list) {
                if (file.equals(fileNameWithExt)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * A null view is ignored; both listeners are cleared before stopPlay.
     */
    public void stopAnimation(AnimView animView) {
        if (animView != null) {
            animView.setAnimListener(null);
            animView.setOnResourceClickListener(null);
            animView.stopPlay();
        }
    }

    /**
     * Points cacheDir at "Zentetec_vap/" inside the internal files directory, creating the folder
     * when missing, and returns that path.
     */
    public String initFilesCacheDir(Context context) {

        String appDir = context.getFilesDir().getPath();

        cacheDir = appDir + File.separator + "Zentetec_vap/";

        //目录不存在则创建
        File file = new File(cacheDir);

        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }

        return cacheDir;
    }


    /**
     * Empties the folder of the same name under the external files directory; caching itself only
     * uses the internal folder set by initFilesCacheDir.
     */
    public void clearExternalCache(Context context) {

        File externalFilesDir = context.getExternalFilesDir("");

        String externalCacheStrDir = externalFilesDir.getPath() + File.separator + "Zentetec_vap/";

        clearDirectory(externalCacheStrDir);
    }


    /**
     * Deletes each direct child; a missing path or non-directory is a no-op, and File.delete
     * leaves non-empty subfolders in place.
     */
    public void clearDirectory(String dir) {

        File dirFile = new File(dir);

        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return;
        }

        File[] files = dirFile.listFiles();

        if (files == null) {
            return;
        }

        for (File file : files) {
            file.delete();
        }
    }

    /**
     * Uses the application context, so it needs no Activity; cacheDir is set before the external
     * folder is cleared.
     */
    public void initCacheDirs() {

        initFilesCacheDir(App.getContext());

        clearExternalCache(App.getContext());
    }

    /**
     * Hashes the whole file on a new thread, compares the hex digest to md5Key ignoring case, and
     * calls startPlay from that thread only on a match; a mismatched file is left in place and
     * nothing plays.
     */
    public final void playIfMd5Matches(final AnimView animView, final File file,
                                  final String md5Key) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                String fileMD5ToString = FileUtils.getFileMD5ToString(file);
                if (fileMD5ToString.equalsIgnoreCase(md5Key)) {

                    //动画开始播放
                    animView.startPlay(file);
                }
            }
        }).start();
    }

    /**
     * 预下载动画文件
     *
     * @param animationUrl 动画URL
     * @param md5Key       动画文件的MD5
     */
    public void downloadAnimationSilently(String animationUrl, String md5Key) {
        if (!TextUtils.isEmpty(animationUrl) && !TextUtils.isEmpty(md5Key)) {
            if (!animationUrl.toLowerCase().endsWith(".mp4")) {
                return;
            }

            // Initializing first lets a first call see the real directory; the empty callback
            // discards the download result.
            if (cacheDir == null) {
                initCacheDirs();
            }

            if (hasCachedFile(md5Key + ".mp4")) {
                return;
            }

            HttpManager.INSTANCE.downloadWithProgress(
                    (AppCompatActivity) ActivityUtils.getTopActivity(),
                    animationUrl,
                    cacheDir,
                    md5Key + ".mp4",
                    (aBoolean, progress, file) -> {
                        return null;
                    });
        }
    }
}
