/*
 * Holds one int id and five strings and converts them to and from Jce tagged binary, using tags 0
 * to 5 in field order. writeTo and readFrom must use the same tag for each field. Android Parcel
 * transport reuses that encoding by packing the whole struct into a single byte array. equals and
 * hashCode cover the same six fields, so instances can serve as keys in hash-based collections.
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

public class BoxAuthInfo extends JceStruct implements Cloneable, Parcelable {
    public int iAuthId = 0;
    public String sAuthTitle = "";
    public String sAuthContent = "";
    public String sAuthLinkUrl = "";
    public String sAuthButtonTitle = "";

    public String sCancelButtonTitle = "";

    public BoxAuthInfo() {
    }

    public BoxAuthInfo(int iAuthId, String sAuthTitle, String sAuthContent, String sAuthLinkUrl, String sAuthButtonTitle, String sCancelButtonTitle) {
        this.iAuthId = iAuthId;
        this.sAuthTitle = sAuthTitle;
        this.sAuthContent = sAuthContent;
        this.sAuthLinkUrl = sAuthLinkUrl;
        this.sAuthButtonTitle = sAuthButtonTitle;
        this.sCancelButtonTitle = sCancelButtonTitle;
    }

    /**
     * The int is always written, but a null string is skipped, so its tag is absent from the
     * output. Each tag number here must stay in step with readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAuthId, 0);
        String sAuthTitle = this.sAuthTitle;
        if (sAuthTitle != null) {
            _os.write(sAuthTitle, 1);
        }
        String sAuthContent = this.sAuthContent;
        if (sAuthContent != null) {
            _os.write(sAuthContent, 2);
        }
        String sAuthLinkUrl = this.sAuthLinkUrl;
        if (sAuthLinkUrl != null) {
            _os.write(sAuthLinkUrl, 3);
        }
        String sAuthButtonTitle = this.sAuthButtonTitle;
        if (sAuthButtonTitle != null) {
            _os.write(sAuthButtonTitle, 4);
        }
        String sCancelButtonTitle = this.sCancelButtonTitle;
        if (sCancelButtonTitle != null) {
            _os.write(sCancelButtonTitle, 5);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iAuthId, "iAuthId");
        _ds.display(this.sAuthTitle, "sAuthTitle");
        _ds.display(this.sAuthContent, "sAuthContent");
        _ds.display(this.sAuthLinkUrl, "sAuthLinkUrl");
        _ds.display(this.sAuthButtonTitle, "sAuthButtonTitle");
        _ds.display(this.sCancelButtonTitle, "sCancelButtonTitle");
    }

    /**
     * Only another instance of exactly this class can be equal, not a subclass, and all six fields
     * must match through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BoxAuthInfo.class != o.getClass()) {
            return false;
        }
        BoxAuthInfo t = (BoxAuthInfo) o;
        if (JceUtil.equals(this.iAuthId, t.iAuthId) && JceUtil.equals(this.sAuthTitle, t.sAuthTitle) && JceUtil.equals(this.sAuthContent, t.sAuthContent) && JceUtil.equals(this.sAuthLinkUrl, t.sAuthLinkUrl) && JceUtil.equals(this.sAuthButtonTitle, t.sAuthButtonTitle) && JceUtil.equals(this.sCancelButtonTitle, t.sCancelButtonTitle)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same six fields that equals compares, so equal instances always produce equal
     * hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iAuthId)), Integer.valueOf(JceUtil.hashCode(this.sAuthTitle)), Integer.valueOf(JceUtil.hashCode(this.sAuthContent)), Integer.valueOf(JceUtil.hashCode(this.sAuthLinkUrl)), Integer.valueOf(JceUtil.hashCode(this.sAuthButtonTitle)), Integer.valueOf(JceUtil.hashCode(this.sCancelButtonTitle))});
    }

    /**
     * Object.clone copies fields shallowly, which here only shares immutable strings. Returns null
     * if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Reads back the tags written by writeTo, and the false argument marks each one as not
     * required. The int read is passed the current iAuthId as its fallback, while each string
     * field is replaced outright by whatever readString returns.
     */
    public void readFrom(JceInputStream _is) {
        this.iAuthId = _is.read(this.iAuthId, 0, false);
        this.sAuthTitle = _is.readString(1, false);
        this.sAuthContent = _is.readString(2, false);
        this.sAuthLinkUrl = _is.readString(3, false);
        this.sAuthButtonTitle = _is.readString(4, false);
        this.sCancelButtonTitle = _is.readString(5, false);
    }

    public String className() {
        return "HUYA.BoxAuthInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BoxAuthInfo";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh Jce buffer and writes it as one byte array; flags is
     * not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream cos = new JceOutputStream();
        writeTo(cos);
        parcel.writeByteArray(cos.toByteArray());
    }

    /**
     * Reverses writeToParcel: it wraps the stored byte array in a Jce input stream and runs
     * readFrom on a default-constructed instance, so the bytes must follow writeTo's tag layout.
     */
    public static final Parcelable.Creator<BoxAuthInfo> CREATOR = new Parcelable.Creator<BoxAuthInfo>() {
        public BoxAuthInfo createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream cis = new JceInputStream();
            cis.warp(bs);
            BoxAuthInfo stu = new BoxAuthInfo();
            stu.readFrom(cis);
            return stu;
        }

        // The Parcelable framework uses this to allocate arrays; every entry starts as null.
        public BoxAuthInfo[] newArray(int size) {
            return new BoxAuthInfo[size];
        }
    };
}
