/*
 * Carries the session id of a Qos delete request as a single-field JCE struct. writeTo encodes it
 * under tag 0 and readFrom decodes it from tag 0. The Parcelable path stores that same encoding as
 * one byte array, so the Parcel form and the wire form carry the same bytes.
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
 * 删除请求
 */
public class QosDeleteReq extends JceStruct implements Cloneable, Parcelable {
    public String sSessionId = "";

    /**
     * A default instance holds an empty session id, not null.
     */
    public QosDeleteReq() {
        setSSessionId(this.sSessionId);
    }

    public QosDeleteReq(String sSessionId) {
        setSSessionId(sSessionId);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads tag 0 as not required, matching the single tag that writeTo emits.
        setSSessionId(jceInputStream.readString(0, false));
    }

    /**
     * A null session id writes nothing, which gives an empty encoding.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.sSessionId) {
            jceOutputStream.write(this.sSessionId, 0);
        }
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.sSessionId, "sSessionId");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QosDeleteReq";
    }

    public String className() {
        return "HUYA.QosDeleteReq";
    }

    /**
     * Requires an exact class match. Equality rests only on sSessionId, which is also the only
     * input to hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != QosDeleteReq.class) {
            return false;
        }
        return JceUtil.equals(this.sSessionId, ((QosDeleteReq) obj).sSessionId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSessionId)});
    }

    public String getSSessionId() {
        return this.sSessionId;
    }

    public void setSSessionId(String sSessionId) {
        this.sSessionId = sSessionId;
    }

    /**
     * Makes a shallow copy. It returns null instead of propagating CloneNotSupportedException.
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
     * Serializes through writeTo into a byte array, and the flags argument is ignored. CREATOR
     * reverses this with createByteArray, warp and readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<QosDeleteReq> CREATOR = new Parcelable.Creator<QosDeleteReq>() {

        @Override // android.os.Parcelable.Creator
        public QosDeleteReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            QosDeleteReq qosDeleteReq = new QosDeleteReq();
            qosDeleteReq.readFrom(jceInputStream);
            return qosDeleteReq;
        }

        @Override // android.os.Parcelable.Creator
        public QosDeleteReq[] newArray(int size) {
            return new QosDeleteReq[size];
        }
    };
}
