package app.core;

/**
 * 寻宝抽奖成功；presenterUid 不大于 0 时宝箱转为无宝箱状态，否则转为已领取状态
 */
public class DrawSuccessEvent {
    public final long presenterUid;

    public DrawSuccessEvent(long presenterUid) {
        this.presenterUid = presenterUid;
    }
}
