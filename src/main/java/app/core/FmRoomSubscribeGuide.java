/*
 * FM room guide driven by subscribe status. Status 0 from live info or a status callback starts
 * the base guide's timer once per room. Status 1, or a successful subscribe, stops the timer and
 * sends RemoveFmSubscribeNotice. Unsubscribing starts the timer again. Leaving the live clears
 * subscribeQueried so the next room's first status 0 starts it anew. showGuide sends
 * FmSubscribeNotice only when the module's subscribe status is 0, the same value that starts the
 * timer.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.fm.module.FMRoomAbstractGuide;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.meeting.api.MeetingEvent;

import de.greenrobot.event.Subscribe;


public class FmRoomSubscribeGuide extends FMRoomAbstractGuide {

    private static final String TAG = "FMRoomSubscriber";
    /**
     * volatile so a value written by one handler's thread is seen by another.
     */
    public volatile boolean subscribeQueried = false;

    public static boolean isSubscribed() {
        return (0 ==
            ServiceCenter2.getService(ISubscribeComponent.class)
                .getSubscribeModule().getSubscribeStatus());
    }

    public FmRoomSubscribeGuide() {
        super(TAG);
    }

    public void handleSubscribeStatus(int status) {

        // Only the first status 0 per room starts the timer, and later ones are logged as errors.
        // Status 1 stops it, and any other value does nothing.
        if (status == 0) {

            if (!subscribeQueried) {
                subscribeQueried = true;
                startTimer();
            } else {
                KLog.error(TAG, "query subscribe again, not notice polling");
            }
        } else if (status == 1) {
            stopTimer();
            ArkUtils.send(new MeetingEvent.RemoveFmSubscribeNotice());
            KLog.info(TAG, "user query subscribed, remove all subscribe delay");
        }
    }

    @Override
    public void onGetLiveInfo() {
        // Queries only when the presenter uid is above zero. It reads the game-live status, not
        // the status that isSubscribed reads.
        if (ServiceCenter2.getService(ILiveInfoModule.class)
                .getLiveInfo().getPresenterUid() > 0) {
            int status = ServiceCenter2.getService(ISubscribeComponent.class)
                    .getSubscribeModule().getGameLiveSubscribeStatus();

            handleSubscribeStatus(status);
        }
    }

    @Subscribe
    public void onGetSubscribeAnchorStatusSuccess(SubscribeCallback.SubscribeAnchorStatusSuccess event) {
        handleSubscribeStatus(event.status);
    }

    @Subscribe
    public void onUserSubscribeAnchorSuccess(SubscribeCallback.SubscribeAnchorSuccess event) {
        stopTimer();
        ArkUtils.send(new MeetingEvent.RemoveFmSubscribeNotice());
        KLog.info(TAG, "user subscribe success, remove all subscribe delay");
    }

    @Subscribe
    public void onUserUnSubscribeAnchorSuccess(SubscribeCallback.UnSubscribeAnchorSuccess event) {
        // Starts the timer whatever subscribeQueried holds.
        startTimer();
    }

    @Override
    public void onLeaveLive(LiveChannelEvent.OnLeaveChannel event) {
        super.onLeaveLive(event);

        subscribeQueried = false;
    }

    @Override
    public void showGuide() {

        if (isSubscribed()) {
            KLog.info(TAG, "contiguous show subscribe");
            ArkUtils.send(new MeetingEvent.FmSubscribeNotice());
        }
    }
}
