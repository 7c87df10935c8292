package app.core;

import com.duowan.HUYA.MeetingSeat;
import com.duowan.HUYA.MeetingStat;

import java.util.ArrayList;

/**
 * A meeting's state (stat, seats, message, version), as a sync notice carries it.
 */
public class LiveMeetingSyncEvent {
    public final MeetingStat stat;
    public final ArrayList<MeetingSeat> seats;
    public final String message;
    public final int version;

    public LiveMeetingSyncEvent(MeetingStat stat, ArrayList<MeetingSeat> seats, String message, int version) {
        this.stat = stat;
        this.seats = seats;
        this.message = message;
        this.version = version;
    }
}
