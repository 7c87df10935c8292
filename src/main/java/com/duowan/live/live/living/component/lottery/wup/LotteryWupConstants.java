/*
 * Declares an empty interface here; it currently holds no constants.
 */
package com.duowan.live.live.living.component.lottery.wup;

public interface LotteryWupConstants {
}
