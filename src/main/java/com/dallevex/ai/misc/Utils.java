/*
 * Static helpers for the AI code: debug-only assertions, dumps of bitmaps and float data to a
 * storage folder, asset loading as bitmaps, strings or GL textures, blank YUV buffers, and posting
 * work to the main thread. Failures go through crashIfDebug, which logs via L.error and throws a
 * RuntimeException only when AIValue.debuggable() is true. With the flag set, a failed check stops
 * hard; without it, the code carries on. Dump files land in the folder named by AIValue.folder().
 */
package com.dallevex.ai.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.FloatBuffer;
import java.util.Arrays;

public class Utils {

    public static final String TAG = "AIUtils";

    /**
     * When pred holds, the only cost is the test; when it fails, args are formatted into the
     * message and passed to crashIfDebug.
     */
    public static void assume(boolean pred, String format, Object... args) {
        if (!pred) {
            crashIfDebug(format, args);
        }
    }

    /**
     * Reads data as packed R,G,B byte triples, one per pixel in row order, so a 2x1 image needs 6
     * bytes. Alpha is forced to 0xff, and & 0xff undoes byte sign extension, so byte -1 becomes
     * 255.
     */
    public static Bitmap bitmapFromBytes(byte[] data, int width, int height) {
        int[] buf = new int[width * height];

        for (int i = 0; i < buf.length; ++i) {
            byte r = data[i * 3];
            byte g = data[i * 3 + 1];
            byte b = data[i * 3 + 2];

            buf[i] = 0xff << 24 | (r & 0xff) << 16 | (g & 0xff) << 8 | (b & 0xff);
        }

        return Bitmap.createBitmap(buf, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * The message is logged before the flag check, so runs without the flag still record it; a
     * non-null throwable becomes the exception's cause.
     */
    public static void crashIfDebug(Throwable throwable, String format, Object... args) {
        String message = String.format(format, args);
        L.error(TAG, String.format("crashIfDebug: %s", message));

        if (AIValue.debuggable()) {
            if (throwable == null) {
                throw new RuntimeException(message);
            } else {
                throw new RuntimeException(message, throwable);
            }
        }
    }

    /**
     * Writes a PNG at quality 100, overwriting any file of that name. Errors are printed and
     * swallowed, and finally closes the stream even if compress throws.
     */
    public static void dumpBitmap(Bitmap bitmap, String name) {
        File folder = getExternalStorageFolder();
        File file = new File(folder, name);

        OutputStream outStream = null;
        try {
            outStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static void dumpBitmap(byte[] nv21data, int width, int height, String name) {
        dumpBitmap(bitmapFromBytes(nv21data, width, height), name);
    }

    public static void dumpFloatArray(String tag, String name, float[] data) {
        dumpFloatArray(tag, name, data, data.length);
    }

    /**
     * A numElems of 0 or less, or one past the end, means the whole array: length 10 with numElems
     * 0 prints all 10.
     */
    public static void dumpFloatArray(String tag, String name, float[] data, int numElems) {
        String msg = String.format("[%s]%s: len: %d, ", tag, name, data.length);

        if (numElems <= 0 || numElems > data.length) {
            numElems = data.length;
        }

        for (int i = 0; i < numElems; ++i) {
            msg += String.format(" %.6f", data[i]);
        }

        L.debug(TAG, msg);
    }

    /**
     * Absolute get(i) up to capacity leaves position and limit untouched and also prints elements
     * past the limit.
     */
    public static void dumpFloatBuffer(String tag, String name, FloatBuffer buffer) {
        String msg = String.format("[%s][float buffer]%s:", tag, name);

        for (int i = 0; i < buffer.capacity(); ++i) {
            msg += String.format(" %.6f", buffer.get(i));
        }

        L.debug(TAG, msg);
    }

    /**
     * The index t*channel*frameSize + i*frameSize + j goes frame, then channel, then element. With
     * channel 3 and frameSize 4, frame 1, channel 2, element 3 is 12+8+3 = 23.
     */
    private void dumpFloatData(float[] data, int frames, int channel, int frameSize, String name) {
        File folder = getExternalStorageFolder();
        File file = new File(folder, name);

        try {
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);

            StringBuilder buf = new StringBuilder();

            for (int t = 0; t < frames; ++t) {
                buf.append(String.format("# (%d/%d, %d, %d)\n", t, frames, channel, frameSize));

                for (int i = 0; i < channel; ++i) {
                    for (int j = 0; j < frameSize; ++j) {
                        float v = data[t * channel * frameSize + i * frameSize + j];

                        if (j > 0) {
                            buf.append(' ');
                        }

                        buf.append(String.format("%f", v));

                    }
                    buf.append('\n');
                }
            }

            outputStreamWriter.write(buf.toString());
            outputStreamWriter.close();

            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }

    /**
     * The path is the external storage root + "/" + AIValue.folder(); missing directories are
     * created, and the mkdirs result is ignored.
     */
    public static File getExternalStorageFolder() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AIValue.folder();
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    public static boolean isFileExists(String path) {
        try {
            File file = new File(path);
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    //加载图片（Assets目录）
    public static Bitmap loadBitmapFromAsset(Context context, String path) {
        // Returns null if the asset cannot be opened; otherwise the stream is closed in finally
        // whether or not decoding succeeds.
        InputStream is = null;
        try {
            is = context.getAssets().open(path);
        } catch (IOException e) {
            L.error(TAG, e);
        }
        if (is == null) {
            return null;
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
    }

    public static String loadStringFromAsset(Context context, String assetName) {
        String string = "";
        try {
            InputStream fis = context.getAssets().open(assetName);
            string = readString(fis);
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }

    /**
     * Needs a current GL context on the calling thread and an asset that decodes to a bitmap. The
     * bitmap is recycled right after upload because texImage2D has already copied its pixels into
     * GL. The caller owns the returned texture name.
     */
    public static int loadTextureFromAsset(Context context, String name) {
        final int[] textures = new int[1];
        Bitmap bitmap = loadBitmapFromAsset(context, name);
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20
                .GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20
                .GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20
                .GL_CLAMP_TO_EDGE);

        return textures[0];
    }

    /**
     * width*height*3/2 is one 4:2:0 frame, so 4x2 gives 12 bytes; filler 0 skips the fill because
     * new arrays start zeroed.
     */
    public static byte[] mockYUV(int width, int height, byte filler) {
        byte[] data = new byte[width * height * 3 / 2];

        if (filler != 0) {
            Arrays.fill(data, filler);
        }

        return data;
    }

    /**
     * Reads in 1 KB chunks until -1, closes the input itself, and decodes with the platform
     * default charset.
     */
    public static String readString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length = -1;
        while ((length = inputStream.read(buffer)) != -1) {
            outSteam.write(buffer, 0, length);
        }

        outSteam.close();
        inputStream.close();

        return outSteam.toString();
    }

    /**
     * Posts to the main thread's queue, so r runs later even when called from the main thread.
     */
    public static void runAsync(Runnable r) {
        AIValue.mainHandler().post(r);
    }

    public static void runAsyncDelayed(Runnable r, long delay) {
        AIValue.mainHandler().postDelayed(r, delay);
    }

    public static void assume(boolean pred) {
        if (!pred) {
            crashIfDebug("assume assert fail!");
        }
    }

    public static void crashIfDebug(String format, Object... args) {
        crashIfDebug(null, format, args);
    }
}
