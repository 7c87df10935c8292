package app.core;

/**
 * 抽奖礼物中奖: the user's own lottery gift result.
 */
public class LotterySubEvent {
    public final LotterySubInfo info;

    public LotterySubEvent(LotterySubInfo info) {
        this.info = info;
    }
}
