/*
 * Produces a 540 by 304 stencil. It buffers SEI payloads in a StencilJceDataParser, looks them up
 * by presentation timestamp, parses them into coordinate arrays and traces those arrays into a
 * Path. getWidth and getHeight set the scale used by both the bitmap and drawStencil.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Path;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.barrage.config.BarrageLog;
import com.duowan.kiwi.barrage.stencil.StencilJceDataParser;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class StencilSignalStrategy implements StencilStrategy {

    public StencilJceDataParser parser;

    public StencilSignalStrategy() {
        parser = new StencilJceDataParser();
    }

    public void addData(ArrayList<byte[]> datas) {
        if (parser != null) {
            parser.addData(datas);
        }
    }

    // 540 * 304 pixels, 4 bytes each
    @Override
    public ByteBuffer allocateBuffer() {
        return ByteBuffer.allocateDirect(656640);
    }

    @Override
    public Bitmap createBitmap() {
        return Bitmap.createBitmap(540, 304, Bitmap.Config.ARGB_8888);
    }

    @Override
    public int getWidth() {
        return 540;
    }

    @Override
    public int getHeight() {
        return 304;
    }

    @Override
    public List<float[]> realParseSeiData(byte[] seiData) {
        return parser.acquireMaskData(seiData);
    }

    @Override
    public void drawStencil(Path path, List<float[]> coors) {
        if (path == null) {
            ArkUtils.crashIfDebug("StencilSignalStrategy", "drawStencil path can not be null");
            BarrageLog.error2("StencilSignalStrategy", "drawStencil path can not be null");
            return;
        }
        // The path is cleared first, so each call replaces the previous stencil instead of adding
        // to it.
        path.reset();
        for (int i = 0; i < coors.size(); i++) {
            float[] coor = ListUtils.get(coors, i, null);
            if (coor == null || coor.length < 2) {
                BarrageLog.error2("StencilSignalStrategy", "coors == null or length < 2!");
                continue;
            }
            // Each array holds normalized x,y pairs. For example, {0.5, 0.5, 1, 0} gives
            // moveTo(270, 152), then lineTo(540, 0), then a closing lineTo(270, 152).
            path.moveTo(coor[0] * getWidth(), coor[1] * getHeight());
            // The bound length - 1 skips a lone trailing value in an array of odd length.
            for (int k = 2; k < coor.length - 1; k += 2) {
                path.lineTo(coor[k] * getWidth(), coor[k + 1] * getHeight());
            }
            path.lineTo(coor[0] * getWidth(), coor[1] * getHeight());
        }
    }

    public byte[] getSeiData(long pts) {
        // Returns null when there is no parser.
        return parser != null ? parser.getDataByPts(pts) : null;
    }

    public void resetParser() {
        if (parser != null) {
            parser.reset();
        }
    }
}
