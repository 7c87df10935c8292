package app.core;

import com.duowan.HUYA.FGUserTaskProgressNotice;

/**
 * 粉丝团任务进度（直播间内延时提示）
 */
public class FansGroupTaskProgressEvent {
    public final FGUserTaskProgressNotice notice;

    public FansGroupTaskProgressEvent(FGUserTaskProgressNotice notice) {
        this.notice = notice;
    }
}
