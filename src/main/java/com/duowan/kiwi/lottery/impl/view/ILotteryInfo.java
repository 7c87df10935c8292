/*
 * Empty marker interface; it declares no members.
 */
package com.duowan.kiwi.lottery.impl.view;

public interface ILotteryInfo {
}
