package app.core;

import java.io.IOException;
import java.io.OutputStream;

/**
 * GIF LZW encoder. Codes are packed LSB-first into data sub-blocks of at most 254 bytes, each
 * preceded by its length byte.
 */
public class LzwEncoder {
    private static final int EOF = -1;

    public int imageWidth;
    public int imageHeight;
    public int initCodeSize;
    public int remaining;
    public int curMaxCode;

    // gif image data
    public byte[] pixels;
    public int inputPos;

    // initial code size in bits, restored after each table clear
    public int initBits;

    // The code table is an open addressing double hash on the prefix code /
    // next character combination. Once the table is full it is cleared and
    // a CLEAR code is written for the decoder.
    public boolean clearFlag = false;

    public int bitCount;
    public int curAccum;

    public int[] bitMasks = { 0x0000, 0x0001, 0x0003,
            0x0007,
            0x000F,
            0x001F,
            0x003F,
            0x007F,
            0x00FF,
            0x01FF,
            0x03FF,
            0x07FF,
            0x0FFF,
            0x1FFF,
            0x3FFF,
            0x7FFF,
            0xFFFF };

    public int maxBits = 12;
    public int maxMaxCode = 4096;
    public int[] hashKeys = new int[5003];
    public int[] codeTable = new int[5003];
    public int clearCode, endCode, hashSize = 5003, freeEnt = 0;
    public int byteCount;
    public byte[] accumBuffer = new byte[256];

    public LzwEncoder(int width, int height,
               byte[] pixels, int colorDepth) {
        this.imageWidth = width;
        this.imageHeight = height;
        this.pixels = pixels;
        // GIF requires a minimum code size of at least 2, even for 1-bit images.
        this.initCodeSize = Math.max(2, colorDepth);
    }

    // Add a character to the end of the current packet, and if it is 254
    // characters, flush the packet to the stream.
    public void addCharacter(byte b, OutputStream outs)
            throws IOException {
        accumBuffer[byteCount++] = b;
        if (byteCount >= 254) {
            flushChars(outs);
        }
    }

    // Clear out the hash table block
    public void clearBlock(OutputStream outs) throws IOException {
        clearHash(hashSize);
        freeEnt = clearCode + 2;
        clearFlag = true;

        output(clearCode, outs);
    }

    // Reset the code table
    public void clearHash(int hsize) {
        for (int i = 0; i < hsize; ++i) {
            hashKeys[i] = -1;
        }
    }

    // Return the next pixel from the image
    public final int nextPixel() {
        // remaining starts at width*height, so exactly that many bytes of pixels are read.
        if (remaining == 0) {
            return EOF;
        }
        --remaining;
        return pixels[inputPos++] & 0xff;
    }

    public final int maxCode(int nBits) {
        return (1 << nBits) - 1;
    }

    // output "code" to the stream, and take care of nBits alignment
    public int nBits;

    public void output(int code, OutputStream outs) throws IOException {
        // Only the bitCount low bits that are still pending are kept before the new code is ORed
        // in above them.
        curAccum &= bitMasks[bitCount];
        if (bitCount > 0) {
            curAccum |= (code << bitCount);
        } else {
            curAccum = code;
        }
        bitCount += nBits;
        while (bitCount >= 8) {
            addCharacter((byte) (curAccum & 0xff), outs);
            curAccum >>= 8;
            bitCount -= 8;
        }
        // grow the code size, or reset it after a clear
        if (freeEnt > curMaxCode || clearFlag) {
            if (clearFlag) {
                curMaxCode = maxCode(nBits = initBits);
                clearFlag = false;
            } else {
                nBits += 1;
                curMaxCode = (nBits == maxBits) ? maxMaxCode : maxCode(nBits);
            }
        }
        // The end code flushes any partial byte and the pending packet.
        if (code == endCode) {
            for (; bitCount > 0; bitCount -= 8) {
                addCharacter((byte) (curAccum & 0xff), outs);
                curAccum >>= 8;
            }
            flushChars(outs);
        }
    }

    // Flush the packet to the stream, and reset the byte count
    public void flushChars(OutputStream outs) throws IOException {
        if (byteCount > 0) {
            outs.write(byteCount);
            outs.write(accumBuffer, 0, byteCount);
            byteCount = 0;
        }
    }

    public void encode(OutputStream os) throws IOException {
        os.write(initCodeSize); // write "initial code size" byte

        // For example, 10x10 pixels give remaining = 100.
        remaining = imageWidth * imageHeight; // reset navigation variables
        inputPos = 0;
        compress(initCodeSize + 1, os); // compress and write the pixel data

        os.write(0); // write block terminator
    }

    // Compress the pixel data starting with the given code size
    public void compress(int initBits, OutputStream outs) throws IOException {
        this.initBits = initBits;

        clearFlag = false;
        nBits = this.initBits;
        curMaxCode = maxCode(nBits);

        // For example, initCodeSize 8 gives initBits 9, clear code 256, end code 257, and the
        // first free code 258.
        clearCode = 1 << (initBits - 1);
        endCode = clearCode + 1;
        freeEnt = clearCode + 2;

        byteCount = 0; // clear packet

        int fcode;

        int c = nextPixel();
        int ent = c;

        int hshift = 0;
        // For hashSize 5003 the loop runs 4 times (5003, 10006, 20012, 40024), so hshift is 4.
        // Then i = (c<<4)^ent stays below 4096, inside the table.
        for (fcode = hashSize; fcode < 65536; fcode *= 2) {
            ++hshift;
        }
        hshift = 8 - hshift; // set hash code range bound

        clearHash(hashSize); // clear hash table

        output(clearCode, outs);

        outer_loop:
        while ((c = nextPixel()) != EOF) {
            // ent is below 4096, so c<<12 plus ent gives a unique key for each prefix and
            // character pair.
            fcode = (c << maxBits) + ent;
            // find hash code
            int i = (c << hshift) ^ ent;

            if (hashKeys[i] == fcode) {
                ent = codeTable[i];
                continue;
            } else if (hashKeys[i] >= 0) {
                // On a collision, probing steps back by hashSize - i, wrapping around, until a
                // match or an empty slot (-1) is found.
                int disp = hashSize - i; // secondary hash
                if (i == 0) {
                    disp = 1;
                }
                do {
                    if ((i -= disp) < 0) {
                        i += hashSize;
                    }
                    if (hashKeys[i] == fcode) {
                        ent = codeTable[i];
                        continue outer_loop;
                    }
                } while (hashKeys[i] >= 0);
            }
            output(ent, outs);
            ent = c;
            // Once all 4096 codes are used, the table is cleared and a clear code is emitted
            // instead of adding an entry.
            if (freeEnt < maxMaxCode) {
                codeTable[i] = freeEnt++; // code -> hashtable
                hashKeys[i] = fcode;
            } else {
                clearBlock(outs);
            }
        }
        // Put out the final code.
        output(ent, outs);
        output(endCode, outs);
    }
}
