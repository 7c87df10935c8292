/*
 * Holds a result code iRet and a message sMsg, and converts them to and from JCE bytes and Android
 * Parcels. iRet travels under tag 0 and sMsg under tag 1, in both writeTo and readFrom.
 * writeToParcel stores that encoding as one byte array, and CREATOR decodes it back into a new
 * instance. equals and hashCode are built over the same two fields.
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

public class JYDaiyanRankGetHasRecvShareRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Wraps the Parcel's single byte array in a new JceInputStream and reads it into a
     * default-constructed instance.
     */
    public static final Creator<JYDaiyanRankGetHasRecvShareRsp> CREATOR = new Creator<JYDaiyanRankGetHasRecvShareRsp>() {
        public JYDaiyanRankGetHasRecvShareRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            JYDaiyanRankGetHasRecvShareRsp result = new JYDaiyanRankGetHasRecvShareRsp();
            result.readFrom(jis);
            return result;
        }

        public JYDaiyanRankGetHasRecvShareRsp[] newArray(int size) {
            return new JYDaiyanRankGetHasRecvShareRsp[size];
        }
    };
    public int iRet = 0;
    public String sMsg = "";

    public String className() {
        return "HUYA.JYDaiyanRankGetHasRecvShareRsp";
    }

    /**
     * Defaults come from the field initializers: iRet 0 and an empty sMsg.
     */
    public JYDaiyanRankGetHasRecvShareRsp() {
        setIRet(this.iRet);
        setSMsg(this.sMsg);
    }

    public JYDaiyanRankGetHasRecvShareRsp(int iRet, String sMsg) {
        setIRet(iRet);
        setSMsg(sMsg);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses exact class equality, so subclasses are never considered equal.
        if (o == null || o.getClass() != JYDaiyanRankGetHasRecvShareRsp.class) {
            return false;
        }
        JYDaiyanRankGetHasRecvShareRsp that = (JYDaiyanRankGetHasRecvShareRsp) o;
        if (!JceUtil.equals(this.iRet, that.iRet) || !JceUtil.equals(this.sMsg, that.sMsg)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.JYDaiyanRankGetHasRecvShareRsp";
    }

    /**
     * Writes the full JCE encoding as one byte array; the flags argument plays no part.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // iRet is read from tag 0, with its current value passed in. readString for tag 1 takes no
        // fallback argument, and whatever it returns replaces sMsg.
        setIRet(jceInputStream.read(this.iRet, 0, false));
        setSMsg(jceInputStream.readString(1, false));
    }

    public void writeTo(JceOutputStream jos) {
        // iRet is always written; sMsg is skipped when null, which leaves tag 1 out of the output.
        jos.write(this.iRet, 0);
        if (this.sMsg != null) {
            jos.write(this.sMsg, 1);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iRet, "iRet");
        jd.display(this.sMsg, "sMsg");
    }

    /**
     * A shallow Object.clone copy; an int and an immutable String are the only fields, so the copy
     * shares no mutable state.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int hashCode() {
        // Yields 961 + 31*a + b, with a the iRet hash and b the sMsg hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sMsg)});
    }

    public void setIRet(int mIRet) {
        this.iRet = mIRet;
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setSMsg(String mSMsg) {
        this.sMsg = mSMsg;
    }

    public String getSMsg() {
        return this.sMsg;
    }
}
