/*
 * Shows a room announcement at most once per room visit, and only in FM live rooms, one second
 * after it arrives and only if it came from the current presenter. start feeds in the announcement
 * already held by the meeting module, then registers on the event bus for later ones.
 * onGetAnnouncement filters the event and calls scheduleShow, which runs the presenter check when
 * its timer fires. The announced flag and timerDisposable are shared by these handlers, and
 * leaving the channel cancels the timer and clears the flag.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.meeting.api.MeetingEvent;

import de.greenrobot.event.Subscribe;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class FmAnnouncementPresenter {

    private static final String TAG = "FMRoomAnnouncement";

    /**
     * 当前直播间是否已经展示过 announcement
     */
    public volatile boolean announced = false;

    @Nullable
    public Disposable timerDisposable = null;

    /**
     * Reads the presenter uid fresh on every call, so the answer follows whichever room is current
     * at that moment.
     */
    public static boolean isPresenter(long longId) {
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        return presenterUid == longId;
    }

    public static boolean isFmLiveRoom() {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom();
    }

    public void start() {
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // A presenter uid of zero or less means no presenter is known yet, so no initial
        // announcement is replayed.
        if (presenterUid > 0) {
            String announcement = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getAnnouncement();
            this.onGetAnnouncement(new MeetingEvent.OnGetAnnouncement(presenterUid, announcement));
        }

        // Registration comes after the direct call, so the stored announcement is handled before
        // bus events start arriving.
        ArkUtils.register(this);
    }

    public final void scheduleShow(MeetingEvent.OnGetAnnouncement event) {
        // 一秒后，仅在公告来自主持人时展示
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerDisposable = Single.timer(1, TimeUnit.SECONDS).subscribe(it -> {
            // The uid is checked when the timer fires, not when the event came in, so a presenter
            // change within that second suppresses the show.
            boolean presenter = FmAnnouncementPresenter.isPresenter(event.uid);
            if (presenter) {
                KLog.info(TAG, "going to show presenter announcement");
                ArkUtils.send(new MeetingEvent.ShowAnnouncement(event.text));
            }
        });
    }

    public void stop() {
        // A pending timer is disposed here and the room may announce again on the next start.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            announced = false;
        }
        ArkUtils.unregister(this);
    }

    @Subscribe
    public void onGetAnnouncement(MeetingEvent.OnGetAnnouncement event) {
        if (!isFmLiveRoom()) {
            return;
        }

        if (TextUtils.isEmpty(event.text) || announced) {
            return;
        }

        // Set before the delay, so a second event in that second is dropped; the flag stays true
        // even if the presenter check later fails, blocking further announcements until
        // onLeaveLive or stop resets it.
        announced = true;
        this.scheduleShow(event);
    }

    @Subscribe
    public void onLeaveLive(LiveChannelEvent.OnLeaveChannel event) {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        announced = false;
    }
}
