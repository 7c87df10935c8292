package app.core;

/**
 * 藏宝图倒计时结束，宝藏可以领取
 */
public class TreasureCountEndEvent {
}
