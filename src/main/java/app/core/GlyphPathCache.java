/*
 * Caches one text Path per character drawn with the given Paint and hands out copies. indexTable
 * is a two-level lookup: the high byte of the char picks a 256-slot row, created on first use, and
 * the low byte picks the position in paths. A value of 0 means "not cached", which is why paths
 * starts with an unused empty Path.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;

/**
 * 按字符缓存文字路径
 * 就像字典一样，如果有的话，直接去取，不用重新生成
 */
public class GlyphPathCache {
    public final Paint paint;  //Paint是画笔的意思，可以设置相关配置
    public final ArrayList<Path> paths = new ArrayList<Path>();
    public final int[][] indexTable = new int[256][];

    public GlyphPathCache(Paint paint) {
        this.paint = paint;
        paths.add(new Path());
    }

    /**
     * Example: '中' (0x4E2D) reads indexTable[0x4E][0x2D]; a missing row gives 0.
     */
    public final int indexOf(char ch) {
        int[] table = indexTable[ch >> 8];
        if (table == null) {
            return 0;
        } else {
            return table[ch & 0XFF];
        }
    }

    public Path getPath(char ch, String str) {
        Path path = null;
        int index = indexOf(ch);
        if (index != 0) {   //直接从paths数组中取
            path = paths.get(index);
        } else {            //从绘制出来的字符来生成路径
            path = new Path();
            // Only the first character of str is converted, so str must start with ch, or the
            // entry for ch holds a different glyph.
            paint.getTextPath(str, 0, 1, 0, 0, path);
            int[] table = indexTable[ch >> 8];
            if (table == null) {
                table = new int[256];
                indexTable[ch >> 8] = table;
            }
            table[ch & 0XFF] = paths.size();
            paths.add(path);
        }
        // A copy is returned so callers can transform it without changing the cached Path.
        Path newPath = new Path();
        newPath.addPath(path);
        return newPath;
    }
}
