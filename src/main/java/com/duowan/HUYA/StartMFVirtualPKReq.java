/*
 * Packs a request made of a user identity, a long lPid and an int iSecond into a JCE struct and
 * moves it across Android Parcels as JCE bytes. writeTo emits tags 0, 1 and 2 in field order and
 * readFrom reads the same tags, using a lazily built static UserId as the template for tag 0.
 * writeToParcel and CREATOR.createFromParcel wrap that pair around a single byte array, and
 * equality and hashing cover all three fields.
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

public class StartMFVirtualPKReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId;
    public long lPid;
    public int iSecond;
    
    /**
     * Shared by every instance; it is created on the first readFrom and handed to the stream as
     * the template for tag 0, and writeTo never touches it.
     */
    public static UserId cache_tId;

    public StartMFVirtualPKReq() {
        this.tId = null;
        this.lPid = 0;
        this.iSecond = 0;
    }

    public StartMFVirtualPKReq(UserId tId, long lPid, int iSecond) {
        this.tId = null;
        this.lPid = 0;
        this.iSecond = 0;
        this.tId = tId;
        this.lPid = lPid;
        this.iSecond = iSecond;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iSecond, "iSecond");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StartMFVirtualPKReq.class != obj.getClass()) {
            return false;
        }
        StartMFVirtualPKReq startMFVirtualPKReq = (StartMFVirtualPKReq) obj;
        // Each field is compared through JceUtil.equals, and the exact class must match, so
        // subclass instances never compare equal.
        return JceUtil.equals(this.tId, startMFVirtualPKReq.tId) && JceUtil.equals(this.lPid, startMFVirtualPKReq.lPid) && JceUtil.equals(this.iSecond, startMFVirtualPKReq.iSecond);
    }

    @Override
    public int hashCode() {
        // For field hashes a, b and c, Arrays.hashCode yields 29791 + 961a + 31b + c, so swapping
        // the order of the fields changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iSecond)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Every tag is read as optional; lPid and iSecond pass their current values as fallbacks,
        // so on a fresh object a missing tag leaves 0.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iSecond = jceInputStream.read(this.iSecond, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is skipped, leaving only tags 1 and 2 in the bytes; lPid and iSecond are
        // written in every case.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iSecond, 2);
    }

    public String className() {
        return "HUYA.StartMFVirtualPKReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartMFVirtualPKReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel carries only the JCE byte array, and CREATOR rebuilds the object by decoding
        // those bytes with readFrom.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<StartMFVirtualPKReq> CREATOR = new Creator<StartMFVirtualPKReq>() {
        public StartMFVirtualPKReq createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            StartMFVirtualPKReq startMFVirtualPKReq = new StartMFVirtualPKReq();
            startMFVirtualPKReq.readFrom(jceInputStream);
            return startMFVirtualPKReq;
        }

        public StartMFVirtualPKReq[] newArray(int size) {
            return new StartMFVirtualPKReq[size];
        }
    };
}
