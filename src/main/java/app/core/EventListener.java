package app.core;

/**
 * Callers report status through integer codes and events through a type string.
 */
public interface EventListener {

    /**
     * 状态回调
     * @param status
     */
    void onStatus(int status);

    /**
     * 事件回调
     * @param type
     * @param massage
     */
    void onEvent(String type , String massage);
}
