/*
 * Holds two optional strings and converts them to and from JCE binary form under tags 0 and 1.
 * readFrom and writeTo use the same tag numbers. The Parcelable methods wrap that encoding in a
 * single byte array inside an Android Parcel. equals and hashCode cover both fields.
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

public class CertSearchTagInfo extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sSearchTagUrl;
    @Nullable
    public String sSearchBackGroundUrl;

    /**
     * Both fields start as empty strings, so a fresh instance writes both tags.
     */
    public CertSearchTagInfo() {
        this.sSearchTagUrl = "";
        this.sSearchBackGroundUrl = "";
    }

    /**
     * Object.clone gives a shallow copy, which is enough because both fields are immutable
     * Strings. The catch branch is not reached since the class implements Cloneable.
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
        _os.display(this.sSearchTagUrl, "sSearchTagUrl");
        _os.display(this.sSearchBackGroundUrl, "sSearchBackGroundUrl");
    }

    /**
     * Only an object of exactly this class can be equal; then both strings are compared through
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (CertSearchTagInfo.class != obj.getClass()) {
            return false;
        } else {
            CertSearchTagInfo t = (CertSearchTagInfo) obj;
            return JceUtil.equals(this.sSearchTagUrl, t.sSearchTagUrl) && JceUtil.equals(this.sSearchBackGroundUrl, t.sSearchBackGroundUrl);
        }
    }

    /**
     * Combines the per-field hashes of the same two fields that equals uses, so equal instances
     * hash alike.
     */
    public int hashCode() {
        int[] _h = new int[]{JceUtil.hashCode(this.sSearchTagUrl), JceUtil.hashCode(this.sSearchBackGroundUrl)};
        return Arrays.hashCode(_h);
    }

    /**
     * Tags 0 and 1 must match writeTo for a round trip to restore each value into the right field.
     */
    public void readFrom(JceInputStream _is) {
        this.sSearchTagUrl = _is.readString(0, false);
        this.sSearchBackGroundUrl = _is.readString(1, false);
    }

    /**
     * A null field is skipped, so its tag is absent from the encoded bytes.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sSearchTagUrl != null) {
            _os.write(this.sSearchTagUrl, 0);
        }

        if (this.sSearchBackGroundUrl != null) {
            _os.write(this.sSearchBackGroundUrl, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The struct travels as one JCE byte array, which createFromParcel reads
     * back with createByteArray.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<CertSearchTagInfo> CREATOR = new Creator<CertSearchTagInfo>() {
        // Rebuilds the struct by decoding the parcel's byte array into a new no-arg instance.
        public CertSearchTagInfo createFromParcel(Parcel source) {
            byte[] barray = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(barray);
            CertSearchTagInfo _jt = new CertSearchTagInfo();
            _jt.readFrom(_is);
            return _jt;
        }

        public CertSearchTagInfo[] newArray(int size) {
            return new CertSearchTagInfo[size];
        }
    };

    /**
     * The empty-string defaults are overwritten at once, so passing null leaves that field null.
     */
    public CertSearchTagInfo(String sSearchTagUrl, String sSearchBackGroundUrl) {
        this.sSearchTagUrl = "";
        this.sSearchBackGroundUrl = "";
        this.sSearchTagUrl = sSearchTagUrl;
        this.sSearchBackGroundUrl = sSearchBackGroundUrl;
    }

    /**
     * Returns the struct name without the Java package prefix; fullClassName returns the
     * Java-qualified name.
     */
    public String className() {
        return "HUYA.CertSearchTagInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CertSearchTagInfo";
    }
}
