/*
 * Makes a blurred, downscaled copy of a bitmap with RenderScript's intrinsic blur. It returns the
 * input unchanged when EnableFlags reports enabled or RenderScript cannot start.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.BitmapUtils;

public class BlurUtils {
    /*
        使用renderscript进行blur，失败则返回原图
     */
    public static Bitmap blurBitmap(Context con, Bitmap srcBitmap, float radius) {
        // When EnableFlags is enabled the source comes back as is, with no scaling.
        if (EnableFlags.isEnabled()){
            return srcBitmap;
        }
        if (srcBitmap == null) {
            KLog.error("input image is null");
            return null;
        }
        // Blurs at 30% size: 1080x1920 becomes 324x576 after rounding. The result stays at that
        // reduced size, so callers that need full size must scale it up.
        final float BITMAP_SCALE = 0.3f;
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        int scaledWidth = Math.round(width * BITMAP_SCALE);
        int scaledHeight = Math.round(height * BITMAP_SCALE);

        Bitmap inputBitmap = Bitmap.createScaledBitmap(srcBitmap, scaledWidth, scaledHeight, false);
        inputBitmap = BitmapUtils.RGB565toARGB888(inputBitmap);
        // retBitmap starts as a copy of the input so the output allocation has the same dimensions
        // and format as the input one.
        Bitmap retBitmap = Bitmap.createBitmap(inputBitmap);
        RenderScript rs;
        try {
            rs = RenderScript.create(con);
        } catch (Exception e) {
            KLog.error("ViewBind", "RenderScript.create, failed, Error loading libRSSupport library!");
            return srcBitmap;
        }
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, retBitmap);

        // The radius must lie in the range ScriptIntrinsicBlur accepts (above 0, at most 25), or
        // setRadius throws.
        theIntrinsic.setRadius(radius);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);

        tmpOut.copyTo(retBitmap);
        // The allocations, the script and the RenderScript context are destroyed after the copy,
        // so each call releases its native resources.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();
        return retBitmap;
    }
}
