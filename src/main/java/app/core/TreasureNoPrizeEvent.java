package app.core;

/**
 * 藏宝图抽奖没有奖品或请求失败；countDownMillis 同 {@link TreasurePrizeEvent}
 */
public class TreasureNoPrizeEvent {
    public final long countDownMillis;

    public TreasureNoPrizeEvent(long countDownMillis) {
        this.countDownMillis = countDownMillis;
    }
}
