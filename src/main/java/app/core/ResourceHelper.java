/*
 * Process-wide helper for downloading and locating an extension's resource files. The cache work
 * is done by the ResourceManager that the registry returns for the ExtMain, the endpoint and an
 * optional directory key. Download calls build a cache key from url and md5, using the encrypted
 * key type when an encrypt key is given. They then ask that manager whether the file is cached and
 * either report success at once with the cached path or enqueue a download. The static URL helpers
 * derive file names and extensions without touching any cache.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.dallevex.kiwi.hyext.impl.res.CommonRequestCacheKey;
import com.dallevex.kiwi.hyext.impl.res.EncryptCommonRequestCacheKey;
import com.dallevex.kiwi.hyext.impl.res.ExtMainGlobalKey;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

import java.io.File;

public final class ResourceHelper {

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first used; the JVM's class initialisation makes this
         * happen once.
         */
        public static final ResourceHelper INSTANCE = new ResourceHelper();

        public static ResourceHelper getInstance() {
            return INSTANCE;
        }
    }

    public ResourceHelper() {

    }

    public static ResourceHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 异步下载资源文件
     */
    public void downloadResource(@NonNull ExtMain extMain, @NonNull ExtComEndpoint streamerEndpoint, String url, String md5, FileRequestListener<RequestCacheKey<?>> handler) {
        // No directory key, so the manager for null directoryKey is used.
        downloadResource(extMain, streamerEndpoint, url, md5, null, handler);
    }

    /**
     * 异步下载资源文件
     */
    public void downloadResource(@NonNull ExtMain extMain, @NonNull ExtComEndpoint streamerEndpoint, String url, String md5, String directoryKey, FileRequestListener<RequestCacheKey<?>> handler) {
        // No encrypt key or iv, so a plain CommonRequestCacheKey is built, and unEncrypt is passed
        // as true.
        downloadResource(extMain, streamerEndpoint, null, null, url, md5, directoryKey, true, handler);
    }

    /**
     * 异步下载资源文件，已存在时直接回调成功
     */
    public void downloadResource(@NonNull ExtMain extMain, @NonNull ExtComEndpoint streamerEndpoint, String encryptKey, String encryptIv, String url, String md5, String directoryKey, boolean unEncrypt, FileRequestListener<RequestCacheKey<?>> handler) {
        ResourceManager resourceManagerIntf = getResourceManager(extMain, streamerEndpoint, directoryKey);
        // The encrypted key type is chosen only for a non-empty encryptKey; encryptIv alone does
        // not switch it.
        RequestCacheKey<String> cacheKey = !TextUtils.isEmpty(encryptKey) ? new EncryptCommonRequestCacheKey(encryptKey, encryptIv, url, md5) : new CommonRequestCacheKey(url, md5);
        // The existence check and the download both use the manager keyed by directoryKey.
        CacheQueryResult stateHolder = resourceManagerIntf.query(cacheKey);
        // On a hit the listener is called at once with a File built from the query's title. With a
        // null handler, nothing is reported.
        if (stateHolder.enabled) {
            if (handler != null) {
                handler.onSuccess(cacheKey, new File(stateHolder.title));
            }
        } else {
            // On a miss the download is handed to the manager with the same key and handler.
            resourceManagerIntf.enqueue(cacheKey, true, unEncrypt, handler);
        }
    }

    /**
     * 获取资源在本地的地址
     */
    public String getResourcePath(@NonNull ExtMain extMain, @NonNull ExtComEndpoint streamerEndpoint, String url, String md5) {
        getResourceManager(extMain, streamerEndpoint);
        CommonRequestCacheKey cacheKey = new CommonRequestCacheKey(url, md5);
        // Looks up with a plain key in the manager for a null directory key; it returns whatever
        // title the query gives.
        return getResourceManager(extMain, streamerEndpoint).query(cacheKey).title;
    }

    /**
     * 检查对应资源是否存在
     */
    public String isResourceExists(@NonNull ExtMain extMain, @NonNull ExtComEndpoint streamerEndpoint, String url, String md5) {
        // Returns checkExistsSync's String, not a boolean, from the manager for a null directory
        // key.
        return getResourceManager(extMain, streamerEndpoint).checkExistsSync(url, md5);
    }

    /**
     * 检查对应资源是否存在
     */
    public String isResourceExists(@NonNull ExtMain extMain, @NonNull ExtComEndpoint streamerEndpoint, String url, String md5, String directoryKey) {
        return getResourceManager(extMain, streamerEndpoint, directoryKey).checkExistsSync(url, md5);
    }

    /**
     * 删除本地的资源
     */
    public boolean removeResource(@NonNull ExtMain extMain, @NonNull ExtComEndpoint streamerEndpoint, String url) {
        return getResourceManager(extMain, streamerEndpoint).deleteFile(url);
    }

    @NonNull
    public ResourceManager getResourceManager(@NonNull ExtMain extMain, @NonNull ExtComEndpoint streamerEndpoint) {
        return getResourceManager(extMain, streamerEndpoint, null);
    }

    @NonNull
    public ResourceManager getResourceManager(@NonNull ExtMain extMain, @NonNull ExtComEndpoint streamerEndpoint, String directoryKey) {
        // Each call goes back to the registry; this class keeps no managers of its own.
        return ResourceManagerRegistry.get(ExtMainGlobalKey.create(extMain, streamerEndpoint, directoryKey));
    }

    /**
     * 根据 url生成对应的保存文件名
     */
    public static String getFileNameFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int lastQuestionIndex = url.lastIndexOf("?");
        // A "?" at index 0 is not treated as a query and is left in place.
        if (lastQuestionIndex > 0) {
            url = url.substring(0, lastQuestionIndex);
        }
        int lastSlashIndex = url.lastIndexOf("/");
        if (lastSlashIndex >= 0 && url.length() != lastSlashIndex + 1) {
            return url.substring(lastSlashIndex + 1);
        }
        return "";
    }

    /**
     * 提取url的文件格式名称，例如 .png .mp4
     */
    public static String getFileExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String fileName = getFileNameFromUrl(url);
        if (!TextUtils.isEmpty(fileName)) {
            int index = fileName.lastIndexOf(".");
            // Returns the extension with its dot: "b.png" gives ".png". ".hidden" (dot at index 0)
            // and "b." (nothing after the dot) give "".
            if (index > 0 && fileName.length() > index + 1) {
                return fileName.substring(index);
            }
        }
        return "";
    }

    /**
     * 根据本地的zip文件，拿到解压后的目录，该目录一定在相同目录下
     */
    public String getUnzipPath(File file) {
        if(file == null){
            return "";
        }
        String fileName = file.getName();
        if (!TextUtils.isEmpty(fileName)) {
            int index = fileName.lastIndexOf(".");
            if (index > 0) {
                fileName = fileName.substring(0,index);
            }
        }
        // Appends "unzip" with no separator: "/d/res.zip" gives "/d/resunzip". With no parent,
        // File uses the name alone, giving a relative path.
        return new File(file.getParent(),fileName+"unzip").getPath();
    }


}
