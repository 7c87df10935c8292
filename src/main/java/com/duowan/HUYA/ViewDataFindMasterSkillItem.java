/*
 * Holds a numeric id and two strings and carries them in the Jce tagged binary format. writeTo and
 * readFrom handle Jce streams, while writeToParcel and CREATOR carry the same Jce bytes through
 * Android Parcels, wrapped in one byte array. Both directions use tags 0, 1 and 2 for iId, sName
 * and sIcon, so the tag numbers in writeTo and readFrom must stay matched. Equality and hashing
 * cover all three fields.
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

public class ViewDataFindMasterSkillItem extends JceStruct
        implements Cloneable, Parcelable {
    public int iId = 0;
    public String sName = "";
    public String sIcon = "";

    /**
     * Field initializers run before this body, so the setters receive 0 and "" and the object
     * keeps those defaults.
     */
    public ViewDataFindMasterSkillItem() {
        setIId(0);
        setSName(sName);
        setSIcon(sIcon);
    }

    /**
     * Returns the name with a "HUYA." prefix rather than the Java package; fullClassName gives the
     * Java name.
     */
    public String className() {
        return "HUYA.ViewDataFindMasterSkillItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewDataFindMasterSkillItem";
    }

    public ViewDataFindMasterSkillItem(int _iId, String _sName, String _sIcon) {
        setIId(_iId);
        setSName(_sName);
        setSIcon(_sIcon);
    }

    public void setIId(int _iId) {
        this.iId = _iId;
    }

    public int getIId() {
        return this.iId;
    }

    public void setSName(String _sName) {
        this.sName = _sName;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSIcon(String _sIcon) {
        this.sIcon = _sIcon;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes, so an instance of a subclass never equals an instance of
        // this class.
        if (o != null && ViewDataFindMasterSkillItem.class == o.getClass()) {
            ViewDataFindMasterSkillItem t = (ViewDataFindMasterSkillItem) o;
            return (JceUtil.equals(this.iId, t.iId))
                    && (JceUtil.equals(this.sName, t.sName))
                    && (JceUtil.equals(this.sIcon, t.sIcon));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three field hashes a, b, c as 31*(31*(31+a)+b)+c, so the order
        // of the fields affects the result.
        return Arrays.hashCode(
                new int[] {
                    JceUtil.hashCode(this.iId),
                    JceUtil.hashCode(this.sName),
                    JceUtil.hashCode(this.sIcon)
                });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Makes a shallow copy that shares the same String references; if cloning were
            // refused, the exception is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The int is always written, but null strings are left out of the stream entirely, so a
        // reader finds those tags absent.
        _os.write(this.iId, 0);
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        if (null != this.sIcon) {
            _os.write(this.sIcon, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read is optional (false); for the int, the current value is passed as the first
        // argument to read.
        this.setIId(_is.read(this.iId, 0, false));
        this.setSName(_is.readString(1, false));
        this.setSIcon(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iId, "iId");
        _ds.display(this.sName, "sName");
        _ds.display(this.sIcon, "sIcon");
    }

    @Override
    public void writeToParcel(Parcel _p, int _flag) {
        // Ignores _flag and writes the Jce encoding as a single byte array, so the Parcel form
        // changes whenever writeTo changes.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ViewDataFindMasterSkillItem> CREATOR =
            new Creator<ViewDataFindMasterSkillItem>() {

                @Override
                public ViewDataFindMasterSkillItem createFromParcel(Parcel _p) {
                    // Reads back the byte array written by writeToParcel and decodes it with
                    // readFrom into a newly constructed instance.
                    byte[] buffer = _p.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(buffer);
                    ViewDataFindMasterSkillItem ret = new ViewDataFindMasterSkillItem();
                    ret.readFrom(_is);
                    return ret;
                }

                @Override
                public ViewDataFindMasterSkillItem[] newArray(int _n) {
                    return new ViewDataFindMasterSkillItem[_n];
                }
            };
}
