package com.dallevex.hyrender.api;

/**
 * The video format a hard decoder is set up for: mime type and picture size.
 */
public class HYMVideoHeader {
    public String mDescription;
    public String mMime;
    public int mWidth;
    public int mHeight;

    public static HYMVideoHeader create(String description, String mime) {
        HYMVideoHeader header = new HYMVideoHeader();
        header.mDescription = description;
        header.mMime = mime;
        return header;
    }

    public void changeMime(String mime) {
        mMime = mime;
    }

    public void changeVideoSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public String toString() {
        return "HYMVideoHeader{mime:" + mMime + " w:" + mWidth + " h:" + mHeight + '}' + (mDescription != null ? mDescription : "");
    }
}
