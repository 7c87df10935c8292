/*
 * Wraps a native hand detector behind the gesture interface: it creates the native instance on
 * first model load, runs it on camera or image frames, and turns the latest result into an
 * HYDetectInfo. The context stored by init is used by either model-loading method, which creates
 * the instance once and then loads a landmark model and a gesture model. updateDetectConfig sets
 * the detection bitmask that each detect call passes down. detect stores its output in
 * mDetectAction, which buildDetectResult later reads. The bitmask helpers change nothing while no
 * instance exists, so updateDetectConfig only takes effect after a model-loading call. destroy
 * releases the instance and clears the init flag, so the next model load builds a new instance.
 */
package com.dallevex.ai.adapt.HuyaAI.gesturedetect;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.HYHandDetect;
import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYHand3DInfo;
import com.dallevex.ai.adapt.DetectInfo.HYHandInfo;
import com.dallevex.ai.adapt.DetectInfo.HYPoint2f;
import com.dallevex.ai.adapt.DetectInfo.HYRect;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.gesture.IHYGesture;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;
import com.dallevex.ai.model.HYAIHandInfo;

import java.io.File;

import org.json.JSONObject;

public class HYGestureDetectorV2 extends IHYGesture {
    /**
     * Flags passed to createInstance: starts at 3, gets bit 0x20000 ORed in for image and video
     * modes, and has that bit cleared again by destroy.
     */
    public int mHumanActionCreateConfig = 3;
    /**
     * Detection bitmask handed to every native detect call: it starts at 0, updateDetectConfig
     * sets bits 1 and 2, and removeSubModel clears them.
     */
    public long mHumanActionDetectConfig = 0;
    // 总结果，话可以通过它拿到各个子功能的结果
    public HYAIHandInfo mDetectAction;
    /**
     * Becomes true once createInstance succeeds. It stops a second createInstance call and gates
     * detect and setDetectParam.
     */
    public boolean HYHandInited = false;
    public HYHandDetect mHYHumanDetect = null;
    public String TAG = "HYGestureDetectorV2";
    /**
     * Counts the gesture results reported by buildDetectResult. destroy does not reset it, so
     * numbering continues across instances.
     */
    public int mGestureDetectCount = 0;
    @Override
    public void init(Context context) {
        mContext = context;
        mHYHumanDetect = null;
        mDetectAction = null;
    }

    /**
     * Clears the given bits only when a native instance exists. Example: a config of 3 with type 1
     * gives 3 & ~1 = 2.
     */
    private void setDisableConfig(long type) {
        if (mHYHumanDetect != null) {
            mHumanActionDetectConfig = mHumanActionDetectConfig & (~type);
        }
    }

    /**
     * Sets the given bits only when a native instance exists. Example: starting from 0, enabling 2
     * and then 1 gives 3.
     */
    private void setEnableConfig(long type) {
        if (mHYHumanDetect != null) {
            mHumanActionDetectConfig = mHumanActionDetectConfig | type;
        }
    }

    @Override
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction function, String modelpath) {
        // Created lazily, so either model-loading method can be the first call after init.
        if (mHYHumanDetect == null) {
            mHYHumanDetect = new HYHandDetect();
        }

        AssetManager assetManager = mContext.getAssets();
        boolean ret;
        // Creation runs only while HYHandInited is false. Later calls on the same instance skip it
        // and only load models.
        if (!HYHandInited && mHYHumanDetect != null) {
            // A null mode leaves the create flags at their current value, 3 before any mode bit is
            // added.
            if (mDetectMode != null) {
                switch (mDetectMode) {
                    case HY_DETECT_MODE_IMAGE:
                    case HY_DETECT_MODE_VIDEO:
                        // still-image mode for single images and video files
                        mHumanActionCreateConfig = mHumanActionCreateConfig | 0x20000;
                        break;
                }
            }
            HYHandInited = mHYHumanDetect.createInstance(mContext, mHumanActionCreateConfig);
        }
        // If creation failed, no model is loaded and false is returned.
        ret = HYHandInited;
        if (ret) {
            String tempPath;
            // The landmark model is loaded first. Only the gesture model's status, where 0 means
            // success, decides the returned value.
            tempPath = modelpath + File.separator + "hyai_mobile_sdk_handlmk2d_v1.2_hynn.model";
            mHYHumanDetect.addSubModelFromAssetFile(tempPath, assetManager);
            tempPath = modelpath + File.separator + "hyai_mobile_sdk_handgesture2d_v1.2.model";
            int retHandGesture = mHYHumanDetect.addSubModelFromAssetFile(tempPath, assetManager);
            ret = retHandGesture == 0 ? true : false;
        }
        return ret;
    }

    @Override
    public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction function, String configPath, JSONObject configInfo, boolean isAssets) {
        boolean ret = false;
        String tempPath = null;
        // isAssets chooses between loading through the AssetManager and loading plain file paths
        // with addSubModel. Apart from that, both branches create the instance and load the models
        // in the same way.
        if (isAssets) {
            if (mHYHumanDetect == null) {
                mHYHumanDetect = new HYHandDetect();
            }
            if (!HYHandInited && mHYHumanDetect != null) {
                switch (mDetectMode) {
                    case HY_DETECT_MODE_IMAGE:
                    case HY_DETECT_MODE_VIDEO:
                        mHumanActionCreateConfig = mHumanActionCreateConfig | 0x20000;
                        break;
                }
                HYHandInited = mHYHumanDetect.createInstance(mContext, mHumanActionCreateConfig);
            }
            ret = HYHandInited;
            if (ret) {
                // Model file names come from the "handv2" and "gesturev2" keys of configInfo and
                // are joined onto configPath.
                tempPath = configPath + File.separator + configInfo.optString("handv2");
                mHYHumanDetect.addSubModelFromAssetFile(tempPath, mContext.getAssets());
                tempPath = configPath + File.separator + configInfo.optString("gesturev2");
                int retHandGesture = mHYHumanDetect.addSubModelFromAssetFile(tempPath, mContext.getAssets());
                ret = retHandGesture == 0 ? true : false;
            }
        } else {
            if (mHYHumanDetect == null) {
                mHYHumanDetect = new HYHandDetect();
            }
            if (!HYHandInited && mHYHumanDetect != null) {
                switch (mDetectMode) {
                    case HY_DETECT_MODE_IMAGE:
                    case HY_DETECT_MODE_VIDEO:
                        mHumanActionCreateConfig = mHumanActionCreateConfig | 0x20000;
                        break;
                }
                HYHandInited = mHYHumanDetect.createInstance(mContext, mHumanActionCreateConfig);
            }
            ret = HYHandInited;
            if (ret) {
                tempPath = configPath + File.separator + configInfo.optString("handv2");
                mHYHumanDetect.addSubModel(tempPath);
                tempPath = configPath + File.separator + configInfo.optString("gesturev2");
                int retHandGesture = mHYHumanDetect.addSubModel(tempPath);
                ret = retHandGesture == 0 ? true : false;
            }
        }
        return ret;
    }

    @Override
    public void buildDetectResult(HYDetectInfo detectInfo) {
        // 当前模型是否能返回手势数据
        int handcount = 0;
        // Hand data is copied only when a result exists and reports at least one hand. Otherwise
        // detectInfo.hHands3D is not touched.
        if (null != mDetectAction && (handcount = mDetectAction.handCount) > 0) {
            detectInfo.hHands3D = new HYHand3DInfo[handcount];
            for (int i = 0; i < handcount; i++) {
                detectInfo.hHands3D[i] = new HYHand3DInfo();
                // Each hand gets one 2D key point for every landmark point in the native result,
                // copied one coordinate at a time.
                detectInfo.hHands3D[i].hKeyPoints2D = new HYPoint2f[mDetectAction.hands[i].getPoints().length];
                for (int j = 0; j < mDetectAction.hands[i].getPoints().length; j++) {
                    detectInfo.hHands3D[i].hKeyPoints2D[j] = new HYPoint2f();
                    detectInfo.hHands3D[i].hKeyPoints2D[j].x = mDetectAction.hands[i].getPoints()[j].getX();
                    detectInfo.hHands3D[i].hKeyPoints2D[j].y = mDetectAction.hands[i].getPoints()[j].getY();
                }
                detectInfo.hHands3D[i].hScore = mDetectAction.hands[i].getScore();
                // The native box is converted to a rect and its four edges are copied into a new
                // HYRect.
                float mainhandleft = mDetectAction.hands[i].getBbox().convertToRect().left;
                float mainhandtop = mDetectAction.hands[i].getBbox().convertToRect().top;
                float mainhandright = mDetectAction.hands[i].getBbox().convertToRect().right;
                float mainhandbottom = mDetectAction.hands[i].getBbox().convertToRect().bottom;
                detectInfo.hHands3D[i].hRect = new HYRect(mainhandleft, mainhandtop, mainhandright, mainhandbottom);
            }
        }
        // 当前模型是否能返回手型数据
        if (null != mDetectAction && mDetectAction.gestureCount > 0) {
            int hHandAction = 0;
            // The first gesture entry is tried first, and its center becomes the candidate key
            // point.
            int gesture = mDetectAction.gestureInfo[0].getGesture();
            float keyptx = mDetectAction.gestureInfo[0].getCenter().getX();
            float keypty = mDetectAction.gestureInfo[0].getCenter().getY();
            int gestureIndex = 0;
            // Maps native gesture codes to output action codes. Congratulation, OK, phone call,
            // respect, pray and thank all become 5, and any code not listed leaves 0. Example: 21
            // becomes 10 and 4 becomes 8.
            switch (gesture) {
                case 1: //HY_HAND_ACTION_DETECT_GESTURE_HEART
                    hHandAction = 1;
                    break;
                case 21: //HY_HAND_ACTION_DETECT_GESTURE_ONE
                    hHandAction = 10;
                    break;
                case 5: //HY_HAND_ACTION_DETECT_GESTURE_PALM
                    hHandAction = 9;
                    break;
                case 4: //HY_HAND_ACTION_DETECT_GESTURE_FIST:
                    hHandAction = 8;
                    break;
                case 8: //HY_HAND_ACTION_DETECT_GESTURE_FINGER_HEART
                    hHandAction = 6;
                    break;
                case 7: //HY_HAND_ACTION_DETECT_GESTURE_GUN
                    hHandAction = 7;
                    break;
                case 16: //HY_HAND_ACTION_DETECT_GESTURE_SCISSOR
                    hHandAction = 4;
                    break;
                case 17: //HY_HAND_ACTION_DETECT_GESTURE_THUMB_UP
                    hHandAction = 3;
                    break;
                case 33: //HY_HAND_ACTION_DETECT_GESTURE_CONGRATULATION
                    hHandAction = 5;
                    break;
                case 25: //HY_HAND_ACTION_DETECT_GESTURE_OK
                case 26: //HY_HAND_ACTION_DETECT_GESTURE_PHONECALL
                case 28: //HY_HAND_ACTION_DETECT_GESTURE_RESPECT
                case 29: //HY_HAND_ACTION_DETECT_GESTURE_PRAY
                case 30: //HY_HAND_ACTION_DETECT_GESTURE_THANK
                    hHandAction = 5;
                    break;
                case 27: //HY_HAND_ACTION_DETECT_GESTURE_THREE
                    hHandAction = 2;
                    break;
            }
            // Falls back to the second entry only when the first code was not recognized. With a
            // single gesture the method returns without setting hHands.
            if (hHandAction == 0) {
                if (mDetectAction.gestureCount == 1) {
                    return;
                }
                // gestureIndex switches to 1 so that the rect below is read from the same entry as
                // the code and center. Example: with codes 99 then 4, the action is 8 and the rect
                // comes from entry 1.
                gestureIndex = 1;
                gesture = mDetectAction.gestureInfo[1].getGesture();
                keyptx = mDetectAction.gestureInfo[1].getCenter().getX();
                keypty = mDetectAction.gestureInfo[1].getCenter().getY();
                switch (gesture) {
                    case 1: //HY_HAND_ACTION_DETECT_GESTURE_HEART
                        hHandAction = 1;
                        break;
                    case 21: //HY_HAND_ACTION_DETECT_GESTURE_ONE
                        hHandAction = 10;
                        break;
                    case 5: //HY_HAND_ACTION_DETECT_GESTURE_PALM
                        hHandAction = 9;
                        break;
                    case 4: //HY_HAND_ACTION_DETECT_GESTURE_FIST:
                        hHandAction = 8;
                        break;
                    case 8: //HY_HAND_ACTION_DETECT_GESTURE_FINGER_HEART
                        hHandAction = 6;
                        break;
                    case 7: //HY_HAND_ACTION_DETECT_GESTURE_GUN
                        hHandAction = 7;
                        break;
                    case 16: //HY_HAND_ACTION_DETECT_GESTURE_SCISSOR
                        hHandAction = 4;
                        break;
                    case 17: //HY_HAND_ACTION_DETECT_GESTURE_THUMB_UP
                        hHandAction = 3;
                        break;
                    case 33: //HY_HAND_ACTION_DETECT_GESTURE_CONGRATULATION
                        hHandAction = 5;
                        break;
                    case 25: //HY_HAND_ACTION_DETECT_GESTURE_OK
                    case 26: //HY_HAND_ACTION_DETECT_GESTURE_PHONECALL
                    case 28: //HY_HAND_ACTION_DETECT_GESTURE_RESPECT
                    case 29: //HY_HAND_ACTION_DETECT_GESTURE_PRAY
                    case 30: //HY_HAND_ACTION_DETECT_GESTURE_THANK
                        hHandAction = 5;
                        break;
                    case 27: //HY_HAND_ACTION_DETECT_GESTURE_THREE
                        hHandAction = 2;
                        break;
                }
            }
            // Neither entry mapped to a known action, so nothing is reported for this frame.
            if (hHandAction == 0) {
                return;
            }
            // At most one gesture is reported per frame, even when the native result holds
            // several.
            detectInfo.hHands = new HYHandInfo[1];
            detectInfo.hHands[0] = new HYHandInfo();

            // Pre-increment, so the first reported gesture carries count 1.
            detectInfo.hHands[0].gestureDetectCount = ++mGestureDetectCount;

            detectInfo.hHands[0].isNewVersion = mDetectAction.isNewVersion;
            detectInfo.hHands[0].handUploadType = mDetectAction.hand_upload_type;

            detectInfo.hHands[0].handDetectTime = mDetectAction.handTime;
            detectInfo.hHands[0].gestureDetectTime = mDetectAction.gestureTime;

            detectInfo.hHands[0].hHandAction = hHandAction;

            // The single key point is the selected gesture's center, not a hand landmark.
            HYPoint2f[] tempKeyPoint2Fs = new HYPoint2f[1];

            HYPoint2f tempKeyPoint2f = new HYPoint2f();
            tempKeyPoint2f.setX(keyptx);
            tempKeyPoint2f.setY(keypty);

            tempKeyPoint2Fs[0] = tempKeyPoint2f;

            detectInfo.hHands[0].hKeyPoints = tempKeyPoint2Fs;

            float left = mDetectAction.gestureInfo[gestureIndex].getRect().convertToRect().left;
            float top = mDetectAction.gestureInfo[gestureIndex].getRect().convertToRect().top;
            float right = mDetectAction.gestureInfo[gestureIndex].getRect().convertToRect().right;
            float bottom = mDetectAction.gestureInfo[gestureIndex].getRect().convertToRect().bottom;
            HYRect tempRect = new HYRect(left, top, right, bottom);
            detectInfo.hHands[0].hHandRect = tempRect;
        }
    }

    /**
     * 销毁算法实例
     */
    @Override
    public void destroy() {
        // Clears the init flag and removes the 0x20000 bit so the next load recomputes the create
        // flags for the current mode. Example: image mode gives 3 | 0x20000, and after destroy the
        // value is back to 3. mDetectAction and the detection bitmask are kept.
        if (mHYHumanDetect != null) {
            mHYHumanDetect.destroyInstance();
            mHYHumanDetect = null;
            HYHandInited = false;
            mHumanActionCreateConfig = mHumanActionCreateConfig & (~0x20000);
        }
    }

    /**
     * 根据检测配置返回检测结果数据
     */
    @Override
    public void detect(byte[] data, int width, int height, int widthStep, int orientation, HYDetectCommonNative.DataFormatType dataFormatType) {
        // A null frame is ignored, and the previous mDetectAction is kept for buildDetectResult.
        if (data == null) {
            return;
        }
        // Before the instance is created nothing runs, so mDetectAction keeps its last value.
        if (HYHandInited && mHYHumanDetect != null) {
            // native pixel format codes
            int format = 2;
            switch (dataFormatType) {
                case FORMAT_BGRA8888:
                    format = 1;
                    break;
                case FORMAT_BGR888:
                    format = 7;
                    break;
                case FORMAT_RGBA8888:
                    format = 0;
                    break;
                case FORMAT_RGB888:
                    format = 5;
                    break;
                case FORMAT_GRAY8:
                    format = 9;
                    break;
                case FORMAT_YUV420P:
                    format = 8;
                    break;
            }
            // The new result replaces mDetectAction, which buildDetectResult reads.
            mDetectAction = mHYHumanDetect.detect(data, format, mHumanActionDetectConfig, orientation, width, height, widthStep);
        }
    }

    /**
     * 根据检测配置返回检测结果数据
     */
    @Override
    public void detect(byte[] data, int width, int height, int orientation, HYDetectCommonNative.DataFormatType dataFormatType) {
        if (data == null) {
            return;
        }
        if (HYHandInited && mHYHumanDetect != null) {
            // native pixel format codes; row stride derived from bytes per pixel
            int format = 2;
            // Defaults to one byte per pixel, which GRAY8, YUV420P and unlisted formats keep.
            // Example: a 720-wide RGBA8888 frame gets a stride of 2880 bytes, and BGR888 gets
            // 2160.
            int widthStep = width;
            switch (dataFormatType) {
                case FORMAT_BGRA8888:
                    format = 1;
                    widthStep = width * 4;
                    break;
                case FORMAT_BGR888:
                    format = 7;
                    widthStep = width * 3;
                    break;
                case FORMAT_RGBA8888:
                    format = 0;
                    widthStep = width * 4;
                    break;
                case FORMAT_RGB888:
                    format = 5;
                    widthStep = width * 3;
                    break;
                case FORMAT_GRAY8:
                    format = 9;
                    break;
                case FORMAT_YUV420P:
                    format = 8;
                    break;
            }
            // Passes the same native call as the overload above but with the computed stride.
            mDetectAction = mHYHumanDetect.detect(data, format, mHumanActionDetectConfig, orientation, width, height, widthStep);
        }
    }

    /**
     * 重置算法
     */
    @Override
    public void reset() {
        // Forwarded only when an instance exists. Before any model load it does nothing.
        if (mHYHumanDetect != null) {
            mHYHumanDetect.reset();
        }
    }

    /**
     * 设置预设参数
     *
     * @param hyPresetParamType 预设参数类型
     * @param value 值
     */
    @Override
    public void setPresetParam(HYPresetParamType hyPresetParamType, float value) {

    }

    /**
     * 设置检测参数
     *
     * @param hyDetectParamType 检测参数类型
     * @param value 值
     */
    @Override
    public void setDetectParam(HYDetectParamType hyDetectParamType, float value) {
        // Only the skip-frame parameter is handled, and other types are ignored. The value is cast
        // to int, so 2.9 becomes 2, and it is applied only after the instance has been created.
        switch (hyDetectParamType) {
            case HY_DETECT_GESTURE_SKIP_FRAME:
                if (HYHandInited && mHYHumanDetect != null) {
                        mHYHumanDetect.setParam(17,
                        (int) value);
                }
                break;
        }
    }

    /**
     * 重新根据所有已经启用的功能模块的状态重新设置算法状态
     */
    @Override
    public void updateDetectConfig() {
        // Turns on bits 2 and 1, giving a bitmask of 3 when starting from 0. Before any
        // model-loading call this does nothing.
        setEnableConfig(2);
        setEnableConfig(1);
    }

    @Override
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction function) {
        // Clears both detection bits whatever function is given and always reports success. Models
        // already loaded into the native instance stay loaded.
        setDisableConfig(1L);
        setDisableConfig(2L);
        return true;
    }
}
