package app.core;

/**
 * 打开表情包解锁面板: the emoticon package to unlock and the scene it is opened from.
 */
public class JokePayPanelEvent {
    public final long emotionData;
    public final int unlockExtra;

    public JokePayPanelEvent(long packageId, int sceneType) {
        this.emotionData = packageId;
        this.unlockExtra = sceneType;
    }
}
