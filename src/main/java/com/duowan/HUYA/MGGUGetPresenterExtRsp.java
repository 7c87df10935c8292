/*
 * Carries a single int, iType, encoded as JCE tag 0. It has no nested struct, so it keeps no
 * static template. writeTo and readFrom handle the encoding, and the Parcelable methods move that
 * encoding as a byte array.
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

public class MGGUGetPresenterExtRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MGGUGetPresenterExtRsp> CREATOR;
    /**
     * Starts at 0 and is written on every encode.
     */
    public int iType = 0;

    public MGGUGetPresenterExtRsp() {
    }

    public String className() {
        return "HUYA.MGGUGetPresenterExtRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGUGetPresenterExtRsp";
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Always writes tag 0, even when iType is 0.
        jceOutputStream.write(this.iType, 0);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iType, "iType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (MGGUGetPresenterExtRsp.class != obj.getClass()) {
                return false;
            }
            // Equality depends only on iType once the exact class matches.
            return JceUtil.equals(this.iType, ((MGGUGetPresenterExtRsp) obj).iType);
        }
        return false;
    }

    public int hashCode() {
        // The hash is 31 + h for the single field; with h = 7 it is 38.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The existing iType is the fallback when tag 0 is missing. A freshly built instance then
        // stays at 0.
        this.iType = jceInputStream.read(this.iType, 0, false);
    }

    static {
        CREATOR = new Parcelable.Creator<MGGUGetPresenterExtRsp>() {
            public MGGUGetPresenterExtRsp createFromParcel(Parcel parcel) {
                // Takes the byte array written by writeToParcel and fills a new instance through
                // readFrom.
                byte[] byteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                MGGUGetPresenterExtRsp mGGUGetPresenterExtRsp = new MGGUGetPresenterExtRsp();
                mGGUGetPresenterExtRsp.readFrom(jceInputStream);
                return mGGUGetPresenterExtRsp;
            }

            public MGGUGetPresenterExtRsp[] newArray(int size) {
                return new MGGUGetPresenterExtRsp[size];
            }
        };
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public MGGUGetPresenterExtRsp(int iType) {
        this.iType = iType;
    }

    public int describeContents() {
        // Zero, since no file descriptors are written to the parcel.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
