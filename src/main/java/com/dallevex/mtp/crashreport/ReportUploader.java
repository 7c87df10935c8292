package com.dallevex.mtp.crashreport;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.http.HttpFunction;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.core.DefaultHttpTransporter;
import app.core.LogFacade;
import app.core.ReportConfigHelper;

/**
 * 上报：第一阶段 POST 记录的 nyyData（json），后续阶段把文件打成 zip POST 到同一地址，
 * 以 crashId / stage 参数区分。地址由 CrashReport.setServerHost 设置，未设置时不上报。
 */
public class ReportUploader {
    private static final String TAG = "ReportUploader";

    public interface Callback {
        void onResult(String url, boolean ok, int code, String ret);
    }

    public static String crashUrl;
    public static String anrUrl;
    public static String dauUrl;
    /**
     * 没能写成文件的 java 堆栈，按文件名上传其内容
     */
    public static Map<String, String> streamUploadDumps;

    public static Context appContext;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void init(Context context) {
        appContext = context;
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    /**
     * crash 第一阶段
     */
    public static void upload(ReportInfo info, String key, Callback callback, boolean isCrashConclude) {
        post(crashUrl, info, "1", "application/json", bytes(info.nyyData), callback);
    }

    public static void uploadCrash(ReportInfo info, String stage, List<String> files, Callback callback, boolean isCrashConclude) {
        uploadStage(crashUrl, info, stage, files, callback);
    }

    public static void uploadCustomFile(ReportInfo info, String file, Callback callback) {
        uploadStage(crashUrl, info, "2", java.util.Collections.singletonList(file), callback);
    }

    public static void uploadStage1Report(ReportInfo info, Callback callback) {
        post(anrUrl, info, "1", "application/json", bytes(info.nyyData), callback);
    }

    public static void uploadDetails(ReportInfo info, Callback callback) {
        uploadStage(anrUrl, info, "2", info.fileList, callback);
    }

    public static void uploadAnrStage(ReportInfo info, String stage, List<String> files, Callback callback, boolean isMultiFileMode) {
        uploadStage(anrUrl, info, stage, files, callback);
    }

    /**
     * 某阶段打包上传的临时 zip，上传结束后由调用方删除
     */
    public static String getStageFilePath(String crashId, String stage) {
        return ReportConfigHelper.getReportDir() + File.separator + crashId + "_" + stage + ".zip";
    }

    private static void uploadStage(String url, ReportInfo info, String stage, List<String> files, Callback callback) {
        String zipPath = getStageFilePath(info.crashId, stage);
        byte[] body;
        try {
            body = zip(files, zipPath);
        } catch (Exception e) {
            LogFacade.errorWithException(TAG, "zip stage " + stage + " of " + info.crashId + " failed", e);
            callback.onResult(url, false, -1, String.valueOf(e));
            return;
        }
        post(url, info, stage, "application/zip", body, callback);
    }

    private static byte[] zip(List<String> files, String zipPath) throws Exception {
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath));
        try {
            for (String path : files) {
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                if (file.exists()) {
                    out.putNextEntry(new ZipEntry(file.getName()));
                    InputStream in = new FileInputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        in.close();
                    }
                    out.closeEntry();
                } else if (streamUploadDumps != null && streamUploadDumps.containsKey(file.getName())) {
                    out.putNextEntry(new ZipEntry(file.getName()));
                    out.write(bytes(streamUploadDumps.get(file.getName())));
                    out.closeEntry();
                }
            }
        } finally {
            out.close();
        }
        return readAll(new File(zipPath));
    }

    private static byte[] readAll(File file) throws Exception {
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
        } finally {
            in.close();
        }
        return data;
    }

    private static byte[] bytes(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }

    private static void post(String url, ReportInfo info, String stage, String contentType, byte[] body, final Callback callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onResult(url, false, -1, "no report url");
            return;
        }
        final String fullUrl = Uri.parse(url).buildUpon()
                .appendQueryParameter("crashId", info.crashId)
                .appendQueryParameter("crashType", info.crashType)
                .appendQueryParameter("stage", stage)
                .build().toString();
        new ReportRequest(fullUrl, contentType, body, callback).execute();
    }

    /**
     * 经 mtp 的 http 传输器发送，回调带回 http 状态码
     */
    static class ReportRequest extends HttpFunction<Integer> {
        final String url;
        final String contentType;
        final byte[] body;
        final Callback callback;
        String ret;

        ReportRequest(String url, String contentType, byte[] body, Callback callback) {
            this.url = url;
            this.contentType = contentType;
            this.body = body;
            this.callback = callback;
        }

        @Override
        public HttpTransporter initDefaultTransporter() {
            return new DefaultHttpTransporter();
        }

        @Override
        public byte[] encodeBody() {
            return body;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String getBodyContentType() {
            return contentType;
        }

        @Override
        public Integer onReadResponse(NetworkResult result) throws DataException {
            ret = result.mRsp.data == null ? "" : new String(result.mRsp.data, StandardCharsets.UTF_8);
            return result.mRsp.statusCode;
        }

        @Override
        public Class<Integer> getResponseType() {
            return Integer.class;
        }

        @Override
        public boolean shouldDeliverInBackground() {
            // 崩溃时主线程可能正阻塞等待上传结束
            return true;
        }

        @Override
        public void onResponse(Integer code, boolean fromCache) {
            callback.onResult(url, true, code, ret);
        }

        @Override
        public void onError(DataException e, boolean fromCache) {
            super.onError(e, fromCache);
            callback.onResult(url, false, -1, String.valueOf(e));
        }
    }
}
