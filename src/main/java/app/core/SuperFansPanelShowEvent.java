package app.core;

/**
 * 超级粉丝面板显示(true)/隐藏(false)
 */
public class SuperFansPanelShowEvent {
    public final boolean show;

    public SuperFansPanelShowEvent(boolean show) {
        this.show = show;
    }
}
