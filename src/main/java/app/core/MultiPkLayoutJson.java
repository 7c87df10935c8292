/*
 * Serializes a PkOutputBuilder's state into one JSON layout string, holding an input_stream_list
 * of layer objects and an out_stream codec description. buildLayoutJson appends, in this order:
 * the output items that pass shouldIncludeItem, self items, other items, resources, extra JSON,
 * animation JSON, resource JSON and an optional watermark from waterMarkJson. The builder's
 * isReady, isFlipped, isFromTop and isDirty flags decide which sections appear. Any JSONException
 * yields an empty string.
 */
package app.core;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.duowan.live.multipk.layout.MultiPkOutputData;
import com.duowan.live.multipk.layout.MultiPkOutputItem;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiPkLayoutJson {

    public static String buildLayoutJson(PkOutputBuilder builder) {
        try {
            JSONObject data = new JSONObject();
            
            JSONArray inputList = new JSONArray();
            MultiPkOutputData outputData = builder.getOutputData();
            // This size, possibly swapped for a copy in the loop, sets the video width and height
            // and positions the watermark.
            Point output = outputData.outputSize;
            Rect saveRect = null;

            if (!FP.empty(outputData.outputItems)) {
                for (MultiPkOutputItem outputItem : outputData.outputItems) {
                    JSONObject layoutJson;
                    
                    if (shouldIncludeItem(outputItem, builder.getStartTime(), builder.isReady(), builder.isFlipped(), builder.isFromTop())) {
                        // When the builder is dirty but not ready, each included item is stretched
                        // to the full output before serializing. The item's original putRect is
                        // saved first, and the size passed in is a copy of the output Point.
                        if (!builder.isReady() && builder.isDirty()) {
                            output = new Point(output);
                            saveRect = new Rect(outputItem.putRect);
                            outputItem.reRectToFull(output);
                            // The index is halved with truncation once per included item. For
                            // example, 10 with two included items becomes 5 and then 2. That value
                            // is later written as kbps when not ready.
                            builder.setIndex((int) (builder.getIndex() * 0.5f));
                        }
                        
                        layoutJson = outputItem.toJson(builder.isVisible());
                        if (layoutJson != null) {
                            inputList.put(layoutJson);
                        }
                        
                        // The saved rectangle is restored after toJson, so the item keeps its own
                        // putRect once serialization is done.
                        if (saveRect != null) {
                            outputItem.putRect = saveRect;
                        }
                    }
                }
            }

            // Self items appear only when ready or from the top. Other items, next, are appended
            // unconditionally.
            if (builder.isReady() || builder.isFromTop()) {
                List<MultiPkOutputItem> inputItems = builder.getSelfOutputItems();
                if (!FP.empty(inputItems)) {
                    for (MultiPkOutputItem outputItem : inputItems) {
                        JSONObject layoutJson = outputItem.toJson(builder.isVisible());
                        if (layoutJson != null) {
                            inputList.put(layoutJson);
                        }
                    }
                }
            }

            List<MultiPkOutputItem> otherItems = builder.getOtherOutputItems();
            if (!FP.empty(otherItems)) {
                for (MultiPkOutputItem outputItem : otherItems) {
                    JSONObject layoutJson = outputItem.toJson(builder.isVisible());
                    if (layoutJson != null) {
                        inputList.put(layoutJson);
                    }
                }
            }

            // Resources are skipped whenever the builder is from the top.
            if (!FP.empty(outputData.resources) && !builder.isFromTop()) {
                for (OverlayItem resource : outputData.resources) {
                    JSONObject layoutJson = resource.toJson();
                    if (layoutJson != null) {
                        inputList.put(layoutJson);
                    }
                }
            }

            if ((builder.isReady() || builder.isFlipped()) && builder.getExtraJson() != null) {
                inputList.put(builder.getExtraJson());
            }
            
            if ((builder.isReady() || builder.isFlipped()) && builder.getAnimationJson() != null) {
                for (JSONObject animJson : builder.getAnimationJson()) {
                    if (animJson != null) {
                        inputList.put(animJson);
                    }
                }
            }

            // Unlike the extra and animation JSON, resource JSON needs the ready state; being
            // flipped alone is not enough.
            if (builder.isReady() && builder.getResourceJson() != null) {
                for (JSONObject animJson : builder.getResourceJson()) {
                    if (animJson != null) {
                        inputList.put(animJson);
                    }
                }
            }

            // The watermark is sized from the final output point, including any copy made in the
            // item loop.
            if ((builder.isReady() || builder.isFlipped()) && builder.isEnabled()) {
                JSONObject water = waterMarkJson(output.x, output.y, builder.getDuration());
                inputList.put(water);
            }

            JSONObject codec = new JSONObject();
            JSONObject video = new JSONObject();
            video.put("width", output.x);
            video.put("height", output.y);
            // When ready, fps comes from getLayoutType() and kbps from getRowCount()/1000.
            // Otherwise fps is 16 and kbps is the index left by the item loop.
            video.put("fps", builder.isReady() ? builder.getLayoutType() : 16);
            video.put("kbps", builder.isReady() ? builder.getRowCount() / 1000 : builder.getIndex());
            
            String codecName = "h264";
            // h265 is chosen only when ready and playing; every other case gets h264.
            if (builder.isReady() && builder.isPlaying()) {
                codecName = "h265";
            }
            video.put("codec", codecName);
            codec.put("video", video);

            JSONObject audio = new JSONObject();
            audio.put("channel", 2);
            audio.put("sample_rate", 44100);
            codec.put("audio", audio);

            // Mirroring adds an empty scriptag object under codec.other.
            if (builder.isMirrored()) {
                JSONObject other = new JSONObject();
                JSONObject scriptTag = new JSONObject();
                other.put("scriptag", scriptTag);
                codec.put("other", other);
            }

            JSONObject outStream = new JSONObject();
            outStream.put("codec", codec);
            outStream.put("stream_name", builder.getLabel());
            if (builder.getSeiData() != null) {
                outStream.put("layout_sei_v2", builder.getSeiData());
            }

            data.put("node_type", 108);
            data.put("need_task_status", builder.isFinished());
            data.put("out_stream", outStream);
            data.put("input_stream_list", inputList);

            return data.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 判断输出项是否需要加入输入流列表
     */
    public static boolean shouldIncludeItem(MultiPkOutputItem outputItem, long currentTime, boolean isReady, boolean isFlipped, boolean isFromTop) {
        // Called with builder.getStartTime() as currentTime. For an item with input data, when
        // neither ready nor flipped, the not-from-top and from-top branches are opposites on uid.
        // Not from top, it is included when uid differs from currentTime; from top, it is included
        // only when uid equals it.
        if (outputItem == null) {
            return false;
        }
        
        // 就绪或翻转时直接加入
        if (isReady || isFlipped) {
            return true;
        }
        
        // 非顶部时，输入数据存在且时间不同则加入
        if (!isFromTop) {
            MultiPkInputData params = outputItem.inputData;
            if (params != null && params.uid != currentTime) {
                return true;
            }
        }
        
        // 非顶部且不满足上述条件时不加入
        if (!isFromTop) {
            return false;
        }
        
        // 顶部时，仅当输入数据时间相同才加入
        MultiPkInputData params = outputItem.inputData;
        if (params != null && params.uid == currentTime) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Builds a watermark group: one image and one text layer holding the duration. The group is
     * anchored near the bottom-right corner with a scale derived from the output size.
     */
    @Nullable
    public static JSONObject waterMarkJson(int width, int height, long time) {
        try {
            JSONObject json = new JSONObject();
            
            json.put("type", "group_container");
            json.put("name", "water_mark");
            json.put("z_order", 20);
            
            JSONObject output = new JSONObject();
            final int WATER_WIDTH = 156;
            final int WATER_HEIGHT = 71;
            // The image spans 12% of the width, and scale maps its 156-unit width onto that. For
            // width 1280 and height 720: x = 153, scale ≈ 0.981, left = 1280 - (153 + 25) = 1102,
            // and top = 720 - (69 + 21) = 630.
            int x = (int) (0.12f * width);
            final float scale = x * 1.0f / (float) WATER_WIDTH;
            output.put("left", width - (x + (int) (0.02f * width)));
            output.put("top", height - ((int) (WATER_HEIGHT * scale) + (int) (0.03f * height)));
            // Width and height stay at the unscaled image size; the scale field carries the
            // shrink.
            output.put("width", WATER_WIDTH);
            output.put("height", WATER_HEIGHT);
            output.put("scale", scale);
            json.put("output", output);
            
            JSONArray inputList = new JSONArray();
            
            JSONObject water = new JSONObject();
            water.put("type", "image_resource");
            water.put("content", "water_mark.png");
            water.put("z_order", 0);
            JSONObject inputRect = new JSONObject();
            inputRect.put("left", 0);
            inputRect.put("top", 0);
            inputRect.put("right", WATER_WIDTH);
            inputRect.put("bottom", WATER_HEIGHT);
            water.put("put_rect", inputRect);
            inputList.put(water);
            
            JSONObject text = new JSONObject();
            text.put("type", "single_text");
            // The time is written as a plain decimal string inside a fixed text rectangle.
            text.put("content", time + "");
            text.put("z_order", 0);
            JSONObject textRect = new JSONObject();
            textRect.put("left", 50);
            textRect.put("top", 0);
            textRect.put("right", 150);
            textRect.put("bottom", 127);
            text.put("put_rect", textRect);
            JSONObject property = new JSONObject();
            property.put("size", 16);
            property.put("color", "#FFFFFF4D");
            property.put("text_alignment", "center");
            text.put("property", property);
            inputList.put(text);
            
            json.put("input_list", inputList);
            
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
