/*
 * Builds paths under a named folder inside the app's internal files directory. The folder and one
 * chosen subfolder are created on demand before a path is returned.
 */
package app.core;

import com.duowan.ark.ArkValue;

import java.io.File;
import java.security.NoSuchAlgorithmException;

public class CacheDirectory {
    public String dirName;

    public CacheDirectory(String moduleName) {
        dirName = moduleName;
    }

    public final String getDirectory() {
        File dir = new File(ArkValue.gContext.getFilesDir(), dirName);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * getDirectory runs first, so the parent already exists when mkdir creates this single level.
     */
    public String getSubDirectory(String subDir) {
        String dirName = getDirectory() + File.separator + subDir;
        File file = new File(dirName);
        if (!file.exists()) {
            file.mkdir();
        }
        return dirName;
    }

    public String getFilePath(String subDir, String fileName) {
        String dirName = getSubDirectory(subDir);
        return dirName + File.separator + fileName;
    }

    /**
     * The returned name is the MD5 of content's bytes, so equal content maps to the same path. If
     * MD5 is unavailable, the stack trace is printed and an empty string is returned.
     */
    public String getHashedFilePath(String subDir, String fileName, String content) {
        String dirName = getSubDirectory(subDir);
        try {
            String hashedName = Md5Utils2.getMD5(content.getBytes());
            return dirName + File.separator + hashedName;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }

    }

}
