/*
 * Holds a nested BaseItem plus codes, versions and an error string, serialized with the JCE tag
 * scheme under tags 1 to 9. Tags 1 and 2 are required on read. readFrom assigns through the
 * setters and writeTo reads the fields directly. The Parcelable side packs writeTo's bytes into
 * the Parcel and rebuilds through readFrom, so the parcel format follows the JCE tags. A static
 * BaseItem is created on the first readFrom and is shared by every later decode as the template
 * for tag 1.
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

public class AnchorCommItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null after the default constructor; unlike the string fields, writeTo writes it under tag 1
     * without a null check.
     */
    public BaseItem baseItem = null;
    public int retCode = 0;
    public int anchorType = 0;
    public String yyVersion = "";
    public int failCode = 0;
    public long compId = 0L;
    public String compVersion = "";
    public String AnchorVersion = "";
    public String sError = "";
    public static int cache_anchorType;
    /**
     * Static and shared by all instances; readFrom creates it lazily and passes it to the reader
     * as the type for tag 1, and baseItem then holds whatever the reader returns.
     */
    public static BaseItem cache_baseItem;

    /**
     * Sets baseItem to null and passes the other fields' initializer values back through their
     * setters, so numbers start at 0 and strings start empty.
     */
    public AnchorCommItem() {
        this.setBaseItem((BaseItem)null);
        this.setRetCode(this.retCode);
        this.setAnchorType(this.anchorType);
        this.setYyVersion(this.yyVersion);
        this.setFailCode(this.failCode);
        this.setCompId(this.compId);
        this.setCompVersion(this.compVersion);
        this.setAnchorVersion(this.AnchorVersion);
        this.setSError(this.sError);
    }

    /**
     * Takes the nine fields in tag order, 1 to 9.
     */
    public AnchorCommItem(BaseItem baseItem, int retCode, int anchorType, String yyVersion, int failCode, long compId, String compVersion, String AnchorVersion, String sError) {
        this.setBaseItem(baseItem);
        this.setRetCode(retCode);
        this.setAnchorType(anchorType);
        this.setYyVersion(yyVersion);
        this.setFailCode(failCode);
        this.setCompId(compId);
        this.setCompVersion(compVersion);
        this.setAnchorVersion(AnchorVersion);
        this.setSError(sError);
    }

    public Object clone() {
        Object o = null;

        // This is a shallow copy: the copy and the original share baseItem, so a change to that
        // nested object made through one is seen through the other.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String className() {
        return "HUYA.AnchorCommItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AnchorCommItem";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseItem, "baseItem");
        _ds.display(this.retCode, "retCode");
        _ds.display(this.anchorType, "anchorType");
        _ds.display(this.yyVersion, "yyVersion");
        _ds.display(this.failCode, "failCode");
        _ds.display(this.compId, "compId");
        _ds.display(this.compVersion, "compVersion");
        _ds.display(this.AnchorVersion, "AnchorVersion");
        _ds.display(this.sError, "sError");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            Class _cl = o.getClass();
            if (AnchorCommItem.class == _cl) {
                AnchorCommItem t = (AnchorCommItem)o;
                // Checks for the exact class, then compares all nine fields in tag order, stopping
                // at the first mismatch.
                return JceUtil.equals(this.baseItem, t.baseItem) && JceUtil.equals(this.retCode, t.retCode) && JceUtil.equals(this.anchorType, t.anchorType) && JceUtil.equals(this.yyVersion, t.yyVersion) && JceUtil.equals(this.failCode, t.failCode) && JceUtil.equals(this.compId, t.compId) && JceUtil.equals(this.compVersion, t.compVersion) && JceUtil.equals(this.AnchorVersion, t.AnchorVersion) && JceUtil.equals(this.sError, t.sError);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Covers the same nine fields as equals, in the same order, so equal objects hash alike.
        int[] _iR = new int[]{JceUtil.hashCode(this.baseItem), JceUtil.hashCode(this.retCode),
                JceUtil.hashCode(this.anchorType), JceUtil.hashCode(this.yyVersion), JceUtil.hashCode(this.failCode),
                JceUtil.hashCode(this.compId), JceUtil.hashCode(this.compVersion), JceUtil.hashCode(this.AnchorVersion),
                JceUtil.hashCode(this.sError)};
        return Arrays.hashCode(_iR);
    }

    public void readFrom(JceInputStream _is) {
        // Built only on the first decode and reused after that.
        if (cache_baseItem == null) {
            cache_baseItem = new BaseItem();
        }

        // Tags 1 and 2 are read as required and the rest as optional; the nested struct under tag
        // 1 is decoded using cache_baseItem as its template.
        this.setBaseItem(_is.read(cache_baseItem, 1, true));
        this.setRetCode(_is.read(this.retCode, 2, true));
        // The optional numeric reads pass the current value as the fallback, so an absent tag
        // keeps the constructor's value.
        this.setAnchorType(_is.read(this.anchorType, 3, false));
        this.setYyVersion(_is.readString(4, false));
        this.setFailCode(_is.read(this.failCode, 5, false));
        this.setCompId(_is.read(this.compId, 6, false));
        this.setCompVersion(_is.readString(7, false));
        this.setAnchorVersion(_is.readString(8, false));
        this.setSError(_is.readString(9, false));
    }

    public void writeTo(JceOutputStream _os) {
        // baseItem, retCode, anchorType, failCode and compId are always written; only the four
        // strings are skipped when null.
        _os.write(this.baseItem, 1);
        _os.write(this.retCode, 2);
        _os.write(this.anchorType, 3);
        if (this.yyVersion != null) {
            _os.write(this.yyVersion, 4);
        }

        _os.write(this.failCode, 5);
        _os.write(this.compId, 6);
        if (this.compVersion != null) {
            _os.write(this.compVersion, 7);
        }

        if (this.AnchorVersion != null) {
            _os.write(this.AnchorVersion, 8);
        }

        if (this.sError != null) {
            _os.write(this.sError, 9);
        }

    }

    public BaseItem getBaseItem() {
        return this.baseItem;
    }

    public void setBaseItem(BaseItem baseItem) {
        this.baseItem = baseItem;
    }

    public int getRetCode() {
        return this.retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public int getAnchorType() {
        return this.anchorType;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }

    public String getYyVersion() {
        return this.yyVersion;
    }

    public void setYyVersion(String yyVersion) {
        this.yyVersion = yyVersion;
    }

    public int getFailCode() {
        return this.failCode;
    }

    public void setFailCode(int failCode) {
        this.failCode = failCode;
    }

    public long getCompId() {
        return this.compId;
    }

    public void setCompId(long compId) {
        this.compId = compId;
    }

    public String getCompVersion() {
        return this.compVersion;
    }

    public void setCompVersion(String compVersion) {
        this.compVersion = compVersion;
    }

    public String getAnchorVersion() {
        return this.AnchorVersion;
    }

    public void setAnchorVersion(String anchorVersion) {
        this.AnchorVersion = anchorVersion;
    }

    public String getSError() {
        return this.sError;
    }

    public void setSError(String sError) {
        this.sError = sError;
    }

    public static final Creator<AnchorCommItem> CREATOR = new Creator<AnchorCommItem>() {
        // Decodes the byte array that writeToParcel stored; because readFrom treats tags 1 and 2
        // as required, those bytes must contain them.
        public AnchorCommItem createFromParcel(Parcel parcel) {
            byte[] _ar = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ar);
            AnchorCommItem _jceT = new AnchorCommItem();
            _jceT.readFrom(_is);
            return _jceT;
        }

        public AnchorCommItem[] newArray(int size) {
            return new AnchorCommItem[size];
        }
    };

    /**
     * 0 declares that there are no file descriptors in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the whole JCE encoding as one byte array; flags are not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
