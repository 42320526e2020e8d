/*
 * Lets the user pick a date, defaulting to today, and gathers that day's log files from several
 * folders under the app's external files directory. The files are zipped into
 * android_log_<yyyyMMdd>.zip and uploaded through CosUploadManager to the "client-log" folder.
 * After a successful upload the collected source files and the archive are deleted. Collection
 * runs on the calling thread in uploadLog. Zipping and uploading run on AsyncTask's executor, and
 * deletion runs there too.
 */
package com.zy.gamapp.ui.mine.web;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.base.ThrottledClickListener;
import com.zy.gamapp.databinding.UploadImLogDataBinding;
import com.zy.gamapp.dialogs.BottomDatePickerDialog;
import com.zy.gamapp.helper.LogFileHelper;
import com.zy.gamapp.manager.CosUploadManager;
import com.zy.gamapp.utils.DateUtils;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.utils.AudioPathUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class UploadIMLogActivity extends BaseActivity<UploadImLogDataBinding, BasePresenter> {
    public static String TAG = "UploadIMLogActivity";
    public BottomDatePickerDialog datePickerDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_im_log;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initClickListeners();
        binding.include.toolbarTitle.setText("上传日志");
        // The yyyy-MM-dd form is what uploadLog expects: it strips hyphens for yyyyMMdd file names
        // and swaps them for underscores when matching LogUtils files.
        String dateString = DateUtils.formatMillis(new Date().getTime(), "yyyy-MM-dd");
        binding.dateTv.setText(dateString);
    }

    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.choose_date_fl) {
            showDatePicker();
        } else if (id == R.id.toolbar_back_all) {
            finish();
        } else if (id == R.id.upload_btn) {
            uploadLog();
        }
    }

    //初始化事件
    public final void initClickListeners() {
        // All three throttled listeners funnel into onViewClick, which dispatches by view id.
        findViewById(R.id.toolbar_back_all).setOnClickListener(new ThrottledClickListener(this::onBackClicked));
        findViewById(R.id.choose_date_fl).setOnClickListener(new ThrottledClickListener(this::onChooseDateClicked));
        findViewById(R.id.upload_btn).setOnClickListener(new ThrottledClickListener(this::onUploadClicked));
    }

    //点击返回
    private void onBackClicked(View view) {
        onViewClick(view);
    }

    //点击选择日期
    private void onChooseDateClicked(View view) {
        onViewClick(view);
    }
    //点击上传
    private void onUploadClicked(View view) {
        onViewClick(view);
    }

    public void uploadLog(){
        this.showLoading();
        String dateText = binding.dateTv.getText().toString();
        // A yyyy-MM-dd label becomes yyyyMMdd, the form used in the imsdk, liteav, business-log
        // and archive names.
        String date = dateText.replaceAll("-", "");

        // 腾讯IM日志路径
        File onixLogDirectory = this.getExternalFilesDir("");
        String imsdkLogPath = onixLogDirectory.getPath() + File.separator + "log/tencent/imsdk/" + String.format("imsdk_C_%s.xlog",date);

        List<String> zegoV2SdkFiles = AudioPathUtils.getFileNamesByDate(onixLogDirectory.getPath() + File.separator + "log/liteav/", date);

        //象信SDK日志
        String XIANGXINSDK = onixLogDirectory.getPath() + File.separator + "log/xiangxin/face/";

        //象信SDK日志压缩后的文件路径
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The face-log archive is named after today's date, not the chosen one. It sits in the
        // folder it zips, which is why it is removed from the file list below.
        File desFile_xiangxinsdk = new File(onixLogDirectory.getPath() + File.separator + "log/xiangxin/face/" + TimeUtils.getNowString(format) + ".zip");

        List<File> logfile_xiangxinsdk = FileUtils.listFilesInDir(XIANGXINSDK);
        if (logfile_xiangxinsdk != null) {
            // File.remove compares by path, so the archive's own entry is dropped and it is not
            // zipped into itself.
            logfile_xiangxinsdk.remove(desFile_xiangxinsdk);
        }
        // Any previous archive is deleted and recreated before zipping. On IOException the partial
        // archive is deleted so the exists() check below skips it.
        try {
            if (desFile_xiangxinsdk.exists()) {
                desFile_xiangxinsdk.delete();
                desFile_xiangxinsdk.createNewFile();
                for (int i = 0 ; i < logfile_xiangxinsdk.size(); i++){
                    LogUtils.e("faceLog :",logfile_xiangxinsdk.get(i).getPath() + "  faceLogs.get(i):" + logfile_xiangxinsdk.get(i).length());
                }
                ZipUtils.zipFiles(logfile_xiangxinsdk,desFile_xiangxinsdk);
            } else {
                desFile_xiangxinsdk.createNewFile();
                ZipUtils.zipFiles(logfile_xiangxinsdk,desFile_xiangxinsdk);
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "face log zip error:" + e.getMessage());
            desFile_xiangxinsdk.delete();
        }
        LogUtils.e("faceLog:",XIANGXINSDK);


        File operateFile = null;
        List<File> logFiles = LogUtils.getLogFiles();
        LogFileHelper.getInstance().processLogFiles(logFiles);
        for (File file : logFiles) {
            String fis = file.getName();
            // LogUtils log names are matched on the yyyy_MM_dd form, and only the first match is
            // used.
            if (fis.contains(dateText.replaceAll("-", "_"))) {
                LogUtils.e("operateFile:",file.getName());
                operateFile = file;
                break;
            }
        }

        File imsdkFile = new File(imsdkLogPath);

        // The business log is looked up by the compact yyyyMMdd date.
        File onixBusinessLogFile = LogFileHelper.getInstance().getLogFile(date);
        ArrayList<File> fileList = new ArrayList<>();

        // Each candidate is added only if it exists on disk, so missing logs shrink the archive
        // instead of failing the zip.
        if (imsdkFile.exists()) {
            fileList.add(imsdkFile);
        }

        if (null != operateFile && operateFile.exists()) {
            fileList.add(operateFile);
        }

        if (null != onixBusinessLogFile && onixBusinessLogFile.exists()) {
            fileList.add(onixBusinessLogFile);
        }

        if (desFile_xiangxinsdk.exists()) {
            fileList.add(desFile_xiangxinsdk);
        }

        File externalFilesDir = getExternalFilesDir("");
        if (externalFilesDir != null) {
            // zegoavlog files are taken from the top of the directory whatever their date. Only
            // non-empty ones are added.
            File[] zegoAvFiles = externalFilesDir.listFiles((dir, name) -> isZegoAvLogFile(dir, name));
            if (zegoAvFiles != null && zegoAvFiles.length > 0) {
                for (File zegoAv : zegoAvFiles) {
                    if (zegoAv.exists() && zegoAv.length() > 0) {
                        fileList.add(zegoAv);
                    }
                }
            }
        }

        // The archive is recreated empty for each upload. An IOException here is only printed, and
        // zipping still proceeds.
        File desFile = new File(onixLogDirectory.getPath() + File.separator + "log" + File.separator + String.format("android_log_%s.zip", date));
        try {
            if (desFile.getParent() != null && !desFile.getParentFile().exists()) {
                desFile.getParentFile().mkdirs();
            }
            if (desFile.exists()) {
                desFile.delete();
            }
            desFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // liteav names for the date come from AudioPathUtils. Only files that exist and are
        // non-empty are added.
        for (String sdkOnixFile : zegoV2SdkFiles) {
            File sdkFile = new File(onixLogDirectory.getPath() + File.separator + "log/liteav/" + sdkOnixFile);
            if (sdkFile.exists() && sdkFile.length() > 0) {
                fileList.add(sdkFile);
            }
        }

        // Zipping and uploading run off the calling thread. fileList and desFile are not touched
        // again here after this hand-off.
        AsyncTask.execute(() -> zipAndUpload(fileList,desFile,date));
    }

    /**
     * On success, cleanup runs only after the upload reports success. Any exception while zipping
     * or starting the upload shows a failure toast and closes the screen.
     */
    private void zipAndUpload(ArrayList<File> filList, File desFile, String date){
        try {
            ZipUtils.zipFiles(filList, desFile);
            uploadZip(desFile, date, ()-> deleteFilesAsync(filList, desFile));
        } catch (Exception e) {
            LogUtils.e(TAG, "zip error:" + e.getMessage());
            ToastUtils.showShort("日志上传失败");
            finish();
        }
    }

    /**
     * Deletes every collected log and the archive, so the day's logs are gone locally after a
     * successful upload. Exceptions are printed and stop further deletes.
     */
    public static void deleteFiles(ArrayList<File> files, File deleteFile) {
        try {
            for (int i = 0; i < files.size(); i++) {
                FileUtils.delete(files.get(i));
            }
            FileUtils.delete(deleteFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteFilesAsync(ArrayList<File> files, File deleteFile) {
        AsyncTask.execute(()->{
            deleteFiles(files, deleteFile);
        });
    }

    /**
     * Only the name prefix matters. The directory argument is ignored.
     */
    public static boolean isZegoAvLogFile(File dir, String name) {
        return name.startsWith("zegoavlog");
    }

    public void showDatePicker() {
        if (datePickerDialog != null) {
            datePickerDialog = null;
        }

        GregorianCalendar calendar = (GregorianCalendar) GregorianCalendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added before passing the month to the dialog.
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DAY_OF_MONTH);

        // A new dialog is built on every open. The chosen date comes back through setDateText into
        // dateTv, which uploadLog reads.
        datePickerDialog = new BottomDatePickerDialog(this, this::setDateText);
        datePickerDialog.setDefaultYear(year);
        datePickerDialog.setDefaultDay(date);
        datePickerDialog.setDefaultMonth(month);
        datePickerDialog.setDaysOffset(6);
        datePickerDialog.show();
    }

    private void setDateText(String t) {
        binding.dateTv.setText(t);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UploadIMLogActivity.class);
        context.startActivity(intent);
    }

    public final void uploadZip(File file, String date, Runnable action) {
        CosUploadManager.UploadBuilder builder = new CosUploadManager.UploadBuilder();
        // The remote name is prefixed with the current user id, giving
        // <userId>_android_log_<yyyyMMdd>.zip.
        builder.setFolder("client-log").addFile(file, String.format("%s_android_log_%s.zip", UserInfo.getInstance().getUserId(), date));
        builder.setCallback(new CosUploadManager.UploadCallback() {
            @Override
            public void cosUploadFail() {
                // On failure the loading indicator is hidden and a toast shown. The screen stays
                // open and no files are deleted.
                hideLoading();
                ToastUtil.toastShortMessage("日志似乎不存在，请重新尝试或选择异常的其他日期");
            }

            @Override
            public void cosUploadSuccess(List<String> cosPathList) {
                hideLoading();
                // The toast is posted to the UI thread. The activity is finished before the delete
                // action runs.
                ThreadUtils.runOnUiThread(this::showUploadSuccessToast);
                finish();
                if (action != null) {
                    action.run();
                }
            }
            private void showUploadSuccessToast() {
                Toast.makeText(UploadIMLogActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
            }
        });
        builder.build2().upload2();
    }
}
