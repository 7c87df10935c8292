/*
 * Holds a list of ACIntimateUserInfo entries under JCE tag 0 and converts it to and from JCE bytes
 * and Android parcels. writeTo emits the list only when the reference is set, and readFrom reads
 * it back as an optional tag. The parcel form is the writeTo output stored as one byte array,
 * which CREATOR wraps and passes to readFrom on a fresh instance.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetACIntimacyPageRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null by default; null and an empty list differ on the wire, since only null leaves tag 0
     * out.
     */
    @Nullable
    public ArrayList<ACIntimateUserInfo> vIntimates = null;

    public GetACIntimacyPageRsp() {
    }

    public GetACIntimacyPageRsp(ArrayList<ACIntimateUserInfo> vIntimates) {
        this.vIntimates = vIntimates;
    }

    public String className() {
        return "HUYA.GetACIntimacyPageRsp";
    }

    public void display(StringBuilder stringBuilder, int level) {
        (new JceDisplayer(stringBuilder, level)).display(this.vIntimates, "vIntimates");
    }

    /**
     * Only an instance of exactly this class can match, and the lists are compared through JceUtil
     * to agree with hashCode.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && GetACIntimacyPageRsp.class == o.getClass()) {
            GetACIntimacyPageRsp other = (GetACIntimacyPageRsp) o;
            return JceUtil.equals(this.vIntimates, other.vIntimates);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACIntimacyPageRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vIntimates)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // A one-element list with a default ACIntimateUserInfo is built on the first read and
        // reused afterwards by all instances as the element sample for tag 0.
        if (cache_vIntimates == null) {
            cache_vIntimates = new ArrayList<>();
            cache_vIntimates.add(new ACIntimateUserInfo());
        }

        this.vIntimates = jceInputStream.read(cache_vIntimates, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vIntimates != null) {
            jceOutputStream.write(this.vIntimates, 0);
        }

    }

    /**
     * Returns null instead of propagating CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static ArrayList<ACIntimateUserInfo> cache_vIntimates;

    public static final Parcelable.Creator<GetACIntimacyPageRsp> CREATOR =
            new Parcelable.Creator<GetACIntimacyPageRsp>() {
                @Override
                public GetACIntimacyPageRsp createFromParcel(Parcel source) {
                    // Takes the byte array that writeToParcel wrote; the two sides must agree on
                    // this single-array layout.
                    byte[] bytes = source.createByteArray();
                    JceInputStream inputStream = new JceInputStream();
                    inputStream.warp(bytes);
                    GetACIntimacyPageRsp value = new GetACIntimacyPageRsp();
                    value.readFrom(inputStream);
                    return value;
                }

                @Override
                public GetACIntimacyPageRsp[] newArray(int size) {
                    return new GetACIntimacyPageRsp[size];
                }
            };
}
