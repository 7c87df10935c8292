package app.core;

import com.duowan.kiwi.treasuremap.api.module.ITreasureMapModule;

/**
 * 藏宝图抽中奖品；countDownMillis 为抽奖后宝藏队列剩余的数量，不大于 0 表示没有下一个宝藏
 */
public class TreasurePrizeEvent {
    public final ITreasureMapModule.TreasureMapPrize prize;
    public final long countDownMillis;

    public TreasurePrizeEvent(ITreasureMapModule.TreasureMapPrize prize, long countDownMillis) {
        this.prize = prize;
        this.countDownMillis = countDownMillis;
    }
}
