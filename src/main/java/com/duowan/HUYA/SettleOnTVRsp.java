/*
 * Holds a settlement result made of a status code, an error message, an optional OnTVPanel and a
 * remaining count, and converts it to and from JCE tagged bytes. Tags 0 to 3 are assigned in that
 * field order, and writeTo, readFrom, display, equals and hashCode all walk the fields in the same
 * order. Parcel transport wraps the JCE bytes, so the tag layout is the only format to keep in
 * step. cache_tInfo is static and created on the first readFrom.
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

public class SettleOnTVRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance; readFrom creates it once and passes it as the OnTVPanel the stream
     * decodes tag 2 against.
     */
    public static OnTVPanel cache_tInfo;

    public int iRet = 0;

    /**
     * 错误信息
     */
    @Nullable
    public String sErrMsg = "";

    /**
     * 数据
     */
    @Nullable
    public OnTVPanel tInfo = null;

    public int iRemainingNum = 0;

    public SettleOnTVRsp() {
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone is swallowed, leaving null as the
            // result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public SettleOnTVRsp(int iRet, String sErrMsg, OnTVPanel tInfo, int iRemainingNum) {
        this.iRet = iRet;
        this.sErrMsg = sErrMsg;
        this.tInfo = tInfo;
        this.iRemainingNum = iRemainingNum;
    }

    public String className() {
        return "HUYA.SettleOnTVRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SettleOnTVRsp";
    }

    public void writeTo(JceOutputStream os) {
        // The two ints are always written, and the string and panel only when non-null; for
        // example, with sErrMsg and tInfo both null, only tags 0 and 3 reach the stream.
        os.write(this.iRet, 0);
        if (null != this.sErrMsg) {
            os.write(this.sErrMsg, 1);
        }
        if (null != this.tInfo) {
            os.write(this.tInfo, 2);
        }
        os.write(this.iRemainingNum, 3);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iRet, "iRet");
        _os.display(this.sErrMsg, "sErrMsg");
        _os.display(this.tInfo, "tInfo");
        _os.display(this.iRemainingNum, "iRemainingNum");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a subclass instance never compares equal.
        if (null == o || SettleOnTVRsp.class != o.getClass()) return false;
        SettleOnTVRsp t = (SettleOnTVRsp) o;
        return (
                JceUtil.equals(this.iRet, t.iRet)
                        && JceUtil.equals(this.sErrMsg, t.sErrMsg)
                        && JceUtil.equals(this.tInfo, t.tInfo)
                        && JceUtil.equals(this.iRemainingNum, t.iRemainingNum)
        );
    }

    public int hashCode() {
        // Combines the four field hashes in declaration order, matching the fields that equals
        // checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sErrMsg),
                JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.iRemainingNum)});
    }

    public void readFrom(JceInputStream is) {
        this.iRet = is.read(this.iRet, 0, false);
        this.sErrMsg = is.readString(1, false);
        if (null == cache_tInfo) {
            cache_tInfo = new OnTVPanel();
        }
        this.tInfo = is.read(cache_tInfo, 2, false);
        // iRemainingNum is read last at tag 3, and the current value is passed in as the default
        // argument.
        this.iRemainingNum = is.read(this.iRemainingNum, 3, false);
    }

    /**
     * Write this object to Parcel
     *
     * @param parcel
     * 	The Parcel that this object will write to.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jce = new JceOutputStream();
        this.writeTo(jce);
        // Only the JCE bytes go into the parcel; CREATOR reverses this step.
        parcel.writeByteArray(jce.toByteArray());
    }

    /**
     * A bit value contant on this object is used for marshalling
     */
    public int describeContents() {
        // Zero means the parcel content has no special objects such as file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<SettleOnTVRsp> CREATOR = new Creator<SettleOnTVRsp>() {
        @Override
        public SettleOnTVRsp createFromParcel(Parcel source) {
            // Rebuilds a fresh instance from the byte array that writeToParcel stored.
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            SettleOnTVRsp jceStruct = new SettleOnTVRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public SettleOnTVRsp[] newArray(int size) {
            // Java fills the new array with nulls; no instances are created here.
            return new SettleOnTVRsp[size];
        }
    };

}
