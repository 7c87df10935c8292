/*
 * Wraps a native segmentation driver behind one shared manager. onInit creates the driver once the
 * player reports its dynamic resources loaded. runSegmentation writes each frame into the reused
 * segImage and segRunParam and runs the driver into the shared resultImage. notifyTextureData
 * copies that result's geometry into the textureData map and passes it to a listener. Mask
 * textures and the viewport go through the filter stored by setHuYaFasterFilter, so that setter
 * must run before setViewPort or initMaskTexture. onInit must succeed before any segmentation
 * returns data, and uninit releases the driver and the frame buffers.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.filter.IHuYaTextureDataListener;
import com.dallevex.ai.huyadriver.HYDHuyaDriverNative;
import com.dallevex.ai.huyadriver.HYDImage;
import com.dallevex.ai.huyadriver.HYDInitParamAsset;
import com.dallevex.ai.huyadriver.HYDRect;
import com.dallevex.ai.huyadriver.HYDSegRunParam;
import com.dallevex.ai.misc.L;

import java.nio.ByteBuffer;
import java.security.InvalidParameterException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 封装HuyaDriver sdk;
 * sdk管理类
 */
public class HuyaDriverManager {

    public HYDHuyaDriverNative driver;
    public HYDImage segImage;
    public HYDImage resultImage;
    public HYDSegRunParam segRunParam;
    public HuyaFasterFilter fasterFilter;
    public Map<String, Object> textureData;

    /**
     * Static, so this flag is shared by every instance even though driver and the image buffers
     * belong to each instance; onInit sets it and uninit clears it.
     */
    public static volatile boolean initialized = Boolean.FALSE;
    public static volatile HuyaDriverManager instance = null;

    public HuyaDriverManager() {
        segImage = new HYDImage();
        segImage.nRotateType = 0;
        segImage.nColor = 2;

        resultImage = new HYDImage();
        segRunParam = new HYDSegRunParam();

        textureData = new ConcurrentHashMap<>();
    }

    /**
     * Double-checked locking; instance is volatile, so a thread that skips the lock sees a fully
     * constructed manager.
     */
    public static HuyaDriverManager getInstance() {
        if (instance == null) {
            synchronized (HuyaDriverManager.class) {
                if (instance == null) {
                    instance = new HuyaDriverManager();
                }
            }
        }
        return instance;
    }

    /**
     * A missing filter is reported through crashIfDebug, but the field is still returned as is, so
     * callers can receive null.
     */
    public final HuyaFasterFilter getFasterFilter() {
        if (fasterFilter == null) ArkUtils.crashIfDebug("LintAutoFix", new InvalidParameterException("fasterFilter can not be null"));
        return fasterFilter;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The returned object is the shared resultImage, so the next call overwrites its contents.
     * getPatchNum is set to the inverse of isImage. A null rect leaves the segRect from the
     * previous call in place.
     */
    public HYDImage runSegmentation(byte[] data, boolean isImage, HYDRect rect, int imageWidth, int imageHeight, boolean needTrack, int vnum) {
        if (initialized) {
            segImage.bData = data;
            segImage.nWidth = imageWidth;
            segImage.nHeight = imageHeight;
            segRunParam.getPatchNum = !isImage;
            segRunParam.resetTracker = needTrack;
            segRunParam.inputPatchNum = vnum;
            if (rect != null) {
                segRunParam.segRect.x = rect.x;
                segRunParam.segRect.y = rect.y;
                segRunParam.segRect.w = rect.w;
                segRunParam.segRect.h = rect.h;
            }
            // The image is returned only when runDriver yields a non-empty string; a null driver,
            // or a null or empty result, returns null.
            String errorCode = driver != null ? driver.runDriver(2, segImage, resultImage, segRunParam) : null;
            return TextUtils.isEmpty(errorCode) ? null : resultImage;
        } else {
            // After uninit the result buffer's data is dropped; the result image itself is kept
            // for the next successful run.
            if (resultImage != null) resultImage.bData = null;
            return null;
        }
    }

    /**
     * Returns null when no driver has been created; it does not check the initialized flag.
     */
    public String getSegMask(byte[] data, int width, int height, int format) {
        String str = null;
        if (driver != null) {
            str = driver.getSegMaskAccuracy(data, width, height, format);
        }
        return str;
    }

    /**
     * The size is fixed at 1280 by 720 whatever the length of data. Segmentation goes through
     * getInstance(), so a manager made with the public constructor uses the shared instance's
     * driver while filling its own textureData. The same map is cleared and refilled on each
     * successful run, so a listener that keeps it sees later values.
     */
    public void notifyTextureData(byte[] data, boolean isImage, HYDRect rect, IHuYaTextureDataListener listener, boolean needTrack, int vnum) {
        int imageWidth = 1280; //待检测图像的宽
        int imageHeight = 720; //待检测图像的高

        HYDImage img = getInstance().runSegmentation(data, isImage, rect, imageWidth, imageHeight, needTrack, vnum);
        if (listener != null && img != null) {
            MapUtils.clear(textureData);
            MapUtils.put(textureData, "x", img.x);
            MapUtils.put(textureData, "y", img.y);
            MapUtils.put(textureData, "w", img.w);
            MapUtils.put(textureData, "h", img.h);
            MapUtils.put(textureData, "cx", img.cx);
            MapUtils.put(textureData, "cy", img.cy);
            MapUtils.put(textureData, "radius", img.nRadius);
            MapUtils.put(textureData, "patchNum", img.nPatchNum); // 分割模块 - patch数量
            listener.onTextureData(img.bData, img.nWidth, img.nHeight, textureData);
        }
    }

    public void setViewPort(int width, int height) {
        try {
            getFasterFilter().setViewPort(width, height);
        } catch (Exception e) {
            KLog.error("HuYaDriverManager", "setViewPort");
            ArkUtils.crashIfDebug(e, "setViewPort");
        }
    }

    /**
     * Any exception, for example from null data or a null filter, is logged and the method returns
     * -1; otherwise it returns the id from the high-accuracy or fast path, chosen by isHighAcc.
     */
    public int initMaskTexture(byte[] data, int width, int height, int level, boolean isHighAcc) {
        int textureId = -1;
        try {
            HuyaFasterFilter filter = getFasterFilter();
            ByteBuffer buffer = ByteBuffer.wrap(data);
            if (buffer != null) {
                if (isHighAcc) {
                    textureId = filter.initHighAccuracyMaskTexture(buffer, width, height, level);//高精度
                } else {
                    textureId = filter.initFastMaskTexture(buffer, width, height, level);//极速
                }
            }
        } catch (Exception e) {
            KLog.error("HuYaDriverManager", "initMaskTexture");
            ArkUtils.crashIfDebug(e, "initMaskTexture");
        }
        return textureId;
    }

    /**
     * Returns without initializing until the player component reports the dynamic resources
     * loaded, so the caller must call again later. After a success, further calls do nothing until
     * uninit resets the flag. Logging is configured before the native driver is created.
     */
    public void onInit(@NonNull Context context) {
        boolean loadDyResDone = ServiceCenter2.getService(ILivePlayerComponent.class).isLoadDyResDone(1001);
        if (!loadDyResDone) {
            KLog.info("HuYaDriverManager", "onInit fail so not ready");
            return;
        }
        // 初始化sdk
        if (!initialized) {
            HYDInitParamAsset initParamAsset = new HYDInitParamAsset();
            initParamAsset.objAssetManager = context.getAssets();
            initParamAsset.strAssetModelPath = "segment_middle.tflite";

            L.setLogLevel(KLogMgr.getLogLevel());
            L.registerLogger(new HuyaDriverLogger());
            driver = new HYDHuyaDriverNative();
            driver.initDriverAsset(2, initParamAsset);
            initialized = true;
        }
    }

    /**
     * 释放资源
     */
    public void uninit() {
        // Releases the native driver and drops both frame arrays so they can be collected. The
        // driver object stays assigned, and the next onInit replaces it.
        if (initialized) {
            if (driver != null) driver.uninitDriver(2);
            if (resultImage != null) resultImage.bData = null;
            if (segImage != null) segImage.bData = null;
            initialized = false;
        }
    }

    public void setHuYaFasterFilter(@NonNull HuyaFasterFilter fasterFilter) {
        this.fasterFilter = fasterFilter;
    }

    public int getSmoothedPatchNum(byte[] data, int width, int height, int rotate, boolean isImage) {
        // Uses segImage's color and rotation settings. Returns 0 when not initialized or when the
        // driver's string does not parse as an integer.
        return initialized ? ParseUtil2.parseInt(driver.getSmoothedPatchNum(data, width, height, segImage.nColor, segImage.nRotateType, rotate, isImage), 0) : 0;
    }


}
