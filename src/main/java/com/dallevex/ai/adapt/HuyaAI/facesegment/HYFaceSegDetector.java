/*
 * Segments the main face by passing the frame bytes, its 106 landmarks and its bounding box to a
 * native driver, then storing the returned image and warp corners in mFaceSegment. init sets the
 * context and clears state. The addSubModel methods create the driver on first use and load the
 * "seg_face" model into the slot held in SEGMENT_TPYE. setPresetParam can switch that slot from 7
 * to 15, and the change only affects later calls, so it has to come before model loading if
 * loading, detection and release are to use the same slot. buildDetectResult publishes the latest
 * segment, and removeSubModel and destroy release the current slot.
 */
package com.dallevex.ai.adapt.HuyaAI.facesegment;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.DetectInfo.HYPoint2f;
import com.dallevex.ai.adapt.DetectInfo.HYRect;
import com.dallevex.ai.adapt.DetectInfo.HYSegmentInfo;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.facesegment.IHYFaceSegment;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative.DataFormatType;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative.DetectFunction;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;
import com.dallevex.ai.huyadriver.HYDHuyaDriverNative;
import com.dallevex.ai.huyadriver.HYDImage;
import com.dallevex.ai.huyadriver.HYDInitParam;
import com.dallevex.ai.huyadriver.HYDInitParamAsset;
import com.dallevex.ai.huyadriver.HYDRect;

import java.io.File;

import org.json.JSONObject;

public class HYFaceSegDetector extends IHYFaceSegment
{
    /**
     * Created on first use by the addSubModel methods and set to null by init and destroy.
     */
    public HYDHuyaDriverNative hydHuyaDriverNative;
    /**
     * Holds the last segment. It is null when the function is disabled, no driver exists, there is
     * no main face, or the driver returned an empty string.
     */
    public HYSegmentInfo mFaceSegment;
    /**
     * The driver slot passed to every init, run and uninit call. setPresetParam can raise it to
     * 15, and nothing here, including init, sets it back to 7.
     */
    public int SEGMENT_TPYE =  7; //预设扩展分割检测时改为15
    @Override
    public boolean addSubModelFromAssets(DetectFunction function, String strAssetModelPath)
    {
        //初始化Asset
        AssetManager assetManager = mContext.getAssets();
        if (hydHuyaDriverNative == null)
        {
            hydHuyaDriverNative = new HYDHuyaDriverNative();
        }

        boolean bResult = false;
        if (hydHuyaDriverNative != null)
        {
            HYDInitParamAsset initParam = new HYDInitParamAsset();
            initParam.strAssetModelPath = strAssetModelPath;
            initParam.objAssetManager = assetManager;
            bResult = hydHuyaDriverNative.initDriverAsset(SEGMENT_TPYE, initParam);
        }
        return bResult;
    }

    @Override
    public boolean addSubModelConfig(DetectFunction function, String strModelPath, JSONObject jsConfig, boolean bFromAssets)
    {
        boolean bResult = false;
        if (bFromAssets)
        {
            //初始化Asset
            AssetManager assetManager = mContext.getAssets();
            if (hydHuyaDriverNative == null)
            {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }
            if (hydHuyaDriverNative != null)
            {
                HYDInitParamAsset initParam = new HYDInitParamAsset();
                initParam.objAssetManager = assetManager;
                String faceModelName = jsConfig.optString("seg_face");
                initParam.strAssetModelPath = strModelPath + File.separator + faceModelName;
                bResult = hydHuyaDriverNative.initDriverAsset(SEGMENT_TPYE, initParam);
            }
        } else
        {
            if (hydHuyaDriverNative == null)
            {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }
            if (hydHuyaDriverNative != null)
            {
                HYDInitParam hydInitParam = new HYDInitParam();
                String faceModelName = jsConfig.optString("seg_face");
                hydInitParam.strModelPath = strModelPath + File.separator + faceModelName;
                bResult = hydHuyaDriverNative.initDriver(SEGMENT_TPYE, hydInitParam);
            }
        }
        return bResult;
    }

    @Override
    public void detect(byte[] bData, int nWidth, int nHeight, int nRotate, int nWarpSize, DataFormatType eFormat)
    {

    }

    @Override
    public void detect(byte[] bData, int nWidth, int nHeight, int nRotate, DataFormatType eFormat)
    {

    }



    @Override
    public void detect(HYFaceInfo hMainFace, byte[] bData, int nWidth, int nHeight, int nRotate, DataFormatType eFormat)
    {
        if (!IsEnabled(DetectFunction.FACE_SEGMENT_DETECT) || hydHuyaDriverNative == null)
        {
            mFaceSegment = null;
            return;
        }

        HYDImage inHYDImage = null;
        HYDImage outHYDImage = new HYDImage();
        if (hMainFace != null)
        {
            {//106人脸点转换
                // Flattens the landmarks into x,y pairs at indices 2i and 2i+1, which needs at
                // least 106 points.
                HYPoint2f[] pointsInfo = hMainFace.getFace106Info().hFacePoints;
                float[] arrFacePoints = new float[212];
                for (int i = 0; i < 106; i++)
                {
                    arrFacePoints[i * 2] = pointsInfo[i].getX();
                    arrFacePoints[1 + i * 2] = pointsInfo[i].getY();
                }

                float left = hMainFace.hFace106Array.getFaceRect().hLeft;
                float top = hMainFace.hFace106Array.getFaceRect().hTop;
                float right = hMainFace.hFace106Array.getFaceRect().hRight;
                float bottom = hMainFace.hFace106Array.getFaceRect().hBottom;

                //转换HYDrect
                HYDRect hydRect = new HYDRect();
                // Each edge is truncated to int before subtracting, so left 10.7 and right 50.2
                // give x 10 and w 50 - 10 = 40; height is computed the same way from top and
                // bottom.
                hydRect.x = (int)left;
                hydRect.y = (int)top;
                hydRect.h = (int)bottom - hydRect.y;
                hydRect.w = (int)right - hydRect.x;

                // Wraps the caller's buffer without copying it, together with the given size and
                // rotation.
                inHYDImage = new HYDImage();
                inHYDImage.nHeight = nHeight;
                inHYDImage.nWidth = nWidth;
                inHYDImage.bData = bData;
                inHYDImage.nRotateType = nRotate;
                // Maps the format enum to the driver's color code; any format not listed leaves
                // nColor unassigned here.
                switch (eFormat)
                {
                    case FORMAT_RGB888:
                        inHYDImage.nColor = 1;
                        break;
                    case FORMAT_RGBA8888:
                        inHYDImage.nColor = 2;
                        break;
                    case FORMAT_BGR888:
                        inHYDImage.nColor = 3;
                        break;
                    case FORMAT_BGRA8888:
                        inHYDImage.nColor = 4;
                        break;
                    case FORMAT_NV21:
                        inHYDImage.nColor = 5;
                        break;
                    case FORMAT_YUV420P:
                        inHYDImage.nColor = 6;
                        break;
                    case FORMAT_GRAY8:
                        inHYDImage.nColor = 0;
                        break;
                }

                //检测
                String facebeautyFaceSeg = hydHuyaDriverNative.runDriver(SEGMENT_TPYE, inHYDImage, outHYDImage, hydRect, arrFacePoints);
                // A null or empty string counts as failure. Otherwise the string serves only as a
                // success signal, and the mask itself is read from outHYDImage.
                if (facebeautyFaceSeg == null || facebeautyFaceSeg.isEmpty())
                {
                    mFaceSegment = null;
                } else
                {
                    // The pixel format is fixed at 0, and the ROI keeps the untruncated float
                    // rectangle rather than the integer one sent to the driver.
                    HYSegmentInfo hySegmentFace = new HYSegmentInfo();
                    hySegmentFace.hWidth = outHYDImage.nWidth;
                    hySegmentFace.hHeight = outHYDImage.nHeight;
                    hySegmentFace.hPixelFormat = 0;
                    hySegmentFace.hImageData = outHYDImage.bData;
                    hySegmentFace.hROIRect = new HYRect(left, top, right, bottom);
                    // Always eight entries. They are copied from the first eight values of
                    // nWarpRect when the driver set it, and otherwise stay zero.
                    hySegmentFace.hConers = new float[8];
                    if (outHYDImage.nWarpRect != null)
                    {
                        for (int i = 0; i < 8; i++)
                        {
                            hySegmentFace.hConers[i] = outHYDImage.nWarpRect[i];
                        }
                    }
                    mFaceSegment = hySegmentFace;
                }
            }
        } else
        {
            mFaceSegment = null;
        }
    }

    @Override
    public void setDetectParam(HYDetectParamType eParamType, float fValue)
    {

    }

    @Override
    public void setPresetParam(HYPresetParamType eParamType, float fValue)
    {
        if (eParamType == HYPresetParamType.HY_PRESET_PARAM_SEGMENT_EX_DETECT)
        {
            if ( fValue == 1.0)
            {
                SEGMENT_TPYE = 15;
            }
        }
    }


    @Override
    public void buildDetectResult(HYDetectInfo hyDetectResult)
    {
        hyDetectResult.hFaceSegImage = mFaceSegment;
    }

    @Override
    public void reset()
    {

    }

    @Override
    public void init(Context context)
    {
        this.mContext = context;
        hydHuyaDriverNative = null;
        mFaceSegment = null;
    }

    @Override
    public boolean removeSubModel(DetectFunction function)
    {
        if (hydHuyaDriverNative != null)
        {
            return hydHuyaDriverNative.uninitDriver(SEGMENT_TPYE);
        }
        return false;
    }

    @Override
    public void updateDetectConfig()
    {

    }

    @Override
    public void destroy()
    {
        if (hydHuyaDriverNative != null)
        {
            if (IsEnabled(DetectFunction.FACE_SEGMENT_DETECT))
            {
                hydHuyaDriverNative.uninitDriver(SEGMENT_TPYE);
            }
            hydHuyaDriverNative = null;
        }
    }

}
