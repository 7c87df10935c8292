/*
 * Encodes a request of a user identity, a long lPid and an int iDuration as a JCE struct and
 * passes it across Android Parcels as JCE bytes. readFrom reads tags 0, 1 and 2, taking tag 0
 * through a static UserId template that it creates on first use; writeTo writes the same tags in
 * the same order. writeToParcel and CREATOR.createFromParcel form the Parcel round trip over one
 * byte array, and all three fields take part in equals and hashCode.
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

public class StartMakeFriendsPKReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId;
    public long lPid;
    public int iDuration;

    /**
     * One template shared by every instance, built lazily by readFrom and used only to read tag 0.
     */
    public static UserId cache_tId;

    public StartMakeFriendsPKReq() {
        this.tId = null;
        this.lPid = 0L;
        this.iDuration = 0;
    }

    public StartMakeFriendsPKReq(UserId tId, long lPid, int iDuration) {
        this.tId = null;
        this.lPid = 0L;
        this.iDuration = 0;
        this.tId = tId;
        this.lPid = lPid;
        this.iDuration = iDuration;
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
        jceDisplayer.display(this.iDuration, "iDuration");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StartMakeFriendsPKReq.class != obj.getClass()) {
            return false;
        }
        StartMakeFriendsPKReq startMakeFriendsPKReq = (StartMakeFriendsPKReq) obj;
        // The exact class is required and each field is compared with JceUtil.equals, so
        // subclasses are never equal to this type.
        return JceUtil.equals(this.tId, startMakeFriendsPKReq.tId) && JceUtil.equals(this.lPid, startMakeFriendsPKReq.lPid) && JceUtil.equals(this.iDuration, startMakeFriendsPKReq.iDuration);
    }

    @Override
    public int hashCode() {
        // Three field hashes a, b and c give 29791 + 961a + 31b + c under Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iDuration)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built only once; every later readFrom reuses the same static object.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Passing the current value with false means a missing tag keeps it, so a freshly created
        // object keeps lPid and iDuration at 0.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iDuration = jceInputStream.read(this.iDuration, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Without a tId the encoded bytes hold only tags 1 and 2; the two numbers are written in
        // every case.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iDuration, 2);
    }

    public String className() {
        return "HUYA.StartMakeFriendsPKReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartMakeFriendsPKReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // flags is not used; only the JCE bytes go into the parcel, and CREATOR decodes them back
        // with readFrom.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<StartMakeFriendsPKReq> CREATOR = new Creator<StartMakeFriendsPKReq>() {
        public StartMakeFriendsPKReq createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            StartMakeFriendsPKReq startMakeFriendsPKReq = new StartMakeFriendsPKReq();
            startMakeFriendsPKReq.readFrom(jceInputStream);
            return startMakeFriendsPKReq;
        }

        public StartMakeFriendsPKReq[] newArray(int size) {
            return new StartMakeFriendsPKReq[size];
        }
    };
}
