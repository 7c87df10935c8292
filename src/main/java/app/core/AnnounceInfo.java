package app.core;

import com.duowan.HUYA.PresenterChannelInfo;

/**
 * 抽奖公告: who won and what, with the winner's channel when it is another sub channel than the one
 * being watched (null otherwise).
 */
public class AnnounceInfo {
    public final String name;
    public final String desc;
    public final PresenterChannelInfo channelInfo;

    public AnnounceInfo(String name, String desc, PresenterChannelInfo channelInfo) {
        this.name = name;
        this.desc = desc;
        this.channelInfo = channelInfo;
    }
}
