/*
 * Downloads an AI widget's zip archive, unpacks it into the widget's folder, then downloads the
 * widget's icon, and reports one combined progress value through the base loader's handler. doJob
 * marks the loader running, registers it in the InstanceHolder, clears the folder and starts the
 * zip request. The zip's success callback unpacks the archive and chains the icon request. The
 * icon's success runs doActionAfterSuccess, then updateItemStatus, then doActionAfterUpdateStatus,
 * which removes the loader from the holder. A failure at either step goes through handleError,
 * which clears isRunning and posts mErrorRunnable; doActionAfterFailure also removes the loader
 * from the holder.
 */
package app.core;

import com.duowan.auk.util.L;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.mtp.utils.FileUtils;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AIWidgetDownloader extends AbstractLoader {

    public AiWidget widget;

    public AIWidgetDownloader(LoaderTask task) {
        super(task);
    }

    @Override
    public void doActionAfterFailure() {
        super.doActionAfterFailure();
        InstanceHolder.getInstance().remove(this);
    }

    @Override
    public void doActionAfterSuccess() {
        super.doActionAfterSuccess();
        updateItemStatus();
    }

    public final void doActionAfterUpdateStatus() {
        InstanceHolder.getInstance().remove(this);
    }

    /**
     * Passes a null task to the base class and then replaces mTaskEntity with one whose path is
     * the widget's file path. doJob later uses that same path as the folder the archive is
     * unpacked into.
     */
    public AIWidgetDownloader(AiWidget widget) {
        super(null);
        this.widget = widget;
        String zipPath = AIWidgetFileUtil.getAIWidgetFilePath(widget);
        LoaderTask.Builder builder = new LoaderTask.Builder();
        builder.setPath(zipPath);
        this.mTaskEntity = builder.build();
    }

    @Override
    public void doJob() {
        super.doJob();
        isRunning = true;
        // The loader stays registered until doActionAfterUpdateStatus or doActionAfterFailure
        // removes it.
        InstanceHolder.getInstance().add(this);

        String dirPath = AIWidgetFileUtil.getAIWidgetFilePath(widget);
        File file = new File(dirPath);
        // Any existing entry at the widget path is deleted first, with its contents.
        if (file.exists()) {
            FileUtils.removeDirOrFile(file);
        }
        L.info("AIWidget/EffectsDownloader", "start download zip " + widget.fileUrl);
        // The archive is saved as "data.zip" inside the folder that also receives the extracted
        // entries, and it is deleted once unpacking succeeds.
        downloadZipFile(widget.fileUrl, dirPath, "data.zip");
    }

    public final void downloadZipFile(String url, String dirPath, String fileName) {
        // Both requests are tagged with this loader, so OkGo can cancel the zip and icon downloads
        // together by tag.
        OkGoClient.<File>get(url)
                .tag(this)
                .execute(new FileCallback(dirPath, fileName) {

                    @Override
                    public void downloadProgress(Progress progress) {
                        // The zip download fills the first half of a 0–100 scale, so a fraction of
                        // 0.4 gives 20.
                        mProgress = progress.fraction * 50f;
                        handleProgress();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        handleError();
                        L.error("AIWidget/EffectsDownloader", "download zip fail " + widget.fileUrl);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        try {
                            File file = response.body();
                            // If unpacking throws, the catch below reports the error, and the
                            // delete and icon download that follow are skipped.
                            unZipFolder(file.getAbsolutePath(), dirPath);
                            file.delete();

                            String iconDirPath = AIWidgetFileUtil.getAIWidgetIconPath(widget);
                            L.info("AIWidget/EffectsDownloader", "start download icon " + widget.iconUrl);
                            // The icon is requested only after the archive is unpacked, so
                            // reaching icon success means both downloads completed.
                            downloadIcon(widget.iconUrl, iconDirPath, "icon.png");
                        } catch (Exception e) {
                            handleError();
                            L.error("AIWidget/EffectsDownloader", "start download zip error " + e);
                        }
                    }
                });
    }

    public void downloadIcon(String url, String dirPath, String fileName) {
        OkGoClient.<File>get(url)
                .tag(this)
                .execute(new FileCallback(dirPath, fileName) {

                    @Override
                    public void downloadProgress(Progress progress) {
                        // The icon download fills the second half of the scale, so a fraction of
                        // 0.4 gives 70.
                        mProgress = progress.fraction * 50f + 50f;
                        handleProgress();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        handleError();
                        L.error("AIWidget/EffectsDownloader", "download icon fail " + widget.iconUrl);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        try {
                            // This starts the completion chain that ends in removing the loader
                            // from the InstanceHolder.
                            doActionAfterSuccess();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    public void handleError() {
        isRunning = false;
        mHandler.post(mErrorRunnable);
    }

    public final void handleProgress() {
        mHandler.post(mProgressRunnable);
    }

    public void updateItemStatus() {
        doActionAfterUpdateStatus();
    }

    /**
     * Reads the entries in archive order and writes each one under outPath. A rejected entry
     * throws and stops extraction, which leaves any entries written before it on disk. The finally
     * block closes the stream even when an entry throws.
     */
    public static void unZipFolder(String zipFilePath, String outPath) throws Exception {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFilePath));
        try {
        ZipEntry zipEntry;
        String szName;
        while ((zipEntry = inZip.getNextEntry()) != null) {
            // Given outPath "/w", the entry "img/a.png" resolves to "/w/img/a.png" and passes the
            // check below, while "../x" resolves to "/x" and fails it.
            szName = zipEntry.getName();
            // reject entries that would be written outside the output folder
            if (!new File(outPath + File.separator + szName).getCanonicalPath()
                    .startsWith(new File(outPath).getCanonicalPath() + File.separator)) {
                throw new IOException("Illegal zip entry: " + szName);
            }
            if (zipEntry.isDirectory()) {
                // strip the trailing separator
                szName = szName.substring(0, szName.length() - 1);
                File folder = new File(outPath + File.separator + szName);
                folder.mkdirs();
                L.info("AIWidget/EffectsDownloader", "unZipFolder dir " + outPath + File.separator + szName);
            } else {
                File file = new File(outPath + File.separator + szName);
                // Creates missing parent folders for a file entry, which is needed when the
                // archive lists no separate entry for its directory.
                if (file.getParentFile() != null && !file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
                // write the data to file
                FileOutputStream out = new FileOutputStream(file);
                try {
                int len;
                byte[] buffer = new byte[1024];
                // read returns -1 at the end of the current entry, not at the end of the whole
                // archive, so this loop copies exactly one entry.
                while ((len = inZip.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    out.flush();
                }
                } finally {
                    out.close();
                }
                L.info("AIWidget/EffectsDownloader", "unZipFolder file " + outPath + File.separator + szName);
            }
        }
        } finally {
            inZip.close();
        }
    }
}
