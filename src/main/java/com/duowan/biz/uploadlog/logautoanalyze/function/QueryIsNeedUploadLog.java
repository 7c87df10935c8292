/*
 * Asks the server whether this device owes logs for any feedback, and on reply drives the upload
 * work. The constructor fills uid, gid, deviceType, appid and appVersion. onResponse moves to a
 * background thread and runs uploadLogIfNeed. That method reads the pending TaskRecords kept by
 * UploadLogTaskSerializationMgr, adds or refreshes records for the feedback items the server
 * names, and then turns each record into an UploadLogTask and calls executeUpload. Items flagged
 * isRequireSupplementary skip the stored list: they send AddDeviceDetails first and upload only if
 * that succeeds.
 */
package com.duowan.biz.uploadlog.logautoanalyze.function;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.biz.uploadlog.logautoanalyze.response.AddDeviceDetailsRsp;
import com.dallevex.mtp.feedback.protocol.rsp.IsNeedUploadLogRsp;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.FeedbackConstants;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class QueryIsNeedUploadLog extends KiwiJsonFunction<IsNeedUploadLogRsp> {

    public static final String TAG = "QueryIsNeedUploadLog";

    public QueryIsNeedUploadLog() {
        super(new HashMap<>());
        // The uid is the logged-in uid when logged in, otherwise the anonymous uid.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            MapUtils.put(getParams(),"uid", String.valueOf(ServiceCenter2.getService(ILoginModule.class).getUid()));
        } else {
            MapUtils.put(getParams(),"uid", String.valueOf(ServiceCenter2.getService(ILoginModule.class).getAnonymousUid()));
        }
        MapUtils.put(getParams(),"gid", WupHelper.getUserId().sGuid);

        MapUtils.put(getParams(),"deviceType", "2");
        MapUtils.put(getParams(),"appid", FeedbackConstants.APP_ID);

        try {
            // appVersion is the versionName of this app's own package. If the lookup throws
            // NameNotFoundException, the key is left unset and the constructor still completes
            // without it.
            String versionName = BaseApp.gContext.getPackageManager().getPackageInfo(BaseApp.gContext.getPackageName(), 0).versionName;
            MapUtils.put(getParams(),"appVersion", versionName);
            // The params are logged only after a successful lookup, because the log call sits
            // inside the try.
            KLog.info(TAG, "QueryIsNeedUploadLog params:" + getParams());
        } catch (PackageManager.NameNotFoundException e) {
            KLog.error("AddQuestion", "AddQuestion %s", e);
        }
    }


    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    @Override
    public String getServerUrl() {
        return "https://ffilelogapp.example/isNeedUploadLog";
    }

    @Override
    public String getFuncPath() {
        return "";
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;";
    }

    @Override
    public void onResponse(IsNeedUploadLogRsp b, boolean fromCache) {
        // uploadLogIfNeed reads and writes stored config and starts uploads, so it is run via
        // ThreadUtils.runAsync instead of on the thread that delivers the response.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                uploadLogIfNeed(b);
            }
        });
    }

    private void uploadLogIfNeed(final IsNeedUploadLogRsp rsp) {
        // getInstance increments refCount and release decrements it at once; mgr keeps its own
        // reference, so the calls below still act on that object even if the static instance is
        // cleared.
        UploadLogTaskSerializationMgr mgr = UploadLogTaskSerializationMgr.getInstance();
        UploadLogTaskSerializationMgr.release();

        //首先尝试发起可能之前没发送完的日志收集任务
        ArrayList<UploadLogTaskSerializationMgr.TaskRecord> taskShadows = mgr.getAllTask();
        IsNeedUploadLogRsp.FeedbackData[] feedbackDatas = rsp.getFeedback();
        // need is true only when the feedback array is non-null and isRequireLog() is true;
        // otherwise no record is added, but the loop further down still dispatches every stored
        // task.
        boolean need = (null != feedbackDatas) && rsp.isRequireLog();
        KLog.debug(TAG, "uploadLogIfNeed, need:%s | taskShadowCnt:%s", need, taskShadows.size());
        if (need) {
            // For each item, a null entry is skipped and one with isRequireSupplementary goes to
            // uploadDeviceDetails. Any other item is matched by fbId: a new fbId "A" gets a
            // TaskRecord that is saved and appended, while an "A" already stored has its retry
            // count set to 0.
            for (IsNeedUploadLogRsp.FeedbackData fdData : feedbackDatas) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "uploadLogIfNeed, feedbackData : %s", fdData);
                }
                if (null == fdData) {
                    continue;
                }

                String fdId = fdData.getFbId();
                if (fdData.isRequireSupplementary()) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "uploadLogIfNeed, fdId:%s , just uploadDeviceDetails");
                    }
                    uploadDeviceDetails(rsp, fdData, fdId);
                } else {
                    boolean alreadyRecord = alreadyRecord(fdId, taskShadows);
                    KLog.debug(TAG, "uploadLogIfNeed, fdId:%s , need re-upload! alreadyRecord=%s", fdId, alreadyRecord);

                    if (!alreadyRecord) { // taskShadows中不存item，是新的任务。
                        // 序列化存储
                        UploadLogTaskSerializationMgr.TaskRecord record = new UploadLogTaskSerializationMgr.TaskRecord(fdId, fdData.getLogBeginTime(), fdData.getLogEndTime(), rsp.getMaxFileSize(), null, 0);
                        mgr.saveOrUpdate(record);
                        // Appending to the in-memory list too means the dispatch loop below also
                        // starts this task, and a repeat of the same fbId later in this response
                        // is treated as already recorded.
                        ListUtils.add(taskShadows, record);
                    } else {//存在的话重置下taskShadows的重试次数
                        // Only the in-memory copy is reset; nothing here writes the zero back to
                        // storage.
                        resetRetriedCnt(fdId, taskShadows);
                    }
                }
            }
        }
        //尝试分发未完成的上传任务
        for (UploadLogTaskSerializationMgr.TaskRecord taskShadow : taskShadows) {
            if (taskShadow == null) continue;
            KLog.info(TAG, "start retry upload log task, fdId:%s, retriedCnt:%s", taskShadow.getFbId(), taskShadow.getRetriedCnt());
            UploadLogTask uploadLogTask = UploadLogTaskSerializationMgr.toUploadTask(taskShadow);
            if (uploadLogTask == null) continue;
            uploadLogTask.executeUpload();
        }
    }

    private void  uploadDeviceDetails(final IsNeedUploadLogRsp rsp, final IsNeedUploadLogRsp.FeedbackData data, final String fbId) {

        // Does nothing when fbId is empty or when either object is null.
        if (!TextUtils.isEmpty(fbId) && (data != null) && (rsp != null)){
            new AddDeviceDetails(fbId) {
                @Override
                public void onResponse(AddDeviceDetailsRsp addDeviceDetailsRsp, boolean fromCache) {
                    // A null reply, or isAddSucceed() returning false, ends here with a log line,
                    // so no upload starts for that fbId.
                    if (addDeviceDetailsRsp == null || !addDeviceDetailsRsp.isAddSucceed()) {
                        KLog.info(QueryIsNeedUploadLog.TAG, "uploadDeviceDetails Err!, info:", addDeviceDetailsRsp == null ? "NULL" : addDeviceDetailsRsp.getDescription());
                        return;
                    }
                    // This UploadLogTask is built directly from the response values and is not
                    // saved through UploadLogTaskSerializationMgr here.
                    new UploadLogTask(fbId, data.getLogBeginTime(), data.getLogEndTime(),rsp.getMaxFileSize()).executeUpload();

                }
            }.execute();
        }

    }

    /**
     * Linear search by fbId that skips null records; it returns false for an empty list or an
     * empty id.
     */
    private boolean alreadyRecord(String fdId, ArrayList<UploadLogTaskSerializationMgr.TaskRecord> taskShadows) {
        if(FP.empty(taskShadows)) return false;
        if(TextUtils.isEmpty(fdId)) return false;
        for (UploadLogTaskSerializationMgr.TaskRecord taskShadow : taskShadows) {
            if(null == taskShadow) continue;
            if(TextUtils.equals(fdId, taskShadow.getFbId())) return true;
        }
        return false;
    }

    /**
     * Sets retriedCnt to 0 on every record whose fbId matches, not only on the first one.
     */
    private void resetRetriedCnt(String fdId, ArrayList<UploadLogTaskSerializationMgr.TaskRecord> taskShadows) {
        if(FP.empty(taskShadows)) return;
        if(TextUtils.isEmpty(fdId)) return;
        for (UploadLogTaskSerializationMgr.TaskRecord taskShadow : taskShadows) {
            if(null == taskShadow) continue;
            if(TextUtils.equals(fdId, taskShadow.getFbId())) taskShadow.setRetriedCnt(0);
        }
    }

}
