/*
 * Models a response holding an optional message string and an optional AcMsgNoticeState struct,
 * both serialized as JCE fields. The message uses tag 0 and the state uses tag 1. writeTo skips
 * whichever of the two is null, and readFrom reads both as optional tags. The static cache_tState
 * is shared by all instances and built on the first read. The Parcelable methods only ferry the
 * byte output of writeTo through a Parcel and back through readFrom.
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

import java.util.Arrays;

public class GetAcUnsubscribeMsgNoticeStateRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * A shared static template, created lazily in readFrom. It tells the stream which struct type
     * to decode at tag 1.
     */
    public static AcMsgNoticeState cache_tState;
    public static final Creator<GetAcUnsubscribeMsgNoticeStateRsp> CREATOR = new Creator<GetAcUnsubscribeMsgNoticeStateRsp>() {
        public GetAcUnsubscribeMsgNoticeStateRsp createFromParcel(Parcel parcel) {
            // The parcel must hold the exact bytes produced by writeToParcel, or readFrom will
            // misparse the tags.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            GetAcUnsubscribeMsgNoticeStateRsp res = new GetAcUnsubscribeMsgNoticeStateRsp();
            res.readFrom(jceInputStream);
            return res;
        }

        public GetAcUnsubscribeMsgNoticeStateRsp[] newArray(int arraySize) {
            return new GetAcUnsubscribeMsgNoticeStateRsp[arraySize];
        }
    };
    /**
     * Defaults to an empty string. It can be null after construction or after a read that lacks
     * tag 0.
     */
    @Nullable
    public String sMessage = "";
    /**
     * Starts as null. While it stays null, writeTo emits no tag 1.
     */
    @Nullable
    public AcMsgNoticeState tState = null;

    public int describeContents() {
        return 0;
    }

    /**
     * Stores both references directly; either one may be null.
     */
    public GetAcUnsubscribeMsgNoticeStateRsp(String sMessage, AcMsgNoticeState tState) {
        this.sMessage = sMessage;
        this.tState = tState;
    }

    public GetAcUnsubscribeMsgNoticeStateRsp() {
    }

    /**
     * This is a shallow copy, so the clone and the original share the same AcMsgNoticeState
     * object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tState, "tState");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetAcUnsubscribeMsgNoticeStateRsp.class != o.getClass()) {
            return false;
        }
        GetAcUnsubscribeMsgNoticeStateRsp getAcUnsubscribeMsgNoticeStateRsp = (GetAcUnsubscribeMsgNoticeStateRsp) o;
        // Both fields must match; AcMsgNoticeState is compared through JceUtil.equals, not by
        // reference.
        if (!JceUtil.equals(this.sMessage, getAcUnsubscribeMsgNoticeStateRsp.sMessage) || !JceUtil.equals(this.tState, getAcUnsubscribeMsgNoticeStateRsp.tState)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For field hashes a and b the result is 31*(31+a)+b. For example, a=2 and b=5 gives
        // 31*33+5 = 1028.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tState)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional, so a stream without a message still continues to the state field.
        this.sMessage = jceInputStream.readString(0, false);
        // The template must exist before the next read, so it is created on first use.
        if (cache_tState == null) {
            cache_tState = new AcMsgNoticeState();
        }
        // Uses tag 1, matching writeTo; changing one side alone would break decoding.
        this.tState = jceInputStream.read(cache_tState, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        // Nested structs are written only when present, so a null state adds nothing to the
        // output.
        AcMsgNoticeState acMsgNoticeState = this.tState;
        if (acMsgNoticeState != null) {
            jceOutputStream.write(acMsgNoticeState, 1);
        }
    }

    /**
     * Encodes through writeTo and stores the bytes as one Parcel byte array; the flag is unused.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns the short type name without the Java package.
     */
    public String className() {
        return "HUYA.GetAcUnsubscribeMsgNoticeStateRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAcUnsubscribeMsgNoticeStateRsp";
    }
}
