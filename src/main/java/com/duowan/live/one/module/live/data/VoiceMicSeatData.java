/*
 * Plain holder for one mic seat: position, status, occupant and display fields.
 */
package com.duowan.live.one.module.live.data;

public class VoiceMicSeatData {
    //seat位置
    public long pos;
    public long status;
    public long uid;
    //队伍名
    public String seatName;
    public long seatType;
    public String userNick;
    public String userAvatarUrl;
}
