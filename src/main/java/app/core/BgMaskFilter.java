/*
 * Runs image segmentation on frame bytes through a native HYDHuyaDriverNative and turns the
 * resulting mask into textures through a FasterFilter. One shared instance from getInstance holds
 * the driver, a reusable input image, output image, run parameters and result map, so each call
 * overwrites the previous frame's state. onInit must run first; until it sets the static
 * initialized flag, segmentation returns null and patch counting returns 0. Texture methods need
 * setHuYaFasterFilter beforehand, otherwise getFasterFilter throws and the exception is caught and
 * reported through ArkUtils.crashIfDebug.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.dallevex.ai.huyadriver.HYDHuyaDriverNative;
import com.dallevex.ai.huyadriver.HYDImage;
import com.dallevex.ai.huyadriver.HYDInitParamAsset;
import com.dallevex.ai.huyadriver.HYDRect;
import com.dallevex.ai.huyadriver.HYDSegRunParam;
import com.dallevex.ai.misc.L;
import com.duowan.kiwi.player.filter.IHuYaTextureDataListener;

import java.nio.ByteBuffer;
import java.security.InvalidParameterException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BgMaskFilter {

    /**
     * Static, so one flag is shared by every BgMaskFilter object; volatile makes the write in
     * onInit visible to other threads.
     */
    public volatile static boolean initialized = false;
    /**
     * Volatile lets the unlocked first check in getInstance see a fully constructed object.
     */
    public static volatile BgMaskFilter instance = null;

    public HYDHuyaDriverNative driver;
    public HYDImage inputImage;
    public HYDImage outputImage;
    public HYDSegRunParam segParam;

    /**
     * Cleared and refilled on each segmentToListener call, so a listener's values are replaced by
     * the next frame.
     */
    public Map<String, Object> outputParams;
    public FasterFilter fasterFilter;

    public BgMaskFilter() {
        inputImage = new HYDImage();
        // Fixed rotation and colour codes that runSegmentation and getSmoothedPatchNum both pass
        // to the driver.
        inputImage.nRotateType = 0;
        inputImage.nColor = 2;

        outputImage = new HYDImage();
        segParam = new HYDSegRunParam();

        outputParams = new ConcurrentHashMap<>();
    }

    public static BgMaskFilter getInstance() {
        // The lock is taken only while no instance exists, and the second check stops two threads
        // that both saw null from creating two.
        if (instance == null) {
            synchronized (BgMaskFilter.class) {
                if (instance == null) {
                    instance = new BgMaskFilter();
                }
            }
        }
        return instance;
    }

    public final ByteBufferHolder takeImageBuffer() {
        // Null until a segmentation has filled the output image.
        if (outputImage == null || outputImage.bData == null) {
            return null;
        }
        // The holder is sized by the mask's byte length; the caller owns it and must hand it back
        // through releaseBuffer.
        ByteBufferHolder bufferHolder = ByteBufferPool.getInstance().acquire(outputImage.bData.length);
        if (bufferHolder != null) {
            bufferHolder.getBuffer().put(outputImage.bData);
            // put advances the position to the end, so it is rewound for readers to start at the
            // first mask byte.
            bufferHolder.setPosition(0);
        }
        return bufferHolder;
    }

    public final FasterFilter getFasterFilter() {
        if (fasterFilter == null) {
            throw new InvalidParameterException("fasterFilter can not be null");
        }
        return fasterFilter;
    }

    public int getSmoothedPatchNum(byte[] data, int width, int height, int patchSize, boolean copyData) {
        if (initialized) {
            // The driver's result goes through ParseUtil2.toInt with 0 as fallback, using the
            // colour and rotation codes held in inputImage.
            return ParseUtil2.toInt(driver.getSmoothedPatchNum(data, width, height, inputImage.nColor, inputImage.nRotateType, patchSize, copyData), 0);
        }
        return 0;
    }

    public int maskTextureFromBytes(byte[] bytes, int width, int height, int formatIn, boolean generateMask) {
        int res = -1;
        try {
            FasterFilter filter = this.getFasterFilter();
            // wrap shares the caller's array rather than copying it, so the filter reads the
            // caller's bytes directly.
            ByteBuffer inputBuffer = ByteBuffer.wrap(bytes);
            if (inputBuffer != null) {
                if (generateMask) {
                    res = filter.generateMaskTexture(inputBuffer, width, height, formatIn);
                } else {
                    res = filter.uploadMaskTexture(inputBuffer, width, height, formatIn);
                }
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "initMaskTexture");
        }
        return res;
    }

    public int maskTextureFromBuffer(int width, int height, int formatIn) {
        int res = -1;
        ByteBufferHolder bufferHolder = null;
        try {
            // Taken before getFasterFilter, so the finally block returns it to the pool even when
            // that call throws.
            bufferHolder = takeImageBuffer();
            FasterFilter filter = this.getFasterFilter();
            if (bufferHolder != null) {
                ByteBuffer inputBuffer = bufferHolder.getBuffer();
                if (inputBuffer != null) {
                    // Without a prior successful segmentation there is no buffer and the result
                    // stays -1.
                    res = filter.generateMaskTexture(inputBuffer, width, height, formatIn);
                }
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "initMaskTexture");
        } finally {
            releaseBuffer(bufferHolder);
        }
        return res;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns the shared outputImage, which the next call overwrites, so callers must read it
     * before segmenting again; inputImage keeps a reference to bytes, not a copy.
     */
    public HYDImage runSegmentation(byte[] bytes, boolean getPatchNum, HYDRect segRect, int width, int height, boolean resetTracker, int inputPatchNum) {
        if (initialized) {
            inputImage.bData = bytes;
            inputImage.nWidth = width;
            inputImage.nHeight = height;
            segParam.getPatchNum = getPatchNum;
            segParam.resetTracker = resetTracker;
            segParam.inputPatchNum = inputPatchNum;

            // A null segRect leaves the rectangle from the previous call in segParam.
            if (segRect != null) {
                segParam.segRect.x = segRect.x;
                segParam.segRect.y = segRect.y;
                segParam.segRect.w = segRect.w;
                segParam.segRect.h = segRect.h;
            }

            // A null or empty driver string counts as a failed run, and null is returned instead
            // of the previous output.
            String sRet = driver == null ? null : driver.runDriver(2, inputImage, outputImage, segParam);
            if (TextUtils.isEmpty(sRet)) {
                return null;
            }
        } else {
            // Before onInit there is no result; the shared output image is kept for later runs.
            return null;
        }
        return outputImage;
    }

    public void segmentToListener(byte[] yuvDataBytes, boolean getPatchNum, HYDRect segRect, IHuYaTextureDataListener listener, boolean resetTracker, int inputPatchNum) {
        // Goes through getInstance rather than this, and the frame size is fixed at 1280 by 720.
        HYDImage segResult = getInstance().runSegmentation(yuvDataBytes, getPatchNum, segRect, 1280, 720, resetTracker, inputPatchNum);
        if (listener != null && segResult != null) {
            // Cleared first so no key from an earlier frame survives; the same map object is
            // passed to every listener call.
            MapUtils.clear(outputParams);
            MapUtils.put(outputParams, "x", segResult.x);
            MapUtils.put(outputParams, "y", segResult.y);
            MapUtils.put(outputParams, "w", segResult.w);
            MapUtils.put(outputParams, "h", segResult.h);
            MapUtils.put(outputParams, "cx", segResult.cx);
            MapUtils.put(outputParams, "cy", segResult.cy);
            MapUtils.put(outputParams, "radius", segResult.nRadius);
            MapUtils.put(outputParams, "patchNum", segResult.nPatchNum);
            listener.onTextureData(segResult.bData, segResult.nWidth, segResult.nHeight, outputParams);
        }
    }

    public final void releaseBuffer(ByteBufferHolder bufferHolder) {
        if (bufferHolder == null) {
            return;
        }
        ByteBufferPool.getInstance().recycle(bufferHolder);
    }

    public void setViewport(final int width, final int height) {
        try {
            UnityLog2.info("HuYaBgMaskFilter", "setViewPort : " + width + ", " + height);
            getFasterFilter().setViewPort(width, height);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "setViewPort");
        }
    }

    public void onInit(@NonNull final Context context) {
        // Later calls do nothing because the static flag is never reset here, so the first
        // Context's assets decide the model.
        if (!initialized) {
            HYDInitParamAsset initParamAsset = new HYDInitParamAsset();
            initParamAsset.objAssetManager = context.getAssets();
            String ASSETS_PATH;
            ASSETS_PATH = "segment_middle.tflite";
            initParamAsset.strAssetModelPath = ASSETS_PATH;
            L.registerLogger(new HuyaDriverLogger());
            this.driver = new HYDHuyaDriverNative();
            this.driver.initDriverAsset(2, initParamAsset);
            // Set only after initDriverAsset returns, so if it throws the flag stays false and
            // onInit can be called again.
            initialized = true;
        }
    }

    public void setHuYaFasterFilter(@NonNull FasterFilter fasterFilter) {
        this.fasterFilter = fasterFilter;
    }
}
