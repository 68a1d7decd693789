package com.renmenia.browser.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for the upgrade download; relative directories are taken under the external
 * storage root.
 */
public class FileUtils {

    private static final int BUFFER_SIZE = 8 * 1024;

    public boolean exists(String absolutePath) {
        return new File(absolutePath).exists();
    }

    public boolean delete(File file) {
        return file.delete();
    }

    /**
     * Writes the whole stream to &lt;external storage root&gt;/dirName/fileName, creating the
     * directories. Returns the file, or null when the stream is null or writing fails.
     */
    public File saveStream(String dirName, String fileName, InputStream input) {
        if (input == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            output.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
