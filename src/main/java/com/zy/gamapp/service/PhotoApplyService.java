package com.zy.gamapp.service;

import android.util.ArrayMap;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Publishes moments whose pictures or video have been uploaded (api 11 userMoment), after the
 * publish screen has closed. The screen that waits for the result registers a callback; cancel
 * with the job's tag stops telling it (the publish itself goes on).
 */
public final class PhotoApplyService {

    public static final String TAG_DYNAMIC = "dynamic_publish";

    public interface Callback {
        void success(String bizId);

        void onUploaded(List<String> photos);

        void onFail(String message);
    }

    private static final PhotoApplyService INSTANCE = new PhotoApplyService();

    private Callback publishCallback;

    private PhotoApplyService() {
    }

    public static PhotoApplyService getInstance() {
        return INSTANCE;
    }

    public void setPublishCallback(Callback callback) {
        this.publishCallback = callback;
    }

    public void cancel(String tag) {
        if (TAG_DYNAMIC.equals(tag)) {
            publishCallback = null;
        }
    }

    /** The files of a moment are uploaded: their addresses go with it. */
    public void onUploaded(List<String> urls) {
        if (publishCallback != null) {
            publishCallback.onUploaded(urls);
        }
    }

    public void onUploadFailed() {
        if (publishCallback != null) {
            publishCallback.onFail("上传失败，请重试");
        }
    }

    public void publish(ArrayMap<String, Object> moment) {
        moment.put("userId", UserInfo.getInstance().getUserId());
        moment.put("original", true);
        NetUtils.postApiResponse(null, 11, "userMoment", moment, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (publishCallback == null) {
                    return;
                }
                String id = "";
                try {
                    id = new JSONObject(result.getData()).optString("momentId");
                } catch (JSONException e) {
                    // A reply without an id still means the moment was published.
                }
                publishCallback.success(id);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (publishCallback != null) {
                    publishCallback.onFail(msg);
                }
            }
        });
    }
}
