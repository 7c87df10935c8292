/*
 * Defines a small match-description record in the JCE tagged binary format, with one string and
 * five ints under tags 0 to 5. readFrom decodes each tag as optional into its field, and writeTo
 * encodes them in the same order. The Parcelable methods carry that encoding as one byte array.
 * equals, hashCode and display all cover the same six fields.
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

public class ImmersionMatchInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Uses the same defaults as the field initializers. CREATOR builds through this constructor
     * before readFrom, so any tag missing from the input keeps these values.
     */
    public ImmersionMatchInfo() {
        this.iMatchId = 0;
        this.sName = "";
        this.iUserJuHeId = 0;
        this.iListId = 0;
        this.iFourmNum = 0;
        this.iScheduledId = 0;
    }

    public ImmersionMatchInfo(int iMatchId, String sName, int iUserJuHeId, int iListId, int iFourmNum, int iScheduledId) {
        this.iMatchId = iMatchId;
        this.sName = sName;
        this.iUserJuHeId = iUserJuHeId;
        this.iListId = iListId;
        this.iFourmNum = iFourmNum;
        this.iScheduledId = iScheduledId;
    }

    public int iMatchId = 0;

    @Nullable
    public String sName = "";

    public int iUserJuHeId = 0;

    public int iListId = 0;

    public int iFourmNum = 0;

    public int iScheduledId = 0;

    /**
     * Shallow copy through Object.clone. All fields are ints or an immutable String, so the copy
     * shares no mutable state.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (ImmersionMatchInfo.class != o.getClass()) return false;
        ImmersionMatchInfo t = (ImmersionMatchInfo) o;
        return (JceUtil.equals(this.iMatchId, t.iMatchId)) && (JceUtil.equals(this.sName, t.sName)) && (JceUtil.equals(this.iUserJuHeId, t.iUserJuHeId)) && (JceUtil.equals(this.iListId, t.iListId)) && (JceUtil.equals(this.iFourmNum, t.iFourmNum)) && (JceUtil.equals(this.iScheduledId, t.iScheduledId));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iMatchId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iUserJuHeId), JceUtil.hashCode(this.iListId), JceUtil.hashCode(this.iFourmNum), JceUtil.hashCode(this.iScheduledId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads every tag as optional. Each int read passes the current value as the fallback, so
        // an absent tag 3 leaves iListId unchanged.
        this.iMatchId = _is.read(this.iMatchId, 0, false);
        this.sName = _is.readString(1, false);
        this.iUserJuHeId = _is.read(this.iUserJuHeId, 2, false);
        this.iListId = _is.read(this.iListId, 3, false);
        this.iFourmNum = _is.read(this.iFourmNum, 4, false);
        this.iScheduledId = _is.read(this.iScheduledId, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only sName can be skipped, and only when it is null. A default object therefore encodes
        // six entries, since sName starts as "".
        _os.write(this.iMatchId, 0);
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        _os.write(this.iUserJuHeId, 2);
        _os.write(this.iListId, 3);
        _os.write(this.iFourmNum, 4);
        _os.write(this.iScheduledId, 5);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iMatchId, "iMatchId");
        _ds.display(this.sName, "sName");
        _ds.display(this.iUserJuHeId, "iUserJuHeId");
        _ds.display(this.iListId, "iListId");
        _ds.display(this.iFourmNum, "iFourmNum");
        _ds.display(this.iScheduledId, "iScheduledId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        // Serializes through writeTo and stores the bytes as a single array. createFromParcel
        // reverses this with createByteArray and readFrom into a new default instance.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<ImmersionMatchInfo> CREATOR = new Parcelable.Creator<ImmersionMatchInfo>() {
        @Override
        public ImmersionMatchInfo createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ImmersionMatchInfo result = new ImmersionMatchInfo();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ImmersionMatchInfo[] newArray(int size) {
            return new ImmersionMatchInfo[size];
        }
    };

    /**
     * Fixed type names pairing the HUYA prefix with the class name; fullClassName gives the Java
     * package path.
     */
    public String className() {
        return "HUYA.ImmersionMatchInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ImmersionMatchInfo";
    }
}
