/*
 * Reads fields of a message-center settings response; each method dereferences the response, so a
 * null argument throws NullPointerException.
 */
package app.core;

import com.duowan.HUYA.MsgCenterSettingRsp;

/**
 * Desc:消息设置工具类
 */
public class MsgCenterSettingUtil {
    /** 是否接收消息 */
    public static boolean isMsgRecvEnabled(MsgCenterSettingRsp msgCenterSettingRsp) {
        // Only the exact string "1" enables receiving; null or any other value gives false.
        return "1".equals(msgCenterSettingRsp.sMsgRecvSet);
    }

    /** 获取消息通知等级 */
    public static String getNoticeLevel(MsgCenterSettingRsp msgCenterSettingRsp) {
        return msgCenterSettingRsp.sNoticeLevel;
    }

    /** 获取消息数通知设置 */
    public static String getMsgNumNotice(MsgCenterSettingRsp msgCenterSettingRsp) {
        return msgCenterSettingRsp.sMsgNumNotice;
    }
}
