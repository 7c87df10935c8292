package com.duowan.kiwi.common.event;

/**
 * Events that open or close the web page shown over the live room.
 */
public interface IWebPageEvents {

    /**
     * Opens url in the live room's web fragment, with the title, close and reload buttons as
     * asked; forceWebFragment opens it there even when the spring board could start it.
     */
    class OpenWebPageEvent {
        public String url;
        public boolean showTitle;
        public String title;
        public boolean showCloseBtn;
        public boolean showReloadBtn;
        public String bgColor;
        public boolean landscape;
        public boolean dynamicPortrait;
        public boolean forceWebFragment;
        public String webId;

        public OpenWebPageEvent(String url, boolean showTitle, String title, boolean showCloseBtn) {
            this.url = url;
            this.showTitle = showTitle;
            this.title = title;
            this.showCloseBtn = showCloseBtn;
        }

        public OpenWebPageEvent(String url, boolean showTitle, String title, boolean showCloseBtn, boolean showReloadBtn, boolean forceWebFragment, String webId) {
            this(url, showTitle, title, showCloseBtn);
            this.showReloadBtn = showReloadBtn;
            this.forceWebFragment = forceWebFragment;
            this.webId = webId;
        }
    }

    /**
     * Hides the live room's web fragment.
     */
    class CloseWebPageEvent {
    }

    /**
     * Shows webUrl over the live room at ratio of the screen (or full screen); with showDialog
     * the room says it cannot open it instead of jumping to it.
     */
    class ShowWebFragmentEvent {
        public final String webUrl;
        public final float ratio;
        public final boolean fullScreen;
        public final boolean showDialog;

        public ShowWebFragmentEvent(String webUrl, float ratio, boolean fullScreen, boolean showDialog) {
            this.webUrl = webUrl;
            this.ratio = ratio;
            this.fullScreen = fullScreen;
            this.showDialog = showDialog;
        }
    }

    /**
     * Opens url in a half-screen web page over the live room, heightRatio of the screen high.
     */
    class OpenHalfScreenWeb {
        public final String url;
        public final boolean landscape;
        public final String heightRatio;
        public final boolean cancelable;
        public final boolean showTitle;
        public final boolean transparentBackground;

        public OpenHalfScreenWeb(String url, boolean landscape, String heightRatio, boolean cancelable, boolean showTitle, boolean transparentBackground) {
            this.url = url;
            this.landscape = landscape;
            this.heightRatio = heightRatio;
            this.cancelable = cancelable;
            this.showTitle = showTitle;
            this.transparentBackground = transparentBackground;
        }
    }
}
