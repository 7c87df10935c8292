/*
 * Wraps one FGUserTaskProgressNotice in a final field that the constructor sets once.
 */
package app.core;

import com.duowan.HUYA.FGUserTaskProgressNotice;

public class TaskProgressHolder {
    public final FGUserTaskProgressNotice notice;
    public TaskProgressHolder(FGUserTaskProgressNotice notice){
        this.notice = notice;
    }
}
