/*
 * Downloads the emoticons of one package one at a time and saves each into EmoticonManager under
 * the group in downloadConfig. The constructor registers the package and fills a queue. startQueue
 * polls the first item, and downloadNext polls later ones. Types 2 and 3 are fetched as single
 * image files with OkGo. Other types are fetched as zip archives through ZipFileDownloader,
 * optionally followed by an extra zip. Each handled item ends in the subclass hook onItemDone,
 * whether it was saved, failed or skipped.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.HUYA.ExpressionEmoticonPackage;
import com.duowan.auk.util.L;
import com.duowan.live.emotion.impl.model.EaseEmojicon;
import com.dallevex.live.downloader.ZipFileDownloader;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Description: 表情包下载类
 */
public abstract class BaseEmoticonDownloader {
    /**
     * Created lazily on the first downloadEmoticon call and reused for both main and extra zip
     * downloads.
     */
    public ZipFileDownloader downloader;
    public ExpressionEmoticonPackage emoticonPackage;
    /**
     * Stays null when the constructor receives a null list; isQueueEmpty treats that as empty.
     */
    public Queue<ExpressionEmoticon> emoticonQueue;
    /**
     * Built by initConfig and passed to every saveEmoticon call, so it is null until initConfig
     * runs.
     */
    public EmojiconGroup downloadConfig;

        /**
         * The package is registered with EmoticonManager even when the list is null.
         */
        public BaseEmoticonDownloader(List<ExpressionEmoticon> list, ExpressionEmoticonPackage emoticonPackage) {
        this.emoticonPackage = emoticonPackage;
        EmoticonManager.getInstance().addPackage(emoticonPackage);
        if (list != null) {
            emoticonQueue = new LinkedBlockingDeque<>();
            for (ExpressionEmoticon emoticon : list) {
                SafeQueues.add(emoticonQueue, emoticon);
            }
        }
    }

    /**
     * Called when handling of an item ends on any path, including errors and missing URLs.
     * startQueue also calls it with null when there is nothing to download.
     */
    public abstract void onItemDone(ExpressionEmoticon emoticon);

    /**
     * 下载表情包的入口,先判断本地文件是否存在,如果存在则进表情缓存,不存在则重新下载
     */
    public void downloadEmoticon(final ExpressionEmoticon emoticon) {
        if (emoticon != null) {
            if (downloader == null)
                downloader = new ZipFileDownloader();
            String sUrl = emoticon.sUrl;
            // type 2: single png image
            if (emoticon.iType == 2) {
                sUrl = EmoticonManager.getInstance().getFlexiUrl(emoticon.sFlexiUrl, true);
                // Types 2 and 3 need a resolved flexi URL. An empty one skips the item but still
                // reports it done.
                if (TextUtils.isEmpty(sUrl)) {
                    L.error("BaseEmoticonDownloader", "downloadEmoticon no_png error!!!: sUrl:" + emoticon.sUrl + " sFlexiUrl:" + emoticon.sFlexiUrl);
                    onItemDone(emoticon);
                    return;
                }
            }
            // type 3: png or webp image
            if (emoticon.iType == 3) {
                // Example: an empty sExtraFlexiUrl gives sFlexiUrl with flag true; a non-empty one
                // gives sExtraFlexiUrl with flag false. The same pair is repeated for the local
                // path below.
                String flexiUrl = TextUtils.isEmpty(emoticon.sExtraFlexiUrl) ? emoticon.sFlexiUrl : emoticon.sExtraFlexiUrl;
                sUrl = EmoticonManager.getInstance().getFlexiUrl(flexiUrl, TextUtils.isEmpty(emoticon.sExtraFlexiUrl));
                if (TextUtils.isEmpty(sUrl)) {
                    L.error("BaseEmoticonDownloader", "downloadEmoticon no_png error!!!: sUrl:" + emoticon.sUrl + " sFlexiUrl:" + emoticon.sFlexiUrl + "sExtraFlexiUrl:" + emoticon.sExtraFlexiUrl);
                    onItemDone(emoticon);
                    return;
                }
            }
            String localPath;
            if (emoticon.iType == 2) {
                localPath = EmoticonManager.getInstance().getNoPngPath(emoticon.sFlexiUrl);
            } else if (emoticon.iType == 3) {
                String flexiUrl = TextUtils.isEmpty(emoticon.sExtraFlexiUrl) ? emoticon.sFlexiUrl : emoticon.sExtraFlexiUrl;
                localPath = EmoticonManager.getInstance().getExtraPath(flexiUrl, TextUtils.isEmpty(emoticon.sExtraFlexiUrl));
            } else {
                // Zip-type emoticons key their local folder on the plain sUrl.
                localPath = EmoticonManager.getInstance().getLocalPath(sUrl);
            }
            File localPackage = new File(localPath);
            L.info("BaseEmoticonDownloader", "downloadEmoticon: " + sUrl);
            // File.list() returns null when the path is not a directory, so a plain file at that
            // path also triggers a download.
            if (!localPackage.exists() || localPackage.list() == null) {
                // Temporary name derived from the URL; the image methods append a file suffix to
                // it.
                String zipName = EmoticonManager.getInstance().getTempPath(sUrl);
                if (emoticon.iType == 2) {
                    downloadPngFile(sUrl, EmoticonManager.downloadDir, zipName, emoticon);
                } else if (emoticon.iType == 3) {
                    downloadImageFile(sUrl, EmoticonManager.downloadDir, zipName, emoticon);
                } else {
                    downloader.downloadZipFile(sUrl, EmoticonManager.downloadDir, zipName, new ZipFileDownloader.DownloadCallback() {
                        @Override
                        public void onSuccess(String file) {
                            // An emoticon with a non-empty sExtraUrl fetches the extra zip before
                            // it is saved, so saving waits for that step.
                            if (hasExtraUrl(emoticon)) {
                                downloadExtraFile(emoticon);
                            } else {
                                //解压缩成功
                                L.info("BaseEmoticonDownloader", "putEmoticon: download" + emoticon.sEscape + " " + emoticon.sName);
                                EmoticonManager.getInstance().saveEmoticon(downloadConfig, emoticon);
                                onItemDone(emoticon);
                            }
                        }

                        @Override
                        public void onError(Response<File> response) {
                            // A failed main download saves nothing but still reports the item
                            // done.
                            onItemDone(emoticon);
                        }

                        @Override
                        public void onUnzipStart(String file) {

                        }

                        @Override
                        public void downloadProgress(Progress progress) {

                        }
                    });
                }
            } else {
                // Already on disk: the main download is skipped, but an extra zip may still be
                // needed.
                if (hasExtraUrl(emoticon)) {
                    downloadExtraFile(emoticon);
                } else {
                    L.info("BaseEmoticonDownloader", "putEmoticon local: " + emoticon.sEscape + " " + emoticon.sName);
                    EmoticonManager.getInstance().saveEmoticon(downloadConfig, emoticon);
                    onItemDone(emoticon);
                }
            }

        }
    }

    /**
     * Uses the same existence check as the main zip, keyed on sExtraUrl. Success, error and an
     * existing folder all end in finishEmoticon, so the emoticon is saved even when the extra zip
     * fails.
     */
    public final void downloadExtraFile(final ExpressionEmoticon emoticon) {
        final String uniqKey = emoticon.sExtraUrl;
        String localPath = EmoticonManager.getInstance().getLocalPath(uniqKey);
        File localPackage = new File(localPath);
        if (!localPackage.exists() || localPackage.list() == null) {
            String zipName = EmoticonManager.getInstance().getTempPath(emoticon.sExtraUrl);
            // Uses downloader without creating it, so this must follow a downloadEmoticon call
            // that already created it.
            downloader.downloadZipFile(emoticon.sExtraUrl, EmoticonManager.downloadDir, zipName, new ZipFileDownloader.DownloadCallback() {
                @Override
                public void onUnzipStart(String file) {

                }

                @Override
                public void onSuccess(String file) {
                    finishEmoticon(emoticon);
                }

                @Override
                public void onError(Response<File> response) {
                    finishEmoticon(emoticon);
                }

                @Override
                public void downloadProgress(Progress progress) {

                }
            });

        } else {
            finishEmoticon(emoticon);
        }
    }

    /**
     * 直接使用okGo下载表情图片
     */
    public void downloadImageFile(String url, String downloadDir, String zipName, final ExpressionEmoticon emoticon) {
        final String pngName = zipName;
        // The suffix follows the same choice as the URL. When sExtraFlexiUrl is present the file
        // is saved as name.webp, otherwise as name.png.
        final String suffix = TextUtils.isEmpty(emoticon.sExtraFlexiUrl) ? ".png" : ".webp";
        // Requests are tagged with this downloader instance, the key OkGo groups requests by.
        GetRequest<File> fileGetRequest = OkGoClient.get(url).tag(this);
        fileGetRequest.execute(new FileCallback(downloadDir, pngName + suffix) {
            @Override
            public void onSuccess(Response<File> response) {
                L.info("BaseEmoticonDownloader", "downloadImageFile" + emoticon.sEscape + " " + emoticon.sName);
                EmoticonManager.getInstance().saveEmoticon(downloadConfig, emoticon);
                onItemDone(emoticon);
            }

            @Override
            public void onError(Response<File> response) {
                // On failure nothing is saved; the item is only reported done.
                onItemDone(emoticon);
            }
        });
    }

    /**
     * The type 2 counterpart of downloadImageFile, always writing name.png.
     */
    public void downloadPngFile(String url, String downloadDir, String zipName, final ExpressionEmoticon emoticon) {
        final String pngName = zipName;
        GetRequest<File> fGetRequest = OkGoClient.get(url).tag(this);
        fGetRequest.execute(new FileCallback(downloadDir, pngName + ".png") {
            @Override
            public void onSuccess(Response<File> response) {
                L.info("BaseEmoticonDownloader", "downloadPNGFile: download" + emoticon.sEscape + " " + emoticon.sName);
                EmoticonManager.getInstance().saveEmoticon(downloadConfig, emoticon);
                onItemDone(emoticon);
            }

            @Override
            public void onError(Response<File> response) {
                onItemDone(emoticon);
            }
        });
    }

    /**
     * The shared ending of the extra-zip path: save, then report the item done.
     */
    public void finishEmoticon(ExpressionEmoticon emoticon) {
        EmoticonManager.getInstance().saveEmoticon(downloadConfig, emoticon);
        onItemDone(emoticon);
    }

    /**
     * An mType of 0 maps to NORMAL and any other value to BIG_EXPRESSION. sBigIcon becomes the
     * icon URL, the id is a fixed drawable, and isFree is stored as the flag.
     */
    public void initConfig(String sBagName, String sBigIcon, int mType, String icon, boolean isFree) {
        downloadConfig = new EmojiconGroup();
        downloadConfig.setName(sBagName);
        downloadConfig.setIcon(icon);
        downloadConfig.setId(R.drawable.hy_chat_emotion_icon);
        downloadConfig.setIconUrl(sBigIcon);
        downloadConfig.setType(mType == 0 ? EaseEmojicon.Type.NORMAL : EaseEmojicon.Type.BIG_EXPRESSION);
        downloadConfig.setFlag(isFree);
    }

    public boolean hasExtraUrl(ExpressionEmoticon emoticon) {
        // A non-empty sExtraUrl means a second zip must be fetched before saving.
        boolean result = !TextUtils.isEmpty(emoticon.sExtraUrl);
        return result;
    }

    public boolean isQueueEmpty() {
        // A missing queue counts as empty.
        return emoticonQueue == null || emoticonQueue.isEmpty();
    }

    /**
     * Does nothing when the queue is empty, so no onItemDone follows. Callers can use isQueueEmpty
     * to detect the end.
     */
    public void downloadNext() {
        L.debug("BaseEmoticonDownloader", "onNext: ");
        if (!emoticonQueue.isEmpty()){
            downloadEmoticon(SafeQueues.poll(emoticonQueue));
        }
    }

    /**
     * An empty or missing queue still yields one onItemDone(null), so a subclass learns that the
     * run finished with nothing to download.
     */
    public void startQueue(){
        if (isQueueEmpty()){
            onItemDone(null);
        }else {
            downloadEmoticon(SafeQueues.poll(emoticonQueue));
        }
    }
}
