package app.core;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.protocol.func.GetUploadLogRange;
import com.dallevex.mtp.feedback.protocol.rsp.LogUploadRangeRsp;
import com.dallevex.mtp.feedback.protocol.rsp.LogUploadRsp;
import com.dallevex.mtp.feedback.utils.FeedbackTransfer;
import com.dallevex.mtp.feedback.utils.LogHelper;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 把一个反馈 id 要的日志打成 zip，问服务端已收到的区间，再从断点起按 1M 分片依次上传
 */
public class LogUploader {
    public static final String TAG = "LogUploader";
    public static final long CHUNK_SIZE = 1024L * 1024L;

    public final String key;
    public final String fbId;
    public final long beginTime;
    public final long endTime;
    public final long maxFileSize;

    public LogUploader(String key, String fbId, long beginTime, long endTime, long maxFileSize) {
        this.key = key;
        this.fbId = fbId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.maxFileSize = maxFileSize;
    }

    public void upload() {
        new GetUploadLogRange(key, fbId) {
            @Override
            public void onResponse(final LogUploadRangeRsp rsp, boolean fromCache) {
                // status 1 表示服务端不再需要这个反馈的日志
                if (rsp == null || rsp.getStatus() == 1) {
                    MTPApi.LOGGER.info(TAG, "fbId " + fbId + " needs no upload: " + rsp);
                    return;
                }
                FeedbackTransfer.getInstance(key).execute(new Runnable() {
                    @Override
                    public void run() {
                        uploadFrom(rsp.getRange());
                    }
                });
            }
        }.execute();
    }

    /**
     * 已上传区间形如 "0-8248836"（不含结尾）；从 0 起连续已传的部分之后开始上传
     */
    public static long resumePosition(List<String> ranges) {
        List<long[]> parsed = new ArrayList<>();
        if (ranges != null) {
            for (String r : ranges) {
                int dash = r == null ? -1 : r.indexOf('-');
                if (dash > 0) {
                    parsed.add(new long[]{FeedbackUtils.parseLongOrDefault(r.substring(0, dash), 0),
                            FeedbackUtils.parseLongOrDefault(r.substring(dash + 1), 0)});
                }
            }
        }
        Collections.sort(parsed, (a, b) -> Long.compare(a[0], b[0]));
        long pos = 0;
        for (long[] r : parsed) {
            if (r[0] <= pos) {
                pos = Math.max(pos, r[1]);
            }
        }
        return pos;
    }

    private void uploadFrom(List<String> uploadedRanges) {
        File zip = LogHelper.createFeedbackZip(key, fbId, beginTime, endTime, maxFileSize, true, null, null, new LogCollectCallback());
        if (zip == null || !zip.isFile() || zip.length() <= 0) {
            MTPApi.LOGGER.error(TAG, "no log zip for fbId " + fbId);
            return;
        }
        String md5 = FeedbackUtils.getFileMd5(zip);
        long fileSize = zip.length();
        try (RandomAccessFile raf = new RandomAccessFile(zip, "r")) {
            for (long pos = resumePosition(uploadedRanges); pos < fileSize; pos += CHUNK_SIZE) {
                byte[] chunk = new byte[(int) Math.min(CHUNK_SIZE, fileSize - pos)];
                raf.seek(pos);
                raf.readFully(chunk);
                LogUploadRsp rsp = uploadChunk(zip.getName(), md5, fileSize, pos, chunk);
                // 1: 全部收到；2: 分片收到；其它为失败
                if (rsp == null || (rsp.getResult() != 1 && rsp.getResult() != 2)) {
                    MTPApi.LOGGER.error(TAG, "upload " + fbId + " failed at " + pos + ": " + rsp);
                    return;
                }
                if (rsp.getResult() == 1) {
                    MTPApi.LOGGER.info(TAG, "upload " + fbId + " done: " + rsp.getUrl());
                    break;
                }
            }
        } catch (IOException e) {
            MTPApi.LOGGER.error(TAG, "upload " + fbId + " failed: " + e);
            return;
        }
        zip.delete();
    }

    private LogUploadRsp uploadChunk(String fileName, String md5, long fileSize, long beginPos, byte[] chunk) throws IOException {
        String url = FeedbackUtils.getUploadUrl(key) + "/uploadLog?fbId=" + fbId + "&isReload=0&md5=" + md5
                + "&fileSize=" + fileSize + "&beginPos=" + beginPos;
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("logZipFile", fileName, RequestBody.create(MediaType.parse("application/zip"), chunk))
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        try (Response response = HttpClientHolder.instance.getClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return JsonUtils.parseJson(response.body().string(), LogUploadRsp.class);
        }
    }
}
