/*
 * Statistics calls: uid and presenter uid setters, click, normal and gift reports, common field
 * puts, chat and follow reports, and flush. Both normal event reports take a custom data map and a
 * setEvent flag.
 */
package com.duowan.base.report.livestatistic;

import java.util.Map;

public interface IHuyaStatisApi {

    void setUid(long uid);

    void setPresenterUid(long uid);

    void reportClick(String type, String content);

    void reportNormalEvent(Map<String, Object> customData, boolean setEvent);

    void reportNormalEventWithLive(Map<String, Object> customData, boolean setEvent);

    void gameDistribution(String netPack, String bizPack, Map<String, Object> customData);

    void reportGiftSent(int gift, int ssid, int sid, int num);

    void flush();

    void putCommonField(String key, String value);

    void reportChatTalk();

    void reportFollow(long presenterId);

    void reportFollowCancel(long presenterId);
}
