/*
 * Holds one decoded animated WebP frame: canvas size, frame offset and size, dispose and blend
 * modes, delay, a last-frame flag, the pixel buffer and a source file name. Frames convert to JSON
 * in two forms. Lists go through Gson and are keyed by the Java field names. A single frame goes
 * through a hand-built JSONObject with shorter keys.
 */
package com.dallevex.webp;

import com.duowan.auk.NoProguard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.ByteBuffer;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebpFrameData implements NoProguard {


    /**
     * Canvas dimensions, kept apart from the per-frame rectangle fields that follow.
     */
    public int mImageWidth = 0;
    public int mImageHeight = 0;

    public int mFrameIndex = 0;
    public int mXOffset = 0;
    public int mYOffset = 0;
    public int mFrameHeight = 0;
    public int mFrameWidth = 0;

    public int mDisposeMethod = 0;
    public int mBlendMethod = 0;
    public int mFrameDelay = 0;

    public boolean mIsLastFrame = false;

    public ByteBuffer mFramedata = null;

    /**
     * 源文件名
     */
    public String fileName = null;

    /**
     * Values for mDisposeMethod (none or clear to background) and mBlendMethod (blend or
     * overwrite), matching the WebP mux enums.
     */
    public static final int sWebpMuxDisposeNone = 0;
    public static final int sWebpMuxDisposeBackground = 1;
    public static final int sWebpMuxBlend = 0;
    public static final int sWebpMuxNoBlend = 1;


    /**
     * Gson matches JSON keys to field names such as mImageWidth or mFrameDelay, not to the keys
     * written by toJson(WebpFrameData).
     */
    public static List<WebpFrameData>  fromJson(String json) {
        return new Gson().fromJson(json, new TypeToken<List<WebpFrameData>>() {
        }.getType());

    }

    public static String toJson(WebpFrameData bean) {
        if (bean == null) {
            return null;
        }

        // Writes twelve values under short keys, with mFrameDelay stored as delayTime; mFramedata
        // is not written. A null fileName leaves that key out, because JSONObject.put removes a
        // key when given null.
        JSONObject obj = new JSONObject();
        try {
            obj.put("imageWidth", bean.mImageWidth);
            obj.put("imageHeight", bean.mImageHeight);
            obj.put("frameIndex", bean.mFrameIndex);
            obj.put("xOffset", bean.mXOffset);
            obj.put("yOffset", bean.mYOffset);
            obj.put("frameHeight", bean.mFrameHeight);
            obj.put("frameWidth", bean.mFrameWidth);
            obj.put("blendMethod", bean.mBlendMethod);
            obj.put("disposeMethod", bean.mDisposeMethod);
            obj.put("delayTime", bean.mFrameDelay);
            obj.put("fileName", bean.fileName);
            obj.put("isLastFrame", bean.mIsLastFrame);

            return  obj.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Keys come from the field names, the same form that fromJson reads back.
     */
    public static String toJson(List<WebpFrameData> beans) {
        return new Gson().toJson(beans);
    }

    public  WebpFrameData()
    {

    }

    /**
     * mIsLastFrame and fileName keep their defaults (false and null) with this constructor.
     */
    public WebpFrameData(int imageWidth, int imageHeight, int frameIndex, int xOffset, int yOffset, int frameHeight, int frameWidth, int blendMethod, int disposeMethod, int frameDelay, ByteBuffer frameData) {
        this.mImageWidth = imageWidth;
        this.mImageHeight = imageHeight;
        this.mFrameIndex = frameIndex;
        this.mXOffset = xOffset;
        this.mYOffset = yOffset;
        this.mFrameHeight = frameHeight;
        this.mFrameWidth = frameWidth;
        this.mBlendMethod = blendMethod;
        this.mDisposeMethod = disposeMethod;
        this.mFrameDelay = frameDelay;
        this.mFramedata = frameData;
    }
}
