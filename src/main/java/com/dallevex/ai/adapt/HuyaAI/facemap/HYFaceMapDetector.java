/*
 * Wraps a native driver in driver slot 0 and turns each face's 106 landmarks into one result
 * string per face. init stores the Android context and clears the driver and results. One of the
 * addSubModel methods then creates the driver on first use and loads a model, either from assets
 * or from a file path. detect(HYFaceInfo[], ...) fills mFaceMapResult, and buildDetectResult hands
 * that array to the shared HYDetectInfo, so it must run after detect for the current frame.
 * removeSubModel and destroy release slot 0.
 */
package com.dallevex.ai.adapt.HuyaAI.facemap;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.facemap.IHYFaceMap;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative.DataFormatType;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative.DetectFunction;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;
import com.dallevex.ai.adapt.utils.LogUtils;
import com.dallevex.ai.huyadriver.HYDHuyaDriverNative;
import com.dallevex.ai.huyadriver.HYDImage;
import com.dallevex.ai.huyadriver.HYDInitParam;
import com.dallevex.ai.huyadriver.HYDInitParamAsset;

import java.io.File;

import org.json.JSONObject;

public class HYFaceMapDetector extends IHYFaceMap
{
    /**
     * Created on first use by the addSubModel methods and set to null by init and destroy; null
     * means no model has been loaded since then.
     */
    public HYDHuyaDriverNative hydHuyaDriverNative;
    /**
     * Holds one entry per input face from the last detect call, in input order; null when
     * detection was skipped.
     */
    public String[] mFaceMapResult;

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
            bResult = hydHuyaDriverNative.initDriverAsset(0, initParam);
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
                String faceModelName = jsConfig.optString("face_map");
                initParam.strAssetModelPath = strModelPath + File.separator + faceModelName;
                bResult = hydHuyaDriverNative.initDriverAsset(0, initParam);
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
                String faceModelName = jsConfig.optString("face_map");
                hydInitParam.strModelPath = strModelPath + File.separator + faceModelName;
                bResult = hydHuyaDriverNative.initDriver(0, hydInitParam);
            }
        }
        return bResult;
    }

    @Override
    public void detect(byte[] bData, int nWidth, int nHeight, int nRotate, int nWarpSize, DataFormatType eFormat)
    {

    }

    @Override
    public void detect(byte[] bData, int nWidth, int nHeight, int nRotate, DataFormatType eFormat) {

    }

    @Override
    public void detect(HYFaceInfo[] faceinfo, int nWidth, int nHeight)
    {
        if (!IsEnabled(DetectFunction.FACEMAP_DETECT) || null == faceinfo || nHeight <= 0 || nWidth <= 0)
        {
            mFaceMapResult = null;
            return;
        }
        //将 faceinfo 的106点 坐标输入 FaceMap Driver 输出结果
        int nFace = faceinfo.length;
        mFaceMapResult = new String[nFace];
        for (int j = 0; j < nFace; j++)
        {
            //长度为Driver需要的结构
            float[] arrFacePoints = new float[212];
            // Interleaves the landmarks as x,y pairs, so point i fills indices 2i and 2i+1; for
            // example, point 105 fills 210 and 211, the last two of the 212 slots. Each face must
            // carry at least 106 points.
            for (int i = 0; i < 106; i++)
            {
                arrFacePoints[i * 2] = faceinfo[j].hFace106Array.hFacePoints[i].getX();
                arrFacePoints[1 + i * 2] = faceinfo[j].hFace106Array.hFacePoints[i].getY();
            }
            //Driver检测
            if (hydHuyaDriverNative != null)
            {
                // The image carries only the frame size and no pixel data. If no driver exists,
                // this face's entry stays null.
                HYDImage hydImage = new HYDImage();
                hydImage.nWidth = nWidth;
                hydImage.nHeight = nHeight;
                String mInfoFP = hydHuyaDriverNative.runDriver(0, hydImage, arrFacePoints);
                mFaceMapResult[j] = mInfoFP;
                LogUtils.d("executeFaceMapDetectWithFaceData" + mInfoFP);
            }
        }
    }

    @Override
    public void setDetectParam(HYDetectParamType eParamType, float fValue)
    {

    }

    @Override
    public void setPresetParam(HYPresetParamType eParamType, float fValue)
    {

    }

    @Override
    public void buildDetectResult(HYDetectInfo hyDetectResult)
    {
        hyDetectResult.hFaceMap = mFaceMapResult;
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
        mFaceMapResult = null;
    }

    @Override
    public boolean removeSubModel(DetectFunction function)
    {
        if (hydHuyaDriverNative != null)
        {
            return hydHuyaDriverNative.uninitDriver(0);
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
            if (IsEnabled(DetectFunction.FACEMAP_DETECT))
            {
                hydHuyaDriverNative.uninitDriver(0);
            }
            hydHuyaDriverNative = null;
        }
    }
}
