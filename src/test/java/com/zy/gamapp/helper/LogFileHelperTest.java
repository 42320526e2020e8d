/*
 * Writes three LogUtils-style files under the cache's logs folder, two from different processes on
 * one day and one from the next day, then checks that processLogFiles merges them per day.
 * getLogFile returns a day's merged file, or null for a day with no logs.
 */
package com.zy.gamapp.helper;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

/**
 * The log upload's business log: each process's LogUtils file of a day ends up in that day's file.
 */
@RunWith(RobolectricTestRunner.class)
public class LogFileHelperTest {

    @Test
    public void joinsTheDaysLogFiles() {
        Application app = RuntimeEnvironment.getApplication();
        // FileIOUtils needs Utils initialized with the application first.
        Utils.init(app);
        File dir = new File(app.getCacheDir(), "logs");
        File main = new File(dir, "util_2024_05_01_com.cy.yuetian.txt");
        File push = new File(dir, "util_2024_05_01_com.cy.yuetian:push.txt");
        File other = new File(dir, "util_2024_05_02_com.cy.yuetian.txt");
        FileIOUtils.writeFileFromString(main, "main line");
        FileIOUtils.writeFileFromString(push, "push line");
        FileIOUtils.writeFileFromString(other, "next day");

        // All three files go in together; grouping must separate the days by the date in the name.
        LogFileHelper.getInstance().processLogFiles(Arrays.asList(main, push, other));

        String day = FileIOUtils.readFile2String(LogFileHelper.getInstance().getLogFile("20240501"));
        assertTrue(day.contains("main line") && day.contains("push line") && !day.contains("next day"));
        assertTrue(FileIOUtils.readFile2String(LogFileHelper.getInstance().getLogFile("20240502")).contains("next day"));
        // There is no source file for the 3rd, so no merged file exists.
        assertNull(LogFileHelper.getInstance().getLogFile("20240503"));
    }
}
