/*
 * Counts ticks for one uid in cycles of five. On every fifth tick, remindIndex goes back to 0,
 * cycleIndex rises by one, and date is set to the current time. toString prints these values with
 * the date formatted.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UidCycleTracker {
    public int cycleIndex;
    public long uid;
    public int remindIndex;
    public Date date;

    public UidCycleTracker(long uid) {
        this.uid = uid;
        this.remindIndex = 0;
        this.date = new Date();
        this.remindIndex = 0;
    }

    public int getCycleIndex() {
        return cycleIndex;
    }


    /**
     * For example, 12 ticks from a new tracker give cycleIndex 2 and remindIndex 2.
     */
    public void tick() {
        remindIndex++;
        if (remindIndex % 5 == 0) {
           this.date = new Date();
           this.cycleIndex += 1;
           this.remindIndex =  0;
        }
    }

    @Override
    public String toString() {
        // Read through the getter, so the printed cycle always equals cycleIndex.
        int cycle = getCycleIndex();
        String strDate = null;
        if (this.date != null) {
            // "HH" is the 24-hour clock, so 01:00 and 13:00 print differently.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            strDate = simpleDateFormat.format(this.date);
        } else {
            strDate = "";
        }
        return String.format(Locale.getDefault(), "uid=%d, cycleIndex= %d, remindIndex=%d, cycle=%s, date=%s",
                this.uid, this.cycleIndex, this.remindIndex, cycle, strDate);
    }
}
