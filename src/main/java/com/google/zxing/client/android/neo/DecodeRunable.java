/*
 * Decodes one camera preview frame for a barcode on whatever thread runs it, then reports the
 * outcome to a Handler. decode rotates the luminance plane by 90 degrees and swaps the width and
 * height fields. It then builds a luminance source through the CameraManager and asks the
 * MultiFormatReader to decode, resetting the reader after every attempt. A missing result, or one
 * whose text is only an optional sign and digits, is posted as a failure; any other result is
 * posted as a success. Because the dimensions are swapped in place, running the same instance
 * twice would start from the already swapped values.
 */
package com.google.zxing.client.android.neo;

import android.os.Handler;
import android.os.Message;

import com.duowan.ark.util.KLog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;

import java.util.regex.Pattern;

public class DecodeRunable implements Runnable {
    public static final String TAG = DecodeRunable.class.getSimpleName();
    /**
     * Used only in log output, to show how long the frame waited between startTime and the start
     * of decoding.
     */
    public final long startTime;
    public final MultiFormatReader multiFormatReader;
    public final CameraManager cameraManager;
    public final Handler resultHandler;
    public final byte[] data;
    /**
     * Not final because decode swaps width and height after rotating the frame.
     */
    public int width;
    public int height;


    public DecodeRunable(MultiFormatReader multiFormatReader, Handler resultHandler, byte[] data, int width, int height, long startTime, CameraManager cameraManager) {
        this.multiFormatReader = multiFormatReader;
        this.resultHandler = resultHandler;
        this.data = data;
        this.width = width;
        this.height = height;
        this.startTime = startTime;
        this.cameraManager = cameraManager;
    }

    private void decode() {
        // Empty input returns without sending any message, so the handler hears nothing for this
        // frame.
        if (data == null || data.length == 0)
        {
            KLog.info(TAG, "decode data null or empty");
            return;
        }
        long start = System.currentTimeMillis();

        KLog.info(TAG, "kayzing3 start decode during :" + (start - startTime) + "|hash" + data.hashCode());

        Result rawResult = null;

        // rotate the frame by 90 degrees
        byte[] rawData = new byte[data.length];
        // Pixel (x, y) moves to row x, column height-1-y of a rotated image whose rows are height
        // bytes long. With width 4 and height 2, index 0 goes to 1 and index 7 goes to 6. Only the
        // first width*height bytes are rotated, and any bytes after them in rawData stay zero.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rawData[x * height + height - y - 1] = data[x + y * width];
            }
        }

        int tmp = width;
        width = height;
        height = tmp;

        // A null source skips decoding and leaves rawResult null, which is then reported as a
        // failure.
        PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(rawData, width, height);
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {

                rawResult = multiFormatReader.decodeWithState(bitmap);

            } catch (ReaderException re) {

                // continue
            } finally {
                // Runs on success and failure alike, so the reader's state from this frame does
                // not carry over into the next.
                multiFormatReader.reset();
            }
        }

        long end = System.currentTimeMillis();

        // Text such as "12345" or "-7" is treated as a failed scan. The failure message carries
        // the reader itself as its payload. With a null handler, neither branch sends anything.
        if ((rawResult == null || isInteger(rawResult.toString())) && resultHandler != null) {
            KLog.info(TAG, "kayzing4 send result during :" + (end - start) + "|hash" + data.hashCode());
            Message message = Message.obtain(resultHandler, R.id.ykt_decode_failed, multiFormatReader);
            message.sendToTarget();
        } else {
            if (resultHandler != null) {

                KLog.info(TAG, "kayzing4 send result during :" + (end - start) + "|hash" + data.hashCode());
                Message message = Message.obtain(resultHandler, R.id.ykt_decode_succeeded, rawResult);
                message.sendToTarget();
            }
        }
    }

    /**
     * The pattern is compiled again on each call and matches only an optional + or - followed by
     * digits.
     */
    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    @Override
    public void run() {
        decode();
    }
}
