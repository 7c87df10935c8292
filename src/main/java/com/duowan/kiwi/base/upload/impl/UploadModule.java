/*
 * Runs video uploads, stores their state in a local database, and relays upload events to
 * registered listeners. upload() checks a request, builds the upload parameters and hands them to
 * UploadManager, which reports back through the UploadResponse methods (onUploadInit, onProgress,
 * onFinish, onError, onCancel). Three maps keyed by fid hold the in-flight state that those
 * callbacks read and clear: the request, the registered callbacks (keyed by type) and the auto
 * flag. Saved rows are re-uploaded by startUpload() at start-up, after login and when the network
 * returns. A finished or cancelled upload has its row deleted; a failed one keeps its row so it is
 * retried.
 */
package com.duowan.kiwi.base.upload.impl;

import android.annotation.SuppressLint;

import androidx.annotation.VisibleForTesting;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.sql.SqlHelper;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.upload.api.IUploadModule;
import com.duowan.kiwi.base.upload.data.UploadRequest;
import com.duowan.kiwi.base.upload.data.UploadStatus;
import com.duowan.kiwi.base.upload.data.UploadTag;
import com.duowan.kiwi.base.upload.impl.upload.UploadManager;
import com.duowan.kiwi.base.upload.impl.upload.UploadResponse;
import com.duowan.kiwi.base.upload.listener.UploadCallback;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.j256.ormlite.stmt.QueryBuilder;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.core.LoginResult;
import app.core.VideoInfoHolder;
import app.core.ServiceCenter2;
import app.core.MapUtils;
import app.core.CommonParams;
import app.core.CollectionUtils;
import app.core.ParseUtil2;

@Service
public class UploadModule extends AbsXService implements IUploadModule, UploadResponse {

    public static final String TAG = "UploadModule";

    /**
     * Created in onStart; the flag passed there is true outside the test environment.
     */
    public UploadManager mUploadManager;
    /**
     * In-flight requests by fid, filled by upload() and cleared in onFinish/onCancel; onError
     * leaves its entry in place.
     */
    public Map<String, UploadRequest> mUploadRequestMap;
    /**
     * Listeners keyed by the type string from register(); a second register with the same type
     * replaces the first, and every event goes to all of them.
     */
    public Map<String, UploadCallback> mUploadCallbackMap;
    /**
     * Whether the upload for a fid came from startUpload (true) or a caller (value passed in);
     * onFinish and onError read false when the fid is absent.
     */
    public Map<String, Boolean> mUploadAutoMap;

    @Override
    public void onStart() {
        super.onStart();
        // The maps below are set after the manager, so no callback may reach them before onStart
        // has finished.
        mUploadManager = new UploadManager(this, !ArkValue.isTestEnv());
        mUploadRequestMap = new ConcurrentHashMap<>();
        mUploadCallbackMap = new ConcurrentHashMap<>();
        mUploadAutoMap = new ConcurrentHashMap<>();
        KLog.info(TAG, "UploadModule onStart startUpload");
        //app 启动时上传一次视频
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                startUpload();
            }
        }, 2000);
    }

    @Override
    public void register(String type, UploadCallback callback) {
        KLog.info(TAG, "register type=%s", type);
        MapUtils.put(mUploadCallbackMap, type, callback);
    }

    @Override
    public void unregister(String type) {
        KLog.info(TAG, "unRegister type=%s", type);
        MapUtils.remove(mUploadCallbackMap, type);
    }

    @Override
    public void upload(final UploadRequest uploadRequest, boolean auto) {
        // A null request is dropped silently; no callback fires.
        if (uploadRequest == null) {
            return;
        }
        KLog.info(TAG, " upload uploadInfo = " + uploadRequest.toString());
        // An empty fid still fires onFinish, so listeners get a finish event with a null request
        // and auto false.
        if (FP.empty(uploadRequest.getFid())) {
            KLog.info(TAG, "upload break because of fid empty");
            onFinish(uploadRequest.getFid(), 0, "" ,"");
            return;
        }
        File file = new File(uploadRequest.getVideoPath());
        if (!file.exists()) {
            KLog.info(TAG, "upload break because of video path not exist");
            // The JSON mimics an upload response with empty URLs and errorCode "-99". onFinish
            // only parses it for a MOMENT_VIDEO request already held in mUploadRequestMap under
            // this fid from an earlier upload.
            JSONObject resObj = new JSONObject();
            try {
                resObj.put("sourceUrl", "");
                resObj.put("coverUrl", "");
                resObj.put("errorCode", "-99");
            } catch (Exception e1) {
                KLog.info(TAG, "all seq  upload success but error!!! | error = " + e1.getMessage());
            }
            onFinish(uploadRequest.getFid(), 0, "" , String.valueOf(resObj));
            return;
        }

        VideoInfoHolder uploadInfo = initUploadParam(uploadRequest);
        mUploadManager.upload(uploadInfo);
        // Status UPLOADING and the map entries are saved here, so later callbacks for this fid can
        // find the request and update it.
        uploadRequest.setUploadStatus(UploadStatus.UPLOADING.value());
        MapUtils.put(mUploadRequestMap, uploadRequest.getFid(), uploadRequest);
        MapUtils.put(mUploadAutoMap, uploadRequest.getFid(), auto);
        // Writes the row, so an upload that is stopped now is picked up again by a later
        // startUpload.
        updateUploadVideo(uploadRequest);
    }

    @Override
    public void cancelUpload(String fid) {
        mUploadManager.cancelUpload(fid);
    }

    @Override
    public void deleteVideoFile(String videoPath, String coverPath) {
        // The cover file is skipped when the video path is empty, because this return comes first.
        if (FP.empty(videoPath)) {
            KLog.error(TAG, "mVideoPath is empty!");
            return;
        }
        KLog.info(TAG, "deleteVideoFile");
        File videoFile = new File(videoPath);
        if (videoFile.exists()) {
            videoFile.delete();
        }

        if (FP.empty(coverPath)) {
            KLog.error(TAG, "mCoverPath is empty!");
            return;
        }
        String coverfilePath = coverPath;
        if (coverfilePath.contains("file://")) {
            coverfilePath = coverfilePath.replace("file://", "");
        }
        KLog.info(TAG, "deleteCoverFile");
        File coverFile = new File(coverfilePath);
        if (coverFile.exists()) {
            coverFile.delete();
        }
    }

    @Override
    public void deleteUploadVideo(UploadRequest request) {
        KLog.info(TAG, "deleteUploadVideo");
        SqlHelper.asyncDelete(BaseApp.gContext, request);
        // Local files of MOMENT_VIDEO requests are kept; only the database row is removed for
        // them.
        if (null != request && (request.getTag() != UploadTag.MOMENT_VIDEO.value)) {
            deleteVideoFile(request.getVideoPath(), request.getCoverPath());
        }
    }

    @Override
    public List<UploadRequest> getAllUploadVideo() {
        KLog.info(TAG, "getAllUploadVideo");
        // Returns null, not an empty list, when logged out or when the query throws. Callers such
        // as startUpload treat both cases as nothing to do.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            KLog.info(TAG, "getAllUploadVideo error not login");
            return null;
        }
        try {
            long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
            KLog.info(TAG, "getAllUploadVideo by uid %d", uid);
            final QueryBuilder builder = SqlHelper.dao(BaseApp.gContext, UploadRequest.class).queryBuilder();
            // Only rows for the current uid, newest startTime first (ascending is false).
            builder.where().eq("uid", uid);
            builder.orderBy("startTime", false);
            return builder.query();
        } catch (Throwable e) {
            KLog.error("getAllUploadVideo", "Database query exception : %s", e);
        }
        return null;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onUploadInit(String fid, long vid) {
        // The request may be absent, in which case listeners still get onUploadInit with a null
        // request.
        UploadRequest request = MapUtils.get(mUploadRequestMap, fid, null);
        if (null != request) {
            request.setVid(vid);
            // The video URL is built from a string resource formatted with the server-assigned
            // vid, then saved with it.
            request.setVideoUrl(BaseApp.gContext.getResources().getString(R.string.video_url, vid));
            MapUtils.put(mUploadRequestMap, fid, request);
            updateUploadVideo(request);
        }
        Set<Map.Entry<String, UploadCallback>> callbacks = MapUtils.entrySet(mUploadCallbackMap);
        if (null != callbacks) {
            Iterator<Map.Entry<String, UploadCallback>> its = CollectionUtils.iterator(callbacks);
            while (its.hasNext()) {
                UploadCallback callback = its.next().getValue();
                callback.onUploadInit(fid, request);
            }
        }

    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onProgress(String fid, int progress) {
        UploadRequest request = MapUtils.get(mUploadRequestMap, fid, null);
        if (null != request) {
            // Each progress tick rewrites the row, so the saved progress is the last value
            // reported.
            request.setProgress(progress);
            MapUtils.put(mUploadRequestMap, fid, request);
            updateUploadVideo(request);
        }
        Set<Map.Entry<String, UploadCallback>> callbacks = MapUtils.entrySet(mUploadCallbackMap);
        if (null != callbacks) {
            Iterator<Map.Entry<String, UploadCallback>> its = CollectionUtils.iterator(callbacks);
            while (its.hasNext()) {
                UploadCallback callback = its.next().getValue();
                callback.onProgress(fid, progress);
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onFinish(String fid, int code, String errorMsg, String responseData) {
        UploadRequest request = MapUtils.get(mUploadRequestMap, fid, null);
        // Only MOMENT_VIDEO requests take URLs and an error code from the response JSON. A missing
        // or empty errorCode gives 0, and "-99" gives -99; a parse failure is logged, and
        // listeners still get the request.
        if (null != request && request.getTag() == UploadTag.MOMENT_VIDEO.value) {
            try {
                JSONObject reqObject = new JSONObject(responseData);
                request.setVideoUrl(reqObject.optString("sourceUrl"));
                request.setCoverUrl(reqObject.optString("coverUrl"));
                String errorCodeStr = reqObject.optString("errorCode");
                int errorCode = FP.empty(errorCodeStr) ? 0 : ParseUtil2.parseInt(errorCodeStr, 0);
                request.setErrorCode(errorCode);
            } catch (Exception error) {
                KLog.info(TAG, "Upload parse response error!!!  error = " + error.getMessage());
            }
        }

        Set<Map.Entry<String, UploadCallback>> callbacks = MapUtils.entrySet(mUploadCallbackMap);
        if (null != callbacks) {
            Iterator<Map.Entry<String, UploadCallback>> its = CollectionUtils.iterator(callbacks);
            // Listeners run before the row is deleted and the maps are cleared, so they see the
            // request still filled in.
            boolean auto = MapUtils.get(mUploadAutoMap, fid, false);
            while (its.hasNext()) {
                UploadCallback callback = its.next().getValue();
                callback.onFinish(fid, request, auto);
            }
        }
        if (request != null) {
            // Deleting the row means startUpload will not upload this fid again; the code is
            // reported as the status, with both error codes zero.
            deleteUploadVideo(request);
            reportUploadSpeed(request.getVid(), code, 0, 0, errorMsg);
        }
        // Removal runs even for unknown fids, so a repeated finish is harmless.
        MapUtils.remove(mUploadRequestMap, fid);
        MapUtils.remove(mUploadAutoMap, fid);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onError(String fid, String msg, int errCode, int subErrCode, String subMsg) {
        UploadRequest request = MapUtils.get(mUploadRequestMap, fid, null);
        Set<Map.Entry<String, UploadCallback>> callbacks = MapUtils.entrySet(mUploadCallbackMap);
        if (null != callbacks) {
            Iterator<Map.Entry<String, UploadCallback>> its = CollectionUtils.iterator(callbacks);
            boolean auto = MapUtils.get(mUploadAutoMap, fid, false);
            while (its.hasNext()) {
                UploadCallback callback = its.next().getValue();
                // Listeners are told before the status changes, so the request they get still has
                // its previous status.
                callback.onError(fid, request, errCode, subErrCode, subMsg, auto);
            }
        }
        if (null != request) {
            // The failed request stays in the map and database marked ERROR, so startUpload, which
            // loads every row for the uid, retries it later with auto set to true.
            request.setUploadStatus(UploadStatus.ERROR.value());
            MapUtils.put(mUploadRequestMap, fid, request);
            updateUploadVideo(request);
            // Failures are reported with status 0 and the error and sub-error codes from the
            // manager.
            reportUploadSpeed(request.getVid(), 0, errCode, subErrCode, msg);
        }

    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onCancel(String fid) {
        // Cancel notifies no listeners; it only deletes the saved row and files and forgets the
        // fid when the request is known.
        UploadRequest request = MapUtils.get(mUploadRequestMap, fid, null);
        if (request != null) {
            deleteUploadVideo(request);
            MapUtils.remove(mUploadRequestMap, fid);
            MapUtils.remove(mUploadAutoMap, fid);
        }
    }

    private VideoInfoHolder initUploadParam(UploadRequest uploadRequest) {
        VideoInfoHolder uploadInfo = new VideoInfoHolder();
        // Token and token type come from two getToken calls for the same server port.
        String category = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).token;
        int level = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).tokenType;
        // Fields are copied from the request into the holder under the setter names shown; the
        // manager reads the holder, so this mapping must match what UploadManager expects.
        uploadInfo.setEndTime(uploadRequest.getUid());
        uploadInfo.setCategory(category);
        uploadInfo.setLevel(level);
        uploadInfo.setTitle(uploadRequest.getFid());
        uploadInfo.setCoverUrl(uploadRequest.getVideoPath());
        uploadInfo.setStartTime(uploadRequest.getFileLength());
        uploadInfo.setSummary(uploadRequest.getFileName());
        uploadInfo.setPosition(uploadRequest.getTag());
        return uploadInfo;
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginSuccess(LoginResult event) {
        // Logging in retries saved uploads only while the network is up; otherwise
        // onNetworkAvailable picks them up later.
        if (NetworkUtils.isNetworkAvailable()) {
            KLog.info(TAG, "startUpload onLoginSuccess");
            startUpload();
        } else {
            KLog.info(TAG, "onNetworkAvailable false");
        }
    }

    @VisibleForTesting
    public void startUpload() {
        List<UploadRequest> uploads = getAllUploadVideo();
        KLog.info(TAG, "startUpload %d", uploads == null ? 0 : uploads.size());
        if (FP.empty(uploads)) {
            return;
        }
        for (UploadRequest one : uploads) {
            if (null == one) {
                continue;
            }
            // Status is reset before upload(), which sets UPLOADING again once the request passes
            // its checks; auto true marks the upload as a resume.
            one.setUploadStatus(UploadStatus.INVALID.value());
            upload(one, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> msg) {   //更新网络状态
        // A network change starts uploads only when it becomes available and a user is logged in;
        // losing the network does nothing beyond the log line.
        if (msg.newValue && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            KLog.info(TAG, "startUpload onNetworkAvailable");
            startUpload();
        } else {
            KLog.info(TAG, "onNetworkAvailable false or not login");
        }
    }

    private void updateUploadVideo(UploadRequest request) {
        KLog.info(TAG, "updateUploadVideo");
        // The create-or-update is asynchronous, so rows written here may not be saved yet when
        // this method returns.
        SqlHelper.asyncCreateOrUpdate(BaseApp.gContext, request);
    }

    private void reportUploadSpeed(long vid, int status, int errorCode, int subErrorCode, String msg) {
        IMonitorCenter service = ServiceCenter2.getService(IMonitorCenter.class);
        // The vid is sent as a string; it is the server id set in onUploadInit, or the request's
        // earlier value if init never arrived.
        service.reportVodUploadSpeed(status, msg, String.valueOf(vid), errorCode, subErrorCode, null);
    }

}
