package com.dallevex.mtp.http;

import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.core.HandlerExecutor2;

/**
 * 磁盘缓存：每个 key 一个文件（目录为空时放在应用缓存目录下的 http_cache）
 */
public class FileCache {
    public static final String DEFAULT_CACHE_DIR = "http_cache";

    /**
     * 读写磁盘缓存的线程
     */
    public static final HandlerExecutor2 executor = new HandlerExecutor2("mtp_file_cache");

    public static synchronized Cache.Entry read(String cacheDir, String key) {
        File file = fileOf(cacheDir, key);
        if (file == null || !file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            Cache.Entry entry = new Cache.Entry();
            entry.data = new byte[in.readInt()];
            in.readFully(entry.data);
            entry.refreshTime = in.readLong();
            entry.expireTime = in.readLong();
            return entry;
        } catch (IOException e) {
            MTPApi.LOGGER.error("FileCache", "read cache " + key + " failed", e);
            file.delete();
            return null;
        }
    }

    /**
     * entry 为 null 时删除缓存
     */
    public static synchronized void write(String cacheDir, String key, Cache.Entry entry) {
        File file = fileOf(cacheDir, key);
        if (file == null) {
            return;
        }
        if (entry == null || entry.data == null) {
            file.delete();
            return;
        }
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(entry.data.length);
            out.write(entry.data);
            out.writeLong(entry.refreshTime);
            out.writeLong(entry.expireTime);
        } catch (IOException e) {
            MTPApi.LOGGER.error("FileCache", "write cache " + key + " failed", e);
            file.delete();
        }
    }

    /**
     * 在缓存线程写入
     */
    public static void update(final String cacheDir, final String key, final Cache.Entry entry) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                write(cacheDir, key, entry);
            }
        });
    }

    private static File fileOf(String cacheDir, String key) {
        if (key == null) {
            return null;
        }
        File dir = !TextUtils.isEmpty(cacheDir) ? new File(cacheDir)
                : MTPApi.CONTEXT != null ? new File(MTPApi.CONTEXT.getApplicationContext().getCacheDir(), DEFAULT_CACHE_DIR) : null;
        return dir == null ? null : new File(dir, md5(key));
    }

    private static String md5(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(key.hashCode());
        }
    }
}
