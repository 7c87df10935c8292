/*
 * Carries a batch request as a JCE struct with four tagged fields: a UserId tId at tag 0, a long
 * lPid at tag 1, a list of Long vUid at tag 2 and an int iGuildType at tag 3. writeTo and readFrom
 * handle those tags in the same order. The Parcelable methods reuse them by storing the whole JCE
 * encoding as one byte array, so a parcel round trip is a JCE round trip. The static cache fields
 * are created on the first decode and shared by every later one.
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

public class CheckMFUserInGuildRoomBatchReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel by reading back the byte array that writeToParcel stored,
     * wrapping it in a JceInputStream and letting readFrom fill a fresh object; any change to the
     * tag layout changes what this reads.
     */
    public static final Parcelable.Creator<CheckMFUserInGuildRoomBatchReq> CREATOR = new Parcelable.Creator<CheckMFUserInGuildRoomBatchReq>() {
        @Override // android.os.Parcelable.Creator
        public CheckMFUserInGuildRoomBatchReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CheckMFUserInGuildRoomBatchReq checkMFUserInGuildRoomBatchReq = new CheckMFUserInGuildRoomBatchReq();
            checkMFUserInGuildRoomBatchReq.readFrom(jceInputStream);
            return checkMFUserInGuildRoomBatchReq;
        }

        @Override // android.os.Parcelable.Creator
        public CheckMFUserInGuildRoomBatchReq[] newArray(int size) {
            return new CheckMFUserInGuildRoomBatchReq[size];
        }
    };
    /**
     * Created once on the first readFrom and then reused by every instance; it only tells the
     * reader what to decode at tag 2, while vUid receives the list that read returns.
     */
    public static ArrayList<Long> cache_vUid;
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    /**
     * lPid and iGuildType are primitives, so writeTo always emits them, zero included, unlike the
     * nullable tId and vUid.
     */
    public long lPid = 0;
    @Nullable
    public ArrayList<Long> vUid = null;
    public int iGuildType = 0;

    public CheckMFUserInGuildRoomBatchReq() {
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.vUid, "vUid");
        jceDisplayer.display(this.iGuildType, "iGuildType");
    }

    /**
     * Requires exactly the same class, so a subclass instance is never equal to this one, then
     * compares all four fields through JceUtil.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CheckMFUserInGuildRoomBatchReq.class != obj.getClass()) {
            return false;
        }
        CheckMFUserInGuildRoomBatchReq checkMFUserInGuildRoomBatchReq = (CheckMFUserInGuildRoomBatchReq) obj;
        return JceUtil.equals(this.tId, checkMFUserInGuildRoomBatchReq.tId) && JceUtil.equals(this.lPid, checkMFUserInGuildRoomBatchReq.lPid) && JceUtil.equals(this.vUid, checkMFUserInGuildRoomBatchReq.vUid) && JceUtil.equals(this.iGuildType, checkMFUserInGuildRoomBatchReq.iGuildType);
    }

    /**
     * Hashes the same four fields that equals compares, in the same order, so equal objects get
     * equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.vUid), JceUtil.hashCode(this.iGuildType)});
    }

    /**
     * Fields are looked up by tag rather than by position, and all four are read as optional.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        // The single 0L element gives the reader an element type for decoding the list as Long; an
        // empty list would carry no type at runtime.
        if (cache_vUid == null) {
            cache_vUid = new ArrayList<>();
            cache_vUid.add(0L);
        }
        this.vUid = (ArrayList) jceInputStream.read(cache_vUid, 2, false);
        this.iGuildType = jceInputStream.read(this.iGuildType, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null objects are skipped rather than written, so a null tId or vUid leaves its tag out
        // of the encoding.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        ArrayList<Long> vUid = this.vUid;
        if (vUid != null) {
            jceOutputStream.write(vUid, 2);
        }
        jceOutputStream.write(this.iGuildType, 3);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the parcel holds only the JCE bytes, so it has to be read back through
     * CREATOR.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public CheckMFUserInGuildRoomBatchReq(UserId tId, long lPid, ArrayList<Long> vUid, int iGuildType) {
        this.tId = tId;
        this.lPid = lPid;
        this.vUid = vUid;
        this.iGuildType = iGuildType;
    }

    /**
     * Returns the JCE name without the Java package prefix; fullClassName below gives the Java
     * name.
     */
    public String className() {
        return "HUYA.CheckMFUserInGuildRoomBatchReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckMFUserInGuildRoomBatchReq";
    }
}
