/*
 * Uploads local image files to a server as multipart POST requests, one background task per item,
 * and reports progress through a listener. start or retry set the shared run state under the
 * object's lock and then queue UploadTask2 runnables. Each task calls uploadItem, which checks
 * login and hands off to doUpload; doUpload streams the file and parses the reply into the item's
 * url and status. Tasks decrement a shared counter under the same lock, and the one that brings it
 * to zero marks the run ended and fires onEnd.
 */
package com.duowan.kiwi.accompany.imageupload;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.core.ArrayUtils2;
import app.core.CommonParams;
import app.core.ImageBean;
import app.core.MathUtils2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class ImageUploadHelper {
    /**
     * Chosen once, when the class loads, from ArkValue.isTestEnv; later environment changes do not
     * affect it.
     */
    public static final String UPLOAD_URL = ArkValue.isTestEnv()
            ? "https://test.upload.example/api/index.php?m=ComplayApi&do=uploadFile"
            : "https://upload.example/api/index.php?m=ComplayApi&do=uploadFile";

    /**
     * Worker threads read this without taking the lock, hence volatile; each callback runs on
     * whichever thread triggers it, often a background thread.
     */
    public volatile OnUploadStatusListener uploadListener;
    /**
     * Tasks in the current run that have not yet finished; it is only changed while holding the
     * object's lock.
     */
    public volatile int runningTaskCount = 0;
    /**
     * 0 before any run, 1 while a run is active, and 2 once the last task finished or an empty run
     * ended.
     */
    public volatile int uploadStatus = 0;
    public ArrayList<ImageBean> items;

    public ImageUploadHelper() {
        items = new ArrayList<>(0);
    }

    public ImageUploadHelper(ArrayList<ImageBean> items) {
        setData(items);
    }

    public ImageUploadHelper(ImageBean item) {
        addItem(item);
    }

    /**
     * Refused with false while a run is active. Otherwise the caller's own list object is kept,
     * and null becomes an empty list so later loops never meet null.
     */
    public synchronized boolean setData(ArrayList<ImageBean> datas) {
        if (uploadStatus == 1) {
            return false;
        }
        items = datas;
        if (datas == null) {
            items = new ArrayList<>(0);
        }
        return true;
    }

    /**
     * Replaces the whole list with a one-item list rather than appending to it; refused while a
     * run is active.
     */
    public synchronized boolean addItem(ImageBean item) {
        if (uploadStatus == 1) {
            return false;
        }
        items = new ArrayList<>(1);
        ListUtils.add(items, item);
        return true;
    }

    public void setUploadListener(OnUploadStatusListener listener) {
        uploadListener = listener;
    }

    /**
     * Re-uploads the item whose file path equals key. With several matches the last one wins,
     * because the loop never breaks. Returns false when nothing matches or the item's status is 2.
     */
    public boolean retry(String key) {
        boolean startListener = false;
        ImageBean targetItem = null;
        synchronized (this) {
            for (ImageBean item : items) {
                if (Objects.equals(item.getFilePath(), key)) {
                    targetItem = item;
                }
            }
            if (targetItem == null) {
                return false;
            }
            if (targetItem.getStatus() == 2) {
                return false;
            }
            // If a run is already active, this task joins it, so the final task to finish still
            // sees the count reach zero and fires onEnd once. Otherwise a new run starts with a
            // count of one. In that case onStart is called here.
            if (uploadStatus == 1) {
                runningTaskCount++;
            } else {
                uploadStatus = 1;
                runningTaskCount = 1;
                startListener = true;
            }
        }
        // Queued outside the lock; the counter was already raised above, so this task's decrement
        // is balanced.
        ThreadUtils.runAsync(new UploadTask2(targetItem));
        if (startListener && uploadListener != null) {
            uploadListener.onStart();
        }
        return true;
    }

    /**
     * The count is set before any task is queued, so an early finisher cannot drop it to zero
     * while others are still pending. With an empty list the count is 0, no task runs, and
     * the run ends at once, with onEnd following onStart.
     */
    public boolean start() {
        boolean empty;
        synchronized (this) {
            if (uploadStatus == 1) {
                Log.e("upload-test", "ImageUploadHelper-start err: upload alread running!");
                return false;
            }
            uploadStatus = 1;
            runningTaskCount = items.size();
            empty = runningTaskCount == 0;
            if (empty) {
                uploadStatus = 2;
            }
            // Tasks are queued while this thread still holds the lock, and each task's decrement
            // needs the same lock, so none can finish its bookkeeping before every task is queued
            // and the count is final.
            for (ImageBean item : items) {
                ThreadUtils.runAsync(new UploadTask2(item));
            }
        }
        // Listener calls are made outside the lock, so a task that has already started may deliver
        // onItemStart before onStart arrives here.
        if (uploadListener != null) {
            uploadListener.onStart();
            if (empty) {
                uploadListener.onEnd();
            }
        }
        return true;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public class UploadTask2 implements Runnable {
        public ImageBean item;

        public UploadTask2(ImageBean item) {
            this.item = item;
        }

        @Override
        public void run() {
            String key = item.getFilePath();
            if (ArkValue.debuggable()) {
                KLog.debug("upload-test" + (Thread.currentThread().getName() + " | " + Thread.currentThread().getId()), "UploadTask.run() start ! " + key);
            }
            // A false result means the upload did not go through, because the user was not
            // logged in, the item was null or the request failed. The item is then marked failed
            // with status 7 and an empty url.
            if (!uploadItem(item)) {
                item.setUrl("");
                item.setStatus(7);
            }

            boolean can = false;
            // Read before the counter update, so onItemEnd gets the url set by doUpload or the
            // empty string on failure; errCode is always passed as 0.
            String url = item.getUrl();
            synchronized (ImageUploadHelper.this) {
                --runningTaskCount;
                // Only the task that takes the count to zero sets can, so exactly one task per run
                // calls onEnd.
                if (runningTaskCount == 0) {
                    uploadStatus = 2;
                    can = true;
                }
                String.format("UploadTask.run() END ! mRuningTaskCnt=%s | mStatus=%s | isAllTaskDone=%s",
                        runningTaskCount, uploadStatus, can);
            }
            if (uploadListener != null) {
                uploadListener.onItemEnd(key, 0, url);
                if (can) {
                    uploadListener.onEnd();
                }
            }
        }
    }

    /**
     * onItemStart fires before any check, so the listener sees a start even for items that then
     * fail. Returns false without network work when no user is logged in.
     */
    public final boolean uploadItem(ImageBean item) {
        if (uploadListener != null) {
            uploadListener.onItemStart(item.getFilePath());
        }
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return false;
        }

        if (item == null) {
            return false;
        }

        return doUpload(item);
    }

    @Nullable
    public static String getUrlFromJson(String json) {
        String url = json;
        if (!TextUtils.isEmpty(json) && json.startsWith("{") && json.contains("fileUrl") && json.contains("\":\"")) {
            String[] splitData = json.split("\":\"");
            String temp = ArrayUtils2.getString(splitData, 1, "").replaceAll("\\\\/", "/").replaceAll("\"", "").replaceAll("\\}", "");
            url = temp;
        }
        return url;
    }

    /**
     * Returns true whenever a reply was read, even if its status was not 200 or the JSON failed to
     * parse. The item's status then holds the outcome: 3 on 200, 7 otherwise, and unchanged after
     * a parse error. Any exception returns false, and finally closes both streams and disconnects.
     */
    private boolean doUpload(ImageBean item) {
        String fileKey = item.getFilePath();
        String lineEnd = "\r\n";
        String twoHyphens = "--";
        String boundary = "******";
        String Tag = "upload-test";
        HttpURLConnection connection = null;
        DataOutputStream outputStream = null;
        FileInputStream inputStream = null;
        //本地文件名
        String picPath = fileKey;
        int bytesRead;
        long bytesAvailable;
        float lastProgress = 0;
        int maxBufferSize = 1024;
        byte[] buffer;
        try {
            Uri uri = getUploadUri();
            new StringBuilder().append("doUpload, url = ").append(uri.toString());
            URL requestUrl = new URL(uri.toString());
            connection = (HttpURLConnection) requestUrl.openConnection();
            // allow Inputs & Outputs
            connection.setConnectTimeout(15 * 10000 * 1000);
            connection.setReadTimeout(15 * 10000 * 1000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            // Enable POST method
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Charset", "utf-8");
            connection.setRequestProperty("connection", "keep-alive");
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            connection.connect();
            outputStream = new DataOutputStream(connection.getOutputStream());
            outputStream.writeBytes(twoHyphens + boundary + lineEnd);
            // The part's filename is the text after the last slash. For example /sdcard/a/b.png
            // sends b.png, and a path without a slash is sent whole, since lastIndexOf gives -1.
            outputStream.writeBytes("Content-Disposition:form-data;name=file;filename=\"" + picPath.substring(picPath.lastIndexOf("/") + 1) + "\"" + lineEnd);
            outputStream.writeBytes("Content-Type: image/png" + lineEnd);
            outputStream.writeBytes(lineEnd);
            File file = new File(picPath);
            // The part headers have already been written when this check runs; a missing file
            // returns false and the finally block still closes the connection.
            if (!file.exists()) {
                Log.e(Tag, String.format("doUpload file:%s, E: file not exist", picPath));
                return false;
            }

            inputStream = new FileInputStream(file);

            // The total file size from the channel, used as the denominator for the progress
            // fraction.
            bytesAvailable = inputStream.getChannel().size();//文件总大小

            buffer = new byte[maxBufferSize];
            // Read file
            bytesRead = inputStream.read(buffer);
            long total = 0;
            while (bytesRead != -1) {
                outputStream.write(buffer, 0, bytesRead);
                total += bytesRead;
                {
                    //通知视图刷新进度
                    float cp = total / MathUtils2.nonZero(bytesAvailable * 1.0f, 1);
                    float delta = cp - lastProgress;
                    if (delta > 0.03) {
                        lastProgress = cp;
                        new StringBuilder().append("file uploading ....... progress:").append(cp);
                        if (uploadListener != null) {
                            uploadListener.onItemProgress(item.getFilePath(), (int)(cp * 100));
                        }
                    }
                }
                bytesRead = inputStream.read(buffer);
            }
            // 7. Add \r\n to the end of buffer and write it to server.
            outputStream.writeBytes(lineEnd);
            // The closing delimiter has two hyphens on both sides of the boundary, which ends the
            // multipart body.
            outputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            // 8. Flush outputStream.
            outputStream.flush();
            // Reading the response waits for the server's answer; the lines are joined without
            // separators before parsing.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                // Append server response in string
            }
            reader.close();
            {
                String response = builder.toString();
                String.format("doUpload file:%s, ret:{{%s}}", picPath, response);
                try {
                    JSONObject jObject = new JSONObject(response);
                    int code = jObject.optInt("status");
                    String url = null;
                    String data = null;
                    // Only the JSON status field decides success; the data string goes through
                    // getUrlFromJson to pull out the file url.
                    if (code == 200) {
                        data = jObject.optString("data");
                        url = getUrlFromJson(data);
                        item.setUrl(url);
                        item.setStatus(3);
                    } else {
                        item.setUrl("");
                        item.setStatus(7);
                    }
                    String msg = jObject.optString("msg");
                    String.format("doUpload ret = {code:%s | data:%s --> url:%s | msg:%s}",
                            code, data, url, msg);
                } catch (Exception e) {
                    Log.e(Tag, "doUpload parse ret err! response=" + builder, e);
                }
            }
            return true;
        } catch (Exception ex) {
            Log.e(Tag, String.format("doUpload file:%s, E:%s", picPath, ex), ex);
            return false;
        } finally {
            //close the streams //
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ie) {
                String.format("doUpload file:%s, close in stream E:%s", picPath, ie);
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException ie) {
                String.format("doUpload file:%s, close out stream E:%s", picPath, ie);
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public final Uri getUploadUri() {
        // Takes the login token for the current server port; its token, token type and uid are
        // appended as query parameters to UPLOAD_URL.
        ILoginModel.UdbToken givenRegion = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort());
        final String udb_token = givenRegion.token;
        final String ybic_token = String.valueOf(givenRegion.tokenType);
        final long ybic_uid = givenRegion.uid;
        return                Uri.parse(ImageUploadHelper.UPLOAD_URL).buildUpon()
                .appendQueryParameter("token", udb_token)
                .appendQueryParameter("tokenType", ybic_token)
                .appendQueryParameter("uid", ybic_uid + "").build();
    }

    /**
     * The item argument is always the file path, which retry also uses as its key.
     */
    public interface OnUploadStatusListener {
        void onItemStart(String item);

        void onItemProgress(String item, int progress);

        void onItemEnd(String item, int errCode, String ext);

        void onStart();

        void onEnd();
    }

}
