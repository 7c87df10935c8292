/*
 * Two simple event holders, one carrying share text and one carrying a share source, each in a
 * public mutable field set by its constructor.
 */
package com.duowan.kiwi.base.share.api2.events;

public interface IShareEvents {

    class ShareTextEvent {
        public String text;

        public ShareTextEvent(String shareText) {
            this.text = shareText;
        }
    }

    class ShareSourceEvent {
        public String source;

        public ShareSourceEvent(String shareSource) {
            this.source = shareSource;
        }
    }
}
