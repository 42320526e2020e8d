/*
 * Builds JSON request bodies that join device and user fields with the caller's parameters, posts
 * them to service paths under ApiConfig.baseUrl, and turns each reply into calls on an
 * HttpCallback. Most senders pick a body builder from key and params, wrap the body in an
 * EventTracker request and hand it to the client that PriorityComparator.getClient returns for the
 * owner. Their response handlers then decode the body twice: as BaseResponse for the result code,
 * and into the caller's class. Some senders first replay a cached reply through onCacheSuccess and
 * store the raw reply again after a result code of 0. Shared state lives outside this class, in
 * PaymentState's first-load flags, RechargeConfig, UserInfo and the CacheDoubleStaticUtils cache.
 */
package com.zy.gamapp.network;

import recharge.RechargeConfig;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import httpcallback.ChatTipHideCallback;

import config.ApiConfig;
import config.PaymentState;

import httpclient.EventTracker;
import httpclient.PriorityComparator;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.App;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.network.model.requestBean.BaseBean;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.LogUtils2;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamlib.base.db.dao.PointEvent;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so every piece of state it reads or writes belongs to
 * other classes. The many senders differ mainly in URL path, in whether a cache is read or
 * written, in whether result code 9 is recorded, in which onFailure overloads fire, and in whether
 * the "getDialParams" owner silences the toast.
 */
public class NetUtils {

    /**
     * Cancellation goes to two registries: the client that getClient returns for owner, cancelled
     * by the owner object itself, and HttpManager, cancelled by the md5Key tag of the owner. A
     * null owner reaches getClient and cancel unchanged, while its tag becomes the MD5 of the
     * process-wide lifecycle owner's string.
     */
    public static void cancelRequest(Object owner) {
        // 1) 取消客户端中与该对象关联的请求
        PriorityComparator.getClient(owner).cancel(owner);
        // 2) 取消 HttpManager 中以该对象 MD5 为标记的请求
        String tag = md5Key(owner);
        HttpManager.INSTANCE.cancelRequest(tag);
    }

    /**
     * The tag is the MD5 hex string of owner.toString(), so two objects whose toString texts match
     * share a tag, and null yields the same tag as ProcessLifecycleOwner.get().
     */
    public static String md5Key(Object obj) {
        // Falling back to the process-wide owner means the text being hashed is never taken from a
        // null reference.
        String raw = (obj != null ? obj : ProcessLifecycleOwner.get()).toString();
        return EncryptUtils.encryptMD5ToString(raw);
    }

    /**
     * Anything that is not a LifecycleOwner, null included, is replaced by the process-wide owner,
     * whose lifecycle covers the whole app process rather than one screen.
     */
    public static LifecycleOwner toRequestOwner(Object owner) {
        return owner instanceof LifecycleOwner ? (LifecycleOwner) owner : ProcessLifecycleOwner.get();
    }

    /**
     * Replays the stored dynamic-info reply at most once, guarded by
     * PaymentState.dynamicFirstLoad, then posts to the /interface path on every call; a reply with
     * result code 0 overwrites that cache entry for the current user.
     */
    public static <T> void fetchDynamicCached(Object owner, int requestId, String key, Object params, Class<T> clazz, HttpCallback<T> callback) {
        // 检查是否是应用第一次加载动态信息
        if (PaymentState.dynamicFirstLoad) {
            // The flag is cleared before the cache is read, so the cache is consulted only on the
            // first call even if the entry turns out to be empty or unparsable, and every later
            // call goes straight to the network.
            PaymentState.dynamicFirstLoad = false;

            // The cache key is prefix + requestId + user id with no separator; for requestId 1203
            // and user id "u9" it reads "sp_dynamic_info_cache1203u9", the same key that
            // putUserCacheEntry writes after a successful reply below.
            String keyCache = "sp_dynamic_info_cache";
            // 先获取缓存
            String spValue = CacheDoubleStaticUtils.getString(keyCache + requestId + UserInfo.getInstance().getUserId());
            // onCacheSuccess runs synchronously on the calling thread before the request is even
            // built, so the caller sees cached data ahead of any network result. An entry that no
            // longer decodes into clazz is printed and skipped; it is not removed from the cache.
            if (!StringUtils.isEmpty(spValue) && callback != null) {
                try {
                    T cacheData = GsonUtils.fromJson(spValue, clazz);
                    callback.onCacheSuccess(cacheData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        JsonObject jsonObject;
        // An empty key with a Map puts the map's entries at the top level through
        // buildRequestParams; every other combination goes through buildRequestBody, which wraps
        // params under a non-empty key or merges maps and plain objects when the key is empty.
        if (TextUtils.isEmpty(key) && (params instanceof Map)) {
            jsonObject = buildRequestParams((Map<String, Object>) params, requestId);
        } else {
            jsonObject = buildRequestBody(key, params, requestId);
        }
        // Only requestId varies in the query string; the other query parameters are fixed text
        // shared by every sender in this class.
        String url = ApiConfig.baseUrl + "/interface/v2/sdkData?requestId=" + requestId + "&a=1&b=2&action=custom";
        // 创建HTTP请求
        EventTracker getRequest = EventTracker.builder()
                .url(url)
                .method(1)
                .body(toJsonString(jsonObject))
                .timeout(0L, TimeUnit.SECONDS)
                .build();

        // 获取对应的 HTTP 客户端并发送请求
        PriorityComparator.getClient(owner).execute(getRequest, new ChatTipHideCallback() {
            @Override
            public void onResponse(EventTracker response) throws IOException {
                // Runs when the client reports a response; whether the call succeeded in business
                // terms is decided only by the result code inside the body.
                String responseData = response.getBody();
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                }

                try {
                    // 解析响应数据
                    BaseResponse baseResponse = GsonUtils.fromJson(responseData, BaseResponse.class);
                    // The same JSON text is decoded twice: BaseResponse supplies the envelope's
                    // result code and info, clazz the typed object handed to the caller. Malformed
                    // JSON throws during the first decode, and an empty body decodes to null so
                    // reading its code throws; both end in the catch below.
                    T data = GsonUtils.fromJson(responseData, clazz);

                    // Result code 0 is the only success value; any other code goes to onFailure
                    // even when the envelope also carries data.
                    if (baseResponse.getResultCode() == 0) {
                        // 缓存
                        String keyCache = "sp_dynamic_info_cache";
                        // The raw reply text is stored, not the decoded object, so the first-load
                        // branch above can decode it again with clazz; the write happens on a
                        // background thread and this handler does not wait for it.
                        NetUtils.putUserCacheEntry(keyCache, responseData, requestId);
                        // 成功回调
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    } else {
                        // 业务失败回调
                        if (callback != null) {
                            // Both onFailure overloads run, in this order: first with code and
                            // info, then again with the envelope's data as well, so a callback
                            // that implements both sees two calls for one refusal.
                            callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo());
                            callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo(), baseResponse.getData());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // 解析异常回调
                    if (callback != null) {
                        // Any exception inside the try ends here, including one thrown by the
                        // callback's own onSuccess or onFailure, and is reported as code -10000
                        // with empty info.
                        callback.onFailure(-10000, "");
                    }
                }
            }

            @Override
            public void onFailure(EventTracker response) throws IOException {
                // Failures the client reports go to onServerFailure with the client's retCode, not
                // to onFailure, so callers can tell them apart from non-zero result codes; the
                // body is first shown to the user as a short toast.
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + "---onFailure: " + response.getBody() + "--RetCode--" + response.getRetCode() + "--code--" + response.getStatusCode());
                }
                // 网络失败或超时提示
                ToastUtil.toastShortMessage(response.getBody());
                if (callback != null) {
                    // 服务器失败回调
                    callback.onServerFailure(response.getRetCode(), response.getBody());
                }
            }
        });
    }

    /**
     * Same flow as fetchDynamicCached with its own first-load flag and cache prefix, so the banner
     * cache and the dynamic cache are replayed independently and clearing one flag leaves the
     * other untouched.
     */
    public static <T> void fetchHomeBannerCached(Object owner, int requestId, String key, Object params, Class<T> clazz, HttpCallback<T> callback) {
        // 检查是否是应用第一次加载首页 Banner 信息
        if (PaymentState.homeBannerFirstLoad) {
            // Clearing the flag first limits the cache replay to the first call, whatever the
            // cache holds.
            PaymentState.homeBannerFirstLoad = false;

            // For requestId 7 and user id "u9" the key reads "sp_home_banner_info_cache7u9"; the
            // success branch below writes under the same prefix.
            String keyCache = "sp_home_banner_info_cache";
            // 先获取缓存
            String spValue = CacheDoubleStaticUtils.getString(keyCache + requestId + UserInfo.getInstance().getUserId());
            if (!StringUtils.isEmpty(spValue) && callback != null) {
                try {
                    T cacheData = GsonUtils.fromJson(spValue, clazz);
                    callback.onCacheSuccess(cacheData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        JsonObject jsonObject;
        if (TextUtils.isEmpty(key) && (params instanceof Map)) {
            jsonObject = buildRequestParams((Map<String, Object>) params, requestId);
        } else {
            jsonObject = buildRequestBody(key, params, requestId);
        }
        String url = ApiConfig.baseUrl + "/interface/v2/sdkData?requestId=" + requestId + "&a=1&b=2&action=custom";
        // 创建HTTP请求
        EventTracker getRequest = EventTracker.builder()
                .url(url)
                .method(1)
                .body(toJsonString(jsonObject))
                .timeout(0L, TimeUnit.SECONDS)
                .build();

        // 获取对应的 HTTP 客户端并发送请求
        PriorityComparator.getClient(owner).execute(getRequest, new ChatTipHideCallback() {
            @Override
            public void onResponse(EventTracker response) throws IOException {
                String responseData = response.getBody();
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                }

                try {
                    // 解析响应数据
                    BaseResponse baseResponse = GsonUtils.fromJson(responseData, BaseResponse.class);
                    T data = GsonUtils.fromJson(responseData, clazz);

                    // A zero result code refreshes the banner cache and delivers the decoded
                    // object; any other code calls both onFailure overloads, two-argument first.
                    if (baseResponse.getResultCode() == 0) {
                        String keyCache = "sp_home_banner_info_cache";
                        // 缓存
                        NetUtils.putUserCacheEntry(keyCache, responseData, requestId);
                        // 成功回调
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    } else {
                        // 业务失败回调
                        callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo());
                        callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo(), baseResponse.getData());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // 解析异常回调
                    callback.onFailure(-10000, "");
                }
            }

            @Override
            public void onFailure(EventTracker response) throws IOException {
                // The log includes the client's retCode and the HTTP status code before the toast
                // and onServerFailure.
                AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + "---onFailure: " + response.getBody() + "--RetCode--" + response.getRetCode() + "--code--" + response.getStatusCode());
                // 网络失败或超时提示
                ToastUtil.toastShortMessage(response.getBody());
                if (callback != null) {
                    // 服务器失败回调
                    callback.onServerFailure(response.getRetCode(), response.getBody());
                }
            }
        });
    }

    /**
     * Same first-load cache pattern for the home list, but the request goes to the /im path, a
     * business refusal reports only the two-argument onFailure, and the toast is skipped for the
     * owner "getDialParams".
     */
    public static <T> void fetchHomeListCached(Object owner, int requestId, String key, Object params, Class<T> clazz, HttpCallback<T> callback) {
        // 检查是否是应用第一次加载首页列表信息
        if (PaymentState.homeListFirstLoad) {
            // Once cleared, this flag keeps every later home-list call from reading the cache.
            PaymentState.homeListFirstLoad = false;

            String keyCache = "sp_home_list_info_cache";
            // 先获取缓存
            String spValue = CacheDoubleStaticUtils.getString(keyCache + requestId + UserInfo.getInstance().getUserId());
            if (!StringUtils.isEmpty(spValue) && callback != null) {
                try {
                    T cacheData = GsonUtils.fromJson(spValue, clazz);
                    callback.onCacheSuccess(cacheData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        JsonObject jsonObject;
        if (TextUtils.isEmpty(key) && (params instanceof Map)) {
            jsonObject = buildRequestParams((Map<String, Object>) params, requestId);
        } else {
            jsonObject = buildRequestBody(key, params, requestId);
        }
        // Unlike the other two first-load fetchers, this one targets the /im service path, while
        // its cache prefix stays specific to the home list.
        String url = ApiConfig.baseUrl + "/im/interface/v2/sdkData?requestId=" + requestId + "&a=1&b=2&action=custom";
        // 创建HTTP请求
        EventTracker getRequest = EventTracker.builder()
                .url(url)
                .method(1)
                .body(toJsonString(jsonObject))
                .timeout(0L, TimeUnit.SECONDS)
                .build();

        // 获取对应的 HTTP 客户端并发送请求
        PriorityComparator.getClient(owner).execute(getRequest, new ChatTipHideCallback() {
            @Override
            public void onResponse(EventTracker response) throws IOException {
                String responseData = response.getBody();
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                }

                try {
                    // 解析响应数据
                    BaseResponse baseResponse = GsonUtils.fromJson(responseData, BaseResponse.class);
                    T data = GsonUtils.fromJson(responseData, clazz);

                    // A zero code stores the raw reply under the home-list prefix and user id,
                    // then delivers the decoded object.
                    if (baseResponse.getResultCode() == 0) {
                        String keyCache = "sp_home_list_info_cache";
                        // 缓存
                        NetUtils.putUserCacheEntry(keyCache, responseData, requestId);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // 解析异常回调
                    callback.onFailure(-10000, "");
                }
            }

            @Override
            public void onFailure(EventTracker response) throws IOException {
                AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + "---onFailure: " + response.getBody() + "--RetCode--" + response.getRetCode() + "--code--" + response.getStatusCode());
                // 网络失败或超时提示
                if (!"getDialParams".equals(owner.toString())) {
                    ToastUtil.toastShortMessage(response.getBody());
                }
                if (callback != null) {
                    // 服务器失败回调
                    callback.onServerFailure(response.getRetCode(), response.getBody());
                }
            }
        });
    }

    /**
     * Passing "" as both key and params makes buildRequestBody add nothing beyond the base device
     * and user fields, because an empty key with a String payload is neither wrapped nor merged.
     */
    public static <T> void fetchImData(LifecycleOwner owner, int requestId, Class<T> clazz, HttpCallback<T> callback) {
        postImData(owner, requestId, "", "", clazz, callback);
    }

    /**
     * Sends the reduced field set from buildDeviceParams, which includes the CPU ABI but none of
     * the per-device identifiers the other builders add, and it reads no cache and records no
     * required-diamond count.
     */
    public static <T> void fetchImInfo(LifecycleOwner owner, int requestId, Class<T> clazz, HttpCallback<T> callback) {
        JsonObject jsonObject = buildDeviceParams(requestId);
        // Posts to the /im path, the same service as postImData, but with the reduced body.
        String url = ApiConfig.baseUrl + "/im/interface/v2/sdkData?requestId=" + requestId + "&a=1&b=2&action=custom";
        // 创建HTTP请求
        EventTracker getRequest = EventTracker.builder()
                .url(url)
                .method(1)
                .body(toJsonString(jsonObject))
                .timeout(0L, TimeUnit.SECONDS)
                .build();

        // 获取对应的 HTTP 客户端并发送请求
        PriorityComparator.getClient(owner).execute(getRequest, new ChatTipHideCallback() {
            @Override
            public void onResponse(EventTracker response) throws IOException {
                String responseData = response.getBody();
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                }

                try {
                    // 解析响应数据
                    BaseResponse baseResponse = GsonUtils.fromJson(responseData, BaseResponse.class);
                    T data = GsonUtils.fromJson(responseData, clazz);

                    // A non-zero code goes straight to the two-argument onFailure; code 9 gets no
                    // special treatment here, unlike postImData on the same path.
                    if (baseResponse.getResultCode() == 0) {
                        // 成功回调
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    } else {
                        // 业务失败回调
                        callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // 解析异常回调
                    callback.onFailure(-10000, "");
                }
            }

            @Override
            public void onFailure(EventTracker response) throws IOException {
                AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + "---onFailure: " + response.getBody());
                // 网络失败或超时提示
                ToastUtil.toastShortMessage(response.getBody());
                if (callback != null) {
                    // 服务器失败回调
                    callback.onServerFailure(response.getRetCode(), response.getBody());
                }
            }
        });
    }

    /**
     * Same as fetchImInfo except that the body comes from buildSimpleParams and the request goes
     * to the /interface path instead of /im.
     */
    public static <T> void fetchBaseInfo(LifecycleOwner owner, int requestId, Class<T> clazz, HttpCallback<T> callback) {
        // The body carries only device and user fields; there is no way to pass request parameters
        // through this method.
        JsonObject jsonObject = buildSimpleParams(requestId);
        String url = ApiConfig.baseUrl + "/interface/v2/sdkData?requestId=" + requestId + "&a=1&b=2&action=custom";
        // 创建HTTP请求
        EventTracker getRequest = EventTracker.builder()
                .url(url)
                .method(1)
                .body(toJsonString(jsonObject))
                .timeout(0L, TimeUnit.SECONDS)
                .build();

        // 获取对应的 HTTP 客户端并发送请求
        PriorityComparator.getClient(owner).execute(getRequest, new ChatTipHideCallback() {
            @Override
            public void onResponse(EventTracker response) throws IOException {
                String responseData = response.getBody();
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                }

                try {
                    // 解析响应数据
                    BaseResponse baseResponse = GsonUtils.fromJson(responseData, BaseResponse.class);
                    T data = GsonUtils.fromJson(responseData, clazz);

                    if (baseResponse.getResultCode() == 0) {
                        // 成功回调
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    } else {
                        // 业务失败回调
                        callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // 解析异常回调
                    callback.onFailure(-10000, "");
                }
            }

            @Override
            public void onFailure(EventTracker response) throws IOException {
                AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + "---onFailure: " + response.getBody());
                // 网络失败或超时提示
                ToastUtil.toastShortMessage(response.getBody());
                if (callback != null) {
                    // 服务器失败回调
                    callback.onServerFailure(response.getRetCode(), response.getBody());
                }
            }
        });
    }

    /**
     * Base fields only, posted through postApiData, so a RechargeResponse reply still has its
     * reward strategy switched before delivery.
     */
    public static <T> void fetchApiData(LifecycleOwner owner, int requestId, Class<T> clazz, HttpCallback<T> callback) {
        postApiData(owner, requestId, "", "", clazz, callback);
    }

    /**
     * Untyped variant: the callback receives the BaseResponse envelope itself, decoded from the
     * same reply used for the result-code check.
     */
    public static void postImResponse(LifecycleOwner owner, int requestId, String key, Object params, HttpCallback<BaseResponse> callback) {
        postImData(owner, requestId, key, params, BaseResponse.class, callback);
    }

    /**
     * General /im sender. Besides the shared flow it writes its log lines to LogUtils2.record as
     * well as AppLogger and stores the required-diamond count when the server answers with result
     * code 9.
     */
    public static <T> void postImData(Object owner, int requestId, String key, Object params, Class<T> clazz, HttpCallback<T> callback) {
        JsonObject jsonObject;
        if (TextUtils.isEmpty(key) && (params instanceof Map)) {
            jsonObject = buildRequestParams((Map<String, Object>) params, requestId);
        } else {
            jsonObject = buildRequestBody(key, params, requestId);
        }
        String url = ApiConfig.baseUrl + "/im/interface/v2/sdkData?requestId=" + requestId + "&a=1&b=2&action=custom";
        // 创建HTTP请求
        EventTracker getRequest = EventTracker.builder()
                .url(url)
                .method(1)
                .body(toJsonString(jsonObject))
                .timeout(0L, TimeUnit.SECONDS)
                .build();

        // 获取对应的 HTTP 客户端并发送请求
        PriorityComparator.getClient(owner).execute(getRequest, new ChatTipHideCallback() {
            @Override
            public void onResponse(EventTracker response) throws IOException {
                String responseData = response.getBody();
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                    // Only this sender and fetchUserInfoCached copy their logs to
                    // LogUtils2.record; postChatData uses LogUtils2.log instead.
                    LogUtils2.record("NetUtils:", owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                }

                try {
                    // 解析响应数据
                    BaseResponse baseResponse = GsonUtils.fromJson(responseData, BaseResponse.class);
                    T data = GsonUtils.fromJson(responseData, clazz);

                    // Code 0 succeeds. For any other code, code 9 first writes
                    // parseRequiredDiamond's value to RechargeConfig.INSTANCE, so a failure
                    // handler can already read the required amount there, and then both onFailure
                    // overloads run, two-argument first.
                    if (baseResponse.getResultCode() == 0) {
                        // 成功回调
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    } else {
                        // 业务失败回调
                        if (baseResponse.getResultCode() == 9) {
                            // 解析钻石不足时返回的所需钻石数
                            int getRequiredDiamond = baseResponse.parseRequiredDiamond();
                            // 记录所需钻石数
                            RechargeConfig.INSTANCE.setRequiredDiamond(getRequiredDiamond);
                        }
                        callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo());
                        callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo(), baseResponse.getData());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // 解析异常回调
                    callback.onFailure(-10000, "");
                }
            }

            @Override
            public void onFailure(EventTracker response) throws IOException {
                // Both logs include retCode and the HTTP status code; the toast is skipped for the
                // "getDialParams" owner while onServerFailure still fires.
                AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + "---onFailure: " + response.getBody() + "--RetCode--" + response.getRetCode() + "--code--" + response.getStatusCode());
                LogUtils2.record("NetUtils:", owner.getClass().getSimpleName() + "---onFailure: " + response.getBody() + "--RetCode--" + response.getRetCode() + "--code--" + response.getStatusCode());
                // 网络失败或超时提示
                if (!"getDialParams".equals(owner.toString())) {
                    ToastUtil.toastShortMessage(response.getBody());
                }
                if (callback != null) {
                    // 服务器失败回调
                    callback.onServerFailure(response.getRetCode(), response.getBody());
                }
            }
        });
    }

    /**
     * Envelope-only call with base fields; onSuccess receives a BaseResponse whose result code has
     * already been checked to be 0.
     */
    public static void postApiBase(LifecycleOwner owner, int requestId, HttpCallback<BaseResponse> callback) {
        postApiData(owner, requestId, "", "", BaseResponse.class, callback);
    }

    /**
     * Map entries become top-level fields beside the base fields because the empty key routes
     * through buildRequestParams; for example {"page":2} adds "page":2. A null map fails the Map
     * check, goes to buildRequestBody and adds nothing.
     */
    public static void postApiMap(LifecycleOwner owner, int requestId, Map<String, Object> params, HttpCallback<BaseResponse> callback) {
        postApiData(owner, requestId, "", params, BaseResponse.class, callback);
    }

    /**
     * Typed counterpart of postApiMap: the same top-level map merge, with the reply decoded into
     * clazz.
     */
    public static <T> void postApiWithMap(LifecycleOwner owner, int requestId, Map<String, Object> params, Class<T> clazz, HttpCallback<T> callback) {
        postApiData(owner, requestId, "", params, clazz, callback);
    }

    /**
     * General /interface sender without any cache; its only extra step is adjusting a
     * RechargeResponse before delivery.
     */
    public static <T> void postApiData(Object owner, int requestId, String key, Object params, Class<T> clazz, HttpCallback<T> callback) {
        JsonObject jsonObject;
        if (TextUtils.isEmpty(key) && (params instanceof Map)) {
            jsonObject = buildRequestParams((Map<String, Object>) params, requestId);
        } else {
            jsonObject = buildRequestBody(key, params, requestId);
        }
        // The /interface path has no service prefix, unlike the /im, /chat, /voice, /ac and /live
        // senders.
        String url = ApiConfig.baseUrl + "/interface/v2/sdkData?requestId=" + requestId + "&a=1&b=2&action=custom";
        // 创建HTTP请求
        EventTracker getRequest = EventTracker.builder()
                .url(url)
                .method(1)
                .body(toJsonString(jsonObject))
                .timeout(0L, TimeUnit.SECONDS)
                .build();

        // 获取对应的 HTTP 客户端并发送请求
        PriorityComparator.getClient(owner).execute(getRequest, new ChatTipHideCallback() {
            @Override
            public void onResponse(EventTracker response) throws IOException {
                String responseData = response.getBody();
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                }

                try {
                    // 解析响应数据
                    BaseResponse baseResponse = GsonUtils.fromJson(responseData, BaseResponse.class);
                    T data = GsonUtils.fromJson(responseData, clazz);

                    if (baseResponse.getResultCode() == 0) {
                        // 成功回调
                        if (callback != null) {
                            // When the decoded object is a RechargeResponse with a response bean,
                            // switchRewardStrategy runs on that bean before onSuccess, so the
                            // callback receives the adjusted bean. The check sits inside the
                            // callback null check, so with no callback the bean stays as decoded.
                            if (data instanceof RechargeResponse
                                    && ((RechargeResponse) data).getResponseBean() != null) {
                                ((RechargeResponse) data).getResponseBean().switchRewardStrategy();
                            }
                            callback.onSuccess(data);
                        }
                    } else {
                        // 业务失败回调
                        if (callback != null) {
                            callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo());
                            callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo(), baseResponse.getData());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // 解析异常回调
                    if (callback != null) {
                        callback.onFailure(-10000, "");
                    }
                }
            }

            @Override
            public void onFailure(EventTracker response) throws IOException {
                // The owner is checked before its class name is logged; a null owner still reaches
                // the toast and onServerFailure.
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + "---onFailure: " + response.getBody() + "--RetCode--" + response.getRetCode() + "--code--" + response.getStatusCode());
                }
                // 网络失败或超时提示
                ToastUtil.toastShortMessage(response.getBody());
                if (callback != null) {
                    // 服务器失败回调
                    callback.onServerFailure(response.getRetCode(), response.getBody());
                }
            }
        });
    }

    /**
     * Chat counterpart of postImResponse: the callback receives the BaseResponse envelope from the
     * /chat path.
     */
    public static void postChatResponse(LifecycleOwner owner, int requestId, String key, Object params, HttpCallback<BaseResponse> callback) {
        postChatData(owner, requestId, key, params, BaseResponse.class, callback);
    }

    /**
     * An empty key with a Map puts the entries at the top level of the chat request body.
     */
    public static <T> void postChatWithMap(LifecycleOwner owner, int requestId, Map<String, Object> params, Class<T> clazz, HttpCallback<T> callback) {
        postChatData(owner, requestId, "", params, clazz, callback);
    }

    /**
     * Base fields only, decoded into clazz, on the /chat path.
     */
    public static <T> void fetchChatData(LifecycleOwner owner, int requestId, Class<T> clazz, HttpCallback<T> callback) {
        postChatData(owner, requestId, "", "", clazz, callback);
    }

    /**
     * Base fields only, with the BaseResponse envelope delivered on success.
     */
    public static void postImBase(LifecycleOwner owner, int requestId, HttpCallback<BaseResponse> callback) {
        postImData(owner, requestId, "", "", BaseResponse.class, callback);
    }

    /**
     * Forwards key and params unchanged, so the body builder is chosen by postApiData's key and
     * Map check.
     */
    public static void postApiResponse(Object owner, int requestId, String key, Object params, HttpCallback<BaseResponse> callback) {
        postApiData(owner, requestId, key, params, BaseResponse.class, callback);
    }

    /**
     * /chat sender: logs through LogUtils2.log, records the required-diamond count on code 9, and
     * reports only the two-argument onFailure.
     */
    public static <T> void postChatData(Object owner, int requestId, String key, Object params, Class<T> clazz, HttpCallback<T> callback) {
        toRequestOwner(owner);
        JsonObject jsonObject;
        if (TextUtils.isEmpty(key) && (params instanceof Map)) {
            jsonObject = buildRequestParams((Map<String, Object>) params, requestId);
        } else {
            jsonObject = buildRequestBody(key, params, requestId);
        }
        String url = ApiConfig.baseUrl + "/chat/interface/v2/sdkData?requestId=" + requestId + "&a=1&b=2&action=custom";
        // 创建HTTP请求
        EventTracker getRequest = EventTracker.builder()
                .url(url)
                .method(1)
                .body(toJsonString(jsonObject))
                .timeout(0L, TimeUnit.SECONDS)
                .build();

        // 获取对应的 HTTP 客户端并发送请求
        PriorityComparator.getClient(owner).execute(getRequest, new ChatTipHideCallback() {
            @Override
            public void onResponse(EventTracker response) throws IOException {
                String responseData = response.getBody();
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                    LogUtils2.log("NetUtils:", owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                }

                try {
                    // 解析响应数据
                    BaseResponse baseResponse = GsonUtils.fromJson(responseData, BaseResponse.class);
                    T data = GsonUtils.fromJson(responseData, clazz);

                    // A non-zero code skips onSuccess; code 9 first stores parseRequiredDiamond's
                    // value in RechargeConfig.INSTANCE, then the two-argument onFailure runs.
                    if (baseResponse.getResultCode() == 0) {
                        // 成功回调
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    } else {
                        // 业务失败回调
                        if (baseResponse.getResultCode() == 9){
                            // 解析钻石不足时返回的所需钻石数
                            int getRequiredDiamond = baseResponse.parseRequiredDiamond();
                            // 记录所需钻石数
                            RechargeConfig.INSTANCE.setRequiredDiamond(getRequiredDiamond);
                        }
                        callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // 解析异常回调
                    callback.onFailure(-10000, "");
                }
            }

            @Override
            public void onFailure(EventTracker response) throws IOException {
                // Both logs carry retCode and HTTP status; the toast is skipped for the
                // "getDialParams" owner.
                AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + "---onFailure: " + response.getBody() + "--RetCode--" + response.getRetCode() + "--code--" + response.getStatusCode());
                LogUtils2.log("NetUtils:", owner.getClass().getSimpleName() + "---onFailure: " + response.getBody() + "--RetCode--" + response.getRetCode() + "--code--" + response.getStatusCode());
                // 网络失败或超时提示
                if (!"getDialParams".equals(owner.toString())) {
                    ToastUtil.toastShortMessage(response.getBody());
                }
                if (callback != null) {
                    // 服务器失败回调
                    callback.onServerFailure(response.getRetCode(), response.getBody());
                }
            }
        });
    }

    /**
     * /voice sender: like postImData it stores the required-diamond count on code 9 and fires both
     * onFailure overloads, but it logs only to AppLogger.
     */
    public static <T> void postVoiceData(Object owner, int requestId, String key, Object params, Class<T> clazz, HttpCallback<T> callback) {
        JsonObject jsonObject;
        if (TextUtils.isEmpty(key) && (params instanceof Map)) {
            jsonObject = buildRequestParams((Map<String, Object>) params, requestId);
        } else {
            jsonObject = buildRequestBody(key, params, requestId);
        }
        String url = ApiConfig.baseUrl + "/voice/interface/v2/sdkData?requestId=" + requestId + "&a=1&b=2&action=custom";
        // 创建HTTP请求
        EventTracker getRequest = EventTracker.builder()
                .url(url)
                .method(1)
                .body(toJsonString(jsonObject))
                .timeout(0L, TimeUnit.SECONDS)
                .build();

        // 获取对应的 HTTP 客户端并发送请求
        PriorityComparator.getClient(owner).execute(getRequest, new ChatTipHideCallback() {
            @Override
            public void onResponse(EventTracker response) throws IOException {
                String responseData = response.getBody();
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                }

                try {
                    // 解析响应数据
                    BaseResponse baseResponse = GsonUtils.fromJson(responseData, BaseResponse.class);
                    T data = GsonUtils.fromJson(responseData, clazz);

                    // Code 9 is recorded before either onFailure runs, so both overloads can read
                    // the updated RechargeConfig value.
                    if (baseResponse.getResultCode() == 0) {
                        // 成功回调
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    } else {
                        // 业务失败回调
                        if (baseResponse.getResultCode() == 9) {
                            // 解析钻石不足时返回的所需钻石数
                            int getRequiredDiamond = baseResponse.parseRequiredDiamond();
                            // 记录所需钻石数
                            RechargeConfig.INSTANCE.setRequiredDiamond(getRequiredDiamond);
                        }
                        callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo());
                        callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo(), baseResponse.getData());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // 解析异常回调
                    callback.onFailure(-10000, "");
                }
            }

            @Override
            public void onFailure(EventTracker response) throws IOException {
                AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + "---onFailure: " + response.getBody() + "--RetCode--" + response.getRetCode() + "--code--" + response.getStatusCode());
                // 网络失败或超时提示
                if (!"getDialParams".equals(owner.toString())) {
                    ToastUtil.toastShortMessage(response.getBody());
                }
                if (callback != null) {
                    // 服务器失败回调
                    callback.onServerFailure(response.getRetCode(), response.getBody());
                }
            }
        });
    }

    /**
     * /ac sender: both onFailure overloads, no code-9 step, and the toast is shown for every
     * owner.
     */
    public static <T> void postAcData(Object owner, int requestId, String key, Object params, Class<T> clazz, HttpCallback<T> callback) {
        JsonObject jsonObject;
        if (TextUtils.isEmpty(key) && (params instanceof Map)) {
            jsonObject = buildRequestParams((Map<String, Object>) params, requestId);
        } else {
            jsonObject = buildRequestBody(key, params, requestId);
        }
        String url = ApiConfig.baseUrl + "/ac/interface/v2/sdkData?requestId=" + requestId + "&a=1&b=2&action=custom";
        // 创建HTTP请求
        EventTracker getRequest = EventTracker.builder()
                .url(url)
                .method(1)
                .body(toJsonString(jsonObject))
                .timeout(0L, TimeUnit.SECONDS)
                .build();

        // 获取对应的 HTTP 客户端并发送请求
        PriorityComparator.getClient(owner).execute(getRequest, new ChatTipHideCallback() {
            @Override
            public void onResponse(EventTracker response) throws IOException {
                String responseData = response.getBody();
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                }

                try {
                    // 解析响应数据
                    BaseResponse baseResponse = GsonUtils.fromJson(responseData, BaseResponse.class);
                    T data = GsonUtils.fromJson(responseData, clazz);

                    // A non-zero code calls the two-argument onFailure first and then the overload
                    // that also carries the envelope's data.
                    if (baseResponse.getResultCode() == 0) {
                        // 成功回调
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    } else {
                        // 业务失败回调
                        callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo());
                        callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo(), baseResponse.getData());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // 解析异常回调
                    callback.onFailure(-10000, "");
                }
            }

            @Override
            public void onFailure(EventTracker response) throws IOException {
                AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + "---onFailure: " + response.getBody() + "--RetCode--" + response.getRetCode() + "--code--" + response.getStatusCode());
                // 网络失败或超时提示
                ToastUtil.toastShortMessage(response.getBody());
                if (callback != null) {
                    // 服务器失败回调
                    callback.onServerFailure(response.getRetCode(), response.getBody());
                }
            }
        });
    }

    /**
     * The event list always goes under key, e.g. "events" yields
     * {"events":[...]} next to the base fields. It posts to the /ac path through the client's
     * send, and the parsing in onResponse is not wrapped in a try.
     */
    public static <T> void postPointEvents(Object owner, int requestId, String key, List<PointEvent> events, Class<T> clazz, HttpCallback<T> callback) {
        // The list is wrapped only when key is non-empty; with an empty key buildRequestBody skips
        // Collections at the top level, so the events would not appear in the body at all.
        JsonObject jsonObject = buildRequestBody(key, events, requestId);
        String url = ApiConfig.baseUrl + "/ac/interface/v2/sdkData?requestId=" + requestId + "&a=1&b=2&action=custom";
        // 创建HTTP请求
        EventTracker getRequest = EventTracker.builder()
                .url(url)
                .method(1)
                .body(toJsonString(jsonObject))
                .timeout(0L, TimeUnit.SECONDS)
                .build();

        // 获取对应的 HTTP 客户端并发送请求
        PriorityComparator.getClient(owner).send(getRequest, new ChatTipHideCallback() {
            @Override
            public void onResponse(EventTracker response) throws IOException {
                String responseData = response.getBody();
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                }

                // 解析响应数据
                BaseResponse baseResponse = GsonUtils.fromJson(responseData, BaseResponse.class);
                // A body that fails to decode, or an empty one that leaves baseResponse null,
                // makes this handler throw out of onResponse into the client, and neither
                // onSuccess nor onFailure is called from here.
                T data = GsonUtils.fromJson(responseData, clazz);

                if (baseResponse.getResultCode() == 0) {
                    // 成功回调
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                } else {
                    // 业务失败回调
                    if (callback != null) {
                        callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo());
                    }
                }
            }

            @Override
            public void onFailure(EventTracker response) throws IOException {
                // Client-reported failures go to the two-argument onFailure with retCode, not to
                // onServerFailure, so event senders see both kinds of failure through one method.
                AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + "---onFailure: " + response.getBody() + "--RetCode--" + response.getRetCode() + "--code--" + response.getStatusCode());
                // 网络失败或超时提示
                ToastUtil.toastShortMessage(response.getBody());
                if (callback != null) {
                    callback.onFailure(response.getRetCode(), response.getBody());
                }
            }
        });
    }

    /**
     * Envelope-only variant of postAcData, decoding the reply as BaseResponse.
     */
    public static void postAcResponse(Object owner, int requestId, String key, Object params, HttpCallback<BaseResponse> callback) {
        postAcData(owner, requestId, key, params, BaseResponse.class, callback);
    }

    /**
     * Base fields only on the /im path, decoded into clazz; the owner may be any object.
     */
    public static <T> void postImTyped(Object owner, int requestId, Class<T> clazz, HttpCallback<T> callback) {
        postImData(owner, requestId, "", "", clazz, callback);
    }

    /**
     * Map entries join the base fields at the top level of the /im request.
     */
    public static <T> void postImWithMap(LifecycleOwner owner, int requestId, Map<String, Object> params, Class<T> clazz, HttpCallback<T> callback) {
        postImData(owner, requestId, "", params, clazz, callback);
    }

    /**
     * url is the full URL, used as given without baseUrl, and params is sent as form fields. The
     * call uses a 2-second timeout. The raw body is handed back, not a parsed envelope.
     */
    public static void postForm(Object owner, String url, Map<String, String> params, HttpCallback<String> callback) {
        // 创建HTTP请求
        EventTracker getRequest = EventTracker.builder()
                .url(url)
                .method(1)
                .params(params)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .timeout(2L, TimeUnit.SECONDS)
                .build();

        // 获取对应的 HTTP 客户端并发送请求
        PriorityComparator.getClient(owner).execute(getRequest, new ChatTipHideCallback() {
            // Success here means HTTP status 200, with no envelope decoding; any other status
            // calls onFailure with the client's retCode and body. No device or user fields are
            // added, so only params travel in the form body.
            @Override
            public void onResponse(EventTracker response) throws IOException {
                String responseData = response.getBody();
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                }

                // A 200 reply is delivered as raw text even if its content signals an error,
                // because nothing inspects it.
                if (response.getStatusCode() == 200) {
                    // 成功回调
                    if (callback != null) {
                        callback.onSuccess(responseData);
                    }
                } else {
                    // 业务失败回调
                    callback.onFailure(response.getRetCode(), response.getBody());
                }
            }

            @Override
            public void onFailure(EventTracker response) throws IOException {
                AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + "---onFailure: " + response.getBody() + "--RetCode--" + response.getRetCode() + "--code--" + response.getStatusCode());
                // 网络失败或超时提示
                ToastUtil.toastShortMessage(response.getBody());
                if (callback != null) {
                    // 服务器失败回调
                    callback.onServerFailure(response.getRetCode(), response.getBody());
                }
            }
        });
    }

    /**
     * Posts to the /live path (live rooms, fan clubs, small games) and stores the required-diamond
     * count on result code 9.
     */
    public static <T> void postEmptyTyped(Object owner, int requestId, String key, Object params, Class<T> clazz, HttpCallback<T> callback) {
        // The body builder is chosen by the same key and Map rule as the other senders before the
        // request goes to the /live path.
        JsonObject jsonObject;
        if (TextUtils.isEmpty(key) && (params instanceof Map)) {
            jsonObject = buildRequestParams((Map<String, Object>) params, requestId);
        } else {
            jsonObject = buildRequestBody(key, params, requestId);
        }
        String url = ApiConfig.baseUrl + "/live/interface/v2/sdkData?requestId=" + requestId + "&a=1&b=2&action=custom";
        // 创建HTTP请求
        EventTracker getRequest = EventTracker.builder()
                .url(url)
                .method(1)
                .body(toJsonString(jsonObject))
                .timeout(0L, TimeUnit.SECONDS)
                .build();

        // 获取对应的 HTTP 客户端并发送请求
        PriorityComparator.getClient(owner).execute(getRequest, new ChatTipHideCallback() {
            @Override
            public void onResponse(EventTracker response) throws IOException {
                String responseData = response.getBody();
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                }

                try {
                    // 解析响应数据
                    BaseResponse baseResponse = GsonUtils.fromJson(responseData, BaseResponse.class);
                    T data = GsonUtils.fromJson(responseData, clazz);

                    // Code 0 delivers the decoded object. Any other code, after storing the
                    // required-diamond count when it is 9, calls only the two-argument onFailure,
                    // and only when a callback exists.
                    if (baseResponse.getResultCode() == 0) {
                        // 成功回调
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    } else {
                        // 业务失败回调
                        if (baseResponse.getResultCode() == 9) {
                            // 记录钻石不足时所需的钻石数
                            RechargeConfig.INSTANCE.setRequiredDiamond(baseResponse.parseRequiredDiamond());
                        }
                        if (callback != null) {
                            callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 解析异常回调
                    if (callback != null) {
                        callback.onFailure(-10000, "");
                    }
                }
            }

            @Override
            public void onFailure(EventTracker response) throws IOException {
                // Logs the retCode and HTTP status; here the toast appears for every owner,
                // "getDialParams" included.
                AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + "---onFailure: " + response.getBody() + "--RetCode--" + response.getRetCode() + "--code--" + response.getStatusCode());
                // 网络失败或超时提示
                ToastUtil.toastShortMessage(response.getBody());
                if (callback != null) {
                    // 服务器失败回调
                    callback.onServerFailure(response.getRetCode(), response.getBody());
                }
            }
        });
    }

    /**
     * Envelope-only variant of postEmptyTyped on the /live path.
     */
    public static void postEmptyResponse(Object owner, int requestId, String key, Object params, HttpCallback<BaseResponse> callback) {
        postEmptyTyped(owner, requestId, key, params, BaseResponse.class, callback);
    }

    /**
     * Base fields only on the /live path, decoded into clazz.
     */
    public static <T> void postEmptyTypedSimple(Object owner, int requestId, Class<T> clazz, HttpCallback<T> callback) {
        postEmptyTyped(owner, requestId, "", "", clazz, callback);
    }

    /**
     * Returns the base fields plus each map entry at the top level; the base object is built as a
     * BaseBean and turned into a Gson tree so entries can then be added or replaced.
     */
    public static JsonObject buildRequestParams(Map<String, Object> params, int requestId) {
        BaseBean baseBean = new BaseBean();

        // Device properties are read afresh for every request, so a changed App.ipAddress or
        // channel shows up on the next call without any reset.
        BaseBean.DevicePropertiesBean devicePropertiesBean = new BaseBean.DevicePropertiesBean()
                .setDeviceParams(TimeFormatUtils.getUniqueDeviceId())
                .setVersionCode("" + AppUtils.getAppVersionCode())
                .setAppId("YOUR_WECHAT_APP_ID")
                .setVersion(TimeFormatUtils.getVersionName())
                .setAppVersion(AppUtils.getAppVersionName())
                .setChannelId(ChannelHelper.getChannel(App.getContext()))
                .setModel(DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel())
                .setOsVersion(DeviceUtils.getSDKVersionName())
                .setIpAddr(App.ipAddress)
                .setImei(TimeFormatUtils.getImei())
                .setUserAgent(TimeFormatUtils.getUserAgent())
                .setAndroidId(TimeFormatUtils.getAndroidId())
                .setOuId(TimeFormatUtils.getOaid());
        baseBean.setDeviceProperties(devicePropertiesBean);

        // userId is set only when UserInfo holds a non-empty id, so before login the body carries
        // whatever BaseBean holds by default.
        if (!StringUtils.isEmpty(UserInfo.getInstance().getUserId())) {
            baseBean.setUserId(UserInfo.getInstance().getUserId());
        }

        // 创建 JsonObject 并添加 BaseBean 的属性
        JsonObject existingJson = GsonUtils.getGson().toJsonTree(baseBean).getAsJsonObject();
        // A null or empty map leaves only the base fields. Each entry is written with add or
        // addProperty, which replace a base field of the same name, so a caller's "userId" entry
        // overrides the logged-in id.
        if (params != null) {
            if (!params.isEmpty()) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // Example: {"page":2,"tags":["a","b"],"x":null} gives "page":2 through the
                    // Number branch, "tags":["a","b"] through toJsonElement, and "x":null because
                    // toJsonElement turns null into JsonNull. Nested maps stay nested here, unlike
                    // mergeMapIntoJson.
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        existingJson.addProperty(entry.getKey(), value.toString());
                    } else if (value instanceof Number) {
                        existingJson.addProperty(entry.getKey(), (Number) value);
                    } else if (value instanceof Boolean) {
                        existingJson.addProperty(entry.getKey(), (Boolean) value);
                    } else if (value instanceof Character) {
                        // Character 当作单字符字符串写入
                        existingJson.addProperty(entry.getKey(), (Character) value);
                    } else {
                        existingJson.add(entry.getKey(), toJsonElement(value));
                    }
                }
            }
        }

        // The full body, device identifiers included, is logged under requestId to both AppLogger
        // and LogUtils2.log.
        AppLogger.logInfo("NetUtils:" + requestId + ":请求参数===" + existingJson);
        LogUtils2.log("NetUtils:", requestId + ":请求参数===" + existingJson);
        return existingJson;
    }

    /**
     * key is the JSON key and value the payload. With an empty key the payload is merged into the
     * top level instead of wrapped.
     */
    public static JsonObject getJsonObject(String key, Object value, int code) {
        // Delegates unchanged; code plays the role of requestId, which only appears in logs.
        return buildRequestBody(key, value, code);
    }

    public static JsonObject getJsonObject(Map<String, Object> map, int code) {
        // Map overload: identical to buildRequestParams, with nested maps kept under their keys.
        return buildRequestParams(map, code);
    }

    /**
     * Same base fields as buildRequestParams; what follows depends on whether key is empty.
     */
    public static JsonObject buildRequestBody(String key, Object params, int requestId) {
        BaseBean baseBean = new BaseBean();

        BaseBean.DevicePropertiesBean devicePropertiesBean = new BaseBean.DevicePropertiesBean()
                .setDeviceParams(TimeFormatUtils.getUniqueDeviceId())
                .setVersionCode("" + AppUtils.getAppVersionCode())
                .setAppId("YOUR_WECHAT_APP_ID")
                .setVersion(TimeFormatUtils.getVersionName())
                .setAppVersion(AppUtils.getAppVersionName())
                .setChannelId(ChannelHelper.getChannel(App.getContext()))
                .setModel(DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel())
                .setOsVersion(DeviceUtils.getSDKVersionName())
                .setIpAddr(App.ipAddress)
                .setImei(TimeFormatUtils.getImei())
                .setUserAgent(TimeFormatUtils.getUserAgent())
                .setAndroidId(TimeFormatUtils.getAndroidId())
                .setOuId(TimeFormatUtils.getOaid());
        baseBean.setDeviceProperties(devicePropertiesBean);

        if (!StringUtils.isEmpty(UserInfo.getInstance().getUserId())) {
            baseBean.setUserId(UserInfo.getInstance().getUserId());
        }

        // 创建 JsonObject 并添加 BaseBean 的属性
        JsonObject existingJson = GsonUtils.getGson().toJsonTree(baseBean).getAsJsonObject();

        // With a non-empty key, params is wrapped under it whatever its kind. For example, key "age"
        // and 18 give "age":18, and a Map or list becomes a nested object or array.
        if (!StringUtils.isEmpty(key)) {
            if (params instanceof String) {
                existingJson.addProperty(key, params.toString());
            } else if (params instanceof Number) {
                existingJson.addProperty(key, (Number) params);
            } else if (params instanceof Boolean) {
                existingJson.addProperty(key, (Boolean) params);
            } else if (params instanceof Character) {
                existingJson.addProperty(key, (Character) params);
            } else {
                // 其他类型（包含 Map、自定义对象、JsonElement 等）
                existingJson.add(key, toJsonElement(params));
            }
        } else {
            // With an empty key only maps and plain objects add anything. A Map is flattened in by
            // mergeMapIntoJson, and an object whose Gson tree is a JSON object has its fields
            // copied to the top; Strings, numbers, booleans, characters, Collections and null add
            // nothing. Example: key "" with {"roomId":5} gives "roomId":5 beside the base fields,
            // while key "" with "" gives base fields only.
            if (params instanceof Map) {
                // 递归合并 Map 到现有 JSON 中
                mergeMapIntoJson((Map<String, ?>) params, existingJson);
            } else if (params != null && !(params instanceof String) && !(params instanceof Number) &&
                    !(params instanceof Boolean) && !(params instanceof Character) && !(params instanceof Collection)) {
                // 其他类型转换为 JsonElement，是对象时合并其字段
                JsonElement element = toJsonElement(params);
                // A value whose Gson tree is not an object, such as a Java array that Gson turns
                // into a JSON array, adds nothing here.
                if (element.isJsonObject()) {
                    copyAllEntries(element.getAsJsonObject(), existingJson);
                }
            }
        }

        // The log line carries the key as well as the finished body, to AppLogger and
        // LogUtils2.log.
        AppLogger.logInfo("NetUtils:" + requestId + ":请求参数===" + key + "===" + existingJson);
        LogUtils2.log("NetUtils:", requestId + ":请求参数===" + key + "===" + existingJson);
        return existingJson;
    }

    /**
     * 递归合并 Map 到 JSON 中（同名键会被覆盖）
     */
    public static void mergeMapIntoJson(Map<String, ?> map, JsonObject json) {
        // Entries are applied in the map's iteration order, so when two entries, or a nested map
        // and an outer entry, produce the same key, the one visited last wins; base fields in json
        // can be overwritten the same way.
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String key = entry.getKey();
            Object val = entry.getValue();

            // A null value is written as JSON null rather than skipped, so the key is still
            // present in the body.
            if (val == null) {
                json.add(key, JsonNull.INSTANCE);
            } else if (val instanceof String) {
                json.addProperty(key, (String) val);
            } else if (val instanceof Number) {
                json.addProperty(key, (Number) val);
            } else if (val instanceof Boolean) {
                json.addProperty(key, (Boolean) val);
            } else if (val instanceof Character) {
                json.addProperty(key, (Character) val);
            } else if (val instanceof JSONArray || val instanceof JSONObject) {
                // org.json values stay under their key and go through toJsonElement's text
                // re-parse.
                json.add(key, toJsonElement(val));
            } else if (val instanceof Map) {
                // A nested Map is not kept under its key; its entries are merged into the same
                // object. For {"a":1,"b":{"c":2}} the result holds "a":1 and "c":2, and "b" does
                // not appear.
                mergeMapIntoJson((Map<String, ?>) val, json);
            } else if (val instanceof Collection) {
                // Collections stay under their key as Gson arrays, e.g. "ids":[1,2].
                json.add(key, GsonUtils.getGson().toJsonTree(val));
            } else {
                // 其他类型转换为 JsonElement
                JsonElement element = toJsonElement(val);
                // Other values are flattened like nested maps when Gson makes an object of them; a
                // non-object tree, such as the string Gson writes for an enum, stays under its
                // key.
                if (element.isJsonObject()) {
                    copyAllEntries(element.getAsJsonObject(), json);
                } else {
                    json.add(key, element);
                }
            }
        }
    }

    /**
     * 复制 source 中的所有条目到 target（同名键会被覆盖）
     */
    public static void copyAllEntries(JsonObject source, JsonObject target) {
        // Entries are added one by one, so a key present in both takes the source value, and
        // target keys missing from source are left as they were.
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            target.add(entry.getKey(), entry.getValue());
        }
    }

    /**
     * 基础JSON构建方法（仅含基础设备信息）
     * @param requestId 请求id，用于日志
     * @return 构建好的JsonObject
     */
    public static JsonObject buildSimpleParams(int requestId) {
        // 创建 BaseBean 并添加属性
        BaseBean baseBean = new BaseBean();

        // Unlike buildRequestParams, this set has no unique device id, IMEI, user agent, Android
        // id or OAID, and it adds the first entry of DeviceUtils.getABIs(), the device's most
        // preferred ABI.
        BaseBean.DevicePropertiesBean devicePropertiesBean = new BaseBean.DevicePropertiesBean()
                .setVersionCode("" + AppUtils.getAppVersionCode())
                .setAppId("YOUR_WECHAT_APP_ID")
                .setVersion(TimeFormatUtils.getVersionName())
                .setAppVersion(AppUtils.getAppVersionName())
                .setChannelId(ChannelHelper.getChannel(App.getContext()))
                .setModel(DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel())
                .setOsVersion(DeviceUtils.getSDKVersionName())
                .setIpAddr(App.ipAddress)
                .setAbi(DeviceUtils.getABIs()[0]);
        baseBean.setDeviceProperties(devicePropertiesBean);

        // As in the other builders, userId is added only for a non-empty id.
        if (!StringUtils.isEmpty(UserInfo.getInstance().getUserId())) {
            baseBean.setUserId(UserInfo.getInstance().getUserId());
        }

        // 创建 JsonObject 并添加 BaseBean 的属性
        JsonObject existingJson = GsonUtils.getGson().toJsonTree(baseBean).getAsJsonObject();

        // Only AppLogger receives this log; LogUtils2 is not used here.
        AppLogger.logInfo("NetUtils:" + requestId + ":请求参数 ===" + existingJson);

        // 返回构建好的JsonObject
        return existingJson;
    }

    /**
     * Builds the same fields as buildSimpleParams step for step; fetchImInfo uses this one and
     * fetchBaseInfo the other.
     */
    public static JsonObject buildDeviceParams(int requestId) {
        // 创建 BaseBean 并添加属性
        BaseBean baseBean = new BaseBean();

        BaseBean.DevicePropertiesBean devicePropertiesBean = new BaseBean.DevicePropertiesBean()
                .setVersionCode("" + AppUtils.getAppVersionCode())
                .setAppId("YOUR_WECHAT_APP_ID")
                .setVersion(TimeFormatUtils.getVersionName())
                .setAppVersion(AppUtils.getAppVersionName())
                .setChannelId(ChannelHelper.getChannel(App.getContext()))
                .setModel(DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel())
                .setOsVersion(DeviceUtils.getSDKVersionName())
                .setIpAddr(App.ipAddress)
                .setAbi(DeviceUtils.getABIs()[0]);
        baseBean.setDeviceProperties(devicePropertiesBean);

        if (!StringUtils.isEmpty(UserInfo.getInstance().getUserId())) {
            baseBean.setUserId(UserInfo.getInstance().getUserId());
        }

        // 创建 JsonObject 并添加 BaseBean 的属性
        JsonObject existingJson = GsonUtils.getGson().toJsonTree(baseBean).getAsJsonObject();

        AppLogger.logInfo("NetUtils:" + requestId + ":请求参数 ===" + existingJson);

        // 返回构建好的JsonObject
        return existingJson;
    }

    /**
     * 将各种类型数据转换为 JsonElement
     */
    public static JsonElement toJsonElement(Object value) {
        // null becomes JsonNull, so callers can add the result without a null check.
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        // An existing Gson element is returned as the same instance, so a caller that adds it to a
        // body shares it with whoever passed it in.
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        // 处理 org.json 的 JSONArray / JSONObject，直接解析为 JsonElement
        if (value instanceof JSONArray || value instanceof JSONObject) {
            // org.json types are converted through their JSON text with JsonParser, so the result
            // mirrors their content; text that fails to parse throws to the caller.
            return JsonParser.parseString(value.toString());
        }
        // 其他类型交由 Gson 转换（自定义对象/集合/Map 等）
        return GsonUtils.getGson().toJsonTree(value);
    }

    /**
     * Every JSON sender here serializes its body through this method except postUrlData, which
     * calls GsonUtils.toJson directly.
     */
    public static String toJsonString(Object value) {
        return GsonUtils.toJson(value);
    }

    /**
     * 同步执行请求并在当前线程回调结果
     */
    public static <T> void executeSync(LifecycleOwner owner, int requestId, String key, Object data, Class<T> tClass, HttpCallback<T> callback) {
        // The body is chosen by the same key and Map rule as the asynchronous senders, and the
        // request goes to the /im path.
        JsonObject jsonObject;
        if (TextUtils.isEmpty(key) && (data instanceof Map)) {
            jsonObject = buildRequestParams((Map<String, Object>) data, requestId);
        } else {
            jsonObject = buildRequestBody(key, data, requestId);
        }
        String url = ApiConfig.baseUrl + "/im/interface/v2/sdkData?requestId=" + requestId + "&a=1&b=2&action=custom";
        // No method or timeout is set on this builder, so the request uses EventTracker's
        // defaults, unlike the asynchronous /im senders.
        EventTracker getRequest = EventTracker.builder()
                .url(url)
                .body(toJsonString(jsonObject))
                .build();
        // executeSync returns the reply directly, so this thread waits for the round trip and the
        // callback then runs on it.
        EventTracker execute = PriorityComparator.getClient(owner).executeSync(getRequest);
        String responseData = execute.getBody();
        // The log is written before the retCode check, so it reads onSuccess even for a reply that
        // is about to be reported as a failure.
        AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + ":" + execute.getUrl() + "---onSuccess: " + responseData);
        // A retCode of 1 is the only value that leads to decoding; any other retCode is passed,
        // with the body, to onFailure rather than onServerFailure.
        if (execute.getRetCode() == 1) {
            if (callback != null) {
                // Decoding happens only when a callback exists, so with a null callback the body
                // is fetched and logged but never decoded.
                try {
                    BaseResponse baseResponse = GsonUtils.fromJson(responseData, BaseResponse.class);
                    T data1 = GsonUtils.fromJson(responseData, tClass);
                    if (baseResponse.getResultCode() == 0) {
                        callback.onSuccess(data1);
                    } else {
                        callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(-10000, "");
                }
            }

        }else{
            if (callback != null) {
                callback.onFailure(execute.getRetCode(), execute.getBody());
            }
        }
    }

    /**
     * Same as postEmptyTypedSimple with BaseResponse as the type; base fields only, /live path.
     */
    public static void postBaseResponseNoParams(Object owner, int requestId, HttpCallback<BaseResponse> callback) {
        postEmptyTyped(owner, requestId, "", "", BaseResponse.class, callback);
    }

    /**
     * url is a path appended to ApiConfig.baseUrl, e.g. "/x/y" becomes baseUrl + "/x/y", and no
     * requestId query is added. -1 goes to the body builders as requestId, which they use only in
     * their log lines.
     */
    public static <T> void postUrlData(Object owner, String url, String key, Object data, Class<T> tClass, HttpCallback<T> callback) {
        JsonObject jsonObject;
        if (TextUtils.isEmpty(key) && (data instanceof Map)) {
            jsonObject = buildRequestParams((Map<String, Object>) data, -1);
        } else {
            jsonObject = buildRequestBody(key, data, -1);
        }
        // 创建 HTTP 请求
        EventTracker request = EventTracker.builder()
                .url(ApiConfig.baseUrl + url)
                .body(GsonUtils.toJson(jsonObject))
                .build();
        // 获取对应的 HTTP 客户端并发送请求
        PriorityComparator.getClient(owner).call(request, new ChatTipHideCallback() {
            @Override
            public void onResponse(EventTracker response) throws IOException {
                String body = response.getBody();
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + body);
                }
                // An empty or null body returns at once, and the callback gets no call of any kind
                // for this request.
                if (StringUtils.isEmpty(body)) return;
                try {
                    BaseResponse base = GsonUtils.fromJson(body, BaseResponse.class);
                    T data = GsonUtils.fromJson(body, tClass);
                    // The null check on base covers a body that decodes to null before its result
                    // code is read.
                    if (base != null && base.getResultCode() == 0) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    } else {
                        callback.onFailure(base.getResultCode(), base.getResultInfo());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(-10000, "");
                }
            }

            @Override
            public void onFailure(EventTracker response) throws IOException {
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + "---onFailure: " + response.getBody());
                }
                ToastUtil.toastShortMessage(response.getBody());
                // As in most senders, client-reported failures reach onServerFailure after a toast
                // of the body.
                if (callback != null) {
                    callback.onServerFailure(response.getRetCode(), response.getBody());
                }
            }
        });
    }

    /**
     * Unlike the first-load fetchers, the cache is read on every call and keyed by the caller's
     * cacheKey rather than the user id; for requestId 5 and cacheKey "42" the key is
     * "sp_user_info_cache542".
     */
    public static <T> void fetchUserInfoCached(Object owner, String cacheKey, int requestId, String key, Object data, Class<T> tClass, HttpCallback<T> callback) {
        JsonObject jsonObject;
        if (TextUtils.isEmpty(key) && (data instanceof Map)) {
            jsonObject = buildRequestParams((Map<String, Object>) data, requestId);
        } else {
            jsonObject = buildRequestBody(key, data, requestId);
        }
        String keyCache = "sp_user_info_cache";
        // 先获取缓存
        String spValue = CacheDoubleStaticUtils.getString(keyCache + requestId + cacheKey);
        // The cached copy is delivered synchronously before the request is built, so callers see
        // old data first and fresh data after.
        if (!StringUtils.isEmpty(spValue) && callback != null) {
            try {
                T cacheData = GsonUtils.fromJson(spValue, tClass);
                callback.onCacheSuccess(cacheData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 创建HTTP请求
        EventTracker getRequest = EventTracker.builder()
                .url(ApiConfig.baseUrl + "/interface/v2/sdkData?requestId=" + requestId + "&a=1&b=2&action=custom")
                .body(toJsonString(jsonObject))
                .build();

        // 获取对应的 HTTP 客户端并发送请求
        PriorityComparator.getClient(owner).call(getRequest, new ChatTipHideCallback() {
            @Override
            public void onResponse(EventTracker response) throws IOException {
                String responseData = response.getBody();
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                    LogUtils2.record("NetUtils:", owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                }

                try {
                    // 解析响应数据
                    BaseResponse baseResponse = GsonUtils.fromJson(responseData, BaseResponse.class);
                    T result = GsonUtils.fromJson(responseData, tClass);
                    // Only a zero result code refreshes the cache; putCacheEntry takes the value
                    // first and the prefix second, the reverse of putUserCacheEntry's order.
                    if (baseResponse.getResultCode() == 0) {
                        // 缓存
                        NetUtils.putCacheEntry(responseData, keyCache, requestId, cacheKey);
                        // 成功回调
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } else {
                        // 业务失败回调
                        if (callback != null) {
                            callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // 解析异常回调
                    callback.onFailure(-10000, "");
                }
            }

            @Override
            public void onFailure(EventTracker response) throws IOException {
                // Logs carry retCode and HTTP status to both AppLogger and LogUtils2.record.
                AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + "---onFailure: " + response.getBody() + "--RetCode--" + response.getRetCode() + "--code--" + response.getStatusCode());
                LogUtils2.record("NetUtils:", owner.getClass().getSimpleName() + "---onFailure: " + response.getBody() + "--RetCode--" + response.getRetCode() + "--code--" + response.getStatusCode());
                // 网络失败或超时提示
                ToastUtil.toastShortMessage(response.getBody());
                if (callback != null) {
                    // 服务器失败回调
                    callback.onServerFailure(response.getRetCode(), response.getBody());
                }
            }
        });
    }

    /**
     * Same as fetchUserInfoCached but on the /chat path with the chat prefix, logging only to
     * AppLogger.
     */
    public static <T> void fetchChatInfoCached(Object owner, String cacheKey, int requestId, String key, Object params, Class<T> clazz, HttpCallback<T> callback) {
        JsonObject jsonObject;
        if (TextUtils.isEmpty(key) && (params instanceof Map)) {
            jsonObject = buildRequestParams((Map<String, Object>) params, requestId);
        } else {
            jsonObject = buildRequestBody(key, params, requestId);
        }
        // For requestId 3 and cacheKey "peer42" the key reads "sp_chat_info_cache3peer42", read
        // here and rewritten after a zero result code.
        String keyCache = "sp_chat_info_cache";
        // 先获取缓存
        String spValue = CacheDoubleStaticUtils.getString(keyCache + requestId + cacheKey);
        if (!StringUtils.isEmpty(spValue) && callback != null) {
            try {
                T cacheData = GsonUtils.fromJson(spValue, clazz);
                callback.onCacheSuccess(cacheData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 创建HTTP请求
        EventTracker getRequest = EventTracker.builder()
                .url(ApiConfig.baseUrl + "/chat/interface/v2/sdkData?requestId=" + requestId + "&a=1&b=2&action=custom")
                .body(toJsonString(jsonObject))
                .build();

        // 获取对应的 HTTP 客户端并发送请求
        PriorityComparator.getClient(owner).call(getRequest, new ChatTipHideCallback() {
            @Override
            public void onResponse(EventTracker response) throws IOException {
                String responseData = response.getBody();
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                }

                try {
                    // 解析响应数据
                    BaseResponse baseResponse = GsonUtils.fromJson(responseData, BaseResponse.class);
                    T data = GsonUtils.fromJson(responseData, clazz);
                    // A zero code stores the raw reply under the same prefix, requestId and
                    // cacheKey as the read above.
                    if (baseResponse.getResultCode() == 0) {
                        // 缓存
                        NetUtils.putCacheEntry(responseData, keyCache, requestId, cacheKey);
                        // 成功回调
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    } else {
                        // 业务失败回调
                        if (callback != null) {
                            callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // 解析异常回调
                    callback.onFailure(-10000, "");
                }
            }

            @Override
            public void onFailure(EventTracker response) throws IOException {
                AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + "---onFailure: " + response.getBody());
                // 网络失败或超时提示
                ToastUtil.toastShortMessage(response.getBody());
                if (callback != null) {
                    // 服务器失败回调
                    callback.onServerFailure(response.getRetCode(), response.getBody());
                }
            }
        });
    }

    /**
     * The caller supplies the cache prefix, but the key still ends in the current user id, and the
     * cache is read on every call before the /live request is sent. A zero result code writes the
     * raw reply back under the same prefix through putUserCacheEntry.
     */
    public static <T> void fetchLiveDataCached(Object owner, int requestId, String key, Object params, String keyCache, Class<T> clazz, HttpCallback<T> callback) {
        JsonObject jsonObject;
        if (TextUtils.isEmpty(key) && (params instanceof Map)) {
            jsonObject = buildRequestParams((Map<String, Object>) params, requestId);
        } else {
            jsonObject = buildRequestBody(key, params, requestId);
        }
        // 先获取缓存
        String spValue = CacheDoubleStaticUtils.getString(keyCache + requestId + UserInfo.getInstance().getUserId());
        if (!StringUtils.isEmpty(spValue) && callback != null) {
            try {
                T cacheData = GsonUtils.fromJson(spValue, clazz);
                callback.onCacheSuccess(cacheData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String url = ApiConfig.baseUrl + "/live/interface/v2/sdkData?requestId=" + requestId + "&a=1&b=2&action=custom";
        // 创建HTTP请求
        EventTracker getRequest = EventTracker.builder()
                .url(url)
                .method(1)
                .body(toJsonString(jsonObject))
                .timeout(0L, TimeUnit.SECONDS)
                .build();

        // 获取对应的 HTTP 客户端并发送请求
        PriorityComparator.getClient(owner).execute(getRequest, new ChatTipHideCallback() {
            @Override
            public void onResponse(EventTracker response) throws IOException {
                String responseData = response.getBody();
                if (owner != null) {
                    AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + ":" + response.getUrl() + "---onSuccess: " + responseData);
                }

                try {
                    // 解析响应数据
                    BaseResponse baseResponse = GsonUtils.fromJson(responseData, BaseResponse.class);
                    T data = GsonUtils.fromJson(responseData, clazz);

                    // The write uses the user id current when the background task runs, which
                    // matches the read key only while the same user stays logged in.
                    if (baseResponse.getResultCode() == 0) {
                        // 缓存
                        NetUtils.putUserCacheEntry(keyCache, responseData, requestId);
                        // 成功回调
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    } else {
                        // 业务失败回调
                        if (callback != null) {
                            callback.onFailure(baseResponse.getResultCode(), baseResponse.getResultInfo());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // 解析异常回调
                    callback.onFailure(-10000, "");
                }
            }

            @Override
            public void onFailure(EventTracker response) throws IOException {
                AppLogger.logInfo("NetUtils:" + owner.getClass().getSimpleName() + "---onFailure: " + response.getBody() + "--RetCode--" + response.getRetCode() + "--code--" + response.getStatusCode());
                // 网络失败或超时提示
                if (!"getDialParams".equals(owner.toString())) {
                    ToastUtil.toastShortMessage(response.getBody());
                }
                if (callback != null) {
                    // 服务器失败回调
                    callback.onServerFailure(response.getRetCode(), response.getBody());
                }
            }
        });
    }

    /**
     * Writes on a cached-pool background thread and returns at once; nothing reports completion,
     * so a read right after the call may still return the old value.
     */
    public static void putCacheForKey(String value, String keyPrefix, int requestId, String cacheKey) {
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // The key is prefix, requestId and cacheKey joined with no separator, the same
                // form the cached fetchers read.
                CacheDoubleStaticUtils.put(keyPrefix + requestId + cacheKey, value);
                return null;
            }

            // Left empty because the task returns null and its result has no use.
            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    /**
     * Argument order is value, prefix, requestId, cacheKey, matching putCacheForKey.
     */
    public static void putCacheEntry(String value, String keyPrefix, int requestId, String cacheKey) {
        putCacheForKey(value, keyPrefix, requestId, cacheKey);
    }

    /**
     * Argument order is prefix, value, requestId, which differs from putCacheEntry; swapped
     * arguments would file the prefix text under a key built from the reply.
     */
    public static void putUserCacheEntry(String keyPrefix, String value, int requestId) {
        putUserCache(keyPrefix, value, requestId);
    }

    public static void putUserCache(String keyPrefix, String value, int requestId) {
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // The user id is read when the background task runs, not when the reply arrived,
                // so the entry is filed under whoever is logged in at that moment.
                CacheDoubleStaticUtils.put(keyPrefix + requestId + UserInfo.getInstance().getUserId(), value);
                return null;
            }

            // Left empty; the write has no result to act on.
            @Override
            public void onSuccess(Object result) {

            }
        });
    }
}
