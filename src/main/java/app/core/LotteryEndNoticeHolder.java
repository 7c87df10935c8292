/*
 * Holds one LotteryEndNotice reference in a public field set by the constructor.
 */
package app.core;

import com.duowan.HUYA.LotteryEndNotice;

/**
 * 包含LotteryEndNotice的包装类
 */
public class LotteryEndNoticeHolder {
    public LotteryEndNotice notice;

    public LotteryEndNoticeHolder(LotteryEndNotice notice) {
        this.notice = notice;
    }
}
