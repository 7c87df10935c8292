/*
 * View contract that the anchor-info manager and presenter write into: lifecycle, counters, noble
 * level and two display hooks.
 */
package com.duowan.live.live.living.anchorinfo.manager;

import com.duowan.live.common.framework.ILifeCycle;

public interface IBaseAnchorInfoView extends ILifeCycle {
    void onHostRank(int hostRank);
    void setFans(int fans);
    void setCharm(long charm);
    void setPopularity(int popularity);
    void setNobleLevel(int nobleLevel);
    void addShareCount(int shareCount);
    void onStartLiveSuccess();
    void onShowAnchorInfo();
}
