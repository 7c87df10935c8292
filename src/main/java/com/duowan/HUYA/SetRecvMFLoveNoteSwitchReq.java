/*
 * Carries a request made of a UserId and an int switch value, encoded in the JCE tagged format.
 * readFrom and writeTo map tId to tag 0 and iSwitch to tag 1, and the Parcelable methods wrap that
 * same encoding in one byte array so an instance can pass through an Android Parcel. The static
 * cache_tId is shared by all instances and is filled on the first decode.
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

public class SetRecvMFLoveNoteSwitchReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance. readFrom creates it once and then passes it to the stream as the
     * struct argument for each tag 0 read.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<SetRecvMFLoveNoteSwitchReq> CREATOR = new Parcelable.Creator<SetRecvMFLoveNoteSwitchReq>() {
        public SetRecvMFLoveNoteSwitchReq[] newArray(int size) {
            return new SetRecvMFLoveNoteSwitchReq[size];
        }

        // Rebuilds an instance from the byte array that writeToParcel stored. createByteArray must
        // read back exactly what writeByteArray wrote.
        public SetRecvMFLoveNoteSwitchReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            SetRecvMFLoveNoteSwitchReq setRecvMFLoveNoteSwitchReq = new SetRecvMFLoveNoteSwitchReq();
            setRecvMFLoveNoteSwitchReq.readFrom(jceInputStream);
            return setRecvMFLoveNoteSwitchReq;
        }
    };
    public int iSwitch = 0;
    @Nullable
    public UserId tId = null;

    public SetRecvMFLoveNoteSwitchReq() {
    }

    /**
     * Returns null instead of throwing if cloning is refused, so callers of clone must check for
     * null.
     */
    public Object clone() {
        try {
            return (SetRecvMFLoveNoteSwitchReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.iSwitch, "iSwitch");
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals this one.
     * It then compares tId and iSwitch through JceUtil and stops at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetRecvMFLoveNoteSwitchReq.class != obj.getClass()) {
            return false;
        }
        SetRecvMFLoveNoteSwitchReq setRecvMFLoveNoteSwitchReq = (SetRecvMFLoveNoteSwitchReq) obj;
        return JceUtil.equals((Object) this.tId, (Object) setRecvMFLoveNoteSwitchReq.tId) && JceUtil.equals(this.iSwitch, setRecvMFLoveNoteSwitchReq.iSwitch);
    }

    /**
     * Combines the two field hashes with Arrays.hashCode. For hashes a and b this gives
     * 31*(31+a)+b, so objects that are equal under equals get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode(this.iSwitch)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is read as not required, which matches writeTo leaving it out when tId is null.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // The current iSwitch is passed in with tag 1 and the not-required flag, and the returned
        // value replaces it. This tag number must stay equal to the one in writeTo.
        this.iSwitch = jceInputStream.read(this.iSwitch, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is skipped rather than written, so the encoded bytes then carry only tag 1.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.iSwitch, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh JceOutputStream and stores the result as one byte
     * array, which is the form createFromParcel expects. The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public SetRecvMFLoveNoteSwitchReq(UserId tId, int iSwitch) {
        this.tId = tId;
        this.iSwitch = iSwitch;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetRecvMFLoveNoteSwitchReq";
    }

    public String className() {
        return "HUYA.SetRecvMFLoveNoteSwitchReq";
    }
}
