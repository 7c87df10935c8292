/*
 * Downloads a widget extension zip with OkGo, unpacks it into the extension's folder, and reports
 * progress, failure and success through the base loader's handler runnables. doJob clears any old
 * folder first, then downloadZipFile saves the zip into that same folder as data.zip. On success
 * the zip is extracted in place, deleted, and doActionAfterSuccess runs. The loader adds itself to
 * the shared InstanceHolder when it starts and removes itself in doActionAfterUpdateStatus or
 * doActionAfterFailure. doJob reads widget and extension, which only the two-argument constructor
 * sets.
 */
package app.core;

import com.duowan.auk.util.L;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.downloader.AbstractLoader;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AiWidgetDownloadLoader extends AbstractLoader {

    public AiWidgetExtensionBean extension;
    public AiWidget widget;

    public AiWidgetDownloadLoader(LoaderTask task) {
        super(task);
    }

    /**
     * Passes null to the base and builds the task entity here instead, because the save path can
     * only be computed from widget and extension.
     */
    public AiWidgetDownloadLoader(final AiWidget widget, final AiWidgetExtensionBean extension) {
        super(null);
        this.extension = extension;
        this.widget = widget;
        final String saveFilePath = AIWidgetFileUtil.getAIWidgetExtensionFilePath(widget, extension);
        final LoaderTask.Builder builder = new LoaderTask.Builder();
        builder.setSavePath(saveFilePath);
        mTaskEntity = builder.build();
    }


    @Override
    public void doJob() {
        super.doJob();
        isRunning = true;
        // Registered with the shared holder for the length of the download;
        // doActionAfterUpdateStatus and doActionAfterFailure remove it again.
        InstanceHolder.getInstance().add(this);

        String filePath = AIWidgetFileUtil.getAIWidgetExtensionFilePath(widget, extension);

        File file = new File(filePath);
        // Clearing the folder first keeps files from an earlier extraction from mixing with the
        // new ones; the zip is then written into this same folder.
        if (file.exists()) {
            deleteRecursively(file);
        }
        L.info("EffectsExtensionDownloader", "start download zip " + extension.getExtFileUrl());
        downloadZipFile(extension.getExtFileUrl(), filePath, "data.zip");
    }

    public final void downloadZipFile(String url, String filePath, String fileName) {
        // Tagging the request with this loader lets OkGo find or cancel it by tag.
        GetRequest request = OkGoClient.get(url).tag(this);
        request.execute(new FileCallback(filePath, fileName) {
            @Override
            public void downloadProgress(Progress progress) {
                // progress.fraction runs from 0 to 1, so mProgress is a percentage; for example
                // 0.42 gives 42.
                mProgress = 100 * progress.fraction;//获取进度信息
                handleProgress();
            }

            @Override
            public void onSuccess(Response<File> response) {
                try {
                    File zip = response.body();//下载文件的本地路径
                    // Extraction runs on the callback thread before success is reported, so any
                    // exception from unZipFolder, including an entry rejected by resolveEntry,
                    // ends in handleError instead.
                    unZipFolder(zip.getAbsolutePath(), filePath);
                    // The archive sits inside the output folder, so it is removed once its
                    // contents are out.
                    zip.delete();
                    doActionAfterSuccess();
                } catch (Exception e) {
                    handleError();
                    L.error("EffectsExtensionDownloader", "start download zip error " + e);
                }
            }

            @Override
            public void onError(Response<File> response) {
                handleError();
                L.error("EffectsExtensionDownloader", "download zip fail " + extension.getExtFileUrl());
            }
        });
    }

    /**
     * Reads entries in stream order and writes each one under outPathString. Directory entries
     * lose their trailing slash and are created with mkdirs; file entries get their parent folders
     * created and are copied through a 1 KB buffer. Each output stream and the zip stream are
     * closed in finally blocks, and any IO failure or out-of-folder entry propagates to the
     * caller.
     */
    public static void unZipFolder(String zipFileString, String outPathString) throws Exception {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        ZipEntry zipEntry;
        String szName = "";

        try {
        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();

            if (zipEntry.isDirectory()) {
                //get the folder name
                szName = szName.substring(0, szName.length() - 1);
                File folder = resolveEntry(outPathString, szName);
                folder.mkdirs();
                L.info("EffectsExtensionDownloader", "unZipFolder dir " + outPathString + File.separator + szName);
            } else {
                File file = resolveEntry(outPathString, szName);
                // Parent folders are made here because a zip may list a file before its directory
                // entry, or without one.
                if (file.getParentFile()!= null && !file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
                // 获取文件的输出流
                FileOutputStream out = new FileOutputStream(file);
                try {
                int len;
                byte[] buffer = new byte[1024];
                // 读取（字节）字节到缓冲区
                while ((len = inZip.read(buffer)) != -1) {
                    // 从缓冲区（0）位置写入（字节）字节
                    out.write(buffer, 0, len);
                    out.flush();
                }
                } finally {
                    out.close();
                }
                L.info("EffectsExtensionDownloader", "unZipFolder file " + outPathString + File.separator + szName);
            }
        }
        } finally {
            inZip.close();
        }
    }

    /**
     * Deletes children depth first, because File.delete fails on a non-empty directory; listFiles
     * returns null for a plain file, which ends the recursion.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    private static File resolveEntry(String outPathString, String entryName) throws IOException {
        // Both paths are canonicalized so ".." segments and links are resolved before comparing;
        // for example, entry "../x" under "/a/out" resolves to "/a/x" and is rejected. The
        // trailing separator in the prefix check stops a sibling such as "/a/out2" from passing as
        // inside "/a/out".
        String basePath = new File(outPathString).getCanonicalPath();
        File target = new File(outPathString + File.separator + entryName);
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("zip entry outside target dir: " + entryName);
        }
        return target;
    }

    /**
     * Marks the loader stopped and leaves error reporting to the base class's error runnable on
     * its handler.
     */
    public void handleError() {
        isRunning = false;
        mHandler.post(mErrorRunnable);
    }

    public final void handleProgress() {
        mHandler.post(mProgressRunnable);
    }

    @Override
    public void doActionAfterSuccess() {
        super.doActionAfterSuccess();
        updateItemStatus();
    }

    /**
     * The success path ends here by taking the loader out of the shared holder.
     */
    public void updateItemStatus() {
        doActionAfterUpdateStatus();
    }

    public final void doActionAfterUpdateStatus() {
        InstanceHolder.getInstance().remove(AiWidgetDownloadLoader.this);
    }

    @Override
    public void doActionAfterFailure() {
        super.doActionAfterFailure();
        InstanceHolder.getInstance().remove(AiWidgetDownloadLoader.this);
    }
}
