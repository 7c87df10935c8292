/*
 * Holds one MeetingStat reference, fixed at construction.
 */
package app.core;

import com.duowan.HUYA.MeetingStat;

public class MeetingStatHolder {
    public final MeetingStat meetingStat;

    public MeetingStatHolder(MeetingStat value) {
        meetingStat = value;
    }
}
