package app.core;

import com.duowan.HUYA.BadgeItemRsp;

/**
 * 当前直播间的粉丝徽章信息已更新（请求失败时为 null）
 */
public class BadgeItemRspEvent {
    public final BadgeItemRsp rsp;

    public BadgeItemRspEvent(BadgeItemRsp rsp) {
        this.rsp = rsp;
    }
}
