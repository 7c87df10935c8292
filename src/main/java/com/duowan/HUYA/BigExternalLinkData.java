/*
 * Carries five optional strings, sIcon, sTitle, sDesc, sButtonDesc and sButtonColor, at JCE tags 0
 * through 4, and converts them to and from JCE bytes and an Android Parcel. Each string is read
 * with required set to false and written only when non-null, so any subset of the five may be
 * present in the encoded form. The Parcel methods wrap the JCE encoding, so writeTo and readFrom
 * are the only places where the tag layout is defined.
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

public class BigExternalLinkData extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sDesc = "";
    @Nullable
    public String sButtonDesc = "";
    @Nullable
    public String sButtonColor = "";

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies the five String references shallowly; because Strings can't
            // change, the copy is independent in practice.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sIcon, "sIcon");
        jd.display(this.sTitle, "sTitle");
        jd.display(this.sDesc, "sDesc");
        jd.display(this.sButtonDesc, "sButtonDesc");
        jd.display(this.sButtonColor, "sButtonColor");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison keeps subclasses from ever being equal to this type.
        if (o == null || BigExternalLinkData.class != o.getClass()) {
            return false;
        }
        BigExternalLinkData other = (BigExternalLinkData) o;
        if (JceUtil.equals(this.sIcon, other.sIcon) && JceUtil.equals(this.sTitle, other.sTitle) && JceUtil.equals(this.sDesc, other.sDesc) && JceUtil.equals(this.sButtonDesc, other.sButtonDesc) && JceUtil.equals(this.sButtonColor, other.sButtonColor)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each of the five hashes is folded in as h = 31*h + fieldHash starting from 1, in
        // declaration order, so moving the same text from sTitle to sDesc changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sButtonDesc), JceUtil.hashCode(this.sButtonColor)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The reads follow tag order 0 to 4, matching writeTo, and none of them passes a fallback
        // value.
        this.sIcon = _is.readString(0, false);
        this.sTitle = _is.readString(1, false);
        this.sDesc = _is.readString(2, false);
        this.sButtonDesc = _is.readString(3, false);
        this.sButtonColor = _is.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every field is checked separately. For example, with only sTitle null, tags 0, 2, 3 and
        // 4 are written and tag 1 is absent. With all five null, no tags are written at all.
        if (this.sIcon != null) {
            _os.write(this.sIcon, 0);
        }
        if (this.sTitle != null) {
            _os.write(this.sTitle, 1);
        }
        if (this.sDesc != null) {
            _os.write(this.sDesc, 2);
        }
        if (this.sButtonDesc != null) {
            _os.write(this.sButtonDesc, 3);
        }
        if (this.sButtonColor != null) {
            _os.write(this.sButtonColor, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The encoded bytes are stored as one byte array, the only value this struct puts in the
        // parcel.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<BigExternalLinkData> CREATOR = new Parcelable.Creator<BigExternalLinkData>() {
        @Override
        public BigExternalLinkData createFromParcel(Parcel parcel) {
            byte[] buff = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            // The byte array is attached to the stream first; readFrom then fills a default-built
            // instance whose fields start as empty strings.
            jis.warp(buff);
            BigExternalLinkData result = new BigExternalLinkData();
            result.readFrom(jis);
            return result;
        }

        @Override
        public BigExternalLinkData[] newArray(int size) {
            return new BigExternalLinkData[size];
        }
    };

    public BigExternalLinkData() {
    }

    /**
     * The five strings are stored as given, in the same order as the tags. Nulls are accepted and
     * are skipped when written.
     */
    public BigExternalLinkData(String sIcon2, String sTitle2, String sDesc2, String sButtonDesc2, String sButtonColor2) {
        this.sIcon = sIcon2;
        this.sTitle = sTitle2;
        this.sDesc = sDesc2;
        this.sButtonDesc = sButtonDesc2;
        this.sButtonColor = sButtonColor2;
    }

    public String className() {
        return "HUYA.BigExternalLinkData";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BigExternalLinkData";
    }
}
