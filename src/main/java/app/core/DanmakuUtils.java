/*
 * Static helpers for danmaku items: drawing an item into a reusable cache, ordering items,
 * splitting text into lines, and testing whether two items of the same priority value overlap.
 * isOverlapping decides from type and timing first, and only then calls collides, which takes each
 * item's rect points at one time and passes them to collidesAt.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.ciku.master.flame.danmaku.danmaku.model.AbsDisplayer;
import com.dallevex.ciku.master.flame.danmaku.danmaku.model.IDisplayer;
import com.dallevex.ciku.master.flame.danmaku.danmaku.model.android.DrawingCache;

public class DanmakuUtils {
    public static DrawingCache buildCache(DanmakuItem danmaku, IDisplayer disp, DrawingCache cache, int bitsPerPixel) {
        if (cache == null) {
            cache = new DrawingCache();
        }
        // Sizes the cache from the item's last drawn extents rounded up; for example 120.2 and
        // 30.0 give 121 and 30.
        cache.build((int) Math.ceil(danmaku.lastDrawX),
                (int) Math.ceil(danmaku.lastDrawY),
                disp.getDensityDpi(), false, bitsPerPixel);
        TiledBitmapCanvas tiledBmpCanvas = cache.get();
        // A null canvas skips drawing; otherwise disp must be an AbsDisplayer for the cast below.
        if (tiledBmpCanvas != null) {
            ((AbsDisplayer)disp).drawDanmaku(danmaku, tiledBmpCanvas.canvas, 0, 0, true);
            if (disp.isHardwareAccelerated()) {
                // On hardware-accelerated displays the bitmap is split into tiles bounded by the
                // display size and the maximum cache size.
                tiledBmpCanvas.splitWith(disp.getWidth(), disp.getHeight(), disp.getMaximumCacheWidth(), disp.getMaximumCacheHeight());
            }
        }
        return cache;
    }

    /**
     * For type 1 with rect1[2]=300 and rect2[0]=250 this is true, since 250 < 300; type 6 compares
     * rect2[2] with rect1[0]; other types never collide.
     */
    public static boolean collidesAt(int type1, int type2, float[] rect1, float[] rect2) {
        if (type1 != type2) {
            return false;
        }
        if (type1 == 1) {
            return rect2[0] < rect1[2] ? true : false;
        } else if (type1 == 6) {
            return rect2[2] > rect1[0] ? true : false;
        }
        return false;
    }

    public static boolean collides(IDisplayer disper, DanmakuItem d1, DanmakuItem d2, long currTime) {
        final float[] rect1 = d1.getRectPoints(disper, currTime);
        final float[] rect2 = d2.getRectPoints(disper, currTime);
        if (rect1 == null || rect2 == null) {
            return false;
        }
        return collidesAt(d1.getPriorityValue(), d2.getPriorityValue(), rect1, rect2);
    }

    /**
     * Orders null first, then by time, then repeat, then hash code; distinct items equal in all
     * three compare as 0.
     */
    public static final int compareDanmaku(DanmakuItem d1, DanmakuItem d2) {
        if(d1 == d2){
            return 0;
        }
        if(d1 == null){
            return -1;
        }
        if(d2 == null){
            return 1;
        }
        long comp = d1.getTime() - d2.getTime();
        if(comp > 0){
            return 1;
        }else if(comp < 0){
            return -1;
        }
        comp = d1.repeat - d2.repeat;
        if(comp != 0){
            return comp < 0 ? -1 : 1;
        }
        return d1.hashCode() - d2.hashCode();
    }

    public static void setText(DanmakuItem danmaku, CharSequence text) {
        danmaku.text = text;
        // Splits on the two characters slash and n, not on a newline. Limit -1 keeps trailing
        // empties, so a/nb/n gives a, b and an empty line. A single piece leaves lines unchanged.
        if (!TextUtils.isEmpty(text) && text.toString().contains("/n")) {
            String[] result = String.valueOf(danmaku.text).split("/n", -1);
            if (result.length > 1) {
                danmaku.lines = result;
            }
        }
    }

    public static final boolean isSameText(DanmakuItem danmaku1,
            DanmakuItem danmaku2) {
        // The same instance reports false; texts that are one reference, both null included,
        // report true.
        if(danmaku1 == danmaku2){
            return false;
        }
        CharSequence text1 = danmaku1.text;
        CharSequence text2 = danmaku2.text;
        if(text1 == text2){
            return true;
        }
        if(text1 != null){
            return text1.equals(text2);
        }
        return false;
    }

    public static boolean isOverlapping(IDisplayer disp, DanmakuItem danmakuItem1, DanmakuItem danmakuItem2, long timeSlice, long currTime) {
        final int type1 = danmakuItem1.getPriorityValue();
        final int type2 = danmakuItem2.getPriorityValue();
        if (type1 != type2) {
            return false;
        }

        if(danmakuItem1.isInShowTime()){
            return false;
        }
        long deltaDuration = danmakuItem2.getActualTime() - danmakuItem1.getActualTime();
        if (deltaDuration <= 0) {
            return true;
        }
        // For example, times 1000 and 1500 with a slice of 3000 differ by 500. Types 4 and 5 then
        // overlap outright, and other types overlap if they collide now or at item1's end, which
        // is actualTime plus duration.
        if (Math.abs(deltaDuration) < timeSlice && !danmakuItem1.isAfterTimer() && !danmakuItem2.isAfterTimer()) {
            if (type1 == 5 || type1 == 4) {
                return true;
            }
            if (collides(disp, danmakuItem1, danmakuItem2, currTime)) {
                return true;
            }
            if (collides(disp, danmakuItem1, danmakuItem2, (danmakuItem1.getActualTime() + danmakuItem1.getDuration()))) {
                return true;
            }
        }

        return false;
    }

    public static int product(int arg1, int arg2, int arg3) {
        return arg1 * arg2 * arg3;
    }
}
