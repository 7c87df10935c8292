/*
 * Two bus payloads that carry a count. PopularityEvent comes from the attendee-count push and
 * feeds setPopularity, and ShareCountEvent feeds addShareCount on the view.
 */
package com.duowan.live.live.living.anchorinfo.event;

public interface AnchorInfoEvent {
    public static class PopularityEvent {
        public int popularity;
        public PopularityEvent(int popularity) {
            this.popularity = popularity;
        }
    }

    public static class ShareCountEvent {
        public int shareCount = 0;

        public ShareCountEvent(int shareCount){
            this.shareCount = shareCount;
        }
    }
}
