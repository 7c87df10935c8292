/*
 * Holds one keyword record of strings and numbers and converts it to and from the tagged JCE
 * binary form. readFrom and writeTo pair each of the ten fields with a fixed tag from 0 to 9, in
 * declaration order. writeToParcel and CREATOR reuse that same encoding to pass the record through
 * an Android Parcel as a single byte array. equals, hashCode and display each walk the same fields
 * in tag order.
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
 * Fields are public and mutable. A field added here needs the same new tag in both readFrom and
 * writeTo, plus an entry in equals, hashCode and display, or encoded and decoded copies stop
 * matching.
 */
public class MomentKeyword extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sId = "";
    public long lUid = 0;
    public long lLastOpTime = 0;
    public long lHotValue = 0;
    public int iIsOffLine = 0;
    @Nullable
    public String sBreif = "";
    public int iMomentCount = 0;
    public int iCommentCount = 0;
    public long lBrowseNum = 0;
    public int iRecCanSee = 0;

    public MomentKeyword() {
    }

    public MomentKeyword(String sId, long lUid, long lLastOpTime, long lHotValue, int iIsOffLine, String sBreif, int iMomentCount, int iCommentCount, long lBrowseNum, int iRecCanSee) {
        this.sId = sId;
        this.lUid = lUid;
        this.lLastOpTime = lLastOpTime;
        this.lHotValue = lHotValue;
        this.iIsOffLine = iIsOffLine;
        this.sBreif = sBreif;
        this.iMomentCount = iMomentCount;
        this.iCommentCount = iCommentCount;
        this.lBrowseNum = lBrowseNum;
        this.iRecCanSee = iRecCanSee;
    }

    public String className() {
        return "HUYA.MomentKeyword";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentKeyword";
    }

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
    public void display(StringBuilder sb, int level) {
        JceDisplayer _tmpdis = new JceDisplayer(sb,level);
            _tmpdis.display(sId, "sId");
            _tmpdis.display(lUid, "lUid");
            _tmpdis.display(lLastOpTime, "lLastOpTime");
            _tmpdis.display(lHotValue, "lHotValue");
            _tmpdis.display(iIsOffLine, "iIsOffLine");
            _tmpdis.display(sBreif, "sBreif");
            _tmpdis.display(iMomentCount, "iMomentCount");
            _tmpdis.display(iCommentCount, "iCommentCount");
            _tmpdis.display(lBrowseNum, "lBrowseNum");
            _tmpdis.display(iRecCanSee, "iRecCanSee");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // This is an exact class comparison, so a subclass instance never equals a MomentKeyword,
        // even with identical fields.
        if (MomentKeyword.class != o.getClass()) return false;
        MomentKeyword t = (MomentKeyword) o;
        return (JceUtil.equals(sId, t.sId) && JceUtil.equals(lUid, t.lUid) && JceUtil.equals(lLastOpTime, t.lLastOpTime) && JceUtil.equals(lHotValue, t.lHotValue) && JceUtil.equals(iIsOffLine, t.iIsOffLine) && JceUtil.equals(sBreif, t.sBreif) && JceUtil.equals(iMomentCount, t.iMomentCount) && JceUtil.equals(iCommentCount, t.iCommentCount) && JceUtil.equals(lBrowseNum, t.lBrowseNum) && JceUtil.equals(iRecCanSee, t.iRecCanSee));
    }

    @Override
    public int hashCode() {
        // Each field's hash goes into an int array in tag order and is combined by
        // Arrays.hashCode, so objects that are equal under equals get the same hash.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(sId), JceUtil.hashCode(lUid), JceUtil.hashCode(lLastOpTime), JceUtil.hashCode(lHotValue), JceUtil.hashCode(iIsOffLine), JceUtil.hashCode(sBreif), JceUtil.hashCode(iMomentCount), JceUtil.hashCode(iCommentCount), JceUtil.hashCode(lBrowseNum), JceUtil.hashCode(iRecCanSee)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional (false flag). For the numeric fields, the current value is
        // passed in as the default for a missing tag, so a freshly constructed object keeps 0.
        sId = _is.readString(0, false);
        lUid = _is.read(lUid, 1, false);
        lLastOpTime = _is.read(lLastOpTime, 2, false);
        lHotValue = _is.read(lHotValue, 3, false);
        iIsOffLine = _is.read(iIsOffLine, 4, false);
        sBreif = _is.readString(5, false);
        iMomentCount = _is.read(iMomentCount, 6, false);
        iCommentCount = _is.read(iCommentCount, 7, false);
        lBrowseNum = _is.read(lBrowseNum, 8, false);
        iRecCanSee = _is.read(iRecCanSee, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the two String fields are null-checked. Primitive fields are always written, even
        // when they are 0.
        if (null != sId) {
            _os.write(sId, 0);
        }
        _os.write(lUid, 1);
        _os.write(lLastOpTime, 2);
        _os.write(lHotValue, 3);
        _os.write(iIsOffLine, 4);
        if (null != sBreif) {
            _os.write(sBreif, 5);
        }
        _os.write(iMomentCount, 6);
        _os.write(iCommentCount, 7);
        _os.write(lBrowseNum, 8);
        _os.write(iRecCanSee, 9);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct is encoded with writeTo and stored as one byte array. The flags
        // argument is not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MomentKeyword> CREATOR = new Creator<MomentKeyword>() {
        public MomentKeyword createFromParcel(Parcel _source) {
            // Reverses writeToParcel: the bytes are wrapped in a fresh stream and decoded into a
            // new default-constructed instance, so any tag missing from the data leaves that field
            // at its initial value.
            byte[] _data = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            MomentKeyword _value = new MomentKeyword();
            _value.readFrom(_is);
            return _value;
        }

        public MomentKeyword[] newArray(int size) {
            return new MomentKeyword[size];
         }
    };

}
