/*
 * Uploads a feedback log zip to a server in 1 MB chunks and resumes from the byte ranges the
 * server says it already holds. executeUpload counts the attempt and queries the uploaded ranges.
 * processRangeRsp then runs off the response thread: it parses those ranges, reuses or repacks the
 * zip, works out the gaps still to send, and hands them to doUploadRangeList. Chunks go out one at
 * a time: chunkLock is taken before each request and released in its response. Each response
 * updates the shared pendingChunks, failedChunks and doneBytes counters through notifyChunkResult.
 * The final outcome reaches the caller through internalListener, which suppresses duplicate
 * results and saves, deletes or re-queues the task record.
 */
package com.duowan.biz.uploadlog.logautoanalyze.function;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.uploadlog.api.IProgressListener;
import com.duowan.biz.LogHelper;
import com.duowan.biz.uploadlog.logautoanalyze.response.LogUploadRangeRsp;
import com.duowan.biz.uploadlog.logautoanalyze.response.LogUploadRsp;
import com.duowan.kiwi.floatingvideo.data.task.DownloadTask;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.FileMd5Util;
import app.core.MultipartBodyFunction;
import app.core.ListUtils;
import app.core.UploadLogRetryManager;

/**
 * <p>
 *
 * 1.封装：上传任务对象，query各chunk分片上传；同时适配断点续传
 *
 * 2.簇压
 *   lock加锁直到callback，完成下一条
 *
 * 3.日志文件创建
 *   先检查已存在否
 *
 * 4.断点续传逻辑
 *   query已上传的日志各分片情况
 *
 * 5.callback上报
 *
 * </p>
 *
 */
public class UploadLogTask {

    private static final String TAG = "kw-UploadLogTask";

    /**
     * 1048576 bytes; used both to split ranges into requests and as the fixed amount added to
     * progress per reported chunk.
     */
    private static final long CHUNK_SIZE = 1024L * 1024L;   //分片大小为 1M

    public final String fbId;
    /**
     * True while a chunk request is in flight; also serves as the monitor for acquireChunkLock and
     * releaseChunkLock.
     */
    public final AtomicBoolean chunkLock = new AtomicBoolean(false);  //正在上传chunk中
    public File logZipFile;

    public String md5;
    public long fileSize;
    public long beginTime;
    public long endTime;
    public long sizeLimit;
    /**
     * Starts at the byte count the server already holds (set in computeNeedUploadRanges), then
     * grows by CHUNK_SIZE for every chunk result.
     */
    public AtomicLong doneBytes = new AtomicLong(0);   //已完成的字节数
    public String extra;
    /**
     * Set to the total chunk count before any chunk is sent; when notifyChunkResult counts it down
     * to zero or below, the final completion or failure is reported.
     */
    public AtomicInteger pendingChunks = new AtomicInteger(0);  //待刷新，等待上传成功的chunks
    public AtomicInteger failedChunks = new AtomicInteger(0);  //其中已失败的chunks，只有失败时才会刷新
    /**
     * Counts executeUpload attempts; internalListener.onFail gives up on the task once it exceeds
     * 5.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);  //retry count
    /**
     * Initialised to the construction time; only the setter changes it afterwards.
     */
    public AtomicLong lastActiveTime = new AtomicLong(System.currentTimeMillis());   //上次活跃时间

    /**
     * Parsed from the server's range query and sorted by start; getNeedUploadRanges depends on
     * that order.
     */
    public ArrayList<ByteRange> uploadedRanges; //已上传的分段范围列表
    /**
     * An empty list here means startUpload sends the whole file as one range [0, fileSize).
     */
    public ArrayList<ByteRange> needUploadRanges; //待上传的分段范围列表
    public boolean alreadyUploaded; //是否已完成上传
    /**
     * Volatile because it is read on the upload thread and written from request callbacks; once
     * set, later progress and result callbacks are dropped and doUploadChunk stops sending.
     */
    public volatile boolean callbackDone = false;    //实例的回调，在起、终止点都有可能调用，防止多次回调
    /**
     * Left false whenever the zip is repacked; processRangeRsp refuses to resume server ranges
     * against a repacked zip.
     */
    public boolean canReuseZip;   //当前日志打包文件是否可复用（规则：文件大小满足期望）
    /**
     * External listener; every internalListener callback forwards to it only when it is non-null.
     */
    public IProgressListener listener = null;
    /**
     * Wraps the external listener and adds the task bookkeeping: persisting the record, dropping
     * duplicate results and choosing between retry and giving up.
     */
    public final IProgressListener internalListener = new IProgressListener() {
        @Override
        public void onStart() {
            // Cleared at the start of each attempt so a retried task can report a result again
            // after an earlier failure.
            callbackDone = false;
            if (listener !=null) {
                listener.onStart();
            }

            // Persists the task record before any network work, so the task can be restored if the
            // attempt is interrupted.
            saveTask();
        }

        @Override
        public String getExtraFile() {
            return listener != null ? listener.getExtraFile() : null;
        }

        @Override
        public void onStartUpload() {
            if (listener != null) {
                listener.onStartUpload();
            }
        }

        @Override
        public void onComplete() {
            // Success and failure can each be raised from several paths (range query, send loop,
            // chunk responses); only the first one is forwarded.
            if (callbackDone) {
                if (ArkValue.debuggable()) { KLog.debug(TAG, "duplicate onComplete() will NOT notify");}
                return;
            }
            callbackDone = true;
            if (ArkValue.debuggable()) { KLog.debug(TAG, "onComplete()"); }
            if (listener != null) {
                listener.onComplete();
            }

            // Success is final: the stored record is removed and the task is taken out of the
            // retry manager.
            deleteTask();
            UploadLogRetryManager.onDeletePendingTask(UploadLogTask.this);
        }

        @Override
        public void onProgress(long done, long total) {
            // After a final result, late chunk progress would otherwise reach the listener.
            if (callbackDone) {
                return; //如果提前终止，则忽略后续回调
            }

            if (listener != null) {
                listener.onProgress(done, total);
            }
        }

        @Override
        public void onFail() {
            if (callbackDone) {
                if (ArkValue.debuggable()) { KLog.debug(TAG, "duplicate onFail() will NOT notify");}
                return; //避免多次回调；
            }
            callbackDone = true;

            if (ArkValue.debuggable()) { KLog.debug(TAG, "onFail() retried:%s", getRetryCount());}

            if (listener != null) {
                listener.onFail();
            }

            // The counter is incremented in executeUpload, so the sixth call (count 6) abandons
            // the task; a failure at count 5 is still queued for retry and saved.
            if (getRetryCount() > 5) {
                UploadLogRetryManager.onDeletePendingTask(UploadLogTask.this); //放弃重传
                deleteTask();
            } else  {
                UploadLogRetryManager.addPendingTask(UploadLogTask.this);  //加入待重传任务
                saveTask();
            }
        }
    };


    /**
     * Half-open byte interval [start, end) within the zip file.
     */
    public static class ByteRange {
        public long start;  //[
        public long end;    // )

        public ByteRange() {
        }

        public ByteRange(long start, long end) {
            this.start = start;
            this.end = end;
        }

        @NotNull
        @Override
        public String toString() {
            return String.format("[%s, %s)", start, end);
        }
    }

    /**
     * Same as the full constructor with no extra data.
     */
    public UploadLogTask(String fbId, long beginTime, long endTime, long sizeLimit) {
        this(fbId, beginTime, endTime, sizeLimit, null);
    }

    public UploadLogTask(String fbId, long beginTime, long endTime, long sizeLimit, String extra) {
        this.fbId = fbId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sizeLimit = sizeLimit;
        this.extra = extra;
    }

    /**
     * Sums range lengths, treating reversed ranges as zero; for example [0,30) and [50,70) give
     * 50.
     */
    private long countSizeFormRanges(ArrayList<ByteRange> ranges) {
        if (FP.empty(ranges)) {
            return 0L;
        }

        long res = 0L;
        for (ByteRange r : ranges) {
            res += Math.max(r.end - r.start, 0L);
        }

        return res;
    }

    // 计算分段文件发送次数
    public static long chunkCountOf(ByteRange range) {
        // Number of requests needed for the range: full chunks plus one for any remainder. A
        // length of 2621440 gives 2 + 1 = 3; exactly 1048576 gives 1; empty or reversed ranges
        // give 0.
        if (range == null || range.end <= range.start) {
            return 0;
        }

        long len = range.end -range.start;
        return (len / CHUNK_SIZE) + (len % CHUNK_SIZE > 0 ? 1 : 0);
    }

    @NonNull
    public static ArrayList<ByteRange> parseAlreadyUploadedRanges(List<String> strRanges) {
        // Each entry has the form "start-end" and becomes [start, end). A number that fails to
        // parse becomes 0. An entry with no '-' throws inside the try, so parsing stops and only
        // the ranges read so far are kept.
        if (FP.empty(strRanges)) {
            return new ArrayList<>(0);  //返回空列表；不返回null
        }

        final ArrayList<ByteRange> res = new ArrayList<>(strRanges.size());
        long lastStart = 0L;
        // Sorting happens only if some start is smaller than the largest start seen before it; for
        // example ["5-10","0-5"] is sorted into [0,5),[5,10).
        boolean ordered = true;
        try {
            //"0-8248836" 应为[0, 8248836)
            for (String sr : strRanges) {
                long start = DecimalUtils.safelyParseLong(sr.substring(0, sr.indexOf("-")), 0);
                long end = DecimalUtils.safelyParseLong(sr.substring(sr.indexOf("-") + 1), 0);

                //TODO 暂无逻辑校验，相信服务返回的数据
                ListUtils.add(res, new ByteRange(start, end));

                //只按 start 的递增来判断是否需要排序，这是一种简化的假设；
                if (start < lastStart) {
                    ordered = false;
                }
                if (start > lastStart) {  //记录已出现的最大起点；
                    lastStart = start;
                }
            }
        } catch (Exception e) {
            KLog.warn(TAG, "may service return ERROR msg !", e);
        }

        if (!ordered) {
            Collections.sort(res, new Comparator<ByteRange>() {
                @Override
                public int compare(ByteRange r1, ByteRange r2) {
                    return r1.start == r2.start ? 0 : (r1.start > r2.start ? 1 : -1);
                }
            });
        }

        return res;
    }

    /**
     * 根据已完成的分段范围，计算待上传的分段范围列表
     * @param totolSize 要上传的日志zip文件大小；
     *                  注意该值由调用方来保证，这里不作校验
     * @param uploadedRanges 已完成的分段范围
     * @return 为null，表示uploadedRanges 有异常，包含错的范围，比如区间掉转
     */
    public static
    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    ArrayList<ByteRange> getNeedUploadRanges(long totolSize, ArrayList<ByteRange> uploadedRanges) {
        // Walks the sorted uploaded ranges and builds the gaps between them. For a total of 100
        // with [0,30) and [50,70): the first range adds [30,100); the second, a middle range,
        // trims that gap to [30,50) and adds [70,100). The result is done 50 + remain 50 = 100. An
        // empty input returns an empty list, which callers treat as uploading the whole file.
        if (FP.empty(uploadedRanges)) {
            return new ArrayList<>(0);  //返回空列表；不返回null
        }

        ArrayList<ByteRange> res = new ArrayList<>();

        {
            long doneSum = 0L;
            long remainSum = 0L;
            for (ByteRange urItem : uploadedRanges) {
                //逻辑准入考察
                long doneBS = urItem.start;
                long doneBE = urItem.end;
                // Any negative, empty or reversed range, or one ending past totolSize, makes the
                // whole result null.
                if (doneBS < 0L || doneBE < 0L) {
                    KLog.warn(TAG, "service return ERROR done range info!");
                    return null;
                }

                if (doneBS >= doneBE || doneBE > totolSize) {
                    KLog.warn(TAG, "service return ERROR done range info2!");
                    return null;
                }
                doneSum += doneBE - doneBS;

                // A range starting at 0 leaves only its tail to send; [0,100) of 100 adds nothing,
                // so the result can be empty even though everything is done.
                if (0L == doneBS) {  //case 已上传区域从开头开始：剩余部分待上传
                    ByteRange uploading = new ByteRange();
                    uploading.start = doneBE;
                    uploading.end = totolSize;

                    if (doneBE != totolSize) {  //已上传到末尾时无需再补区间
                        ListUtils.add(res, uploading);
                    }
                } else if (doneBE == totolSize) {  //case 已上传区域在结尾
                    // A range reaching the end closes the current gap at its start; [40,100) alone
                    // yields [0,40).
                    if (res.isEmpty()) {    //case 之前没有待上传区域
                        ByteRange init = new ByteRange();
                        init.start = 0L;
                        init.end = doneBS;
                        ListUtils.add(res, init);
                    } else {                //case 先前已有待上传区域，截止到本区域的起点
                        ByteRange uploading = ListUtils.get(res, res.size() - 1, null);
                        if (null != uploading) {
                            uploading.end = doneBS;
                        }
                    }
                } else {    //case 中段
                    // A middle range either closes the open gap or, as the first range, opens
                    // [0,start); the part after it is then opened as a new gap to the end.
                    boolean init = res.isEmpty();
                    if (init) { //case 之前没有待上传区域
                        ByteRange oneBatch = new ByteRange();
                        oneBatch.start = 0L;
                        oneBatch.end = doneBS;
                        ListUtils.add(res, oneBatch);
                    } else { //case 先前已有待上传区域，截止到本区域的起点
                        ByteRange preBatch = ListUtils.get(res, res.size() -1, null);
                        if (preBatch != null) {
                            preBatch.end = doneBS;
                        }
                    }

                    //本区域之后到结尾的部分待上传
                    ByteRange newBatch = new ByteRange();
                    newBatch.start = doneBE;
                    newBatch.end = totolSize;
                    ListUtils.add(res, newBatch);
                }
            }

            // Uploaded plus remaining bytes must equal the file size; overlapping or unsorted
            // ranges break this sum, which is logged and crashes only in debug builds.
            for (ByteRange i : res) {
                remainSum += i.end - i.start;
            }

            {
                String errf = "getNeedUploadRanges() assert (done:%s + remain:%s) = %s == %s ? [%s]";
                String err = String.format(errf, doneSum, remainSum, (doneSum + remainSum), totolSize, (doneSum + remainSum) == totolSize);
                {
                    KLog.info(TAG, err);
                }
                {
                    if (doneSum + remainSum != totolSize) {
                        ArkUtils.crashIfDebug(err);
                    }
                }
            }
        }
        return res;
    }

    /**
     * Identifier that ties the task to its local zip, its stored record and the server upload.
     */
    public String getFbId() {
        return fbId;
    }

    public long getLastActiveTime() {
        return lastActiveTime.get();
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setLastActiveTime(long time) {
        lastActiveTime.set(time);
    }

    public long getEndTime() {
        return endTime;
    }

    public long getSizeLimit() {
        return sizeLimit;
    }

    public int getRetryCount() {
        return retryCount.get();
    }

    public void setRetryCount(int retryCount) {
        this.retryCount.set(retryCount);
    }

    public synchronized void setProgressListener(IProgressListener listener) {
        this.listener = listener;
    }

    public String getExtra() {
        return extra;
    }

    @NonNull
    @Override
    public String toString() {
        return "kw-UploadLogTask{" +
                "" + getFbId() +
                ", " + getRetryCount() +
                ", " +
                "}";
    }

    /**
     * Converts this task into a record and stores it, replacing any earlier record; the manager is
     * released after each write.
     */
    public final void saveTask() {
        UploadLogTaskSerializationMgr.TaskRecord record = UploadLogTaskSerializationMgr.toRecord(this);

        UploadLogTaskSerializationMgr.getInstance().saveOrUpdate(record);
        UploadLogTaskSerializationMgr.release();
    }

    /**
     * Removes the stored record by fbId, then releases the manager.
     */
    public final void deleteTask() {
        UploadLogTaskSerializationMgr.getInstance().delete(fbId);
        UploadLogTaskSerializationMgr.release();
    }

    // 本地zip已不存在且服务端已有上传区域，视为已上传完成
    public final boolean isAlreadyUploaded() {
        // The server reports data for this fbId (some range ending past 0), but the local zip is
        // gone. dispatchChunkRsp deletes the zip when the server reports the whole file done, so
        // this pair is read as a finished upload.
        boolean isRemoteFileHasRange = false;
        if (uploadedRanges != null && uploadedRanges.size() > 0) {
            for (ByteRange item : uploadedRanges) {
                if (item.end > 0) {
                    isRemoteFileHasRange = true;
                    break;
                }
            }
        }

        KLog.info(TAG, "isRemoteFileHasRange: %s", isRemoteFileHasRange);
        return !LogHelper.zipExistsForFbId(fbId) && isRemoteFileHasRange;
    }

    /**
     * Reads up to chunkSize bytes at offset start into a buffer of exactly chunkSize, and wraps it
     * as the multipart part "logZipFile" with a content type guessed from the file name. Returns
     * null when the offset is already at end of file.
     */
    @Nullable
    private MultipartBodyFunction.MultipartParams getUploadParams(File file, long start, int chunkSize) throws IOException {
        MultipartBodyFunction.MultipartParams params = new MultipartBodyFunction.MultipartParams();
        final byte[] res = new byte[chunkSize];
        try(RandomAccessFile raf = new RandomAccessFile(file, "r") ) {
            raf.seek(start);
            int actuallyRead = raf.read(res);
            if (actuallyRead == -1) {
                KLog.error(TAG, "read chunk failed");
                return null;
            }
        }
        InputStream zipStream = new ByteArrayInputStream(res);
        params.addStreamParam("logZipFile", zipStream, file.getName(), URLConnection.guessContentTypeFromName(file.getName()));
        return params;
    }

    /**
     * Splits the range into CHUNK_SIZE pieces and sends them in order; a range of 2621440 bytes
     * becomes 1048576, 1048576 and 524288. An exception stops the remaining chunks of this range
     * and returns false, but chunks already sent still answer asynchronously.
     */
    public final boolean uploadRange(@NonNull final File file, @NonNull final ByteRange range) {
        boolean uploadSucceed = true;
        final long chunkCount = chunkCountOf(range);
        try {
            long rangeSize = range.end - range.start;
            for (int i = 0; i < chunkCount; i++) {
                long start = range.start + CHUNK_SIZE * i;
                long chunkSize;
                // Only the last chunk can be short, and only when the range length is not a
                // multiple of CHUNK_SIZE.
                if (i == chunkCount - 1 && rangeSize % CHUNK_SIZE > 0) {
                    chunkSize = rangeSize % CHUNK_SIZE;
                } else {
                    chunkSize = CHUNK_SIZE;
                }

                KLog.debug(TAG, "doUploadRange r:%s, chunk:{cnt:%s,curIdx:%s,[%s,%s), chunkSize:%s}, isDone:%s",
                        range, chunkCount, i, start, start + chunkSize, chunkSize, callbackDone);

                doUploadChunk(file, start, chunkSize, i);
            }
        } catch (Exception e) {
            KLog.error(TAG, String.format("doUploadRange.doUploadOneChunk Exception! E:%s", e), e);
            uploadSucceed = false;
        }
        return uploadSucceed;
    }

    
    /**
     * Blocks the sending thread until the previous chunk's response releases the lock, so at most
     * one chunk request is outstanding per task.
     */
    public final void acquireChunkLock() {
        synchronized (chunkLock) {
            //检查是否正在上传上一chunk
            if (chunkLock.get()) {
                try {
                    chunkLock.wait();
                } catch (InterruptedException e) {
                    KLog.info(TAG, "lock exception!", e);
                }
            }
            chunkLock.set(true);
        }
    }

    /**
     * Called from the response callback and from the early-exit paths of doUploadChunk; notifyAll
     * wakes the sender waiting in acquireChunkLock.
     */
    public final void releaseChunkLock() {
        synchronized (chunkLock) {
            chunkLock.set(false);
            try {
                chunkLock.notifyAll();
            } catch (IllegalMonitorStateException e) {
                KLog.info(TAG, "unlock exception!", e);
            }
        }
    }


    /**
     * Every chunk goes to the same endpoint; the query carries fbId, isReload=0, the file md5, the
     * total file size, and beginPos, the chunk's offset in the file.
     */
    @NotNull
    private String getUploadUrl(String md5, long fileSize, long beginPos) {
        String NATIVE_URL_PREFIX = "https://log-upload.example";
        String URL_PATH = "/uploadLog";
        String url = NATIVE_URL_PREFIX + URL_PATH + "?" + "fbId=" + fbId
                + "&isReload=0" // 是否重传，传0
                + "&md5=" + md5 + "&fileSize=" + fileSize + "&beginPos=" + beginPos;

        return url;
    }

    /**
     * Once a final result has been reported, every later chunk is skipped, so a failed chunk stops
     * the rest of the send loop. The lock is held from before the read until the response arrives;
     * the read-failure paths release it themselves so the loop cannot block forever.
     */
    private void doUploadChunk(final File file, final long chunkStart, final long chunkSize, final int chunksI) throws IOException {
        if (callbackDone) {
            return;
        }

        // 加锁直到上一chunk回调，chunk依次上传
        acquireChunkLock();
        final String url = getUploadUrl(md5, fileSize, chunkStart);
        MultipartBodyFunction.MultipartParams uploadPrams;
        try {
            uploadPrams = getUploadParams(file, chunkStart, (int) chunkSize);
        } catch (IOException e) {
            releaseChunkLock();
            throw e;
        }
        if (uploadPrams == null) {
            KLog.error(TAG, "ERROR! get cur chunk! chunkIdx:%s, chunk[%s,%s)", chunksI, chunkStart, chunkStart+chunkSize);
            // Releases the chunk lock before returning; the pending count is not reduced for
            // this chunk.
            releaseChunkLock();
            return;
        }
        DownloadTask downloadTask = new DownloadTask(url) {
            @Override
            public void onResponse(boolean isSuccess, MultipartBodyFunction.MultipartParams params, String result) {
                // Released before the result is processed, so the next chunk can start while this
                // one's outcome is handled.
                releaseChunkLock();

                if (!dispatchChunkRsp(isSuccess, result, file, md5, chunksI, chunkStart, chunkSize)) {
                    // notifyChunkResult has already counted this failure; this call reports
                    // failure right away instead of waiting for the other chunks, and any later
                    // duplicate is dropped by callbackDone.
                    internalListener.onFail();
                }
            }
        };
        // Ten minutes, in milliseconds, to allow a slow 1 MB upload.
        int timeout = 10 * 60 * 1000;
        downloadTask.setReadTimeout(timeout);
        downloadTask.runPost(uploadPrams);
    }

    /**
     * A missing, non-regular or empty file returns without any callback.
     */
    private void doUploadRangeList(File file, ArrayList<ByteRange> ranges) {
        if (file == null || !file.exists() || !file.isFile() || file.length() <= 0) {
            return;
        }

        if (FP.empty(ranges)) {
            return;
        }

        // For example, gaps [30,50) and [70,100) give 1 + 1 = 2 pending chunks, so two chunk
        // results end the upload.
        int pendingCount = 0;
        for (ByteRange r : ranges) {
            pendingCount += chunkCountOf(r);
        }
        pendingChunks.set(pendingCount);

        boolean needUploadAll = true;
        //exec chunk
        for (ByteRange ur : ranges) {
            if (!uploadRange(file, ur)) {
                needUploadAll = false;
            }
        }

        // Chunks answer asynchronously, so the live pending count is not checked here; this path
        // catches send errors and ranges with no chunks.
        if (pendingCount <= 0 || !needUploadAll) {
            KLog.warn(TAG, " fbId %s, fail2!", getFbId());
            internalListener.onFail();
        }
    }

    /**
     * 收到分片上传结果
     * @param isSuccess 请求是否成功
     * @param result 服务器返回的body
     * @return 该分片是否上传成功
     */
    public final boolean dispatchChunkRsp(boolean isSuccess, String result, File file, String md5, int chunkIndex, long subFileStart, long chunkSize) {
        // A failed request or an unparseable body counts as a failed chunk. Server result 1 means
        // the whole file is stored, so the local zip is deleted and the chunk counts as done.
        // Result 0 is a rejected chunk, and result 2 is a chunk stored with more still needed.
        boolean allSuccess = true;
        if (!isSuccess) {
            KLog.warn(TAG, String.format(" xxx upload failed! log {%s/%s} chunk:%s[%s,%s) rsp:%s",
                    file.getName(), md5, chunkIndex, subFileStart, subFileStart + chunkSize, result));
            allSuccess = false;
        }

        LogUploadRsp logUploadRsp = JsonUtils.parseJson(result, LogUploadRsp.class);
        if (logUploadRsp == null) {
            KLog.warn(TAG, String.format(" xxx upload failed! log {%s/%s} chunk:%s[%s,%s)  reason is NULL!",
                    file.getName(), md5, chunkIndex, subFileStart, subFileStart + chunkSize));
            allSuccess = false;
        }

        if (!allSuccess) {
            notifyChunkResult(chunkIndex, false);
            return false;
        }

        switch (logUploadRsp.getResult()) {
            case 1:
                // 上传完成，返回地址
                KLog.info(TAG, String.format(" !!! log  {%s/%s} is ALL upload succeed to %s",
                        file.getName(), md5, logUploadRsp.getUrl()));

                // 删除zip文件
                boolean isDelete = file.delete();
                KLog.info(TAG, "log {%s/%s} is deleted %s", file.getName(), md5, isDelete ? "succeed" : "failed");
                notifyChunkResult(chunkIndex, true);
                break;
            case 0:
                // 上传失败返回描述
                KLog.info(TAG, String.format(" xxx log {%s/%s} chunk:%s[%s,%s) upload failed! reason:%s",
                        file.getName(), md5, chunkIndex, subFileStart, subFileStart + chunkSize, logUploadRsp.getDescription()));
                notifyChunkResult(chunkIndex, false);
                allSuccess = false;
                break;
            case 2:
                // 文件分片上传成功
                KLog.debug(TAG, "log {%s/%s} chunk:%s[%s,%s) is partial uploaded",
                        file.getName(), md5, chunkIndex, subFileStart, subFileStart + chunkSize);
                notifyChunkResult(chunkIndex, true);
                break;
        }
        return allSuccess;
    }

    /**
     * 记录单个分片的结果；全部分片结束后回调完成或失败，否则回调进度
     *
     * @param shardIdx 分片序号
     * @param isSuccess 分片是否上传成功
     */
    public final void notifyChunkResult(int shardIdx, boolean isSuccess) {
        // Reads the failure count first, so a success still sees failures recorded by earlier
        // chunks.
        int toComplete = failedChunks.get();
        if (!isSuccess) {
            toComplete = failedChunks.incrementAndGet();
        }
        // Progress grows by one CHUNK_SIZE per reported chunk, whatever the chunk's real length or
        // outcome.
        long nowProgress = doneBytes.addAndGet(CHUNK_SIZE);

        int lastPending = pendingChunks.decrementAndGet();  //原子操作递减

        // The last result decides the outcome: for example, with 3 pending, success → progress and
        // 2 left, failure → 1 failed and 1 left, success → 0 left with 1 failure → onFail.
        if (lastPending <= 0) {
            if (toComplete > 0) {
                KLog.warn(TAG, " fbId %s, notify upload fail_3!", getFbId());
                internalListener.onFail();
            } else {
                KLog.info(TAG, " fbId %s, notify upload ALL Completed!", getFbId());
                internalListener.onComplete();
            }
        } else if (isSuccess) {
            internalListener.onProgress(nowProgress, fileSize); //上传中期
        }
    }

    /**
     * Runs a normal attempt; the attempt limit is enforced in executeUpload.
     */
    public void retry() {
        KLog.info(TAG, "start retry! retriedCnt=%s", getRetryCount());
        
        executeUpload();
    }

    /**
     * Synchronized so attempts on one task cannot start at the same moment. onStart runs first to
     * clear callbackDone and save the record. The counter then allows attempts 1 to 5; the sixth
     * call fails at once, and onFail then deletes the task.
     */
    public synchronized void executeUpload() {
        internalListener.onStart();
        int retriedCnt = retryCount.incrementAndGet();  //最多执行 5 次
        if (retriedCnt <= 5) {
            KLog.debug(TAG, "execute() fbId:%s, retriedCnt:%s, max:%s", getFbId(), retriedCnt, 5);

            new GetUploadLogRange(fbId) {
                @Override
                public void onError(DataException e, Transporter<?, ?> transporter) {
                    KLog.warn(TAG, "fbId %s, slogUploadRangeRsp.onError : %s", fbId, e);
                    super.onError(e, transporter);
                    KLog.warn(TAG, "fbId %s, fail_1!", fbId);
                    internalListener.onFail();
                }

                @Override
                public void onResponse(LogUploadRangeRsp slogUploadRangeRsp, boolean isCache) {
                    KLog.info(TAG, "fbId %s, slogUploadRangeRsp : %s", fbId, slogUploadRangeRsp);

                    // Any status other than 1 moves range processing to a background thread,
                    // because it packs files, hashes them and blocks on chunk uploads; status 1 is
                    // treated as failure.
                    if (slogUploadRangeRsp.getStatus() != 1) {
                        ThreadUtils.runAsync(new Runnable() {
                            @Override
                            public void run() {
                                processRangeRsp(slogUploadRangeRsp);
                            }
                        });
                    } else {
                        // 任务失败
                        internalListener.onFail();
                    }
                }
            }.execute();
        } else {
            KLog.warn(TAG, "execute() fbId:%s, retriedCnt:%s bigger than max:%s, no execute!", getFbId(), retriedCnt, 5);

            internalListener.onFail();
        }
    }

    /**
     * The order matters. Ranges are parsed before the already-uploaded check uses them. The zip is
     * prepared before the ranges are computed, because that sets fileSize and md5.
     * computeNeedUploadRanges sets doneBytes, which the abort check below reads.
     */
    public final void processRangeRsp(LogUploadRangeRsp logUploadRangeRsp) {
        uploadedRanges = parseAlreadyUploadedRanges(logUploadRangeRsp.getRange());
        alreadyUploaded = isAlreadyUploaded();

        if (alreadyUploaded) {
            KLog.info(TAG, " fbId %s, log already uploaded!", getFbId());
            internalListener.onComplete();
            return;
        }

        prepareLogZipFile();

        computeNeedUploadRanges();

        // Server offsets only fit the same zip, so existing ranges with a repacked zip abort the
        // attempt. So does doneBytes ≥ fileSize, which also covers a failed pack: fileSize stays
        // 0.
        if ((uploadedRanges != null && uploadedRanges.size() > 0 && !canReuseZip) || fileSize <= doneBytes.get()) {
            KLog.error(TAG, "WTF! may log file be modified! we cannot continue-upload!");
            internalListener.onFail();
            return;
        } else {
            startUpload();
        }
    }

    /**
     * Reuses the existing zip only when its size is in (0, sizeLimit]; otherwise it deletes the
     * zip and packs a new one for the time window, extra data and the listener's extra file. md5
     * and fileSize are recomputed from whichever file results.
     */
    public final void prepareLogZipFile() {
        canReuseZip = false;
        if (LogHelper.zipExistsForFbId(fbId)) {   //复用日志zip -> 无需重新打包
            logZipFile = new File(LogHelper.getZipPathNameByFbId(fbId));
            try {
                long existZipSize = logZipFile.length();
                canReuseZip = (existZipSize > 0L) && (existZipSize <= sizeLimit);

                KLog.info(TAG, "logZip Already Exist! %s, fileSize:%sM | limit:%sM | canReuse:%s", logZipFile, existZipSize / 1024L / 1024L, sizeLimit / 1024L / 1024L, canReuseZip);

                if (!canReuseZip) {
                    logZipFile.delete();    //已有日志文件无法复用，直接删除
                }
            } catch (Exception e) {
                KLog.error(TAG, "access exist logZip file Exception!", e);
            }
        }

        if (!canReuseZip) {
            if (ArkValue.debuggable()) { KLog.debug(TAG, "create new logZipFile...");}
            logZipFile = LogHelper.packFeedbackLogs(getFbId(), false, getExtra(), internalListener.getExtraFile(), beginTime, endTime, sizeLimit);
        }

        md5 = "";
        fileSize = 0L;
        if (null != logZipFile) {
            md5 = FileMd5Util.getFileMd5(logZipFile);
            fileSize = logZipFile.length();
        }

        KLog.debug(TAG, "prepareLogZipFile done, f:%s / %s | size:%sM(%s bytes) | limit:%sM", logZipFile, md5, fileSize / 1024L / 1024L, fileSize, sizeLimit / 1024L / 1024L);

        // 104857600 bytes is the 100 MB ceiling; exceeding it or sizeLimit crashes only in debug
        // builds and packing continues otherwise.
        if (fileSize > sizeLimit || fileSize > 1024L * 1024L * 100) {   //100M
            ArkUtils.crashIfDebug("WTF! logZipFile is too large! we can not upload a file large than 100M!");
        }
    }

    /**
     * Leaves needUploadRanges null when there is no zip. A null result from invalid server ranges
     * becomes an empty list, which startUpload sends as the whole file.
     */
    public final void computeNeedUploadRanges() {
        needUploadRanges = null;
        if (logZipFile == null) {
            return;
        }

        long alreadyUploadSize = countSizeFormRanges(uploadedRanges);
        doneBytes.set(alreadyUploadSize);

        needUploadRanges = getNeedUploadRanges(fileSize, uploadedRanges);
        if (FP.empty(needUploadRanges)) {
            needUploadRanges = new ArrayList<>(0);
        }
    }

    /**
     * Resets both chunk counters before sending; doUploadRangeList then sets the pending count to
     * the real chunk total.
     */
    public final void startUpload() {
        if (logZipFile == null || !logZipFile.exists()) {
            KLog.warn(TAG, "Error: no log zip file to upload");
            internalListener.onFail();
            return;
        }

        if (FP.empty(needUploadRanges)) {   //整个文件上传
            ByteRange all = new ByteRange(0L, fileSize);
            needUploadRanges = new ArrayList<ByteRange>(1);
            ListUtils.add(needUploadRanges, all);
            KLog.info(TAG, " !!! star a new hole file upload.");
        } else {    //继续上传
            KLog.info(TAG, " !!! start a continued upload.");
        }

        pendingChunks.set(0);    //init
        failedChunks.set(0);

        internalListener.onStartUpload();

        doUploadRangeList(logZipFile, needUploadRanges);
    }

    
}
