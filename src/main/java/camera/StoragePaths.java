/*
 * Builds absolute paths to app storage directories. Only getZenteTecDir creates its directory if
 * it is missing, and the two files-dir getters return paths that end with a separator.
 */
package camera;

import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;
import com.zy.gamapp.App;

import java.io.File;

public class StoragePaths {
    public static String getZenteTecDir() {
        File resultDir;
        // On API 30 and above, the folder sits in the app-specific external directory. On Q and
        // below, it sits in the shared external storage root.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            resultDir = new File(App.getContext().getExternalFilesDir(null), "ZenteTec");
        } else {
            resultDir = new File(Environment.getExternalStorageDirectory(), "ZenteTec");
        }
        if (!resultDir.exists()) {
            // The mkdirs result is ignored, so the returned path may name a directory that does
            // not exist.
            resultDir.mkdirs();
        }
        return resultDir.getAbsolutePath();
    }

    public static String getFilesPath() {
        return Utils.getApp().getFilesDir() + File.separator;
    }

    public static String getAppFilesPath() {
        return App.getContext().getFilesDir().getAbsolutePath() + File.separator;
    }
}
