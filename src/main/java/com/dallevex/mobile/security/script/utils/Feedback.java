/*
 * Collects per-script results and uploads a log file through the feedback service under the key
 * MobileDetection. Loading the class fills in the init info and creates the log directory under
 * the app's external files dir. The first getInstance call registers callbacks that supply uid and
 * device id from CommonUtil. Results come in either as name/value pairs or as a whole JSON string,
 * and getmSfjson prefers the string. uploadBinByFeedback copies one log into the emptied directory
 * and sends it, with task, script and app identifiers in the content.
 */
package com.dallevex.mobile.security.script.utils;

import com.dallevex.mobile.security.script.ScriptRunner;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.FeedbackInitInfo;
import com.dallevex.mtp.feedback.api.IProgressListener;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import app.core.FeedbackService;

public class Feedback {
    public static String tag = "feedback";
    public static final FeedbackInitInfo sInitInfo = new FeedbackInitInfo();
    public static final String FEEDBACK_KEY = "MobileDetection";
    /**
     * Computed during class initialization, so MTPApi.CONTEXT must already be set when Feedback is
     * first touched.
     */
    public static final String LOG_DIRECTORY = MTPApi.CONTEXT.getApplicationContext().getExternalFilesDir(null).getPath() + "/sflogs";

    public static Feedback mFeedback = null;
    public String mSfRetStr = "";
    public HashMap<String, String> mSfRetMap  = new HashMap<String, String>();

    static {
        sInitInfo.appId = "YOUR_FEEDBACK_APP_ID";
        sInitInfo.logDirectory = LOG_DIRECTORY;
        // Prefix and suffix also shape the copied log name: a log at /x/run1.txt is copied as
        // sfandr_run1.txt.log.
        sInitInfo.logNamePrefix = "sfandr_";
        sInitInfo.logNameSuffix = ".log";

        File dir = new File(LOG_DIRECTORY);
        if(!dir.exists())
        {
            dir.mkdirs();
        }
    }

    public Feedback(){
        // Each construction registers with the service again; getInstance keeps the usual path to
        // a single registration.
        initFeedback();
    }

    public static Feedback getInstance(){
        if (mFeedback == null){
            mFeedback = new Feedback();
        }
        return mFeedback;
    }

    private void initFeedback(){
        // The callbacks read CommonUtil each time they are called, so ids set after init are still
        // reported.
        FeedbackService.getInstance(FEEDBACK_KEY).init(new FeedbackInitCallback() {
            @Override
            public boolean isInter() {
                return false;
            }

            @Override
            public String getInstanceKey() {
                return FEEDBACK_KEY;
            }

            @Override
            public FeedbackInitInfo getInitInfo() {
                return sInitInfo;
            }

            @Override
            public long getUid() {
                return CommonUtil.getInstance().getmUid();
            }

            @Override
            public String getDeviceId() {
                return CommonUtil.getInstance().getmCdid();
            }
        });
    }


    public String getmSfjson() {
        // A JSON string set through setSfJsonStr takes precedence; only when none is set is the
        // map serialized. The map is then cleared, so a second call returns "{}" unless new
        // results arrive.
        if(mSfRetStr.equals("")){
            try {
                JSONObject jsonObject = new JSONObject(mSfRetMap);
                mSfRetMap.clear(); //clear data
                return jsonObject.toString();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return mSfRetStr;
    }

    public void setSfJsonStr(String jsonStr) {
        String retJson = null;
        if(jsonStr == null)
            return;
        try {
            // Parsing and re-serializing requires jsonStr to be a JSON object; invalid input
            // leaves the earlier string unchanged.
            JSONObject jsonObject = new JSONObject(jsonStr);
            retJson = jsonObject.toString();
            mSfRetStr = retJson;
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setSfResult(String sfName, String sfResult) {
        try {
            // A repeated sfName overwrites the earlier result for that name.
            mSfRetMap.put(sfName, sfResult);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean uploadBinByFeedback(String logPath, String title, String desc){
        // Content is joined with "&&", e.g. taskid:T&&sfid:S&&mid:M&&appid:A&&1.0&&desc; the
        // version and desc carry no label.
        String content = "taskid:"+ ScriptRunner.getInstance().getmTaskid();
        content += "&&sfid:"+ScriptRunner.getInstance().getmSfid();
        content += "&&mid:"+ CommonUtil.getInstance().getmMid();
        content += "&&appid:"+ CommonUtil.getInstance().getmAppid();
        content += "&&"+ CommonUtil.getInstance().getAppVer();
        content += "&&"+ desc;

        File sfLogFile = new File(logPath);
        // Checked before the directory is cleared, so a missing log leaves earlier files in place.
        if (!sfLogFile.exists()) {
            return false;
        }

        // Emptying the directory first makes the copied log the only file in the logDirectory
        // named in sInitInfo.
        FileUtil.clearDir(LOG_DIRECTORY);

        String sfLogName = sInitInfo.logNamePrefix + sfLogFile.getName() + sInitInfo.logNameSuffix;
        if (!FileUtil.copyFile(logPath, LOG_DIRECTORY + "/" + sfLogName)) {
            return false;
        }

        // true means only that sendFeedback returned without throwing; the listener does nothing,
        // so the later upload outcome never changes the return value.
        try {
            // upload to feedback
            FeedbackService.getInstance(FEEDBACK_KEY).sendFeedback(
                    title, content, "log", null, new IProgressListener() {
                        @Override
                        public void onFail(String s) {
                        }

                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onProgress(long l, long l1) {

                        }

                        @Override
                        public void onLogFileSizeTooLarge(long l) {

                        }

                        @Override
                        public void onFail(int i, String s) {

                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

        return true;
    }

}
