/*
 * Uploads one local file as a single multipart/form-data POST to an upload endpoint and returns
 * the parsed JSON reply. A caller builds an instance around the file and sets the content type,
 * token, uid and client fields through chained setters. It then calls start(), which builds the
 * query URL, streams the file in 1024-byte chunks, and reports progress to the optional listener.
 * start() parses the reply into Result2 and sends a timing metric through reportUploadResult. All
 * work runs synchronously on the thread that calls start(), and no exception escapes it.
 */
package com.duowan.kiwi.common.util;

import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.mtp.utils.NetworkUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import app.core.MathUtils2;
import app.core.ListUtils;

/**
 * 统一文件上传
 *
 */
public class UniteFileUploader {
    public static final String TAG = UniteFileUploader.class.getSimpleName();

    public static final int DEFAULT_TIME_OUT = 150000000;

    public static final String UPLOAD_URL = "https://q.upload.example/api/index.php?m=FileUploadApi&do=uploadFile";
    public static final String UPLOAD_TEST_URL = "https://q-webtest.upload.example/api/index.php?m=FileUploadApi&do=uploadFile";

    /**
     * Chosen once when the class loads, so flipping the test-environment flag later does not
     * redirect uploads.
     */
    public static final String URL = ArkValue.isTestEnv() ? UPLOAD_TEST_URL : UPLOAD_URL;
    public final static String end = "\r\n";
    public final static String towHyphens = "--";
    /**
     * The Content-Type header and every delimiter written in start() must use this same value, or
     * the server cannot split the parts.
     */
    public final static String boundary = "******";

    /**
     * Holds the URI from the last buildUploadUri() call and stays null until that call; start()
     * always rebuilds it.
     */
    public Uri mUrl;
    @NotNull
    public final File mFile;
    /**
     * When empty, start() writes the part without a Content-Type line and only logs a warning.
     */
    public String mContentType;//文件种类
    public ProgressListener mProgressListener;

    public String token;
    public int tokenType;
    public long uid;
    public int isNeedCompress;
    public String version;
    public String systemVersion;
    public String platform;
    public int appid;

    /**
     * Returns the text after the last dot, or "" when there is none. For example, "a.jpg" gives
     * "jpg", while "a." and "abc" give "". A null argument fails inside the try block, so it also
     * yields "".
     */
    @NotNull
    public static String getFileSuffix(String file) {
        String type = "";
        try {
            if (file.lastIndexOf(".") >= 0 && file.lastIndexOf(".") + 1 < file.length()) {
                type = file.substring(file.lastIndexOf(".") + 1);
            }
        } catch (Exception exp) {
            KLog.warn(TAG, "getFileTypeFromFileName() Excep. file:%s", file, exp);
        }
        return type;
    }

    /**
     * Keeps the suffix's case, so "p.JPG" gives "image/JPG". A name with no suffix falls back to
     * "image/png".
     */
    @NotNull
    public static String getImageContentType(String file) {
        String ext = getFileSuffix(file);
        if (TextUtils.isEmpty(ext)) {
            ext = "png";
        }
        return "image/" + ext;
    }

    @NotNull
    public static String getVideoContentType(String file) {
        String ext = getFileSuffix(file);
        if (TextUtils.isEmpty(ext)) {
            ext = "mp4";
        }
        return "video/" + ext;
    }

    /**
     * Sends one "file_upload" metric with three dimensions (network type, success flag, return
     * code) and two fields: value, which holds the elapsed time, and size. start() passes the
     * elapsed milliseconds, 1 or 0 for success, the parsed status, and the file size, or 0 if the
     * file was never opened.
     */
    public static void reportUploadResult(long costTime, int success, int retCode, long size) {
        MetricDetail metricDetail = MonitorSDK.createMetricDetail("app", "file_upload");
        //维度数据
        ArrayList<Dimension> vDimension = new ArrayList<Dimension>();
        Dimension networkType = new Dimension();
        networkType.sName = "networktype";
        networkType.sValue = NetworkUtils.getNetWorkType();
        ListUtils.add(vDimension,networkType);
        Dimension dst = new Dimension();
        dst.sName = "success";
        dst.sValue = success + "";
        ListUtils.add(vDimension,dst);
        Dimension ret = new Dimension();
        ret.sName = "retcode";
        ret.sValue = retCode + "";
        ListUtils.add(vDimension,ret);
        //指标数据
        ArrayList<Field> vFiled = new ArrayList<Field>();
        Field value = new Field();
        value.sName = "value";
        value.fValue = costTime;
        ListUtils.add(vFiled,value);

        Field sizeReport = new Field();
        sizeReport.sName = "size";
        sizeReport.fValue = size;
        ListUtils.add(vFiled,sizeReport);
        metricDetail.vDimension = vDimension;
        metricDetail.vFiled = vFiled;
        MonitorSDK.request(metricDetail);
    }

    public UniteFileUploader(@NotNull String file) {
        mFile = new File(file);
    }

    public UniteFileUploader(@NotNull File file) {
        mFile = file;
    }

    public UniteFileUploader setContentType(String type) {
        mContentType = type;
        return this;
    }

    public UniteFileUploader setProgressListener(ProgressListener listener) {
        mProgressListener = listener;
        return this;
    }

    public UniteFileUploader setToken(String token) {
        this.token = token;
        return this;
    }

    public UniteFileUploader setTokenType(int tokenType) {
        this.tokenType = tokenType;
        return this;
    }

    public UniteFileUploader setUid(long uid) {
        this.uid = uid;
        return this;
    }

    public UniteFileUploader setIsNeedCompress(int isNeedCompress) {
        this.isNeedCompress = isNeedCompress;
        return this;
    }

    /**
     * 是否需要压缩
     */
    public UniteFileUploader setIsNeedCompress(boolean isNeedCompress) {
        this.isNeedCompress = isNeedCompress ? 1 : 0;
        return this;
    }

    public UniteFileUploader setVersion(String version) {
        this.version = version;
        return this;
    }

    public UniteFileUploader setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
        return this;
    }

    public UniteFileUploader setPlatform(String platform) {
        this.platform = platform;
        return this;
    }


    public UniteFileUploader setAppid(int appid) {
        this.appid = appid;
        return this;
    }

    /**
     * 构建上传URL
     */
    public Uri buildUploadUri() {
        // Any positive isNeedCompress becomes 1, and zero or a negative becomes 0, so 2 gives 1
        // and -1 gives 0. The string concatenation turns a null version, systemVersion or platform
        // into the text "null".
        mUrl = Uri.parse(URL)
                .buildUpon()
                .appendQueryParameter("token", token)
                .appendQueryParameter("tokenType", tokenType + "")
                .appendQueryParameter("uid", uid + "")
                .appendQueryParameter("isNeedCompress", (isNeedCompress > 0 ? 1 : 0) + "")
                .appendQueryParameter("version", "" + version)
                .appendQueryParameter("systemVersion", "" + systemVersion)
                .appendQueryParameter("platform", "" + platform)
                .appendQueryParameter("appid", "" + appid)
                .build();

        return mUrl;
    }

    public String getToken() {
        return token;
    }

    public int getTokenType() {
        return tokenType;
    }

    public long getUid() {
        return uid;
    }

    public int getIsNeedCompress() {
        return isNeedCompress;
    }

    public Uri getUrl() {
        return mUrl;
    }

    @NotNull
    public File getFile() {
        return mFile;
    }

    public String getContentType() {
        return mContentType;
    }

    public ProgressListener getProgressListener() {
        return mProgressListener;
    }

    public String getVersion() {
        return version;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public int getAppid() {
        return appid;
    }

    /**
     * isAllOk becomes true only if status, data.fileUrl, data.compressFileUrl and msg are all
     * present. Fields read before a failing key stay filled in. For example, a reply with status
     * but no "data" object yields that status and isAllOk false.
     */
    public Result2 getResultFromJson(String json) {
        Result2 result = new Result2(json);
        try {
            JSONObject obj = new JSONObject(json);

            result.status = obj.getInt("status");

            JSONObject dataObj = obj.getJSONObject("data");

            result.fileUrl = dataObj.getString("fileUrl");
            result.compressFileUrl = dataObj.getString("compressFileUrl");

            result.msg = obj.getString("msg");

            result.isAllOk = true;
        } catch (Exception e) {
            KLog.warn(TAG, String.format("getResultFromJson() E: %s", e), e);
        }
        return result;
    }

    @NotNull
    public Result2 start() {

        if (mProgressListener != null) {
            mProgressListener.onStart();
        }

        // Stays as this empty result (isAllOk false, status 0) if any step below throws.
        Result2 ret = new Result2("");

        final String fileName = mFile.getName();
        HttpURLConnection httpUrlConnection = null;

        DataOutputStream dos = null;
        FileInputStream filIs = null;

        long totalSize = 0;

        long timelen = 0;
        long beginTime = System.currentTimeMillis();

        try {
            Uri url = buildUploadUri();

            if (ArkValue.debuggable()) {
                // 不输出查询参数, 避免 token 进入日志
                KLog.debug(TAG, "UniteFileUploader.start(), START url = " + url.buildUpon().clearQuery().build().toString());
            }

            URL urlConnection = new URL(url.toString());
            httpUrlConnection = (HttpURLConnection) urlConnection.openConnection();

            //设置传输参数
            httpUrlConnection.setConnectTimeout(DEFAULT_TIME_OUT);
            httpUrlConnection.setReadTimeout(DEFAULT_TIME_OUT);
            httpUrlConnection.setDoInput(true);  //允许输入输出流
            httpUrlConnection.setDoOutput(true);
            httpUrlConnection.setUseCaches(false);  //不使用Cache
            httpUrlConnection.setRequestMethod("POST");
            httpUrlConnection.setRequestProperty("Charset", "utf-8");  //设置编码
            httpUrlConnection.setRequestProperty("connection", "keep-alive");
            httpUrlConnection.setRequestProperty(
                    "Content-Type", "multipart/form-data;boundary=" + boundary);
            httpUrlConnection.connect();

            // The body is one part with the form name "file": a delimiter line, the headers, a
            // blank line, the raw file bytes, then the closing delimiter written after the loop.
            dos = new DataOutputStream(httpUrlConnection.getOutputStream());
            //发送文件数据
            dos.writeBytes(towHyphens + boundary + end);
            // The filename is written into the part header as the file name stands, in quotes.
            dos.writeBytes("Content-Disposition:form-data;name=file;filename=\"" + fileName + "\"" + end);
            if (!TextUtils.isEmpty(mContentType)) {
                dos.writeBytes("Content-Type: " + mContentType + end);
            } else {
                KLog.warn(TAG, String.format("UniteFileUploader.start(), un-set fleType ! upload may fail.."));
            }

            dos.writeBytes(end);

            filIs = new FileInputStream(mFile);
            // Read before streaming so each chunk can be turned into a fraction of the whole.
            totalSize = filIs.getChannel().size();//获取文件的总大小

            byte[] buf = new byte[1024];
            int nReadBytes = 0;
            long totalRead = 0;
            float productResult = 0, lastProductResult = 0f;

            while ((nReadBytes = filIs.read(buf)) != -1) {
                dos.write(buf, 0, nReadBytes);
                totalRead += nReadBytes;

                // The divisor is kept at least 1, so an empty file cannot divide by zero; in that
                // case the loop never runs and no progress is reported.
                productResult = 1.0f * totalRead / MathUtils2.max(1.0f * totalSize, 1.0f);

                // Reports only when progress has grown by more than 3% since the last report. For
                // a 1,000,000-byte file, the first report comes after 30 chunks (30,720 bytes) and
                // shows 3. For a 10,000-byte file, every chunk adds about 10%. The last callback
                // can fall short of 100 when the final chunk adds 3% or less.
                if ((productResult - lastProductResult) > 0.03) { //3%间隔

                    if (mProgressListener != null) {
                        mProgressListener.onItemProgress((int) (productResult * 100));//进度回调
                    }

                    lastProductResult = productResult;

                }

            }

            // Ends the file bytes with a line break so the closing delimiter starts on its own
            // line.
            dos.writeBytes(end);

            //分界线
            dos.writeBytes(towHyphens + boundary + towHyphens + end);

            //上传
            dos.flush();

            // 读取返回信息
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream(), "utf-8"));

            StringBuilder sb = new StringBuilder();

            String line;
            // Lines are joined without separators, which is harmless for JSON but strips any
            // newlines inside the reply.
            while ((line = bufReader.readLine()) != null) {
                sb.append(line);
            }

            bufReader.close();

            ret = getResultFromJson(sb.toString());

            KLog.debug(TAG, String.format("UniteFileUploader.start(). normal END file:%s ret:%s ---> %s", mFile, sb, ret));
        } catch (Throwable exp) {
            KLog.warn(TAG, String.format("UniteFileUploader.start() file:%s, E:%s", mFile, exp), exp);
        } finally {
            // Closes in order: the file stream, the request stream, then the connection. A close
            // failure is logged and does not stop the later steps.
            if (filIs != null) {
                try {
                    filIs.close();
                } catch (IOException exp) {
                    KLog.warn(TAG, String.format("UniteFileUploader.start() file:%s, close in stream E:%s", mFile, exp), exp);
                }
            }

            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException exp) {
                    KLog.warn(TAG, String.format("UniteFileUploader.start() file:%s, close out stream E:%s", mFile, exp), exp);
                }
            }

            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
        }

        if (mProgressListener != null) {
            mProgressListener.onDone(ret);
        }

        // Measured after onDone, so the reported time also includes the listener's own work.
        timelen = System.currentTimeMillis() - beginTime;

        // 上报上传结果
        UniteFileUploader.reportUploadResult(timelen, ret.isAllOk ? 1 : 0, ret.status, totalSize);

        return ret;
    }

    /**
     * 文件上传结果
     */
    public static class Result2 {
        /**
         * Becomes true only after getResultFromJson reads every expected key.
         */
        public boolean isAllOk = false;

        public int status;
        public String fileUrl;
        public String compressFileUrl;
        public String msg;

        /**
         * The argument is not stored or parsed here; getResultFromJson fills the fields itself.
         */
        public Result2(String json) {
        }

        public Result2() {
        }

        @Override
        public String toString() {
            return "Result{" +
                    "isAllOk:" + isAllOk +
                    ", status:" + status +
                    ", fileUrl:" + fileUrl +
                    ", compressFileUrl:" + compressFileUrl +
                    ", msg:" + msg +
                    "}";
        }
    }

    public interface ProgressListener {
        void onStart();
        /**
         * Receives a whole percentage from 0 to 100, computed by truncating the fraction uploaded
         * so far.
         */
        void onItemProgress(int progress);
        /**
         * Called once at the end of start() with the same object that start() returns, whether the
         * upload succeeded or not.
         */
        void onDone(Result2 result);
    }


}
