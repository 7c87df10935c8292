/*
 * Uploads a list of UploadItem files in parallel, one background task per item, and reports
 * progress through OnUploadStatusListener. start() marks the helper as uploading under its own
 * monitor, sets a counter to the item count and posts an UploadTask2 for each item. Each task runs
 * doUpload, which writes the outcome into its item. The task then decrements the counter under the
 * same monitor, and the task that reaches zero sets STATUS_DONE and fires onEnd. Video items (file
 * type 2) go through IUploadModule, and the task blocks on a latch until its callback ends. Other
 * items go as one multipart POST to HOST_URL, which must be set before start().
 */
package com.duowan.kiwi.base.moment.util;

import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.base.moment.data.UploadItem;
import com.duowan.kiwi.base.upload.api.IUploadModule;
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import app.core.CommonParams;
import app.core.FileUtils2;
import app.core.MathUtils2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 图片、视频上传
 * <p>
 * 使用方式
 * 1. FileUploadHelper imgUpload = new FileUploadHelper();
 * imgUpload.setData(itemBeans);    // item 格式详见 UploadItem 类
 * imgUpload.setListener( ... );    // 设置进度回调的 listener，详见 OnUploadStatusListener
 * imgUpload.start();               // 开始上传，如果已经在上传，会 return false
 * <p>
 * 2. imgUpload.getStatus() 详见状态 STATUS_XX
 * <p>
 * 3. 上述逻辑可以重复多次
 * <p>
 * 4. 如果中途退出，请主动释放旗下属性资源 如   imgUpload.setListener(null); 等
 */
public class FileUploadHelper {
    public static final String TAG = "FileUploadHelper";
    public static final String CHARSET = "utf-8"; // 设置编码
    /**
     * 150000000 ms is about 41.7 hours, and it is used for both the connect timeout and the read
     * timeout.
     */
    public final static int TIME_OUT = 150000000; // 超时时间 单位: ms
    /**
     * These three strings frame the multipart body: the part opens with "--" + boundary + CRLF,
     * and the body closes with "--" + boundary + "--" + CRLF. The boundary must match the one sent
     * in the Content-Type header.
     */
    public static final String towHyphens = "--";
    public static final String boundary = "******";
    public static final String end = "\r\n";

    /**
     * The status is INIT until the first start(), UPLOADING while tasks run, and DONE once the
     * last task finishes or start() sees an empty list. start() may run again from DONE.
     */
    public static final int STATUS_INIT = 0;
    public static final int STATUS_UPLOADING = 1;
    public static final int STATUS_DONE = 2;

    /**
     * Compared with UploadResult.statusCode. The video path sets 200 itself on success, while the
     * multipart path reads the value from the server's "status" field.
     */
    public final static int STATUS_OK = 200;
    // 服务器上传地址
    public String HOST_URL = null;

    /**
     * Each constructor and each setData call leave this non-null. setData keeps the caller's list
     * itself rather than a copy.
     */
    public List<UploadItem> mData;   // 待上传的 item 列表

    /**
     * Marked volatile because background tasks read it while the caller may replace or clear it.
     * Every callback site checks it for null first.
     */
    public volatile OnUploadStatusListener mListener;


    /**
     * Tasks posted but not yet finished. It is changed only while holding the helper's monitor:
     * start() sets it to the item count and each task subtracts one.
     */
    public volatile int mRuningTaskCnt = 0;   // 上传任务计数
    /**
     * Marked volatile so getStatus() can read it without locking. All changes to it happen under
     * the helper's monitor.
     */
    public volatile int mStatus = STATUS_INIT;

    /**
     * 开始上传， 结果以 回调返回
     *
     * @return boolean
     */
    public boolean start() {
        boolean noItems;
        synchronized (this) {
            if (mStatus == STATUS_UPLOADING) {
                KLog.warn(TAG, "UploadFileHelper-start err: upload already running!");
                return false;
            }
            // Set before any task is posted, so a second start() or a setData() call during the
            // run sees UPLOADING and is refused.
            mStatus = STATUS_UPLOADING;
            // Tasks decrement this counter under this same monitor. None can finish its count
            // until start() leaves the block, so the count cannot reach zero while items are still
            // being posted.
            mRuningTaskCnt = mData.size();
            noItems = mRuningTaskCnt == 0;
            if (noItems) {
                mStatus = STATUS_DONE;
            }

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "UploadFileHelper.start() mRuningTaskCnt = " + mRuningTaskCnt);
            }

            // onStart is called under the lock before any task is posted, so it always arrives
            // before onItemStart and onEnd.
            if (mListener != null) {
                mListener.onStart();
            }

            // With an empty list no task is posted, so the status is set to DONE above and onEnd
            // is reported right after onStart.
            for (final UploadItem itemBean : mData) {
                String compressFileUrl = itemBean.getLocalCompressedUrl();
                String srcFileUrl = itemBean.getLocalUrl();

                KLog.info("FileUploadHelper", String.format("---> start.runAsync post start! itemId:%s | compressedFile:%s ", srcFileUrl, compressFileUrl));
                // runAsync only posts the task. The task's listener calls may begin right away,
                // but its decrement waits on this monitor until the loop ends.
                ThreadUtils.runAsync(new UploadTask2(itemBean));

                // File sizes are read only for the log line; an empty path counts as size 0.
                long fileSize1 = TextUtils.isEmpty(srcFileUrl) ? 0 : new File(srcFileUrl).length();
                long fileSize2 = TextUtils.isEmpty(compressFileUrl) ? 0 : new File(compressFileUrl).length();
                KLog.info("FileUploadHelper", String.format("---> start.runAsync post done! itemId:%s, size:%s | compressedFile:%s, size:%s ", srcFileUrl, fileSize1, compressFileUrl, fileSize2));
            }
        }

        // callback outside sync
        if (noItems && mListener != null) {
            // For an empty list, onEnd is fired after the monitor is released, so listener code
            // runs without the lock held.
            mListener.onEnd();
        }
        return true;
    }

    /**
     * Uploads one item on a background thread, stores the result in the item, and does the shared
     * completion count.
     */
    public class UploadTask2 implements Runnable {
        public UploadItem item;

        public UploadTask2(UploadItem uploadItem) {
            item = uploadItem;
        }

        @Override
        public void run() {
            String srcFileUrl = item.getLocalUrl();
            KLog.debug(TAG, "UploadTask.run() START ! Thread:%s|%s, file:%s", Thread.currentThread().getName(), Thread.currentThread().getId(), srcFileUrl);
            if (mListener != null) {
                // The item's local source path serves as its id in every listener callback.
                mListener.onItemStart(item.getLocalUrl());
            }

            // doUpload returns false only when paramsCheck rejects the item. In that case nothing
            // else has written a result into the item, so the failure state is set here.
            boolean r = doUpload(item);
            if (!r) {
                item.setNetUrl("");
                item.setStatus(7); // 修改状态 为发送失败
            }

            // These values are read after doUpload, so they reflect what it wrote. After a
            // paramsCheck failure, the error message and code are whatever the item already held.
            String itemUrl = item.getNetUrl();
            String compressFileUrl = item.getCompressedNetUrl();

            String uploadErrorMsg = item.getUploadErrorMsg();
            int uploadErrorCode = item.getUploadErrorCode();
            long vId = item.getVId();

            // 原子锁 更新 mStatus
            boolean isAllTaskDone = false;
            synchronized (FileUploadHelper.this) {
                // Exactly one task sees the counter reach zero, so onEnd fires once per run. With
                // 3 items the counter goes 3→2→1→0, and only the third task to decrement sends
                // onEnd.
                mRuningTaskCnt--;
                if (mRuningTaskCnt == 0) {
                    mStatus = STATUS_DONE;
                    isAllTaskDone = true;    // 是否当前最后一个线程回调
                }
                KLog.debug("FileUploadHelper", String.format("UploadTask.run() END ! mRuningTaskCnt=%s | mStatus=%s | isAllTaskDone=%s", mRuningTaskCnt, mStatus, isAllTaskDone));
            }

            // callback out sync
            if (mListener != null) {
                // These calls run outside the lock. Another task's onItemEnd can therefore still
                // arrive after this task's onEnd.
                mListener.onItemEnd(srcFileUrl, vId, uploadErrorCode, uploadErrorMsg, itemUrl, compressFileUrl);
                if (isAllTaskDone) {
                    mListener.onEnd();
                }
            }
        }
    }

    //----------------------------------------------------------------------------------
    // uploading

    /**
     * 上传 item 对应的文件，结果写回 item
     *
     * @param item 待上传的item
     * @return 参数检查是否通过
     */
    private boolean doUpload(UploadItem item) {
        // Returns false only here. Every other outcome, including a failed upload, writes its
        // status into the item and returns true.
        if (!paramsCheck(item)) {
            return false;
        }
        KLog.info("FileUploadHelper", String.format("doUpload, START bean:%s", item));

        UploadResult r = null;
        String uploadFile = item.getLocalUrl();
        String uploadFileCompress = item.getLocalCompressedUrl();
        // getLocalCompressedUrl() may be null here; fileCompress is then null as well.
        File fileCompress = uploadFileCompress == null ? null : new File(uploadFileCompress);

        // Type 2 uses the upload module; any other type is sent as multipart. The non-video branch
        // sends the compressed file and uses the source path only as the progress id.
        if (item.getFileType() == 2) {
            r = uploadVideo(uploadFile, uploadFileCompress);
        } else {
            r = uploadNormal(uploadFile, fileCompress, item.getFileType());
        }

        // check result
        if (r != null && r.statusCode == STATUS_OK && r.allOk) {
            // 更新 item 的网络地址
            item.setNetUrl(r.fileUrl);
            item.setCompressedNetUrl(r.compressFileUrl);
            item.setStatus(3); // 上传成功
            item.setVId(r.videoId);
        } else {
            // 更新 item 的网络地址
            item.setNetUrl("");
            item.setCompressedNetUrl("");
            item.setStatus(7); // 发送失败
            String errMsg;
            if (null == r) {
                errMsg = "发送失败";
            } else {
                // The message mapped from an error code takes precedence over the server's "msg".
                errMsg = r.errorMsg == null ? r.msg : r.errorMsg;
            }
            item.setUploadErrorMsg(errMsg);
            // The code is 0 when there is no result, otherwise errorCode, falling back to
            // statusCode when errorCode is 0. For example, a multipart reply with status 500 gives
            // 500, because that path never sets errorCode.
            int errorCode = null == r ? 0 : r.errorCode == 0 ? r.statusCode : r.errorCode;
            item.setUploadErrorCode(errorCode);
        }
        KLog.info("FileUploadHelper", String.format("doUpload, DONE bean:%s ---> result:%s", item, r));

        return true;
    }

    private UploadResult uploadNormal(final String localUrl, File uploadFile, int fileType) {
        // isBg is false here, so the request carries isNeedCompress=0.
        return uploadFileUncheck(uploadFile, fileType, false, new ProgressListener() {
            @Override
            public void onItemProgress(int progress) {
                if (null != mListener) {
                    mListener.onItemProgress(localUrl, progress);
                }
            }
        });
    }

    private UploadResult uploadVideo(final String srcFileUrl, final String compressFileUrl) {
        final UploadResult result = new UploadResult();
        if ((null == srcFileUrl && null == compressFileUrl)) {
            KLog.info("FileUploadHelper", "All video path is null!!!");
            result.msg = "找不到视频文件，发送失败";
            result.allOk = false;
            return result;
        }

        File uploadFile = null;       // 原视频文件
        File uploadFileCompress = null; // 压缩后的文件
        if (null != compressFileUrl)
            uploadFileCompress = new File(compressFileUrl);

        if (null != srcFileUrl)
            uploadFile = new File(srcFileUrl);

        long compressFileLength = uploadFileCompress == null ? 0L : uploadFileCompress.length();
        long srcFileLength = uploadFile == null ? 0L : uploadFile.length();

        File videoFile = null;
        String uploadFilePath = null;

        // 压缩视频存在 且 长度不为0
        if (null != uploadFileCompress && uploadFileCompress.exists() && 0 != compressFileLength) {
            videoFile = uploadFileCompress;
            uploadFilePath = compressFileUrl;
        } else {
            // 原始视频和压缩视频都不可用，无法上传
            if (null == uploadFile || !uploadFile.exists() || 0 == srcFileLength) {
                result.msg = "找不到视频文件，发送失败";
                result.allOk = false;
                return result;
            }

            // 原始视频存在 且 长度不为0
            videoFile = uploadFile;
            uploadFilePath = srcFileUrl;
        }
        KLog.info("FileUploadHelper", String.format("uploadVideo videoSrcPath:%s videoCompressPath:%s | srcVideo:(%s|%s) | compressVideo:(%s|%s) | useCompressVideo:%s", srcFileUrl, compressFileUrl, uploadFile, srcFileLength, uploadFileCompress, compressFileLength, uploadFilePath.equals(compressFileUrl)));


        long uid = ServiceCenter2.getService(ILoginComponent.class)
                .getLoginModule().getUid();

        final UploadRequest request = new UploadRequest(uid);
        // The MD5 of the chosen file becomes the fid. Every callback below ignores events whose
        // fid differs from it.
        request.setFid(FileUtils2.computeMd5(videoFile));
        request.setVideoPath(uploadFilePath);      // 压缩视频可用时取压缩视频， 否则取原视频
        request.setTag(UploadTag.MOMENT_VIDEO.value);

        KLog.info("FileUploadHelper", String.format("uploadVideo  prepared!  UploadRequest:%s", request));

        // Released once, by onError or by a matching onFinish. The calling task thread blocks
        // until then.
        final CountDownLatch latch = new CountDownLatch(1);
        // The callback is registered before upload() is called, so early events from this fid
        // reach it.
        ServiceCenter2.getService(IUploadModule.class).register(request.getFid(), new UploadCallback() {
            @Override
            public void onUploadInit(String fid, UploadRequest req) {
                if (req != null) {
                    if (fid.equals(request.getFid())) {
                        KLog.info("FileUploadHelper", "enter upload init");
                        result.videoId = req.getVid();
                    }
                }
            }

            @Override
            public void onProgress(String fid, int progress) {
                if (!fid.equals(request.getFid())) {
                    return;
                }
                KLog.info("FileUploadHelper", "enter upload onProgress, progress " + progress);
                if (mListener != null) {
                    // Progress is reported under the source path even when the compressed file is
                    // being sent, so it matches the id used in onItemStart.
                    mListener.onItemProgress(srcFileUrl, progress);
                }
            }

            @Override
            public void onError(String fid, UploadRequest req, int cloneExeptionType, int errCode, String errMsg, boolean canceled) {
                if (!fid.equals(request.getFid())) {
                    return;
                }

                KLog.info("FileUploadHelper", "enter upload onError fid=%s, levelCode=%s, retCode=%s, msg=%s", fid, cloneExeptionType, errCode, errMsg);
                // statusCode stays 0 on this path, so doUpload reports this errorCode.
                result.errorCode = errCode;
                result.errorMsg = parseErrorCodeToString(errCode);
                result.allOk = false;
                ServiceCenter2.getService(IUploadModule.class).cancelUpload(fid);
                ServiceCenter2.getService(IUploadModule.class).unregister(fid);
                latch.countDown();
            }

            @Override
            public void onFinish(String fid, UploadRequest req, boolean needCallback) {
                // Only a matching fid with a non-null request finishes the wait; any other
                // onFinish leaves the latch untouched.
                if (FP.eq(fid, request.getFid()) && req != null) {
                    KLog.info("FileUploadHelper", "enter upload onFinish" +
                                    "server response: videoUrl:%s | coverUrl:%s | retCode:%s ",
                            req.getVideoUrl(), req.getCoverUrl(), req.getErrorCode());


                    result.fileUrl = req.getVideoUrl();
                    // The cover URL is stored as compressFileUrl, so the item's compressed net URL
                    // becomes the video cover.
                    result.compressFileUrl = req.getCoverUrl();


                    // Both URLs are required; if either is missing the upload fails with the
                    // request's error code.
                    if (FP.empty(result.fileUrl) || FP.empty(result.compressFileUrl)) {
                        result.errorCode = req.getErrorCode();
                        result.errorMsg = parseErrorCodeToString(req.getErrorCode());
                        result.allOk = false;
                        // On this path the callback is cancelled and unregistered, like
                        // onError.
                        ServiceCenter2.getService(IUploadModule.class).cancelUpload(fid);
                        ServiceCenter2.getService(IUploadModule.class).unregister(fid);
                    } else {
                        result.allOk = true;
                        // Sets 200 so that doUpload's STATUS_OK check passes.
                        result.statusCode = 200;
                        ServiceCenter2.getService(IUploadModule.class).unregister(fid);

                    }

                    latch.countDown();
                }
            }
        });
        ServiceCenter2.getService(IUploadModule.class).upload(request, false);

        try {
            // Waits with no timeout. If interrupted, the exception is printed and the result is
            // returned as it stands, with allOk still false unless onFinish already succeeded.
            latch.await();                      // 同步上传
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ArkValue.debuggable()) {
            KLog.debug("FileUploadHelper", String.format("doUpload finish, video uploadFile:%s ---> result:%s", videoFile, result));
        }

        return result;
    }

    /**
     * Checks only the source path, not the compressed one. A not-logged-in user is rejected here,
     * before any file access.
     */
    private boolean paramsCheck(UploadItem item) {
        if (null == item) {
            KLog.warn(TAG, String.format("doUpload.paramsCheck, E: imageBean is null"));
            return false;
        }
        if (!ServiceCenter2.getService(ILoginComponent.class)
                .getLoginModule().isLogin()) {
            KLog.warn(TAG, String.format("doUpload.paramsCheck, E: un-logging"));
            return false;
        }

        String srcFileStr = item.getLocalUrl();
        File srcFile = new File(srcFileStr);
        if (!srcFile.exists()) {
            KLog.warn(TAG, String.format("doUpload.paramsCheck, file:%s, E: file not exist", srcFileStr));
            return false;
        }
        if (TextUtils.isEmpty(srcFile.getName())) {
            KLog.warn(TAG, String.format("doUpload.paramsCheck, file:%s, E: fileName is null !", srcFileStr));
            return false;
        }

        return true;
    }

    /**
     * Expects a reply of the form
     * {"status":int,"msg":...,"data":{"fileUrl":...,"compressFileUrl":...}}. allOk is set last, so
     * any missing field leaves it false even if earlier fields were filled.
     */
    private UploadResult getResultFromJson(String strJson) {
        UploadResult r = new UploadResult(strJson);
        try {
            JSONObject jBase = new JSONObject(strJson);
            r.statusCode = jBase.getInt("status");

            JSONObject jData = jBase.getJSONObject("data");
            r.fileUrl = jData.getString("fileUrl");
            String substitudeFileUrl = jData.getString("compressFileUrl");
            // An empty compressFileUrl falls back to fileUrl. For example, data
            // {"fileUrl":"a","compressFileUrl":""} gives "a" for both.
            r.compressFileUrl = !substitudeFileUrl.isEmpty() ? substitudeFileUrl : r.fileUrl;
            r.msg = jBase.getString("msg");
            r.allOk = true;
        } catch (Exception e) {
            KLog.warn(TAG, String.format("getResultFromJson() E: %s | strJson: %s", e, strJson), e);
        }
        return r;
    }

    private UploadResult uploadFileUncheck(File uploadFile, int fileType, boolean isBg, ProgressListener listener) {
        UploadResult result = null;

        String fileType2 = null;
        // 通过 名字获得 文件类型 例如 png
        try {
            String fileName = uploadFile.getName();
            // Takes the text after the last dot only when a dot exists and something follows it.
            // "a.PNG" gives "png", while "a." and "a" leave the extension null.
            if ((fileName.lastIndexOf(".") >= 0) && (fileName.lastIndexOf(".") + 1 < fileName.length())) {
                fileType2 = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileType2 = fileType2.toLowerCase();
            }
        } catch (Exception e) {
            KLog.warn(TAG, "_uploadFileUncheck get fileType from fileName error:" + e, e);
        }

        HttpURLConnection conn = null;
        DataOutputStream dos = null;
        FileInputStream fis = null;

        try {
            Uri uri = getUploadUri(isBg);
            KLog.info(TAG, "_uploadFileUncheck, START url = " + uri.toString() + " | file = " + uploadFile);
            URL url = new URL(uri.toString());
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(TIME_OUT); // 设置超时时间
            conn.setReadTimeout(TIME_OUT);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", CHARSET);
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            // 连接
            conn.connect();

            // 写 file 头
            dos = new DataOutputStream(conn.getOutputStream());
            dos.writeBytes(towHyphens + boundary + end);

            // Type 1 sends an image Content-Type and defaults to "png"; type 2 sends a video
            // Content-Type and defaults to "mp4". Any other type sends no Content-Type, and with
            // no extension the filename becomes "x.null".
            if (1 == fileType) {
                if (TextUtils.isEmpty(fileType2)) {
                    fileType2 = "png";
                }
                dos.writeBytes("Content-Type: image/" + fileType2 + end);
            } else if (2 == fileType) {
                if (TextUtils.isEmpty(fileType2)) {
                    fileType2 = "mp4";
                }
                dos.writeBytes("Content-Type: video/" + fileType2 + end);
            } else {
                KLog.info(TAG, String.format("_uploadFileUncheck, un-set fleType ! upload may fail.."));
            }

            // 写 file 内容
            dos.writeBytes("Content-Disposition:form-data;name=file;filename=x." + fileType2 + end);

            // The empty line ends the part headers; the file bytes follow directly.
            dos.writeBytes(end);
            // 写文件, 并分段写
            fis = new FileInputStream(uploadFile);
            long fSize = fis.getChannel().size();

            int bytesRead, bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];
            float progress = 0.0f;
            float lastProgress = 0.0f;
            long totalReadSize = 0;
            while ((bytesRead = fis.read(buffer)) != -1) {
                dos.write(buffer, 0, bytesRead);

                totalReadSize += bytesRead;
                // max(…,1) avoids dividing by zero for an empty file. Progress is reported only
                // after it grows by more than 0.03. For a 102400-byte file read in 1024-byte
                // chunks, each chunk adds 0.01, so reports come at 4%, 8%, 12% and so on.
                progress = totalReadSize / MathUtils2.max((1.0f * fSize), 1f);
                if ((progress - lastProgress) > 0.03) {
                    KLog.info(TAG, "_uploadFileUncheck, file uploading ....... progress:" + progress);
                    if (null != listener)
                        listener.onItemProgress((int) (progress * 100));
                    lastProgress = progress;
                }

            }

            // The CRLF ends the file data, then "--" + boundary + "--" closes the body.
            dos.writeBytes(end);
            dos.writeBytes(towHyphens + boundary + towHyphens + end);

            // flush, 输出响应
            dos.flush();
            // For an HTTP error status, getInputStream throws. Control then goes to the catch
            // block and result stays null.
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(conn.getInputStream(), "utf-8"));

            StringBuilder buffout = new StringBuilder();
            String line = "";
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, which is enough for a JSON reply.
                buffout.append(line);
            }
            reader.close();
            result = getResultFromJson(buffout.toString());

            KLog.info(TAG, String.format("_uploadFileUncheck. normal END file:%s | ret:%s ---> result:%s", uploadFile, buffout, result));

        } catch (Exception e) {
            // Any failure returns null, which doUpload treats as a failure with error code 0.
            KLog.info(TAG, String.format("_uploadFileUncheck file:%s, E:%s", uploadFile, e), e);
        } finally {
            // Each resource is closed in its own try block, so a failure to close one does not
            // stop the others from closing or the connection from disconnecting.
            try {
                if (null != fis) {
                    fis.close();
                }
            } catch (IOException e) {
                KLog.info(TAG, String.format("_uploadFileUncheck file:%s, close in stream E:%s", uploadFile, e), e);
            }
            try {
                if (null != dos) {
                    dos.close();
                }
            } catch (IOException e) {
                KLog.info(TAG, String.format("_uploadFileUncheck file:%s, close out stream E:%s", uploadFile, e), e);
            }
            if (null != conn) {
                conn.disconnect();
            }
        }

        return result;
    }

    //--------------------------------------------------------------------------------


    public synchronized boolean setData(List<UploadItem> data) {
        // Refused while uploading; a null list becomes an empty one.
        if (mStatus == STATUS_UPLOADING)
            return false;

        mData = data;
        if (null == mData)
            mData = new ArrayList<>(0);
        return true;
    }

    /**
     * Replaces the list with a new one-element list; refused while uploading.
     */
    public synchronized boolean setData(UploadItem itemBean) {
        if (mStatus == STATUS_UPLOADING)
            return false;

        mData = new ArrayList<>(1);
        ListUtils.add(mData, itemBean);
        return true;
    }

    public String getHOST_URL() {
        return HOST_URL;
    }


    /**
     * getUploadUri parses this value for every non-video upload.
     */
    public void setHOST_URL(String url) {
        HOST_URL = url;
    }


    /**
     * A new helper is in STATUS_INIT, so setData always accepts the data here.
     */
    public FileUploadHelper(List<UploadItem> itemBeans) {
        setData(itemBeans);
    }

    public FileUploadHelper(UploadItem itemBean) {
        setData(itemBean);
    }


    public FileUploadHelper() {
        mData = new ArrayList<>(0);
    }


    public int getStatus() {
        return mStatus;
    }

    //----------------------------------------------------------------------------------
    // about listener
    public void setListener(OnUploadStatusListener listener) {
        this.mListener = listener;
    }

    public OnUploadStatusListener getListener() {
        return mListener;
    }


    //----------------------------------------------------------------------------------
    // inner class

    public static class UploadResult {
        public int statusCode; // 通用错误码 200 为好
        public String msg;
        public String fileUrl;
        public String compressFileUrl;
        public boolean allOk;
        /**
         * Filled only by onUploadInit on the video path; stays 0 otherwise.
         */
        public long videoId = 0;
        public String errorMsg;
        public int errorCode;

        @Override
        public String toString() {
            return "Result{" +
                    "isAllOk:" + allOk +
                    ", status:" + statusCode +
                    ", fileUrl:" + fileUrl +
                    ", compressFileUrl:" + compressFileUrl +
                    ", msg:" + msg +
                    ", videoId:" + videoId +
                    ", errorMsg:" + errorMsg +
                    ", errorCode:" + errorCode +
                    "}";
        }

        /**
         * The string is not read; both constructors only set allOk to false.
         */
        public UploadResult(String jsonStr) {
            allOk = false;
        }

        public UploadResult() {
            allOk = false;
        }
    }

    /**
     * Each run calls onStart once, then for each item onItemStart, any onItemProgress calls and
     * onItemEnd, and finally onEnd once. All calls except onStart come from background threads.
     */
    public static interface OnUploadStatusListener {
        void onStart();

        void onItemStart(String itemId);

        void onItemProgress(String itemId, int progressRatio);

        void onItemEnd(String itemId, long vId, int errorCode, String errorMsg, String netUrl, String compressedNetUrl);

        void onEnd();
    }

    public static interface ProgressListener {
        /**
         * Receives an integer percentage from 0 to 100.
         */
        void onItemProgress(int progressRatio);
    }


    //----------------------------------------------------------------------------------
    // private methods

    private Uri getUploadUri(boolean isBg) {
        // The token is fetched for the current server port. The URI carries the token, its type,
        // the uid and isNeedCompress (1 when isBg is true, 0 otherwise).
        ILoginModel.UdbToken token = ServiceCenter2.getService(ILoginComponent.class)
                .getLoginModule().getToken(CommonParams.getServerPort());
        String tokenStr = token.token;
        String tokenType = String.valueOf(token.tokenType);
        long uid = token.uid;

        return Uri.parse(HOST_URL).buildUpon()
                .appendQueryParameter("token", tokenStr)
                .appendQueryParameter("tokenType", tokenType)
                .appendQueryParameter("uid", uid + "")
                .appendQueryParameter("isNeedCompress", (isBg ? 1 : 0) + "")
                .build();

    }

    private String parseErrorCodeToString(int errorCode) {
        String errorString = "";
        // Groups error codes into localized messages. Codes not listed, including 0, get the
        // network message; for example -18 maps to the transcoding message and 404 to the network
        // one.
        if (-1 == errorCode || -2 == errorCode || -21 == errorCode || -9 == errorCode) { // 文件错误
            errorString = BaseApp.gContext.getResources().getString(R.string.err_file_error);
        } else if (-3 == errorCode || -22 == errorCode || -19 == errorCode || -4 == errorCode || -7 == errorCode || -11 == errorCode) { // 获取视频封面失败
            errorString = BaseApp.gContext.getResources().getString(R.string.err_video_cover_failed);
        } else if (-10 == errorCode) { // 上传暂停
            errorString = BaseApp.gContext.getResources().getString(R.string.err_upload_stopped);
        } else if (-12 == errorCode || -8 == errorCode || -13 == errorCode || -14 == errorCode || -15 == errorCode) { // 写文件错误
            errorString = BaseApp.gContext.getResources().getString(R.string.err_file_writing);
        } else if (-17 == errorCode) { // 添加水印失败
            errorString = BaseApp.gContext.getResources().getString(R.string.err_watermark_failed);
        } else if (-18 == errorCode) { // 视频转码失败
            errorString = BaseApp.gContext.getResources().getString(R.string.err_video_format_trans_failed);
        } else if (502 == errorCode || 408 == errorCode || 500 == errorCode) {
            errorString = BaseApp.gContext.getResources().getString(R.string.err_upload_server_error);
        } else {    // 默认返回
            errorString = BaseApp.gContext.getResources().getString(R.string.err_confirm_network);
        }
        return errorString;
    }

}
