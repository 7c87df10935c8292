package app.core;

import androidx.annotation.NonNull;

import com.velvator.android.comet.CacheKey;

import java.util.List;

public interface CacheStorage {

    /**
     * 获取缓存文件列表
     * @return 缓存文件
     */
    List<CacheEntry> getFiles();

    /**
     * Turns a url and key into a cache location string.
     */
    String resolve(String url, String key);

    /**
     * 检查缓存
     * @param key 缓存key
     * @return 缓存的数据
     */
    CacheQueryResult query(@NonNull CacheKey<?> key);

    /**
     * 检查缓存
     * @param key 缓存key
     * @return 缓存的数据
     */
    @Deprecated
    String query(String key);

    /**
     * 删除缓存
     * @param key 缓存key
     */
    boolean delete(String key);

    /**
     * Returns whether the entry for the key was updated.
     */
    boolean update(@NonNull CacheKey<?> key);
}
