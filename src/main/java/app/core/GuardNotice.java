/*
 * Bean for a guard notice, extending the noble info with guard level, months, uid, pid, names,
 * marquee and barrage display flags, an operation type and the previous level.
 */
package app.core;

/**
 * 守护通知bean
 *
 */

public final class GuardNotice extends BaseNobleInfo {
    public int guardLevel;

    public int month;

    public long uid;

    public long pid;

    public boolean showAsMarquee;

    public boolean showAsBarrage;

    public String anchorName;

    public String userName;

    public String guardName;

    public int opType;

    public int lastLevel;

    public GuardNotice() {
        // guardLevel starts at INVALID_VALUE so an unset level can be told apart from a real one.
        guardLevel = INVALID_VALUE;
    }

    public boolean isOpType() {
        // Only an opType of exactly 1 counts; any other value gives false.
        return opType == 1;
    }

    public boolean isLevelRaised() {
        // Strictly greater: lastLevel 1 and guardLevel 2 give true, while equal levels give false;
        // lastLevel defaults to 0.
        return guardLevel > lastLevel;
    }

    @Override
    public String toString() {
        return "GuardNotice{" +
                "uid=" + uid +
                ", nickName='" + nickName + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", nobleLevel=" + nobleLevel +
                ", nobleAttrType=" + nobleAttrType +
                ", userRidePetInfo=" + userRidePetInfo +
                ", gameId=" + gameId +
                ", guardLevel=" + guardLevel +
                ", mAnchorName='" + anchorName + '\'' +
                ", mGuardName='" + guardName + '\'' +
                ", mUserName='" + userName + '\'' +
                ", mMonth=" + month +
                ", uid=" + uid +
                ", pid=" + pid +
                ", mOpType=" + opType +
                ", mLastLevel=" + lastLevel +
                ", showAsMarquee=" + showAsMarquee +
                ", showAsBarrage=" + showAsBarrage +
                '}';
    }
}
