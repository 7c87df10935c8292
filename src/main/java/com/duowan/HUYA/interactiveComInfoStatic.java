/*
 * Holds a descriptive record of seventeen fields: name, URL and ratio strings, three boolean
 * flags, numeric identifiers and a weight, encoded by tag numbers 0 to 16 through the JCE stream
 * classes. writeTo emits the tags in ascending order and readFrom reads them in the same order.
 * Adding a field therefore means giving it a fresh tag in both of those methods and adding it to
 * equals, hashCode and display. Parcel transport reuses this encoding: writeToParcel stores the
 * bytes as one array, and CREATOR decodes them into a new instance.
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

public class interactiveComInfoStatic extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes a new instance from the single byte array written by writeToParcel.
     */
    public static final Creator<interactiveComInfoStatic> CREATOR = new Creator<interactiveComInfoStatic>() {
        public interactiveComInfoStatic createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            interactiveComInfoStatic _tmpicis = new interactiveComInfoStatic();
            _tmpicis.readFrom(jis);
            return _tmpicis;
        }

        public interactiveComInfoStatic[] newArray(int size) {
            return new interactiveComInfoStatic[size];
        }
    };
    public int iWeight = 0;
    @Nullable
    public String sComName = "";
    @Nullable
    public String sIconUrl1 = "";
    @Nullable
    public String sIcomUrl2 = "";
    /**
     * These three flags default to true. Because readFrom passes the current value as the default,
     * a decoded record lacking tag 4, 5 or 6 reports true for that flag.
     */
    public boolean bNew = true;
    public boolean bPreset = true;
    public boolean bHot = true;
    @Nullable
    public String sVUrl = "";
    @Nullable
    public String sHUrl = "";
    public int iComID = 0;
    @Nullable
    public String sVerticalScreenRatio = "";
    @Nullable
    public String sHorizontalScreenRatio = "";
    @Nullable
    public String sRecommendLead = "";
    public int iIsApplets = 0;
    /**
     * The long id under tag 14 and the string id under tag 15 are encoded independently, so either
     * can be present without the other.
     */
    public long lAppletsId = 0;
    @Nullable
    public String sAppletsId = "";
    public int iComGroup = 0;

    public interactiveComInfoStatic() {
    }

    /**
     * Assigns every argument as given, with no validation and no copying.
     */
    public interactiveComInfoStatic(int iWeight, String sComName, String sIconUrl1, String sIcomUrl2, boolean bNew, boolean bPreset, boolean bHot, String sVUrl, String sHUrl, int iComID, String sVerticalScreenRatio, String sHorizontalScreenRatio, String sRecommendLead, int iIsApplets, long lAppletsId, String sAppletsId, int iComGroup) {
        this.iWeight = iWeight;
        this.sComName = sComName;
        this.sIconUrl1 = sIconUrl1;
        this.sIcomUrl2 = sIcomUrl2;
        this.bNew = bNew;
        this.bPreset = bPreset;
        this.bHot = bHot;
        this.sVUrl = sVUrl;
        this.sHUrl = sHUrl;
        this.iComID = iComID;
        this.sVerticalScreenRatio = sVerticalScreenRatio;
        this.sHorizontalScreenRatio = sHorizontalScreenRatio;
        this.sRecommendLead = sRecommendLead;
        this.iIsApplets = iIsApplets;
        this.lAppletsId = lAppletsId;
        this.sAppletsId = sAppletsId;
        this.iComGroup = iComGroup;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.interactiveComInfoStatic";
    }

    public String className() {
        return "HUYA.interactiveComInfoStatic";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so a subclass instance never equals an instance of this class.
        if (o == null || interactiveComInfoStatic.class != o.getClass()) {
            return false;
        }
        interactiveComInfoStatic t = (interactiveComInfoStatic) o;
        if (!(JceUtil.equals(this.iWeight, t.iWeight) && JceUtil.equals(this.sComName, t.sComName) && JceUtil.equals(this.sIconUrl1, t.sIconUrl1) && JceUtil.equals(this.sIcomUrl2, t.sIcomUrl2) && JceUtil.equals(this.bNew, t.bNew) && JceUtil.equals(this.bPreset, t.bPreset) && JceUtil.equals(this.bHot, t.bHot) && JceUtil.equals(this.sVUrl, t.sVUrl) && JceUtil.equals(this.sHUrl, t.sHUrl) && JceUtil.equals(this.iComID, t.iComID) && JceUtil.equals(this.sVerticalScreenRatio, t.sVerticalScreenRatio) && JceUtil.equals(this.sHorizontalScreenRatio, t.sHorizontalScreenRatio) && JceUtil.equals(this.sRecommendLead, t.sRecommendLead) && JceUtil.equals(this.iIsApplets, t.iIsApplets) && JceUtil.equals(this.lAppletsId, t.lAppletsId) && JceUtil.equals(this.sAppletsId, t.sAppletsId) && JceUtil.equals(this.iComGroup, t.iComGroup))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same seventeen fields that equals compares, keeping the two methods
        // consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iWeight), JceUtil.hashCode(this.sComName), JceUtil.hashCode(this.sIconUrl1), JceUtil.hashCode(this.sIcomUrl2), JceUtil.hashCode(this.bNew), JceUtil.hashCode(this.bPreset), JceUtil.hashCode(this.bHot), JceUtil.hashCode(this.sVUrl), JceUtil.hashCode(this.sHUrl), JceUtil.hashCode(this.iComID), JceUtil.hashCode(this.sVerticalScreenRatio), JceUtil.hashCode(this.sHorizontalScreenRatio), JceUtil.hashCode(this.sRecommendLead), JceUtil.hashCode(this.iIsApplets), JceUtil.hashCode(this.lAppletsId), JceUtil.hashCode(this.sAppletsId), JceUtil.hashCode(this.iComGroup)});
    }

    public Object clone() {
        try {
            // Shallow copy; the fields are primitives and immutable Strings, so nothing mutable is
            // shared.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends each field under a literal label at indent level _level. The labels are plain
     * strings, so renaming a field changes neither its label here nor its tag in the encoding.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iWeight, "iWeight");
        _ds.display(this.sComName, "sComName");
        _ds.display(this.sIconUrl1, "sIconUrl1");
        _ds.display(this.sIcomUrl2, "sIcomUrl2");
        _ds.display(this.bNew, "bNew");
        _ds.display(this.bPreset, "bPreset");
        _ds.display(this.bHot, "bHot");
        _ds.display(this.sVUrl, "sVUrl");
        _ds.display(this.sHUrl, "sHUrl");
        _ds.display(this.iComID, "iComID");
        _ds.display(this.sVerticalScreenRatio, "sVerticalScreenRatio");
        _ds.display(this.sHorizontalScreenRatio, "sHorizontalScreenRatio");
        _ds.display(this.sRecommendLead, "sRecommendLead");
        _ds.display(this.iIsApplets, "iIsApplets");
        _ds.display(this.lAppletsId, "lAppletsId");
        _ds.display(this.sAppletsId, "sAppletsId");
        _ds.display(this.iComGroup, "iComGroup");
    }

    public void readFrom(JceInputStream _is) {
        // Each tag is optional, and primitive fields keep their current value when their tag is
        // missing. For example, on a fresh object, a stream holding only tag 9 with value 5 yields
        // iComID 5 and leaves iWeight at 0.
        this.iWeight = _is.read(this.iWeight, 0, false);
        // readString takes no default, so each string field is replaced by whatever the reader
        // returns for its tag rather than keeping its previous contents.
        this.sComName = _is.readString(1, false);
        this.sIconUrl1 = _is.readString(2, false);
        this.sIcomUrl2 = _is.readString(3, false);
        this.bNew = _is.read(this.bNew, 4, false);
        this.bPreset = _is.read(this.bPreset, 5, false);
        this.bHot = _is.read(this.bHot, 6, false);
        this.sVUrl = _is.readString(7, false);
        this.sHUrl = _is.readString(8, false);
        this.iComID = _is.read(this.iComID, 9, false);
        this.sVerticalScreenRatio = _is.readString(10, false);
        this.sHorizontalScreenRatio = _is.readString(11, false);
        this.sRecommendLead = _is.readString(12, false);
        this.iIsApplets = _is.read(this.iIsApplets, 13, false);
        this.lAppletsId = _is.read(this.lAppletsId, 14, false);
        this.sAppletsId = _is.readString(15, false);
        this.iComGroup = _is.read(this.iComGroup, 16, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iWeight, 0);
        // Null strings are omitted so that they read back as missing tags; primitive fields are
        // always written.
        if (this.sComName != null) {
            _os.write(this.sComName, 1);
        }
        if (this.sIconUrl1 != null) {
            _os.write(this.sIconUrl1, 2);
        }
        if (this.sIcomUrl2 != null) {
            _os.write(this.sIcomUrl2, 3);
        }
        _os.write(this.bNew, 4);
        _os.write(this.bPreset, 5);
        _os.write(this.bHot, 6);
        if (this.sVUrl != null) {
            _os.write(this.sVUrl, 7);
        }
        if (this.sHUrl != null) {
            _os.write(this.sHUrl, 8);
        }
        _os.write(this.iComID, 9);
        if (this.sVerticalScreenRatio != null) {
            _os.write(this.sVerticalScreenRatio, 10);
        }
        if (this.sHorizontalScreenRatio != null) {
            _os.write(this.sHorizontalScreenRatio, 11);
        }
        if (this.sRecommendLead != null) {
            _os.write(this.sRecommendLead, 12);
        }
        _os.write(this.iIsApplets, 13);
        _os.write(this.lAppletsId, 14);
        if (this.sAppletsId != null) {
            _os.write(this.sAppletsId, 15);
        }
        // Tag 16 is the highest in use, so a new field takes tag 17 in both writeTo and readFrom.
        _os.write(this.iComGroup, 16);
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and writes the bytes as the parcel's only payload, matching what
     * CREATOR reads; flags are unused.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] buf = jos.toByteArray();
        dest.writeByteArray(buf, 0, buf.length);
    }
}
