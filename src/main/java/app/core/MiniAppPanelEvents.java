package app.core;

/**
 * 小程序面板事件。
 */
public class MiniAppPanelEvents {

    /**
     * Asks the panel of the mini app with this extUuid to close.
     */
    public static class Close {
        public final String extUuid;

        public Close(String extUuid) {
            this.extUuid = extUuid;
        }
    }
}
