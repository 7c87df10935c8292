/*
 * Describes one stream's slot in a multi-PK mix: the input stream, aspect-ratio type, mix type,
 * default image, and the place rect, crop rect and z-order kept in VideoLayoutSpec. The factories
 * build video items (mix type 0) with rects and z-order, or audio items (mix type 1) with none.
 * toJson turns an item into an av_stream entry, which MultiPkOutputData collects into its input
 * list. equals and isListEquals compare only mix type and input, so two layouts that differ only
 * in geometry count as equal.
 */
package com.duowan.live.multipk.layout;

import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.duowan.auk.util.L;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.CrashSafeListUtil;
import app.core.PkIconHelper;
import app.core.RectJson;
import app.core.MultiPkInputData;
import app.core.VideoLayoutSpec;

@Keep
public final class MultiPkOutputItem extends VideoLayoutSpec {
    public final MultiPkInputData inputData;

    public final int aspectRatioType;

    public final int mixType;

    /**
     * When empty, toJson falls back to PkIconHelper's icon name for the aspect-ratio type.
     */
    public String sDefaultImage = "";  //默认头像

    public MultiPkOutputItem(MultiPkInputData inputData, int aspectRatioType, final Rect putRect, final Rect cropRect, int zOrder, int mixType) {
        this(inputData, aspectRatioType, putRect, cropRect, zOrder, mixType, "");
    }

    public MultiPkOutputItem(MultiPkInputData inputData, int aspectRatioType, final Rect putRect, final Rect cropRect, int zOrder, int mixType, String sDefaultImage) {
        this.inputData = inputData;
        this.aspectRatioType = aspectRatioType;
        this.putRect = putRect;
        this.cropRect = cropRect;
        this.zOrder = zOrder;
        this.mixType = mixType;
        this.sDefaultImage = sDefaultImage;
        // Every constructor sets cover mode 1, so toJson writes cover_mode instead of crop_rect
        // unless coverScaleMode is later changed to 0.
        coverScaleMode = 1;
    }

    public static MultiPkOutputItem fromVideo(MultiPkInputData streamParams, int aspectRatioType, final Rect putRect, final Rect cropRect, int zOrder) {
        return new MultiPkOutputItem(streamParams, aspectRatioType, putRect, cropRect, zOrder, 0);
    }

    public static MultiPkOutputItem fromAudio(MultiPkInputData streamParams) {
        // Audio entry: aspect type 0, no rects, z-order 0, mix type 1, so toJson writes no
        // put_rect and no default_image.
        return new MultiPkOutputItem(streamParams, 0, null, null, 0, 1);
    }

    public static MultiPkOutputItem fromVideo(MultiPkInputData streamParams, int aspectRatioType, final Rect putRect, final Rect cropRect, int zOrder, String sDefaultImage) {
        return new MultiPkOutputItem(streamParams, aspectRatioType, putRect, cropRect, zOrder, 0, sDefaultImage);
    }

    /**
     * Only toString uses this, and unknown types print as an empty string.
     */
    private String getAspectRatioTypeStr() {
        switch (aspectRatioType) {
            case MultiPkLayout.AspectRatioType.RATIO_8_9:
                return "ratio_8_9";
            case MultiPkLayout.AspectRatioType.RATIO_9_16:
                return "ratio_9_16";
            case MultiPkLayout.AspectRatioType.RATIO_16_9:
                return "ratio_16_9";
            default:
                return "";
        }
    }

    /**
     * Rects, z-order, aspect ratio and default image are ignored, so an item that has only moved
     * still equals its old version.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MultiPkOutputItem)) {
            return false;
        }
        MultiPkOutputItem otherItem = (MultiPkOutputItem) o;
        return this.mixType == otherItem.mixType && Objects.equals(this.inputData, otherItem.inputData);
    }

    /**
     * Two null lists are equal, and exactly one null list is not.
     */
    public static boolean isListEquals(@Nullable List<MultiPkOutputItem> list1, @Nullable List<MultiPkOutputItem> list2) {
        if (list1 == null && list2 == null) {
            return true;
        }
        if (list1 == null || list2 == null) {
            return false;
        }
        if (list1.size() != list2.size()) {
            return false;
        }
        for (int i = 0, size = list1.size(); i < size; i++) {
            // Elements are compared position by position, so the same items in a different order
            // make the lists unequal.
            if (!CrashSafeListUtil.get(list1, i, null).equals(CrashSafeListUtil.get(list2, i, null))) {
                return false;
            }
        }
        return true;
    }

    public void reRectToFull(Point out) {
        //全屏crop
        if (putRect == null) {
            return;
        }
        // Shifts the rect to the origin and keeps its size in place. For example, (100,50,460,690)
        // becomes (0,0,360,640) and out is set to 360x640.
        putRect.offset(-putRect.left, -putRect.top);
        out.set(putRect.width(), putRect.height());
        L.info("MultiPkOutputItem", "reRectToFull w=" + putRect.width() + ",h=" + putRect.height());
    }

    /**
     * 生成json
     */
    @Nullable
    public JSONObject toJson(boolean isNeedVolume) {
        // Items with no input or empty content produce no entry, and MultiPkOutputData then leaves
        // them out.
        if (inputData == null || TextUtils.isEmpty(inputData.content)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("type", "av_stream");
            json.put("mix_type", mixType);
            json.put("content", inputData.content);
            json.put("z_order", zOrder);
            if (putRect != null) {
                json.put("put_rect", RectJson.rectToJson(putRect));
            }
            // A non-zero cover mode takes priority, and crop_rect is written only when the mode is
            // 0 and a crop rect exists.
            if (coverScaleMode != 0) {
                json.put("cover_mode", coverScaleMode);
            } else if (cropRect != null) {
                json.put("crop_rect", RectJson.rectToJson(cropRect));
            }


            //音频的时候,不需要设置默认图
            if (mixType != 1) {
                /**
                 * 填充默认图标，需要根据宽高比填充不同的图片
                 */
                String sDefaultImage = this.sDefaultImage;
                // The local copy keeps the fallback icon from overwriting the field.
                if (TextUtils.isEmpty(sDefaultImage)) {
                    sDefaultImage = PkIconHelper.getDefaultPkIconName(aspectRatioType);
                }
                json.put("default_image", sDefaultImage);
            }


            // MultiPkOutputData passes false, so its JSON carries no volume.
            if (isNeedVolume) {
                //拼接音量
                json.put("volume", inputData.volume);
            }
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        // Locale.US keeps number formatting the same on every device, and mix type and default
        // image are not printed.
        return String.format(Locale.US, "{ inputData : %s, aspectRatioType : %s, putRect : %s, cropRect : %s, zOrder : %d }",
                inputData, getAspectRatioTypeStr(), VideoLayoutSpec.getRectString(putRect), VideoLayoutSpec.getRectString(cropRect),
                zOrder);
    }
}
