package com.dallevex.mtp.utils;

import com.dallevex.mtp.api.MTPApi;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class IOUtils {

    public static void closeSilent(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // 关闭失败不影响调用方
            }
        }
    }

    public static String readString(File file) throws IOException {
        return new String(FileUtils.fileToByteArray(file), StandardCharsets.UTF_8);
    }

    public static boolean removeFile(File file, boolean recursive) {
        return recursive ? FileUtils.removeDirOrFile(file) : file.delete();
    }

    /**
     * 缓存文件 dir/key.suffix
     */
    public static File getFile(File dir, String key, String suffix) {
        File file = new File(dir, key + "." + suffix);
        return file.exists() ? file : null;
    }

    /**
     * 写失败返回 false
     */
    public static boolean writeBytes(File dir, String key, byte[] data, String suffix) {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, key + "." + suffix))) {
            out.write(data);
            return true;
        } catch (IOException e) {
            MTPApi.LOGGER.error("IOUtils", e);
            return false;
        }
    }

    /**
     * 读失败返回 null
     */
    public static byte[] readBytes(File dir, String key, String suffix) {
        try {
            return FileUtils.fileToByteArray(new File(dir, key + "." + suffix));
        } catch (IOException e) {
            MTPApi.LOGGER.error("IOUtils", e);
            return null;
        }
    }
}
