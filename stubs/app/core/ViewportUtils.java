// Stand-in for the media engine's viewport helper (not rebuilt): works out where a source of one
// size lands on a target (DrawScaleType rules), builds the default full-frame draw data, and hands
// link / AI beauty frames to the drawers of a DrawData by their anchor uid.
package app.core;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ViewportUtils {

    /**
     * scaleType: 0 FIT_RECT (putRect), 1 FIT_XY, 2 FIT_TOP, 3 FIT_CENTER, 4 FIT_BOTTOM, 5 CENTER,
     * 6 CENTER_CROP, 7 CENTER_INSIDE.
     */
    public static Rect computeViewport(int width, int height, int srcWidth, int srcHeight, int scaleType, Rect putRect) {
        if (scaleType == 0) {
            return putRect != null ? new Rect(putRect) : new Rect(0, 0, width, height);
        }
        if (scaleType == 1 || srcWidth <= 0 || srcHeight <= 0) {
            return new Rect(0, 0, width, height);
        }
        float sx = (float) width / srcWidth;
        float sy = (float) height / srcHeight;
        float scale;
        switch (scaleType) {
            case 3:
            case 7:
                scale = Math.min(sx, sy);
                break;
            case 5:
                scale = 1f;
                break;
            default:
                scale = Math.max(sx, sy);
                break;
        }
        int w = Math.round(srcWidth * scale);
        int h = Math.round(srcHeight * scale);
        int left = (width - w) / 2;
        int top;
        if (scaleType == 2) {
            top = 0;
        } else if (scaleType == 4) {
            top = height - h;
        } else {
            top = (height - h) / 2;
        }
        return new Rect(left, top, left + w, top + h);
    }

    /** One self texture over the whole frame. */
    public static DrawData createDefaultDrawData(int width, int height) {
        List<BaseFilter3> drawables = new ArrayList<>();
        drawables.add(new TextureDrawer2(width, height));
        return new DrawData(width, height, drawables);
    }

    public static void setLinkSoftData(DrawData drawData, Map<Long, Frame> frames) {
        if (drawData == null || drawData.drawables == null || frames == null) {
            return;
        }
        for (BaseFilter3 item : drawData.drawables) {
            if (item instanceof LinkSoftDraw) {
                Frame frame = frames.get(item.uid);
                if (frame != null) {
                    ((LinkSoftDraw) item).applyParams(frame);
                }
            }
        }
    }

    public static void setLinkHardData(DrawData drawData, Map<Long, RectInfo> rects) {
        if (drawData == null || drawData.drawables == null || rects == null) {
            return;
        }
        for (BaseFilter3 item : drawData.drawables) {
            if (item instanceof LinkHardDraw) {
                RectInfo rect = rects.get(item.uid);
                if (rect != null) {
                    ((LinkHardDraw) item).setDrawData(rect);
                }
            }
        }
    }

    public static void setUserBitmap(DrawData drawData, long anchorId, Bitmap bitmap) {
        if (drawData == null || drawData.drawables == null) {
            return;
        }
        for (BaseFilter3 item : drawData.drawables) {
            if (item.uid != anchorId) {
                continue;
            }
            if (item instanceof LinkSoftDraw) {
                ((LinkSoftDraw) item).setBitmap(bitmap);
            } else if (item instanceof LinkHardDraw) {
                ((LinkHardDraw) item).setBitmap(bitmap);
            }
        }
    }

    public static void setAIBeautySoftData(DrawData drawData, YuvFrame frame) {
        if (drawData == null || drawData.drawables == null || frame == null) {
            return;
        }
        for (BaseFilter3 item : drawData.drawables) {
            if (item instanceof BeautySoftDraw) {
                ((BeautySoftDraw) item).applyParams(frame);
            }
        }
    }

    public static void setAIBeautyHardData(DrawData drawData, BeautyFrameData data) {
        if (drawData == null || drawData.drawables == null || data == null) {
            return;
        }
        for (BaseFilter3 item : drawData.drawables) {
            if (item instanceof AiBeautyHardDrawer) {
                ((AiBeautyHardDrawer) item).setFrameData(data);
            }
        }
    }
}
