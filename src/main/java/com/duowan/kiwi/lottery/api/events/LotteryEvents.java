/*
 * Groups the lottery event types: opening the lottery screen, the start of a lottery, and a toast
 * event that wraps a Toast payload.
 */
package com.duowan.kiwi.lottery.api.events;

import com.duowan.HUYA.Toast;

/**
 * Lottery Model Events.
 * 抽奖相关的消息事件类
 */
public class LotteryEvents {

    /**
     * 打开抽奖界面
     */
    public static class LotteryClick {
        public LotteryClick() {
        }
    }

    /**
     * 抽奖开始
     */
    public static class LotteryBegin {

    }

    /**
     * 弹幕的Toast
     */
    public static class LotteryToastEvent {
        /**
         * Public and not final, so receivers can read or replace the payload directly.
         */
        public Toast mRsp;

        public LotteryToastEvent(Toast rsp) {
            mRsp = rsp;
        }
    }

}
