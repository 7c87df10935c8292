/*
 * Carries one optional UserId and encodes it as JCE tag 0. readFrom reverses writeTo. Android
 * Parcel transfer wraps that same encoding in a byte array, so changes to the tag affect both JCE
 * and Parcel round trips.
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

public class MGGUGangUpEndReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MGGUGangUpEndReq> CREATOR;
    /**
     * One static instance for the whole class, created on the first decode. It serves as the
     * template the stream decodes tag 0 against.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public MGGUGangUpEndReq() {
    }

    public String className() {
        return "HUYA.MGGUGangUpEndReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGUGangUpEndReq";
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Skips tag 0 entirely for a null tId instead of writing a placeholder.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Any object of another class, including a subclass, compares unequal.
            if (MGGUGangUpEndReq.class != obj.getClass()) {
                return false;
            }
            return JceUtil.equals(this.tId, ((MGGUGangUpEndReq) obj).tId);
        }
        return false;
    }

    public int hashCode() {
        // Wrapping one hash in an array gives 31 + h; for h = 0 the result is 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Optional read of tag 0. Input lacking that tag is accepted rather than rejected.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    static {
        CREATOR = new Parcelable.Creator<MGGUGangUpEndReq>() {
            public MGGUGangUpEndReq createFromParcel(Parcel parcel) {
                // Reads the byte array that writeToParcel stored. It runs the bytes through
                // readFrom, so whatever writeTo emitted is restored here.
                byte[] byteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                MGGUGangUpEndReq mGGUGangUpEndReq = new MGGUGangUpEndReq();
                mGGUGangUpEndReq.readFrom(jceInputStream);
                return mGGUGangUpEndReq;
            }

            public MGGUGangUpEndReq[] newArray(int size) {
                return new MGGUGangUpEndReq[size];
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

    public MGGUGangUpEndReq(UserId userId) {
        // The argument is assigned as is, so the caller and this request share the same UserId
        // object.
        this.tId = userId;
    }

    public int describeContents() {
        // Zero, because nothing but a byte array is written to the parcel.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
