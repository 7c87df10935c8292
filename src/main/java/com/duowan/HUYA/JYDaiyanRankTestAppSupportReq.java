/*
 * Carries four values (sMid, sShareId, sGuid, lUid) as a JCE struct. writeTo encodes them under
 * tags 0 to 3, and readFrom decodes the same tags, so the two must keep matching tag numbers. The
 * Parcelable methods reuse that encoding by wrapping the JCE bytes in a single Parcel byte array,
 * so moving the object between Android components also goes through writeTo and readFrom. equals,
 * hashCode and display cover the same four fields.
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

public class JYDaiyanRankTestAppSupportReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array that writeToParcel stored, decoding it with
     * readFrom. The Parcel must be positioned at that array, because createByteArray consumes
     * exactly one length-prefixed array.
     */
    public static final Parcelable.Creator<JYDaiyanRankTestAppSupportReq> CREATOR = new Parcelable.Creator<JYDaiyanRankTestAppSupportReq>() {

        @Override
        public JYDaiyanRankTestAppSupportReq createFromParcel(Parcel source) {
            byte[] dataArray = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(dataArray);
            JYDaiyanRankTestAppSupportReq ret = new JYDaiyanRankTestAppSupportReq();
            ret.readFrom(jis);
            return ret;
        }

        @Override
        public JYDaiyanRankTestAppSupportReq[] newArray(int size) {
            return new JYDaiyanRankTestAppSupportReq[size];
        }
    };
    /**
     * Fields default to zero and empty strings, so a fresh instance writes every tag; a string set
     * to null is skipped by writeTo.
     */
    public long lUid = 0;
    public String sGuid = "";
    public String sMid = "";
    public String sShareId = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // One byte array holds the whole struct, which matches the single createByteArray call in
        // CREATOR.
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Routes each field's initializer value through its setter, so the result equals an instance
     * built with ("", "", "", 0).
     */
    public JYDaiyanRankTestAppSupportReq() {
        setSMid(this.sMid);
        setSShareId(this.sShareId);
        setSGuid(this.sGuid);
        setLUid(this.lUid);
    }

    /**
     * Parameter order follows the tag order of writeTo, not the field declaration order.
     */
    public JYDaiyanRankTestAppSupportReq(String sMid, String sShareId, String sGuid, long lUid) {
        setSMid(sMid);
        setSShareId(sShareId);
        setSGuid(sGuid);
        setLUid(lUid);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setSMid(String sMid) {
        this.sMid = sMid;
    }

    public String getSMid() {
        return this.sMid;
    }

    public void setSShareId(String sShareId) {
        this.sShareId = sShareId;
    }

    public String getSShareId() {
        return this.sShareId;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLUid() {
        return this.lUid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String sMid = this.sMid;
        // Null strings are left out of the stream rather than written. For example, with sGuid
        // null only tags 0, 1 and 3 are emitted.
        if (sMid != null) {
            _os.write(sMid, 0);
        }
        String sShareId = this.sShareId;
        if (sShareId != null) {
            _os.write(sShareId, 1);
        }
        String sGuid = this.sGuid;
        if (sGuid != null) {
            _os.write(sGuid, 2);
        }
        // lUid is a primitive, so tag 3 is written unconditionally.
        _os.write(this.lUid, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional (false), so an encoding that lacks a tag does not fail
        // here.
        setSMid(_is.readString(0, false));
        setSShareId(_is.readString(1, false));
        setSGuid(_is.readString(2, false));
        // The current lUid is passed as the value the stream falls back to when tag 3 is absent.
        setLUid(_is.read(this.lUid, 3, false));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JYDaiyanRankTestAppSupportReq.class != obj.getClass()) {
            return false;
        }
        JYDaiyanRankTestAppSupportReq other = (JYDaiyanRankTestAppSupportReq) obj;
        // The same four fields feed hashCode, so objects that compare equal also hash alike.
        if (JceUtil.equals(this.sMid, other.sMid) && JceUtil.equals(this.sShareId, other.sShareId) && JceUtil.equals(this.sGuid, other.sGuid) && JceUtil.equals(this.lUid, other.lUid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMid), JceUtil.hashCode(this.sShareId), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.lUid)});
    }

    /**
     * Both names are fixed strings; className drops the com.duowan prefix that fullClassName
     * carries.
     */
    public String className() {
        return "HUYA.JYDaiyanRankTestAppSupportReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.JYDaiyanRankTestAppSupportReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMid, "sMid");
        _ds.display(this.sShareId, "sShareId");
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.lUid, "lUid");
    }
}
