/*
 * Holds a result made of a message string and an integer code, encoded as a JCE struct with sMsg
 * under tag 0 and iRet under tag 1. Parcel transport wraps that same encoding in one byte array,
 * so writeTo and readFrom define both the stream form and the Parcel form. equals, hashCode and
 * display use the same two fields.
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

public class JYDaiyanRankTestAppSupportRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the single byte array produced by writeToParcel and decodes it with readFrom into
     * a new instance.
     */
    public static final Parcelable.Creator<JYDaiyanRankTestAppSupportRsp> CREATOR = new Parcelable.Creator<JYDaiyanRankTestAppSupportRsp>() {

        @Override
        public JYDaiyanRankTestAppSupportRsp createFromParcel(Parcel source) {
            byte[] dataArray = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(dataArray);
            JYDaiyanRankTestAppSupportRsp ret = new JYDaiyanRankTestAppSupportRsp();
            ret.readFrom(jis);
            return ret;
        }

        @Override
        public JYDaiyanRankTestAppSupportRsp[] newArray(int size) {
            return new JYDaiyanRankTestAppSupportRsp[size];
        }
    };
    public int iRet = 0;
    public String sMsg = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Routes the default values through the setters, giving sMsg "" and iRet 0.
     */
    public JYDaiyanRankTestAppSupportRsp() {
        setSMsg(this.sMsg);
        setIRet(this.iRet);
    }

    /**
     * Arguments follow tag order: message first, code second.
     */
    public JYDaiyanRankTestAppSupportRsp(String sMsg, int iRet) {
        setSMsg(sMsg);
        setIRet(iRet);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public int getIRet() {
        return this.iRet;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String sMsg = this.sMsg;
        // A null message is omitted, so the encoding then holds only tag 1.
        if (sMsg != null) {
            _os.write(sMsg, 0);
        }
        _os.write(this.iRet, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional. For iRet, the current value (0 on a fresh instance) is the
        // fallback when tag 1 is missing.
        setSMsg(_is.readString(0, false));
        setIRet(_is.read(this.iRet, 1, false));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JYDaiyanRankTestAppSupportRsp.class != obj.getClass()) {
            return false;
        }
        JYDaiyanRankTestAppSupportRsp other = (JYDaiyanRankTestAppSupportRsp) obj;
        // Objects match only when both message and code match, mirroring the two values hashed
        // below.
        if (JceUtil.equals(this.sMsg, other.sMsg) && JceUtil.equals(this.iRet, other.iRet)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.iRet)});
    }

    public String className() {
        return "HUYA.JYDaiyanRankTestAppSupportRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.JYDaiyanRankTestAppSupportRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.iRet, "iRet");
    }
}
