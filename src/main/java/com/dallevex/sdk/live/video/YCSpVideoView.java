package com.dallevex.sdk.live.video;

public class YCSpVideoView {

    /**
     * How a preview turns its picture: Normal never rotates, Force always does, Auto does when the
     * picture and the surface differ in orientation.
     */
    public enum OrientationType {
        Normal, Force, Auto
    }
}
