/*
 * Groups small event payload classes for the live component feature: a selected component with its
 * source, an empty signal, a mic id and a text value.
 */
package com.duowan.live.live.living.component;

import com.dallevex.live.interact.game.api.bean.BaseComponentInfo;

public interface LiveComponentEvent {
    class ComponentInfoEvent {
        public BaseComponentInfo info;
        /**
         * Set to "Interact" when the one-argument constructor is used; the two-argument form
         * replaces it.
         */
        public String source = "Interact";

        public ComponentInfoEvent(BaseComponentInfo info) {
            this.info = info;
        }

        public ComponentInfoEvent(BaseComponentInfo info, String source) {
            this.info = info;
            this.source = source;
        }
    }

    class EmptyEvent {
    }

    class MicIdEvent {
        public long micId;

        public MicIdEvent(long micId, int index) {
            this.micId = micId;
        }
    }

    final class TextEvent {
        public String text;

        public TextEvent(String text) {
            this.text = text;
        }
    }
}
