/*
 * Holds one evaluation record of fifteen fields and converts it to and from the JCE tagged binary
 * format, with each field bound to a fixed tag from 0 to 14. readFrom and writeTo walk the fields
 * in the same tag order and must stay in step with each other. writeToParcel and CREATOR reuse
 * them, so an Android Parcel carries the same JCE bytes. The three static cache lists are shared
 * by every instance and serve as type templates for decoding the list fields. equals, hashCode and
 * display all cover the same fifteen fields.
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

public class ACEvaluate extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a Parcel by taking the byte array written by writeToParcel,
     * wrapping it in a JceInputStream and decoding it with readFrom into a fresh default object,
     * so a numeric tag missing from the bytes keeps its zero default.
     */
    public static final Parcelable.Creator<ACEvaluate> CREATOR = new Parcelable.Creator<ACEvaluate>() {
        @Override
        public ACEvaluate createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream j = new JceInputStream();
            j.warp(b);
            ACEvaluate o = new ACEvaluate();
            o.readFrom(j);
            return o;
        }

        @Override
        public ACEvaluate[] newArray(int size) {
            return new ACEvaluate[size];
        }
    };
    public long lUid = 0;
    public int iShowType = 0;
    @Nullable
    public java.lang.String sId = "";
    public int iStar = 0;
    @Nullable
    public java.lang.String sText = "";
    public int iStatus = 0;
    public int iAudit = 0;
    public long lTime = 0;
    public int iOptType = 0;
    @Nullable
    public java.util.ArrayList<ACEvaluateTag> vTags = null;
    public int iEvType = 0;
    @Nullable
    public java.util.ArrayList<java.lang.String> vImageUrls = null;
    @Nullable
    public java.util.ArrayList<ACEvaluateTag> vLabels = null;
    public int iOptionId = 0;
    @Nullable
    public java.lang.String sSkillName = "";
    /**
     * Shared by all instances and created on the first readFrom; each holds one default element so
     * the decoder knows the element type of vTags, vImageUrls and vLabels respectively.
     */
    public static java.util.ArrayList<ACEvaluateTag> cache_vTags;
    public static java.util.ArrayList<java.lang.String> cache_vImageUrls;
    public static java.util.ArrayList<ACEvaluateTag> cache_vLabels;

    public ACEvaluate() {
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the clone shares the three lists with the
        // original; if the catch runs, o stays null and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACEvaluate";
    }

    public String className() {
        return "HUYA.ACEvaluate";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads pass the current field value as the fallback, and the false flag makes
        // each tag optional, so a tag absent from the stream leaves the value at 0 on a fresh
        // object.
        this.lUid = _is.read(this.lUid, 0, false);
        this.iShowType = _is.read(this.iShowType, 1, false);
        // String reads pass no fallback value, so the "" default is not kept here; the field takes
        // whatever readString yields for tag 2, and the same holds for tags 4 and 14.
        this.sId = _is.readString(2, false);
        this.iStar = _is.read(this.iStar, 3, false);
        this.sText = _is.readString(4, false);
        this.iStatus = _is.read(this.iStatus, 5, false);
        this.iAudit = _is.read(this.iAudit, 6, false);
        this.lTime = _is.read(this.lTime, 7, false);
        this.iOptType = _is.read(this.iOptType, 8, false);
        // The template is built only once; its single ACEvaluateTag tells the decoder what each
        // element of tag 9 is.
        if (null == cache_vTags) {
            cache_vTags = new java.util.ArrayList<ACEvaluateTag>();
            ACEvaluateTag t = new ACEvaluateTag();
            cache_vTags.add(t);
        }
        this.vTags = _is.read(cache_vTags, 9, false);
        this.iEvType = _is.read(this.iEvType, 10, false);
        // The one "" entry marks tag 11 as a list of strings.
        if (null == cache_vImageUrls) {
            cache_vImageUrls = new java.util.ArrayList<java.lang.String>();
            cache_vImageUrls.add("");
        }
        this.vImageUrls = _is.read(cache_vImageUrls, 11, false);
        if (null == cache_vLabels) {
            cache_vLabels = new java.util.ArrayList<ACEvaluateTag>();
            ACEvaluateTag t = new ACEvaluateTag();
            cache_vLabels.add(t);
        }
        this.vLabels = _is.read(cache_vLabels, 12, false);
        this.iOptionId = _is.read(this.iOptionId, 13, false);
        this.sSkillName = _is.readString(14, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags written here must match those read in readFrom; primitive fields are always
        // written, while a null reference field is skipped so its tag does not appear in the
        // output.
        _os.write(this.lUid, 0);
        _os.write(this.iShowType, 1);
        if (null != this.sId) {
            _os.write(this.sId, 2);
        }
        _os.write(this.iStar, 3);
        if (null != this.sText) {
            _os.write(this.sText, 4);
        }
        _os.write(this.iStatus, 5);
        _os.write(this.iAudit, 6);
        _os.write(this.lTime, 7);
        _os.write(this.iOptType, 8);
        if (null != this.vTags) {
            _os.write(this.vTags, 9);
        }
        _os.write(this.iEvType, 10);
        if (null != this.vImageUrls) {
            _os.write(this.vImageUrls, 11);
        }
        if (null != this.vLabels) {
            _os.write(this.vLabels, 12);
        }
        _os.write(this.iOptionId, 13);
        if (null != this.sSkillName) {
            _os.write(this.sSkillName, 14);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Each field is appended to the builder under its own name, at the indent level given by
        // _level, in tag order.
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iShowType, "iShowType");
        _ds.display(this.sId, "sId");
        _ds.display(this.iStar, "iStar");
        _ds.display(this.sText, "sText");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iAudit, "iAudit");
        _ds.display(this.lTime, "lTime");
        _ds.display(this.iOptType, "iOptType");
        _ds.display(this.vTags, "vTags");
        _ds.display(this.iEvType, "iEvType");
        _ds.display(this.vImageUrls, "vImageUrls");
        _ds.display(this.vLabels, "vLabels");
        _ds.display(this.iOptionId, "iOptionId");
        _ds.display(this.sSkillName, "sSkillName");
    }

    @Override
    public boolean equals(Object o) {
        // The exact class check means a subclass instance never equals an ACEvaluate, even with
        // identical fields.
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (ACEvaluate.class != o.getClass()) {
            return false;
        }

        ACEvaluate t = (ACEvaluate) o;
        // Each pair is compared through JceUtil.equals, covering the same fifteen fields that
        // hashCode folds, which keeps equal objects at equal hash codes.
        return (JceUtil.equals(this.lUid, t.lUid))
                && (JceUtil.equals(this.iShowType, t.iShowType))
                && (JceUtil.equals(this.sId, t.sId))
                && (JceUtil.equals(this.iStar, t.iStar))
                && (JceUtil.equals(this.sText, t.sText))
                && (JceUtil.equals(this.iStatus, t.iStatus))
                && (JceUtil.equals(this.iAudit, t.iAudit))
                && (JceUtil.equals(this.lTime, t.lTime))
                && (JceUtil.equals(this.iOptType, t.iOptType))
                && (JceUtil.equals(this.vTags, t.vTags))
                && (JceUtil.equals(this.iEvType, t.iEvType))
                && (JceUtil.equals(this.vImageUrls, t.vImageUrls))
                && (JceUtil.equals(this.vLabels, t.vLabels))
                && (JceUtil.equals(this.iOptionId, t.iOptionId))
                && (JceUtil.equals(this.sSkillName, t.sSkillName));
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in tag order, multiplies by 31 and adds the field hash:
        // after lUid with hash h0 the result is 31 + h0, and the next step gives (31 + h0) * 31 +
        // h1; int overflow wraps around.
        int result = 1;

        result = (result * 31) + JceUtil.hashCode(this.lUid);
        result = (result * 31) + JceUtil.hashCode(this.iShowType);
        result = (result * 31) + JceUtil.hashCode(this.sId);
        result = (result * 31) + JceUtil.hashCode(this.iStar);
        result = (result * 31) + JceUtil.hashCode(this.sText);
        result = (result * 31) + JceUtil.hashCode(this.iStatus);
        result = (result * 31) + JceUtil.hashCode(this.iAudit);
        result = (result * 31) + JceUtil.hashCode(this.lTime);
        result = (result * 31) + JceUtil.hashCode(this.iOptType);
        result = (result * 31) + JceUtil.hashCode(this.vTags);
        result = (result * 31) + JceUtil.hashCode(this.iEvType);
        result = (result * 31) + JceUtil.hashCode(this.vImageUrls);
        result = (result * 31) + JceUtil.hashCode(this.vLabels);
        result = (result * 31) + JceUtil.hashCode(this.iOptionId);
        result = (result * 31) + JceUtil.hashCode(this.sSkillName);

        return result;
    }

    /**
     * Stores each argument as given; the lists are kept by reference, so later changes to them
     * show in this object.
     */
    public ACEvaluate(long lUid, int iShowType, java.lang.String sId, int iStar, java.lang.String sText, int iStatus, int iAudit, long lTime, int iOptType, java.util.ArrayList<ACEvaluateTag> vTags, int iEvType, java.util.ArrayList<java.lang.String> vImageUrls, java.util.ArrayList<ACEvaluateTag> vLabels, int iOptionId, java.lang.String sSkillName) {
        this.lUid = lUid;
        this.iShowType = iShowType;
        this.sId = sId;
        this.iStar = iStar;
        this.sText = sText;
        this.iStatus = iStatus;
        this.iAudit = iAudit;
        this.lTime = lTime;
        this.iOptType = iOptType;
        this.vTags = vTags;
        this.iEvType = iEvType;
        this.vImageUrls = vImageUrls;
        this.vLabels = vLabels;
        this.iOptionId = iOptionId;
        this.sSkillName = sSkillName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes with writeTo into a JCE buffer and writes it as one byte array, the exact form
        // CREATOR reads back with createByteArray.
        JceOutputStream j = new JceOutputStream();
        this.writeTo(j);
        out.writeByteArray(j.toByteArray());
    }

}
