/*
 * Immutable bundle of string and numeric values for a pay request, extending PayParam, which
 * receives ext1 and ext2 through its constructor. Every field here is public and final, so the
 * getters offer a second route to the same values.
 */
package app.core;

public class NobleParam extends PayParam
{
    public final String type;
    public final String level;
    public final String opSource;
    public final String transmitData;
    public final int renewMonth;
    public final String payType;
    public final long anchorUid;
    public final long channelId;
    public final long subChannelId;

    /**
     * Most parameters are Strings, so their order matters: type, level, opSource, transmitData,
     * then renewMonth, payType, ext1 and ext2. Swapping two adjacent Strings still compiles.
     */
    public NobleParam(
            String type, String level, String opSource, String transmitData, int renewMonth,
            String payType, String ext1, String ext2,
            long anchorUid, long channelId, long subChannelId) {
        // ext1 and ext2 go only to PayParam and have no fields in this class.
        super(ext1, ext2);
        this.type = type;
        this.level = level;
        this.opSource = opSource;
        this.transmitData = transmitData;
        this.renewMonth = renewMonth;
        this.payType = payType;
        this.anchorUid = anchorUid;
        this.channelId = channelId;
        this.subChannelId = subChannelId;
    }

    public long getAnchorUid() {
        return anchorUid;
    }

    public long getChannelId() {
        return channelId;
    }

    public String getLevel() {
        return level;
    }

    public String getOpSource() {
        return opSource;
    }

    public int getRenewMonth() {
        return renewMonth;
    }

    public long getSubChannelId() {
        return subChannelId;
    }

    public String getType() {
        return type;
    }

    public String getPayType() {
        return payType;
    }

    public String getTransmitData() {
        return transmitData;
    }

    @Override
    public String toString() {
        // Labels carry an m prefix that the field names lack, and ext1 and ext2 are left out of
        // the output.
        return "NobleParam{" +
                "mType='" + type + '\'' +
                ", mLevel='" + level + '\'' +
                ", mOpSource='" + opSource + '\'' +
                ", mTransmitData='" + transmitData + '\'' +
                ", mRenewMonth=" + renewMonth +
                ", mPayType='" + payType + '\'' +
                ", mAnchorUid=" + anchorUid +
                ", mChannelId=" + channelId +
                ", mSubChannelId=" + subChannelId +
                '}';
    }
}
