/*
 * Event payload classes passed between web components. KiwiWeb.openUrl takes OpenUrlEvent, ignores
 * it when the url is null or empty, and passes url and isNewWindow to its jump listener.
 */
package com.duowan.live.common.webview.jssdk;

public interface WebEvents {

    /**
     * Fields are final and set only by the constructor; toString shows source and data.
     */
    class QuitEvent {
        final public Object sender;
        final public String source;
        public final Object data;

        public QuitEvent(Object sender, String source, Object data) {
            this.sender = sender;
            this.source = source;
            this.data = data;
        }

        public String getSource() {
            return source;
        }

        @Override public String toString() {
            return "OnQuit{" +
                    "source='" + source + '\'' +
                    ", data='" + data + '\'' +
                    '}';
        }
    }

    /**
     * isNewWindow goes to the jump listener with the url.
     */
    class OpenUrlEvent {
        public boolean isNewWindow;
        public String url;

        public OpenUrlEvent(String url, boolean isNewWindow) {
            this.url = url;
            this.isNewWindow = isNewWindow;
        }
    }

    /**
     * Carries no data; only its type matters.
     */
    class EmptyEvent {

    }

    /**
     * Every field is public and set by the constructor, so receivers read and may change them
     * directly.
     */
    class ShareEvent2 {
        public ShareEvent2(String title, String url, String imageUrl, String content, String channel, boolean isShowQrCode) {
            this.title = title;
            this.url = url;
            this.imageUrl = imageUrl;
            this.content = content;
            this.channel = channel;
            this.isShowQrCode = isShowQrCode;
        }

        /**
         * 标题
         */
        public String title;

        /**
         * 分享地址
         */
        public String url;

        /**
         * 图片url
         */
        public String imageUrl;

        /**
         * 分享文案
         */
        public String content;

        /**
         * 渠道
         */
        public String channel;

        /**
         * 显示二维码
         */
        public boolean isShowQrCode;
    }
}
