/*
 * Contract for a file cache addressed by CacheKey3, with a delete, a load, a fetch that takes a
 * FileFilter2 path predicate, and a Factory that creates instances.
 */
package app.core;

import java.io.File;

/**
 * 文件缓存
 * */
public interface FileCache {

    void deleteFile(CacheKey3 key);

    /**
     * 加载已经缓存的文件。
     */
    File loadFile(CacheKey3 key);

    /**
     * 获取指定Key的文件。
     *
     * @param key    获取文件所使用的键。
     */
    void fetchFile(CacheKey3 key, FileFilter2 filter);


    interface FileFilter2{
        boolean accept(File path);
    }


    interface Factory {
        FileCache create();
    }
}
