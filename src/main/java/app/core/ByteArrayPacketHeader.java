/*
 * Wraps a private copy of a byte buffer and reads header fields at fixed offsets: a six-byte UTF-8
 * tag at 0, little-endian ints for height at 6, width at 12 and format at 16, a key-frame flag in
 * byte 11, and rotation at 20.
 */
package app.core;

import java.io.UnsupportedEncodingException;

public class ByteArrayPacketHeader implements FrameSource {
    public byte[] data;
    public ByteArrayPacketHeader(byte[] h264RawData) {
        data = new byte[h264RawData.length];
        System.arraycopy(h264RawData,0,data,0,data.length);
    }

    @Override
    public String getTag() {
        try {
            return new String(new byte[]{data[0],data[1],data[2],data[3],data[4],data[5]},"UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }
        return "";
    }

    @Override
    public int getWidth() {
        int width = NativeLibUtils.readIntLE(data, 12);
        return width;
    }

    @Override
    public int getHeight() {
        int height = NativeLibUtils.readIntLE(data, 6);
        return height;
    }

    @Override
    public boolean isKeyFrame() {
        return data[11]==1;
    }

    @Override
    public int getFormat() {
        int format = NativeLibUtils.readIntLE(data, 16);
        return format;
    }

    @Override
    public int getRotation() {
        // Only a buffer of exactly 24 bytes carries rotation; any other length reports 0.
        if (data.length!=24){
            return 0;
        }
        int rotation = NativeLibUtils.readIntLE(data, 20);
        return rotation;
    }

    @Override
    public byte[] getPixelData() {
        // Returns the internal array itself, so edits by the caller change the header.
        return data;
    }

    @Override
    public void setTag(String tag) {
        try {
            byte[] tmp = tag.getBytes("UTF-8");
            // A tag shorter than six UTF-8 bytes makes the copy throw; the exception is swallowed
            // and data stays as it was.
            System.arraycopy(tmp,0,data,0,6);
        } catch (Exception e) {
        }
    }


}
