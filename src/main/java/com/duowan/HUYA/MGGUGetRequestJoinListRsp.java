/*
 * Carries one optional nested status struct under JCE tag 0 and moves it between processes as its
 * JCE bytes. writeTo encodes the field only when it is non-null. readFrom decodes it back through
 * a shared static prototype. The Parcelable pair reuses those two methods, so parcel contents are
 * exactly the JCE encoding. equals and hashCode both look only at that one field, so two responses
 * with equal statuses compare and hash alike.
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

public class MGGUGetRequestJoinListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype instance shared by every object of this class; readFrom creates it on first use
     * and hands it to the stream as the type template for tag 0.
     */
    public static MGGURequestJoinListStatus cache_tStatus;
    public static final Creator<MGGUGetRequestJoinListRsp> CREATOR = new Creator<MGGUGetRequestJoinListRsp>() {
        @Override // android.os.Parcelable.Creator
        public MGGUGetRequestJoinListRsp createFromParcel(Parcel parcel) {
            // The parcel holds one byte array written by writeToParcel, so it is unwrapped into a
            // JCE stream and decoded field by field rather than read as Parcel primitives.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            MGGUGetRequestJoinListRsp mGGUGetRequestJoinListRsp = new MGGUGetRequestJoinListRsp();
            mGGUGetRequestJoinListRsp.readFrom(jceInputStream);
            return mGGUGetRequestJoinListRsp;
        }

        @Override // android.os.Parcelable.Creator
        public MGGUGetRequestJoinListRsp[] newArray(int size) {
            return new MGGUGetRequestJoinListRsp[size];
        }
    };
    @Nullable
    public MGGURequestJoinListStatus tStatus = null;

    public MGGUGetRequestJoinListRsp() {
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return (MGGUGetRequestJoinListRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display((JceStruct) this.tStatus, "tStatus");
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares the exact runtime class, not instanceof, so an object of another class,
        // including a subclass, is never equal to this one.
        if (obj == null || MGGUGetRequestJoinListRsp.class != obj.getClass()) {
            return false;
        }
        MGGUGetRequestJoinListRsp mGGUGetRequestJoinListRsp = (MGGUGetRequestJoinListRsp) obj;
        return JceUtil.equals(this.tStatus, mGGUGetRequestJoinListRsp.tStatus);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGUGetRequestJoinListRsp";
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tStatus)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Lazy creation here is not synchronized, so two threads may each create a prototype and
        // the later assignment is the one kept.
        if (cache_tStatus == null) {
            cache_tStatus = new MGGURequestJoinListStatus();
        }
        // Read as optional, so a stream without tag 0 does not throw; the tag must stay the same 0
        // used in writeTo.
        this.tStatus = (MGGURequestJoinListStatus) jceInputStream.read((JceStruct) cache_tStatus, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        MGGURequestJoinListStatus mGGURequestJoinListStatus = this.tStatus;
        // A null status is left out of the encoding entirely rather than written as an empty
        // struct.
        if (mGGURequestJoinListStatus != null) {
            jceOutputStream.write((JceStruct) mGGURequestJoinListStatus, 0);
        }
    }

    public String className() {
        return "HUYA.MGGUGetRequestJoinListRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Keeps the given reference as is, so later changes to that status object show through this
     * response.
     */
    public MGGUGetRequestJoinListRsp(MGGURequestJoinListStatus tStatus) {
        this.tStatus = tStatus;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises through writeTo into a fresh buffer and stores the bytes as a single array,
        // which is the form createFromParcel expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
