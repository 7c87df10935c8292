/*
 * View model contract that lets views bind to GameAdvertisement data through a ViewBinder and
 * unbind again, reset state and hide the current item.
 */
package com.duowan.kiwi.livead.api.adpreview.api;

import com.duowan.HUYA.GameAdvertisement;
import com.duowan.ark.bind.ViewBinder;

public interface IAdNoticeViewModel {

    void reset();

    void setHideItem();

    <V> void bindAdNotice(V userData, ViewBinder<V, GameAdvertisement> binder);

    <V> void unbindAdNotice(V userData);
}
