/*
 * Carries a three-field notice (lPid, iMatchSeason, iRankLevel) and converts it to and from JCE
 * tagged binary form with tags 0, 1 and 2. writeTo and readFrom must keep those tags in step.
 * writeToParcel moves the object across a Parcel as the byte array writeTo produces, and CREATOR
 * rebuilds it with readFrom.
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

public class FacePKRankMatchChangeNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<FacePKRankMatchChangeNotice> CREATOR = new Parcelable.Creator<FacePKRankMatchChangeNotice>() {

        // Decodes the byte array written by writeToParcel; fields absent from it keep their
        // defaults of 0.
        public FacePKRankMatchChangeNotice createFromParcel(Parcel _aParcel) {
            byte[] _data = _aParcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            FacePKRankMatchChangeNotice _obj = new FacePKRankMatchChangeNotice();
            _obj.readFrom(_is);
            return _obj;
        }

        public FacePKRankMatchChangeNotice[] newArray(int _aSize) {
            return new FacePKRankMatchChangeNotice[_aSize];
        }
    };
    public int iMatchSeason = 0;
    public int iRankLevel = 0;
    public long lPid = 0;

    public int describeContents() {
        return 0;
    }

    public FacePKRankMatchChangeNotice() {
    }

    /**
     * Arguments are stored as given, and no range is checked.
     */
    public FacePKRankMatchChangeNotice(long lPid, int iMatchSeason, int iRankLevel) {
        this.lPid = lPid;
        this.iMatchSeason = iMatchSeason;
        this.iRankLevel = iRankLevel;
    }

    public void writeTo(JceOutputStream _os) {
        // All three fields are primitives, so each tag is always written; for example, new
        // FacePKRankMatchChangeNotice(42, 3, 5) yields tag 0 = 42, tag 1 = 3, tag 2 = 5.
        _os.write(this.lPid, 0);
        _os.write(this.iMatchSeason, 1);
        _os.write(this.iRankLevel, 2);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iMatchSeason, "iMatchSeason");
        _ds.display(this.iRankLevel, "iRankLevel");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || FacePKRankMatchChangeNotice.class != _o.getClass()) {
            return false;
        }
        FacePKRankMatchChangeNotice t = (FacePKRankMatchChangeNotice) _o;
        // Compares the same three fields that hashCode combines, keeping the two consistent.
        if (JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.iMatchSeason, t.iMatchSeason) && JceUtil.equals(this.iRankLevel, t.iRankLevel)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iMatchSeason), JceUtil.hashCode(this.iRankLevel)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the current value as the fallback and sets the required flag to false,
        // so a missing tag leaves the field unchanged rather than failing.
        this.lPid = _is.read(this.lPid, 0, false);
        this.iMatchSeason = _is.read(this.iMatchSeason, 1, false);
        this.iRankLevel = _is.read(this.iRankLevel, 2, false);
    }

    /**
     * The struct is encoded once into a fresh JceOutputStream and handed to the parcel as one byte
     * array.
     */
    public void writeToParcel(Parcel _aParcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _aParcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.FacePKRankMatchChangeNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FacePKRankMatchChangeNotice";
    }
}
