/*
 * Carries a request made of an optional UserId and four numeric fields, and converts it to and
 * from the JCE tagged form and Android parcels. Tags run from 0 for tUserId to 4 for iSourceTab,
 * and writeTo and readFrom must keep the same numbering. Parcel writing serializes through writeTo
 * into one byte array, and the CREATOR reads that array back through readFrom. equals and hashCode
 * use the same five fields, so equal instances hash alike.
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

public class GetItemHintInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Restores a request from the bytes that writeToParcel stored; a parcel written with a
     * different tag layout would fill the wrong fields.
     */
    public static final Parcelable.Creator<GetItemHintInfoReq> CREATOR = new Parcelable.Creator<GetItemHintInfoReq>() {
        @Override // android.os.Parcelable.Creator
        public GetItemHintInfoReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetItemHintInfoReq getItemHintInfoReq = new GetItemHintInfoReq();
            getItemHintInfoReq.readFrom(jceInputStream);
            return getItemHintInfoReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetItemHintInfoReq[] newArray(int size) {
            return new GetItemHintInfoReq[size];
        }
    };
    /**
     * A template UserId shared by all instances, created on the first readFrom and handed to the
     * reader for tag 0 so it knows which struct type to build.
     */
    public static UserId cache_tUserId;

    @Nullable
    public UserId tUserId = null;
    public long lPid = 0;
    public int iItemType = 0;
    public int iItemCount = 0;
    public int iSourceTab = 0;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public GetItemHintInfoReq() {
    }

    public GetItemHintInfoReq(UserId userId, long pid, int itemType, int itemCount, int sourceTab) {
        this.tUserId = userId;
        this.lPid = pid;
        this.iItemType = itemType;
        this.iItemCount = itemCount;
        this.iSourceTab = sourceTab;
    }

    public String className() {
        return "HUYA.GetItemHintInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetItemHintInfoReq";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetItemHintInfoReq.class != obj.getClass()) {
            return false;
        }
        GetItemHintInfoReq getItemHintInfoReq = (GetItemHintInfoReq) obj;
        // Checks for the exact class, then compares all five fields; the UserId of each instance
        // is compared through JceUtil rather than by reference.
        return JceUtil.equals(this.tUserId, getItemHintInfoReq.tUserId) && JceUtil.equals(this.lPid, getItemHintInfoReq.lPid) && JceUtil.equals(this.iItemType, getItemHintInfoReq.iItemType) && JceUtil.equals(this.iItemCount, getItemHintInfoReq.iItemCount) && JceUtil.equals(this.iSourceTab, getItemHintInfoReq.iSourceTab);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tUserId)), Integer.valueOf(JceUtil.hashCode(this.lPid)), Integer.valueOf(JceUtil.hashCode(this.iItemType)), Integer.valueOf(JceUtil.hashCode(this.iItemCount)), Integer.valueOf(JceUtil.hashCode(this.iSourceTab))});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone refers to the same UserId object as the original.
            return (GetItemHintInfoReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tUserId is skipped, so tag 0 is absent from the output, while the four numbers
        // are written even when they are 0. For example, a request with no user and lPid 42 writes
        // only tags 1 to 4.
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iItemType, 2);
        jceOutputStream.write(this.iItemCount, 3);
        jceOutputStream.write(this.iSourceTab, 4);
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.iItemCount, "iItemCount");
        jceDisplayer.display(this.iSourceTab, "iSourceTab");
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // The template is passed in, not the current tUserId, so the read result replaces whatever
        // user the instance held.
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        // Each numeric read passes the current field as the value kept if its tag is missing,
        // which leaves a fresh instance at 0.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iItemType = jceInputStream.read(this.iItemType, 2, false);
        this.iItemCount = jceInputStream.read(this.iItemCount, 3, false);
        this.iSourceTab = jceInputStream.read(this.iSourceTab, 4, false);
    }
}
