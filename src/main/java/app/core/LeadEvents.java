package app.core;

/**
 * 小程序发言引导弹窗确认后发出的弹幕事件。
 */
public class LeadEvents {
    public static class BarrageOnEvent {
    }

    public static class BarrageOffEvent {
    }

    public static class BarrageRefreshEvent {
    }

    public static class BarrageHideEvent {
    }

    public static class BarrageInitEvent {
    }
}
