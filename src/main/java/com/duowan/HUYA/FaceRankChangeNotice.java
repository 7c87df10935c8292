/*
 * Carries a three-field notice (lPid, iRank, iRankChangeRange) and converts it to and from JCE
 * tagged binary form with tags 0, 1 and 2. The Parcelable path writes the writeTo bytes into the
 * parcel as one byte array, and CREATOR decodes them with readFrom. Both methods must therefore
 * keep the same tag for each field.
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

public class FaceRankChangeNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<FaceRankChangeNotice> CREATOR = new Parcelable.Creator<FaceRankChangeNotice>() {

        // Rebuilds an instance from the byte array that writeToParcel stored; tags missing from it
        // leave their fields at 0.
        public FaceRankChangeNotice createFromParcel(Parcel _aParcel) {
            byte[] _data = _aParcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            FaceRankChangeNotice _obj = new FaceRankChangeNotice();
            _obj.readFrom(_is);
            return _obj;
        }

        public FaceRankChangeNotice[] newArray(int _aSize) {
            return new FaceRankChangeNotice[_aSize];
        }
    };
    public int iRank = 0;
    public int iRankChangeRange = 0;
    public long lPid = 0;

    public int describeContents() {
        return 0;
    }

    public FaceRankChangeNotice() {
    }

    /**
     * Parameters follow tag order, and values, negative ones included, are stored unchecked.
     */
    public FaceRankChangeNotice(long lPid, int iRank, int iRankChangeRange) {
        this.lPid = lPid;
        this.iRank = iRank;
        this.iRankChangeRange = iRankChangeRange;
    }

    public void writeTo(JceOutputStream _os) {
        // Every field is primitive, so all three tags are always written; new
        // FaceRankChangeNotice(9, 4, -2) encodes tag 0 = 9, tag 1 = 4, tag 2 = -2.
        _os.write(this.lPid, 0);
        _os.write(this.iRank, 1);
        _os.write(this.iRankChangeRange, 2);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iRank, "iRank");
        _ds.display(this.iRankChangeRange, "iRankChangeRange");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || FaceRankChangeNotice.class != _o.getClass()) {
            return false;
        }
        FaceRankChangeNotice t = (FaceRankChangeNotice) _o;
        // Compares the same fields that hashCode combines, keeping equals and hashCode consistent.
        if (JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.iRank, t.iRank) && JceUtil.equals(this.iRankChangeRange, t.iRankChangeRange)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.iRankChangeRange)});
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
        // so an absent tag keeps that value.
        this.lPid = _is.read(this.lPid, 0, false);
        this.iRank = _is.read(this.iRank, 1, false);
        this.iRankChangeRange = _is.read(this.iRankChangeRange, 2, false);
    }

    /**
     * flags is ignored; the parcel holds the writeTo bytes as one array.
     */
    public void writeToParcel(Parcel _aParcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _aParcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.FaceRankChangeNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FaceRankChangeNotice";
    }
}
