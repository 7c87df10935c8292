/*
 * Carries a report of client device information: a user ID plus strings for the guid, client
 * system, phone identifier and an extra message. writeTo encodes these under JCE tags 0 to 4, and
 * readFrom reads the same tags back, assigning the fields directly because the class has no
 * setters. Parceling stores that JCE encoding as one byte array, which CREATOR decodes. equals,
 * hashCode and display cover the same five fields.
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

/**
 * 上报客户端设备信息
 *
 */
public class ReportClientOptInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the byte array that writeToParcel stored and decodes it with readFrom into a new
     * instance.
     */
    public static final Creator<ReportClientOptInfoReq> CREATOR = new Creator<ReportClientOptInfoReq>() {
        public ReportClientOptInfoReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ReportClientOptInfoReq result = new ReportClientOptInfoReq();
            result.readFrom(jis);
            return result;
        }

        public ReportClientOptInfoReq[] newArray(int size) {
            return new ReportClientOptInfoReq[size];
        }
    };
    /**
     * 用户ID
     */
    public long lUid = 0L;
    public
    @Nullable
    String sGuid = "";
    /**
     * 客户端系统
     */
    public
    @Nullable
    String sUA = "";
    /**
     * 手机标识
     */
    public
    @Nullable
    String sMid = "";
    /**
     * 其他消息
     */
    public
    @Nullable
    String sOtherMsg = "";

    public ReportClientOptInfoReq() {
    }

    public ReportClientOptInfoReq(long lUid, String sGuid, String sUA, String sMid, String sOtherMsg) {
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.sUA = sUA;
        this.sMid = sMid;
        this.sOtherMsg = sOtherMsg;
    }

    /**
     * Returns the superclass copy, or null when cloning throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.ReportClientOptInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportClientOptInfoReq";
    }

    /**
     * lUid is always written, even when it is 0. Each string is written only when non-null, so a
     * request with sMid null carries tags 0, 1, 2 and 4.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.sGuid != null) {
            _os.write(this.sGuid, 1);
        }

        if (this.sUA != null) {
            _os.write(this.sUA, 2);
        }

        if (this.sMid != null) {
            _os.write(this.sMid, 3);
        }

        if (this.sOtherMsg != null) {
            _os.write(this.sOtherMsg, 4);
        }

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.sUA, "sUA");
        _ds.display(this.sMid, "sMid");
        _ds.display(this.sOtherMsg, "sOtherMsg");
    }

    /**
     * Requires the exact class, then checks lUid and the four strings in order, stopping at the
     * first difference.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ReportClientOptInfoReq.class == o.getClass()) {
            ReportClientOptInfoReq t = (ReportClientOptInfoReq) o;
            return !JceUtil.equals(this.lUid, t.lUid) ? false : (!JceUtil.equals(this.sGuid, t.sGuid) ? false : (!JceUtil.equals(this.sUA, t.sUA) ? false : (!JceUtil.equals(this.sMid, t.sMid) ? false : JceUtil.equals(this.sOtherMsg, t.sOtherMsg))));
        } else {
            return false;
        }
    }

    /**
     * Uses the same five fields as equals, so equal requests hash the same.
     */
    public int hashCode() {
        int[] result = new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sUA), JceUtil.hashCode(this.sMid), JceUtil.hashCode(this.sOtherMsg)};
        return Arrays.hashCode(result);
    }

    /**
     * All tags are read as optional. lUid falls back to its current value when tag 0 is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sGuid = _is.readString(1, false);
        this.sUA = _is.readString(2, false);
        this.sMid = _is.readString(3, false);
        this.sOtherMsg = _is.readString(4, false);
    }
}
