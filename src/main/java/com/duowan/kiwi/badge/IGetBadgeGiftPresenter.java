/*
 * Gift presenter contract: bindValue and unbindValue bracket calls to getAnchorFansBadge.
 */
package com.duowan.kiwi.badge;

public interface IGetBadgeGiftPresenter {
    void bindValue();

    boolean getAnchorFansBadge(int type, Runnable confirmCallback);

    void unbindValue();
}
