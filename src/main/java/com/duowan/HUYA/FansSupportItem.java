/*
 * Describes one supporting user: a long id, nickname, logo and badge name strings, and four int
 * levels. writeTo emits the eight fields under JCE tags 0 to 7 and readFrom reads them back in the
 * same order, so the tag numbers in both methods must match. Android parceling carries the object
 * as the encoded byte array and rebuilds it through CREATOR. equals, hashCode and display each
 * cover all eight fields in tag order.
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

public class FansSupportItem extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sLogo = "";
    public int iFansLevel = 0;
    public int iGuardianLevel = 0;
    @Nullable
    public String sBadgeName = "";
    public int iUserLevel = 0;
    public int iNobleLevel = 0;

    public FansSupportItem() {

    }

    public FansSupportItem(long lUid, String sNickName, String sLogo, int iFansLevel, int iGuardianLevel, String sBadgeName, int iUserLevel, int iNobleLevel) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sLogo = sLogo;
        this.iFansLevel = iFansLevel;
        this.iGuardianLevel = iGuardianLevel;
        this.sBadgeName = sBadgeName;
        this.iUserLevel = iUserLevel;
        this.iNobleLevel = iNobleLevel;
    }

    public String className() {
        return "HUYA.FansSupportItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansSupportItem";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The ints and the long are always written; only the three strings at tags 1, 2 and 5 can
        // be missing.
        _os.write(this.lUid, 0);
        // A null string skips its tag entirely, so the decoder sees that field as absent rather
        // than as an empty string.
        if (null != this.sNickName) {
            _os.write(this.sNickName, 1);
        }
        if (null != this.sLogo) {
            _os.write(this.sLogo, 2);
        }
        _os.write(this.iFansLevel, 3);
        _os.write(this.iGuardianLevel, 4);
        if (null != this.sBadgeName) {
            _os.write(this.sBadgeName, 5);
        }
        _os.write(this.iUserLevel, 6);
        _os.write(this.iNobleLevel, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Primitive reads use the current field value as the fallback, so a missing level tag on a
        // new object leaves 0.
        this.lUid = _is.read(this.lUid, 0, false);
        // String fields are assigned directly from readString and do not keep their initial empty
        // values.
        this.sNickName = _is.readString(1, false);
        this.sLogo = _is.readString(2, false);
        this.iFansLevel = _is.read(this.iFansLevel, 3, false);
        this.iGuardianLevel = _is.read(this.iGuardianLevel, 4, false);
        this.sBadgeName = _is.readString(5, false);
        this.iUserLevel = _is.read(this.iUserLevel, 6, false);
        this.iNobleLevel = _is.read(this.iNobleLevel, 7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the fields in the same tag order as writeTo, which keeps debug output aligned
        // with the wire layout.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(sNickName, "sNickName");
        _ds.display(sLogo, "sLogo");
        _ds.display(iFansLevel, "iFansLevel");
        _ds.display(iGuardianLevel, "iGuardianLevel");
        _ds.display(sBadgeName, "sBadgeName");
        _ds.display(iUserLevel, "iUserLevel");
        _ds.display(iNobleLevel, "iNobleLevel");
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns null if super.clone throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        // Uses exact class comparison, so a subclass instance with identical fields still compares
        // unequal.
        if (FansSupportItem.class != other.getClass())
            return false;
        FansSupportItem t = (FansSupportItem) other;
        return (JceUtil.equals(this.lUid, t.lUid))
                && (JceUtil.equals(this.sNickName, t.sNickName))
                && (JceUtil.equals(this.sLogo, t.sLogo))
                && (JceUtil.equals(this.iFansLevel, t.iFansLevel))
                && (JceUtil.equals(this.iGuardianLevel, t.iGuardianLevel))
                && (JceUtil.equals(this.sBadgeName, t.sBadgeName))
                && (JceUtil.equals(this.iUserLevel, t.iUserLevel))
                && (JceUtil.equals(this.iNobleLevel, t.iNobleLevel));
    }

    @Override
    public int hashCode() {
        // Hashes exactly the eight fields that equals compares, which keeps the two methods
        // consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName),
                JceUtil.hashCode(this.sLogo), JceUtil.hashCode(this.iFansLevel), JceUtil.hashCode(this.iGuardianLevel),
                JceUtil.hashCode(this.sBadgeName), JceUtil.hashCode(this.iUserLevel), JceUtil.hashCode(this.iNobleLevel)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // flags is ignored; the whole item is written as one JCE-encoded byte array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<FansSupportItem> CREATOR = new Creator<FansSupportItem>() {
        @Override
        public FansSupportItem createFromParcel(Parcel source) {
            // Mirrors writeToParcel: it unwraps the byte array into a JCE stream and decodes it
            // into a new default-constructed item.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            FansSupportItem _v = new FansSupportItem();
            _v.readFrom(_is);
            return _v;

        }

        @Override
        public FansSupportItem[] newArray(int size) {
            return new FansSupportItem[size];
        }
    };
}
