/*
 * Declares the entry point that hands out the live-playback collaborators: multi-line modules by
 * id or by default, the playback, info and network controllers, and the multi-line panel UI.
 */
package com.duowan.kiwi.live.api;

import androidx.annotation.Nullable;

import com.duowan.kiwi.live.api.controller.ILiveController;
import com.duowan.kiwi.live.api.controller.ILiveInfoController;
import com.duowan.kiwi.live.api.controller.INetworkController;
import com.duowan.kiwi.live.api.multiline.IMultiLineModule;
import com.duowan.kiwi.live.api.panel.ILiveMultiLineUI;

public interface ILiveComponent {

    IMultiLineModule getMultiLineModule(long id);

    IMultiLineModule getMultiLineModule();

    ILiveController getLiveController();

    ILiveInfoController getLiveInfoController();

    ILiveMultiLineUI getLiveMultiLineUI();

    INetworkController getNetworkController();

    /**
     * Unlike getMultiLineModule(long), this lookup is annotated nullable, so callers must handle a
     * null result.
     */
    @Nullable
    IMultiLineModule tryGetMultiLineModule(long id);

    void changeDefaultMultiLineModule(long id);

    void changeDefaultMultiLineModule(long id, long subId);

    void removeMultiLineModule(long id);
}
