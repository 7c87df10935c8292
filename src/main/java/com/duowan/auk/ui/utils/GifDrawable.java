/*
 * Decodes GIF data from an asset, a byte array or a stream into an Android AnimationDrawable with
 * one BitmapDrawable frame per image descriptor. readStream parses the header and logical screen
 * descriptor into GlobalArgs, then readContents walks the block stream, where graphic control
 * extensions fill one shared LocalArgs and each image goes to readImage. readImage LZW-decodes the
 * indices with readPX, maps them through a color table, draws them over a copy of the running
 * canvas, adds the frame and then updates the canvas by the disposal method. An IOException is
 * logged and makes the public entry points return null.
 */
package com.duowan.auk.ui.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import com.duowan.auk.util.L;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable {

    /**
     * Size of the LZW prefix and suffix tables, matching the 4096 codes that GIF's 12-bit maximum
     * code width allows.
     */
    public static final int MaxStackSize = 4096;

    /**
     * An IOException from open or close is logged; if only close fails, the drawable that was
     * already decoded is still returned.
     */
    public static AnimationDrawable createFromAssets(Resources resources, String assertName) {
        AnimationDrawable animationDrawable = null;
        try {
            InputStream is = resources.getAssets().open(assertName);
            animationDrawable = createFromStream(resources, is);
            is.close();
        } catch (IOException e) {
            L.error(assertName, e);
        }
        return animationDrawable;
    }

    public static AnimationDrawable createFromByte(Resources resources, byte[] data) {
        return readByte(resources, data);
    }

    public static AnimationDrawable createFromStream(Resources resources, InputStream is) {
        return readStream(resources, is);
    }

    /**
     * One instance is created per decode and overwritten by each graphic control extension, so an
     * image without its own extension reuses the previous delay, transparency and disposal.
     */
    public static class LocalArgs {
        public boolean transparency; // use transparent color
        public int delay; // delay in milliseconds
        public int transparentIndex; // transparent color index
        /**
         * Disposal method from bits 2-4 of the packed byte; readImage treats 2 as restore to
         * background, 3 as keep the previous canvas and any other value as keep this frame.
         */
        public int dispose;

        private LocalArgs() {}
    }

    /**
     * size[0] is the canvas width and size[1] its height; colorTable stays null when the header
     * has no global table.
     */
    public static class GlobalArgs {
        public int[] size = new int[2];
        public int backgroundColorIndex;
        public int[] colorTable;

        private GlobalArgs() {}
    }

    /**
     * A GIF sub-block is one length byte followed by that many bytes; a zero length or end of
     * stream yields an empty array. If the stream ends early, the unread tail of the array stays
     * zero.
     */
    public static byte[] readBlock(InputStream is) throws IOException {
        int blockSize = is.read();
        if (blockSize <= 0) {
            return new byte[0];
        }
        byte[] datas = new byte[blockSize];
        int n;
        for (int i = 0; i < blockSize; i += n) {
            n = is.read(datas, i, blockSize - i);
            if (n == -1) {
                break;
            }
        }
        return datas;
    }

    public static AnimationDrawable readByte(Resources resources, byte[] data) {
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        AnimationDrawable drawable = readStream(resources, bais);
        try {
            bais.close();
        } catch (IOException e) {
            L.error(bais, e);
        }
        return drawable;
    }

    /**
     * Reads three bytes per entry and packs them as opaque ARGB, so bytes 0x12 0x34 0x56 become
     * 0xFF123456. Because alpha is always 0xff, no entry equals 0, which lets readImage use 0 as
     * its transparent marker.
     */
    public static int[] readColorTable(InputStream is, int ncolors) throws IOException {
        int[] colorTable = new int[ncolors];
        for (int i = 0; i < ncolors; i++) {
            int r = 0xff << 24 | (is.read() & 0xff) << 16;
            int g = (is.read() & 0xff) << 8;
            int b = is.read() & 0xff;
            colorTable[i] = r | g | b;
        }
        return colorTable;
    }

    /**
     * Reads one introducer byte per loop iteration. The trailer 0x3b, end of stream (-1) and any
     * unknown byte all fall into the default branch and end decoding.
     */
    public static AnimationDrawable readContents(Resources resources, InputStream is, GlobalArgs globalArgs) throws IOException {
        AnimationDrawable drawable = new AnimationDrawable();
        boolean done = false;
        LocalArgs localArgs = new LocalArgs();
        // The running canvas that each frame is drawn over; it starts fully transparent and stores
        // colors at 4 bits per channel.
        Bitmap lastBitmap = Bitmap.createBitmap(globalArgs.size[0], globalArgs.size[1], Bitmap.Config.ARGB_4444);
        while (!done) {
            int code = is.read();
            switch (code) {
                case 0:
                    break; // skip
                case 0x21: // extension
                    code = is.read();
                    switch (code) {
                        case 0xf9: // graphics control extension
                            readGraphicControlExt(is, localArgs);
                            break;
                        case 0xff: // application extension
                        case 0xfe: // comment extension
                        case 0x01: // plain text extension
                        default: // uninteresting extension
                            skipBlock(is);
                            break;
                    }
                    break;
                case 0x2c: // image separator
                    readImage(resources, is, globalArgs, localArgs, lastBitmap, drawable);
                    // readPX stops once it has enough pixels, so this consumes any leftover data
                    // sub-blocks up to the zero terminator.
                    skipBlock(is);
                    break;
                default: // terminator
                    done = true;
                    break;
            }
        }
        return drawable;
    }

    /**
     * Skips the block size byte, reads the packed byte, delay and transparent index, then skips
     * the block terminator. A packed byte of 0x09 gives dispose 2 and transparency true, and a
     * delay of 10 hundredths becomes 100 ms.
     */
    public static void readGraphicControlExt(InputStream is, LocalArgs localArgs) throws IOException {
        is.skip(1);
        int packed = is.read();
        localArgs.dispose = (packed & 0x1c) >> 2;
        localArgs.transparency = (packed & 1) != 0;
        localArgs.delay = readShort(is) * 10; // delay in milliseconds
        localArgs.transparentIndex = is.read();
        is.skip(1);
    }

    /**
     * Only the "GIF" prefix of the six signature and version bytes is checked; any other prefix
     * returns null, which readStream passes on.
     */
    public static GlobalArgs readHeader(InputStream is) throws IOException {
        String id = "";
        for (int i = 0; i < 6; i++) {
            id += (char) is.read();
        }
        if (!id.startsWith("GIF")) {
            return null;
        }

        GlobalArgs globalArgs = new GlobalArgs();

        // read logical screen descriptor
        globalArgs.size[0] = readShort(is);
        globalArgs.size[1] = readShort(is);
        // Rejects an empty or negative size and any width times height that overflows int, because
        // readImage allocates an int array of that many pixels.
        if (globalArgs.size[0] <= 0 || globalArgs.size[1] <= 0
                || (long) globalArgs.size[0] * globalArgs.size[1] > Integer.MAX_VALUE) {
            throw new IOException("invalid logical screen size");
        }

        int packed = is.read();
        boolean gctFlag = (packed & 0x80) != 0; // 1 : global color table flag
        // 2-4 : color resolution
        // 5 : gct sort flag
        int gctSize = 2 << (packed & 7); // 6-8 : gct size

        globalArgs.backgroundColorIndex = is.read();
        // Skips the pixel aspect ratio byte.
        is.skip(1);

        if (gctFlag) {
            globalArgs.colorTable = readColorTable(is, gctSize);
        }
        return globalArgs;
    }

    /**
     * Copies the canvas into bm and snapshots its pixels into tempPixel, so transparent pixels can
     * fall back to what the canvas already held. imageRight is used as the horizontal offset of
     * the frame on the canvas.
     */
    public static void readImage(Resources resources, InputStream is, GlobalArgs globalArgs, LocalArgs localArgs, Bitmap lastBitmap, AnimationDrawable drawable) throws IOException {
        int gifWidth = globalArgs.size[0];
        int gifHeight = globalArgs.size[1];

        Bitmap bm = Bitmap.createBitmap(lastBitmap);
        boolean lctFlag;
        boolean interlace;
        int[] tempPixel = new int[gifWidth * gifHeight];
        bm.getPixels(tempPixel, 0, gifWidth, 0, 0, gifWidth, gifHeight);

        // image position and size
        int imageRight = readShort(is);
        int imageTop = readShort(is);
        int imageWidth = readShort(is);
        int imageHeight = readShort(is);
        // Keeps every tempPixel index and the setPixels rectangle inside the canvas.
        if (imageRight < 0 || imageTop < 0 || imageWidth < 0 || imageHeight < 0
                || imageRight + imageWidth > gifWidth || imageTop + imageHeight > gifHeight) {
            throw new IOException("image descriptor outside logical screen");
        }

        // packed fields
        int packed = is.read();
        lctFlag = (packed & 0x80) != 0; // 1 : local color table flag
        interlace = (packed & 0x40) != 0; // 2 : interlace flag
        // 3 : sort flag
        // 4-5 : reserved
        int lctSize = 2 << (packed & 7); // 6-8 : local color table size

        int[] dest2;
        int[] act = null;
        if (lctFlag) {
            act = readColorTable(is, lctSize); // read table
        } else {
            if (globalArgs.colorTable == null) {
                throw new IOException("missing color table");
            }
            // A clone, so clearing the transparent slot below does not alter the global table for
            // later frames.
            act = globalArgs.colorTable.clone(); // make local table from global
            // table
        }
        // The transparent entry becomes 0, the same value that out-of-range indices map to below.
        if (localArgs.transparency && localArgs.transparentIndex >= 0 && localArgs.transparentIndex < act.length) {
            // set transparent color if specified
            act[localArgs.transparentIndex] = 0x00;
        }
        int npix = imageWidth * imageHeight;

        byte[] datas = readPX(is, npix);
        // decode pixels
        int[] pixels = new int[npix];
        int v = 0;
        int pass = 0;
        int inc = 8;
        int iline = 0;
        // For interlaced images, stream rows go to display rows in passes: every 8th row from 0,
        // every 8th from 4, every 4th from 2 and every 2nd from 1. With a height of 5 the order is
        // 0, 4, 2, 1, 3.
        for (int i = 0; i < imageHeight; i++) {
            int line;
            if (interlace) {
                while (iline >= imageHeight) {
                    pass++;
                    switch (pass) {
                        case 1:
                            iline = 4;
                            break;
                        case 2:
                            iline = 2;
                            inc = 4;
                            break;
                        case 3:
                            iline = 1;
                            inc = 2;
                            break;
                    }
                }
                line = iline;
                iline += inc;
            } else {
                line = i;
            }
            for (int j = 0; j < imageWidth; j++) {
                // datas is read in stream order by i, while the pixel is stored at its display
                // row, line.
                int pindex = datas[i * imageWidth + j] & 0xff;
                v = pindex < act.length ? act[pindex] : 0x00;
                // A 0 here means a transparent or unmapped index. The old canvas pixel is
                // substituted, so setPixels writes it back unchanged.
                if (v == 0x00) {
                    // transparent pixel keeps what the previous frame had there
                    v = tempPixel[(imageTop + line) * gifWidth + (imageRight + j)];
                }
                pixels[line * imageWidth + j] = v;
            }
        }
        try {
            bm.setPixels(pixels, 0, imageWidth, imageRight, imageTop, imageWidth, imageHeight);
        } catch (ArrayIndexOutOfBoundsException e) {
            L.error(bm, "e:%s|length:%s|width:%s|height:%s", e, npix, imageWidth, imageHeight);
        }
        // The frame is added before the canvas is updated, so disposal only changes the base of
        // the next frame.
        drawable.addFrame(new BitmapDrawable(resources, bm), localArgs.delay);
        // For dispose 2, the frame rectangle of the canvas is filled with the background color, or
        // 0 if that index is outside the table. For dispose 3, the canvas is left as it was before
        // this frame. Any other value copies the whole composed frame into the canvas.
        switch (localArgs.dispose) {
            case 2:
                dest2 = new int[npix];
                int background = globalArgs.backgroundColorIndex >= 0 && globalArgs.backgroundColorIndex < act.length
                        ? act[globalArgs.backgroundColorIndex] : 0x00;
                for (int j = 0; j < npix; j++) {
                    dest2[j] = background;
                }

                try {
                    lastBitmap.setPixels(dest2, 0, imageWidth, imageRight, imageTop, imageWidth, imageHeight);
                } catch (ArrayIndexOutOfBoundsException e) {
                    L.error(bm, "e:%s|length:%s|width:%s|height:%s", e, npix, imageWidth, imageHeight);
                }
                break;
            case 3:
                break;
            default:
                bm.getPixels(tempPixel, 0, gifWidth, 0, 0, gifWidth, gifHeight);
                lastBitmap.setPixels(tempPixel, 0, gifWidth, 0, 0, gifWidth, gifHeight);
        }
    }

    /**
     * LZW decoder that returns npix color indices. Codes are read least-significant bit first from
     * sub-blocks into datum, each code's string is unwound in reverse onto pixelStack, and one
     * pixel is popped per outer iteration. For example, data_size 2 gives clear 4, end of
     * information 5, first free code 6 and starting code width 3.
     */
    public static byte[] readPX(InputStream is, int npix) throws IOException {
        byte pi[] = new byte[npix];
        short prefix[] = new short[MaxStackSize];
        byte suffix[] = new byte[MaxStackSize];
        byte pixelStack[] = new byte[MaxStackSize + 1];
        int data_size = is.read();
        // Values of 12 or more are rejected so that clear + 2 fits in the 4096-entry tables.
        if (data_size < 0 || data_size >= 12) {
            throw new IOException("invalid LZW code size");
        }
        int clear = 1 << data_size;
        int end_of_information = clear + 1;
        int available = clear + 2;
        int old_code = -1;
        int code_size = data_size + 1;
        int code_mask = (1 << code_size) - 1;
        for (int code = 0; code < clear; code++) {
            prefix[code] = 0;
            suffix[code] = (byte) code;
        }
        int datum = 0;
        int bits = 0;
        int count = 0;
        int first = 0;
        int top = 0;
        int pi_index = 0;
        int bi = 0;
        byte block[] = new byte[1];
        while (pi_index < npix) {
            if (top == 0) {
                // Adds input one byte at a time until at least code_size bits are buffered.
                if (bits < code_size) {
                    if (count == 0) {
                        block = readBlock(is);
                        count = block.length;
                        // The data ended; the remaining pixels are zeroed after the loop.
                        if (count <= 0) {
                            break;
                        }
                        bi = 0;
                    }
                    datum += (block[bi] & 0xff) << bits;
                    bits += 8;
                    bi++;
                    count--;
                    continue;
                }
                int code = datum & code_mask;
                datum >>= code_size;
                bits -= code_size;
                // A code above available is not defined yet, so decoding stops.
                if (code > available || code == end_of_information) {
                    break;
                }
                if (code == clear) {
                    code_size = data_size + 1;
                    code_mask = (1 << code_size) - 1;
                    available = clear + 2;
                    old_code = -1;
                    continue;
                }
                // The first code after a clear is a single pixel and is output directly.
                if (old_code == -1) {
                    pixelStack[top] = suffix[code];
                    top++;
                    first = code;
                    old_code = first;
                    continue;
                }
                int in_code = code;
                // A code that equals the next free slot stands for the previous string plus that
                // string's first pixel.
                if (code == available) {
                    pixelStack[top] = (byte) first;
                    top++;
                    code = old_code;
                }
                // Walks the prefix chain, pushing suffixes until it reaches a code no greater than
                // clear, whose suffix is the string's first pixel.
                while (code > clear) {
                    pixelStack[top] = suffix[code];
                    top++;
                    code = prefix[code];
                }
                first = suffix[code] & 0xff;
                // A full table stops decoding, and the remaining pixels are zeroed.
                if (available >= MaxStackSize) {
                    break;
                }
                pixelStack[top] = (byte) first;
                top++;
                prefix[available] = (short) old_code;
                suffix[available] = (byte) first;
                available++;
                // When available reaches a power of two, the code width grows by one bit, up to
                // 12. With code_size 3 and available 8, the width becomes 4 and the mask 15.
                if ((available & code_mask) == 0 && available < MaxStackSize) {
                    code_size++;
                    code_mask += available;
                }
                old_code = in_code;
            }
            // Pop a pixel off the pixel stack.
            top--;
            pi[pi_index++] = pixelStack[top];
        }
        // Pixels that were never decoded become index 0.
        while (pi_index < npix) {
            pi[pi_index++] = 0; // clear missing pixels
        }
        return pi;
    }

    /**
     * Little-endian 16-bit value: bytes 0x40 0x01 give 320. End of stream on the second byte gives
     * a negative result, which the callers' bounds checks reject.
     */
    public static int readShort(InputStream is) throws IOException {
        int b1 = is.read();
        return (is.read() << 8) | b1;
    }

    /**
     * Returns null for a null stream, a non-GIF signature or any IOException. The stream is not
     * closed here.
     */
    public static AnimationDrawable readStream(Resources resources, InputStream is) {
        if (is == null) {
            return null;
        }
        try {
            GlobalArgs globalArgs = readHeader(is);
            if (globalArgs == null) {
                return null;
            } else {
                return readContents(resources, is, globalArgs);
            }
        } catch (IOException e) {
            L.error(is, e);
            return null;
        }
    }

    /**
     * Reads sub-blocks until a zero-length block or end of stream.
     */
    public static void skipBlock(InputStream is) throws IOException {
        byte block[];
        do {
            block = readBlock(is);
        } while (block.length != 0);
    }
}
