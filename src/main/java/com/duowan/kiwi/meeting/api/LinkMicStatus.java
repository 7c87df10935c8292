/*
 * Int codes for mic-seat click states and, separately, for mic operation types. The two groups
 * reuse overlapping numbers, so a value only has meaning once you know which group it came from.
 */
package com.duowan.kiwi.meeting.api;

public class LinkMicStatus {
    /**
     * 麦位的点击状态
     */
    public static final int NONE_MIC = 1;//点击后,显示下麦
    public static final int APPLY_MIC = 2;//申请上麦中,取消申请上麦
    public static final int LINK_MIC = 3;//已经连麦状态,下麦
    public static final int KICK_MIC = 4;//踢(对别人/自己踢)
    public static final int CLOSE_MIC = 5;//对别人闭麦,对自己开麦
    public static final int LOCK_MIC = 5;//对别人上锁
    public static final int MUTE_MIC = 6;//自己闭麦
    public static final int UN_MUTE_MIC = 7;//自己开麦



    /**
     * 麦位的操作类型
     */
    public static final int NONE_OPERATION = 1; // none
    public static final int OFFER_MIC = 2;
    public static final int REJECT_MIC = 3;
    public static final int OPEN_MIC = 4;


}
