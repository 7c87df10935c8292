/*
 * Exposes live-room entry to the springboard. joinLive packs its flags into TicketParams and
 * forwards them to ILiveRoomModule. showPwdDialog opens PasswordDialogFragment only for
 * FragmentActivity hosts and silently ignores other activities, because the dialog needs a support
 * fragment manager. onStart and onStop are empty since the service keeps no state of its own.
 */
package com.duowan.kiwi.liveroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.liveroom.api.TicketParams;
import com.duowan.kiwi.springboard.port.ISpringBoardLiveRoom;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;

@Service
public class SpringboardLiveRoomService extends AbsXService implements ISpringBoardLiveRoom {

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void joinLive(Context context, Intent intent, final boolean isNeedPresenter, final boolean isFromSelectMediaDialog, final String from, final boolean isLocalMedia, final boolean startFloating, final boolean hasCheckedPassword) {
        // TicketParams takes isFromSelectMediaDialog, from, isLocalMedia, startFloating,
        // hasCheckedPassword and a fixed false in that order; isNeedPresenter is passed separately
        // as the last joinLive argument.
        ServiceCenter2.getService(ILiveRoomModule.class).joinLive(context, intent, new TicketParams(isFromSelectMediaDialog, from, isLocalMedia, startFloating, hasCheckedPassword, false), isNeedPresenter);
    }

    @Override
    public void showPwdDialog(Activity activity, boolean isFromLiveRoom, boolean isFromFloating, long presenterUid, boolean isGoingToFloaing) {
        if (activity instanceof FragmentActivity) {
            PasswordDialogFragment.show((FragmentActivity) activity, isFromLiveRoom, isFromFloating, presenterUid, isGoingToFloaing);
        }
    }
}
