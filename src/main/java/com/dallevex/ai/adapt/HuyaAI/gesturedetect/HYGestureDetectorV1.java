/*
 * Runs single-hand gesture detection through an HYDHuyaDriverNative instance. The add methods
 * create that driver and load a gesture model and a tracker model into it. detect wraps a frame in
 * an HYDImage, runs the driver, and parses its JSON reply into one HYHandInfo held in
 * mDetectHandInfo. buildDetectResult then copies that hand into the caller's HYDetectInfo. Values
 * passed to setDetectParam are read only while models load, so they must be set before the add
 * calls.
 */
package com.dallevex.ai.adapt.HuyaAI.gesturedetect;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYHandInfo;
import com.dallevex.ai.adapt.DetectInfo.HYPoint2f;
import com.dallevex.ai.adapt.DetectInfo.HYRect;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.gesture.IHYGesture;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;
import com.dallevex.ai.adapt.utils.LogUtils;
import com.dallevex.ai.huyadriver.HYDHuyaDriverNative;
import com.dallevex.ai.huyadriver.HYDImage;
import com.dallevex.ai.huyadriver.HYDInitParam;
import com.dallevex.ai.huyadriver.HYDInitParamAsset;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HYGestureDetectorV1 extends IHYGesture {
    public HYDHuyaDriverNative hydHuyaDriverNative = null;
    /**
     * Carries the last parsed hand from detect to buildDetectResult. It is null after an empty or
     * malformed reply, and it keeps the previous frame's value when HAND_DETECT is disabled,
     * because detect then never assigns it.
     */
    public HYHandInfo mDetectHandInfo = null;
    /**
     * Filled by setDetectParam; only HY_DETECT_GESTURE_HYNN is read, and only when models are
     * loaded.
     */
    public HashMap<HYDetectParamType, Float> mDetectorParam;
    public String TAG = "HYGestureDetectorV1";

    @Override
    public void init(Context context){
        mContext = context;
        hydHuyaDriverNative = null;
        // init must run before setDetectParam or any add call, since mDetectorParam and mContext
        // are null until then.
        mDetectorParam = new HashMap<>();
    }

    @Override
    public void detect(byte[] data, int width, int height, int rotateType, HYDetectCommonNative.DataFormatType type) {
        // With no model loaded, returns without touching mDetectHandInfo.
        if(hydHuyaDriverNative == null){
            return ;
        }
        HYDImage hydImage = new HYDImage();
        hydImage.bData = data;
        hydImage.nWidth = width;
        hydImage.nHeight = height;
        hydImage.nRotateType = rotateType;
        // This default equals the FORMAT_NV21 code, so any format not listed in the switch is sent
        // to the driver as if it were NV21.
        hydImage.nColor = 5;
        switch (type){
            case FORMAT_RGB888:
                hydImage.nColor = 1;
                break;

            case FORMAT_RGBA8888:
                hydImage.nColor = 2;
                break;

            case FORMAT_BGR888:
                hydImage.nColor = 3;
                break;

            case FORMAT_BGRA8888:
                hydImage.nColor = 4;
                break;

            case FORMAT_NV21:
                hydImage.nColor = 5;
                break;

            case FORMAT_GRAY8:
                hydImage.nColor = 0;
                break;

            case FORMAT_YUV420P:
                hydImage.nColor = 6;
                break;

            default:
                break;
        }

        if(IsEnabled(HYDetectCommonNative.DetectFunction.HAND_DETECT)){
            if(hydHuyaDriverNative == null)
                return;

            // The driver replies with a JSON string; a null or empty reply clears the stored hand.
            String strHandret = hydHuyaDriverNative.runDriver(1, hydImage);
            if(strHandret != null && !strHandret.isEmpty()){
                try{
                    JSONObject jsonObject = new JSONObject(strHandret);
                    String key_ClassName = "ClassName";
                    // optString yields "" for a missing key, which matches no label and ends in
                    // action 0.
                    String label = jsonObject.optString(key_ClassName);
                    mDetectHandInfo = new HYHandInfo();
                    int nHandAction;
                    // Label-to-action codes do not follow branch order; for example "thumb up"
                    // gives 6 and "heart shape" gives 5. Any unlisted label gives 0, which
                    // buildDetectResult treats as no gesture.
                    if(label.equals("victory")){
                        nHandAction = 1;
                        LogUtils.d("HYDetectHand 剪刀手", new Object());
                    }else if(label.equals("hold fist")){
                        nHandAction = 2;
                        LogUtils.d("HYDetectHand 恭贺（抱拳）", new Object());
                    }else if(label.equals("thumb up")){
                        nHandAction = 6;
                        LogUtils.d("HYDetectHand good手势", new Object());
                    }else if(label.equals("palm up")){
                        nHandAction = 3;
                        LogUtils.d("HYDetectHand 托手手势", new Object());
                    }else if(label.equals("heart")){
                        nHandAction = 4;
                        LogUtils.d("HYDetectHand 单手比爱心", new Object());
                    }else if(label.equals("ok")){
                        nHandAction = 7;
                        LogUtils.d("HYDetectHand OK手势", new Object());
                    }else if(label.equals("five")){
                        nHandAction = 8;
                        LogUtils.d("HYDetectHand 五指张开", new Object());
                    }else if(label.equals("six")){
                        nHandAction = 9;
                        LogUtils.d("HYDetectHand 666", new Object());
                    }else if(label.equals("pray")){
                        nHandAction = 10;
                        LogUtils.d("HYDetectHand 双手合十", new Object());
                    }else if(label.equals("heart shape")){
                        nHandAction = 5;
                        LogUtils.d("HYDetectHand 爱心手势", new Object());
                    }else{
                        nHandAction = 0;
                        LogUtils.d("HYDetectHand 无手势", new Object());
                    }

                    String key_left = "left";
                    // optDouble yields NaN for a missing or non-numeric key. A missing coordinate
                    // therefore becomes Float.NaN, and a missing HandUploadType casts to 0 because
                    // (int)NaN is 0. optInt yields 0 for a missing count.
                    float left = (float)jsonObject.optDouble(key_left);
                    String key_top = "top";
                    float top = (float)jsonObject.optDouble(key_top);
                    String key_right = "right";
                    float right = (float)jsonObject.optDouble(key_right);
                    String key_bottom = "bottom";
                    float bottom = (float)jsonObject.optDouble(key_bottom);
                    String key_HandUploadType = "HandUploadType";
                    int nHandUploadType = (int)jsonObject.optDouble(key_HandUploadType);
                    String key_x = "keypoint_x";
                    float keypoint_x = (float)jsonObject.optDouble(key_x);
                    String key_y = "keypoint_y";
                    float keypoint_y = (float)jsonObject.optDouble(key_y);
                    String key_handDetectTime = "handDetectTime";
                    double handDetectTime = jsonObject.optDouble(key_handDetectTime);
                    String key_gestureTime = "gestureTime";
                    double gestureTime = jsonObject.optDouble(key_gestureTime);
                    String key_gestureDetectCount = "gestureDetectCount";
                    int gestureDetectCount = jsonObject.optInt(key_gestureDetectCount);

                    mDetectHandInfo.handDetectTime = handDetectTime;
                    mDetectHandInfo.gestureDetectTime = gestureTime;
                    mDetectHandInfo.gestureDetectCount = gestureDetectCount;
                    mDetectHandInfo.handUploadType = nHandUploadType;
                    mDetectHandInfo.isNewVersion = 0;

                    // The hand carries exactly one key point, the single (keypoint_x, keypoint_y)
                    // pair from the reply.
                    int point_count = 1;
                    HYPoint2f[] handKeyPoints = new HYPoint2f[point_count];
                    HYPoint2f point2f = new HYPoint2f();
                    point2f.setX(keypoint_x);
                    point2f.setY(keypoint_y);
                    handKeyPoints[0] = point2f;

                    float[] temp = new float[4];
                    temp[0] = left;
                    temp[1] = top;
                    temp[2] = right;
                    temp[3] = bottom;
                    // The values go to HYRect in left, top, right, bottom order.
                    HYRect handRect = new HYRect(temp[0], temp[1], temp[2], temp[3]);
                    mDetectHandInfo.hHandAction = nHandAction;
                    mDetectHandInfo.hHandRect = handRect;
                    mDetectHandInfo.hKeyPoints = handKeyPoints;

                }catch (JSONException e){
                    // Malformed JSON discards the partly built hand so that buildDetectResult
                    // reports nothing for this frame.
                    mDetectHandInfo = null;
                    e.printStackTrace();
                }
            }else{
                mDetectHandInfo = null;
            }
        }
    }

    @Override
    public void detect(byte[] data, int width, int height, int stride, int rotateType, HYDetectCommonNative.DataFormatType type) {

    }

    @Override
    public void reset(){

    }

    @Override
    public void destroy(){
        if(hydHuyaDriverNative != null){
            // The native driver is uninitialised only while HAND_DETECT is enabled; the wrapper
            // sets the config identity just before calling destroy so that this check sees it.
            if(IsEnabled(HYDetectCommonNative.DetectFunction.HAND_DETECT)){
                hydHuyaDriverNative.uninitDriver(1);
            }
            hydHuyaDriverNative = null;
        }
    }

    @Override
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction detectFunction, String configPath) {
        HYDInitParamAsset paramAsset = null;
        boolean isSuccess = false;

        // Throws NullPointerException if init has not set mContext.
        AssetManager assetManager = mContext.getAssets();

        if(hydHuyaDriverNative == null)
            hydHuyaDriverNative = new HYDHuyaDriverNative();

        if(hydHuyaDriverNative == null)
            return isSuccess;

        paramAsset = new HYDInitParamAsset();
        // The model file names are fixed here, whereas addSubModelConfig reads them from the
        // config's "gesture" and "track" entries.
        paramAsset.strAssetModelPath = configPath + File.separator + "gesture.mnn";
        paramAsset.strAssetTrackerPath = configPath + File.separator + "HandDetect.mnn";
        paramAsset.objAssetManager = assetManager;
        // The inference type is 4 unless HY_DETECT_GESTURE_HYNN was set to 0 beforehand, which
        // gives 0. For example, setDetectParam(HY_DETECT_GESTURE_HYNN, 0f) gives 0, while a value
        // of 1f or no entry keeps 4.
        paramAsset.intInferenceType = 4;
        if(mDetectorParam.containsKey(HYDetectParamType.HY_DETECT_GESTURE_HYNN) &&
                mDetectorParam.get(HYDetectParamType.HY_DETECT_GESTURE_HYNN) == 0){
            paramAsset.intInferenceType = 0;
        }
        // Returns the driver's own result; the driver object is kept even on failure, so a retry
        // reuses it.
        isSuccess = hydHuyaDriverNative.initDriverAsset(1, paramAsset);
        return isSuccess;
    }

    @Override
    public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction detectFunction, String configPath, JSONObject jsonObject, boolean isAsset) {
        HYDInitParam hydInitParam;
        boolean isSuccess = false;

        // isAsset chooses between AssetManager-relative paths loaded through initDriverAsset and
        // plain file paths loaded through initDriver; both branches pick the inference type the
        // same way.
        if(isAsset){
            AssetManager assetManager = null;

            assetManager = mContext.getAssets();

            if(hydHuyaDriverNative == null)
                hydHuyaDriverNative = new HYDHuyaDriverNative();

            if(hydHuyaDriverNative == null)
                return isSuccess;

            HYDInitParamAsset hydInitParamAsset = new HYDInitParamAsset();
            hydInitParamAsset.objAssetManager = assetManager;

            String key_gesture = "gesture";
            // Paths are joined as configPath, separator, entry. With configPath "models/gesture"
            // and {"gesture":"g.mnn","track":"t.mnn"}, this gives "models/gesture/g.mnn" and
            // "models/gesture/t.mnn". A missing entry yields "", leaving only the directory and a
            // trailing separator.
            String gesturePath = jsonObject.optString(key_gesture);

            String key_track = "track";
            String trackPath = jsonObject.optString(key_track);

            hydInitParamAsset.strAssetModelPath = configPath + File.separator + gesturePath;
            hydInitParamAsset.strAssetTrackerPath = configPath + File.separator + trackPath;
            hydInitParamAsset.intInferenceType = 4;
            if(mDetectorParam.containsKey(HYDetectParamType.HY_DETECT_GESTURE_HYNN) &&
                    mDetectorParam.get(HYDetectParamType.HY_DETECT_GESTURE_HYNN) == 0){
                hydInitParamAsset.intInferenceType = 0;
            }

            isSuccess = hydHuyaDriverNative.initDriverAsset(1, hydInitParamAsset);
        }else{
            if(hydHuyaDriverNative == null)
                hydHuyaDriverNative = new HYDHuyaDriverNative();

            if(hydHuyaDriverNative == null)
                return isSuccess;

            hydInitParam = new HYDInitParam();

            String key_gesture = "gesture";
            String gesturePath = jsonObject.optString(key_gesture);

            String key_track = "track";
            String trackPath = jsonObject.optString(key_track);

            hydInitParam.strModelPath = configPath + File.separator + gesturePath;
            hydInitParam.strTrackerPath = configPath + File.separator + trackPath;
            hydInitParam.intInferenceType = 4;
            if(mDetectorParam.containsKey(HYDetectParamType.HY_DETECT_GESTURE_HYNN) &&
                    mDetectorParam.get(HYDetectParamType.HY_DETECT_GESTURE_HYNN) == 0){
                hydInitParam.intInferenceType = 0;
            }

            isSuccess = hydHuyaDriverNative.initDriver(1, hydInitParam);
        }
        return isSuccess;
    }

    @Override
    public void buildDetectResult(HYDetectInfo hyDetectInfo) {
        // With no hand, or action 0, hyDetectInfo is left untouched, so its hHands keeps whatever
        // the caller put there.
        if(mDetectHandInfo == null)
            return ;
        if(mDetectHandInfo.hHandAction == 0)
            return ;
        int handMaxNum = 1;
        // Always writes a new one-element hand array, replacing any earlier hHands.
        hyDetectInfo.hHands = new HYHandInfo[handMaxNum];
        hyDetectInfo.hHands[0] = new HYHandInfo();

        // The rect and key-point array are shared by reference with mDetectHandInfo rather than
        // copied. handUploadType and isNewVersion are not transferred.
        hyDetectInfo.hHands[0].hHandAction = mDetectHandInfo.hHandAction;
        hyDetectInfo.hHands[0].hHandRect = mDetectHandInfo.hHandRect;
        hyDetectInfo.hHands[0].hKeyPoints = mDetectHandInfo.hKeyPoints;
        hyDetectInfo.hHands[0].hExtra2DKeyPoints = mDetectHandInfo.hExtra2DKeyPoints;
        hyDetectInfo.hHands[0].gestureDetectTime = mDetectHandInfo.gestureDetectTime;
        hyDetectInfo.hHands[0].handDetectTime = mDetectHandInfo.handDetectTime;
        hyDetectInfo.hHands[0].gestureDetectCount = mDetectHandInfo.gestureDetectCount;
    }

    @Override
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction detectFunction) {
        // Uninitialises the driver whatever detectFunction is, and returns false when no driver
        // exists. The driver object stays assigned, so a later add call reuses it.
        boolean isSuccess = false;
        if(hydHuyaDriverNative != null){
            isSuccess = hydHuyaDriverNative.uninitDriver(1);
        }
        return isSuccess;
    }

    @Override
    public void updateDetectConfig() {

    }

    @Override
    public void setDetectParam(HYDetectParamType paramType, float value) {
        // A stored value only affects the next model load, not a driver that is already
        // initialised.
        mDetectorParam.put(paramType, value);
    }

    @Override
    public void setPresetParam(HYPresetParamType paramType, float value) {

    }

    /**
     * Called by the wrapper before detect and destroy so that IsEnabled checks here use the
     * wrapper's current config identity.
     */
    public void setDetectConfig(long config){
        mDetectConfigIdentity = config;
    }
}
