/*
 * Carries lPid, iMatchSeason, iRankLevel and sRankIncon and converts them to and from JCE tagged
 * binary form with tags 0 to 3. writeTo and readFrom must agree on these tags. The Parcelable path
 * writes the writeTo bytes as one byte array, and CREATOR restores them through readFrom. equals,
 * hashCode and display use the same four fields.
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

public class FacePKRankMatchEntranceInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<FacePKRankMatchEntranceInfo> CREATOR = new Parcelable.Creator<FacePKRankMatchEntranceInfo>() {

        // Rebuilds an instance from the single byte array that writeToParcel stored, decoding it
        // with readFrom.
        public FacePKRankMatchEntranceInfo createFromParcel(Parcel _aParcel) {
            byte[] _data = _aParcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            FacePKRankMatchEntranceInfo _obj = new FacePKRankMatchEntranceInfo();
            _obj.readFrom(_is);
            return _obj;
        }

        public FacePKRankMatchEntranceInfo[] newArray(int _aSize) {
            return new FacePKRankMatchEntranceInfo[_aSize];
        }
    };
    public int iMatchSeason = 0;
    public int iRankLevel = 0;
    public long lPid = 0;
    /**
     * Can be null; writeTo then omits tag 3 instead of encoding an empty string.
     */
    @Nullable
    public String sRankIncon = "";

    public int describeContents() {
        return 0;
    }

    public FacePKRankMatchEntranceInfo() {
    }

    /**
     * Parameters follow tag order, and the string is stored as given, null included.
     */
    public FacePKRankMatchEntranceInfo(long lPid, int iMatchSeason, int iRankLevel, String sRankIncon) {
        this.lPid = lPid;
        this.iMatchSeason = iMatchSeason;
        this.iRankLevel = iRankLevel;
        this.sRankIncon = sRankIncon;
    }

    public void writeTo(JceOutputStream _os) {
        // The three numeric tags are always written; only tag 3 depends on the string being
        // non-null.
        _os.write(this.lPid, 0);
        _os.write(this.iMatchSeason, 1);
        _os.write(this.iRankLevel, 2);
        String rankIcon = this.sRankIncon;
        if (rankIcon != null) {
            _os.write(rankIcon, 3);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iMatchSeason, "iMatchSeason");
        _ds.display(this.iRankLevel, "iRankLevel");
        _ds.display(this.sRankIncon, "sRankIncon");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Compares the exact class, so instances of subclasses never compare equal.
        if (_o == null || FacePKRankMatchEntranceInfo.class != _o.getClass()) {
            return false;
        }
        FacePKRankMatchEntranceInfo t = (FacePKRankMatchEntranceInfo) _o;
        if (JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.iMatchSeason, t.iMatchSeason) && JceUtil.equals(this.iRankLevel, t.iRankLevel) && JceUtil.equals(this.sRankIncon, t.sRankIncon)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the per-field hashes of the fields that equals compares, in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iMatchSeason), JceUtil.hashCode(this.iRankLevel), JceUtil.hashCode(this.sRankIncon)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream _is) {
        // Numeric reads fall back to the field's current value when their tag is absent, since the
        // required flag is false.
        this.lPid = _is.read(this.lPid, 0, false);
        this.iMatchSeason = _is.read(this.iMatchSeason, 1, false);
        this.iRankLevel = _is.read(this.iRankLevel, 2, false);
        // No fallback is passed for the string, so after decoding sRankIncon holds readString's
        // result for tag 3, whatever value it had before.
        this.sRankIncon = _is.readString(3, false);
    }

    /**
     * flags is ignored; the payload is the same byte array writeTo produces.
     */
    public void writeToParcel(Parcel _aParcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _aParcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.FacePKRankMatchEntranceInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FacePKRankMatchEntranceInfo";
    }
}
