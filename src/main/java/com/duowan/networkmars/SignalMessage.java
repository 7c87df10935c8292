/*
 * Holds one pushed signal: a numeric uri, a message id, raw payload bytes, a group string and
 * origin flags. It is packed into an Android Parcel so HySignalPushAIDL can pass it between
 * processes. writeToParcel and the Parcel constructor must keep the same field order, and CREATOR
 * routes unpacking through that constructor.
 */
package com.duowan.networkmars;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  注意：
 *
 *  1、类名{@link com.duowan.networkmars.SignalMessage} 不可被混淆
 *  2、字段{@link SignalMessage#iUri} iUri 不可被混淆
 *  3、字段{@link SignalMessage#msgId} msgId 不可被混淆
 *  4、字段{@link SignalMessage#sMsg} sMsg 不可被混淆
 *  5、类名{@link com.duowan.networkmars.HySignalPushAIDL} HySignalPushAIDL.aidl 的包名路径和类名不可被混淆
 */
public class SignalMessage implements Parcelable {

    public int iUri = 0;

    public long msgId = 0;

    /**
     * The two constructors that take data set this; writeToParcel ignores it and writes the
     * current sMsg length instead.
     */
    public int sMsgSize = 0;

    public byte[] sMsg = null;

	public String sGroupId = "";
	
	public boolean isFromQuery = false;
	
	public boolean isFromP2p = false;

	public String sourceLinkType = "";

	/**
	 * This has no default and may stay null, which writeString and readString carry through.
	 */
	public String extSourceDesc;

    public int getUri() {
        return iUri;
    }

    public byte[] getMsg() {
        return sMsg;
    }


    public static final Creator<SignalMessage> CREATOR = new Creator<SignalMessage>() {
        @Override
        public SignalMessage createFromParcel(Parcel in) {
            return new SignalMessage(in);
        }

        @Override
        public SignalMessage[] newArray(int size) {
            return new SignalMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(iUri);
        dest.writeLong(msgId);
        // A null sMsg is written as length 0 plus an empty array, so the receiver gets an empty
        // byte array, not null.
        dest.writeInt(sMsg == null ? 0 : sMsg.length);
        dest.writeByteArray(sMsg == null ? new byte[0] : sMsg);
        dest.writeString(sGroupId);
        dest.writeBoolean(isFromQuery);
        dest.writeBoolean(isFromP2p);
        dest.writeString(sourceLinkType);
        dest.writeString(extSourceDesc);
    }

    /**
     * msg must be non-null, because its length is read at once to fill sMsgSize.
     */
    public SignalMessage(int uri, long msgId, byte[] msg, String keyValue, boolean isFromQuery, boolean isFromP2p, String sourceLinkType,String extSourceDesc) {
        this.iUri = uri;
        this.msgId = msgId;
        this.sMsg = msg;
        this.sMsgSize = msg.length;
        this.sGroupId = keyValue;
        this.isFromQuery = isFromQuery;
        this.isFromP2p = isFromP2p;
        this.sourceLinkType = sourceLinkType;
        this.extSourceDesc = extSourceDesc;
    }


    public SignalMessage() {

    }

    /**
     * Reads fields in the same order writeToParcel writes them. readByteArray needs the buffer
     * length to equal the stored array length, so writeToParcel writes the length of sMsg itself.
     */
    public SignalMessage(Parcel in) {
        this.iUri = in.readInt();
        this.msgId = in.readLong();
        this.sMsgSize = in.readInt();
        // If 3 was written, a 3-byte buffer is allocated, and readByteArray fills it from the 3
        // stored bytes.
        this.sMsg = new byte[this.sMsgSize];
        in.readByteArray(this.sMsg);
        this.sGroupId = in.readString();
        this.isFromQuery = in.readBoolean();
        this.isFromP2p = in.readBoolean();
        this.sourceLinkType = in.readString();
        this.extSourceDesc = in.readString();
    }


}
