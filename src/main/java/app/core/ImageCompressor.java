/*
 * Shrinks an image file to a quality-50 JPEG on the calling thread. The constructor reads only the
 * pixel bounds, plus EXIF data when the path looks like a JPEG. compress() then decodes with the
 * sample size from calculateSampleSize(), turns the bitmap upright from the EXIF orientation,
 * encodes it into memory and writes the bytes to the output file. width and height are shared
 * between the constructor and calculateSampleSize(), which overwrites them.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class ImageCompressor {

    public File sourceFile;
    public File outputFile;

    public ExifInterface exif = null;
    /**
     * Pixel size from the bounds-only decode; BitmapFactory sets them to -1 when the file cannot
     * be decoded. After calculateSampleSize() they hold the even-rounded short and long sides
     * instead.
     */
    public int width, height;

    /**
     * Set source file and target file path
     *
     * @param sourceFile `file path`
     * @param outputFile `file path`
     */
    public ImageCompressor(File sourceFile, File outputFile, int maxSize) throws IOException {
        if (isJpeg(sourceFile)) {
            exif = new ExifInterface(sourceFile.getAbsolutePath());
        }

        this.sourceFile = sourceFile;
        this.outputFile = outputFile;

        // inJustDecodeBounds reads only the header, so no pixel memory is allocated for what may
        // be a very large image.
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inSampleSize = 1;
        BitmapFactory.decodeFile(this.sourceFile.getAbsolutePath(), opts);
        width = opts.outWidth;
        height = opts.outHeight;
    }

    public final int calculateSampleSize() {
        // Odd sizes are rounded up to even, e.g. 1081 becomes 1082; repeated calls leave the
        // values unchanged.
        width = (width % 2) == 1 ? width + 1 : width;

        height = (height % 2) == 1 ? height + 1 : height;

        // width becomes the short side, height the long side
        int shortSide = Math.min(width, height);
        height = Math.max(width, height);
        width = shortSide;

        // Short side over long side, so the ratio lies in (0, 1] for a decodable image; 1080x1920
        // gives 0.5625.
        final double scale = ((double) width / SafeMath.intDivisor(height, 1));

        final int longSide = 1280;
        int scaleSize;
        // Images closer to square than 9:16 step by long side: 3000x4000 has scale 0.75 and height
        // 4000, so the sample size is 2; a 12000-pixel long side uses 12000/1280 = 9.
        if (scale <= 1 && scale > 0.5625) {
            if (height < 1664) {
                scaleSize = 1;
            } else if (height >= 1664 && height < 4990) {
                scaleSize = 2;
            } else if (height >= 4990 && height < 10240) {
                scaleSize = 4;
            } else {
                scaleSize = (height / longSide != 0) ? (height / longSide) : 1;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            // Ratios from just above 1:2 up to 9:16 use integer division by 1280, e.g. 1080x1920
            // gives 1920/1280 = 1.
            scaleSize = (height / longSide != 0) ? (height / longSide) : 1;
        } else {
            // Narrower images divide the long side by 1280/scale and round up, e.g. 1000x4000 has
            // scale 0.25, divisor 5120, and sample size ceil(0.78) = 1.
            scaleSize = (int) Math.ceil(height / SafeMath.divisor(longSide / SafeMath.divisor(scale, 1.0), 1.0));
        }

        return scaleSize;
    }

    public final boolean isJpeg(File sourceFile) {
        String path = sourceFile.getAbsolutePath();
        path = path.toLowerCase(Locale.ROOT);
        return path.contains("jpeg") || path.contains("jpg");
    }

    public final Bitmap rotateBitmap(Bitmap bitmap) {
        if (exif == null) {
            return bitmap;
        }

        Matrix matrix = new Matrix();
        int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        // Only the three pure rotations are handled; any other orientation value, mirrored ones
        // included, leaves the angle at 0.
        int rotationAngle = 0;
        if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
            rotationAngle = 90;
        } else if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
            rotationAngle = 180;
        } else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
            rotationAngle = 270;
        }

        matrix.postRotate(rotationAngle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Compress image to file. Sync operation.
     *
     * @return the target file that compressed
     * @throws IOException
     */
    public File compress() throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = calculateSampleSize();

        Bitmap bitmap = BitmapFactory.decodeFile(sourceFile.getAbsolutePath(), opts);
        // A null bitmap means the file could not be decoded; it is reported as an IOException
        // rather than failing later on a null reference.
        if (bitmap == null) {
            throw new IOException("Unable to decode image: " + sourceFile.getAbsolutePath());
        }
        ByteArrayOutputStream byteIS = new ByteArrayOutputStream();
        bitmap = rotateBitmap(bitmap);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteIS);
        bitmap.recycle();

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(outputFile);
            fileOutputStream.write(byteIS.toByteArray());
            fileOutputStream.flush();
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }

        byteIS.close();
        return outputFile;
    }
}
