/*
 * Bundles a special-notice packet with its type so both travel as one value; the public fields are
 * final and set only by the constructor.
 */
package app.core;

import com.duowan.HUYA.ActivitySpecialNoticeBroadcastPacket;

/**
 * 活动特殊通知广播包及其类型的包装类
 */
public class SpecialNoticeWrapper {
    public final ActivitySpecialNoticeBroadcastPacket packet;
    public final int noticeType;

    public SpecialNoticeWrapper(final ActivitySpecialNoticeBroadcastPacket packet, final int noticeType){
        this.packet = packet;
        this.noticeType = noticeType;
    }
}
