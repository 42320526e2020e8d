/*
 * Uploads local files to Tencent COS and returns CDN addresses for them. One shared instance
 * builds a CosXmlService at construction from a saved host format and a credential cached for the
 * current user. Each upload method first asks the CosCredentialProvider for a credential and
 * passes it back through updateCredential. It then creates a TransferManager and one upload task
 * per file. Result listeners turn the SDK's access URL into a CDN URL with toCdnUrl and report
 * through CosUploadListener (progress plus a caller-supplied UUID) or UploadResultCallback (one
 * URL or a list).
 */
package com.zy.gamapp.manager;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.App;
import com.zy.gamapp.model.CosCredential;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamlib.base.ktx.AppUtils2;
import com.zyxd.data.AppDataProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 腾讯cos上传管理器
 */
public class CosUploadManager2 {

    public static final String secretId = AppDataProvider.getInstance().getSecretId();
    public static final String secretKey = AppDataProvider.getInstance().getSecretKey();

    /**
     * Built once by initCosService and shared by every TransferManager the upload methods create,
     * so all uploads use the region, host format and credential provider chosen at that time.
     */
    public CosXmlService cosXmlService;
    public CosCredentialProvider credentialProvider;
    /**
     * Starting credential, read from the user's preferences or set to an empty placeholder; the
     * provider is created around it and later gets fresher values through updateCredential.
     */
    public CosCredential credential;

    public String toCdnUrl(String url) {
        LogUtils.e("cdn===" + url);
        // indexOf returns -1 when ".com" is missing and 0 only when the URL starts with it, so the
        // "com/" split runs only when ".com" appears after at least one character.
        if (url.indexOf(".com") > 0) {
            return config.ApiConfig.getCdnUrl() + "/" + url.split("com/")[1];
        } else {
            return config.ApiConfig.getCdnUrl() + "/" + url.split("cn/")[1];
        }
    }

    /**
     * Runs from the constructor, so it reads both preference stores when the singleton is first
     * touched. Calling it again rebuilds the service and the provider from whatever is stored at
     * that moment.
     */
    public void initCosService() {
        String regionStr = SPUtils.getInstance().getString("sp_url_cos_source_head");
        CosXmlServiceConfig serviceConfig;
        // With no saved host format, the SDK's default host for the ap-guangzhou region is used
        // over HTTPS.
        if (StringUtils.isEmpty(regionStr)) {
            serviceConfig = new CosXmlServiceConfig.Builder()
                    .setRegion("ap-guangzhou")
                    .isHttps(true).builder();
        } else {
            // A saved host format replaces the default endpoint, and "Host" is left out of the
            // signed headers so the request still signs while it goes to a custom host.
            serviceConfig = new CosXmlServiceConfig.Builder()
                    .setRegion("ap-guangzhou")
                    .isHttps(true)
                    .setHostFormat(regionStr)
                    .addNoSignHeaders("Host")
                    .builder();
        }
        // Credentials are kept in a preference file named after the user id, so each user has a
        // separate cache. The value is JSON that Gson maps onto CosCredential.
        String credentialStr = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getString("sp_cos_credential");
        if (!TextUtils.isEmpty(credentialStr)) {
            credential = GsonUtils.fromJson(credentialStr, CosCredential.class);
        } else {
            // Placeholder with empty strings and -1 numbers, used when nothing is cached. The
            // provider then starts from this value instead of null.
            credential = new CosCredential("", "", "", "", -1, -1);
        }
        credentialProvider = new CosCredentialProvider(credential);
        cosXmlService = new CosXmlService(App.getContext()
                , serviceConfig
                , credentialProvider);
    }

    /**
     * 上传监听
     */
    public interface CosUploadListener {
        void onProgress(long progress, long max);

        /**
         * 上传成功回调
         */
        void onSuccess3(String url, String uuid);

        /**
         * 上传失败回调
         */
        void onFail2(String uuid);
    }


    /**
     * cos 上传回调
     */
    public interface UploadResultCallback {
        void cosUploadSuccess(String fileUrl);

        void cosUploadSuccess(List<String> fileUrls);

        void cosUploadFail();
    }

    /**
     * Delegates to the holder class, whose static field is created the first time the holder is
     * initialized, and that JVM class initialization happens only once.
     */
    public static CosUploadManager2 getInstance() {
        return CosUploadManager2.InstanceHolder.getInstance();
    }


    public static class InstanceHolder {
        public static final CosUploadManager2 INSTANCE = new CosUploadManager2();

        public static CosUploadManager2 getInstance() {
            return INSTANCE;
        }
    }


    /**
     * The constructor is public, so other instances can be made, and each one builds its own
     * service and provider.
     */
    public CosUploadManager2() {
        initCosService();

    }

    /**
     * Nothing is uploaded until the credential request succeeds. A credential failure and an
     * upload failure both end in onFail2 with the same UUID, so the caller sees one failure path.
     */
    public void uploadFileWithProgress(File file, final UUID uuid, final com.zy.gamapp.manager.CosUploadManager2.CosUploadListener listener) {

        credentialProvider.requestCredential(new CosCredentialProvider.CredentialCallback() {
            @Override
            public void onSuccess2(CosCredential credential, boolean refreshed) {
                credentialProvider.updateCredential(credential, refreshed);
                String bucket = credential.getBucket();
                TransferConfig transferConfig = new TransferConfig.Builder().build();
                //初始化 TransferManager
                TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

                // The object key is "/userUpload/<uuid>_<userId>". For example, UUID u for user 42
                // gives "/userUpload/u_42", so the caller's UUID decides the key.
                String cosPath = "/userUpload/" + uuid + "_" + UserInfo.getInstance().getUserId();
                // 上传文件
                COSXMLUploadTask cosxmlTcUploadTask = transferManager.upload(bucket,
                        cosPath,
                        file.getAbsolutePath(),
                        null);
                //设置上传进度回调
                cosxmlTcUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long progress, long max) {
                        if (listener != null) {
                            listener.onProgress(progress, max);
                        }

                    }
                });
                //设置返回结果回调
                cosxmlTcUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        // Cast so that accessUrl can be read. The listener is attached to a
                        // COSXMLUploadTask, whose results have this type.
                        COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;

                        //得到文件访问地址
                        AppLogger.logInfo("cos 上传成功回调：" + result);
                        if (listener != null) {
                            listener.onSuccess3(toCdnUrl(cOSXMLUploadTaskResult.accessUrl), uuid.toString());
                        }

                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                        Log.i("CosManager", "CosManager request == " + request);

                        // The client exception is logged when present; otherwise the service
                        // exception is logged.
                        if (exception != null) {// 如果客户端抛异常,记录本地错误日志
                            exception.printStackTrace();
                            Log.i("CosManager", "CosManager clientException == " + exception.toString());

                        } else {//服务端返回异常信息
                            serviceException.printStackTrace();
                            Log.i("CosManager", "CosManager serviceException == " + serviceException.toString());
                        }
                        // Only service-side errors show a toast with the server's message;
                        // client-side errors are logged and reported through onFail2 alone.
                        if (serviceException != null) {
                            ToastUtil.toastShortMessage("上传失败error:" + serviceException.getErrorMessage());
                        }
                        if (listener != null) {
                            listener.onFail2(uuid.toString());
                        }
                    }
                });

                //设置任务状态回调
                cosxmlTcUploadTask.setTransferStateListener(new TransferStateListener() {
                    @Override
                    public void onStateChanged(TransferState state) {
                    }
                });
            }

            @Override
            public void onFailure2() {
                if (listener != null) {
                    listener.onFail2(uuid.toString());
                }
            }
        });
    }


    /**
     * 上传多个文件
     *
     * @param files    上传集合文件
     * @param callback 回调
     */
    public void uploadFiles(final List<File> files, final UploadResultCallback callback) {
        credentialProvider.requestCredential(new CosCredentialProvider.CredentialCallback() {
            @Override
            public void onSuccess2(CosCredential credential, boolean refreshed) {
                credentialProvider.updateCredential(credential, refreshed);
                String bucket = credential.getBucket();
                // Shared by every result listener in the loop and used both as the output and as
                // the completion counter. The URLs appear in the order the uploads finish, not the
                // order of files.
                final List<String> list = new ArrayList<>();

                for (File file : files) {
                    TransferConfig transferConfig = new TransferConfig.Builder().build();

                    //初始化 TransferManager
                    TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
                    // Each file gets its own random UUID in its key, so files in the same batch
                    // never share a path.
                    String cosPath = "/userUpload/" + UUID.randomUUID() + "_" + UserInfo.getInstance().getUserId();

                    COSXMLUploadTask cosxmlTcUploadTask = transferManager.upload(bucket, cosPath, file.getAbsolutePath(), null);

                    cosxmlTcUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                        @Override
                        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                            COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                            //得到文件访问地址
                            //并添加到集合
                            final boolean allDone;
                            // The add and the size check happen under one lock, so only the
                            // listener that adds the last URL sees allDone as true. With 3 files,
                            // the third success makes the size 3, and the callback fires once.
                            synchronized (list) {
                                list.add(toCdnUrl(cOSXMLUploadTaskResult.accessUrl));
                                allDone = files.size() == list.size();
                            }
                            // With an empty file list the loop never runs, so no success or
                            // failure callback fires. After any failure the size cannot reach
                            // files.size(), so the list callback does not fire.
                            if (allDone) {
                                if (callback != null) {
                                    callback.cosUploadSuccess(list);
                                }
                            }

                        }

                        @Override
                        public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                            if (exception != null) {// 如果客户端抛异常,记录本地错误日志
                                exception.printStackTrace();
                            } else {//服务端返回异常信息
                                serviceException.printStackTrace();
                            }
                            if (serviceException != null) {
                                ToastUtil.toastShortMessage("上传失败error:" + serviceException.getErrorMessage());
                            }
                            // Runs once for each file that fails, so one batch can report
                            // cosUploadFail more than once.
                            if (callback != null) {
                                callback.cosUploadFail();
                            }
                        }
                    });

                }

            }

            @Override
            public void onFailure2() {
                if (callback != null) {
                    callback.cosUploadFail();
                }
            }
        });

    }

    /**
     * Same flow as uploadFiles, with the same shared list and completion check, but keys go under
     * "/userUpload/gif/" with a random id and keep the file's extension.
     */
    public void uploadGifFiles(final List<File> files, final UploadResultCallback callback) {
        credentialProvider.requestCredential(new CosCredentialProvider.CredentialCallback() {
            @Override
            public void onSuccess2(CosCredential credential, boolean refreshed) {
                credentialProvider.updateCredential(credential, refreshed);
                String bucket = credential.getBucket();
                final List<String> list = new ArrayList<>();

                for (File file : files) {
                    TransferConfig transferConfig = new TransferConfig.Builder().build();

                    //初始化 TransferManager
                    TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
                    // No user id is added here; the key is the random id plus the extension only.
                    StringBuilder builder = new StringBuilder("/userUpload/gif/" + AppUtils2.randomUuid());
                    String suffix = FileUtils.getFileExtension(file.getAbsolutePath());
                    // Adds the dot only when the extension lacks one. For example, "a.gif" gives
                    // "gif", so ".gif" is appended; a file with no extension gets a key with no
                    // suffix.
                    if (!TextUtils.isEmpty(suffix)) {
                        if (suffix.startsWith(".")) {
                            builder.append(suffix);
                        } else {
                            builder.append(".");
                            builder.append(suffix);
                        }
                    }


                    COSXMLUploadTask cosxmlTcUploadTask = transferManager.upload(bucket, builder.toString(), file.getAbsolutePath(), null);

                    cosxmlTcUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                        @Override
                        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                            COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                            //得到文件访问地址
                            //并添加到集合
                            final boolean allDone;
                            synchronized (list) {
                                list.add(toCdnUrl(cOSXMLUploadTaskResult.accessUrl));
                                allDone = files.size() == list.size();
                            }
                            if (allDone) {
                                if (callback != null) {
                                    callback.cosUploadSuccess(list);
                                }
                            }

                        }

                        @Override
                        public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                            if (exception != null) {// 如果客户端抛异常,记录本地错误日志
                                exception.printStackTrace();
                            } else {//服务端返回异常信息
                                serviceException.printStackTrace();
                            }
                            if (serviceException != null) {
                                ToastUtil.toastShortMessage("上传失败error:" + serviceException.getErrorMessage());
                            }
                            if (callback != null) {
                                callback.cosUploadFail();
                            }
                        }
                    });

                }

            }

            @Override
            public void onFailure2() {
                if (callback != null) {
                    callback.cosUploadFail();
                }
            }
        });

    }

    /**
     * 上传单个文件
     *
     * @param file     上传的文件
     * @param callback 回调
     */
    public void uploadFile(File file, final UploadResultCallback callback) {
        credentialProvider.requestCredential(new CosCredentialProvider.CredentialCallback() {
            @Override
            public void onSuccess2(CosCredential credential, boolean refreshed) {
                credentialProvider.updateCredential(credential, refreshed);

                String bucket = "YOUR_BUCKET_NAME-YOUR_APPID";
                TransferConfig transferConfig = new TransferConfig.Builder().build();

                //初始化 TransferManager
                TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
                String cosPath = "/userUpload/" + UUID.randomUUID() + "_" + UserInfo.getInstance().getUserId();

                COSXMLUploadTask cosxmlTcUploadTask = transferManager.upload(bucket,
                        cosPath,
                        file.getAbsolutePath(),
                        null);

                // Progress events are received and dropped; only the final result reaches the
                // callback.
                cosxmlTcUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long progress, long max) {

                    }
                });

                cosxmlTcUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {

                        COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;

                        AppLogger.logInfo("cos 上传成功回调：" + result);
                        if (callback != null) {
                            callback.cosUploadSuccess(toCdnUrl(cOSXMLUploadTaskResult.accessUrl));//这个是上传文件的路径
                        }
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                        AppLogger.logInfo("CosManager request == " + request);

                        // Both exceptions are checked on their own here, so each one present is
                        // logged. The toast still shows only for service errors.
                        if (exception != null) {// 如果客户端抛异常,记录本地错误日志
                            exception.printStackTrace();
                            AppLogger.logInfo("CosManager clientException == " + exception.toString());
                        }
                        if (serviceException != null) {//服务端返回异常信息
                            serviceException.printStackTrace();
                            AppLogger.logInfo("CosManager serviceException == " + serviceException.toString());

                            ToastUtil.toastShortMessage("上传失败error:" + serviceException.getErrorMessage());
                        }
                        if (callback != null) {
                            callback.cosUploadFail();
                        }
                    }
                });

                //设置任务状态回调
                cosxmlTcUploadTask.setTransferStateListener(new TransferStateListener() {
                    @Override
                    public void onStateChanged(TransferState state) {
                    }
                });

            }

            @Override
            public void onFailure2() {
                if (callback != null) {
                    callback.cosUploadFail();
                }
            }
        });

    }
}
