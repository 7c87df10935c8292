/*
 * Groups four nested JCE structs under tags 0 to 3. It serializes each nested struct only when it
 * is non-null, and rebuilds them on read. Decoding relies on four static template instances that
 * are created lazily on the first readFrom and shared by every CertTagInfo. Parcel transfer,
 * equality and hashing follow the same pattern as the nested structs, treating each nested object
 * as one field.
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
 * 认证标签信息
 */
public class CertTagInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * All four nested references start null, and any of them may stay null; writeTo then omits
     * that tag.
     */
    @Nullable
    public CertCommTagInfo tCommTagInfo;
    @Nullable
    public CertIntroTagInfo tIntroTagInfo;
    @Nullable
    public CertListTagInfo tListTagInfo;
    @Nullable
    public CertSearchTagInfo tSearchTagInfo;
    /**
     * These static instances are handed to the input stream when decoding the matching tag. They
     * are shared by all CertTagInfo objects and are created only when first needed.
     */
    public static CertCommTagInfo cache_tCommTagInfo;
    public static CertIntroTagInfo cache_tIntroTagInfo;
    public static CertListTagInfo cache_tListTagInfo;
    public static CertSearchTagInfo cache_tSearchTagInfo;

    /**
     * Unlike the string-based structs, the fields default to null, so a fresh instance encodes to
     * no tags at all.
     */
    public CertTagInfo() {
        this.tCommTagInfo = null;
        this.tIntroTagInfo = null;
        this.tListTagInfo = null;
        this.tSearchTagInfo = null;
    }

    /**
     * Object.clone copies only the references, so the clone and the original share the same nested
     * struct objects; changing a nested field through one is visible through the other.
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
        _os.display(this.tCommTagInfo, "tCommTagInfo");
        _os.display(this.tIntroTagInfo, "tIntroTagInfo");
        _os.display(this.tListTagInfo, "tListTagInfo");
        _os.display(this.tSearchTagInfo, "tSearchTagInfo");
    }

    /**
     * Exact class match, then each of the four nested structs is compared through JceUtil.equals
     * in tag order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (CertTagInfo.class != obj.getClass()) {
            return false;
        } else {
            CertTagInfo t = (CertTagInfo) obj;
            return JceUtil.equals(this.tCommTagInfo, t.tCommTagInfo) && JceUtil.equals(this.tIntroTagInfo, t.tIntroTagInfo) && JceUtil.equals(this.tListTagInfo, t.tListTagInfo) && JceUtil.equals(this.tSearchTagInfo, t.tSearchTagInfo);
        }
    }

    /**
     * Combines the hashes of the same four nested structs that equals compares, so equal instances
     * hash alike.
     */
    public int hashCode() {
        int[] _h = new int[]{JceUtil.hashCode(this.tCommTagInfo), JceUtil.hashCode(this.tIntroTagInfo), JceUtil.hashCode(this.tListTagInfo), JceUtil.hashCode(this.tSearchTagInfo)};
        return Arrays.hashCode(_h);
    }

    /**
     * Each cache check runs before its read, so the template for a tag always exists by the time
     * the stream is asked to decode that tag.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tCommTagInfo == null) {
            cache_tCommTagInfo = new CertCommTagInfo();
        }

        // The stream returns a general struct value, which is cast back to the field's concrete
        // type; tags 0 to 3 must match writeTo.
        this.tCommTagInfo = (CertCommTagInfo) _is.read(cache_tCommTagInfo, 0, false);
        if (cache_tIntroTagInfo == null) {
            cache_tIntroTagInfo = new CertIntroTagInfo();
        }

        this.tIntroTagInfo = (CertIntroTagInfo) _is.read(cache_tIntroTagInfo, 1, false);
        if (cache_tListTagInfo == null) {
            cache_tListTagInfo = new CertListTagInfo();
        }

        this.tListTagInfo = (CertListTagInfo) _is.read(cache_tListTagInfo, 2, false);
        if (cache_tSearchTagInfo == null) {
            cache_tSearchTagInfo = new CertSearchTagInfo();
        }

        this.tSearchTagInfo = (CertSearchTagInfo) _is.read(cache_tSearchTagInfo, 3, false);
    }

    /**
     * Null nested structs are skipped, so an instance with only tListTagInfo set encodes just tag
     * 2.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tCommTagInfo != null) {
            _os.write(this.tCommTagInfo, 0);
        }

        if (this.tIntroTagInfo != null) {
            _os.write(this.tIntroTagInfo, 1);
        }

        if (this.tListTagInfo != null) {
            _os.write(this.tListTagInfo, 2);
        }

        if (this.tSearchTagInfo != null) {
            _os.write(this.tSearchTagInfo, 3);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. All four nested structs are encoded together into one byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<CertTagInfo> CREATOR = new Creator<CertTagInfo>() {
        // Decodes the byte array into a new instance through readFrom, which may create the shared
        // static templates on first use.
        public CertTagInfo createFromParcel(Parcel source) {
            byte[] barray = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(barray);
            CertTagInfo _jt = new CertTagInfo();
            _jt.readFrom(_is);
            return _jt;
        }

        public CertTagInfo[] newArray(int size) {
            return new CertTagInfo[size];
        }
    };

    /**
     * The null defaults are replaced by the arguments directly; the passed objects are stored by
     * reference, not copied.
     */
    public CertTagInfo(CertCommTagInfo tCommTagInfo, CertIntroTagInfo tIntroTagInfo, CertListTagInfo tListTagInfo, CertSearchTagInfo tSearchTagInfo) {
        this.tCommTagInfo = null;
        this.tIntroTagInfo = null;
        this.tListTagInfo = null;
        this.tSearchTagInfo = null;
        this.tCommTagInfo = tCommTagInfo;
        this.tIntroTagInfo = tIntroTagInfo;
        this.tListTagInfo = tListTagInfo;
        this.tSearchTagInfo = tSearchTagInfo;
    }

    /**
     * Returns the struct name without the Java package prefix; fullClassName returns the
     * Java-qualified name.
     */
    public String className() {
        return "HUYA.CertTagInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CertTagInfo";
    }
}
