/*
 * Holds one optional MGGURetInfo result under JCE tag 0. It moves between processes as a
 * Parcelable by storing its JCE encoding as a byte array. writeTo and readFrom are the only
 * encoding paths, and the Parcel methods call into them.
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

public class MGGUGangUpEndRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MGGUGangUpEndRsp> CREATOR;
    /**
     * Created on the first readFrom and reused by all later decodes in the class as the template
     * for tag 0.
     */
    public static MGGURetInfo cache_tRet;
    @Nullable
    public MGGURetInfo tRet = null;

    public MGGUGangUpEndRsp() {
    }

    public String className() {
        return "HUYA.MGGUGangUpEndRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGUGangUpEndRsp";
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tRet produces no tag 0 in the output, which readFrom accepts because the tag is
        // optional there.
        if (this.tRet != null) {
            jceOutputStream.write(this.tRet, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tRet, "tRet");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Exact class match required, so subclasses never compare equal.
            if (MGGUGangUpEndRsp.class != obj.getClass()) {
                return false;
            }
            return JceUtil.equals(this.tRet, ((MGGUGangUpEndRsp) obj).tRet);
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode over one value returns 31 + h; with h = -31 the result is 0.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tRet == null) {
            cache_tRet = new MGGURetInfo();
        }
        // The false argument tolerates a missing tag 0. The field is overwritten with whatever the
        // stream returns.
        this.tRet = jceInputStream.read(cache_tRet, 0, false);
    }

    static {
        CREATOR = new Parcelable.Creator<MGGUGangUpEndRsp>() {
            public MGGUGangUpEndRsp createFromParcel(Parcel parcel) {
                // Rebuilds the object from the byte array written by writeToParcel, decoding it
                // with readFrom into a fresh instance.
                byte[] byteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                MGGUGangUpEndRsp mGGUGangUpEndRsp = new MGGUGangUpEndRsp();
                mGGUGangUpEndRsp.readFrom(jceInputStream);
                return mGGUGangUpEndRsp;
            }

            public MGGUGangUpEndRsp[] newArray(int size) {
                return new MGGUGangUpEndRsp[size];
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

    public MGGUGangUpEndRsp(MGGURetInfo mGGURetInfo) {
        // Keeps the supplied reference without copying it.
        this.tRet = mGGURetInfo;
    }

    public int describeContents() {
        // Zero, since the parcel holds only the encoded byte array.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
