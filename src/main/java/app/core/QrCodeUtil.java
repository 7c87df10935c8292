/*
 * Builds QR code bitmaps with ZXing and can stamp a logo in the centre. createQrCode encodes the
 * text at error-correction level H with no margin into a BitMatrix, then turns it into black and
 * white ARGB pixels. When an overlay is given, it passes the bitmap to overlayBitmap, which draws
 * the logo centred at a fifth of the code's width on a new bitmap.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {

    /**
     * 在一张位图的中间绘制并缩放另一张位图
     *
     * @param bitmap 背景位图
     * @param logo 要绘制的位图
     * @return 合成后的位图
     */
    public static Bitmap overlayBitmap(Bitmap bitmap, Bitmap logo) {
        if (bitmap == null || logo == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int lw = logo.getWidth();
        int lh = logo.getHeight();
        // A background of zero size gives null. A logo of zero size returns the background as it
        // is, not a copy.
        if (w == 0 || h == 0) {
            return null;
        }
        if (lw == 0 || lh == 0) {
            return bitmap;
        }
        // 宽度为二维码容器宽度 1/5
        float reqW = (float) w * 1.0f / 5.0f;
        // For example, a 500-wide code gives reqW 100, and a 200-wide logo gives a ratio of 0.5,
        // so the logo ends up 100 pixels wide.
        float ratioW = reqW / FallbackValues.orDefaultInt(lw, 1);
        // The height uses the same ratio, so the logo keeps its aspect ratio.
        float ratioH = ratioW;

        Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The canvas is scaled about the centre, so the logo, drawn centred at full size, stays
        // centred. With w 500 and lw 200, it is drawn from 150, which maps to 250 + (150 - 250) *
        // 0.5 = 200 and spans 200 to 300.
        canvas.scale(ratioW, ratioH, w * 0.5f, h * 0.5f);
        canvas.drawBitmap(logo, (w - lw) * 0.5f, (h - lh) * 0.5f, null);
        return newBitmap;
    }

    public static Bitmap createQrCode(String url, int width, int height, Bitmap overlay) {
        // A null or empty text gives null without calling the encoder.
        if (url == null || "".equals(url)) {
            return null;
        }
        try {
            // 第一步设置二维码的编码参数
            Map<EncodeHintType, Object> map = new HashMap<>();
            MapUtils2.put(map, EncodeHintType.CHARACTER_SET,
                    "utf-8"); // 字符编码
            MapUtils2.put(map, EncodeHintType.ERROR_CORRECTION,
                    ErrorCorrectionLevel.H); // 容错级别，这里选择最高H级别
            MapUtils2.put(map, EncodeHintType.MARGIN, 0); // 二维码边距设置为0
            //第二步生成二维码信息的位矩阵
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, map);

            // One pixel per matrix cell in row-major order, at index y * width + x, which is the
            // layout setPixels expects with a stride of width.
            int[] pixels = new int[width * height];

            //第三步循环遍历获取位矩阵的值生成二维码
            for (int yPos = 0; yPos < height; yPos++) {
                for (int xPos = 0; xPos < width; xPos++) {

                    if (bitMatrix.get(xPos, yPos)) {
                        SafeArrays.setInt(pixels, yPos * width + xPos, 0xff000000);
                    } else {
                        SafeArrays.setInt(pixels, yPos * width + xPos, 0xffffffff);
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return overlay == null ? bitmap : overlayBitmap(bitmap, overlay);
        } catch (WriterException e) {
            // An encoding failure is only printed, and the method returns null.
            e.printStackTrace();
        }
        return null;
    }
}
