package com.renmenia.browser.download.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's storage volumes: their mount points, the primary (internal) one first, and the
 * state of each as an Environment.MEDIA_* value.
 */
public class StorageVolumes {
    private static final String APP_FILES_DIR = "/Android/data/";
    private static StorageVolumes instance;
    private Context context;

    private StorageVolumes(Context context) {
        this.context = context;
    }

    public static synchronized StorageVolumes getInstance(Context context) {
        if (instance == null) {
            instance = new StorageVolumes(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Each volume holds the app's files folder at <mount point>/Android/data/<package>/files, so
     * the mount point is the part before "/Android/data/". Volumes that are not available give
     * no entry.
     */
    public String[] getVolumePaths() {
        List<String> paths = new ArrayList<String>();
        File[] dirs = context.getExternalFilesDirs(null);
        for (File dir : dirs) {
            if (dir == null) {
                continue;
            }
            String path = dir.getAbsolutePath();
            int end = path.indexOf(APP_FILES_DIR);
            paths.add(end > 0 ? path.substring(0, end) : path);
        }
        return paths.toArray(new String[paths.size()]);
    }

    public String getVolumeState(String path) {
        return Environment.getStorageState(new File(path));
    }
}
