/*
 * Holds the user-setting keys and values for message reception and unread-count notices, plus the
 * operations that read and change them. Results come through IImModel.MsgCallBack. The exception
 * is getUnSubscriberSetting with no arguments, which returns its data directly.
 */
package com.hy.component.im.api;

import com.duowan.HUYA.SettingSetupRsp;
import com.hy.component.im.data.MsgSubscriberSettingData;

public interface IImSettingModule {

    /**
     * The string values "1" and "2" correspond to INTERGE_IM_SETTING_ALL and
     * INTERGE_IM_SETTING_SUB_TO. The value "off" is shared with IM_NUM_NOTICE_OFF.
     */
    String IM_SETTING_OFF = "off"; // 不接收消息
    String IM_SETTING_ALL = "1"; // 全员接收消息
    String IM_SETTING_SUB_TO = "2"; // 仅接收订阅消息

    int INTERGE_IM_SETTING_ALL = 1; // 全员接收消息
    int INTERGE_IM_SETTING_SUB_TO = 2; // 仅接收订阅消息

    String IM_SETTING_ON = "on"; // 接收消息
    String IM_NUM_NOTICE_OFF = "off"; // 数字通知关闭
    String IM_NUM_NOTICE_ON = "on"; // 数字通知开启
    /**
     * These follow the same 0-on, 1-off scheme as MsgSession.notifySwitch.
     */
    int IM_NOTIFY_ACTIVE = 0; //通知开启
    int IM_NOTIFY_INACTIVE = 1; //通知未开启

    /**
     * These are the setting keys, paired with the on/off and "1"/"2" values above.
     */
    String USER_SETTING_MSG_CENTER_PUSH = "msgcenter_push";
    String USER_SETTING_MSG_CENTER_NUM_NOTICE = "msgcenter_num_notice"; // 未读消息数字通知
    String USER_SETTING_IM_RECEIVE_KEY = "msgcenter_recvmsg_set";

    /**
     * 获取是否接收消息设置
     *
     */
    void getUnSubscriberSetting(IImModel.MsgCallBack<MsgSubscriberSettingData> msgCallBack);

    /**
     * 获取是否接收消息设置
     * IM_SETTING_OFF
     * IM_SETTING_ALL
     * IM_SETTING_SUB_TO
     */
    MsgSubscriberSettingData getUnSubscriberSetting();

    /**
     * 设置是否接受非订阅消息
     */
    void setUnSubscriberReceive(boolean isReceiveUnSubscriber, IImModel.MsgCallBack<SettingSetupRsp> msgCallBack);

    /**
     * 设置接受非订阅消息的通知方式
     */
    void setUnSubscriberRemindType(boolean isRemind, IImModel.MsgCallBack<SettingSetupRsp> msgCallBack);

    /**
     * 获取接受非订阅消息的通知方式
     */
    void getIMReceiveSetting(IImModel.MsgCallBack<MsgSubscriberSettingData> msgCallBack);

}
