/*
 * Holds one category of a pendant list under Jce tags 0 to 4: an int id, a name, two icon strings
 * for the unselected and selected state, and a weight. writeTo and readFrom fix that tag layout,
 * and the Parcelable methods carry the same encoding as a byte array. equals and hashCode cover
 * all five fields.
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

public class VCPendantListTag extends JceStruct implements Cloneable, Parcelable {

    /**
     * Recreates a tag from the bytes writeToParcel stored, by wrapping them in a JceInputStream
     * and calling readFrom on a new object.
     */
    public static final Creator<VCPendantListTag> CREATOR = new Creator<VCPendantListTag>() {
        public VCPendantListTag createFromParcel(Parcel p) {
            byte[] _data = p.createByteArray();
            JceInputStream _input = new JceInputStream();
            _input.warp(_data);

            VCPendantListTag o = new VCPendantListTag();
            o.readFrom(_input);
            return o;
        }

        public VCPendantListTag[] newArray(int size) {
            return new VCPendantListTag[size];
        }
    };

    /**
     * 分类id
     */
    public int iId = 0;

    /**
     * 分类名
     */
    public String sName = "";

    /**
     * 未选中状态的icon
     */
    public String sIcon = "";

    /**
     * 权重值
     */
    public int iWeight = 0;

    /**
     * 选中状态的icon
     */
    public String sFocusIcon = "";

    /**
     * Applies the declared defaults through the setters: zero id and weight, and empty strings.
     */
    public VCPendantListTag() {
        setIId(this.iId);
        setSName(this.sName);
        setSIcon(this.sIcon);
        setIWeight(this.iWeight);
        setSFocusIcon(this.sFocusIcon);
    }

    /**
     * Stores the arguments without validation; a null name or icon is kept here and then left out
     * by writeTo.
     */
    public VCPendantListTag(int iId, String sName, String sIcon, int iWeight, String sFocusIcon) {
        setIId(iId);
        setSName(sName);
        setSIcon(sIcon);
        setIWeight(iWeight);
        setSFocusIcon(sFocusIcon);
    }

    public int describeContents() {
        return 0;
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public int getIId() {
        return this.iId;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public int getIWeight() {
        return this.iWeight;
    }

    public void setSFocusIcon(String sFocusIcon) {
        this.sFocusIcon = sFocusIcon;
    }

    public String getSFocusIcon() {
        return this.sFocusIcon;
    }

	public String className() {
		return "HUYA.VCPendantListTag";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.VCPendantListTag";
	}

    /**
     * Encodes with writeTo and puts the bytes in the Parcel as one array; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _output = new JceOutputStream();
        writeTo(_output);
        byte _data[] = _output.toByteArray();
        p.writeByteArray(_data);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Fields are read in tag order. The int reads pass the current value as the fallback, so a
        // missing tag 0 or 3 keeps iId or iWeight as they were.
        setIId(_is.read(this.iId, 0, false));
        setSName(_is.readString(1, false));
        setSIcon(_is.readString(2, false));
        setIWeight(_is.read(this.iWeight, 3, false));
        setSFocusIcon(_is.readString(4, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iId and iWeight are written on every call, the three strings only when non-null; for
        // example, a tag with sIcon null encodes tags 0, 1, 3 and 4 only.
        _os.write(this.iId, 0);
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        if (null != this.sIcon) {
            _os.write(this.sIcon, 2);
        }

        _os.write(this.iWeight, 3);
        if (null != this.sFocusIcon) {
            _os.write(this.sFocusIcon, 4);
        }
    }

    @Override
    public void display(StringBuilder _os, int level) {
        JceDisplayer _ds = new JceDisplayer(_os, level);
        _ds.display(this.iId, "iId");
        _ds.display(this.sName, "sName");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.iWeight, "iWeight");
        _ds.display(this.sFocusIcon, "sFocusIcon");
    }

    /**
     * Equality needs the exact class and all five fields equal under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (VCPendantListTag.class != o.getClass()) return false;

        VCPendantListTag t = (VCPendantListTag) o;
        if (!JceUtil.equals(this.iId, t.iId)) return false;
        if (!JceUtil.equals(this.sName, t.sName)) return false;
        if (!JceUtil.equals(this.sIcon, t.sIcon)) return false;
        if (!JceUtil.equals(this.iWeight, t.iWeight)) return false;
        if (!JceUtil.equals(this.sFocusIcon, t.sFocusIcon)) return false;
        return true;
    }

    /**
     * Hashes the same five fields in the same order as equals, so equal tags always give equal
     * hash codes.
     */
    public int hashCode() {
        int[] _a = new int[5];
        _a[0] = JceUtil.hashCode(this.iId);
        _a[1] = JceUtil.hashCode(this.sName);
        _a[2] = JceUtil.hashCode(this.sIcon);
        _a[3] = JceUtil.hashCode(this.iWeight);
        _a[4] = JceUtil.hashCode(this.sFocusIcon);
        return Arrays.hashCode(_a);
    }

    /**
     * Returns the superclass clone result, or null when that call throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
