package com.dallevex.banner.callback;

import app.core.StreamInfo2;

/**
 * Events for the room's banners.
 */
public interface BannerCallback {

    /**
     * A gift word broadcast to show as a banner: info.duration is the seated user's uid,
     * info.width/height the gift type and count, info.timestamp the sender.
     */
    class GiftWordBannerEvent {
        public final StreamInfo2 info;

        public GiftWordBannerEvent(StreamInfo2 info) {
            this.info = info;
        }
    }
}
