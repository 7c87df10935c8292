/*
 * Holds the result of deleting a Qos session and encodes it in JCE tagged form: tag 0 iRet, 1
 * sRequestId, 2 sSessionId, 3 sMsg. readFrom and writeTo must keep this tag map in step. The
 * Parcelable methods move the same encoding through a Parcel as a byte array. Unlike QosCreateRsp
 * there is no duration field, so sMsg sits at tag 3 here rather than tag 4.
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
 * 删除回包
 */
public class QosDeleteRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRet = 0;
    public String sRequestId = "";
    public String sSessionId = "";
    /**
     * 描述字段
     */
    public String sMsg = "";

    /**
     * Passes the initial values through the setters, so iRet starts at 0 and each string starts
     * empty rather than null.
     */
    public QosDeleteRsp() {
        setIRet(this.iRet);
        setSRequestId(this.sRequestId);
        setSSessionId(this.sSessionId);
        setSMsg(this.sMsg);
    }

    /**
     * Arguments are stored unchanged, so null strings are accepted here and are simply skipped
     * when encoding.
     */
    public QosDeleteRsp(int iRet, String sRequestId, String sSessionId, String sMsg) {
        setIRet(iRet);
        setSRequestId(sRequestId);
        setSSessionId(sSessionId);
        setSMsg(sMsg);
    }

    /**
     * Decodes tags 0 to 3 as not required, in the same order writeTo writes them. The current
     * value of iRet is handed to the int read.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setIRet(jceInputStream.read(this.iRet, 0, false));
        setSRequestId(jceInputStream.readString(1, false));
        setSSessionId(jceInputStream.readString(2, false));
        setSMsg(jceInputStream.readString(3, false));
    }

    /**
     * iRet is always written. Each string tag appears only when its field is non-null. For
     * example, a null sRequestId leaves a gap at tag 1 while tags 2 and 3 are still written.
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
        if (null != this.sMsg) {
            jceOutputStream.write(this.sMsg, 3);
        }
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.sRequestId, "sRequestId");
        jceDisplayer.display(this.sSessionId, "sSessionId");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QosDeleteRsp";
    }

    public String className() {
        return "HUYA.QosDeleteRsp";
    }

    /**
     * The exact class check excludes subclasses. The four compared fields are the same ones that
     * hashCode combines.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != QosDeleteRsp.class) {
            return false;
        }
        QosDeleteRsp other = (QosDeleteRsp) obj;
        return JceUtil.equals(this.iRet, other.iRet) && JceUtil.equals(this.sRequestId, other.sRequestId) && JceUtil.equals(this.sSessionId, other.sSessionId) && JceUtil.equals(this.sMsg, other.sMsg);
    }

    /**
     * Hashes the fields in tag order so that objects equal under equals give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sRequestId), JceUtil.hashCode(this.sSessionId), JceUtil.hashCode(this.sMsg)});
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
     * Makes a shallow copy with Object.clone. It returns null if cloning throws
     * CloneNotSupportedException.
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
     * Stores the writeTo encoding as one byte array, and the flags argument is unused. CREATOR
     * must read it back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Rebuilds an instance by handing the parcel's byte array to a JceInputStream through warp and
     * then calling readFrom on a new default instance.
     */
    public static final Parcelable.Creator<QosDeleteRsp> CREATOR = new Parcelable.Creator<QosDeleteRsp>() {

        @Override // android.os.Parcelable.Creator
        public QosDeleteRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            QosDeleteRsp qosDeleteRsp = new QosDeleteRsp();
            qosDeleteRsp.readFrom(jceInputStream);
            return qosDeleteRsp;
        }

        @Override // android.os.Parcelable.Creator
        public QosDeleteRsp[] newArray(int size) {
            return new QosDeleteRsp[size];
        }
    };
}
