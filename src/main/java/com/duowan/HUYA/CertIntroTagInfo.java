/*
 * Holds five optional strings and converts them to and from the JCE binary form under tags 0 to 4.
 * writeTo and readFrom must use the same tag numbers. writeToParcel and CREATOR build on those two
 * methods, so sending an instance through an Android Parcel means a JCE encode into one byte
 * array, then a decode into a fresh object. equals and hashCode cover the same five fields in the
 * same order, and display renders them into a StringBuilder.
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
 * 认证信息描述标签
 */
public class CertIntroTagInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Each string field can be null after the full constructor or a direct assignment; writeTo
     * then leaves out that field's tag.
     */
    @Nullable
    public String sIntroTagFlagMsg;
    @Nullable
    public String sIntroTagUrl;
    @Nullable
    public String sIntroTagRNUrl;
    @Nullable
    public String sIntroTagRNMsg;
    @Nullable
    public String sIntroTagJumpUrl;

    /**
     * Every field starts as an empty string rather than null, so a fresh instance writes all five
     * tags, each with an empty value.
     */
    public CertIntroTagInfo() {
        this.sIntroTagFlagMsg = "";
        this.sIntroTagUrl = "";
        this.sIntroTagRNUrl = "";
        this.sIntroTagRNMsg = "";
        this.sIntroTagJumpUrl = "";
    }

    /**
     * Object.clone makes a shallow copy; since Strings are immutable the copy behaves
     * independently. Because the class implements Cloneable, the catch branch is not reached, so
     * the result is never null.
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
        _os.display(this.sIntroTagFlagMsg, "sIntroTagFlagMsg");
        _os.display(this.sIntroTagUrl, "sIntroTagUrl");
        _os.display(this.sIntroTagRNUrl, "sIntroTagRNUrl");
        _os.display(this.sIntroTagRNMsg, "sIntroTagRNMsg");
        _os.display(this.sIntroTagJumpUrl, "sIntroTagJumpUrl");
    }

    /**
     * Requires the exact same class, so an instance of a subclass never equals an instance of this
     * class. After that, all five fields are compared through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else {
            if (CertIntroTagInfo.class != obj.getClass()) {
                return false;
            } else {
                CertIntroTagInfo t = (CertIntroTagInfo) obj;
                return JceUtil.equals(this.sIntroTagFlagMsg, t.sIntroTagFlagMsg) && JceUtil.equals(this.sIntroTagUrl, t.sIntroTagUrl) && JceUtil.equals(this.sIntroTagRNUrl, t.sIntroTagRNUrl) && JceUtil.equals(this.sIntroTagRNMsg, t.sIntroTagRNMsg) && JceUtil.equals(this.sIntroTagJumpUrl, t.sIntroTagJumpUrl);
            }
        }
    }

    /**
     * Hashes the same five fields that equals compares, in the same order, and folds them with
     * Arrays.hashCode, so equal objects get equal hash codes.
     */
    public int hashCode() {
        int[] _h = new int[]{JceUtil.hashCode(this.sIntroTagFlagMsg), JceUtil.hashCode(this.sIntroTagUrl), JceUtil.hashCode(this.sIntroTagRNUrl), JceUtil.hashCode(this.sIntroTagRNMsg), JceUtil.hashCode(this.sIntroTagJumpUrl)};
        return Arrays.hashCode(_h);
    }

    /**
     * Each tag number here must match the one writeTo uses for the same field, otherwise values
     * land in the wrong fields after a round trip.
     */
    public void readFrom(JceInputStream _is) {
        this.sIntroTagFlagMsg = _is.readString(0, false);
        this.sIntroTagUrl = _is.readString(1, false);
        this.sIntroTagRNUrl = _is.readString(2, false);
        this.sIntroTagRNMsg = _is.readString(3, false);
        this.sIntroTagJumpUrl = _is.readString(4, false);
    }

    /**
     * Only non-null strings are written, so a null field produces no entry for its tag.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sIntroTagFlagMsg != null) {
            _os.write(this.sIntroTagFlagMsg, 0);
        }

        if (this.sIntroTagUrl != null) {
            _os.write(this.sIntroTagUrl, 1);
        }

        if (this.sIntroTagRNUrl != null) {
            _os.write(this.sIntroTagRNUrl, 2);
        }

        if (this.sIntroTagRNMsg != null) {
            _os.write(this.sIntroTagRNMsg, 3);
        }

        if (this.sIntroTagJumpUrl != null) {
            _os.write(this.sIntroTagJumpUrl, 4);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The whole struct goes into the parcel as a single byte array, and
     * createFromParcel reads it back with createByteArray.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<CertIntroTagInfo> CREATOR = new Creator<CertIntroTagInfo>() {
        // Wraps the bytes in a JceInputStream and decodes them into a new instance made by the
        // no-arg constructor, mirroring writeToParcel.
        public CertIntroTagInfo createFromParcel(Parcel source) {
            byte[] barray = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(barray);
            CertIntroTagInfo _jt = new CertIntroTagInfo();
            _jt.readFrom(_is);
            return _jt;
        }

        public CertIntroTagInfo[] newArray(int size) {
            return new CertIntroTagInfo[size];
        }
    };

    /**
     * The empty-string assignments are overwritten at once, so a null argument leaves its field
     * null.
     */
    public CertIntroTagInfo(String sIntroTagFlagMsg, String sIntroTagUrl, String sIntroTagRNUrl, String sIntroTagRNMsg, String sIntroTagJumpUrl) {
        this.sIntroTagFlagMsg = "";
        this.sIntroTagUrl = "";
        this.sIntroTagRNUrl = "";
        this.sIntroTagRNMsg = "";
        this.sIntroTagJumpUrl = "";
        this.sIntroTagFlagMsg = sIntroTagFlagMsg;
        this.sIntroTagUrl = sIntroTagUrl;
        this.sIntroTagRNUrl = sIntroTagRNUrl;
        this.sIntroTagRNMsg = sIntroTagRNMsg;
        this.sIntroTagJumpUrl = sIntroTagJumpUrl;
    }

    /**
     * Returns the struct name without the Java package prefix; fullClassName returns the
     * Java-qualified name.
     */
    public String className() {
        return "HUYA.CertIntroTagInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CertIntroTagInfo";
    }
}
