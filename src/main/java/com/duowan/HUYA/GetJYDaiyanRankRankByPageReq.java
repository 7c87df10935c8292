/*
 * Request struct with five numeric fields, encoded with JCE tags 0 to 4 in this order: the ints
 * iGroup, iPagePos, iPageSize and iType, then the long lPid. Every read and constructor path goes
 * through the setters, so a subclass that overrides a setter sees each assignment, including those
 * made while the constructor runs. writeToParcel wraps the writeTo bytes in a Parcel, and CREATOR
 * rebuilds a fresh instance from them through readFrom. For that reason the tag numbers must stay
 * identical in readFrom and writeTo.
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

public class GetJYDaiyanRankRankByPageReq extends JceStruct implements Cloneable, Parcelable {
    public int iGroup = 0;
    public int iPagePos = 0;
    public int iPageSize = 0;
    public int iType = 0;
    public long lPid = 0;

    public GetJYDaiyanRankRankByPageReq() {
        // Passes each field's own initial value back through its setter, so no field value changes
        // here. The only effect is that the setters run.
        setIGroup(this.iGroup);
        setIPagePos(this.iPagePos);
        setIPageSize(this.iPageSize);
        setIType(this.iType);
        setLPid(this.lPid);
    }

    @Override
    public Object clone() {
        try {
            return (GetJYDaiyanRankRankByPageReq) super.clone();
        } catch (CloneNotSupportedException e) { return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iGroup, "iGroup");
        displayer.display(this.iPagePos, "iPagePos");
        displayer.display(this.iPageSize, "iPageSize");
        displayer.display(this.iType, "iType");
        displayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (null == p) {
            return false;
        }
        if (GetJYDaiyanRankRankByPageReq.class != p.getClass()) {
            return false;
        }
        GetJYDaiyanRankRankByPageReq r = (GetJYDaiyanRankRankByPageReq) p;
        // Compares all five fields. hashCode below folds in the same five, so the two stay
        // consistent.
        return JceUtil.equals(this.iGroup, r.iGroup) && JceUtil.equals(this.iPagePos, r.iPagePos) && JceUtil.equals(this.iPageSize, r.iPageSize) && JceUtil.equals(this.iType, r.iType) && JceUtil.equals(this.lPid, r.lPid);
    }

    public int getIGroup() {
        return this.iGroup;
    }

    public int getIPagePos() {
        return this.iPagePos;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public int getIType() {
        return this.iType;
    }

    public long getLPid() {
        return this.lPid;
    }

    @Override
    public int hashCode() {
        // lPid goes through the long overload of JceUtil.hashCode before Arrays.hashCode combines
        // it with the int fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGroup), JceUtil.hashCode(this.iPagePos), JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback, so a tag missing from the
        // stream leaves that field unchanged. For example, if the bytes hold only tags 0 and 1, an
        // instance built by CREATOR keeps iPageSize, iType and lPid at 0.
        setIGroup(_is.read(this.iGroup, 0, false));
        setIPagePos(_is.read(this.iPagePos, 1, false));
        setIPageSize(_is.read(this.iPageSize, 2, false));
        setIType(_is.read(this.iType, 3, false));
        setLPid(_is.read(this.lPid, 4, false));
    }

    public void setIGroup(int iGroup) {
        this.iGroup = iGroup;
    }

    public void setIPagePos(int iPagePos) {
        this.iPagePos = iPagePos;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All five fields are primitives, so every tag is always written, even when its value is
        // 0.
        _os.write(this.iGroup, 0);
        _os.write(this.iPagePos, 1);
        _os.write(this.iPageSize, 2);
        _os.write(this.iType, 3);
        _os.write(this.lPid, 4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The parcel carries a single byte array, and createFromParcel must read it back with
        // createByteArray to stay aligned.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetJYDaiyanRankRankByPageReq> CREATOR = new Parcelable.Creator<GetJYDaiyanRankRankByPageReq>() {
        @Override
        public GetJYDaiyanRankRankByPageReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            GetJYDaiyanRankRankByPageReq o = new GetJYDaiyanRankRankByPageReq();
            o.readFrom(is);
            return o;
        }

        @Override
        public GetJYDaiyanRankRankByPageReq[] newArray(int size) {
            return new GetJYDaiyanRankRankByPageReq[size];
        }
    };

    public GetJYDaiyanRankRankByPageReq(int iGroup, int iPagePos, int iPageSize, int iType, long lPid) {
        setIGroup(iGroup);
        setIPagePos(iPagePos);
        setIPageSize(iPageSize);
        setIType(iType);
        setLPid(lPid);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetJYDaiyanRankRankByPageReq";
    }

    public String className() {
        return "HUYA.GetJYDaiyanRankRankByPageReq";
    }
}
