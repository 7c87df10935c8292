package com.duowan.kiwi.common.event;

/**
 * Events that web pages raise through their JS bridges, sent with ArkUtils.
 */
public class Event_Web {

    /**
     * A page asked to subscribe or unsubscribe an anchor: the anchor's uid and whether it succeeded.
     */
    public static class SubscribeResult {
        public final long pid;
        public final boolean success;

        public SubscribeResult(long pid, boolean success) {
            this.pid = pid;
            this.success = success;
        }
    }

    /**
     * A web page quit: source tells which flow opened it (e.g. "captcha", "thirdLogin"), data is
     * what the page handed back.
     */
    public static class WebQuitEvent2 {
        private final String source;
        private final Object data;

        public WebQuitEvent2(String source, Object data) {
            this.source = source;
            this.data = data;
        }

        public String getSource() {
            return source;
        }

        public Object getData() {
            return data;
        }
    }

    /**
     * A mini app asked to send a gift: receiverUid is -1 when none was given.
     */
    public static class SendGiftFromMiniApp {
        public final long receiverUid;
        public final int propId;
        public final int propCount;
        public final String sendFrom;

        public SendGiftFromMiniApp(long receiverUid, int propId, int propCount, String sendFrom) {
            this.receiverUid = receiverUid;
            this.propId = propId;
            this.propCount = propCount;
            this.sendFrom = sendFrom;
        }
    }
    /**
     * A web page asked for the gift panel, on tabName and with propId selected when given.
     */
    public static class JsSdkGiftPanelEvent {
        public String tabName;
        public int propId;

        public JsSdkGiftPanelEvent() {
        }

        public JsSdkGiftPanelEvent(String tabName, int propId) {
            this.tabName = tabName;
            this.propId = propId;
        }
    }

    /**
     * A web page asked to paint the screen's safe area (the band of a notched screen) in color,
     * or to stop.
     */
    public static class SafeAreaEvent {
        public final boolean enabled;
        public final String color;

        public SafeAreaEvent(boolean enabled, String color) {
            this.enabled = enabled;
            this.color = color;
        }
    }

    /**
     * A page embedded in the live room finished loading and asks to be shown.
     */
    public static class WebShownEvent {
    }

    /**
     * A page replaced its url: the web pages showing oldUrl load newUrl instead.
     */
    public static class UrlUpdateEvent {
        public final String oldUrl;
        public final String newUrl;

        public UrlUpdateEvent(String oldUrl, String newUrl) {
            this.oldUrl = oldUrl;
            this.newUrl = newUrl;
        }
    }

    /**
     * A JS SDK page asked to send a gift: presenterUid is 0 when none was given.
     */
    public static class SendPropsFromJsSdk {
        public final long presenterUid;
        public final int propId;
        public final int propCount;

        public SendPropsFromJsSdk(long presenterUid, int propId, int propCount) {
            this.presenterUid = presenterUid;
            this.propId = propId;
            this.propCount = propCount;
        }
    }

    /**
     * A React Native page asked to send a gift: receiverUid is -1 when none was given.
     */
    /**
     * A web page asked, through the JS SDK, to send a gift; a receiver of 0 means none was given.
     */
    public static class JsSdkSendGiftEvent {
        public final int propId;
        public final int propCount;
        public final long receiverUid;

        public JsSdkSendGiftEvent(int propId, int propCount, long receiverUid) {
            this.propId = propId;
            this.propCount = propCount;
            this.receiverUid = receiverUid;
        }
    }

    public static class SendPropsFromReact {
        public final long receiverUid;
        public final int propId;
        public final int propCount;

        public SendPropsFromReact(long receiverUid, int propId, int propCount) {
            this.receiverUid = receiverUid;
            this.propId = propId;
            this.propCount = propCount;
        }
    }

    /**
     * A verification web page closed.
     */
    public static class VerifyQuit {
    }

    /**
     * A React Native page asked to show (true) or hide (false) the fast-gift tips.
     */
    public static class SetFastGiftTipsVisible {
        public final boolean visible;

        public SetFastGiftTipsVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
