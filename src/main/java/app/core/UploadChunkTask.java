/*
 * Uploads one 2 MB slice of a file as a multipart HTTP request and reports the outcome through two
 * abstract callbacks. uploadChunk derives the chunk's offset and length from chunkIndex, stores
 * the chunk's MD5 in the shared UploadChunkInfo, reads the bytes and calls sendChunk. sendChunk
 * builds the request from that same info object. Local failures go to onChunkFailed with code -7,
 * and network results arrive in onResponse or onError.
 */
package app.core;

import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.TransporterHolder;
import com.duowan.kiwi.base.upload.data.UploadTag;
import com.duowan.kiwi.base.upload.impl.upload.model.UploadException;
import com.dallevex.mtp.data.exception.DataException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URLConnection;

public abstract class UploadChunkTask {

    /**
     * Per-chunk request state. uploadChunk overwrites chunkMd5, sendChunk turns the ids and ticket
     * into URL params, url is the target and bizTag picks the timeout.
     */
    public static class UploadChunkInfo {
        public String uploadId = "";
        public String fileUid = "";
        public int version = 1;
        public int fileSeq = 1;
        public int chunkIndex = 0;
        public String chunkMd5 = "";
        public String url;
        public String yyuid = "";
        public String ticket = "";
        public String filePath = "";
        public long fileSize = 0;
        public int bizTag = 0;
        public int retryCount = 0;

    }

    public abstract void onChunkUploaded(UploadChunkInfo uploadChunkInfo, String response);

    public abstract void onChunkFailed(UploadChunkInfo uploadChunkInfo, Exception e);

    public void uploadChunk(final UploadChunkInfo chunkInfo) {
        // chunks are 2 MB each
        long offset = chunkInfo.chunkIndex * (2 * 1024 * 1024L);

        // The last chunk is shorter: fileSize 7,000,000 at index 3 leaves 708,544 bytes. An index
        // past the end makes the size negative. The MD5 step or the array allocation then throws,
        // and both are caught and reported as failure.
        int chunkSize = (int) Math.min((chunkInfo.fileSize - offset), 2 * 1024 * 1024L);

        File file;
        String chunkMd5 = "";
        try {
            file = new File(chunkInfo.filePath);
            chunkMd5 = FileUtils2.computePartialMd5(file, offset, chunkSize);
            KLog.info("UploadChunkTask", "chunk md5:" + chunkMd5);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error("UploadChunkTask", "get chunk md5 failed");
            // After reporting failure the method returns, so nothing is read or sent.
            onChunkFailed(chunkInfo, new UploadException(-7, "文件域错误"));

            return;
        }
        // chunkMd5 must be set before sendChunk, which sends it as a URL param.
        chunkInfo.chunkMd5 = chunkMd5;

        RandomAccessFile raf = null;
        try {
            String mode = "r";
            // The file opens in "rw" mode when it is writable and "r" otherwise; only reads happen
            // either way.
            raf = new RandomAccessFile(chunkInfo.filePath, new File(chunkInfo.filePath).canWrite() ? "rw" : mode);

            raf.seek(offset);
            final byte[] chunkData = new byte[chunkSize];
            int bytes = raf.read(chunkData);
            // Only -1, meaning no bytes at the offset, is treated as a read failure.
            if (bytes == -1) {
                KLog.error("UploadChunkTask", "read chunk failed");
                onChunkFailed(chunkInfo, new UploadException(-7, "文件域错误"));
                return;
            }
            // file was set in the first try, which returns on failure. The content type can be
            // null for an unknown extension and is passed on as is.
            String contentType = URLConnection.guessContentTypeFromName(file.getName());
            sendChunk(chunkInfo, contentType, chunkData);

        } catch (Exception e) {
            e.printStackTrace();
            KLog.error("UploadChunkTask", "read chunk failed [exception]: " + e);
            onChunkFailed(chunkInfo, new UploadException(-7, "文件域错误"));
        } finally {
            // raf is closed on every path, including after sendChunk, because the chunk bytes are
            // already in memory by then.
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void sendChunk(final UploadChunkInfo chunkInfo, String chunkContentType, byte[] chunkData) {
        MultipartBodyFunction.MultipartParams multipartParams = new MultipartBodyFunction.MultipartParams();
        multipartParams.addUrlParam("APC_UPLOAD_PROGRESS", chunkInfo.uploadId);
        multipartParams.addUrlParam("fuid", chunkInfo.fileUid);
        multipartParams.addUrlParam("fseq", String.valueOf(chunkInfo.fileSeq));
        multipartParams.addUrlParam("chunkmd5", chunkInfo.chunkMd5);
        multipartParams.addUrlParam("yyuid", chunkInfo.yyuid);
        multipartParams.addUrlParam("ticket", chunkInfo.ticket);
        multipartParams.addStreamParam("chunk", new ByteArrayInputStream(chunkData), "chunk", chunkContentType);

        new MultipartBodyFunction(multipartParams) {
            @Override
            public HttpTransporter initDefaultTransporter() {
                // 2: HTTP transporter
                return TransporterHolder.getInstance().getTransporter(2);
            }

            @Override
            public String getUrl() {
                return chunkInfo.url;
            }

            @Override
            public int getTimeout() {
                // MOMENT_VIDEO uploads get 60 * 60 * 1000 = 3,600,000; other tags keep the base
                // timeout.
                if (chunkInfo.bizTag == UploadTag.MOMENT_VIDEO.value) {
                    return 60 * 60 * 1000;
                }
                return super.getTimeout();
            }

            @Override
            public Class getResponseType() {
                return String.class;
            }

            @Override
            public Object onReadResponse(NetworkResult networkResult) {
                // The raw response bytes become a String. A response with no data gives null,
                // which onResponse maps to an empty string.
                if (networkResult.mRsp.data != null) {
                    return new String(networkResult.mRsp.data);
                }
                return null;
            }

            @Override
            public void onResponse(Object o, boolean isLocal) {
                String chunkId = o == null ? "" : (String) o;
                onChunkUploaded(chunkInfo, chunkId);
            }

            @Override
            public void onError(DataException error) {
                onChunkFailed(chunkInfo, error);
            }

            @Override
            public String getCacheKey() {
                return null;
            }

            @Override
            public Integer getChannel() {
                return null;
            }

            // Both onError overloads report through onChunkFailed, passing the DataException as
            // is.
            @Override
            public void onError(DataException error, boolean isLocal) {
                onChunkFailed(chunkInfo, error);
            }
        }.execute();
    }
}
