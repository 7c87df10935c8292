/*
 * Lists a directory's entry names in sorted order and rewrites each in place as an absolute path:
 * the directory's absolute path, then the separator, then the name.
 */
package app.core;

import android.text.TextUtils;

import java.io.File;
import java.util.Arrays;

public class FileListUtil {

    public static String[] listFilesWithAbsolutePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        final File dir = new File(path);
        String[] fileNames = null;
        if (dir.exists() && dir.isDirectory()) {
            fileNames = dir.list();
        }
        // An empty path, a missing or non-directory path, an unlistable directory and an empty
        // directory all give null, never an empty array.
        if (fileNames == null || fileNames.length <= 0) {
            return null;
        }
        Arrays.sort(fileNames);
        for (int i = 0; i < fileNames.length; i++) {
            String fileAbsolutePathName = dir.getAbsolutePath()
                    + File.separator
                    + SafeArrays.getString(fileNames, i, "");
            SafeArrays.set(fileNames, i, fileAbsolutePathName);
        }
        return fileNames;
    }
}
