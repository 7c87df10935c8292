/*
 * Renders text as a square QR code bitmap: ZXing encodes it into a module matrix, and each cell is
 * copied into an ARGB pixel array. The plain variant can invert its colors to white on
 * transparent. The logo variant uses the highest error correction and overwrites a centered square
 * with a scaled logo. Both return null when encoding throws WriterException. The logo variant
 * stores its half-size in the static logoSize, so that field keeps the value from the most recent
 * call.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * Description:二维码工具类
 */

public class QrCodeUtil2 {

    //Logo半边长
    public static int logoSize = 50;

    /**
     * 生成二维码bitmap，不带logo
     *
     * @param url             用于放置二维码链接的字符串
     * @param widthAndHeight  二维码的宽度和高度 (暂时只支持正方形的二维码)
     * @param invertColorWrap 反转颜色的条件判断
     * @return 二维码Bitmap
     */
    public static Bitmap createQrBitmap(String url, int widthAndHeight, boolean invertColorWrap) {
        try {
            Hashtable<EncodeHintType, Object> hashtable = new Hashtable();
            MapUtils.put(hashtable, EncodeHintType.CHARACTER_SET, "utf-8");
            // A margin of 0 removes the quiet zone, so the code fills the whole bitmap.
            MapUtils.put(hashtable, EncodeHintType.MARGIN, 0);

            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            BitMatrix bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hashtable);

            // Row-major buffer: row i, column j sits at i * size + j, and bitMatrix.get takes x
            // first, hence (j, i).
            int pixels[] = new int[widthAndHeight * widthAndHeight];
            for (int i = 0; i < widthAndHeight; i++) {
                for (int j = 0; j < widthAndHeight; j++) {
                    if (bitMatrix.get(j, i)) {
                        // Inverted output draws dark modules white and light modules transparent,
                        // instead of black on white.
                        ArrayUtils2.setInt(pixels,i * widthAndHeight + j, invertColorWrap ? Color.WHITE : Color.BLACK);
                    } else {
                        ArrayUtils2.setInt(pixels, i * widthAndHeight + j, invertColorWrap ? Color.TRANSPARENT : Color.WHITE);
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight);
            return bitmap;
        } catch (WriterException e) {
            // Encoding failures are printed and fall through to return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成一张二维码bitmap，可以自定义logo
     *
     * @param url            用于放置二维码链接的字符串
     * @param widthAndHeight 二维码的宽度和高度 (暂时只支持正方形的二维码)
     * @param logo           二维码logo(自定义)
     * @return 二维码Bitmap
     */
    public static Bitmap createQrBitmapWithLogo(String url, int widthAndHeight, Bitmap logo) {
        // The default logo side is a fifth of the code size, so 500 px gives a 100 px logo and a
        // logoSize of 50.
        return createQrBitmapWithLogoSize(url, widthAndHeight, logo, widthAndHeight / 5);
    }


    /**
     * 生成一张二维码bitmap，可以自定义logo
     *
     * @param url            用于放置二维码链接的字符串
     * @param widthAndHeight 二维码的宽度和高度 (暂时只支持正方形的二维码)
     * @param logo           二维码logo(自定义)
     * @param logoLen        logo长和宽
     * @return 二维码Bitmap
     */
    public static Bitmap createQrBitmapWithLogoSize(String url, int widthAndHeight, Bitmap logo, int logoLen) {
        try {
            // 先设logo大小
            logoSize = logoLen / 2;

            Hashtable<EncodeHintType, Object> hashtable = new Hashtable();
            MapUtils.put(hashtable, EncodeHintType.CHARACTER_SET, "utf-8");
            MapUtils.put(hashtable, EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//容错率高
            MapUtils.put(hashtable, EncodeHintType.MARGIN, 0);

            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            BitMatrix bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hashtable);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();

            // For a 500 px code the center is 250; with logoSize 50 the logo square covers columns
            // and rows 201 to 299, because both bounds are exclusive.
            int centerWidth = width / 2;
            int centerHeight = height / 2;

            Matrix matrix = new Matrix();
            // Scales the logo to 2 * logoSize on each side, so a 200 px logo with logoSize 50
            // scales by 0.5; max(…, 1) stops a zero-sized logo from causing division by zero.
            matrix.setScale(2.0f * logoSize / MathUtils2.max(logo.getWidth(), 1), 2.0f * logoSize / MathUtils2.max(logo.getHeight(), 1));
            logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, false);

            int pixels[] = new int[widthAndHeight * widthAndHeight];
            // c walks columns and r walks rows, so each cell is written at r * size + c.
            for (int c = 0; c < widthAndHeight; c++) {
                for (int r = 0; r < widthAndHeight; r++) {
                    if (c > centerWidth - logoSize && c < centerWidth + logoSize && r > centerHeight - logoSize && r < centerHeight + logoSize) {
                        // The logo pixel is read at the offset inside the square, so in the
                        // example above column 201 reads logo x 1.
                        ArrayUtils2.setInt(pixels, r * width + c, logo.getPixel(c - centerWidth + logoSize, r - centerHeight + logoSize));
                    } else if (bitMatrix.get(c,r)) {
                        ArrayUtils2.setInt(pixels, r * widthAndHeight + c, Color.BLACK);
                    } else {
                        ArrayUtils2.setInt(pixels, r * widthAndHeight + c, Color.WHITE);
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
