/*
 * Contract for a flow display that takes FlowItem entries, notifies FlowChannelStateListener and
 * EffectStartListener, adapts to a LiveRoomType and gets its FlowContainer through an IViewFinder.
 */
package com.duowan.kiwi.channel.effect.api;

import com.duowan.kiwi.channel.effect.api.flow.FlowItem;
import com.duowan.kiwi.channel.effect.api.widget.FlowContainer;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;

public interface IFlowUI {
    void addFlowChannelStateListener(FlowChannelStateListener listener);

    void addListener(EffectStartListener listener);

    void addItem(FlowItem item);

    void clear();

    void setLiveRoomType(LiveRoomType roomType);

    void release();

    void bindViewFinder(IViewFinder<FlowContainer> viewFinder);
}
