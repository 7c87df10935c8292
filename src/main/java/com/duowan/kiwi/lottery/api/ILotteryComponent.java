/*
 * Gives access to the lottery data module and to the lottery UI factory.
 */
package com.duowan.kiwi.lottery.api;

public interface ILotteryComponent {

    ILotteryModule getModule();

    ILotteryUI getUI();

}
