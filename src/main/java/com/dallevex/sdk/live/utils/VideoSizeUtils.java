package com.dallevex.sdk.live.utils;

public class VideoSizeUtils {

    /**
     * A video rectangle: its size and its offset inside the view.
     */
    public static class Size {
        public int width;
        public int height;
        public int x;
        public int y;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
