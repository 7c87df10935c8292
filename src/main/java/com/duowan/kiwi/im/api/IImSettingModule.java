/*
 * Declares the keys and values for settings on messages from unfollowed users. It also declares
 * async setters, a snapshot getter, and bind and unbind methods that tie a view to
 * UnSubscribeSettingProperty. Each setter reports its server response through DataCallback.
 */
package com.duowan.kiwi.im.api;

import com.duowan.HUYA.SettingSetupRsp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.biz.util.callback.DataCallback;

public interface IImSettingModule {
    /**
     * Ordinals 0, 1 and 2 line up with INDEX_NOTICE_USER_ALL, _NOBLE and _NOBLE_ABOVE_DUKE, and
     * with level strings "1" to "3" as ordinal plus one; reordering the constants breaks that
     * match.
     */
    enum IMRemindUser {
        IM_NOTICE_ALL,
        IM_NOTICE_NOBLE,
        IM_NOTICE_NOBLE_ABOVE_DUKE,
    }

    /**
     * Ordinals line up with INDEX_NOTICE_NUM, INDEX_NOTICE_RED_POINT and INDEX_NOTICE_NOT, so
     * IM_RED_POINT_NOTICE has ordinal 1 and pairs with the value "no".
     */
    enum IMRemindType {
        IM_NUM_NOTICE,
        IM_RED_POINT_NOTICE,
        IM_NOT_NOTICE
    }

    // 设置key对应的设置选项 "value" "on" "off"
    String IM_SETTING_ON = "on";
    String IM_SETTING_OFF = "off";
    // 设置key对应的通知选项 "value" "1":全部消息 "2":仅关注的人
    String IM_SETTING_ALL = "1";
    String IM_SETTING_SUB_TO = "2";

    // 用户使用的key
    // msgcenter_push "on" 接收主播开播推送,"off" 不接收
    String USER_SETTING_MSG_CENTER_PUSH = "msgcenter_push";
    /**
     * Keys are plain strings, so a misspelled key still compiles; use these constants.
     */
    String USER_SETTING_IM_RECEIVE_KEY = "msgcenter_recvmsg_set";
    String USER_SETTING_MSG_CENTER_NUM_NOTICE = "msgcenter_num_notice";
    String USER_SETTING_MSG_CENTER_NOTICE_LEVEL = "msgcenter_notice_level";

    // USER_SETTING_MSG_CENTER_NUM_NOTICE "value" "on":首页数字角标，"no" 首页红点,"off" 刪除首页数字角标和红点
    String IM_NUM_NOTICE_ON = "on"; // 首页数字角标
    String IM_NUM_NOTICE_NO = "no";  //首页红点
    String IM_NUM_NOTICE_OFF = "off";

    int INDEX_NOTICE_NUM = 0;
    int INDEX_NOTICE_RED_POINT = 1;
    int INDEX_NOTICE_NOT = 2;

    String IM_NOTICE_LEVEL_ALL = "1";
    String IM_NOTICE_LEVEL_NOBLE = "2";
    String IM_NOTICE_LEVEL_NOBLE_ABOVE_DUKE = "3";

    int INDEX_NOTICE_USER_ALL = 0;
    int INDEX_NOTICE_USER_NOBLE = 1;
    int INDEX_NOTICE_USER_NOBLE_ABOVE_DUKE = 2;

    int IM_NOTIFY_ACTIVE = 0x00;
    int IM_NOTIFY_INACTIVE = 0x01;

    /**
     * @param callback 成功回调
     */
    void setUnSubscriberReceive(boolean receive, DataCallback<SettingSetupRsp> callback);

    /**
     * @param callback 成功回调
     *                 消息提醒方式 数字提醒，红点提醒 ，不提醒
     */
    void setUnSubscriberRemindType(IMRemindType type, DataCallback<SettingSetupRsp> callback);

    /**
     * @param callback 成功回调
     *                 消息提醒对象 全部消息，仅贵族消息，仅贵族以上消息
     */
    void setUnSubscriberRemindUser(IMRemindUser user, DataCallback<SettingSetupRsp> callback);

    /**
     * 解绑相关的属性
     */
    <V> void unBindUnSubscribeSettingProperty(V view);

    /**
     * 绑定相关的属性
     */
    <V> void bindUnSubscribeSettingProperty(V v, ViewBinder<V, UnSubscribeSettingProperty> binder);

    UnSubscribeSettingProperty getUnSubscribeSetting();
}
