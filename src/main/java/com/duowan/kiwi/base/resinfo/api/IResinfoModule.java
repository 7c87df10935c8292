/*
 * Contract of the resource module. It loads density-scaled bitmaps asynchronously through
 * LoaderBitmapCallBack, builds frame animations, and downloads ResDownloadItem resources singly or
 * in batches with an IResDownLoader.DownloadResListener. It also reports whether an item's files
 * exist and where they lie after unzipping. The lookups return File objects under the item's unzip
 * directory, so a caller can download an item, then check readiness and resolve child files by
 * name.
 */
package com.duowan.kiwi.base.resinfo.api;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Collection;
import java.util.List;

public interface IResinfoModule {
    int DEFAULT_MAX_PROP_FRAME = 10;

    /**
     * The result arrives through callBack rather than a return value, and callBack must not be
     * null.
     */
    void getDensityBitmap(File bitmap, int defaultScaleSize, @NonNull LoaderBitmapCallBack<Bitmap> callBack);

    void getDensityBitmapList(List<File> files, int defaultScaleSize, @NonNull LoaderBitmapCallBack<List<Bitmap>> callBack);

    AnimationDrawable createResFrameDrawable(Bitmap frame);

    /**
     * 下载功能属性
     *
     * @param resDownloadItem 表示该功能对应的资源信息
     * @param downloadListener  下载进度回调，回调与调用都是UI线程
     *                          如果不关心进度回调，可以传null;
     */
    <T extends ResDownloadItem> void downloadResItem(T resDownloadItem, IResDownLoader.DownloadResListener<T> downloadListener);


     /**
      * 下载多个资源
      */
    <T extends ResDownloadItem> void downloadResItem(Collection<T> resDownLoadItems,
                                                     IResDownLoader.DownloadResListener<T> downloadResListener);

    /**
     * 判断某个功能是否已就绪可直接使用
     *
     * @param resDownloadItem 表示该功能对应的资源信息
     * @return true 为这个功能可以用
     */
    boolean isResItemExist(ResDownloadItem resDownloadItem);

    /**
     * 判断某个功能是否已就绪可直接使用
     *
     * @param resDownloadItem 表示该功能对应的资源信息
     * @param isCheckHash     如果为true,会对里面的文件进行hashcode值校验。相当耗时
     * @return 解压缩后的文件夹对应
     */
    @Nullable
    File isResItemExistAndUseFollow(ResDownloadItem resDownloadItem, boolean isCheckHash);

    /**
     * 判断某个普通资源是否存在
     *
     * @param resDownloadItem 表示该资源对应的资源信息
     */
    @NonNull
    Pair<Boolean, File> isNormalResItemExist(ResDownloadItem resDownloadItem);

    /**
     * 获取某个功能解压缩后的文件夹
     *
     * @param resDownloadItem 表示该功能对应的资源信息
     */
    @NonNull
    File getResItemUnzipFileDir(ResDownloadItem resDownloadItem, boolean isRmExist);

    /**
     * 获取某个功能解压缩后的文件夹下面的某个文件或者文件夹
     *
     * @param resDownloadItem 表示该功能对应的资源信息
     * @param name            要获取的文件或者文件夹的名字，不能为null
     * @return 解压缩后的文件夹对应的名字文件或者文件夹的文件对象
     */
    @NonNull
    File getResItemUnzipFileChild(ResDownloadItem resDownloadItem, @NonNull String name);

    /**
     * Plural form of getResItemUnzipFileChild that takes a list of names; the result is annotated
     * never null.
     */
    @NonNull
    List<File> getResItemUnzipFileChildren(ResDownloadItem resDownloadItem, @NonNull List<String> listName, boolean flag);

    /**
     * Unlike getResItemUnzipFileChild this may return null, so callers must check the result.
     */
    @Nullable
    File getResItemUnzipFileChildAndCheckExist(ResDownloadItem resDownloadItem, @NonNull String name);

    /**
     * Builds an AnimationDrawable from the item's files, using a config name and the full frame
     * count.
     */
    AnimationDrawable getFrameDrawable(ResDownloadItem resDownloadItem, String propConfigName, int fullFrameCount);

    /**
     * 获取不带_count的解压缩文件夹
     */
    @NonNull
    File getResItemUnzipFileDirNoCount(ResDownloadItem resDownloadItem);

    /**
     * 根据URL获取对应道具存储在SDCard的文件名
     */
    @Deprecated
    String getEncodeFileNameFromUrl(String url);

    /**
     * 注意，真正存入sdcard的时候，使用时用 getFileDirPath() + name, 不要使用URLUtil.getFileNameFromUrl(url)
     */
    String getEncodeFileNameFromUrlNew(String url);

    /**
     * As the note on getEncodeFileNameFromUrlNew says, this path is the prefix to join with an
     * encoded name when writing to storage.
     */
    String getFileDirPath();

    String getExternalDirPath(String type);

    /**
     * Single-method callback, so it can be given as a lambda.
     */
    interface LoaderBitmapCallBack<T> {
        void onResult(T t);
    }
}
