/*
 * Wraps one MeetingSeat list in a final field, storing the given reference as is.
 */
package app.core;

import com.duowan.HUYA.MeetingSeat;

import java.util.ArrayList;

public class MeetingSeatList {
    public final ArrayList<MeetingSeat> seats;

    public MeetingSeatList(ArrayList<MeetingSeat> arrayList) {
        this.seats = arrayList;
    }
}
