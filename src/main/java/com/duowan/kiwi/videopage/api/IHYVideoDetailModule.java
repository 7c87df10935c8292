/*
 * Keeps detail tickets keyed either by Context or by video id, and recordVideo is a static
 * interface field, so a single property instance is shared by all code in the process.
 */
package com.duowan.kiwi.videopage.api;

import android.content.Context;

import com.duowan.HUYA.MomentInfo;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.kiwi.floatingvideo.data.Model;

/**
 * 一些共享数据获取的接口,接口中的数据是跨Activity共享的数据。
 * 配套{@link IHYVideoDetailTicket}
 */
public interface IHYVideoDetailModule {

    /**
     * 最近的点播视频详情
     */
    DependencyProperty<Model.VideoShowItem> recordVideo = new DependencyProperty<>(null);

    /**
     * 获取Context对应的票据
     */
    IHYVideoDetailTicket getVideoTicket(Context context);

    /**
     * 初始化Context对应的票据
     */
    IHYVideoDetailTicket initVideoTicket(Context context);

    /**
     * 从网络拉取票据数据
     */
    void fetchVideoTicketFromNetwork(Context context, long vid, long mid);

    /**
     * 清除Context对应的票据。
     */
    void removeVideoTicket(Context context);

    /**
     * Tickets can be keyed by video id as well as by Context, and this overload uses the vid key.
     */
    IHYVideoDetailTicket getVideoTicket(long vid);

    /**
     * Seeds the vid-keyed ticket with a MomentInfo the caller already has.
     */
    IHYVideoDetailTicket initVideoTicket(long vid, MomentInfo info);

    void removeVideoTicket(long vid);

    /**
     * Drops every stored ticket at once, unlike the removeVideoTicket overloads, which each take a
     * single key.
     */
    void clearVideoTickets();

}
