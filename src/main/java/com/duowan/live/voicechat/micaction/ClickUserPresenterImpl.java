/*
 * Presenter for a tapped mic seat. It holds that seat's MeetingSeat and a weak reference to the
 * view, and turns user actions into seat-control calls, subscription events, take-over dialogs and
 * a user-info dialog. setSeatInfo must be called first, because each action returns early while
 * seatInfo is null. onCreate registers with ArkUtils so the IASlot methods receive subscription,
 * action-result and seat-list events, and onDestroy unregisters. Seat-list events either refresh
 * the tracked seat on the view or close the view.
 */
package com.duowan.live.voicechat.micaction;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.android.volley.TimeoutError;
import com.duowan.HUYA.MeetingSeat;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.AbsPresenter;
import com.duowan.live.common.widget.LiveAlert;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.roomtransfer.data.TakeOverProperties;
import com.dallevex.live.roomtransfer.event.RoomTransferInterface;
import com.dallevex.live.userinfo.api.IUserInfoService;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.core.LiveConfigManager;
import app.core.MapUtils2;
import app.core.MeetingSeatList;
import app.core.MicSeatController;
import app.core.VoiceChatActionError;
import app.core.VoiceChatActionHolder;
import app.core.ModRelationHolder;
import app.core.ModRelationRspHolder;
import app.core.ParseUtil2;
import app.core.RoomTransferHelper;
import app.core.ServiceCenter;
import app.core.StatReporter2;
import app.core.StringCountPair;
import app.core.SubscribeInfoRequest;
import app.core.UnsubscribeRequest;
import app.core.UserClickEvent;
import app.core.UserIdAndTime;

public class ClickUserPresenterImpl extends AbsPresenter implements IVoiceChatClickUserPresenter{

    /**
     * Weak, so the presenter does not keep the view alive. View calls are guarded by isViewAlive.
     */
    public WeakReference<IVoiceChatClickUserView> viewRef;
    /**
     * The seat being acted on. handleNewSeatState replaces it with the matching seat from each new
     * seat list.
     */
    public MeetingSeat seatInfo;

    public ClickUserPresenterImpl(IVoiceChatClickUserView view){
        viewRef = new WeakReference(view);
    }

    @Override
    public void setSeatInfo(MeetingSeat seatInfo) {
        this.seatInfo = seatInfo;
        // Setting a seat immediately asks for its subscription info, so the view can show the
        // current state.
        initSubscribeInfo();
    }

    @Override
    public void subscribe() {
        if(seatInfo == null){
            L.info("ClickUserPresenterImpl", "subscribe mSeatInfo is empty");
            return;
        }
        StatReporter2.event("Click/Makefriends/Wheatposition/SubBut","\u70b9\u51fb/\u4ea4\u53cb/\u9ea6\u4f4d/\u8ba2\u9605","\u8ba2\u9605");
        // Subscribing sends UserIdAndTime with the current user and the seat's uid. Cancelling
        // sends UnsubscribeRequest with the id from BaseApi.
        ArkUtils.send(new UserIdAndTime(UserApi.getUserId(),seatInfo.lUid));
    }

    @Override
    public void cancelSubscribe() {
        if(seatInfo == null){
            L.info("ClickUserPresenterImpl", "cancelSubscribe mSeatInfo is empty");
            return;
        }
        StatReporter2.event("Click/Makefriends/Wheatposition/SubBut","\u70b9\u51fb/\u4ea4\u53cb/\u9ea6\u4f4d/\u8ba2\u9605","\u53d6\u6d88\u8ba2\u9605");
        ArkUtils.send(new UnsubscribeRequest(BaseApi.getUserId(),seatInfo.lUid));
    }

    /**
     * Returns 0 without a seat. Otherwise it parses noble_level, defaulting to 0, and a
     * noble_super_god value of 1 overrides it with 7. For example, "3" plus super god "1" gives 7,
     * while "3" plus "0" gives 3. An exception while reading super god returns 0 and drops the
     * level.
     */
    public final int getNobleLevel() {
        if (seatInfo == null) {
            return 0;
        }

        int level = 0;
        if (MapUtils2.containsKey(seatInfo.mpContext, "noble_level", false)) {
            try {
                level = ParseUtil2.parseInt(MapUtils2.get(seatInfo.mpContext, "noble_level", ""), 0);
            } catch (Exception ignored) {
            }
        }

        if (MapUtils2.containsKey(seatInfo.mpContext, "noble_super_god", false)) {
            try {
                int superGod = ParseUtil2.parseInt(MapUtils2.get(seatInfo.mpContext, "noble_super_god", ""), 0);
                if (superGod == 1) {
                    // super god nobles are shown as level 7
                    level = 7;
                }
            } catch (Exception ignored) {
                return 0;
            }
        }

        return level;
    }

    /**
     * Asks for confirmation with the seat user's nick. On the positive button it transfers the
     * room, passing the given id, the seat's uid and nick, and type 1.
     */
    public void showTakeOverDialog(final long roomId) {
        if(!isViewAlive()) return;
        LiveAlert.d dialog = new LiveAlert.d(viewRef.get().getActivity1()).n(R.string.voice_my_title).e(viewRef.get().getActivity1().getString(R.string.voice_cancel_confirm_double,seatInfo.sNick)).j(R.string.confirm).f(R.string.cancel).i(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    RoomTransferHelper.transferRoom(new RoomTransferInterface.TransferRoomParams(
                            UserApi.getUserId(), roomId, seatInfo.lUid,
                            seatInfo.sNick, 1));
                }
            }
        });
        dialog.m();
    }

    /**
     * Same confirmation flow, but the transfer passes the session time from LiveConfigManager and
     * type 2 instead of a passed-in id.
     */
    public void showTakeOverConfirm() {
        if(!isViewAlive()) return;
        LiveAlert.d dialog = new LiveAlert.d(viewRef.get().getActivity1()).n(R.string.voice_my_title).e(viewRef.get().getActivity1().getString(R.string.voice_take_over_confirm,seatInfo.sNick)).j(R.string.confirm).f(R.string.cancel).i(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    RoomTransferHelper.transferRoom(new RoomTransferInterface.TransferRoomParams(
                            UserApi.getUserId(), LiveConfigManager.getInstance().getSessionTime(), seatInfo.lUid,
                            seatInfo.sNick, 2));
                }
            }
        });
        dialog.m();
    }

    public void initSubscribeInfo() {
        if(seatInfo == null){
            L.info("ClickUserPresenterImpl", "initSubscribeInfo mSeatInfo is empty");
            return;
        }
        // Sends two subscription info requests for the seat's uid. The second one also carries the
        // current user's uid as a string.
        ArkUtils.send(new SubscribeInfoRequest(UserApi.getUserId(),String.valueOf(seatInfo.lUid)));
        ArkUtils.send(new SubscribeInfoRequest(UserApi.getUserId(),String.valueOf(seatInfo.lUid),String.valueOf(UserApi.getUserId().lUid)));
    }

    @Override
    public void showUserInfoFragment(FragmentManager fragmentManager, int id) {
        if(seatInfo == null){
            L.info("ClickUserPresenterImpl", "showUserInfoFragment mSeatInfo is empty");
            return;
        }
        IUserInfoService iUserInfoService = ServiceCenter.getInstance().getService(IUserInfoService.class);
        if (iUserInfoService != null){
            // The noble level is computed at the moment the dialog opens, from the current seat
            // context.
            iUserInfoService.showUserInfoDialogFragment(fragmentManager, id, new UserClickEvent(seatInfo.lUid,seatInfo.sNick,seatInfo.sAvatarUrl,getNobleLevel()));
        }
    }



    /**
     * True only when the reference, the view and its Activity all exist and the Activity is not
     * finishing. Dialogs and view callbacks need a live Activity.
     */
    public boolean isViewAlive() {
        return viewRef != null && viewRef.get() != null && viewRef.get().getActivity1() != null && !viewRef.get().getActivity1().isFinishing();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without this registration the IASlot methods get no events, and each registration must
        // be matched by the unregister in onDestroy.
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
    }

    @Override
    public void lockMic(long operatorUid) {
        if(seatInfo == null){
            L.info("ClickUserPresenterImpl", "lockMic mSeatInfo is empty");
            return;
        }
        // Each seat action passes the seat's uid, the operator, the seat position and a null final
        // argument.
        MicSeatController.lockSeat(seatInfo.lUid,operatorUid,seatInfo.iPos,null);
    }

    @Override
    public void unLockMic(long operatorUid) {
        if(seatInfo == null){
            L.info("ClickUserPresenterImpl", "unLockMic mSeatInfo is empty");
            return;
        }
        MicSeatController.unlockSeat(seatInfo.lUid,operatorUid,seatInfo.iPos,null);
    }

    @Override
    public void muteMic(long operatorUid) {
        if(seatInfo == null){
            L.info("ClickUserPresenterImpl", "muteMic mSeatInfo is empty");
            return;
        }
        MicSeatController.muteMic(seatInfo.lUid,operatorUid,seatInfo.iPos,null);
    }

    @Override
    public void unMuteMic(long operatorUid) {
        if(seatInfo == null){
            L.info("ClickUserPresenterImpl", "unMuteMic mSeatInfo is empty");
            return;
        }
        // A seat with iSilence 1 only shows a tip and never sends the unmute request.
        if (seatInfo.iSilence == 1) {
            ToastUtil3.show(R.string.voice_tip_free_unmute);
            return;
        }
        MicSeatController.unMuteMic(seatInfo.lUid,operatorUid,seatInfo.iPos,null);
    }

    @Override
    public void quitMic(long operatorUid) {
        if(seatInfo == null){
            L.info("ClickUserPresenterImpl", "quitMic mSeatInfo is empty");
            return;
        }
        MicSeatController.kick(seatInfo.lUid,operatorUid,seatInfo.iPos,null);
    }

    @Override
    public void takeOver(long operatorUid) {
        if(seatInfo == null){
            L.info("ClickUserPresenterImpl", "takeOver mSeatInfo is empty");
            return;
        }
        if(!isViewAlive()) return;
        // The flag picks the flow: the confirm dialog uses session time and type 2, and the other
        // dialog uses the given uid as room id with type 1.
        if(TakeOverProperties.enableVoiceChatTransferRoom.get()){
            showTakeOverConfirm();
        }else{
            showTakeOverDialog(operatorUid);
        }
    }


    @IASlot(executorID = 1)
    public void onAddSubscribe(ModRelationRspHolder modRelationRspHolder){
        if(!isViewAlive()) return;
        viewRef.get().onAddSubscribe(modRelationRspHolder);
    }

    @IASlot(executorID = 1)
    public void onDelubscribe(ModRelationHolder modRelationHolder){
        if(!isViewAlive()) return;
        viewRef.get().onDelubscribe(modRelationHolder);
    }

    @IASlot(executorID = 1)
    public void onMicSeatActionSuccess(VoiceChatActionHolder event){
        // Only checks its inputs; a successful action changes nothing here.
        if(!isViewAlive() || event == null){
            L.info("ClickUserPresenterImpl", "onMicSeatActionSuccess but view or rsp is null");
            return;
        }

    }

    @IASlot(executorID = 1)
    public void onMicSeatActionFail(VoiceChatActionError event){
        if (!isViewAlive() || event == null) {
            return;
        }

        // A timeout shows a fixed message, and other errors show their message only when it is
        // non-empty. A null error shows nothing.
        if (event.error != null) {
            if (event.error instanceof TimeoutError) {
                ToastUtil3.show(ArkValue.gContext.getString(R.string.voice_ministance_chat_time_error));
            } else if (!TextUtils.isEmpty(event.message)) {
                ToastUtil3.show(event.message);
            }
        }
    }

    @IASlot(executorID = 1)
    public void onMicSeatChangeNotify(MeetingSeatList event){
        if(!isViewAlive() || event == null){
            return;
        }
        handleNewSeatState(event.seats);

    }

    @IASlot(executorID = 1)
    public void onSubscribeAnchorStatusSuccess(StringCountPair stringCountPair){

        // Needs a seat as well as a live view, so results that arrive before setSeatInfo are
        // dropped.
        if (!isViewAlive() || seatInfo == null) {
            return;
        }

        viewRef.get().onSubscribeAnchorStatusSuccess(stringCountPair);
    }

    private void handleNewSeatState(ArrayList<MeetingSeat> seats){
        // An empty list or a missing seat leaves the view untouched.
        if(FP.empty(seats)){
            L.info("ClickUserPresenterImpl", "updateMicSeatList result.vSeats is empty");
            return;
        }
        if(seatInfo == null){
            L.info("ClickUserPresenterImpl", "updateMicSeatList mSeatInfo is empty");
            return;
        }

        // An empty seat (uid 0) is matched by position. If the seat is now taken, the view closes.
        // If it is still empty, the view is refreshed only when the lock state changed. Example:
        // position 3 tracked as empty and unlocked, with the new list showing position 3 locked
        // and uid 0, updates the view. Position 3 with uid 1001 hides it.
        if(seatInfo.lUid == 0){
            MeetingSeat seat = null;
            for(MeetingSeat meetingSeat : seats){
                if(meetingSeat.iPos == seatInfo.iPos){
                    seat = meetingSeat;
                    break;
                }
            }
            if(seat == null){
                return;
            }else if(seat.lUid != 0) {
                viewRef.get().hideFragment();
                return;
            }else{
                if(seat.iLocked != seatInfo.iLocked){
                    seatInfo = seat;
                    viewRef.get().updateSeatInfo(seatInfo);
                }
            }
        }else{
            // An occupied seat is matched by uid, so the view follows the user to a new position.
            // If the user is absent from the list, the view closes.
            MeetingSeat newSeat = null;
            for(MeetingSeat meetingSeat : seats){
                if(meetingSeat.lUid == seatInfo.lUid){
                    newSeat = meetingSeat;
                    break;
                }
            }
            if(newSeat == null){
                viewRef.get().hideFragment();
            }else{
                seatInfo = newSeat;
                viewRef.get().updateSeatInfo(seatInfo);
            }
        }
    }

}
