package com.duowan.live.beauty.event;

import com.duowan.live.beauty.data.BeautyStyleInfo;

public interface BeautyStyleEvent {

    /**
     * Marker events carry no data; receivers must read current state elsewhere.
     */
    class StyleSelectEvent {
    }

    class StyleClearEvent {
    }

    /**
     * Carries a reference to the live style object, so later edits to it are visible to receivers.
     */
    class StyleInfoEvent {

        public final BeautyStyleInfo styleInfo;

        public StyleInfoEvent(BeautyStyleInfo styleInfo) {
            this.styleInfo = styleInfo;
        }
    }

    class StyleUpdateEvent {
    }

    /** Sent after StyleUpdateEvent once a custom-style update (and its stream refresh) is done. */
    class StyleUpdateEnd {
    }
}
