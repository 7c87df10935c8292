/*
 * Holds the fields that the audio, paster and video material structs share: an id, a name, two URL
 * strings, a weight and an MD5 string. They are encoded as a JCE struct with tags 0 through 5.
 * writeTo and readFrom walk the fields in the same ascending tag order. The Parcelable methods
 * reuse that encoding by moving it through a parcel as one byte array. equals, hashCode and
 * display all cover the same six fields, so adding a field means updating each of them along with
 * both stream methods.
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

public class PresenterVideoMaterialBase extends JceStruct implements Cloneable, Parcelable {
    public long lId = 0;
    @Nullable
    public String sName = "";
    @Nullable
    public String sLogoUrl = "";
    @Nullable
    public String sActionUrl = "";
    public int iWeight = 0;
    @Nullable
    public String sMd5 = "";
    public static final Parcelable.Creator<PresenterVideoMaterialBase> CREATOR = new Parcelable.Creator<PresenterVideoMaterialBase>() {
        @Override // android.os.Parcelable.Creator
        public PresenterVideoMaterialBase createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            PresenterVideoMaterialBase presenterVideoMaterialBase = new PresenterVideoMaterialBase();
            presenterVideoMaterialBase.readFrom(jceInputStream);
            return presenterVideoMaterialBase;
        }

        @Override // android.os.Parcelable.Creator
        public PresenterVideoMaterialBase[] newArray(int size) {
            return new PresenterVideoMaterialBase[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public PresenterVideoMaterialBase() {
    }

    /**
     * Arguments are stored as given, nulls included, and a null string passed here is later left
     * out of the encoding.
     */
    public PresenterVideoMaterialBase(long lId, String sName, String sLogoUrl, String sActionUrl, int iWeight, String sMd5) {
        this.lId = lId;
        this.sName = sName;
        this.sLogoUrl = sLogoUrl;
        this.sActionUrl = sActionUrl;
        this.iWeight = iWeight;
        this.sMd5 = sMd5;
    }

    @Override
    public Object clone() {
        try {
            // When cloning is refused the caller receives null, so callers must handle a null
            // result.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.PresenterVideoMaterialBase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterVideoMaterialBase";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.lId, "lId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sLogoUrl, "sLogoUrl");
        jceDisplayer.display(this.sActionUrl, "sActionUrl");
        jceDisplayer.display(this.iWeight, "iWeight");
        jceDisplayer.display(this.sMd5, "sMd5");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing the exact class means a subclass instance never equals one of this class, even
        // when all fields match.
        if (obj == null || PresenterVideoMaterialBase.class != obj.getClass()) {
            return false;
        }
        PresenterVideoMaterialBase presenterVideoMaterialBase = (PresenterVideoMaterialBase) obj;
        // Fields are compared in tag order and the check stops at the first one that differs.
        return JceUtil.equals(this.lId, presenterVideoMaterialBase.lId) && JceUtil.equals(this.sName, presenterVideoMaterialBase.sName) && JceUtil.equals(this.sLogoUrl, presenterVideoMaterialBase.sLogoUrl) && JceUtil.equals(this.sActionUrl, presenterVideoMaterialBase.sActionUrl) && JceUtil.equals(this.iWeight, presenterVideoMaterialBase.iWeight) && JceUtil.equals(this.sMd5, presenterVideoMaterialBase.sMd5);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each element as result = 31 * result + h. If all
        // six field hashes were 0, the result would be 31^6 = 887503681.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sLogoUrl), JceUtil.hashCode(this.sActionUrl), JceUtil.hashCode(this.iWeight), JceUtil.hashCode(this.sMd5)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the fallback for an optional tag, so a numeric field
        // missing from the input keeps whatever it held before.
        this.lId = jceInputStream.read(this.lId, 0, false);
        // String reads take no fallback argument, unlike the numeric reads on either side of them.
        this.sName = jceInputStream.readString(1, false);
        this.sLogoUrl = jceInputStream.readString(2, false);
        this.sActionUrl = jceInputStream.readString(3, false);
        this.iWeight = jceInputStream.read(this.iWeight, 4, false);
        this.sMd5 = jceInputStream.readString(5, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Numeric fields are always written. Only the string fields are checked for null.
        jceOutputStream.write(this.lId, 0);
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
        String logoUrl = this.sLogoUrl;
        if (logoUrl != null) {
            jceOutputStream.write(logoUrl, 2);
        }
        String actionUrl = this.sActionUrl;
        if (actionUrl != null) {
            jceOutputStream.write(actionUrl, 3);
        }
        jceOutputStream.write(this.iWeight, 4);
        String md5 = this.sMd5;
        if (md5 != null) {
            jceOutputStream.write(md5, 5);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call builds a fresh output stream, so the parcel holds exactly this struct's
        // encoding and nothing left over from earlier writes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
