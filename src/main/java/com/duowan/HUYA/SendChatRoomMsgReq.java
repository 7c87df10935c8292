/*
 * Carries a request to post data into a chat room: the sender's UserId, a room id, a data type
 * code, a raw byte payload, a client-side message id and a uuid string. writeTo and readFrom map
 * these fields to tags 0 through 4 and then 6, leaving tag 5 unused, and both methods must keep
 * the same numbers. Parcel transfer goes through the same tag encoding as a single byte array.
 * equals, hashCode and display cover all six fields. Two static templates, cache_tUserId and
 * cache_vData, are shared by all instances and built on the first readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class SendChatRoomMsgReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static decoding templates shared by every instance. readFrom allocates each one the first
     * time it runs, and they serve only to tell the stream what type to decode.
     */
    public static UserId cache_tUserId;
    public static byte[] cache_vData;

    @Nullable
    public UserId tUserId = null;

    @Nullable
    public String sRoomId = "";
    public int iDataType = 0;

    /**
     * Raw payload, null by default. writeTo omits tag 3 entirely when it is null.
     */
    @Nullable
    public byte[] vData = null;
    public long lClientMsgId = 0;

    @Nullable
    public String sUuid = "";

    public SendChatRoomMsgReq() {
    }

    public SendChatRoomMsgReq(UserId tUserId, String sRoomId, int iDataType, byte[] vData, long lClientMsgId, String sUuid) {
        this.tUserId = tUserId;
        this.sRoomId = sRoomId;
        this.iDataType = iDataType;
        this.vData = vData;
        this.lClientMsgId = lClientMsgId;
        this.sUuid = sUuid;
    }

    /**
     * Delegates to super.clone and returns null instead of throwing if CloneNotSupportedException
     * occurs.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.sRoomId, "sRoomId");
        jceDisplayer.display(this.iDataType, "iDataType");
        jceDisplayer.display(this.vData, "vData");
        jceDisplayer.display(this.lClientMsgId, "lClientMsgId");
        jceDisplayer.display(this.sUuid, "sUuid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact runtime class, so a subclass instance is never equal. After that
        // check, all six fields must match through JceUtil.equals.
        if (obj == null || obj.getClass() != SendChatRoomMsgReq.class) {
            return false;
        }
        SendChatRoomMsgReq sendChatRoomMsgReq = (SendChatRoomMsgReq) obj;
        return JceUtil.equals(this.tUserId, sendChatRoomMsgReq.tUserId) && JceUtil.equals(this.sRoomId, sendChatRoomMsgReq.sRoomId) && JceUtil.equals(this.iDataType, sendChatRoomMsgReq.iDataType) && JceUtil.equals(this.vData, sendChatRoomMsgReq.vData) && JceUtil.equals(this.lClientMsgId, sendChatRoomMsgReq.lClientMsgId) && JceUtil.equals(this.sUuid, sendChatRoomMsgReq.sUuid);
    }

    public int hashCode() {
        int[] hashes = {JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.iDataType), JceUtil.hashCode(this.vData), JceUtil.hashCode(this.lClientMsgId), JceUtil.hashCode(this.sUuid)};
        int length = hashes.length;
        int index = 0;
        // Starts at 1 and applies result * 31 + h for each of the six field hashes. With hashes 2
        // and 3 for the first two fields, the running value is 33 and then 1026.
        int result = 1;
        while (index < length) {
            result = (result * 31) + hashes[index];
            index++;
        }
        return result;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The UserId template is created once and reused by every later readFrom on any instance.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        this.sRoomId = jceInputStream.readString(1, false);
        this.iDataType = jceInputStream.read(this.iDataType, 2, false);
        // The one-byte array acts only as a type template, telling the stream to decode tag 3 as a
        // byte array.
        if (cache_vData == null) {
            cache_vData = new byte[1];
            cache_vData[0] = 0;
        }
        this.vData = jceInputStream.read(cache_vData, 3, false);
        this.lClientMsgId = jceInputStream.read(this.lClientMsgId, 4, false);
        // sUuid is read from tag 6, matching writeTo. No field in this class uses tag 5.
        this.sUuid = jceInputStream.readString(6, false);
    }

    /**
     * Object, string and array fields are written only when non-null, while iDataType and
     * lClientMsgId are always written, even when they are 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String roomId = this.sRoomId;
        if (roomId != null) {
            jceOutputStream.write(roomId, 1);
        }
        jceOutputStream.write(this.iDataType, 2);
        byte[] data = this.vData;
        if (data != null) {
            jceOutputStream.write(data, 3);
        }
        jceOutputStream.write(this.lClientMsgId, 4);
        String uuid = this.sUuid;
        if (uuid != null) {
            jceOutputStream.write(uuid, 6);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array, which CREATOR decodes back
     * with readFrom. The flags argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SendChatRoomMsgReq> CREATOR = new Parcelable.Creator<SendChatRoomMsgReq>() {
        // Rebuilds a request by wrapping the parcel's byte array in a JCE input stream and running
        // readFrom on a new default instance.
        public SendChatRoomMsgReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SendChatRoomMsgReq sendChatRoomMsgReq = new SendChatRoomMsgReq();
            sendChatRoomMsgReq.readFrom(jceInputStream);
            return sendChatRoomMsgReq;
        }

        public SendChatRoomMsgReq[] newArray(int size) {
            return new SendChatRoomMsgReq[size];
        }
    };

    public String className() {
        return "HUYA.SendChatRoomMsgReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendChatRoomMsgReq";
    }
}
