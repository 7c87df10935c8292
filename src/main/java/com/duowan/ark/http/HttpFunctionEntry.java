package com.duowan.ark.http;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import app.core.HandlerExecutor2;

/**
 * 请求结果的磁盘缓存：每个 key 一个文件（目录为空时放在应用缓存目录下的 http_cache）
 */
public class HttpFunctionEntry {
    public static final String TAG = "HttpFunctionEntry";
    public static final String DEFAULT_CACHE_DIR = "http_cache";

    /**
     * 读写磁盘缓存的线程
     */
    public static final HandlerExecutor2 sCacheHandlerExecutor = new HandlerExecutor2("http_function_cache");

    public static synchronized Cache.Entry getCache(String cacheDir, String key) {
        File file = fileOf(cacheDir, key);
        if (file == null || !file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            Cache.Entry entry = new Cache.Entry();
            entry.data = new byte[in.readInt()];
            in.readFully(entry.data);
            entry.etag = in.readBoolean() ? in.readUTF() : null;
            entry.serverDate = in.readLong();
            entry.lastModified = in.readLong();
            entry.ttl = in.readLong();
            entry.softTtl = in.readLong();
            int headers = in.readInt();
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < headers; i++) {
                map.put(in.readUTF(), in.readUTF());
            }
            entry.responseHeaders = map;
            return entry;
        } catch (IOException e) {
            KLog.error(TAG, "read cache " + key + " failed", e);
            file.delete();
            return null;
        }
    }

    /**
     * entry 为 null 时删除缓存
     */
    public static synchronized void setCache(String cacheDir, String key, Cache.Entry entry) {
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
            out.writeBoolean(entry.etag != null);
            if (entry.etag != null) {
                out.writeUTF(entry.etag);
            }
            out.writeLong(entry.serverDate);
            out.writeLong(entry.lastModified);
            out.writeLong(entry.ttl);
            out.writeLong(entry.softTtl);
            Map<String, String> headers = entry.responseHeaders;
            out.writeInt(headers == null ? 0 : headers.size());
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    out.writeUTF(header.getKey());
                    out.writeUTF(header.getValue() == null ? "" : header.getValue());
                }
            }
        } catch (IOException e) {
            KLog.error(TAG, "write cache " + key + " failed", e);
            file.delete();
        }
    }

    public static void setDiscCacheAsync(final String cacheDir, final String key, final Cache.Entry entry) {
        sCacheHandlerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                setCache(cacheDir, key, entry);
            }
        });
    }

    private static File fileOf(String cacheDir, String key) {
        if (key == null) {
            return null;
        }
        File dir = !TextUtils.isEmpty(cacheDir) ? new File(cacheDir)
                : ArkValue.gContext != null ? new File(ArkValue.gContext.getCacheDir(), DEFAULT_CACHE_DIR) : null;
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
