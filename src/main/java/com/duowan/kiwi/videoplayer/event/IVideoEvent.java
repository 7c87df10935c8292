/*
 * Declares two plain event holders: VideoModeChangeEvent keeps an int value, while EmptyEvent
 * ignores its constructor argument.
 */
package com.duowan.kiwi.videoplayer.event;

public interface IVideoEvent {

    class VideoModeChangeEvent {

        public final int value;
        public VideoModeChangeEvent(int value) {
            this.value = value;
        }
    }

    class EmptyEvent {
        public EmptyEvent(int notify) {

        }
    }
}
