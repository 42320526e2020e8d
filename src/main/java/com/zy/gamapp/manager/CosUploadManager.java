/*
 * The builder gathers matching lists of files and names, and build2 hands copies of them to a
 * manager. upload2 first gets a credential from CosUploadManager2's provider and stores it there.
 * It then starts one transfer task per file into that credential's bucket. The tasks report back
 * independently, and they share a counter, a list of finished paths and a failure flag, which
 * decide when the callback hears of success or failure.
 */
package com.zy.gamapp.manager;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.zy.gamapp.model.CosCredential;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Uploads a set of files under one folder, each under the name the caller gives it (the client
 * log upload: "client-log/<userId>_android_log_<date>.zip"), with CosUploadManager2's service and
 * credential. Built with UploadBuilder.
 */
public class CosUploadManager {

    /**
     * Called once: with the cos paths of all files after the last one is stored, or on the first
     * failure (also when there is no file or no credential).
     */
    public interface UploadCallback {
        void cosUploadSuccess(List<String> cosPathList);

        void cosUploadFail();
    }

    public static class UploadBuilder {
        private String folder = "";
        private final List<File> files = new ArrayList<>();
        private final List<String> names = new ArrayList<>();
        private UploadCallback callback;

        public UploadBuilder setFolder(String folder) {
            // A null folder becomes empty so that cosPathOf can test it with isEmpty instead of
            // failing.
            this.folder = folder == null ? "" : folder;
            return this;
        }

        /**
         * files and names are matching lists: the name at index i is used for the file at index i.
         * Neither value is checked here.
         */
        public UploadBuilder addFile(File file, String name) {
            files.add(file);
            names.add(name);
            return this;
        }

        public UploadBuilder setCallback(UploadCallback callback) {
            this.callback = callback;
            return this;
        }

        public CosUploadManager build2() {
            return new CosUploadManager(folder, files, names, callback);
        }
    }

    private final String folder;
    private final List<File> files;
    private final List<String> names;
    private final UploadCallback callback;

    private CosUploadManager(String folder, List<File> files, List<String> names, UploadCallback callback) {
        this.folder = folder;
        // The lists are copied, so files added to the builder after build2 do not change this
        // upload.
        this.files = new ArrayList<>(files);
        this.names = new ArrayList<>(names);
        this.callback = callback;
    }

    /**
     * With folder "client-log" and name "a.zip" the path is "/client-log/a.zip"; with an empty
     * folder it is "/a.zip".
     */
    private String cosPathOf(int index) {
        return folder.isEmpty() ? "/" + names.get(index) : "/" + folder + "/" + names.get(index);
    }

    public void upload2() {
        // With no files no task would start and no listener would ever run, so failure is reported
        // at once instead.
        if (files.isEmpty()) {
            fail();
            return;
        }
        CosUploadManager2 manager = CosUploadManager2.getInstance();
        manager.credentialProvider.requestCredential(new CosCredentialProvider.CredentialCallback() {
            @Override
            public void onSuccess2(CosCredential credential, boolean refreshed) {
                // The credential is held before any task starts, and a refreshed one is also
                // stored for the user.
                manager.credentialProvider.updateCredential(credential, refreshed);
                TransferManager transferManager = new TransferManager(manager.cosXmlService, new TransferConfig.Builder().build());
                // Paths are added as tasks succeed, so the list follows completion order, which
                // can differ from the order the files were added.
                List<String> done = Collections.synchronizedList(new ArrayList<>());
                AtomicInteger count = new AtomicInteger();
                AtomicBoolean failed = new AtomicBoolean(false);
                for (int i = 0; i < files.size(); i++) {
                    String cosPath = cosPathOf(i);
                    COSXMLUploadTask task = transferManager.upload(credential.getBucket(), cosPath, files.get(i).getAbsolutePath(), null);
                    task.setCosXmlResultListener(new CosXmlResultListener() {
                        @Override
                        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                            done.add(cosPath);
                            // Success is reported only by the task whose success brings the count
                            // to the number of files. With 3 files, the third success to arrive
                            // reports, and only if no task has failed.
                            if (count.incrementAndGet() == files.size() && !failed.get() && callback != null) {
                                callback.cosUploadSuccess(new ArrayList<>(done));
                            }
                        }

                        @Override
                        public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                            LogUtils.e("CosUploadManager", "upload " + cosPath + " failed: "
                                    + (exception != null ? exception : serviceException));
                            // compareAndSet lets only the first failing task call fail, however
                            // many tasks fail.
                            if (failed.compareAndSet(false, true)) {
                                fail();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure2() {
                fail();
            }
        });
    }

    private void fail() {
        if (callback != null) {
            callback.cosUploadFail();
        }
    }
}
