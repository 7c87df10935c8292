/*
 * Describes one activity record: actId, actName, startTime, endTime, prizeModouleId, outerActId,
 * game, introduction and gid. It converts the record to and from JCE tagged binary with tags 0 to
 * 8. Since it has no nested structs or collections, readFrom needs no static templates. The five
 * int fields are always encoded, while the four string fields are encoded only when they are not
 * null. Android Parcel transport wraps the same JCE bytes in one byte array, so changing a tag
 * affects both paths and any peer that reads this record.
 */
package com.duowan.ActTask;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TActOuterInfo extends JceStruct implements Cloneable, Parcelable {


    public int actId = 0;


    @Nullable
    public String actName = "";


    public int startTime = 0;


    public int endTime = 0;


    public int prizeModouleId = 0;


    @Nullable
    public String outerActId = "";


    @Nullable
    public String game = "";


    @Nullable
    public String introduction = "";


    public int gid = 0;



    public TActOuterInfo() {
    }

    /**
     * A CloneNotSupportedException is swallowed and becomes a null return; every field is an int
     * or an immutable String, so a field copy leaves no shared mutable state.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;

    }
    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints all nine fields in tag order through JceDisplayer.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.actId, "actId");
        _ds.display(this.actName, "actName");
        _ds.display(this.startTime, "startTime");
        _ds.display(this.endTime, "endTime");
        _ds.display(this.prizeModouleId, "prizeModouleId");
        _ds.display(this.outerActId, "outerActId");
        _ds.display(this.game, "game");
        _ds.display(this.introduction, "introduction");
        _ds.display(this.gid, "gid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if(null == o) return false;

        // Only the exact class matches, so subclasses never compare equal to this type.
        if(TActOuterInfo.class != o.getClass()) return false;

        TActOuterInfo t = (TActOuterInfo) o;

        return (	JceUtil.equals(this.actId, t.actId) &&
                JceUtil.equals(this.actName, t.actName) &&
                JceUtil.equals(this.startTime, t.startTime) &&
                JceUtil.equals(this.endTime, t.endTime) &&
                JceUtil.equals(this.prizeModouleId, t.prizeModouleId) &&
                JceUtil.equals(this.outerActId, t.outerActId) &&
                JceUtil.equals(this.game, t.game) &&
                JceUtil.equals(this.introduction, t.introduction) &&
                JceUtil.equals(this.gid, t.gid) &&
                true);
    }

    @Override
    public int hashCode() {
        // Hashes the nine fields that equals compares, in the same order; Arrays.hashCode starts
        // at 1 and multiplies by 31 before adding each field hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.actId),
                JceUtil.hashCode(this.actName),
                JceUtil.hashCode(this.startTime),
                JceUtil.hashCode(this.endTime),
                JceUtil.hashCode(this.prizeModouleId),
                JceUtil.hashCode(this.outerActId),
                JceUtil.hashCode(this.game),
                JceUtil.hashCode(this.introduction),
                JceUtil.hashCode(this.gid),
        });

    }



    @Override
    public void readFrom(JceInputStream _is) {
        // Each int passes its current value as the default, so a missing tag keeps it; strings get
        // whatever readString returns for an absent optional tag, not their "" initializer.
        this.actId = _is.read(this.actId, 0, false);
        this.actName = _is.readString(1, false);
        this.startTime = _is.read(this.startTime, 2, false);
        this.endTime = _is.read(this.endTime, 3, false);
        this.prizeModouleId = _is.read(this.prizeModouleId, 4, false);
        this.outerActId = _is.readString(5, false);
        this.game = _is.readString(6, false);
        this.introduction = _is.readString(7, false);
        this.gid = _is.read(this.gid, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The ints are written unconditionally, so tags 0, 2, 3, 4 and 8 are always present; a
        // null string leaves its tag out. Tags here must stay identical to readFrom for either
        // side to decode the other.
        _os.write(this.actId, 0);
        if (null != this.actName) {
            _os.write(this.actName, 1);
        }
        _os.write(this.startTime, 2);
        _os.write(this.endTime, 3);
        _os.write(this.prizeModouleId, 4);
        if (null != this.outerActId) {
            _os.write(this.outerActId, 5);
        }
        if (null != this.game) {
            _os.write(this.game, 6);
        }
        if (null != this.introduction) {
            _os.write(this.introduction, 7);
        }
        _os.write(this.gid, 8);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores the bytes as one byte array; flags are ignored.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());

    }

    /**
     * Stores every value as given, including null strings, which writeTo then omits.
     */
    public TActOuterInfo(int actId, String actName, int startTime, int endTime, int prizeModouleId, String outerActId, String game, String introduction, int gid) {
        this.actId = actId;
        this.actName = actName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.prizeModouleId = prizeModouleId;
        this.outerActId = outerActId;
        this.game = game;
        this.introduction = introduction;
        this.gid = gid;
    }

    /**
     * Returns the name without the package prefix; fullClassName below adds it.
     */
    public String className() {
        return "ActTask.TActOuterInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.ActTask.TActOuterInfo";
    }

    /**
     * Reads the byte array that writeToParcel stored, wraps it in a JceInputStream and fills a
     * fresh default instance through readFrom.
     */
    public static final Parcelable.Creator<TActOuterInfo> CREATOR = new Parcelable.Creator<TActOuterInfo>() {
        @Override
        public TActOuterInfo createFromParcel(Parcel parcel) {
            byte[] byteArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArr);
            TActOuterInfo jceStruct = new TActOuterInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }
        @Override
        public TActOuterInfo[] newArray(int size) {
            return new TActOuterInfo[size];
        }
    };
}
