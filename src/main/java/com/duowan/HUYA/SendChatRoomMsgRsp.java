/*
 * Carries the reply to sending a chat room message: a result code, a MsgItem, the room id, an
 * error message, a client message id and a MsgSendSafetyCert. readFrom and writeTo use tags 0 to 5
 * in field order, and the two must stay in step. writeToParcel and CREATOR move an instance across
 * parcels as one tag-encoded byte array. equals, hashCode and display each cover all six fields.
 * The static templates cache_tMsgItem and cache_tSafetyCert are shared by all instances and
 * created lazily the first time readFrom runs.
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

public class SendChatRoomMsgRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates that tell the stream which struct types to decode at tags 1 and 5. One pair
     * serves every instance.
     */
    public static MsgItem cache_tMsgItem;
    public static MsgSendSafetyCert cache_tSafetyCert;

    /**
     * Always written under tag 0, even when 0. The nullable object and string fields below are
     * skipped by writeTo when they are null.
     */
    public int iCode = 0;

    @Nullable
    public MsgItem tMsgItem = null;

    @Nullable
    public String sRoomId = "";

    @Nullable
    public String sErrMsg = "";
    public long lClientMsgId = 0;

    @Nullable
    public MsgSendSafetyCert tSafetyCert = null;

    public SendChatRoomMsgRsp() {
    }

    public SendChatRoomMsgRsp(int iCode, MsgItem tMsgItem, String sRoomId, String sErrMsg, long lClientMsgId, MsgSendSafetyCert tSafetyCert) {
        this.iCode = iCode;
        this.tMsgItem = tMsgItem;
        this.sRoomId = sRoomId;
        this.sErrMsg = sErrMsg;
        this.lClientMsgId = lClientMsgId;
        this.tSafetyCert = tSafetyCert;
    }

    /**
     * Delegates to super.clone and returns null instead of propagating CloneNotSupportedException.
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
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.tMsgItem, "tMsgItem");
        jceDisplayer.display(this.sRoomId, "sRoomId");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.lClientMsgId, "lClientMsgId");
        jceDisplayer.display(this.tSafetyCert, "tSafetyCert");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check means a subclass instance never compares equal. After it, all six
        // fields must match through JceUtil.equals.
        if (obj == null || obj.getClass() != SendChatRoomMsgRsp.class) {
            return false;
        }
        SendChatRoomMsgRsp sendChatRoomMsgRsp = (SendChatRoomMsgRsp) obj;
        return JceUtil.equals(this.iCode, sendChatRoomMsgRsp.iCode) && JceUtil.equals(this.tMsgItem, sendChatRoomMsgRsp.tMsgItem) && JceUtil.equals(this.sRoomId, sendChatRoomMsgRsp.sRoomId) && JceUtil.equals(this.sErrMsg, sendChatRoomMsgRsp.sErrMsg) && JceUtil.equals(this.lClientMsgId, sendChatRoomMsgRsp.lClientMsgId) && JceUtil.equals(this.tSafetyCert, sendChatRoomMsgRsp.tSafetyCert);
    }

    public int hashCode() {
        int[] hashes = {JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.tMsgItem), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.lClientMsgId), JceUtil.hashCode(this.tSafetyCert)};
        int length = hashes.length;
        int index = 0;
        // Combines the six field hashes as result * 31 + h, starting from 1. For example, hashes 4
        // and 7 for the first two fields give 35 and then 1092.
        int result = 1;
        while (index < length) {
            result = (result * 31) + hashes[index];
            index++;
        }
        return result;
    }

    /**
     * Reads tags in ascending order with every field optional. Each nested struct is decoded
     * against its shared template, which is created just before the read that needs it.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iCode = jceInputStream.read(this.iCode, 0, false);
        if (cache_tMsgItem == null) {
            cache_tMsgItem = new MsgItem();
        }
        this.tMsgItem = jceInputStream.read(cache_tMsgItem, 1, false);
        this.sRoomId = jceInputStream.readString(2, false);
        this.sErrMsg = jceInputStream.readString(3, false);
        this.lClientMsgId = jceInputStream.read(this.lClientMsgId, 4, false);
        if (cache_tSafetyCert == null) {
            cache_tSafetyCert = new MsgSendSafetyCert();
        }
        this.tSafetyCert = jceInputStream.read(cache_tSafetyCert, 5, false);
    }

    /**
     * Mirrors readFrom tag for tag. iCode and lClientMsgId are always written, while a null
     * MsgItem, string or safety certificate leaves its tag out of the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        MsgItem msgItem = this.tMsgItem;
        if (msgItem != null) {
            jceOutputStream.write(msgItem, 1);
        }
        String roomId = this.sRoomId;
        if (roomId != null) {
            jceOutputStream.write(roomId, 2);
        }
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 3);
        }
        jceOutputStream.write(this.lClientMsgId, 4);
        MsgSendSafetyCert msgSendSafetyCert = this.tSafetyCert;
        if (msgSendSafetyCert != null) {
            jceOutputStream.write(msgSendSafetyCert, 5);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole reply through writeTo into a fresh buffer and writes it as one byte array.
     * The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SendChatRoomMsgRsp> CREATOR = new Parcelable.Creator<SendChatRoomMsgRsp>() {
        // Reverses writeToParcel by wrapping the stored bytes in a JCE input stream and filling a
        // new default instance through readFrom.
        public SendChatRoomMsgRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SendChatRoomMsgRsp sendChatRoomMsgRsp = new SendChatRoomMsgRsp();
            sendChatRoomMsgRsp.readFrom(jceInputStream);
            return sendChatRoomMsgRsp;
        }

        public SendChatRoomMsgRsp[] newArray(int size) {
            return new SendChatRoomMsgRsp[size];
        }
    };

    /**
     * Returns the short dotted type name. fullClassName below adds the Java package prefix.
     */
    public String className() {
        return "HUYA.SendChatRoomMsgRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendChatRoomMsgRsp";
    }
}
