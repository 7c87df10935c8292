package app.core;

/**
 * 需要展示弹窗（类型 3）时由登录消息查询发出
 */
public class ShowPopupEvent {
    public final boolean show;

    public ShowPopupEvent(boolean show) {
        this.show = show;
    }
}
