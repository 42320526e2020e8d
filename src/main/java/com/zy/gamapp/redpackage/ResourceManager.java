package com.zy.gamapp.redpackage;

import android.util.ArrayMap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zy.gamapp.App;
import com.zy.gamapp.model.responseBean.DressUpResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;

import java.io.File;
import java.util.List;

import camera.StoragePaths;

/**
 * Keeps the effect files that decorated messages and avatars play (the dress-up list, api 179)
 * on disk: preload fetches the list once and downloads the files that are missing into the files
 * path, where the players look first; reset lets the next preload fetch the list again (the
 * conversation page resets it when it sets up its list, e.g. after a new login).
 */
public class ResourceManager {

    private static volatile ResourceManager instance;

    private boolean loaded;

    public static ResourceManager getInstance() {
        if (instance == null) {
            synchronized (ResourceManager.class) {
                if (instance == null) {
                    instance = new ResourceManager();
                }
            }
        }
        return instance;
    }

    public synchronized void reset() {
        loaded = false;
    }

    public synchronized void preload() {
        if (loaded) {
            return;
        }
        loaded = true;
        ArrayMap<String, Object> requestParam = new ArrayMap<>();
        requestParam.put("type", 3);
        NetUtils.postApiData(null, 179, "requestParam", requestParam, DressUpResponse.class, new HttpCallback<DressUpResponse>() {
            @Override
            public void onSuccess(DressUpResponse result) {
                if (result.getResponseBean() != null && result.getResponseBean().getUrls() != null) {
                    download(result.getResponseBean().getUrls());
                }
            }

            @Override
            public void onFailure(int resultCode, String error) {
                reset();
            }
        });
    }

    private void download(List<String> urls) {
        for (String url : urls) {
            if (StringUtils.isEmpty(url)) {
                continue;
            }
            File file = new File(StoragePaths.getFilesPath() + FileUtils.getFileName(url));
            if (file.exists()) {
                continue;
            }
            Glide.with(App.getContext()).downloadOnly().load(url).addListener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    FileUtils.copy(resource, file);
                    return false;
                }
            }).preload();
        }
    }
}
