/*
 * Wraps a static nested event whose only state is a public, mutable long vid.
 */
package com.duowan.kiwi.immersiveplayer.api.event;

public class ImmerseVideoEvent {

    public static class VideoPlayCompleted {
        public VideoPlayCompleted(long vid) {
            this.vid = vid;
        }

        public long vid;
    }
}
