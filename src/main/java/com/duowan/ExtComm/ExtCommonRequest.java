/*
 * Packs four strings (componentTag, jwt, sHostId, extVersionTag) into a JCE struct under tags 0
 * through 3. writeTo writes each non-null field under its tag, and readFrom reads the same four
 * tags in the same order, so both must change together whenever a field is added or renumbered.
 * The Parcelable support uses the same bytes: writeToParcel encodes with writeTo, and CREATOR
 * decodes with readFrom into a new instance. equals and hashCode cover all four fields.
 */
package com.duowan.ExtComm;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtCommonRequest extends JceStruct implements Cloneable, Parcelable {

    public ExtCommonRequest() {

    }

    /**
     * Every field starts as an empty string rather than null, so a default-constructed request
     * writes all four tags.
     */
    @Nullable
    public String componentTag = "";

    @Nullable
    public String jwt = "";

    @Nullable
    public String sHostId = "";

    @Nullable
    public String extVersionTag = "";

    @Override
    public Object clone() {
        // Delegates to super.clone(); if that throws CloneNotSupportedException, the exception is
        // dropped and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.componentTag, "componentTag");
        jd.display(this.jwt, "jwt");
        jd.display(this.sHostId, "sHostId");
        jd.display(this.extVersionTag, "extVersionTag");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (ExtCommonRequest.class != other.getClass()) {
            return false;
        } else {
            ExtCommonRequest o = (ExtCommonRequest) other;
            return JceUtil.equals(this.componentTag, o.componentTag) && JceUtil.equals(this.jwt, o.jwt) && JceUtil.equals(this.sHostId, o.sHostId) && JceUtil.equals(this.extVersionTag, o.extVersionTag);
        }
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same four fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.componentTag), JceUtil.hashCode(this.jwt), JceUtil.hashCode(this.sHostId), JceUtil.hashCode(this.extVersionTag)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each string is read with false as the required flag, so under the JCE library a stream
        // lacking one of these tags does not make the read throw.
        this.componentTag = _is.readString(0, false);
        this.jwt = _is.readString(1, false);
        this.sHostId = _is.readString(2, false);
        this.extVersionTag = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped, so ExtCommonRequest("a", null, "b", null) encodes only tags 0
        // and 2.
        if (this.componentTag != null) {
            _os.write(this.componentTag, 0);
        }

        if (this.jwt != null) {
            _os.write(this.jwt, 1);
        }

        if (this.sHostId != null) {
            _os.write(this.sHostId, 2);
        }

        if (this.extVersionTag != null) {
            _os.write(this.extVersionTag, 3);
        }

    }


    public ExtCommonRequest(String componentTag, String jwt, String sHostId, String extVersionTag) {
        this.componentTag = componentTag;
        this.jwt = jwt;
        this.sHostId = sHostId;
        this.extVersionTag = extVersionTag;
    }

    public String className() {
        return "ExtComm.ExtCommonRequest";
    }

    public String fullClassName() {
        return "com.duowan.ExtComm.ExtCommonRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<ExtCommonRequest> CREATOR = new Creator<ExtCommonRequest>() {
        public ExtCommonRequest createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            ExtCommonRequest result = new ExtCommonRequest();
            result.readFrom(inputStream);
            return result;
        }

        public ExtCommonRequest[] newArray(int size) {
            return new ExtCommonRequest[size];
        }
    };


}
