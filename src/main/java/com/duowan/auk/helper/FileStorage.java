package com.duowan.auk.helper;

import com.duowan.ark.ArkValue;

import java.io.File;

/**
 * 应用存储根目录
 */
public class FileStorage {

    public enum Location {
        SDCard
    }

    private static final FileStorage sInstance = new FileStorage();

    public static FileStorage getInstance() {
        return sInstance;
    }

    /**
     * SDCard：应用在外部存储上的目录，外部存储不可用时为null
     */
    public File getRootDir(Location location) {
        if (ArkValue.gContext == null) {
            return null;
        }
        return ArkValue.gContext.getExternalFilesDir(null);
    }
}
