/*
 * Holds five optional string fields under JCE tags 0 to 4 and crosses Android Parcels as JCE
 * bytes: writeToParcel feeds writeTo into a byte array, and CREATOR wraps such an array and calls
 * readFrom on a new instance. Because both directions share writeTo and readFrom, the tag numbers
 * in those two methods are the wire contract and must stay paired. Fields start as empty strings
 * but may be set to null, and equals and hashCode go through JceUtil over the same five fields.
 */
package com.duowan.MidExtComm;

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
    @Nullable
    public String componentTag = "";
    @Nullable
    public String jwt = "";
    @Nullable
    public String sHostId = "";
    @Nullable
    public String extVersionTag = "";
    @Nullable
    public String customUaTag = "";

    public ExtCommonRequest() {
    }

    public String className() {
        return "MidExtComm.ExtCommonRequest";
    }

    public String fullClassName() {
        return "com.duowan.MidExtComm.ExtCommonRequest";
    }

    @Override
    public Object clone() {
        // Yields null instead of throwing if the superclass refuses to clone.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.componentTag, "componentTag");
        _ds.display(this.jwt, "jwt");
        _ds.display(this.sHostId, "sHostId");
        _ds.display(this.extVersionTag, "extVersionTag");
        _ds.display(this.customUaTag, "customUaTag");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (ExtCommonRequest.class != o.getClass()) {
            return false;
        } else {
            ExtCommonRequest t = (ExtCommonRequest) o;
            // Compares the fields in tag order and stops at the first mismatch; all five must
            // match for true.
            return !JceUtil.equals(this.componentTag, t.componentTag) ? false : (
                    !JceUtil.equals(this.jwt, t.jwt) ? false : (
                            !JceUtil.equals(this.sHostId, t.sHostId) ? false : (
                                    !JceUtil.equals(this.extVersionTag, t.extVersionTag) ? false : JceUtil.equals(this.customUaTag, t.customUaTag)
                            )
                    )
            );
        }
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal requests hash alike;
        // Arrays.hashCode mixes them by position, so swapping two values changes the hash.
        int[] _e = new int[]{JceUtil.hashCode(this.componentTag), JceUtil.hashCode(this.jwt), JceUtil.hashCode(this.sHostId), JceUtil.hashCode(this.extVersionTag), JceUtil.hashCode(this.customUaTag)};
        return Arrays.hashCode(_e);
    }

    public void readFrom(JceInputStream _is) {
        // Each string is read with the required flag false, marking every tag as optional.
        this.componentTag = _is.readString(0, false);
        this.jwt = _is.readString(1, false);
        this.sHostId = _is.readString(2, false);
        this.extVersionTag = _is.readString(3, false);
        this.customUaTag = _is.readString(4, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null field writes nothing, so after a round trip that field holds whatever readString
        // returns for a missing tag rather than the empty string a new object starts with.
        if (null != this.componentTag) {
            _os.write(this.componentTag, 0);
        }

        if (null != this.jwt) {
            _os.write(this.jwt, 1);
        }

        if (null != this.sHostId) {
            _os.write(this.sHostId, 2);
        }

        if (null != this.extVersionTag) {
            _os.write(this.extVersionTag, 3);
        }

        if (null != this.customUaTag) {
            _os.write(this.customUaTag, 4);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ExtCommonRequest> CREATOR = new Creator<ExtCommonRequest>() {
        public ExtCommonRequest createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ExtCommonRequest object = new ExtCommonRequest();
            object.readFrom(_is);
            return object;
        }

        public ExtCommonRequest[] newArray(int size) {
            return new ExtCommonRequest[size];
        }
    };

    /**
     * Stores the arguments as given, nulls included; writeTo later skips any that are null.
     */
    public ExtCommonRequest(String componentTag, String jwt, String sHostId, String extVersionTag, String customUaTag) {
        this.componentTag = componentTag;
        this.jwt = jwt;
        this.sHostId = sHostId;
        this.extVersionTag = extVersionTag;
        this.customUaTag = customUaTag;
    }
}
