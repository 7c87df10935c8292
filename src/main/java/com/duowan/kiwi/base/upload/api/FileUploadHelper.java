/*
 * Uploads a batch of local files on background threads and reports the batch start and end, plus
 * each item's start, progress and end, to one listener. start() posts one UploadTask per
 * UploadItem. Each task runs doUpload, which checks login and file existence, then either posts
 * the file as a multipart HTTP request and parses the JSON reply, or, for types 2 and 3, hands it
 * to IUploadModule and blocks until that module calls back. Results are written back into the
 * UploadItem. A running-task counter and mStatus, both guarded by the helper's monitor, decide
 * which task fires onEnd and block setData and a second start while a batch runs.
 */
package com.duowan.kiwi.base.upload.api;

import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.base.upload.data.UploadItem;
import com.duowan.kiwi.base.upload.data.UploadRequest;
import com.duowan.kiwi.base.upload.data.UploadTag;
import com.duowan.kiwi.base.upload.listener.UploadCallback;
import com.dallevex.mtp.utils.FP;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import app.core.FileUtils2;
import app.core.MathUtils2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class FileUploadHelper {
    public static final String TAG = "FileUploadHelper";

    /**
     * mStatus moves from INIT to UPLOADING in start() and from UPLOADING to DONE when the counter
     * hits zero; nothing here sets it back to INIT, and start() accepts DONE as readily as INIT.
     */
    public static final int STATUS_INIT = 0;
    public static final int STATUS_UPLOADING = 1;
    public static final int STATUS_DONE = 2;

    /**
     * Supplies login state, user id, upload endpoint and error text; paramsCheck calls it for
     * every item, so it must be non-null before start() runs.
     */
    public final UploadInfoGetter infoGetter;
    /**
     * Starts with an empty list, so calling start() without setData ends the batch at once.
     */
    public FileUploadHelper(UploadInfoGetter getter) {
        this(new ArrayList<UploadItem>(0), getter);
    }

    /**
     * Wraps the single item in a new one-element list through setData.
     */
    public FileUploadHelper(UploadItem data, UploadInfoGetter getter) {
        super();
        setData(data);
        infoGetter = getter;
    }

    public FileUploadHelper(List<UploadItem> data, UploadInfoGetter getter) {
        super();
        setData(data);
        infoGetter = getter;
    }

    /**
     * 上传框架
     */
    public List<UploadItem> mData;/// 上传数据

    /**
     * Volatile because worker threads read it for every callback while setListener may replace it
     * from another thread; each callback re-reads the field, so a replacement takes effect
     * mid-batch.
     */
    public volatile OnUploadStatusListener mListener;

    /**
     * Number of tasks not yet finished: set to the item count in start() and decremented once by
     * each UploadTask under the helper's lock, so exactly one task sees it reach zero.
     */
    public volatile int mRuningTaskCnt = 0;
    public volatile int mStatus = STATUS_INIT;

    /**
     * 启动上传执行. <br>
     * 为每一项启动一个异步任务执行上传<br>
     * 此过程为异步过程，上传开始&结束会有相关的调用
     */
    public boolean start() {

        // Set under the lock but acted on after it, so onEnd for an empty batch is called without
        // holding the monitor.
        boolean isAllTaskDone = false;
        synchronized (this) {
            // A second start() during a batch is refused rather than queued; the caller gets false
            // and no callbacks.
            if (mStatus == STATUS_UPLOADING) {
                KLog.warn(TAG, "UploadFileHelper-start err: upload already running!");
                return false;
            }

            mStatus = STATUS_UPLOADING;

            // With an empty list the counter is 0 and no task runs, so the batch is marked done here
            // and onEnd is called after onStart.
            mRuningTaskCnt = mData.size();
            if (mRuningTaskCnt == 0) {
                mStatus = STATUS_DONE;
                isAllTaskDone = true;
            }

            // onStart is called under the lock before any task is posted, so it always arrives
            // before onItemStart and onEnd.
            if (mListener != null)
                mListener.onStart();

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "UploadFileHelper.start() mRuningTaskCnt = " + mRuningTaskCnt);
            }
            // Tasks are posted while this thread still holds the lock, so a task that finishes
            // quickly waits at its own synchronized block; the counter therefore cannot reach zero
            // before every item has been posted.
            for (UploadItem uploadItem : mData) {
                final String compressedFile = uploadItem.getLocalCompressedUrl();
                final String taskId = uploadItem.getLocalUrl();

                KLog.info(TAG, String.format("---> start.runAsync post start! itemId:%s | compressedFile:%s ", taskId, compressedFile));

                ThreadUtils.runAsync(new UploadTask(uploadItem));

                // Sizes are read only for the log line; an empty path logs 0, and File.length also
                // gives 0 for a missing file.
                long origFileSize = TextUtils.isEmpty(taskId) ? 0 : new File(taskId).length();
                long compressedFileSize = TextUtils.isEmpty(compressedFile) ? 0 : new File(compressedFile).length();
                KLog.info(TAG, String.format("---> start.runAsync post done! itemId:%s, size:%s | compressedFile:%s, size:%s ", taskId, origFileSize, compressedFile, compressedFileSize));
            }

        }
        // Only an empty batch ends here; for a non-empty batch, onEnd comes from whichever
        // UploadTask brings the counter to zero.
        if (isAllTaskDone && mListener != null)
            mListener.onEnd();

        return true;
    }

    /**
     * Host-side data the helper cannot compute itself.
     */
    public interface UploadInfoGetter {
        /**
         * uploadNormal always passes true here, whatever the file type.
         */
        Uri getUploadUri(boolean isVideo);
        boolean isLogin();
        long getUid();//user id
        // the user-facing text of an upload error code, as UploadErrorMessages words it
        default String parseErrorCodeToString(int code) {
            return app.core.UploadErrorMessages.parseErrorCodeToString(this, code);
        }
    }


    public OnUploadStatusListener getListener() {
        return mListener;
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * @param data
     * @return true-设置成功; false-上传进行中，不能设置数据
     */
    public synchronized boolean setData(UploadItem data) {
        // Refused while a batch runs, because start() sized the counter from the current list.
        if (mStatus == STATUS_UPLOADING) {
            return false;
        }

        // Always replaces the list; the null handling of the item is left to ListUtils.add.
        mData = new ArrayList<UploadItem>(1);
        ListUtils.add(mData, data);

        return true;
    }

    /**
     * @param data
     * @return true-设置成功; false-上传进行中，不能设置数据
     */
    public synchronized boolean setData(List<UploadItem> data) {
        if (mStatus == STATUS_UPLOADING) {
            return false;
        }

        // null becomes an empty list so start() can call size(); a non-null list is kept by
        // reference, not copied, so later changes the caller makes to it are seen by the next
        // start().
        if (data == null) {
            mData = new ArrayList<UploadItem>(0);
        } else {
            mData = data;
        }

        return true;
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setListener(OnUploadStatusListener listener) {
        // Not synchronized; the volatile field makes the new listener visible to worker threads on
        // their next callback.
        mListener = listener;
    }


    /**
     * One per UploadItem, run through ThreadUtils.runAsync, so the per-item callbacks and the
     * final onEnd of a non-empty batch arrive off the thread that called start().
     */
    public class UploadTask implements Runnable {
        public UploadItem imageBean;

        public UploadTask(UploadItem imageBean) {
            this.imageBean = imageBean;
        }

        @Override
        public void run() {
            final String itemId = imageBean.getLocalUrl();
            KLog.debug(TAG, "UploadTask.run() START ! Thread:%s|%s, file:%s",
                    Thread.currentThread().getName(), Thread.currentThread().getId(), itemId);
            if (mListener != null) {
                mListener.onItemStart(imageBean.getLocalUrl());
            }

            //REAL EXE TASK!
            if (!doUpload(imageBean)) {
                // Reached only when paramsCheck rejected the item; the item's error code and
                // message are left as they were, so a login or missing-file rejection reports
                // whatever the item already held.
                imageBean.setNetUrl("");
                imageBean.setStatus(7);
            }

            //step complete of this task
            String netUrl = imageBean.getNetUrl();
            // Whether set by doUpload's success branch, its failure branch or the rejection above,
            // these item fields are what onItemEnd reports.
            String netCompressedUrl = imageBean.getCompressedNetUrl();
            String errorMsg = imageBean.getUploadErrorMsg();
            int errorCode = imageBean.getUploadErrorCode();
            long vId = imageBean.getVId();

            boolean isAllTaskDone = false;

            // The decrement and the DONE transition happen together under the same monitor that
            // start() and setData use, so setData is accepted again exactly when the last task has
            // counted down.
            synchronized (FileUploadHelper.this) {
                mRuningTaskCnt--;
                if (mRuningTaskCnt == 0) {
                    mStatus = STATUS_DONE;
                    isAllTaskDone = true;
                }

                KLog.debug(TAG, String.format("UploadTask.run() END ! mRuningTaskCnt=%s | mStatus=%s | isAllTaskDone=%s", mRuningTaskCnt, mStatus, isAllTaskDone));
            }

            // This item's onItemEnd always comes before onEnd when this task is last, but other
            // tasks may still be inside their own onItemEnd when onEnd fires.
            if (mListener != null) {
                mListener.onItemEnd(itemId, vId, errorCode, errorMsg, netUrl, netCompressedUrl);

                if (isAllTaskDone)
                    mListener.onEnd();
            }
        }

    }

    /**
     * Returns false only when paramsCheck rejects the item; an upload that fails on the network or
     * the server still returns true, with the failure recorded on the item.
     */
    private boolean doUpload(UploadItem imageBean) {
        if (!paramsCheck(imageBean)) {
            return false;
        }

        KLog.info(TAG, String.format("doUpload, START bean:%s", imageBean));

        final String itemId = imageBean.getLocalUrl();
        final int type = imageBean.getFileType();

        String compressedPath = imageBean.getLocalCompressedUrl();
        // A non-null compressed path is used even if that file is missing or empty; only
        // uploadMedia falls back based on existence and size.
        File uploadFile = new File(compressedPath != null ? compressedPath : itemId);//非视频, 优先使用压缩

        Result ret;
        // Types 2 and 3 go through IUploadModule using the compressed path with the local path as
        // fallback; other types are posted directly as multipart, using the compressed file, or the
        // local file when no compressed path is set.
        if (type == 2 || type == 3) {
            ret = uploadMedia(itemId, imageBean.getLocalCompressedUrl(), type);
        } else {
            ret = uploadNormal(itemId, uploadFile, type);
        }

        // Success needs a result, server status 200 and isAllOk. On the multipart path, isAllOk
        // means every JSON field parsed; on the media path, it means the module reported both
        // URLs.
        if (ret != null && ret.status == STATUS_OK && ret.isAllOk) {
            imageBean.setNetUrl(ret.fileUrl);
            imageBean.setCompressedNetUrl(ret.compressFileUrl);
            imageBean.setStatus(3);
            imageBean.setVId(ret.videoId);
        } else {
            imageBean.setNetUrl("");
            imageBean.setCompressedNetUrl("");
            imageBean.setStatus(7);
            // A null result, which happens when uploadFileUncheck throws before parsing a reply,
            // gets the fixed message and error code 0.
            imageBean.setUploadErrorMsg((ret == null ? "发送失败" : ret.errorMsg));
            imageBean.setUploadErrorCode((ret == null ? 0 : ret.errorCode));
        }

        KLog.info(TAG, String.format("doUpload, DONE bean:%s ---> result:%s", imageBean, ret));

        return true;
    }


    /**
     * 网络请求超时时间
     */
    public static final int TIME_OUT = 150000000;
    /**
     * 设置编码
     */
    public static final String CHARSET = "utf-8";

    /**
     * Compared with the status parsed from the server JSON; uploadMedia sets the same value on
     * success.
     */
    public static final int STATUS_OK = 200;


    /**
     * Multipart boundary named in the Content-Type header; the part opens with two hyphens plus
     * this value, and the body closes with it followed by two more hyphens.
     */
    public static final String boundary = "******";
    public static final String towHyphens = "--";
    public static final String end = "\r\n";

    /**
     * Progress in whole percent from 0 to 100, called on the uploading thread.
     */
    public interface _UploadProgressListener {
        void onItemProgress(int progress);
    }

    /**
     * Outcome of one upload from either path: getResultFromJson fills status, the URLs and msg and
     * keeps the raw reply in data, while uploadMedia fills videoId and the error fields.
     */
    public static class Result {
        public boolean isAllOk = false;//是否一切正常
        public int status;
        public String fileUrl;
        public String compressFileUrl;
        public String msg;
        public long videoId = 0;
        public String errorMsg;
        public int errorCode;
        public String data;

        public Result(String data) {
            this.data = data;
        }

        public Result() {
        }

        /**
         * data is left out, so the raw reply is logged separately by uploadFileUncheck.
         */
        @Override
        public String toString() {
            return "Result{" +
                    "isAllOk:" + isAllOk +
                    ", status:" + status +
                    ", fileUrl:" + fileUrl +
                    ", compressFileUrl:" + compressFileUrl +
                    ", msg:" + msg +
                    ", videoId:" + videoId +
                    ", errorMsg:" + errorMsg +
                    ", errorCode:" + errorCode +
                    '}';
        }
    }

    /**
     * Tests the local path, not the compressed one, so an item whose original file is gone is
     * rejected even when its compressed copy exists.
     */
    private boolean paramsCheck(UploadItem imageBean) {
        if (imageBean == null) {
            KLog.warn(TAG, String.format("doUpload.paramsCheck, E: imageBean is null"));
            return false;
        }

        if (!infoGetter.isLogin()) {
            KLog.warn(TAG, String.format("doUpload.paramsCheck, E: un-logging"));
            return false;
        }

        final String itemId = imageBean.getLocalUrl();

        File file = new File(itemId);
        if (!file.exists()) {
            KLog.warn(TAG, String.format("doUpload.paramsCheck, file:%s, E: file not exist", itemId));
            return false;
        }

        // A path such as the root directory exists but has an empty name.
        if (TextUtils.isEmpty(file.getName())) {
            KLog.warn(TAG, String.format("doUpload.paramsCheck, file:%s, E: fileName is null !", itemId));
            return false;
        }

        return true;
    }

    /**
     * Adapts the per-file progress callback to the batch listener, tagging each report with the
     * item's local path.
     */
    private Result uploadNormal(final String itemId, File uploadFile, int type) {
        Result result = uploadFileUncheck(uploadFile, type, true, new _UploadProgressListener() {
            @Override
            public void onItemProgress(int progress) {
                if (mListener != null) {
                    mListener.onItemProgress(itemId, progress);
                }
            }
        });

        return result;
    }


    /**
     * Sends the whole file as a single multipart part and returns the parsed reply, or null if any
     * step throws; the file stream, the output stream and the connection are each closed in
     * finally.
     */
    private Result uploadFileUncheck(File file, int fileType, boolean isVideo, _UploadProgressListener progressListener) {
        String fileName = file.getName();
        Result result = null;

        String extension = null;
        try {
            // The extension is the text after the last dot, lower-cased: "IMG.JPG" gives "jpg",
            // while "name." and "noext" leave it null.
            if (fileName.lastIndexOf(".") >= 0 && fileName.lastIndexOf(".") + 1 < fileName.length()) {
                extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                extension = extension.toLowerCase();
            }
        } catch (Exception whatever) {
            KLog.warn(TAG, "_uploadFileUncheck get fileType from fileName error:" + whatever, whatever);
        }

        HttpURLConnection conn = null;
        DataOutputStream ds = null;
        FileInputStream fStream = null;

        try {
            Uri uploadUri = infoGetter.getUploadUri(isVideo);
            KLog.info(TAG, "_uploadFileUncheck, START url = " + uploadUri.toString() + " | file = " + file);
            conn = (HttpURLConnection) new URL(uploadUri.toString()).openConnection();
            conn.setConnectTimeout(TIME_OUT);
            conn.setReadTimeout(TIME_OUT);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", CHARSET);
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            conn.connect();

            OutputStream outStream = conn.getOutputStream();
            ds = new DataOutputStream(outStream);
            ds.writeBytes(towHyphens + boundary + end);

            // Types 1 and 2 get an image or video part Content-Type, with the extension defaulting
            // to png or mp4; other types send no part Content-Type.
            if (1 == fileType) {
                if (TextUtils.isEmpty(extension))
                    extension = "png";
                ds.writeBytes("Content-Type: image/" + extension + "\r\n");
            } else if (2 == fileType) {
                if (TextUtils.isEmpty(extension))
                    extension = "mp4";
                ds.writeBytes("Content-Type: video/" + extension + "\r\n");
            } else {
                KLog.info(TAG, String.format("_uploadFileUncheck, un-set fleType ! upload may fail.."));
            }

            // The server sees only the extension, because the real file name is replaced by x.
            ds.writeBytes("Content-Disposition:form-data;name=file;filename=x." + extension + "\r\n");

            ds.writeBytes("\r\n");

            fStream = new FileInputStream(file);
            // Size taken from the channel before reading; it is used only as the progress
            // denominator.
            long fileSize = fStream.getChannel().size();

            int length;
            byte[] buffer = new byte[1024];

            float progress = 0, writen = 0;
            long writeSum = 0;

            while ((length = fStream.read(buffer)) != -1) {
                ds.write(buffer, 0, length);

                writeSum += length;
                // The divisor is at least 1, so an empty file cannot divide by zero. Example: a
                // 1,000,000-byte file read 1024 bytes at a time first passes the 3% step after 30
                // reads (30,720 bytes) and reports 3.
                progress = writeSum / MathUtils2.max(fileSize * 1.F, 1.F);

                // report progress only after it grows by more than 3%
                if ((progress - writen) > 0.03) {
                    writen = progress;
                    KLog.info(TAG, "_uploadFileUncheck, file uploading ....... progress:" + progress);

                    if (progressListener != null) {
                        progressListener.onItemProgress((int) (progress * 100));
                    }
                }
            }

            // CRLF ends the file data and --boundary-- ends the body; the flush comes before the
            // reply is read so the whole request has been sent.
            ds.writeBytes(end);
            ds.writeBytes(towHyphens + boundary + towHyphens + end);
            ds.flush();

            // Reply lines are joined without separators, which JSON parsing tolerates.
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            br.close();

            result = getResultFromJson(builder.toString());
            KLog.info(TAG, String.format("_uploadFileUncheck. normal END file:%s | ret:%s ---> result:%s",
                    file, builder, result));
        } catch (Exception e) {
            // Any failure, including an HTTP error status that makes getInputStream throw, leaves
            // result null.
            KLog.info(TAG, String.format("_uploadFileUncheck file:%s, E:%s", file, e), e);
        } finally {
            if (fStream != null) {
                try {
                    fStream.close();
                } catch (IOException e) {
                    KLog.info(TAG, String.format("_uploadFileUncheck file:%s, close in stream E:%s", file, e), e);
                }
            }
            if (ds != null) {
                try {
                    ds.close();
                } catch (IOException e) {
                    KLog.info(TAG, String.format("_uploadFileUncheck file:%s, close out stream E:%s", file, e), e);
                }
            }

            if (conn != null) {
                conn.disconnect();
            }
        }

        return result;
    }

    /**
     * Expects an object with an int status, a data object holding fileUrl and compressFileUrl, and
     * a string msg; a missing field stops parsing, leaving the earlier fields set and isAllOk
     * false.
     */
    private Result getResultFromJson(String strJson) {
        Result res = new Result(strJson);
        try {
            JSONObject json = new JSONObject(strJson);

            res.status = json.getInt("status");
            JSONObject data = json.getJSONObject("data");
            res.fileUrl = data.getString("fileUrl");
            res.compressFileUrl = data.getString("compressFileUrl");
            res.msg = json.getString("msg");
            res.isAllOk = true;
        } catch (Exception e) {
            KLog.warn(TAG, String.format("getResultFromJson() E: %s | strJson: %s", e, strJson), e);
        }

        return res;
    }


	/* ---------------------- 上传视频相关 ----------------------------- */

    private Result uploadMedia(final String videoSrcPath, String videoCompressPath, int type) {
        // Filled by the module's callbacks on other threads and read here after the latch opens;
        // the countDown/await pairing makes those writes visible to this thread.
        final Result result = new Result();

        final String videoOrAudio = type == 2 ? "视频" : "音频";
        // Both the both-null branch and the no-usable-file branch below return a Result with
        // isAllOk false and status 0, which doUpload treats as a failure.
        if (videoSrcPath == null && videoCompressPath == null) {
            KLog.info(TAG, "All video path is null!!!");
            result.msg = "找不到" + videoOrAudio + "文件，发送失败";
            result.isAllOk = false;
        } else {
            //preference use compressPath.
            File srcVideo = null, compressVideo = null, uploadFile = null;
            String uploadPath = null;
            if (videoCompressPath != null) {
                compressVideo = new File(videoCompressPath);
            }

            if (videoSrcPath != null) {
                srcVideo = new File(videoSrcPath);
            }

            long compressVideoSize = compressVideo == null ? 0 : compressVideo.length();
            long srcVideoSize = srcVideo == null ? 0 : srcVideo.length();

            // The compressed file wins only if it exists and is non-empty; otherwise the source
            // file is used under the same test.
            if (compressVideo != null && compressVideo.exists() && 0 != compressVideoSize) {
                uploadFile = compressVideo;
                uploadPath = videoCompressPath;
            } else if (srcVideo != null && srcVideo.exists() && 0 != srcVideoSize) {
                uploadFile = srcVideo;
                uploadPath = videoSrcPath;
            } else {
                result.msg = "找不到" + videoOrAudio + "文件，发送失败";
                result.isAllOk = false;
                return result;
            }

            //started
            KLog.info(TAG, String.format("uploadVideo videoSrcPath:%s videoCompressPath:%s | srcVideo:(%s|%s) | " + "compressVideo:(%s|%s) | useCompressVideo:%s",
                    videoSrcPath, videoCompressPath, srcVideo, srcVideoSize, compressVideo, compressVideoSize, uploadPath.equals(videoCompressPath)));

            // The file's MD5 is the fid that keys the callback registration and that every
            // callback compares against, so events for other uploads are ignored.
            final UploadRequest mUploadInfo = new UploadRequest(infoGetter.getUid());
            mUploadInfo.setFid(FileUtils2.computeMd5(uploadFile));
            mUploadInfo.setVideoPath(uploadPath);
            // The tag is MOMENT_VIDEO for both type 2 and type 3.
            mUploadInfo.setTag(UploadTag.MOMENT_VIDEO.value);

            KLog.info(TAG, String.format("uploadVideo  prepared!  UploadRequest:%s", mUploadInfo));

            // Counted down by onError or onFinish; the worker thread blocks on it until one of
            // them arrives.
            final CountDownLatch mCountDownLatch = new CountDownLatch(1);

            UploadCallback callback = new UploadCallback() {
                @Override
                public void onUploadInit(String fid, UploadRequest request) {
                    // Only records the video id; it does not release the latch.
                    if (request != null && fid.equals(mUploadInfo.getFid())) {
                        KLog.info(TAG, "enter upload init");

                        //save the video id of this upload
                        result.videoId = request.getVid();
                    }

                }

                @Override
                public void onProgress(String fid, int progress) {
                    if (!fid.equals(mUploadInfo.getFid())) {
                        return;
                    }
                    KLog.info(TAG, "enter upload onProgress, progress " + progress);
                    if (mListener != null) {
                        mListener.onItemProgress(videoSrcPath, progress);
                    }
                }

                @Override
                public void onError(String fid, UploadRequest request, int state, int retCode, String msg,
                                    boolean usingBackupRoute) {
                    if (!fid.equals(mUploadInfo.getFid())) {
                        return;
                    }
                    KLog.info(TAG, "enter upload onError fid=%s, levelCode=%s, retCode=%s, msg=%s", fid, state, retCode, msg);
                    result.errorCode = retCode;
                    result.errorMsg = infoGetter.parseErrorCodeToString(retCode);
                    result.isAllOk = false;
                    ServiceCenter2.getService(IUploadModule.class).cancelUpload(fid);
                    ServiceCenter2.getService(IUploadModule.class).unregister(fid);
                    mCountDownLatch.countDown();
                }

                @Override
                public void onFinish(String fid, UploadRequest request, boolean usingBackupRoute) {
                    if (!FP.eq(fid,mUploadInfo.getFid()) || request == null) {
                        return;
                    }
                    KLog.info(TAG, "enter upload onFinish" +
                                    "server response: videoUrl:%s | coverUrl:%s | retCode:%s ",
                            request.getVideoUrl(), request.getCoverUrl(), request.getErrorCode());
                    result.fileUrl = request.getVideoUrl();
                    result.compressFileUrl = request.getCoverUrl();
                    // Success needs both a video URL and a cover URL; if either is empty, the
                    // upload is cancelled and reported with the request's error code.
                    if (FP.empty(result.fileUrl) || FP.empty(result.compressFileUrl)) {
                        result.errorCode = request.getErrorCode();
                        result.errorMsg = infoGetter.parseErrorCodeToString(request.getErrorCode());
                        result.isAllOk = false;
                        ServiceCenter2.getService(IUploadModule.class).cancelUpload(fid);
                        ServiceCenter2.getService(IUploadModule.class).unregister(fid);
                    } else {
                        result.isAllOk = true;
                        result.status = 200;
                        ServiceCenter2.getService(IUploadModule.class).unregister(fid);
                    }

                    mCountDownLatch.countDown();
                }
            };

            //listen to the upload events of this video
            ServiceCenter2.getService(IUploadModule.class).register(mUploadInfo.getFid(), callback);

            //正式开启上传.
            ServiceCenter2.getService(IUploadModule.class).upload(mUploadInfo, false);

            try {
                // Waits with no timeout; if the thread is interrupted, the result is returned with
                // whatever the callbacks have set so far.
                mCountDownLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, String.format("doUpload finish, video uploadFile:%s ---> result:%s", uploadFile, result));
            }
        }

        return result;
    }


    /**
     * 上传框架-回调接口
     */
    public interface OnUploadStatusListener {

        /**
         * start !
         */
        public void onStart();

        /**
         * updateProgress for specific item!
         * 注意:
         * 进度传递给上层UI更新消耗是比较大的, 可能会造成UI卡顿. 是否要
         * 更新, 以及在哪里更新应该由上层决定.
         */
        public void onItemProgress(String itemId, int curProgress);


        /**
         * work on WORKING THREAD. handle ur database ops here !
         *
         * @param itemId localPath
         */
        public void onItemStart(String itemId);

        /**
         * Called once per item on its worker thread; netUrl is empty on failure, and on success
         * vId is the video id from uploadMedia, or 0 after a multipart upload.
         */
        public void onItemEnd(String itemId, long vId, int errorCode, String errorMsg, String netUrl, String netCompressedUrl);


        /**
         * end !
         */
        public void onEnd();

    }
}
