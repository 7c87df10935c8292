/*
 * Holds room entries, each a uri plus a room tag, and re-enters them one at a time on the main
 * thread while the loop flag is set. track adds an entry only when sMockNotLimited is true. Each
 * addition and each dispatch reposts the single dispatchTask eight seconds ahead, but only while
 * fewer than five entries are held. When it runs, the task picks an entry by the current time
 * modulo the list size, fills an Intent from its uri, joins that room and then schedules itself
 * again.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.springboard.impl.ChannelIntentUriParser;
import com.duowan.kiwi.springboard.port.ISpringBoardLiveRoom;

import java.util.ArrayList;
import java.util.List;

public class LiveRouteTracker {

    public static Runnable dispatchTask = new Runnable() {
        @Override
        public void run() {
            int size = LiveRouteTracker.getPending().size();
            if (size > 0) {
                // Time-based pick: at 12345 ms with 3 entries, the index is 0.
                int index = (int) (System.currentTimeMillis() % size);
                LiveRouteTracker target = ListUtils.get(LiveRouteTracker.getPending(), index, null);
                if (target != null) {
                    Intent intent = new Intent();
                    new ChannelIntentUriParser().fill(intent, target.mUri);

                    ServiceCenter2.getService(ISpringBoardLiveRoom.class).joinLive(BaseApp.gContext, intent, false, true, target.mRoomTag, false, false, false);
                }
                // Reached only when the list is non-empty, so an empty list does not schedule
                // another run.
                LiveRouteTracker.dispatchNext();
            }
        }
    };
    public static List<LiveRouteTracker> pending = new ArrayList<>();
    public Uri mUri;
    public String mRoomTag;

    public LiveRouteTracker(Uri uri, String roomTag) {
        mUri = uri;
        mRoomTag = roomTag;
    }

    public static List<LiveRouteTracker> getPending() {
        return pending;
    }

    /**
     * Set by a build that loops rooms without limit: every room entered is tracked and re-entered
     * in turn, and the room page leaves after 3 seconds.
     */
    public static boolean sMockNotLimited = false;

    public static boolean isMockNotLimited() {
        return sMockNotLimited;
    }

    /**
     * Records a room entered through the springboard while rooms are looped.
     */
    public static void track(Uri uri, String roomTag) {
        if (isMockNotLimited()) {
            bindActivityIds(uri, roomTag);
        }
    }

    public static void dispatchNext() {
        rescheduleDispatch();
    }

    public static boolean hasCapacity() {
        // Rescheduling stops once five or more entries are held.
        return pending.size() < 5;
    }

    public static void bindActivityIds(Uri uri, String roomTag) {
        LiveRouteTracker p = new LiveRouteTracker(uri, roomTag);
        ListUtils.add(pending, p);

        rescheduleDispatch();
    }

    public static void rescheduleDispatch() {
        // Removing the post first keeps at most one dispatchTask queued.
        BaseApp.removeRunOnMainThread(dispatchTask);
        if (hasCapacity()) {
            BaseApp.runOnMainThreadDelayed(dispatchTask, 8 * 1000);
        }
    }

}
