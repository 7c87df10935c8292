/*
 * A raw pixel buffer with its width, height and an int pixel format code; nothing here checks the
 * buffer length against them.
 */
package com.dallevex.ai.model;

public class HYImage {

    public byte[] imageData;

    public int width;
    public int height;

    public int pixelFormat;
}
