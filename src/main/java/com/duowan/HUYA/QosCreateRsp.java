/*
 * Holds the result of creating a Qos session and converts it to and from the JCE tagged binary
 * format, both for the wire and for Android Parcel transport. readFrom and writeTo share one tag
 * layout (0 iRet, 1 sRequestId, 2 sSessionId, 3 iDuration, 4 sMsg), and the two must stay in step.
 * The Parcel path reuses that same encoding by storing the encoded bytes as a single byte array.
 * equals and hashCode cover the same five fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Qos创建session回包
 */
public class QosCreateRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRet = 0;
    public String sRequestId = "";
    public String sSessionId = "";
    /**
     * 时间间隔
     */
    public int iDuration = 0;
    /**
     * 描述字段
     */
    public String sMsg = "";

    /**
     * Passes the field initializer values through the setters, so a new instance starts with 0 for
     * both ints and empty strings rather than null.
     */
    public QosCreateRsp() {
        setIRet(this.iRet);
        setSRequestId(this.sRequestId);
        setSSessionId(this.sSessionId);
        setIDuration(this.iDuration);
        setSMsg(this.sMsg);
    }

    /**
     * The setters store each argument as given, including null. A null string is later left out by
     * writeTo.
     */
    public QosCreateRsp(int iRet, String sRequestId, String sSessionId, int iDuration, String sMsg) {
        setIRet(iRet);
        setSRequestId(sRequestId);
        setSSessionId(sSessionId);
        setIDuration(iDuration);
        setSMsg(sMsg);
    }

    /**
     * Reads tags 0 to 4 in the order writeTo emits them, with the required flag set to false on
     * every read. The int reads pass in the field's current value.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setIRet(jceInputStream.read(this.iRet, 0, false));
        setSRequestId(jceInputStream.readString(1, false));
        setSSessionId(jceInputStream.readString(2, false));
        setIDuration(jceInputStream.read(this.iDuration, 3, false));
        setSMsg(jceInputStream.readString(4, false));
    }

    /**
     * Both ints are always written. Each string is written only when it is non-null, so a null
     * field produces no tag. For example, if sMsg is null, only tags 0 through 3 appear.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
        if (null != this.sRequestId) {
            jceOutputStream.write(this.sRequestId, 1);
        }
        if (null != this.sSessionId) {
            jceOutputStream.write(this.sSessionId, 2);
        }
        jceOutputStream.write(this.iDuration, 3);
        if (null != this.sMsg) {
            jceOutputStream.write(this.sMsg, 4);
        }
    }

    /**
     * Appends each field under its own name at the given nesting level, in tag order.
     */
    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.sRequestId, "sRequestId");
        jceDisplayer.display(this.sSessionId, "sSessionId");
        jceDisplayer.display(this.iDuration, "iDuration");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QosCreateRsp";
    }

    public String className() {
        return "HUYA.QosCreateRsp";
    }

    /**
     * Requires the exact class, so a subclass instance is never equal. Fields are compared through
     * JceUtil.equals, and they are the same five fields that hashCode hashes.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != QosCreateRsp.class) {
            return false;
        }
        QosCreateRsp other = (QosCreateRsp) obj;
        return JceUtil.equals(this.iRet, other.iRet) && JceUtil.equals(this.sRequestId, other.sRequestId) && JceUtil.equals(this.sSessionId, other.sSessionId) && JceUtil.equals(this.iDuration, other.iDuration) && JceUtil.equals(this.sMsg, other.sMsg);
    }

    /**
     * Combines the per-field hashes in tag order, over the same fields that equals compares, so
     * equal objects give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sRequestId), JceUtil.hashCode(this.sSessionId), JceUtil.hashCode(this.iDuration), JceUtil.hashCode(this.sMsg)});
    }

    public int getIDuration() {
        return this.iDuration;
    }

    public int getIRet() {
        return this.iRet;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public String getSRequestId() {
        return this.sRequestId;
    }

    public String getSSessionId() {
        return this.sSessionId;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void setSRequestId(String sRequestId) {
        this.sRequestId = sRequestId;
    }

    public void setSSessionId(String sSessionId) {
        this.sSessionId = sSessionId;
    }

    /**
     * Makes a shallow copy with Object.clone. On CloneNotSupportedException it returns null
     * instead of throwing, so callers must handle null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo and stores it as one byte array. The flags argument is
     * not used. createFromParcel must read the data back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel. It passes the bytes to
     * the stream's warp method and then calls readFrom on a fresh default instance.
     */
    public static final Parcelable.Creator<QosCreateRsp> CREATOR = new Parcelable.Creator<QosCreateRsp>() {

        @Override // android.os.Parcelable.Creator
        public QosCreateRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            QosCreateRsp qosCreateRsp = new QosCreateRsp();
            qosCreateRsp.readFrom(jceInputStream);
            return qosCreateRsp;
        }

        @Override // android.os.Parcelable.Creator
        public QosCreateRsp[] newArray(int size) {
            return new QosCreateRsp[size];
        }
    };
}
