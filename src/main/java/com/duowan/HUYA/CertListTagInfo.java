/*
 * Holds five optional strings and three ints, and converts them to and from JCE binary form under
 * tags 0 to 7. The ints sit at tags 2, 6 and 7, between and after the strings. writeTo and
 * readFrom share that tag layout. The Parcelable methods pass an instance through an Android
 * Parcel as one JCE-encoded byte array. equals and hashCode cover all eight fields in tag order.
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

/**
 * 列表标签结构体
 */
public class CertListTagInfo extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sMainTagUrl;
    @Nullable
    public String sListTagUrl;
    /**
     * A plain int, so it has no null case and writeTo emits tag 2 for it every time.
     */
    public int iListTagColor;
    @Nullable
    public String sListTagHint;
    @Nullable
    public String sListTagIconUrl;
    /**
     * A separate string field at tag 5. It is stored, compared and serialized independently of the
     * int iListTagColor; nothing here keeps the two in step.
     */
    @Nullable
    public String sListTagColor;
    public int iMainCornerMarkId;
    public int iListCornerMarkId;

    /**
     * Strings start empty and ints start at 0, so a fresh instance writes all eight tags.
     */
    public CertListTagInfo() {
        this.sMainTagUrl = "";
        this.sListTagUrl = "";
        this.iListTagColor = 0;
        this.sListTagHint = "";
        this.sListTagIconUrl = "";
        this.sListTagColor = "";
        this.iMainCornerMarkId = 0;
        this.iListCornerMarkId = 0;
    }

    /**
     * Object.clone gives a shallow field copy. With only Strings and ints, the copy shares no
     * mutable state with the original. Because the class implements Cloneable, the catch branch is
     * not reached.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sMainTagUrl, "sMainTagUrl");
        _os.display(this.sListTagUrl, "sListTagUrl");
        _os.display(this.iListTagColor, "iListTagColor");
        _os.display(this.sListTagHint, "sListTagHint");
        _os.display(this.sListTagIconUrl, "sListTagIconUrl");
        _os.display(this.sListTagColor, "sListTagColor");
        _os.display(this.iMainCornerMarkId, "iMainCornerMarkId");
        _os.display(this.iListCornerMarkId, "iListCornerMarkId");
    }

    /**
     * Requires the exact same class, then compares all eight fields in tag order through
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (CertListTagInfo.class != obj.getClass()) {
            return false;
        } else {
            CertListTagInfo t = (CertListTagInfo) obj;
            return JceUtil.equals(this.sMainTagUrl, t.sMainTagUrl) && JceUtil.equals(this.sListTagUrl, t.sListTagUrl) && JceUtil.equals(this.iListTagColor, t.iListTagColor) && JceUtil.equals(this.sListTagHint, t.sListTagHint) && JceUtil.equals(this.sListTagIconUrl, t.sListTagIconUrl) && JceUtil.equals(this.sListTagColor, t.sListTagColor) && JceUtil.equals(this.iMainCornerMarkId, t.iMainCornerMarkId) && JceUtil.equals(this.iListCornerMarkId, t.iListCornerMarkId);
        }
    }

    /**
     * Hashes the same eight fields that equals uses, in the same order, so equal instances give
     * equal hash codes.
     */
    public int hashCode() {
        int[] _h = new int[]{JceUtil.hashCode(this.sMainTagUrl), JceUtil.hashCode(this.sListTagUrl), JceUtil.hashCode(this.iListTagColor), JceUtil.hashCode(this.sListTagHint), JceUtil.hashCode(this.sListTagIconUrl), JceUtil.hashCode(this.sListTagColor), JceUtil.hashCode(this.iMainCornerMarkId), JceUtil.hashCode(this.iListCornerMarkId)};
        return Arrays.hashCode(_h);
    }

    /**
     * For the ints, the current field value is passed into read along with the tag number. On an
     * instance from the no-arg constructor that value is 0. Tag numbers must stay identical to
     * writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.sMainTagUrl = _is.readString(0, false);
        this.sListTagUrl = _is.readString(1, false);
        this.iListTagColor = _is.read(this.iListTagColor, 2, false);
        this.sListTagHint = _is.readString(3, false);
        this.sListTagIconUrl = _is.readString(4, false);
        this.sListTagColor = _is.readString(5, false);
        this.iMainCornerMarkId = _is.read(this.iMainCornerMarkId, 6, false);
        this.iListCornerMarkId = _is.read(this.iListCornerMarkId, 7, false);
    }

    /**
     * Strings are skipped when null, but the three ints are written unconditionally. Even an
     * instance whose strings are all null therefore still produces tags 2, 6 and 7.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sMainTagUrl != null) {
            _os.write(this.sMainTagUrl, 0);
        }

        if (this.sListTagUrl != null) {
            _os.write(this.sListTagUrl, 1);
        }

        _os.write(this.iListTagColor, 2);
        if (this.sListTagHint != null) {
            _os.write(this.sListTagHint, 3);
        }

        if (this.sListTagIconUrl != null) {
            _os.write(this.sListTagIconUrl, 4);
        }

        if (this.sListTagColor != null) {
            _os.write(this.sListTagColor, 5);
        }

        _os.write(this.iMainCornerMarkId, 6);
        _os.write(this.iListCornerMarkId, 7);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The JCE bytes from writeTo are stored as one byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<CertListTagInfo> CREATOR = new Creator<CertListTagInfo>() {
        // Decodes the parcel's byte array into a new no-arg instance through readFrom, the inverse
        // of writeToParcel.
        public CertListTagInfo createFromParcel(Parcel source) {
            byte[] barray = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(barray);
            CertListTagInfo _jt = new CertListTagInfo();
            _jt.readFrom(_is);
            return _jt;
        }

        public CertListTagInfo[] newArray(int size) {
            return new CertListTagInfo[size];
        }
    };

    /**
     * The default assignments are immediately replaced by the arguments, so null string arguments
     * stay null. Any int, including negative values, is kept as given.
     */
    public CertListTagInfo(String sMainTagUrl, String sListTagUrl, int iListTagColor, String sListTagHint, String sListTagIconUrl, String sListTagColor, int iMainCornerMarkId, int iListCornerMarkId) {
        this.sMainTagUrl = "";
        this.sListTagUrl = "";
        this.iListTagColor = 0;
        this.sListTagHint = "";
        this.sListTagIconUrl = "";
        this.sListTagColor = "";
        this.iMainCornerMarkId = 0;
        this.iListCornerMarkId = 0;
        this.sMainTagUrl = sMainTagUrl;
        this.sListTagUrl = sListTagUrl;
        this.iListTagColor = iListTagColor;
        this.sListTagHint = sListTagHint;
        this.sListTagIconUrl = sListTagIconUrl;
        this.sListTagColor = sListTagColor;
        this.iMainCornerMarkId = iMainCornerMarkId;
        this.iListCornerMarkId = iListCornerMarkId;
    }

    /**
     * Returns the struct name without the Java package prefix; fullClassName gives the
     * Java-qualified name.
     */
    public String className() {
        return "HUYA.CertListTagInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CertListTagInfo";
    }
}
