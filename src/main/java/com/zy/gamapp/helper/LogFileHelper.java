package com.zy.gamapp.helper;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The day's business log that goes with a log upload: LogUtils writes one file per day and
 * process ("util_2024_05_01_com.app.txt"); processLogFiles joins each day's files into one
 * file, log/business/business_yyyyMMdd.log under the app's external files, which getLogFile reads.
 */
public class LogFileHelper {

    /** The day in a LogUtils file name, written yyyy_MM_dd. */
    private static final Pattern DAY = Pattern.compile("(\\d{4})_(\\d{2})_(\\d{2})");

    private static volatile LogFileHelper instance;

    public static LogFileHelper getInstance() {
        if (instance == null) {
            synchronized (LogFileHelper.class) {
                if (instance == null) {
                    instance = new LogFileHelper();
                }
            }
        }
        return instance;
    }

    private File getLogDir() {
        File base = Utils.getApp().getExternalFilesDir("");
        if (base == null) {
            base = Utils.getApp().getFilesDir();
        }
        return new File(base, "log" + File.separator + "business");
    }

    /**
     * Joins the given LogUtils files day by day (in list order) into the day's business log,
     * which is written anew each time.
     */
    public void processLogFiles(List<File> logFiles) {
        if (logFiles == null || logFiles.isEmpty()) {
            return;
        }
        Map<String, List<File>> byDay = new LinkedHashMap<>();
        for (File file : logFiles) {
            Matcher m = DAY.matcher(file.getName());
            if (!file.isFile() || !m.find()) {
                continue;
            }
            String day = m.group(1) + m.group(2) + m.group(3);
            List<File> files = byDay.get(day);
            if (files == null) {
                files = new ArrayList<>();
                byDay.put(day, files);
            }
            files.add(file);
        }
        for (Map.Entry<String, List<File>> entry : byDay.entrySet()) {
            File out = new File(getLogDir(), "business_" + entry.getKey() + ".log");
            boolean append = false;
            for (File file : entry.getValue()) {
                String header = "===== " + file.getName() + " =====\n";
                FileIOUtils.writeFileFromString(out, header, append);
                append = true;
                String text = FileIOUtils.readFile2String(file);
                if (text != null) {
                    FileIOUtils.writeFileFromString(out, text + "\n", true);
                }
            }
        }
    }

    /**
     * The business log of the day (yyyyMMdd), or null when processLogFiles made none for it.
     */
    public File getLogFile(String date) {
        File file = new File(getLogDir(), "business_" + date + ".log");
        return file.exists() ? file : null;
    }
}
