/*
 * Contract for a registry that creates, finds and removes video tickets keyed either by an owning
 * Context or by a video id.
 */
package com.duowan.kiwi.videocontroller.data;

import android.content.Context;

public interface IHYVideoDataModule {
    IHYVideoTicket initVideoTicket(Context ownerContext);
    IHYVideoTicket initVideoTicket(long vid);

    IHYVideoTicket getVideoTicket(Context context);
    IHYVideoTicket getVideoTicket(long vid);

    void clearVideoTickets();
    void removeVideoTicket(Context clz);
    void removeVideoTicket(long vid);

}
