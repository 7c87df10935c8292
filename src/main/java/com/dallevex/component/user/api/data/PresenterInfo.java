/*
 * Mutable holder for a presenter's signing state, level, experience, room and activity count, with
 * a toString used for logging.
 */
package com.dallevex.component.user.api.data;

public class PresenterInfo {
    public boolean iCertified;  //是否签约
    public long lSignedChannel;   // not 0表示签约
    public int iPresenterLevel;  //主播等级
    public long lPresenterExp;   ///主播积分
    public int iRoomId;
    public int iActivityCount;
    @Override
    public String toString() {
        // The last field is printed under the label activityCount rather than its field name
        // iActivityCount.
        return "PresenterInfo{" +
                "iCertified=" + iCertified +
                ", lSignedChannel=" + lSignedChannel +
                ", iPresenterLevel=" + iPresenterLevel +
                ", lPresenterExp=" + lPresenterExp +
                ", iRoomId=" + iRoomId +
                ", activityCount=" + iActivityCount +
                '}';
    }
}
