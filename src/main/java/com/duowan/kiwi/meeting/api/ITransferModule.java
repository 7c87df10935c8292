/*
 * Stores the transfer live-room state and lets a view bind to it; unBind detaches the same view
 * that was passed to bind.
 */
package com.duowan.kiwi.meeting.api;

import com.duowan.HUYA.TransferLiveRoomState;
import com.duowan.ark.bind.ViewBinder;

public interface ITransferModule {

    void setTransferState(TransferLiveRoomState state);
    
    <V> void bindTransferLiveRoomState(V v, ViewBinder<V,TransferLiveRoomState> viewBinder);
    
    <V> void unBindTransferLiveRoomState(V v);

}
