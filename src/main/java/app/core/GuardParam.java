/*
 * Immutable payment parameter for a guard purchase. The product id and event process go to
 * PayParam, and this class keeps the type, level, transmit data, month count, pay type, anchor uid
 * and channel ids in public final fields. Getters expose every field except mType and mLevel,
 * which are reachable only through the fields themselves or toString.
 */
package app.core;

public class GuardParam extends PayParam {
    public final String mType;
    public final String mLevel;
    public final String mTransmitData;
    public final int mMonth;
    public final String mPayType;
    public final long mAnchorUid;
    public final long mChannelId;
    public final long mSubChannelId;

    /**
     * The fields are final and set only here. appId is received but neither stored nor forwarded
     * to the superclass.
     */
    public GuardParam(String productId, String eventProcess, String type, String level, String transmitData, int month, String payType, long anchorUid, long channelId, long subChannelId, long appId) {
        super(productId, eventProcess);
        this.mType = type;
        this.mLevel = level;
        this.mTransmitData = transmitData;
        this.mMonth = month;
        this.mPayType = payType;
        this.mAnchorUid = anchorUid;
        this.mChannelId = channelId;
        this.mSubChannelId = subChannelId;
    }

    public String getPayType() {
        return this.mPayType;
    }

    public long getAnchorUid() {
        return this.mAnchorUid;
    }

    public long getChannelId() {
        return this.mChannelId;
    }

    public int getMonth() {
        return this.mMonth;
    }

    public long getSubChannelId() {
        return this.mSubChannelId;
    }

    public String getTransmitData() {
        return this.mTransmitData;
    }

    /**
     * Lists only this class's fields; the productId and eventProcess held by PayParam do not
     * appear in the output.
     */
    public String toString() {
        return "GuardParam{mType='" + this.mType + '\'' + ", mLevel='" + this.mLevel + '\'' + ", mTransmitData='" + this.mTransmitData + '\'' + ", mMonth=" + this.mMonth + ", mPayType='" + this.mPayType + '\'' + ", mAnchorUid=" + this.mAnchorUid + ", mChannelId=" + this.mChannelId + ", mSubChan nelId=" + this.mSubChannelId + '}';
    }
}
