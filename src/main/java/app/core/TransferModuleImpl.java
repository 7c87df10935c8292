/*
 * Keeps the current transfer live-room state in a DependencyProperty that starts as null.
 * setTransferState replaces the value, and views are attached to and detached from that property
 * through BindingHelper with their ViewBinder.
 */
package app.core;

import com.duowan.HUYA.TransferLiveRoomState;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.meeting.api.ITransferModule;

public class TransferModuleImpl implements ITransferModule {

    public DependencyProperty<TransferLiveRoomState> transferState = new DependencyProperty<>(null);

    @Override
    public <V> void bindTransferLiveRoomState(V view, ViewBinder<V, TransferLiveRoomState> viewBinder) {
        BindingHelper.bindingView(view, transferState, viewBinder);
    }

    @Override
    public void setTransferState(TransferLiveRoomState status) {
        transferState.set(status);
    }

    @Override
    public <V> void unBindTransferLiveRoomState(V view) {
        BindingHelper.unbinding(view, transferState);
    }
}
